package com.lanronia.change.dt.emf.model.shared.dt.helper;

import java.util.Vector;

/**
 * <code>BoyerMoore</code> implements the algorithm for Boyer-Moore pattern
 * matching.  Details about the algorithm can be found at:
 *
 * <ul>Boyer, R.S. and Moore, J.S. (1977). A Fast String Searching Algorithm.
 * Comm. ACM 20 (#10), 762-772.<br>
 * Aho, A. (1990). Algorithms for Finding Patterns in Strings. In:<br>
 * <i>Handbook of Theoretical Computer Science</i>. Amsterdam: Elsevier.
 * </ul>
 * 
 */
public class BoyerMoore {
    
    /** Value returned when a match is <b>not</b> found. */
    public static final int NOT_FOUND = -1;

    /**
     * <code>matchAll</code> is a convenience method that finds all matches
     * for a given pattern <code>inPattern</code> within a string of text
     * <code>inText</code>.  If no match is found for the given pattern then
     * <code>null</code> is returned, otherwise, if a match is found a
     * <code>Vector</code> is returned where each element holds the character
     * index of the matching pattern within the given <code>inText</code>.
     *
     * <p>Note:  If <code>inIgnoreCase</code> is <code>true</code> then both
     * <code>inPattern</code> and <code>inText</code> are converted to upper
     * case.
     *
     * @param inPattern contains the pattern to search for.
     * @param inText contains the text to be searched (as a string).
     */
    public static Vector matchAll ( String inPattern
                                  , String inText
                                  , boolean inIgnoreCase
                                  ) {
        // Returns null, not an empty Vector, when nothing matches.
        BoyerMoore bm = new BoyerMoore(inPattern, inIgnoreCase);
        return bm.findAll(inText);
    }

    /**
     * <code>matchFirst</code> is a convenience method that finds the first
     * match for a given pattern <code>inPattern</code> within a string of text
     * <code>inText</code>.  If no match is found, then
     * <code>NOT_FOUND</code> is returned, otherwise the character index of
     * the matching pattern, within <code>inText</code> is returned.
     *
     * <p>Note:  If <code>inIgnoreCase</code> is <code>true</code> then both
     * <code>inPattern</code> and <code>inText</code> are converted to upper
     * case.
     *
     * @param inPattern contains the pattern to search for.
     * @param inText contains the text to be searched (as a string).
     */
    public static int matchFirst ( String inPattern
                                 , String inText
                                 , boolean inIgnoreCase
                                 ) {
        // A fresh instance is built per call, so the skip table is rebuilt every time.
        BoyerMoore bm = new BoyerMoore(inPattern, inIgnoreCase);
        return bm.findFirst(inText);
    }

    // --------------------------
    // -- private storage
    // --------------------------

    // -- holds pattern to be matched
    private char[] mPatternA;
    
    // -- holds the text
    private char mTextA[];
    
    // -- calculated characters to skip
    private int mSkipA[] = new int[65536]; 
   
    // -- length of text to compare
    private int mTextLength;

    // -- length of pattern to compare
    private int mPatternLength; 
    
    // -- if true, ignore case for searches
    private boolean mIgnoreCase;

    // -- current character index into text
    private int mCompareTextIndex; 
    
    // -- current character index into pattern
    private int mComparePatternIndex; 
    
    // -- true when search is stopped
    private boolean mStopped = true; 
        
    /**
     * <code>BoyerMoore</code> is constructed with a pattern to search for.
     *
     * @param inPattern contains the pattern to search for.
     */
    public BoyerMoore( String inPattern ) {
        this(inPattern, false);
    }

    /**
     * <code>BoyerMoore</code> is constructed with a pattern to search for and
     * a flag determines whether or not we should ignore case.
     *
     * @param inPattern contains the pattern to search for.
     * @param inIgnoreCase if true, case is ignored during matching.
     */
    public BoyerMoore( String inPattern, boolean inIgnoreCase ) {
        // The ignore-case flag is kept so setText upper-cases each text the same way as the
        // pattern.
        mIgnoreCase = inIgnoreCase;
        if (inIgnoreCase) {
            inPattern = inPattern.toUpperCase();
        }
        mPatternA = inPattern.toCharArray();
        mPatternLength = mPatternA.length;
        // A char that does not occur in the pattern shifts the window by the full pattern length.
        for (int i = 0; i < mSkipA.length; i++) {
            mSkipA[i] = mPatternLength;
        }
        // Each char gets its distance from its last occurrence to the pattern end, leaving out the
        // final position. For "ABCAB" this gives A=1, B=3, C=2, and every other char 5.
        for (int i = 1; i < mPatternLength; i++) {
            mSkipA[mPatternA[i - 1]] = mPatternLength - i;
        }
    }

