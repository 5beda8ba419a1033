package com.lanronia.change.masker.datasources.utils;

/**
 * Some static String utility methods.
 */
public class StringUtil {
	
    /**
     * Turns \f, \n, \r and \t into control characters. A backslash is never copied: a pair of them
     * cancels out, and a backslash before any other character drops both.
     */
    public static String parseDelimiter(String s) {
        if (s == null)
            return null;
		
        StringBuffer buffer = new StringBuffer();
        char[] toChars = s.toCharArray();
        boolean isEscChar = false;
        for (int i = 0; i < toChars.length; i++) {
            if (toChars[i] == '\\') {
                isEscChar = !isEscChar;
            } else {
                if (isEscChar) {
                    switch (toChars[i]) {
                        case 'f':
                            buffer.append("\f");//$NON-NLS-1$
                            break;
                        case 'n':
                            buffer.append("\n");//$NON-NLS-1$
                            break;
                        case 'r':
                            buffer.append("\r");//$NON-NLS-1$
                            break;
                        case 't':
                            buffer.append("\t");//$NON-NLS-1$
                            break;
                        default :
                            break;
                    }
                    isEscChar = false;
                } else {
                    buffer.append(toChars[i]);
                }
            }
        }
        return buffer.toString();
    }

    /**
     * Reverse of parseDelimiter for the four control characters only; null gives "".
     */
    public static String getDisplayDelimiter(String s) {
        if (s == null)
            return "";//$NON-NLS-1$
		
        StringBuffer buffer = new StringBuffer();
        char[] toChars = s.toCharArray();
        for (int i = 0; i < toChars.length; i++) {
            switch (toChars[i]) {
                case '\f' :
                    buffer.append("\\f");//$NON-NLS-1$
                    break;
                case '\n' :
                    buffer.append("\\n");//$NON-NLS-1$
                    break;
                case '\r' :
                    buffer.append("\\r");//$NON-NLS-1$
                    break;
                case '\t' :
                    buffer.append("\\t");//$NON-NLS-1$
                    break;
                default :
                    buffer.append(toChars[i]);
                    break;
            }
        }
        return buffer.toString();
    }

	/**
	 * Returns the string's content in proper case. Given an input string, the first letter
	 * of each word is makes upper case while subsequent letters in each word are made lowercase.
	 * Example: "heLLO wORLD" would return as "Hello World".
	 *
	 * @param s the input string
	 * @return returns the input string in proper case
	 */
	public static String toProperCase(String s) {    
		// Starting as true makes the first non-whitespace character upper case. Only whitespace
		// starts a new word, so "o'neil-SMITH" becomes "O'neil-smith".
		boolean precededBySpace = true;       
		
		StringBuffer properCase = new StringBuffer();
		for(int i = 0; i < s.length(); i++){ 
			char c = s.charAt(i); 
			if( Character.isWhitespace(c) ){     
				precededBySpace = true; 	       
			}else if(precededBySpace){ 
				precededBySpace = false; 
				c = Character.toUpperCase(c);    
			}else{ 
				c = Character.toLowerCase(c); 
			} 
	
			properCase.append(c); 
		} 
	     
		return properCase.toString();
	}

	/**
	 * Check if the source string is null or contains only whitespace
	 */
	public static boolean isEmpty(String text)
	{
		// Null, "" and "   " all count as empty.
		if ((text != null) && (text.trim().length() !=0))
		{
			return false;
		}
		return true;
	}

	/**
	 * If a non-null String value is passed in, it is returned promoted in double quotes.
	 * @param val the String value to quote
	 * @return the quoted String value or null if the input is null
	 */
	public String stringInQuotes(String val) {	
		// This is an instance method, so a StringUtil object is needed to call it. Quotes inside
		// val are not escaped.
		return val == null ? null : "\"" + val + "\"";
	}
	
	/**
	 * Replaces every occurrence of find in s with replace.
	 *
	 */
	public static final String replace(String s, String find, String replace) {
		// Find the first pattern
		int found = s.indexOf(find);

		// If the pattern is not found then return the string as is.
		if (found == -1) {
			// With no match, the same string instance is returned.
			return s;
		}

		StringBuffer sb = new StringBuffer(s.length());

		int start = 0;

		// found == s.length() marks that no match is left, so the loop copies the remaining tail
		// before returning.
		while (true) {

			// Copy to start to char before found index.
			for (; start < found; start++) {
				sb.append(s.charAt(start));
			}

			// If we found the end then just return the string as it
			// means that we got to the end of the string.
			if (found == s.length()) {
				return sb.toString();
			}

			// Append the replacement
			sb.append(replace);
			// Update the start index past the found string
			start = start + find.length();

			// Find next match
			found = s.indexOf(find, start);

			// if not found, set found the last index
			if (found == -1) {
				found = s.length();
			}
		}
	}
	
    public static String stripDoubleQuotes(String value) {
        // A lone `"` or an unmatched quote is returned unchanged. Only when both ends are quotes
        // are they removed and \r, \n, \" and \\ unescaped, in that order.
        if ((value != null) && (value.length() >= 2) && (value.charAt(0) == '"') 
                && (value.charAt(value.length()-1) == '"')) {
            String inner = value.substring(1, value.length()-1);
            String withCr = replace(inner, "\\r", "\r");
            String withLf = replace(withCr, "\\n", "\n");
            String withQuote = replace(withLf, "\\\"", "\"");
            String result = replace(withQuote, "\\\\", "\\");
            return result;
        } else
            return value;
    }

}
