// Stand-in for the pinned-section list library's view: a ListView that keeps the header row of
// the current section pinned at the top while the list scrolls. Its adapter implements e.
package com.hb.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Draws the current section's header row over the top of the list, pushed up by the next header
 * and shadowed when enabled; this stub only draws it, whereas the library's view also routes
 * touches on the pinned header to that row, so clicks on it do nothing here.
 */
public class PinnedSectionListView extends ListView {

    private final GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[] {0x50000000, 0x00000000});
    private boolean shadowVisible = true;
    private View pinned;
    private int pinnedType;

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ListAdapter adapter = getAdapter();
        int first = getFirstVisiblePosition();
        if (adapter == null || getChildCount() == 0) {
            return;
        }
        int section = first;
        while (section >= 0 && !isPinned(adapter, section)) {
            section--;
        }
        // A section header still wholly in view needs no copy on top of it.
        if (section < 0 || (section == first && getChildAt(0).getTop() >= getPaddingTop())) {
            return;
        }
        int type = adapter.getItemViewType(section);
        pinned = adapter.getView(section, type == pinnedType ? pinned : null, this);
        pinnedType = type;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        pinned.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        pinned.layout(0, 0, width, pinned.getMeasuredHeight());

        // The next section's header pushes the pinned one up as it arrives.
        int offset = 0;
        for (int i = 1; i < getChildCount(); i++) {
            if (isPinned(adapter, first + i)) {
                offset = Math.min(0, getChildAt(i).getTop() - getPaddingTop() - pinned.getHeight());
                break;
            }
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        pinned.draw(canvas);
        if (shadowVisible) {
            shadow.setBounds(0, pinned.getHeight(), width, pinned.getHeight() + pinned.getHeight() / 4);
            shadow.draw(canvas);
        }
        canvas.restore();
    }

    private boolean isPinned(ListAdapter adapter, int position) {
        if (adapter instanceof HeaderViewListAdapter) {
            position -= getHeaderViewsCount();
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof e && position >= 0 && position < adapter.getCount()
                && ((e) adapter).a(adapter.getItemViewType(position));
    }
}
