package com.elneren.apps.word_helper.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.widget.ExploreByTouchHelper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.elneren.apps.word_helper.R;

/**
 * Picks one of displayedValues (android:entries) on a horizontal strip showing 2 × sideItemCount
 * + 1 items, the one in the middle marked as selected. Item i sits at scrollX i × (itemWidth +
 * itemSpacing), so the scroll position is the selection. A drag scrolls the strip and a fling
 * carries on; it settles with the nearest item in the middle and then calls its ScrollStopListener
 * with that index. A tap on an item calls its ValueChangeListener. A selected value wider than its
 * item scrolls as a marquee.
 */
public class HorizontalNumberPicker extends View {

	/** Passes of the marquee before it rests. */
	private static final int MARQUEE_PASSES = 3;

	int itemWidth;
	int itemSpacing;
	int sideItemCount = 2;
	CharSequence[] displayedValues;

	private int selectedItem;
	private ScrollStopListener scrollStopListener;
	private ValueChangeListener valueChangeListener;
	private final NumberPickerAccessHelper accessHelper;
	private final Scroller scroller;
	private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private final Paint selectedPaint = new Paint();
	private final int touchSlop;
	private final int minFlingVelocity;
	private final int maxFlingVelocity;
	private VelocityTracker velocityTracker;
	private float downX;
	private float lastX;
	private boolean dragging;
	private ScrollHandler marquee;
	/** Held here: the marquee keeps only a weak reference to it. */
	private Layout marqueeLayout;

	private final Runnable scrollStep = new Runnable() {
		@Override
		public void run() {
			if (scroller.computeScrollOffset()) {
				scrollTo(scroller.getCurrX(), 0);
				postOnAnimation(this);
			} else {
				settle();
			}
		}
	};

	public HorizontalNumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray styledAttrs = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.entries});
		displayedValues = styledAttrs.getTextArray(0);
		styledAttrs.recycle();

		itemSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
		textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
		selectedPaint.setColor(getResources().getColor(R.color.color_primary));
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
		scroller = new Scroller(context);

		accessHelper = new NumberPickerAccessHelper(this);
		setAccessibilityDelegate(accessHelper);
	}

	public void setOnItemSelectedListener(ScrollStopListener listener) {
		scrollStopListener = listener;
	}

	public void setOnItemClickedListener(ValueChangeListener listener) {
		valueChangeListener = listener;
	}

	public int getSelectedItem() {
		return selectedItem;
	}

	/**
	 * Moves to the item at once, without calling the ScrollStopListener.
	 */
	public void setSelectedItem(int index) {
		scroller.forceFinished(true);
		removeCallbacks(scrollStep);
		selectedItem = index;
		scrollTo(index * (itemWidth + itemSpacing), 0);
		startMarquee();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The visible items and the spacing between them fill the width exactly.
		itemWidth = (w + itemSpacing) / (2 * sideItemCount + 1) - itemSpacing;
		setSelectedItem(selectedItem);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		int step = itemWidth + itemSpacing;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			scroller.forceFinished(true);
			removeCallbacks(scrollStep);
			stopMarquee();
			downX = lastX = event.getX();
			dragging = false;
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
				dragging = true;
			}
			if (dragging) {
				scrollTo(Math.max(0, Math.min(getMaxScroll(), getScrollX() + Math.round(lastX - event.getX()))), 0);
				lastX = event.getX();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
				int velocity = (int) velocityTracker.getXVelocity();
				if (Math.abs(velocity) > minFlingVelocity) {
					scroller.fling(getScrollX(), 0, -velocity, 0, 0, getMaxScroll(), 0, 0);
					postOnAnimation(scrollStep);
				} else {
					settle();
				}
			} else {
				int index = accessHelper.getVirtualViewAt(event.getX(), event.getY());
				if (index != ExploreByTouchHelper.INVALID_ID && valueChangeListener != null) {
					valueChangeListener.onValueChange(index);
				}
				// A tap that stopped a fling still settles it.
				if (getScrollX() % step != 0) {
					settle();
				}
			}
			velocityTracker.recycle();
			velocityTracker = null;
			break;
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.recycle();
			velocityTracker = null;
			settle();
			break;
		}
		return true;
	}

	private int getMaxScroll() {
		return (displayedValues.length - 1) * (itemWidth + itemSpacing);
	}

	/**
	 * Scrolls to the nearest item; once there, it is selected and the ScrollStopListener is told.
	 */
	private void settle() {
		int step = itemWidth + itemSpacing;
		int index = Math.round((float) getScrollX() / step);
		if (index * step != getScrollX()) {
			scroller.startScroll(getScrollX(), 0, index * step - getScrollX(), 0);
			postOnAnimation(scrollStep);
		} else {
			selectedItem = index;
			startMarquee();
			if (scrollStopListener != null) {
				scrollStopListener.onScrollStop(index);
			}
		}
	}

	private void startMarquee() {
		stopMarquee();
		CharSequence value = displayedValues[selectedItem];
		float width = textPaint.measureText(value, 0, value.length());
		if (itemWidth > 0 && width > itemWidth) {
			marqueeLayout = new StaticLayout(value, textPaint, (int) Math.ceil(width), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
			marquee = new ScrollHandler(this, marqueeLayout, getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
			// The marquee runs only while the picker is selected or focused.
			setSelected(true);
			marquee.startScroll(MARQUEE_PASSES);
		}
	}

	private void stopMarquee() {
		if (marquee != null) {
			marquee.stopScroll();
			marquee = null;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int step = itemWidth + itemSpacing;
		int current = Math.round((float) getScrollX() / step);
		float baseline = (getHeight() - textPaint.descent() - textPaint.ascent()) / 2;
		for (int i = 0; i < displayedValues.length; i++) {
			float left = (sideItemCount + i) * step;
			if (left + itemWidth < getScrollX() || left > getScrollX() + getWidth()) {
				continue;
			}
			if (i == current) {
				canvas.drawRect(left, 0, left + itemWidth, getHeight(), selectedPaint);
			}
			textPaint.setColor(i == current ? 0xFFFFFFFF : 0xFF616161);
			CharSequence value = displayedValues[i];
			float width = textPaint.measureText(value, 0, value.length());
			float x = width > itemWidth ? left : left + (itemWidth - width) / 2;
			canvas.save();
			canvas.clipRect(left, 0, left + itemWidth, getHeight());
			if (i == selectedItem && marquee != null) {
				x -= marquee.getOffset();
				if (marquee.isScrolling()) {
					canvas.drawText(value, 0, value.length(), x + marquee.getTarget(), baseline, textPaint);
				}
			}
			canvas.drawText(value, 0, value.length(), x, baseline, textPaint);
			canvas.restore();
		}
	}

	@Override
	protected boolean dispatchHoverEvent(MotionEvent event) {
		return accessHelper.dispatchHoverEvent(event) || super.dispatchHoverEvent(event);
	}
}
