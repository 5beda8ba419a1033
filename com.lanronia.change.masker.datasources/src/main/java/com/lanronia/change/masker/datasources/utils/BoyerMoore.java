package com.lanronia.change.masker.datasources.utils;

import java.util.Vector;

/**
 * An implementation of the Boyer-Moore substring search algoritm. This
 * implementation uses the simplified version of the algorithm, the Horspool
 * version, which ignores the "good suffix" rule.
 */
public class BoyerMoore {
	
	/**
	 * Returned by every find method when there is no match.
	 */
	public final static int NOT_FOUND = -1;

	/**
	 * The char array of the pattern we're searching for.
	 */
	private char[] mPatternA;

	/**
	 * The char array of the text we're searching for the pattern in.
	 */
	private char[] mTextA;

	/**
	 * The number of characters in the pattern.
	 */
	private int mPatternLength;

	/**
	 * The number of characters in the text to search for the pattern.
	 */
	private int mTextLength;

	/**
	 * Whether the search should be case sensitive/insensitive.
	 */
	private boolean mIgnoreCase;

	/**
	 * The lookup table that tells the search how to skip characters in the
	 * text. It has one entry for every possible char value.
	 */
	private int[] mSkipA = new int[65536];
	
	/**
	 * The offset into the text at which we're currently comparing the pattern.
	 */
	private int mCompareTextIndex;

	/**
	 * The index into the pattern that tells us which character to match next.
	 */
	private int mComparePatternIndex;

	/**
	 * Whether the search has reached the end of the text.
	 */
	private boolean mStopped = true;


	/**
	 * Convenience method that searches for a pattern in a text and returns all
	 * matches in a Vector.
	 * 
	 * @param inPattern
	 *            the string that we'd like to search for
	 * @param inText
	 *            the text we'd like to search for the pattern in
	 * @param inIgnoreCase
	 *            whether the search should case insensitive
	 * @return all the instances of the pattern in the text
	 */
	public static Vector matchAll(String inPattern, String inText, boolean inIgnoreCase) {
		BoyerMoore bm = new BoyerMoore(inPattern, inIgnoreCase);
		return bm.findAll(inText);
	}

	/**
	 * Convenience method that searches for a pattern in a text and returns the
	 * first match.
	 * 
	 * @param inPattern
	 *            the string that we'd like to search for
	 * @param inText
	 *            the text we'd like to search for the pattern in
	 * @param inIgnoreCase
	 *            whether the search should case insensitive
	 * @return the first index of the pattern within the text; NOT_FOUND if it
	 *         isn't there
	 */
	public static int matchFirst(String inPattern, String inText, boolean inIgnoreCase) {
		BoyerMoore bm = new BoyerMoore(inPattern, inIgnoreCase);
		return bm.findFirst(inText);
	}

	
	/**
	 * The search is case sensitive by default.
	 */
	public BoyerMoore(String inPattern) {
		this(inPattern, false);
	}

	/**
	 * Creates a BoyerMoore object for search for a particular string pattern.
	 */
	public BoyerMoore(String inPattern, boolean inIgnoreCase) {
		mIgnoreCase = inIgnoreCase;

		// Converts string to uppercase if it's case-insensitive.
		if (inIgnoreCase == true) {
			// The pattern is upper-cased once here, and setText upper-cases the text the same way,
			// so both sides compare in the same case.
			inPattern = inPattern.toUpperCase();
		}
		// Converts string into an array of characters.
		mPatternA = inPattern.toCharArray();
		
		// Gets length of this new array.
		mPatternLength = mPatternA.length;
		
		// Initializes each element of the look-up table to be the length of the pattern.
		for (int i = 0; i < mSkipA.length; i++) {
			// A character absent from the pattern shifts the window by the full pattern length.
			mSkipA[i] = mPatternLength;
		}
		// Initializes each character of the alphabet to a particular skip number based on
		// the pattern being used. Characters not present in the pattern have default value. 
		for (int i = 1; i < mPatternLength; i++) {
			// The last pattern character is excluded, and later occurrences overwrite earlier
			// ones. For example, "ABCA" gives A=3, B=2, C=1, and every other character 4.
			mSkipA[mPatternA[i - 1]] = mPatternLength - i;
		}
	}

	/**
	 * Convenience method that sets the text we're going to search in.
	 * 
	 * @param inText
	 *            the new text
	 */
	public void setText(String inText) {
		if (mIgnoreCase == true) {
			inText = inText.toUpperCase();
		}
		// Setting the text also resets the search to cover all of it.
		mTextA = inText.toCharArray();
		reset();
	}

	
	public Vector findAll(String inText) {
		setText(inText);
		return findAll();
	}

	/**
	 * Finds all instances of the pattern in the text and returns them in a
	 * Vector.
	 * 
	 * @return all instances of the pattern in the text
	 */
	public Vector findAll() {
		// Searches the whole current text.
		return findAll(0, mTextA.length);
	}

	
	public Vector findAll(int inStartOffset) {
		return findAll(inStartOffset, mTextA.length);
	}

