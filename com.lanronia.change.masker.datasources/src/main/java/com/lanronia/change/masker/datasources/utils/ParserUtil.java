/*
 * Static string helpers: bracket-quoting a column name, joining path items with slashes, splitting
 * a string into trimmed tokens, collapsing whitespace, lenient integer parsing and turning a
 * terminator spec into characters.
 */
package com.lanronia.change.masker.datasources.utils;

public final class ParserUtil {
	private ParserUtil(){}
	
	
	public static String getEscapedColumnName(String colName) {
		return new StringBuilder("[").append(colName).append("]").toString();
	}
	
	
	public static String getCleanCategory(Object[] items, boolean ignoreRoot) {
		if(items != null) {
			StringBuffer buffer = new StringBuffer();
			// With ignoreRoot the first item is skipped, so {"root","a","b"} gives "a/b"; without
			// it, "root/a/b".
			for(int i=(ignoreRoot? 1:0);i<items.length;i++) {
				buffer.append(items[i].toString());
				if(i<items.length-1) {
					buffer.append("/");
				}
			}
			return buffer.toString();
		}
		else {
			return null;
		}
	}
	
	
	public static String[] getHierarchy(String s, String delimiter) {		
		if(s != null) {
			Tokenizer st = new Tokenizer(s,delimiter);
			st.setTrimTokens(true);
			// Tokens are trimmed, and empty ones are dropped because the tokenizer's null handling
			// is left off.
			return st.getTokens();
		}
		else {
			return new String[0];
		}
	}

	
	public static String cleanExtraWhiteSpaces(String s) {
		if(s != null) {
			return s.replaceAll("\\s+", " ");
		}
		else {
			return null;
		}
	}

	
	public static int parseInt(String value) {
		int n = 0;
		try {
			// Unparsable input, including null, leaves the result at 0.
			n = Integer.parseInt(value);
		}
		catch(NumberFormatException e) {}
	
		return n;
	}

	
	public static char[] parseTerminator(String terminator) {
		String result = "";
		// A spec made of "0x"-prefixed hex groups is read one group at a time: "0x0D0x0A" gives
		// groups "0D" then "0A", i.e. chars 13 and 10.
		if(terminator.startsWith("0x")) {
			int index = terminator.indexOf("0x");
			int endIndex = 0;
			String tok = "";
			while(endIndex != -1) {
				
				endIndex = terminator.indexOf("0x", index +2);
				if(endIndex == -1) {
					tok = terminator.substring(index+2);
				}
				else {	
					tok = terminator.substring(index +2,endIndex);
					index = endIndex;
				}
				try {				
					char ch = (char) Integer.parseInt(tok,16);
					result = result + ch;
				}
				catch(NumberFormatException e) {
					// A bad group stops parsing but keeps the chars already collected.
					break;
				}
			}
		}

		// When no group parsed, the spec itself is used, so ";" gives {';'}.
		return result.length() == 0 ? terminator.toCharArray() : result.toCharArray();
	}	

}
