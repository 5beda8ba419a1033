/*
 * Immutable holder of the three flags of one find, set in the constructor and only read
 * afterwards.
 */
package com.lanronia.change.common.ui.search;

/**
 * The options of one search of the find dialog.
 */
public class FindOptions {

    private final boolean caseSensitive;
    private final boolean wholeWord;
    private final boolean regularExpression;

    /**
     * The flags are not checked against each other, so all eight combinations can be built.
     */
    public FindOptions(boolean caseSensitive, boolean wholeWord, boolean regularExpression) {
        this.caseSensitive = caseSensitive;
        this.wholeWord = wholeWord;
        this.regularExpression = regularExpression;
    }

    public boolean isCaseSensitive() {
        return caseSensitive;
    }

    public boolean isWholeWord() {
        return wholeWord;
    }

    public boolean isRegularExpression() {
        return regularExpression;
    }
}