	/**
	 * Finds all instances of the pattern in a section of the text and returns
	 * them in a Vector.
	 * 
	 * @param inStartOffset
	 *            the section of the test starts at this offset
	 * @param inEndOffset
	 *            the section of the test ends at this offset
	 * @return all instances of the pattern in the text, or null if there are none
	 */
	public Vector findAll(int inStartOffset, int inEndOffset) {
		// Returns null rather than an empty Vector when nothing matches, so callers must check for
		// it.
		Vector v = null;
		// First iteration
		int i = findFirst(inStartOffset, inEndOffset);
		if (i != NOT_FOUND) {
			v = new Vector();
			do {
				// Offsets are absolute indexes into the whole text, not relative to inStartOffset.
				v.addElement(new Integer(i));
				// Next iterations continue from where the previous match left off.
				i = findNext();
			}
			// Repeats until no more matches are found.
			while (i != NOT_FOUND);
		}
		return v;
	}

	
	public int findFirst(String inText) {
		setText(inText);
		return findFirst();
	}

	
	public int findFirst() {
		return findFirst(0);
	}

	
	public int findFirst(int inStartOffset) {
		return findFirst(inStartOffset, mTextA.length);
	}

	/**
	 * Finds the first instance of the pattern in a section of the text.
	 * 
	 * @param inStartOffset
	 *            the section of the test starts at this offset
	 * @param inEndOffset
	 *            the section of the test ends at this offset
	 * @return the first instances of the pattern in the text
	 */
	public int findFirst(int inStartOffset, int inEndOffset) {
		// Validates the range and places the comparison at the last pattern character before
		// searching.
		reset(inStartOffset, inEndOffset);
		return findNext();
	}

	
	public void reset() {
		reset(0);
	}

	
	public void reset(int inFirstTextIndex) {
		reset(inFirstTextIndex, mTextA.length);
	}

	/**
	 * Resets the state of the search object so another search starting from the
	 * requested offset can be started.
	 * 
	 * @param inFirstTextIndex
	 *            start searching from here
	 * @param inLastTextIndex
	 *            stop searching here
	 */
	public void reset(int inFirstTextIndex, int inLastTextIndex) {
		mStopped = true;

		// An empty range at the end of the text (including an empty text) leaves the search
		// stopped, so the next find returns NOT_FOUND.
		if (inFirstTextIndex == mTextA.length && inLastTextIndex == mTextA.length) {
			return;
		}

		// Check that the range is valid for this text.
		char c = mTextA[inFirstTextIndex];
		// These two reads throw ArrayIndexOutOfBoundsException when a bound lies outside the text,
		// before the ordering check below runs.
		c = mTextA[inLastTextIndex - 1];

		if (inFirstTextIndex >= inLastTextIndex) {
			throw new IllegalArgumentException(
				"inFirstTextIndex >= inLastTextIndex");
		}

		// Holds the end offset of the range, not the text length; the search stops once the
		// compare index reaches it.
		mTextLength = inLastTextIndex;
		mComparePatternIndex = mPatternLength - 1;
		// Comparison runs right to left, starting at the window's last character. With a pattern
		// of length 4 and a start of 10, the first compare is at text index 13.
		mCompareTextIndex = inFirstTextIndex + mComparePatternIndex;

		mStopped = false;
	}

	
	/**
	 * Continues from the state left by reset or by the previous match.
	 */
	public int findNext() {

		// Check that the first window fits in the range, e.g. a pattern longer than the text or a
		// start closer to the range end than the pattern length
		if (!mStopped && mCompareTextIndex >= mTextLength) {
			mStopped = true;
			return NOT_FOUND;
		}

		int theChar;

		// After a match the next window starts one character past the match start, so overlapping
		// matches are reported: "AA" in "AAA" yields 0 and then 1.
		while (!mStopped) {
			// Does the pattern character equal the text character we're
			// comparing to?
			if (mPatternA[mComparePatternIndex] == mTextA[mCompareTextIndex]) {

				// If we're at the first character in the pattern, we match!
				if (mComparePatternIndex == 0) {
					// Cache the match offset.
					int theMatch = mCompareTextIndex;

					// Start comparing at end of current pattern.
					mComparePatternIndex = mPatternLength - 1;

					// Move the text index forward for the next search.
					mCompareTextIndex += mPatternLength;

					//
					// Check for end of search.
					//
					if (mCompareTextIndex >= mTextLength) {
						// Stops once the next window would end at or beyond the range end.
						mStopped = true;
					}
					
					// Pattern only ever found here
					return theMatch;
				}

				// Step back in the pattern, attempting to match.
				mComparePatternIndex--;
				// Both indexes move left together to compare the previous pair of characters.
				mCompareTextIndex--;
			} // Does the pattern character and text character not match?
			else {
				// Skip ahead to next pattern comparison point.
				// Start comparing at end of current pattern.
				mCompareTextIndex += mPatternLength - 1 - mComparePatternIndex;
				mComparePatternIndex = mPatternLength - 1;

				// Skip ahead depending on the text character at the end of the window.
				theChar = mTextA[mCompareTextIndex] & 0xFFFF;
				// Moves ahead however many skip positions.
				mCompareTextIndex += mSkipA[theChar];
 
				//
				// Check for end of search.
				//
				if (mCompareTextIndex >= mTextLength) {
					// Stops once a shift moves the window's end to the range end or past it.
					mStopped = true;
				}
			}
		}
		// Once stopped, every further call returns NOT_FOUND until reset is called.
		return NOT_FOUND;
	}

	/**
	 * @return true if the search is complete.
	 */
	public boolean isStopped() {
		return mStopped;
	}

}
