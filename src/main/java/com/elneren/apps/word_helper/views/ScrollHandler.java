package com.elneren.apps.word_helper.views;

import android.os.Handler;
import android.os.Message;
import android.text.Layout;

import java.lang.ref.WeakReference;

/**
 * Drives marquee-style horizontal scrolling of the picker's text with delayed messages; the
 * message codes double as states.
 */
final class ScrollHandler extends Handler{
	/**
	 * Weak references, so queued delayed messages do not keep the picker and layout alive.
	 */
	private final WeakReference pickerRef;
	private final WeakReference layoutRef;
	private final float step;
	private float scrollRange;
	private float stopOffset;
	private float scrollOffset;
	private boolean reverse;
	private float scrollTarget;
	private float tailOffset;
	private float wrapOffset;
	private int passesLeft;
	
	private byte state = 0;
	private static final byte START_SCROLL = 1;
	private static final byte SCROLLING = 2;
	private static final byte STOP_SCROLL = 3;
	private static final byte IDLE = 0;
	
	ScrollHandler(HorizontalNumberPicker picker, Layout layout, boolean reverse){
		final float density = picker.getContext().getResources().getDisplayMetrics().density;
		final float refreshRate = 33.0f;// msecs
		final float dps = density * 30.0f;
		// At density 2 the step is 60 / 33, about 1.82 px per 33 ms tick.
		final float increment = dps/refreshRate;// px per refresh step
		if (reverse){
			this.step = -increment;
		}
		else{
			this.step = increment;
		}
		
		pickerRef = new WeakReference(picker);
		layoutRef = new WeakReference(layout);
		this.reverse = reverse;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what){
			case START_SCROLL:
				state = SCROLLING;
				this.advanceScroll();
			break;
			case SCROLLING:
				this.advanceScroll();
				break;
			case STOP_SCROLL:
				// Acts only while still SCROLLING, since stopScroll sets IDLE. passesLeft counts
				// the passes: startScroll(3) runs three passes, each stop decrementing it until 0
				// ends the run. A negative count is never decremented, so it repeats without end.
				if (state == SCROLLING){
					if (passesLeft >= 0){
						passesLeft--;
					}
					startScroll(passesLeft);
				}
				break;
		}
	}
	
	void advanceScroll(){
		if (state == SCROLLING){	// means we're still scrolling
			// Drops any queued tick so only one tick chain runs.
			this.removeMessages(SCROLLING);
			final HorizontalNumberPicker picker = (HorizontalNumberPicker)pickerRef.get();
			final Layout layout = (Layout)layoutRef.get(); 
			
			// If either reference is cleared, or the picker is neither focused nor selected, no
			// next tick is posted and the scroll stalls with state still SCROLLING.
			if (picker != null && layout != null){
				// make sure we're either focused or selected
				if (picker.isFocused() || picker.isSelected()){
					scrollOffset += step;
					if (Math.abs(scrollOffset) > scrollRange){
						// Past the range the offset is pinned to scrollRange, signed by direction.
						scrollOffset = scrollRange;
						if (reverse){
							scrollOffset = -1*scrollOffset;
						}

						this.sendEmptyMessageDelayed(STOP_SCROLL, 1200L);	// post this a bit in the future so we don't repeat ourselves
					}
					else{
						this.sendEmptyMessageDelayed(SCROLLING, 33L);
					}
					picker.invalidate();
				}
			}
		}
	}
	
	void stopScroll(){
		state = IDLE;
		this.removeMessages(START_SCROLL);
		this.removeMessages(STOP_SCROLL);
		this.removeMessages(SCROLLING);
		resetOffset();
	}
	
	private void resetOffset(){
		scrollOffset = 0.0F;
		final HorizontalNumberPicker picker = (HorizontalNumberPicker)pickerRef.get();
		if (picker != null){
			picker.invalidate();
		}
	}
	
	/**
	 * A count of 0 stops; any other value starts a pass after a 1200 ms wait.
	 */
	void startScroll(int passes){
		if (passes == 0){
		// stop scrolling when the count reaches zero
			stopScroll();
		}
		else{
			passesLeft = passes;
			final HorizontalNumberPicker picker = (HorizontalNumberPicker)pickerRef.get();
			final Layout layout = (Layout)layoutRef.get();
			
			if (picker != null && layout != null){
				state = START_SCROLL;
				
				scrollOffset = 0.0f;

				final int itemWidth = picker.itemWidth;
				final float lineWidth = layout.getLineWidth(0);// width of the first (only) line
				
				final float stopPadding = itemWidth / 3.0f;// a third of the item width
				// Example with lineWidth 300 and itemWidth 60: stopPadding 20, stopOffset 260,
				// scrollRange 320, scrollTarget 320, or -320 when reversed.
				stopOffset = lineWidth - itemWidth + stopPadding;
				scrollRange = stopOffset + itemWidth;
				// scrollTarget always equals scrollRange in size: lineWidth + padding = (lineWidth
				// - itemWidth + padding) + itemWidth.
				scrollTarget = lineWidth + stopPadding;
				tailOffset = lineWidth + (itemWidth/6.0f);
				wrapOffset = lineWidth + (stopOffset + lineWidth);
								
				// Horizontally flip the translations if direction reversal is necessary
				if (reverse){
					scrollTarget *= -1;
				}
				picker.invalidate();
				
				// wait a little while, then scroll
				this.sendEmptyMessageDelayed(START_SCROLL, 1200L);
			}	// if picker and layout are valid
		}//passes == 0
	}	// startScroll
	
	float getTarget(){ return scrollTarget; }

	float getOffset(){return scrollOffset;}
	
	boolean isScrolling(){
		// True only in the last itemWidth of travel; in the example above, once the offset passes
		// 260 of 320.
		return state == SCROLLING && Math.abs(scrollOffset) > stopOffset;
	}
}
