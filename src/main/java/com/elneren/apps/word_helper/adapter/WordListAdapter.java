/*
 * Turns a list of scored words into the rows of a sectioned list: a results header with a sort
 * spinner, then section headers and word rows, or a single no-results row. setWords and spinner
 * picks call buildItems. buildItems sorts the shared words list in place, rebuilds the flat items
 * list, inserts a header wherever the grouping value changes and notifies the view. getView
 * inflates one layout for every row type and shows only the container that matches the row.
 */
package com.elneren.apps.word_helper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.hb.views.e;
import com.elneren.apps.word_helper.R;
import com.elneren.apps.word_helper.SortOrder;
import com.elneren.apps.word_helper.comparators.AlphabeticComparator;
import com.elneren.apps.word_helper.comparators.LengthComparator;
import com.elneren.apps.word_helper.comparators.ScoreComparator;
import com.elneren.apps.word_helper.scoring.WordRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WordListAdapter extends BaseAdapter implements e
{

    /**
     * The flat row list rebuilt by buildItems; its indexes are the adapter positions the list view
     * asks for.
     */
    private List items;
    private LayoutInflater inflater;
    private Context context;
    /**
     * The caller's list is package-visible so SortSpinnerListener can rebuild from it; each sort
     * reorders this same list in place.
     */
    List words;
    /**
     * The order last used by buildItems; getView reads it to set the header's spinner position.
     */
    private SortOrder sortOrder;

    @Override
    public Object getItem(int position)
    {
        return getItemAt(position);
    }

    public WordListAdapter(Context context)
    {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        items = new ArrayList();
    }

    /**
     * A new word list always starts in score order.
     */
    public void setWords(List words)
    {
        this.words = words;
        buildItems(words, SortOrder.SCORE);
    }

    final void buildItems(List words, SortOrder sortOrder)
    {
        this.sortOrder = sortOrder;
        clear();
        // clear has emptied the rows, so the count header is always the first row, e.g. 'Found 3
        // words'.
        items.add(new ListItem(2, "Found " + String.valueOf(words.size()) + " words", null));
        if (sortOrder == SortOrder.WORD_LENGTH)
        {
            Collections.sort(words, new LengthComparator());
            // Starting at Integer.MAX_VALUE makes the first word open a section, and a header is
            // added only when a word is shorter than every earlier one; with lengths sorted
            // longest first, 5, 5, 3 gives '5 letter words' then '3 letter words'.
            int value = Integer.MAX_VALUE;
            for (int m = 0; m < words.size(); m++)
            {
                WordRequest word = ((WordRequest) words.get(m));
                if (word.getWord().length() < value)
                {
                    items.add(new ListItem(1, String.valueOf(word.getWord().length()) + " letter words", null));
                    value = word.getWord().length();
                }
                items.add(new ListItem(0, word.getWord(), word));
            }

        } else
        {
            if (sortOrder == SortOrder.SCORE)
            {
                Collections.sort(words, new ScoreComparator());
                // Example: sorted scores 12, 12, 8 yield '12 point words' over two word rows, then
                // '8 point words' over one.
                int value = Integer.MAX_VALUE;
                for (int m = 0; m < words.size(); m++)
                {
                    WordRequest word = ((WordRequest) words.get(m));
                    // The same descending rule applies to getScore() values ordered by
                    // ScoreComparator.
                    if (word.getScore() < value)
                    {
                        items.add(new ListItem(1, String.valueOf(word.getScore()) + " point words", null));
                        value = word.getScore();
                    }
                    items.add(new ListItem(0, word.getWord(), word));
                }

            } else
            {
                if (sortOrder == SortOrder.ALPHABETICAL)
                {
                    Collections.sort(words, new AlphabeticComparator());
                    // '#' is only a starting value, so the first word opens a section unless it
                    // begins with '#'. Every word must be non-empty here because charAt(0) is read
                    // for each.
                    char currentLetter = '#';
                    for (int i = 0; i < words.size(); i++)
                    {
                        WordRequest word = ((WordRequest) words.get(i));
                        if (word.getWord().charAt(0) != currentLetter)
                        {
                            currentLetter = word.getWord().charAt(0);
                            items.add(new ListItem(1, String.valueOf(currentLetter), null));
                        }
                        items.add(new ListItem(0, word.getWord(), word));
                    }

                }
            }
        }
        // If sortOrder matches none of the branches, for example null, only the count header
        // remains.
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows with a single type 3 row, which getView draws in the no-results container.
     */
    public void showNoResults()
    {
        clear();
        items.add(new ListItem(3, "No words found", null));
        notifyDataSetChanged();
    }

    public void clear()
    {
        items.clear();
        notifyDataSetChanged();
    }

    public int getCount()
    {
        return items.size();
    }

    public ListItem getItemAt(int position)
    {
        return (ListItem) items.get(position);
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    /**
     * Four view types cover row types 0 to 3 so the list view recycles each kind separately;
     * getItemViewType must stay below this count.
     */
    public int getViewTypeCount()
    {
        return 4;
    }

    @Override
    public int getItemViewType(int i)
    {
        return getItemAt(i).type;
    }

    /**
     * Only word rows can be clicked; headers and the no-results row are disabled, as
     * areAllItemsEnabled also reports.
     */
    @Override
    public boolean isEnabled(int i)
    {
        return getItemAt(i).type == 0;
    }

    public boolean areAllItemsEnabled()
    {
        return false;
    }

    /**
     * Returns true only for the argument 1, which is also the row type of section headers.
     */
    @Override
    public boolean a(int i)
    {
        return i == 1;
    }

    /**
     * Always reports non-empty, even with no rows, so an AdapterView never switches to its own
     * empty view.
     */
    public boolean isEmpty()
    {
        return false;
    }

    /**
     * Each branch shows one of four containers and hides the other three. All four must be set on
     * every call, because a recycled row may last have shown a different type.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup group)
    {
        ListItem item = getItemAt(position);
        ViewHolder holder;
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.item, group, false);
            holder = new ViewHolder();
            holder.wordContainer = convertView.findViewById(R.id.word_container);
            holder.sectionContainer = convertView.findViewById(R.id.section_container);
            holder.resultsContainer = convertView.findViewById(R.id.results_container);
            holder.noResultsContainer = convertView.findViewById(R.id.no_results_container);
            holder.wordView = (TextView) convertView.findViewById(R.id.word);
            // Size and colour are set once at inflation and survive reuse because no branch
            // changes them.
            holder.wordView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F);
            holder.wordView.setTextColor(Color.BLACK);
            holder.scoreView = (TextView) convertView.findViewById(R.id.score);
            holder.sectionView = (TextView) convertView.findViewById(R.id.section);
            holder.resultsView = (TextView) convertView.findViewById(R.id.results);
            holder.noResultsView = (TextView) convertView.findViewById(R.id.no_results);
            holder.sortSpinner = (Spinner) convertView.findViewById(R.id.sort_spinner);
            // Each inflated row gets its own SortSpinnerListener, whose first callback is ignored.
            holder.sortSpinner.setOnItemSelectedListener(new SortSpinnerListener(this));
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        if (item.getType() == 0)
        {
            holder.wordContainer.setVisibility(View.VISIBLE);
            holder.sectionContainer.setVisibility(View.GONE);
            holder.resultsContainer.setVisibility(View.GONE);
            holder.noResultsContainer.setVisibility(View.GONE);
            SpannableString spannablestring = new SpannableString(item.getText().toUpperCase());
            spannablestring.setSpan(new StyleSpan(Typeface.BOLD), 0, spannablestring.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Blank entries are character indexes into the word, each coloured as one character;
            // index 2 of 'CATS' colours 'T'.
            if (item.getWord().getBlanks() != null)
            {
                for (Object blank : item.getWord().getBlanks())
                {
                    // Each entry must be an Integer within the word's length, or the cast or
                    // setSpan throws.
                    int index = (Integer) blank;
                    spannablestring.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blank_tile)), index, 1 + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            holder.wordView.setText(spannablestring);
            holder.scoreView.setText(String.valueOf(item.getWord().getScore()));
        } else if (item.getType() == 1)
        {
            holder.sectionContainer.setVisibility(View.VISIBLE);
            holder.wordContainer.setVisibility(View.GONE);
            holder.resultsContainer.setVisibility(View.GONE);
            holder.noResultsContainer.setVisibility(View.GONE);
            holder.sectionView.setText(item.getText());
        } else if (item.getType() == 2)
        {
            holder.resultsContainer.setVisibility(View.VISIBLE);
            holder.wordContainer.setVisibility(View.GONE);
            holder.sectionContainer.setVisibility(View.GONE);
            holder.noResultsContainer.setVisibility(View.GONE);
            holder.resultsView.setText(item.getText());
            // Positions 0, 1 and 2 mirror the mapping in SortSpinnerListener, so the two must
            // change together.
            if (sortOrder == SortOrder.SCORE)
            {
                holder.sortSpinner.setSelection(0);
            } else if (sortOrder == SortOrder.WORD_LENGTH)
            {
                holder.sortSpinner.setSelection(1);
            } else if (sortOrder == SortOrder.ALPHABETICAL)
            {
                holder.sortSpinner.setSelection(2);
            }
        } else
        {
            holder.noResultsContainer.setVisibility(View.VISIBLE);
            holder.wordContainer.setVisibility(View.GONE);
            holder.sectionContainer.setVisibility(View.GONE);
            holder.resultsContainer.setVisibility(View.GONE);
            holder.noResultsView.setText(item.getText());
        }
        return convertView;
    }
}
