/*
 * Splits a string on a multi-character delimiter, optionally honouring an escape character that
 * hides a delimiter from splitting. Without an escape, getTokens scans with indexOf; with one, it
 * finds delimiters with BoyerMoore and skips any preceded by an odd run of escape chars. Each
 * token passes through addToken, which applies the trim and empty-token settings, so set those
 * before calling getTokens.
 */
package com.lanronia.change.masker.datasources.utils;

import java.util.ArrayList;

public class Tokenizer {

	private String inputString = null;
	private String delimiter = " ";
	private char escapeChar;
	/**
	 * -1 marks that no escape character was given.
	 */
	private int escValue = -1;
	private boolean trimTokens = false;
	private boolean allowNulls = false;
	private String nullReplacement;
	private ArrayList list;
	
	public Tokenizer(String inputString,String delimiter) {
		this.inputString = inputString;
		this.delimiter = delimiter;
		list = new ArrayList(1);

	}

	
	public Tokenizer(String inputString, String delimiter, char escapeChar){
		this(inputString, delimiter);
		this.escapeChar = escapeChar;
		this.escValue = (int)escapeChar;
	}
	 
	public String[] getTokens() {

		if(this.inputString == null) {
			return null;
		}
		list.clear();
		int length = this.inputString.length();
		int start = 0;
		int starttemp = 0;
		int end = -1;
		if(length == 0){
			// An empty input yields one token only when allowNulls is on, as the null replacement.
			addToken(inputString);
		}else{
			if(escValue == -1){
				do {
					// For "a,,b" on "," this gives "a", "", "b"; a trailing delimiter leaves a
					// final empty token.
					end = this.inputString.indexOf(delimiter, start);
					if( end == -1 ) {
						addToken( inputString.substring( start, length ) );
						break;
					}else{
						addToken( inputString.substring( start, end ) );
					}
					start = end + delimiter.length();
				} while( start <= length );
			}else{
				while(true){
					BoyerMoore bm = new BoyerMoore(delimiter);
					bm.setText(inputString);
					if(starttemp < length){
						end = bm.findFirst(starttemp,length);
					}else{
						end = -1;
					}
					if(end == -1){
						addToken(processEscapeChar(inputString.substring(start, length)));
						break;
					}
					// Count the escape chars directly preceding the delimiter
					int endtemp = end;
					int escapeCharCount = 0;
					// For "a\,b,c" with escape '\', the first ',' has one '\' before it.
					while(endtemp-1 != -1 && inputString.charAt(endtemp - 1) == escapeChar){
						endtemp = endtemp-1;
						escapeCharCount++;
					}

					// An even count means the escapes pair up among themselves, so this delimiter
					// really splits; an odd count resumes the search after it while start stays
					// put.
					if(escapeCharCount % 2 == 0){
						if(end == -1){
							addToken(processEscapeChar(inputString.substring(start, length)));
							break;
						}
						addToken(processEscapeChar(inputString.toString().substring(start, end)));
						start = end + delimiter.length();
						starttemp = end + delimiter.length();
						if(start > length){
							break;
						}
					}else{
						starttemp = end + delimiter.length();
					}
				}
			}
		}

		return getArray();
	}

	/**
	 * Sets whether the tokens should be trimmed 
	 * @param trim
	 */
	public void setTrimTokens(boolean trim) {
		trimTokens = trim;
	}

	 
	public void setAllowNulls(boolean allow) {
		allowNulls = allow;
	}

	
	public void setNullReplacement(String nullReplacement) {
		// Giving a replacement also switches on keeping empty tokens.
		allowNulls = true;
		this.nullReplacement = nullReplacement;
	}

	
	private void addToken(String token) {
		if(trimTokens) {
			// Trimming happens first, so a whitespace-only token counts as empty.
			token = token.trim();
		}
		
		if(token.length() > 0) {
			list.add(token);
		}else if (allowNulls){
			list.add(nullReplacement);
		}
	}

	private String[] getArray() {
		String[] s = new String[list.size()];
		return (String[]) list.toArray(s);
	}
	
	/**
	 * Remove escape char if it is followed by another escape char or the delimiter.
	 *
	 */
	private String processEscapeChar(String input){
		StringBuffer temp = new StringBuffer(input);
		int end = temp.toString().indexOf(escapeChar, 0);
		if(end == -1){
			return temp.toString();
		}
		while((end != -1) & (end+1 < temp.toString().length())){
			// An escape before another escape or the delimiter is removed; "\\" becomes "\".
			if((temp.toString().charAt(end+1) == escapeChar) || temp.toString().startsWith(delimiter, end+1)){
				temp = temp.deleteCharAt(end);
				end = end - 1;
			}
			// Searching from end+2 skips the character the escape protected, so it is not read as
			// a new escape.
			end = temp.toString().indexOf(escapeChar, end+2);
			if(end == -1){
				break;
			}
		}
		
		return temp.toString();
	}
}
