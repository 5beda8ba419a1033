package com.lanronia.change.dt.emf.model.shared.dt.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a string on a delimiter that may be several characters long. Unlike
 * java.util.StringTokenizer, every occurrence of the delimiter ends a token, so "1,,2" gives three
 * tokens, the middle one empty.
 */
public class Tokenizer {

	private final String inputString;
	private final String delimiter;
	private boolean trimTokens = false;

	public Tokenizer(String inputString, String delimiter) {
		this.inputString = inputString;
		this.delimiter = delimiter;
	}

	/**
	 * Sets whether the tokens are trimmed of leading and trailing whitespace.
	 */
	public void setTrimTokens(boolean trim) {
		trimTokens = trim;
	}

	/**
	 * Answers the tokens in the order they stand in the input, or null for null input. An empty
	 * input gives one empty token.
	 */
	public String[] getTokens() {
		if (inputString == null) {
			return null;
		}
		List<String> tokens = new ArrayList<String>();
		int start = 0;
		int end;
		while (delimiter != null && delimiter.length() > 0
				&& (end = inputString.indexOf(delimiter, start)) != -1) {
			tokens.add(token(inputString.substring(start, end)));
			start = end + delimiter.length();
		}
		tokens.add(token(inputString.substring(start)));
		return tokens.toArray(new String[tokens.size()]);
	}

	private String token(String s) {
		return trimTokens ? s.trim() : s;
	}
}
