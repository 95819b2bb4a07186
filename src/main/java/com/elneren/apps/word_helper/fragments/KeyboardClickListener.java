/*
 * Turns taps on an on-screen letter keyboard into edits of the fragment's letter field. Each key
 * builds the new full text from the trimmed current text and hands it to highlightBlankTiles.
 * Afterwards the cursor is moved to the end, and the search and cancel buttons are reset from
 * whatever the field now holds.
 */
package com.elneren.apps.word_helper.fragments;

import android.view.View;

import com.elneren.apps.word_helper.R;

class KeyboardClickListener implements View.OnClickListener {
	final WordHelperFragment fragment;
	
	KeyboardClickListener(WordHelperFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		// Trimmed so a new letter lands straight after the last real character, never after
		// trailing spaces.
		String tmp = fragment.lettersInput.getText().toString().trim();
		
		switch(v.getId()) {
		
		// Each letter key appends its uppercase letter, so "CA" followed by a tap on T passes on
		// "CAT".
		case R.id.letter_q: fragment.highlightBlankTiles(tmp + "Q"); 
						    break;
		
	    case R.id.letter_w: fragment.highlightBlankTiles(tmp + "W"); 
	    					break;
	    
	    case R.id.letter_e: fragment.highlightBlankTiles(tmp + "E"); 
	    					break;
	    
	    case R.id.letter_r: fragment.highlightBlankTiles(tmp + "R"); 
	    					break;
	    
	    case R.id.letter_t: fragment.highlightBlankTiles(tmp + "T"); 
	    					break;
	    
	    case R.id.letter_y: fragment.highlightBlankTiles(tmp + "Y"); 
	    					break;
	    
	    case R.id.letter_u: fragment.highlightBlankTiles(tmp + "U"); 
	    					break;
	    
	    case R.id.letter_i: fragment.highlightBlankTiles(tmp + "I"); 
	    					break;
	    
	    case R.id.letter_o: fragment.highlightBlankTiles(tmp + "O"); 
	    					break;
	    
	    case R.id.letter_p: fragment.highlightBlankTiles(tmp + "P"); 
	    					break;
		    
	    case R.id.letter_a: fragment.highlightBlankTiles(tmp + "A"); 
	    					break;
		 
	    case R.id.letter_s: fragment.highlightBlankTiles(tmp + "S"); 
	    					break;
			    
	    case R.id.letter_d: fragment.highlightBlankTiles(tmp + "D"); 
	    					break;
	    
	    case R.id.letter_f: fragment.highlightBlankTiles(tmp + "F"); 
	    					break;
	    
	    case R.id.letter_g: fragment.highlightBlankTiles(tmp + "G"); 
	    					break;
	    
	    case R.id.letter_h: fragment.highlightBlankTiles(tmp + "H"); 
	    					break;
	    
	    case R.id.letter_j: fragment.highlightBlankTiles(tmp + "J"); 
	    					break;
	    
	    case R.id.letter_k: fragment.highlightBlankTiles(tmp + "K"); 
	    					break;
	    
	    case R.id.letter_l: fragment.highlightBlankTiles(tmp + "L"); 
	    					break;
	    
	    // The blank key appends "?", the character WordSearchTask spends as a wildcard for any
	    // letter.
	    case R.id.letter_blank_tile: fragment.highlightBlankTiles(tmp + "?"); 
	    							 break;
	    
	    case R.id.letter_z: fragment.highlightBlankTiles(tmp + "Z"); 
	    					break;
	    				    
	    case R.id.letter_x: fragment.highlightBlankTiles(tmp + "X"); 
	    					break;
	    			    
	    case R.id.letter_c: fragment.highlightBlankTiles(tmp + "C"); 
	    					break;
	    
	    case R.id.letter_v: fragment.highlightBlankTiles(tmp + "V"); 
	    					break;
	    
	    case R.id.letter_b: fragment.highlightBlankTiles(tmp + "B"); 
	    					break;
	    
	    case R.id.letter_n: fragment.highlightBlankTiles(tmp + "N"); 
	    					break;
	    
	    case R.id.letter_m: fragment.highlightBlankTiles(tmp + "M"); 
	    					break;

	    // Backspace drops the last character of the trimmed text, turning "CAT" into "CA"; on an
	    // empty field nothing is passed on.
	    case R.id.button_backspace: if(tmp.length() > 0)
	    								fragment.highlightBlankTiles(tmp.substring(0, tmp.length() - 1));
		    							break;

		}
		
		// Moves the cursor to the end of whatever the field holds after the update.
		fragment.lettersInput.setSelection(fragment.lettersInput.getText().length());
		// Read again from the field, not from tmp, so the buttons follow its current contents:
		// non-blank text enables search and shows cancel, and blank text disables search and hides
		// cancel.
		if(fragment.lettersInput.getText().toString().trim().length() > 0) {
			fragment.searchButton.setEnabled(true);
			fragment.cancelButton.setVisibility(View.VISIBLE);
		} else {
			fragment.searchButton.setEnabled(false);
			fragment.cancelButton.setVisibility(View.GONE);
		}
	}
}
