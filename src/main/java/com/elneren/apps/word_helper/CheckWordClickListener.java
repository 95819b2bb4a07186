/*
 * Handles the check button by lower-casing the typed word, saving it as the fragment's currentWord
 * and looking it up in WordHelper's dictionary. It then fills in the result icon and message and
 * reveals the result panel. Both outcomes use the same reveal call; only the icon, the message and
 * the span offsets differ.
 */
package com.elneren.apps.word_helper;

import android.graphics.Point;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Toast;

import com.elneren.apps.word_helper.views.ViewUtils;

class CheckWordClickListener
  implements android.view.View.OnClickListener
{
  CheckWordClickListener(SearchFragment searchFragment)
  {
    fragment = searchFragment;
  }

  public void onClick(View view)
  {
    // Letter keys insert capitals, so the text is lower-cased before the contains lookup; typing
    // 'CAT' checks 'cat'.
    fragment.currentWord = fragment.inputText.getText().toString().toLowerCase();
    if(fragment.currentWord.length() == 0)
    {
      // Empty input shows only a long toast and leaves the result panel as it was.
      Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.word_to_check_error), Toast.LENGTH_LONG).show();
    } else
    {
      // The point from ViewUtils.relativeCenter is taken before the branch because both outcomes
      // pass it as the reveal origin.
      Point point = ViewUtils.relativeCenter(fragment.revealView, fragment.anchorView);
      if(WordHelper.getDictionary().contains(fragment.currentWord))
      {
        fragment.resultIcon.setImageResource(R.drawable.ic_tick);
        SpannableString answer = new SpannableString("Yes, " + fragment.currentWord + " is a word");
        // Offset 5 skips "Yes, ", so for "cat" the span covers 5 to 8.
        answer.setSpan(new StyleSpan(Typeface.BOLD), 5, 5 + fragment.currentWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        answer.setSpan(new ForegroundColorSpan(fragment.getActivity().getResources().getColor(R.color.color_primary)), 5, 5 + fragment.currentWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        fragment.resultText.setText(answer);
        fragment.revealView.reveal(point.x, point.y, fragment.getActivity().getResources().getColor(R.color.light_grey), 0, 500, null);
      } else
      {
        fragment.resultIcon.setImageResource(R.drawable.ic_cross);
        SpannableString answer = new SpannableString("No, " + fragment.currentWord + " isn't a word");
        // Offset 4 skips "No, ", so for "cat" the bold and colour spans cover 4 to 7.
        answer.setSpan(new StyleSpan(Typeface.BOLD), 4, 4 + fragment.currentWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        answer.setSpan(new ForegroundColorSpan(fragment.getActivity().getResources().getColor(R.color.color_primary)), 4, 4 + fragment.currentWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        fragment.resultText.setText(answer);
        fragment.revealView.reveal(point.x, point.y, fragment.getActivity().getResources().getColor(R.color.light_grey), 0, 500, null);
      }
    }
  }

  final SearchFragment fragment;
}
