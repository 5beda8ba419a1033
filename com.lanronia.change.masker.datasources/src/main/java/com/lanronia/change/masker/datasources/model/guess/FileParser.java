package com.lanronia.change.masker.datasources.model.guess;

import com.lanronia.dt.shared.io.FileCache;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;

/**
 * Reads rows separated by a configurable row delimiter.
 */
class FileParser {

	private BufferedReader reader;
	private File file;
	private String rowDelimiter = System.getProperty("line.separator");

	private boolean includeDelims = false;
	private boolean reachedEOF = false;

	/**
	 * escape character is that character preceded by which we ignore the normal
	 * meaning of the following character. It is used to indicate that a control
	 * character should be processed as a normal data element rather than
	 * processed for its intended function (e.g., processed as a string
	 * terminator).
	 */
	private char escapeChar;
	private boolean isEscapeCharSpecified = false;
	private int charReadLimit = -1;
	private int charReadCount = 0;

	public FileParser(String sfile) throws FileNotFoundException {
		this(new File(sfile));
	}

	public FileParser(File sFile) throws FileNotFoundException {
		this.file = sFile;
		this.reader = new BufferedReader(new FileReader(file));
	}

	public FileParser(FileCache sampler) throws IOException {
		this.reader = new BufferedReader(new StringReader(sampler.getContents()));
	}

	public String readRow() throws IOException {
		
		// A row is returned at end of input even when empty. With delimiter "\n", "a\nb\n" yields
		// "a", "b", "" and then null.
		if (reachedEOF)
			return null;		
		
		StringBuffer line = new StringBuffer();
		StringBuffer tempBuffer = new StringBuffer();

		int rowTermIndex = 0;
		int ch = -1;
		
		while (true) {
			ch = reader.read();

			if (ch == -1) {
				reachedEOF = true;
				line.append(tempBuffer);
				break;
			}
	
			charReadCount++;
			char curChar = (char) ch;

			// Characters matching the delimiter so far wait in tempBuffer. On a mismatch the leading
			// ones go back into the line until the rest still forms a delimiter prefix.
			if (matchDelimiterIndex(curChar, rowTermIndex)) {
				tempBuffer.append(curChar);
				rowTermIndex++;
			} else {
				tempBuffer.append(curChar);
				while (tempBuffer.length() > 0 && !rowDelimiter.startsWith(tempBuffer.toString())) {
					line.append(tempBuffer.charAt(0));
					tempBuffer.deleteCharAt(0);
				}
				rowTermIndex = tempBuffer.length();
			}

			// The row ends once the whole delimiter has matched. Delimiter characters are never
			// part of the returned row.
			if (rowTermIndex == this.rowDelimiter.length())
				break;

			// The limit cuts the row where it stands and marks EOF, so no delimiter is appended.
			if ((charReadLimit > 0) && (charReadCount >= charReadLimit)) {
				reachedEOF = true;
				return line.append(tempBuffer).toString();
			}
		}

		// The delimiter is appended only when the row ended on it, not at end of input.
		if (this.includeDelims && !reachedEOF)
			line.append(this.rowDelimiter);

		return line.toString();
	}

	public int totalCharsReadCount() {
		return charReadCount;
	}

	private boolean isEscapeCharacter(char c) {

		if (isEscapeCharSpecified && (c == escapeChar))
			return true;
		else
			return false;
	}

	private boolean matchDelimiterIndex(char c, int rowTermIndex) {
		if (rowDelimiter.charAt(rowTermIndex) == c)
			return true;
		else
			return false;
	}

	public void close() {
		try {
			reader.close();
		} catch (IOException e) {
		}
	}

	public boolean isIncludeDelims() {
		return includeDelims;
	}

	public void setIncludeDelims(boolean includeDelims) {
		this.includeDelims = includeDelims;
	}

	public String getRowDelimiter() {
		return rowDelimiter;
	}

	public void setRowDelimiter(String rowDelimiter) {
		// null restores the platform line separator.
		this.rowDelimiter = (rowDelimiter != null) ? rowDelimiter : System.getProperty("line.separator");
	}

	public void setEscapeChar(char escapeChar) {
		this.escapeChar = escapeChar;
	}

	public int getCharReadLimit() {
		return charReadLimit;
	}

	/**
	 * Set character read limit. Maximum number of character parser can read.
	 * Negative number (-1) tells unconditional reading.
	 * 
	 * @param charReadLimit
	 */
	public void setCharReadLimit(int charReadLimit) {
		// Any value of zero or less means no limit, since only positive limits are checked.
		this.charReadLimit = charReadLimit;
	}
}
