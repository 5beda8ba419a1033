/*
 * Guesses the column widths of fixed-length records using one bit per character position. Each
 * sampled line sets the bits under its non-whitespace runs, so positions that are blank in all
 * lines stay clear and mark the gaps between columns. getFieldLengths collapses each gap to one
 * boundary and turns the boundaries into widths, which parseData uses to cut every stored row.
 * setCustomFieldLength replaces the guessed bits with widths given by the user.
 */
package com.lanronia.change.masker.datasources.model.guess;

import com.lanronia.dt.shared.io.FileCache;

import java.util.BitSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.EMap;

public class FixedLengthGuessWorker extends AbstractGuessWorker {

	private static Pattern patternWhiteSpaces = Pattern.compile("\\S+");
	private BitSet bitSet;

	public FixedLengthGuessWorker(FileCache fileSampler, EMap<String, String> props) throws GuessWorkerException {
		super(fileSampler, props);
	}

	public FixedLengthGuessWorker(FileCache fileSampler, EMap<String, String> props, int sampleRows) throws GuessWorkerException {
		super(fileSampler, props, sampleRows);
	}

	private void autoMarkIndices(String line) {
		// make sure there is atleast one white space(end of line) this functionality won't work if we don't do that.
		Matcher matcher = patternWhiteSpaces.matcher(line + "\n");
		int startIndex;
		int endIndex;

		while (matcher.find()) {
			startIndex = matcher.start();
			endIndex = matcher.end();
			// Sets positions start to end-1; bits set by earlier lines are never cleared, so a
			// position stays clear only if it is blank in every line.
			bitSet.set(startIndex, endIndex, true);
		}
	}

	/**
	 * @return indices of the positions separating the fields.
	 */
	public List<Integer> getFieldIndices() {

		List<Integer> list = new LinkedList<Integer>();

		for (int i = 0; i < bitSet.length(); ++i) {
			if (!(bitSet.get(i))) {
				list.add(i);
			}
		}

		list.add((bitSet.length() - 1));
		return list;
	}

	/**
	 * @return field length as list.
	 */
	public List<Integer> getFieldLengths() {

		normalize();
		List<Integer> list = new LinkedList<Integer>();
		int startPos = 0;

		for (int i = 0; i < bitSet.length(); ++i) {

			if (!(bitSet.get(i))) {
				// Example: bits set at 0, 1, 4 and 5 give, after normalize, one clear bit at 3 and
				// length 6, so the widths are 3-0+1=4, then 6-3=3.
				list.add((startPos == 0) ? ((i - startPos) + 1) : (i - startPos));
				startPos = i;
			}
		}

		list.add((bitSet.length() - startPos));
		return list;
	}

	/**
	 * @return field length as comma separated string.
	 */
	public String getFieldLengthsAsString() {

		normalize();
		StringBuffer buffer = new StringBuffer();
		int startPos = 0;

		for (int i = 0; i < bitSet.length(); ++i) {

			if (!(bitSet.get(i))) {
				buffer.append(((startPos == 0) ? ((i - startPos) + 1) : (i - startPos))).append(",");
				startPos = i;
			}
		}
		buffer.append(bitSet.length() - startPos);
		return buffer.toString();
	}

	public int getMaxLength() {
		return bitSet.length();
	}

	@Override
	protected void initialize() {
		bitSet = new BitSet(8192);
	}

	private void normalize() {
		int counter = 0;

		// Scans right to left and keeps only the rightmost clear bit of each gap, so clear bits at
		// 2 and 3 leave just 3. This changes bitSet for later calls too.
		for (int i = (bitSet.length() - 1); i >= 0; --i) {

			if (!bitSet.get(i)) {
				counter++;

				if (counter > 1)
					bitSet.set(i, true);
			} else {
				counter = 0;
			}
		}
	}

	@Override
	public GuessInfo parseData(boolean overrideExplicit) throws GuessWorkerException {
		GuessInfo info = new GuessInfo();

		if (containsMetadata())
			info.setFirstRowContainsColumn(true);

		try {
			List<Integer> fieldLength = getFieldLengths();
			Iterator<String> ite = rows.iterator();

			while (ite.hasNext()) {
				String[] colData = parseRow(ite.next(), fieldLength);
				info.addRowItems(colData);
			}
		} catch (Exception e) {
			throw new GuessWorkerException(e);
		}
		return info;
	}

	private String[] parseRow(String row, List<Integer> fieldLength) {
		if ((row != null) && (fieldLength != null)) {
			List<String> columnData = new LinkedList<String>();
			int startIndex = 0;
			Iterator<Integer> length = fieldLength.iterator();

			while (length.hasNext()) {
				int endIndex = startIndex + length.next();

				// A field is cut only if it ends before the row's end; otherwise the rest of the
				// row becomes the last column, for example "cd" after "ab  " with widths 4,3.
				if (endIndex < row.length()) {
					columnData.add(row.substring(startIndex, endIndex));
					startIndex = endIndex;
				} else {
					break;
				}
			}

			if (startIndex < row.length())
				columnData.add(row.substring(startIndex));

			return columnData.toArray(new String[] {});
		}
		return null;
	}

	@Override
	protected void preProcessLine(String line) throws GuessWorkerException {
		if (line != null)
			autoMarkIndices(line);
	}

	public void setCustomFieldLength(List<Integer> lengths) {
		initialize();

		Iterator<Integer> ite = lengths.iterator();
		int index = -1;

		while (ite.hasNext()) {
			int length = ite.next();

			// Boundaries start one before the first width, so widths 4,3 set bits 3 and 6; a
			// single width 5 starts at 0, so its bit 5 is the only boundary.
			if ((index == -1) && ((length == 0) || (lengths.size() == 1))) {
				index = 0;
			}

			index += length;
			bitSet.set(index, true);
		}

		int maxLen = bitSet.length();
		// After the flip, the boundary positions are the only clear bits, matching what guessing
		// produces.
		bitSet.flip(0, maxLen);
	}

	@Override
	protected String[] mandatoryProperties() {
		return new String[] { "DATASOURCE", "DATAFILE" };
	}
}
