package com.lanronia.change.commandline.core;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static utility class which allows to split a string simulating a command line, considering the quotes.
 */
public final class CommandLineSpliter {
	private CommandLineSpliter() { }

	
	/**
	 * Splits the str string consedering command line simulation('"' enclosed arguments are take like groups)
	 * @param str string to be split
	 * @return arguments array
	 */
	public static String[] split(String str) {
		String[] ret = null;
		List<String> aux = new LinkedList<String>();
		
		// A token is a run of characters without spaces or quotes, or a quote plus everything up
		// to the next quote or end of input. For example, a "b c" d gives a, "b c" and d.
		Pattern pattern = Pattern.compile( "([^ \"]+|[\"]([^\"])*([\"]|$))");
		Matcher m = pattern.matcher(str);
		while (m.find()) {
			aux.add(m.group());
		}
		
		ret = new String[aux.size()];
		for (int i=0; i<aux.size(); i++) {
			// Quotes are removed, so "" becomes an empty argument. Only spaces separate tokens,
			// not tabs.
			ret[i] = aux.get(i).replaceAll("\"", "");
		}
		
		return ret;
	}
	
}
