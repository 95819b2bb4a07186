package com.elneren.apps.word_helper.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elneren.apps.word_helper.R;

/**
 * FrameLayout holding one text field with a small label above it; the field's hint becomes the
 * label text.
 */
public final class FloatLabelLayout extends FrameLayout {

    private AutoCompleteTextView autoCompleteTextView;
    
    TextView label;
    private EditText editText;

    public FloatLabelLayout(Context context) {
        this(context, null);
    }

    public FloatLabelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatLabelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read only here; the array is recycled once padding and appearance have
        // been taken.
        final TypedArray styledAttrs = context.obtainStyledAttributes(
                attrs, R.styleable.FloatLabelLayout);

        final int labelSidePadding = styledAttrs.getDimensionPixelSize(
                R.styleable.FloatLabelLayout_floatLabelSidePadding, dpToPx(5));

        // Now create the label
        this.label = new TextView(context);
        // Side padding defaults to 5 dp when the attribute is absent, e.g. 10 px at density 2.
        label.setPadding(labelSidePadding, 0, labelSidePadding, 0);
        // The label starts hidden; showLabel and hideLabel animate it in and out.
        label.setVisibility(View.INVISIBLE);
        label.setTextAppearance(context, styledAttrs.getResourceId(R.styleable.FloatLabelLayout_floatLabelTextAppearance,
                android.R.style.TextAppearance_Small));
        // The label is created here, before any XML children are added, because addView reads its
        // text size.
        addView(label, FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        styledAttrs.recycle();

    }

    /**
     * Every addView overload funnels through this one, including the label's own add above, which
     * passes through unchanged.
     */
    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        // If we already have an EditText or AutoCompleteTextView, throw an exception
        if (child instanceof EditText && !(child instanceof AutoCompleteTextView)) {
            // A second EditText throws instead of replacing the first, since the listeners stay
            // attached to the first one.
            if (null != editText) {
                throw new IllegalArgumentException("We already have an EditText, can only have one");
            }
            final LayoutParams flp = new LayoutParams(params);
            flp.gravity = Gravity.BOTTOM;
            // Pushing the field down by the label's text size leaves room for the label at the
            // top; 14 px text gives a 14 px margin.
            flp.topMargin = (int)label.getTextSize();// set top margin equal to the height of the text

            setEditText((EditText) child);
            // The copied params replace the caller's, so any gravity or top margin passed in is
            // overridden.
            params = flp;
        }
        else if (child instanceof AutoCompleteTextView){
        	if (null != autoCompleteTextView) {
                throw new IllegalArgumentException("We already have an mAutoCompleteTextView, can only have one");
            }
            final LayoutParams flp = new LayoutParams(params);
            flp.gravity = Gravity.BOTTOM;
            flp.topMargin = (int)label.getTextSize();// set top margin equal to the height of the text

            setAutoCompleteTextView((AutoCompleteTextView)child);
            params = flp;
        }

        // Carry on adding the View...
        super.addView(child, index, params);
    }

    /**
     * Set the {@link EditText} instance to be used within layout.
     */
    private void setEditText(EditText editText) {
        this.editText = editText;
        this.editText.addTextChangedListener(new LabelTextWatcher(this));
        this.editText.setOnFocusChangeListener(new EditTextFocusListener(this));
        // The hint is copied once, when the field is added; later hint changes do not reach the
        // label.
        label.setText(this.editText.getHint()); // Update the label with the string from the EditText
    }
    
    /**
     * Set the {@link AutoCompleteTextView} instance to be used within layout.
     *
     * @param autoCompleteTextView The 'AutoCompleteTextView' instance to be used within this layout
     */
    private void setAutoCompleteTextView(AutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
        this.autoCompleteTextView.addTextChangedListener(new AutoCompleteTextWatcher(this));
        this.autoCompleteTextView.setOnFocusChangeListener(new AutoCompleteFocusListener(this));
        label.setText(this.autoCompleteTextView.getHint()); // Update the label with the string from the TextView
    }

    public void setLabelText(CharSequence text) {
        label.setText(text);
    }

    public EditText getEditText() {
        return editText;
    }

    public AutoCompleteTextView getAutoCompleteTextView() {
        return autoCompleteTextView;
    }

    /**
     * @return the {@link TextView} label used. Use the returned object's params variables
     * to manipulate it.
     */
    public TextView getLabel() {
        return label;
    }

    /**
     * Show the Label
     */
    final void showLabel(){
        // Starts one label height lower and transparent, then rises and fades in over 150 ms.
        // setListener(null) drops HideLabelListener, so a pending hide cannot set the label GONE
        // after it is shown.
        label.setVisibility(View.VISIBLE);
        label.setAlpha(0f);
        label.setTranslationY(label.getHeight());
        label.animate()
                .alpha(1f)
                .translationY(0)
                .setDuration(150)
                .setListener(null)
                .start();
    }

    /**
     * Hide the label.
     */
    final void hideLabel(){
        // Fade out the label
        label.setAlpha(1f);
        label.setTranslationY(0);
        // HideLabelListener sets the label GONE once this 150 ms fade ends.
        label.animate()
                .alpha(0f)
                .translationY(label.getHeight())
                .setDuration(150)
                .setListener(new HideLabelListener(this))
                .start();
    }

    /**
     * Converts dp to pixels, truncating; 5 dp at density 1.5 gives 7 px.
     */
    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

}
