/* Stand-in for the maker's database object library (com.lanronia.dbobject): the predicate of a name
 * pattern filter: true when the name the transformer gives for an object contains a match of the
 * pattern, ignoring case ('*' any text, '?' one character). A filter without a pattern chooses
 * everything; an object without a name is not chosen by a pattern. */
package com.lanronia.dbobject.facilities.change.common.filters.defaultimpl;

import com.lanronia.dbobject.facilities.change.common.filters.FilterNamePattern;

import java.util.regex.Pattern;

import org.apache.commons.collections.Predicate;
import org.apache.commons.collections.Transformer;

public class NamePatternFilterDefaultImpl implements Predicate {

	private final Pattern pattern;
	private final Transformer nameOf;

	public NamePatternFilterDefaultImpl(FilterNamePattern filter, Transformer nameOf) {
		this.pattern = compile(filter.getNamePattern());
		this.nameOf = nameOf;
	}

	public boolean evaluate(Object object) {
		if (pattern == null) {
			return true;
		}
		Object name = nameOf.transform(object);
		return name != null && pattern.matcher(name.toString()).find();
	}

	private static Pattern compile(String namePattern) {
		if (namePattern == null || namePattern.length() == 0) {
			return null;
		}
		StringBuilder regex = new StringBuilder();
		for (char c : namePattern.toCharArray()) {
			if (c == '*') {
				regex.append(".*"); //-NLS-1$
			} else if (c == '?') {
				regex.append('.');
			} else {
				regex.append(Pattern.quote(String.valueOf(c)));
			}
		}
		return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL);
	}
}
