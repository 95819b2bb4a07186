/*
 * Drives a step-by-step tutorial overlay whose position is kept in the fragment's tutorialStep.
 * Each click runs the step for the current value and then adds one, and clicks from the search
 * button add one more before the switch. Step 1 cancels its own advance and starts a search
 * instead. Steps 4 and 5 each add an animated hand that the following step removes, and steps 7
 * and 8 end the tutorial and store the app version code.
 */
package com.elneren.apps.word_helper.fragments;

import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import com.a.a.a.a.a_2;
import com.a.a.a.a.b;
import com.a.a.a.a.d;
import com.elneren.apps.word_helper.AppVersion;
import com.elneren.apps.word_helper.Preferences;
import com.elneren.apps.word_helper.R;

class TutorialStepListener implements View.OnClickListener {
	final WordHelperFragment fragment;
	/**
	 * Set by steps 4 and 5 and cleared by the step after each, so the steps only work when run in
	 * order.
	 */
	View boardHand, firstHand;
	
	TutorialStepListener(WordHelperFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View view) {
		Rect hostRect = new Rect();
		
		Rect resultsRect = new Rect();
		
		// Search-button clicks add a step before the switch: at step 0 such a click runs case 1 at
		// once, and the replayed click at step 1 runs case 2.
		if(view.getId() == fragment.searchButton.getId())
			fragment.tutorialStep++;
		
		switch(fragment.tutorialStep) {
		case 0:
			fragment.keyboard.getGlobalVisibleRect(hostRect);
			// A top of -50 stretches the target from the keyboard's bottom edge up past the top of
			// the screen.
			hostRect.top = -50;
			fragment.tutorial.a(new a_2(hostRect), false);
			fragment.tutorial.setContentTitle("Searching for Words");
			
			SpannableString description = new SpannableString("Step 1\nEnter your letters using the keyboard above.\nStep 2\nOnce you've entered your letters, tap the blue magnifying glass button to search for words.");
			// Spans 0–6 and 52–58 bold exactly "Step 1" and "Step 2": the first line and its
			// newline take 7 characters, and the 44-character second line and its newline end at
			// 51.
			description.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			description.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 52, 58, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			fragment.tutorial.setContentText(description);
			fragment.tutorial.setButtonText("Next");
			break;
			
		// run the search with the entered letters
		case 1:
			// With zero letters or one letter only an error toast appears, while two or more start
			// the search through the search button. In every case the decrement below cancels the
			// final increment, so the step stays at 1 until a search-button click arrives.
			fragment.query = fragment.lettersInput.getText().toString().toLowerCase();
			
			if(fragment.query.length() == 0)
				Toast.makeText(fragment.getActivity(), fragment.getString(R.string.no_letters_error), Toast.LENGTH_LONG).show();
			else if (fragment.query.length() < 2)
				Toast.makeText(fragment.getActivity(), fragment.getString(R.string.only_one_letter_error), Toast.LENGTH_LONG).show();
			else
				fragment.searchButton.performClick();
			
			// tutorial advanced at end of onClick()
			fragment.tutorialStep--;
			break;
			
		case 2:
			fragment.tutorial.setButtonVisibility(View.VISIBLE);
			fragment.keyboard.getGlobalVisibleRect(hostRect);
			fragment.resultsList.getGlobalVisibleRect(resultsRect);
			// The results target begins at the keyboard's bottom edge so it does not cover the
			// keyboard.
			resultsRect.top = hostRect.bottom;

			fragment.tutorial.a(new a_2(resultsRect), false);
			fragment.tutorial.setContentTitle("Results");
			fragment.tutorial.setContentText("The words you can play are listed here. Scroll down to view them all.");
			fragment.tutorial.setButtonText("Next");
			break;

		case 3:
			// Scrolls back to the first row, because showResults left the list at position 1.
			fragment.resultsList.setSelection(0);
			fragment.tutorial.setTarget(b.a);
			fragment.tutorial.setContentTitle("And you're done...");
			description = new SpannableString("Word Helper is really that simple and easy to use. However, if you'd like help finding words which fit into spaces on your board follow the next steps.");
			// Index 51 begins "However": the 50-character first sentence and its space come before
			// it.
			description.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 51, description.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			fragment.tutorial.setContentText(description);
			fragment.tutorial.setButtonText("View Optional Steps");
			// Shown now so that step 4 can read the picker container's on-screen bounds.
			fragment.rootView.findViewById(R.id.number_picker_container).setVisibility(View.VISIBLE);
			break;

		case 4:
			fragment.rootView.findViewById(R.id.number_picker_container).getGlobalVisibleRect(hostRect);
			fragment.tutorial.a(new a_2(hostRect), false);
			fragment.tutorial.setContentTitle("Size of Board Space");
			description = new SpannableString("If you're trying to fit a word into a certain place on the board use this slider to select the length of that space. Use your finger to scroll the slider left or right.");
			// Index 117 begins "Use your finger…", so only that instruction is bold.
			description.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 117, description.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			fragment.tutorial.setContentText(description);
			fragment.tutorial.setButtonText("Next");
			
			d target = new d(fragment.numberPicker);
			// The hand swings from 50 px left of target.b() to 500 px right of it, at a fixed height
			// 50 px above. It reverses every 1750 ms and never stops.
			TranslateAnimation firstHandAnimation = new TranslateAnimation(TranslateAnimation.ABSOLUTE, target.b().x - 50, TranslateAnimation.ABSOLUTE, target.b().x + 500, TranslateAnimation.ABSOLUTE, target.b().y - 50, TranslateAnimation.ABSOLUTE, target.b().y - 50);
			firstHandAnimation.setDuration(1750);
			firstHandAnimation.setRepeatCount(TranslateAnimation.INFINITE);
	        firstHandAnimation.setRepeatMode(TranslateAnimation.REVERSE);
	        firstHandAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
			// Kept in firstHand so step 5 can stop its animation and remove it.
			firstHand = fragment.tutorial.getHand();
	        fragment.tutorial.addView(firstHand);
	        firstHand.setAnimation(firstHandAnimation);
	        // Made visible here so step 5 can measure the board space.
	        fragment.rootView.findViewById(R.id.board_space_container).setVisibility(View.VISIBLE);
			break;

		case 5:
			firstHand.clearAnimation();
			fragment.tutorial.removeView(firstHand);
			
			fragment.rootView.findViewById(R.id.board_space_container).getGlobalVisibleRect(hostRect);
			fragment.tutorial.a(new a_2(hostRect), false);
			fragment.tutorial.setContentTitle("Connect to a Board Tile");
			fragment.tutorial.setContentText("");

			description = new SpannableString("Word Helper can find words which connect to a tile already placed on the board. Specify which tiles exist within your board space by swiping to the appropriate numbered tile and tapping on it. Use your finger to scroll the board space left or right.");
			// Index 193 begins the closing "Use your finger…" sentence.
			description.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 193, description.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			fragment.tutorial.setContentText(description);
			fragment.tutorial.setButtonText("Next");
			
			target = new d(fragment.rootView.findViewById(R.id.board_space_container));			
			// The same endless swing as in step 4, but 40 px above the board space's point instead
			// of 50.
			firstHandAnimation = new TranslateAnimation(TranslateAnimation.ABSOLUTE, target.b().x - 50, TranslateAnimation.ABSOLUTE, target.b().x + 500, TranslateAnimation.ABSOLUTE, target.b().y - 40, TranslateAnimation.ABSOLUTE, target.b().y - 40);
			firstHandAnimation.setDuration(1750);
			firstHandAnimation.setRepeatCount(TranslateAnimation.INFINITE);
	        firstHandAnimation.setRepeatMode(TranslateAnimation.REVERSE);
	        firstHandAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
			boardHand = fragment.tutorial.getHand();
	        fragment.tutorial.addView(boardHand);
	        boardHand.setAnimation(firstHandAnimation);
	        fragment.rootView.findViewById(R.id.board_space_container).setVisibility(View.VISIBLE);
			break;
			
		case 6:
			boardHand.clearAnimation();
			fragment.tutorial.removeView(boardHand);
			
			fragment.tutorial.setScaleMultiplier(0.4f);
			fragment.tutorial.a(new d(fragment.searchButton), true);
			fragment.tutorial.setContentTitle("All Done");
			fragment.tutorial.setContentText("You now know how to use Word Helper. Remember to tap the search button whenever you make changes to view your playable words.");
			fragment.tutorial.setButtonText("Finish");
			break;
			
		// Clearing tutorialActive stops showResults from advancing the tutorial or showing its
		// alert.
		case 7: fragment.tutorial.b();
				fragment.tutorialActive = false;
				Preferences.setLastVersionCode(fragment.getActivity(), AppVersion.getVersionCode());
				break;
				
		// Repeats step 7; it runs when a search-button click at step 7 adds its extra step.
		case 8: fragment.tutorial.b();
				fragment.tutorialActive = false;
				Preferences.setLastVersionCode(fragment.getActivity(), AppVersion.getVersionCode());
				break;
			
		}
		// Advances every step except 1, whose earlier decrement cancels this increment.
		fragment.tutorialStep++;
	}
}