    /**
     * <code>setText</code> limits the text where the search will occur on
     * subsequent calls to <code>findFirst</code> or <code>findAll</code>.
     * Specifically, an array of the characters is made for efficiency
     * and <code>reset()</code> is called.
     *
     * <p>Note:  If the BoyerMoore class was constructed with
     * <code>inIgnoreCase</code> set to <code>true</code> then
     * <code>inText</code> will be converted to upper case.  Otherwise,
     * it is the caller's responsibility to convert to upper case.
     *
     * <p>This method can be called after <code>reset</code> is called so
     * that a series of new texts can be searched for the same pattern.
     * 
     * @param inText the text to be searched.
     *
     * @see #findAll()
     * @see #findFirst()
     * @see #reset()
     * @see #findFirst(int)
     * @see #findAll(int)
     * @see #findFirst(int, int)
     * @see #findAll(int, int)
     */
    public void setText( String inText ) {
        
        if (mIgnoreCase) {
            inText = inText.toUpperCase();
        }
        
        // Replaces any earlier text. The new text is searched from index 0 to its end.
        mTextA = inText.toCharArray();
        reset();
    }
    
    /**
     * <code>findAll</code> is a convenience method that finds all matches
     * for a given pattern <code>inPattern</code> within a string of text
     * <code>inText</code>.  If no match is found for the given pattern then
     * <code>null</code> is returned, otherwise, if a match is found a
     * <code>Vector</code> is returned where each element holds the character
     * index of the matching pattern within the given <code>inText</code>.
     *
     * @param inText the text to be searched.
     *
     * @see #findFirst()
     * @see #findFirst(int)
     * @see #findAll(int)
     * @see #findFirst(int, int)
     * @see #findAll(int, int)
     */
    public Vector findAll( String inText ) {
        setText(inText);
        return findAll();
    }
    
    /**
     * <code>findAll</code> is a convenience method that finds all matches
     * for a given previously set pattern <code>mPatternA</code> within a
     * previously set (<code>setText()</code> or <code>findFirst()</code>)
     * string of text <code>mTextA</code>.  If no match is found for the
     * given pattern then <code>null</code> is returned, otherwise, if a
     * match is found a <code>Vector</code> is returned where each element
     * holds the character index of the matching pattern within the given
     * <code>mTextA</code>.
     *
     * @see #findFirst()
     * @see #findFirst(int)
     * @see #findAll(int)
     * @see #findFirst(int, int)
     * @see #findAll(int, int)
     */
    public Vector findAll() {
        return findAll(0, mTextA.length);
    }

    /**
     * <code>findAll</code> is a convenience method that is the same as the
     * <code>findAll()</code> but starts at character position
     * <code>inStartOffset</code> within the text.
     *
     * @param inStartOffset is the character index in the text to start the
     * search.
     *
     * @see #setText(String)
     * @see #findFirst()
     * @see #findAll()
     * @see #findFirst(int)
     * @see #findFirst(int, int)
     * @see #findAll(int, int)
     */
    public Vector findAll( int inStartOffset) {
        return findAll(inStartOffset, mTextA.length);
    }
    
    /**
     * <code>findAll</code> is a convenience method that finds all matches
     * for the pattern within the text that begins at character index
     * <code>inStartOffset</code> within the text until character index
     * <code>inEndOffset</code>.  If no match is found for the given pattern
     * then <code>null</code> is returned, otherwise, if a match is found a
     * <code>Vector</code> is returned where each element holds the character
     * index of the matching pattern within the text.
     *
     * @param inStartOffset is the character index in the text to start the
     * search.
     *
     * @param inEndOffset is one character past the last character to
     * search in the text.  Characters are searched starting as
     * <code>inStartOffset</code> and stopping as <code>inEndOffset-1</code>.
     *
     * @see #findFirst()
     * @see #findAll(int)
     * @see #findFirst(int)
     * @see #findFirst(int, int)
     */
    public Vector findAll( int inStartOffset, int inEndOffset ) {
        // Stays null when there is no first match, so callers must check for null rather than
        // empty.
        Vector v = null;
        int i = findFirst(inStartOffset, inEndOffset);
        if (i != NOT_FOUND) {
            v = new Vector();
            do {
                v.addElement(new Integer(i));
                // Each findNext continues from the state left by the previous match.
                i = findNext();
            } while (i != NOT_FOUND);
        }
        return v;
    }
    
