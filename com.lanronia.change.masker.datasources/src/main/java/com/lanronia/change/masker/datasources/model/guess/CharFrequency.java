package com.lanronia.change.masker.datasources.model.guess;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class helps to find a character having a similar number of
 * occurrences across the lines. This is mainly used for guessing a delimiter
 * among a set of candidate delimiters. For the given char set the standard
 * deviation of the per-line occurrence count is calculated and the character
 * whose standard deviation is closest to zero will be the best choice.
 */
public class CharFrequency {

	/**
	 * Orders entries by total count, descending unless asc is true.
	 */
	private class EntryComparator implements Comparator<Entry> {
		private boolean ascendingOrder = false;

		public EntryComparator(boolean asc) {
			ascendingOrder = asc;
		}

		public EntryComparator() {
			ascendingOrder = false;
		}

		public int compare(Entry arg0, Entry arg1) {
			int a0Count = arg0.getCount();
			int a1Count = arg1.getCount();

			if (a0Count == a1Count)
				return 0;

			int cmp = a0Count > a1Count ? 1 : -1;
			return (ascendingOrder) ? cmp : -cmp;
		}
	}

	// Only these characters are allowed for guessing.
	private static final char[] DEFAULTDELIMSET = { 9, 32, 33, 35, 36, 37, 38, 43, 44, 58, 59, 61, 63, 64, 124, 126 };
	private static final int DEFAULT_MAX_LINES = 20;

	private Map<Character, Entry> observerMap;
	private int currentLineIndex;
	private int maxParseLine = DEFAULT_MAX_LINES;

	public CharFrequency() {
		this(DEFAULTDELIMSET, DEFAULT_MAX_LINES);
	}

	/**
	 * @param observationSet
	 *            the characters whose occurrence needs to be found within a
	 *            group of lines.
	 */
	public CharFrequency(char[] observationSet) {
		this(observationSet, DEFAULT_MAX_LINES);
	}

	/**
	 * 
	 * @param observationSet
	 * @param maxLine
	 *            Maximum number of lines can be parsed for finding out the
	 *            most-probable character.
	 */
	public CharFrequency(char[] observationSet, int maxLine) {

		if (observationSet == null || observationSet.length < 1) {
			throw new IllegalArgumentException();
		}

		reset(observationSet, maxLine);
	}

	public void reset(char[] observationSet, int maxLine) {
		this.observerMap = new HashMap<Character, Entry>();
		this.maxParseLine = maxLine;
		this.currentLineIndex = 0;

		// Each entry must hold a count for every line that may be parsed.
		for (int i = 0; i < observationSet.length; ++i)
			observerMap.put(observationSet[i], new Entry(observationSet[i], Math.max(maxLine, DEFAULT_MAX_LINES)));
	}

	/**
	 * @param line
	 *            line which needs to be parsed
	 */
	public void parseLine(CharSequence line) {

		// Empty lines do not advance the line index, so they never count as a line where a
		// candidate is absent.
		if ((line == null) || (line.length() <= 0) || (currentLineIndex >= maxParseLine))
			// do nothing
			return;

		int length = line.length();
		for (int i = 0; i < length; ++i) {
			char ch = line.charAt(i);
			markOccurance(ch);
		}

		this.currentLineIndex++;
	}

	/**
	 * Increments the occurrence of an observed character on the current line.
	 * 
	 * @param ch
	 */
	private void markOccurance(char ch) {

		if (observerMap.containsKey(ch)) {
			Entry entry = observerMap.get(ch);
			entry.increment(currentLineIndex);
		}
	}

	/**
	 * @return Most probable character which is occurring equal times across the
	 *         multiple lines.
	 */
	public char probableCharacter() {
		double stdDev;
		Entry choosenEntry = null;

		// At least two counted lines are needed; otherwise 0 is returned.
		if (currentLineIndex >= 2) {

			Iterator<Entry> ite = observerMap.values().iterator();
			double minStdDev = Double.MAX_VALUE;

			while (ite.hasNext()) {
				Entry entry = ite.next();

				// Only characters present on every parsed line are candidates.
				if (containsZeroEntryLine(entry.perLineCount, currentLineIndex)) {
					// consider the char, only if it is occurring in all the
					// parsed lines
					continue;
				}

				stdDev = calculateStandaradDeviation(entry, currentLineIndex);

				if (choosenEntry == null) {
					minStdDev = stdDev;
					choosenEntry = entry;
					continue;
				}

				// On equal deviation the higher total wins. For three lines "a,,b;c", ',' (2,2,2)
				// and ';' (1,1,1) both have deviation 0, and ',' is chosen with 6 against 3. A
				// full tie keeps whichever came first in HashMap order.
				if ((stdDev == minStdDev) && (entry.getCount() > choosenEntry.getCount())) {
					// get the character with min std dev and more grid count
					choosenEntry = entry;
					minStdDev = stdDev;
				} else if (stdDev < minStdDev) {
					choosenEntry = entry;
					minStdDev = stdDev;
				}
			}
		}

		// Empty char
		if (choosenEntry == null)
			return 0;

		return choosenEntry.ch;
	}

	private boolean containsZeroEntryLine(int[] perLineCount, int lineCount) {
		for (int i = 0; i < lineCount; ++i)
			if (perLineCount[i] == 0)
				return true;
		return false;
	}

	/**
	 * Population deviation, dividing by lineCount. Counts 2 and 4 give mean 3, variance (1+1)/2 =
	 * 1 and deviation 1.
	 */
	private double calculateStandaradDeviation(Entry entry, int lineCount) {
		// Calculating the mean
		double mean = (double) entry.getCount() / lineCount;

		// Calculating the variance
		int[] data = entry.perLineCount;

		double sumOfSqr = 0, sqr;

		for (int i = 0; i < lineCount; ++i) {
			sqr = (data[i] - mean) * (data[i] - mean);
			sumOfSqr += sqr;
		}

		// Calculating the std deviation
		return Math.sqrt(sumOfSqr / lineCount);
	}

	/**
	 * The returned list cannot be modified; sorting works on a copy of the map values.
	 */
	public List<Entry> ascendingList() {
		List<Entry> list = new ArrayList<Entry>(observerMap.values());
		Collections.sort(list, new EntryComparator(true));
		return Collections.unmodifiableList(list);
	}

	public List<Entry> descendingList() {
		List<Entry> list = new ArrayList<Entry>(observerMap.values());
		Collections.sort(list, new EntryComparator(false));
		return Collections.unmodifiableList(list);
	}

	public static class Entry {

		private char ch;
		private int[] perLineCount;

		public Entry(char ch, int maxLine) {
			this.ch = ch;
			perLineCount = new int[maxLine];
		}

		public void increment(int lineIndex) {
			perLineCount[lineIndex]++;
		}

		/**
		 * Sums the whole array. Unused slots stay zero, so they add nothing.
		 */
		public int getCount() {
			int totalCount = 0;
			for (int i = 0; i < perLineCount.length; ++i)
				totalCount += perLineCount[i];

			return totalCount;
		}

		public void decrement(int lineIndex) {
			perLineCount[lineIndex]--;
		}

		public char getChar() {
			return ch;
		}

		public String toString() {
			return "[" + ch + "]";
		}
	}
}
