/*
 * Acts as the on-screen keyboard for the search fragment. One listener serves every letter key and
 * the backspace key, and tells them apart by view id. Each press rebuilds the input from its
 * trimmed current text, conceals any revealed result and moves the cursor to the end. It then
 * turns the check and clear buttons on or off depending on whether any non-blank text remains.
 */
package com.elneren.apps.word_helper;

import android.graphics.Point;
import android.view.View;

import com.elneren.apps.word_helper.views.ViewUtils;

class LetterKeyClickListener
  implements android.view.View.OnClickListener
{
  LetterKeyClickListener(SearchFragment searchFragment)
  {
    fragment = searchFragment;
  }

  public void onClick(View view)
  {
    // Trimming first drops surrounding spaces, so a key appends right after the last non-space
    // character; ' CA ' plus T becomes 'CAT'.
    String text = fragment.inputText.getText().toString().trim();
        
    // An id not matched below leaves the text as its trimmed form, but the steps after the switch
    // still run.
    switch(view.getId())
    {
      case R.id.letter_q:
        fragment.inputText.setText(text + "Q");
        break;
      case R.id.letter_w:
        fragment.inputText.setText(text + "W");
        break;
      case R.id.letter_e:
        fragment.inputText.setText(text + "E");
        break;
      case R.id.letter_r:
        fragment.inputText.setText(text + "R");
        break;
      case R.id.letter_t:
        fragment.inputText.setText(text + "T");
        break;
      case R.id.letter_y:
        fragment.inputText.setText(text + "Y");
        break;
      case R.id.letter_u:
        fragment.inputText.setText(text + "U");
        break;
      case R.id.letter_i:
        fragment.inputText.setText(text + "I");
        break;
      case R.id.letter_o:
        fragment.inputText.setText(text + "O");
        break;
      case R.id.letter_p:
        fragment.inputText.setText(text + "P");
        break;
      case R.id.letter_a:
        fragment.inputText.setText(text + "A");
        break;
      case R.id.letter_s:
        fragment.inputText.setText(text + "S");
        break;
      case R.id.letter_d:
        fragment.inputText.setText(text + "D");
        break;
      case R.id.letter_f:
        fragment.inputText.setText(text + "F");
        break;
      case R.id.letter_g:
        fragment.inputText.setText(text + "G");
        break;
      case R.id.letter_h:
        fragment.inputText.setText(text + "H");
        break;
      case R.id.letter_j:
        fragment.inputText.setText(text + "J");
        break;
      case R.id.letter_k:
        fragment.inputText.setText(text + "K");
        break;
      case R.id.letter_l:
        fragment.inputText.setText(text + "L");
        break;
      case R.id.letter_z:
        fragment.inputText.setText(text + "Z");
        break;
      case R.id.letter_x:
        fragment.inputText.setText(text + "X");
        break;
      case R.id.letter_c:
        fragment.inputText.setText(text + "C");
        break;
      case R.id.letter_v:
        fragment.inputText.setText(text + "V");
        break;
      case R.id.letter_b:
        fragment.inputText.setText(text + "B");
        break;
      case R.id.letter_n:
        fragment.inputText.setText(text + "N");
        break;
      case R.id.letter_m:
        fragment.inputText.setText(text + "M");
        break;
      case R.id.button_backspace:
        // The guard stops substring from getting an end index of -1 on empty text, which would
        // throw.
        if(text.length() > 0)
          fragment.inputText.setText(text.substring(0, text.length() - 1));
        break;
    }
    // Uses the same conceal arguments as ClearClickListener, so editing and clearing hide the
    // result panel in the same way.
    if(fragment.revealView.isRevealed())
    {
      Point point = ViewUtils.relativeCenter(fragment.revealView, fragment.anchorView);
      fragment.revealView.conceal(point.x, point.y, fragment.getActivity().getResources().getColor(R.color.light_grey), fragment.anchorView.getHeight() / 2, 150, null);
    }
    // Placing the selection at the text length keeps the cursor after the last letter once setText
    // has replaced the content.
    fragment.inputText.setSelection(fragment.inputText.getText().length());
    // The test uses the trimmed length, so whitespace-only input counts as empty: check stays
    // disabled and clear stays hidden.
    if(fragment.inputText.getText().toString().trim().length() > 0)
    {
      fragment.checkButton.setEnabled(true);
      fragment.clearButton.setVisibility(View.VISIBLE);
    } else
    {
      fragment.checkButton.setEnabled(false);
      fragment.clearButton.setVisibility(View.GONE);
    }
  }

  final SearchFragment fragment;
}