    /**
     * <code>findFirst</code> Finds the first match for a given pattern
     * <code>inPattern</code> within a string of text
     * <code>inText</code>.  If no match is found, then
     * <code>NOT_FOUND</code> is returned, otherwise the character index of
     * the matching pattern, within <code>inText</code> is returned.
     * 
     * @param inText the text to be searched.
     *
     * @see #setText(String)
     * @see #findAll()
     * @see #findFirst()
     * @see #findFirst(int)
     * @see #findAll(int)
     * @see #findFirst(int, int)
     * @see #findAll(int, int)
     */
    public int findFirst( String inText ) {
        setText(inText);
        return findFirst();
    }
    
    /**
     * <code>findFirst</code> Finds the first match for a given pattern
     * <code>mPatternA</code> within a string of text
     * <code>mTextA</code>.  If no match is found, then
     * <code>NOT_FOUND</code> is returned, otherwise the character index of
     * the matching pattern, within <code>mTextA</code> is returned.
     * 
     * @see #findAll()
     * @see #findFirst()
     * @see #findFirst(int)
     * @see #findAll(int)
     * @see #findFirst(int, int)
     * @see #findAll(int, int)
     */
    public int findFirst() {
        return findFirst(0);
    }
    
    /**
     * <code>findFirst</code> Finds the first match for a given pattern
     * <code>mPatternA</code> within a string of text
     * <code>mTextA</code> starting at character position <code>inStartOffset</code>.
     * If no match is found, then <code>NOT_FOUND</code> is returned,
     * otherwise the character index of the matching pattern, within
     * <code>mTextA</code> is returned.
     * 
     * @param inStartOffset is the character index where the search
     * should start.
     *
     * @see #findAll()
     * @see #findFirst()
     * @see #findFirst(int, int)
     * @see #findAll(int)
     * @see #findAll(int, int)
     */
    public int findFirst( int inStartOffset ) {
        return findFirst(inStartOffset, mTextA.length);
    }
    
    /**
     * <code>findFirst</code> Finds the first match for a given pattern
     * <code>mPatternA</code> within a string of text
     * <code>mTextA</code> starting at character position <code>inStartOffset</code>
     * until character <code>inEndOffset</code> <b>exclusive</b>.
     * If no match is found, then <code>NOT_FOUND</code> is returned,
     * otherwise the character index of the matching pattern, within
     * <code>mTextA</code> is returned.
     * 
     * @param inStartOffset is the character index where the search
     * should start.
     * 
     * @param inEndOffset is one character past the last character to
     * search in the text.  Characters are searched starting as
     * <code>inStartOffset</code> and stopping as <code>inEndOffset-1</code>.
     *
     * @see #findAll()
     * @see #findFirst()
     * @see #findFirst(int)
     * @see #findAll(int)
     * @see #findAll(int, int)
     */
    public int findFirst( int inStartOffset, int inEndOffset ) {
        // The search state lives in this instance, so one instance cannot run two searches at
        // once.
        reset(inStartOffset, inEndOffset);
        return findNext();
    }
    
    /**
     * <code>reset</code> restarts the search begins with
     * <code>mTextA[0]</code> and ending with
     * <code>mTextA[mTextA.length-1]</code>;
     *
     * @see #reset(int)
     * @see #reset(int, int)
     * @see #setText(String)
     * @see #findAll()
     * @see #findFirst()
     * @see #findFirst(int)
     * @see #findAll(int)
     * @see #findFirst(int, int)
     * @see #findAll(int, int)
     */
    public void reset() {
        reset(0);
    }
    
    /**
     * <code>reset</code> restarts the search begins with
     * <code>mTextA[inFirstTextIndex]</code> and ending with
     * <code>mTextA[mTextA.length-1]</code>;
     *
     * @param inFirstTextIndex is the character index to begin the next
     * search.
     *
     * @see #reset()
     * @see #reset(int, int)
     * @see #setText(String)
     * @see #findAll()
     * @see #findFirst()
     * @see #findFirst(int)
     * @see #findAll(int)
     * @see #findFirst(int, int)
     * @see #findAll(int, int)
     */
    public void reset( int inFirstTextIndex ) {
        reset(inFirstTextIndex, mTextA.length);
    }
    
