/*
 * Searches the dictionary off the main thread for words the player's letters can form, then shows
 * them in the fragment. Before the run, the search button gives way to a loading indicator. The
 * background pass tests each word letter by letter against scratch copies of the rack, with '?' as
 * a wildcard, and keeps the word if it fits the optional board pattern or, with no pattern, the
 * length limit. The scored set goes to the results list, and while the tutorial is active this
 * either moves the tutorial on or shows an alert.
 */
package com.elneren.apps.word_helper.fragments;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.elneren.apps.word_helper.R;
import com.elneren.apps.word_helper.WordHelper;
import com.elneren.apps.word_helper.scoring.WordRequest;
import com.elneren.apps.word_helper.scoring.WordScorer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class WordSearchTask extends AsyncTask<Void, Void, Set<WordRequest>> {
	private Set<WordRequest> matches;
	private final Character wildcard;
	/**
	 * Set by consumeLetter when the wildcard covered a letter.
	 */
	private boolean wildcardUsed;
	private boolean hasPattern;
	private List<Character> letters;
	/**
	 * Scratch copies of letters and patternLetters, refilled at the start of each word and emptied
	 * at its end.
	 */
	private List<Character> remainingLetters;
	private List<Character> patternLetters;
	private List<Character> remainingPattern;
	/**
	 * '#' marks an empty board cell that the rack fills; any other character is a tile already on
	 * the board.
	 */
	private String pattern;
	private int maxLength;
	final WordHelperFragment fragment;
	
	@Override
	protected Set<WordRequest> doInBackground(Void... params) {
		return findWords(params);
	}
	
	@Override
	protected void onPostExecute(Set<WordRequest> set) {
		showResults(set);
	}
	
	public WordSearchTask(WordHelperFragment fragment, String letters, String pattern, int maxLength) {
		this.fragment = fragment;
		this.matches = new HashSet<WordRequest>();
		this.wildcard = '?';
		this.wildcardUsed = false;
		this.hasPattern = true;
		this.letters = new ArrayList<Character>();
		this.remainingLetters = new ArrayList<Character>();
		this.patternLetters = new ArrayList<Character>();
		this.remainingPattern = new ArrayList<Character>();
		
		char[] inputCharacters = letters.toCharArray();
		for(char c : inputCharacters)
			this.letters.add(c);
		
		this.pattern = pattern;
		this.maxLength = maxLength;
		
		// An empty pattern turns pattern matching off; otherwise every non-'#' character becomes
		// an extra letter a word may use.
		if(pattern.length() > 0) {
			char[] patternCharacters = pattern.toCharArray();
			for(char c : patternCharacters) {
				if(c != '#')
					patternLetters.add(c);
			}
		} else {
			hasPattern = false;
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fragment.searchButton.setVisibility(View.GONE);
		fragment.loadingIndicator.setVisibility(View.VISIBLE);
	}
	
	protected Set<WordRequest> findWords(Void... params) {
		for(String word : (Set<String>) WordHelper.getDictionary()) {
			remainingLetters.addAll(letters);
			remainingPattern.addAll(patternLetters);
			WordRequest request = new WordRequest(word);
			boolean wordFits = true;
			int index = 0;
			for(Character letter : word.toCharArray()) {
				// Reset before each letter so that only positions filled by '?' are marked as
				// blanks.
				wildcardUsed = false;
				
				// Without a pattern, letters "ca?" and the word "cat" use c and a, then the
				// wildcard for t, so position 2 is recorded as a blank; "cats" fails at s.
				if(!consumeLetter(letter)) {
					wordFits = false;
					break;
				} else if(wildcardUsed) {
					request.addBlank(index);
				}
				index++;
			}
			if(wordFits) {
				if(hasPattern) {
					if(matchesPattern(request, pattern)) {
						request.setScore(WordScorer.scoreWord(request));
						matches.add(request);
					}
				} else {
					if(request.getWord().length() <= maxLength) {
						request.setScore(WordScorer.scoreWord(request));
						matches.add(request);
					}
				}
			}
			
			// Emptied so the next word starts from the full rack instead of letters left over from
			// earlier words.
			remainingLetters.clear();
			remainingPattern.clear();
		}
		return matches;
	}
	
	/**
	 * Tries an exact rack letter first, then a board tile when there is a pattern, and the
	 * wildcard last, so a blank is spent only when nothing else fits. Since letter is a Character,
	 * remove takes the remove(Object) overload and deletes one occurrence.
	 */
	private boolean consumeLetter(Character letter) {
		if(hasPattern) {
			if(remainingLetters.contains(letter)) {
				remainingLetters.remove(letter);
				return true;
			} else if(remainingPattern.contains(letter)) {
				remainingPattern.remove(letter);
				return true;
			} else if(remainingLetters.contains(wildcard)) {
				remainingLetters.remove(wildcard);
				wildcardUsed = true;
				return true;
			} else {
				return false;
			}
		} else {
			if(remainingLetters.contains(letter)) {
				remainingLetters.remove(letter);
				return true;
			} else if(remainingLetters.contains(wildcard)) {
				remainingLetters.remove(wildcard);
				wildcardUsed = true;
				return true;
			} else {
				return false;
			}
			
		}
	}

	protected void showResults(Set<WordRequest> set) {
		// An empty set leaves the shared results list as it was and only switches the adapter to
		// its no-results state.
		boolean validSet = set.size() > 0;
		if(validSet) {
			WordHelperFragment.results.clear();
	
			if(set.size() > 1000)
				fragment.resultsList.setFastScrollEnabled(true);
			else
				fragment.resultsList.setFastScrollEnabled(false);
			
			WordHelperFragment.results.addAll(set);
			fragment.resultsAdapter.setWords(WordHelperFragment.results);
		} else {
			fragment.resultsAdapter.showNoResults();
		}
		
		fragment.loadingIndicator.setVisibility(View.GONE);
		fragment.searchButton.setVisibility(View.VISIBLE);
		
		if(validSet)
			fragment.resultsList.setSelection(1);
		
		// In the tutorial, results lead to a replayed search-button click 100 ms later, which
		// opens the results step; no results bring an alert and leave the tutorial on its search
		// step.
		if(fragment.tutorialActive) {
			if(validSet) {
				// move the tutorial on once the results are shown
				Handler h = new Handler();
				h.postDelayed(new SearchRetryRunnable(this), 100);
			} else {
				AlertDialog.Builder alertBuilder = new AlertDialog.Builder(fragment.getActivity());
				alertBuilder.setTitle(fragment.getString(R.string.tutorial_no_words_found_title));
				alertBuilder.setMessage(fragment.getString(R.string.tutorial_no_words_found_message));
				alertBuilder.setPositiveButton(fragment.getString(R.string.ok), new DismissDialogListener(this));
				AlertDialog dialog = alertBuilder.create();
				dialog.show();
			}
		}
	}
	
	/**
	 * Accepts the word if, for some letter, aligning it with that letter's first position in the
	 * pattern works; a word whose letters appear nowhere in the pattern never matches.
	 */
	private boolean matchesPattern(WordRequest word, String pattern) {
		boolean matchFound = false;
		char[] letters = word.getWord().toCharArray();
		int index = 0;
		for(char letter : letters) {
			int occurence = pattern.indexOf(Character.toString(letter));
			if(occurence != -1) {
				if(matchesAt(word, index, pattern, occurence)) {
					matchFound = true;
					break;
				}
			}
			index++;
		}
		return matchFound;
	}
	
	/**
	 * Puts word index indexInWord on pattern index indexInPattern. The word must lie inside the
	 * pattern, and the cells just before and after it must be '#' or beyond its ends. The loops
	 * then check each cell: fixed tiles must equal the word's letter, and '#' cells take that
	 * letter from a fresh copy of the rack, or else the wildcard. For example, "at" in "##t#"
	 * anchors t at 2 and fills the cell at 1 with a.
	 */
	private boolean matchesAt(WordRequest word, int indexInWord, String pattern, int indexInPattern) {
		boolean matchFound = false;
		
		if(indexInWord <= indexInPattern && 
		   word.getWord().length() - indexInWord + indexInPattern <= pattern.length() &&
		   (indexInPattern - indexInWord <= 0 || pattern.charAt(indexInPattern - (indexInWord + 1)) == '#') &&
		   (word.getWord().length() - indexInWord + indexInPattern >= pattern.length() || pattern.charAt(word.getWord().length() - indexInWord + indexInPattern) == '#')) {
			
			List<Character> remainingLetters = new ArrayList<Character>();
			remainingLetters.addAll(this.letters);
			
			// check from indexInPattern + 1 to end of word
			int indexToPattern = 0;
			// Walks right of the anchor; the anchor itself equals its tile and spends nothing.
			for(int i = indexInWord; i < word.getWord().length(); i++) {
				if(word.getWord().charAt(i) != pattern.charAt(indexInPattern + indexToPattern)) {
					if(pattern.charAt(indexInPattern + indexToPattern) != '#' || !remainingLetters.contains(word.getWord().charAt(i)))
						if(pattern.charAt(indexInPattern + indexToPattern) != '#' || !remainingLetters.contains(wildcard))
							return matchFound;
						else {
							remainingLetters.remove(wildcard);
							indexToPattern++;
						}
					else {
						// Character.valueOf selects remove(Object); a plain char would be taken as
						// an index.
						remainingLetters.remove(Character.valueOf(word.getWord().charAt(i)));
						indexToPattern++;
					}
				} else {
					indexToPattern++;
				}
			}
			
			// check from indexInPattern - 1 to start of word
			indexToPattern = 0;
			// Walks left of the anchor and shares remainingLetters with the first loop, so no rack
			// letter is spent twice.
			for(int i = indexInWord; i >= 0; i--) {
				if(word.getWord().charAt(i) != pattern.charAt(indexInPattern - indexToPattern)) {
					if(pattern.charAt(indexInPattern - indexToPattern) != '#' || !remainingLetters.contains(word.getWord().charAt(i)))
						if(pattern.charAt(indexInPattern - indexToPattern) != '#' || !remainingLetters.contains(wildcard))
							return matchFound;
						else {
							remainingLetters.remove(wildcard);
							indexToPattern++;
						}
					else {
						remainingLetters.remove(Character.valueOf(word.getWord().charAt(i)));
						indexToPattern++;
					}
				} else {
					indexToPattern++;
				}
			}
			matchFound = true;
		}
		
		return matchFound;
	}
}
