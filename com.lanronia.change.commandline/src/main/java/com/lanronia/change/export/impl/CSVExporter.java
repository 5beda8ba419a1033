package com.lanronia.change.export.impl;

import com.lanronia.change.export.OutputType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Writes the rows that a subclass provides as comma-separated values, one line per row. A value
 * holding a comma, a quote or a line break is quoted, its quotes doubled; a null value is empty.
 */
public abstract class CSVExporter extends DefaultExporter {
	private static final String SEPARATOR = ","; //$NON-NLS-1$
	private static final String LINE_END = "\r\n"; //$NON-NLS-1$
	private static final String QUOTE = "\""; //$NON-NLS-1$

	/**
	 * @return the rows to write, in order; a null row is skipped
	 */
	protected abstract Iterable<CSVRow> getRowIterator();

	public OutputType getOutputType() {
		return OutputType.CSV;
	}

	public File outputToFile(String path, boolean generateName) throws IOException {
		File file = getFileFromPath(path, generateName);
		Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
		try {
			writer.write(outputToString());
		} finally {
			writer.close();
		}
		return file;
	}

	public String outputToString() {
		StringBuilder text = new StringBuilder();
		for (CSVRow row : getRowIterator()) {
			if (row == null) {
				continue;
			}
			boolean first = true;
			for (String value : row.getValues()) {
				if (!first) {
					text.append(SEPARATOR);
				}
				text.append(escape(value));
				first = false;
			}
			text.append(LINE_END);
		}
		return text.toString();
	}

	private static String escape(String value) {
		if (value == null) {
			return ""; //$NON-NLS-1$
		}
		if (value.contains(SEPARATOR) || value.contains(QUOTE) || value.contains("\n") || value.contains("\r")) { //$NON-NLS-1$ //$NON-NLS-2$
			return QUOTE + value.replace(QUOTE, QUOTE + QUOTE) + QUOTE;
		}
		return value;
	}
}