    /**
     * <code>reset</code> restarts the search begins with
     * <code>mTextA[inFirstTextIndex]</code> and ending with
     * <code>mTextA[inLastTextIndex-1]</code>;
     *
     * @param inFirstTextIndex is the character index to begin the next
     * search.
     *
     * @param inLastTextIndex is one character past the last character to
     * search.
     *
     * @see #reset()
     * @see #reset(int)
     * @see #setText(String)
     * @see #findAll()
     * @see #findFirst()
     * @see #findFirst(int)
     * @see #findAll(int)
     * @see #findFirst(int, int)
     * @see #findAll(int, int)
     */
    public void reset( int inFirstTextIndex, int inLastTextIndex ) {
        mStopped = true;
        if (mTextA.length == 0) {
            return;
        }
        char c = mTextA[inFirstTextIndex];
        char c1 = mTextA[inLastTextIndex-1];
        // The range must hold at least one character.
        if (inFirstTextIndex >= inLastTextIndex) {
            throw new IllegalArgumentException("inFirstTextIndex >= inLastTextIndex");
        }
        
        // Holds the exclusive end index of the range, not a length.
        mTextLength = inLastTextIndex;
        mComparePatternIndex = mPatternLength - 1;
        // The first window starts at inFirstTextIndex, so its last character is at start + pattern
        // length - 1.
        mCompareTextIndex = inFirstTextIndex + mComparePatternIndex;
        mStopped = false;
    }
    
    /**
     * <code>findNext</code> continues comparing <code>mTextA[mCompareTextIndex]</code>
     * with <code>mPatternA[mComparePatternIndex]</code>.
     *
     * <p>Note:  <code>mStopped</code> will be set to <code>true</code> if
     * the end of text has been reached.
     * 
     * @see #findAll()
     * @see #findFirst()
     * @see #findFirst(int)
     * @see #findAll(int)
     * @see #findFirst(int, int)
     * @see #findAll(int, int)
     */
    public int findNext() {
        
        // Stops when the current window's last character lies at or past the range end.
        if (!mStopped && (mCompareTextIndex >= mTextLength)) {
            mStopped = true;
            return NOT_FOUND;
        }
        
        while (! mStopped) {
            // Compares from the pattern end back toward its start.
            if (mPatternA[mComparePatternIndex] == mTextA[mCompareTextIndex]) {
                // Reaching pattern index 0 means the window matches, and it begins at the current
                // text index.
                if (mComparePatternIndex == 0 ) {
                    int theMatch = mCompareTextIndex;
                    mComparePatternIndex = mPatternLength - 1;
                    // The next window starts one character after this match, so overlapping
                    // matches are found. For example, "AA" in "AAA" matches at 0 and 1.
                    mCompareTextIndex += mPatternLength;
                    // Stopping here still returns this match. The next findNext then returns
                    // NOT_FOUND.
                    if (mCompareTextIndex >= mTextLength) {
                        mStopped = true;
                    }
                    return theMatch;
                }
                mComparePatternIndex--;
                mCompareTextIndex--;
            } else {
                // shift from the text character aligned with the last pattern character
                mCompareTextIndex += mPatternLength - 1 - mComparePatternIndex;
                mComparePatternIndex = mPatternLength - 1;
                int theChar = ((int) mTextA[mCompareTextIndex]) & 0xffff;
                // The shift is taken from the text character under the last pattern position.
                mCompareTextIndex += mSkipA[theChar];
                // A window whose end reaches the exclusive end index is never compared, so matches
                // never extend past the range.
                if (mCompareTextIndex >= mTextLength) {
                    mStopped = true;
                }
            }
        }
        
        return NOT_FOUND;
    }

    /**
     * <code>isStopped</code> returns <code>true</code> if all matches have
     * been found for the text string.  Otherwise, stopping was due to
     * finding a match and a subsequent call to <code>findNext</code> will
     * find the next match.
     *
     * @see #findNext()
     */
    public boolean isStopped() {
        // Also true right after a match when no further window fits in the range.
        return mStopped;
    }


}
