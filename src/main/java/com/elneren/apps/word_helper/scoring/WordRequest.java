/*
 * Holds a word, the character positions played as blanks, and a score; WordScorer skips the
 * letters at those positions when it adds up points.
 */
package com.elneren.apps.word_helper.scoring;

import java.util.ArrayList;
import java.util.List;

public class WordRequest {
	private String word;
	/**
	 * Stays null until the first addBlank call, so callers must null-check getBlanks.
	 */
	private List blanks = null;
	private int score = 0;
	
	public WordRequest(String word){
		this.word = word;
	}
	
	public String getWord(){
		return word;
	}
	
	public List getBlanks(){
		return blanks;
	}
	
	public void addBlank(int pos){
		if (blanks == null){
			blanks = new ArrayList();
		}
		blanks.add(pos);
	}

	public int getScore(){
		return score;
	}
	
	public void setScore(int score){
		this.score = score;
	}
}
