package com.lanronia.change.masker.datasources.model.guess;

import com.lanronia.dt.shared.io.FileCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EMap;

public class DelimitedGuessWorker extends AbstractGuessWorker {
	private String colDelim;
	private String strDelim;
	private CharFrequency charFrequency;

	/**
	 * escape character is that character preceded by which we ignore the normal
	 * meaning of the following character. It is used to indicate that a control
	 * character should be processed as a normal data element rather than
	 * processed for its intended function (e.g., processed as a string
	 * terminator).
	 */
	private char escapeChar;
	private boolean isEscCharSpecified;
	private String nullReplacement;

	public DelimitedGuessWorker(FileCache fileSampler, EMap<String, String> props) throws GuessWorkerException {
		super(fileSampler, props);
	}

	public DelimitedGuessWorker(FileCache fileSampler, EMap<String, String> props, int sampleRows) throws GuessWorkerException {
		super(fileSampler, props, sampleRows);
	}

	public char getEscapeChar() {
		return escapeChar;
	}

	public String getNullReplacement() {
		return nullReplacement;
	}

	/**
	 * Splits a value like 'STRING' around the STRING token into its opening
	 * and closing delimiters.
	 * 
	 * @param value
	 * @return the two delimiters, or null if either is missing or blank
	 */
	protected String[] parseCharDelimiters(String value) {
		String[] dels = new String[2];

		if (value != null) {
			value = value.trim();
			int index = value.indexOf("STRING");

			if (index != -1) {
				// the user configured token is like 'STRING' token. Token
				// value at 0 and 1 are same.
				dels[0] = value.substring(0, index);
				dels[1] = value.substring(index + "STRING".length());
			}
		}

		if ((dels[0] == null) || (dels[1] == null) || (dels[0].trim().equals("")) || (dels[1].trim().equals(""))) {

			return null;
		}

		return dels;
	}

	@Override
	protected void initialize() throws GuessWorkerException {
		// Only the opening delimiter is kept. The same string both opens and closes a quoted
		// section.
		String strDelim[] = parseCharDelimiters(getProperty("STRING_DELIMITER"));

		if (strDelim != null) {
			if (strDelim[0] != null) {
				this.strDelim = strDelim[0];
			}
		}

		// Created here and not at declaration, because the super constructor calls preProcessLine
		// right after initialize.
		charFrequency = new CharFrequency();
	}

	@Override
	public GuessInfo parseData(boolean overrideExplicit) throws GuessWorkerException {
		GuessInfo info = new GuessInfo();

		colDelim = getColumnDelimiter(overrideExplicit);

		if (containsMetadata())
			info.setFirstRowContainsColumn(true);

		Iterator<String> ite = rows.iterator();

		while (ite.hasNext()) {
			String line = ite.next();
			info.addRowItems(parseRow(line));
		}
		return info;
	}

	public String getColumnDelimiter(boolean overrideExplicit) {
		String delim = getProperty("COLTERMINATOR");

		// When overrideExplicit is true, a configured COLTERMINATOR is ignored and the delimiter
		// is guessed.
		if ((delim == null) || overrideExplicit) {
			char guessCharacter = guessColumnDelimiter();

			// '\0' means CharFrequency found no candidate, so "," is used.
			delim = (guessCharacter == '\0') ? "," : String.valueOf(guessCharacter);
		}
		return delim;
	}

	@Override
	protected void preProcessLine(String line) throws GuessWorkerException {
		charFrequency.parseLine(line);
	}

	private char guessColumnDelimiter() {
		return charFrequency.probableCharacter();
	}

	public String[] parseRow(String row) {
		if (row != null) {
			List<String> columnData = new ArrayList<String>();
			int maxLen = row.length();

			// Traverse through the string
			int curPos = 0, startPos = 0;
			boolean inQuotes = false;

			// Column values keep their string delimiters; nothing is stripped. While colDelim is
			// null nothing matches, and the row comes back as one column.
			while (curPos < maxLen) {

				// Check if string terminator found
				// If current string delimiter found and are in quotes,
				// then change the string state to false. If we are not already
				// in quotes, then change the string state to true.
				if (matchStringDelim(row, curPos, strDelim))
					inQuotes = !inQuotes;

				// A column delimiter outside quotes ends the current column.
				if ((matchStringDelim(row, curPos, colDelim)) && (inQuotes == false)) {
					String colData = row.substring(startPos, curPos);
					columnData.add(colData);
					startPos = curPos + colDelim.length();
				}

				curPos++;
			}

			// A trailing column delimiter adds nullReplacement as the last column: "a,b," gives
			// ["a", "b", nullReplacement]. An empty row gives [nullReplacement].
			if (startPos == maxLen) {
				columnData.add(this.nullReplacement);
			} else if (startPos < maxLen) {
				String temp = row.substring(startPos);
				columnData.add(temp);
			}

			return columnData.toArray(new String[] {});
		}

		return null;
	}

	private boolean matchStringDelim(String row, int curPos, String strDelim) {

		if (strDelim == null)
			return false;

		int dataMaxLen = row.length();
		int strDelimLen = strDelim.length();

		// Guards substring against running past the end of the row.
		if ((curPos + strDelimLen) <= dataMaxLen) {
			String part = row.substring(curPos, (curPos + strDelimLen));

			if (part.equals(strDelim)) {
				return true;
			}
		}
		return false;
	}

	public void setColumnDelimiter(String colDelim) {
		this.colDelim = colDelim;
	}

	public void setEscapeChar(char escapeChar) {
		this.escapeChar = escapeChar;
		this.isEscCharSpecified = true;
	}

	public void setNullReplacement(String nullReplacement) {
		this.nullReplacement = nullReplacement;
	}

	@Override
	protected String[] mandatoryProperties() {
		return new String[] { "DATASOURCE", "DATAFILE" };
	}
}
