package com.lanronia.change.common.ui.search;

import java.util.regex.PatternSyntaxException;

public final class FindUtils {
    private FindUtils() {
    }

    /**
     * Determines if the given two strings match, including support for case
     * sensitivity and regular expression, if appropriate.
     * 
     * @param forMatch
     * @param key
     * @param findOptions
     * @return <code>true</code> if string matches, <code>false</code> otherwise.
     */
    public static boolean match(String forMatch, String key, FindOptions findOptions) {
        // Any null argument counts as no match.
        if (forMatch == null || key == null || findOptions == null)
            return false;

        // Regex mode ignores the case and whole-word options, and the pattern must match the
        // entire string. For example, "a.c" matches "abc" but not "xabc".
        if (findOptions.isRegularExpression()) {
            try {
                return forMatch.matches(key);
            }
            catch (PatternSyntaxException e) {
                // An invalid pattern matches nothing.
                return false;
            }
        }
        else if (findOptions.isCaseSensitive()) {
            // Whole word here means the entire value equals the key. "Foo" matches "Foo" but not
            // "Foo Bar".
            if (findOptions.isWholeWord()) {
                return forMatch.equals(key);
            }
            else {
                return forMatch.contains(key);
            }
        }
        else {
            // Lowercasing uses the default locale, so case-insensitive results can differ between
            // locales.
            String keyToLowerCase = key.toLowerCase();
            String forMatchToLowerCase = forMatch.toLowerCase();

            if (findOptions.isWholeWord()) {
                return forMatchToLowerCase.equals(keyToLowerCase);
            }
            else {
                // Case is not a factor here, as we are comparing the
                // lowercased forms of each
                // string
                return forMatchToLowerCase.contains(keyToLowerCase);
            }
        }
    }
}
