package com.lanronia.change.data.export.result.detail;

import com.lanronia.change.export.impl.DefaultExporter;
import com.lanronia.change.report.preferences.util.PreferencesUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;

import org.eclipse.core.runtime.Assert;

/**
 * Provides basic implementation of methods all result detail exporters must
 * implement.
 * 
 */
public abstract class AbstractResultDetailExporter extends DefaultExporter {
	protected DataDetailResults result = null;
	protected boolean includeMatchingOption;

	/**
	 * {@inheritDoc}
	 * 
	 * <p>
	 * Input object must be an instance of
	 * {@code DataDetailResults}.
	 */
	public void setInput(Object input) {
		// Fails at once for any other type; null also fails, because instanceof is false for null.
		Assert.isTrue(input instanceof DataDetailResults);

		result = (DataDetailResults) input;

		// The preference is read only here, so a later change takes effect only after setInput is
		// called again.
		includeMatchingOption = PreferencesUtil
				.getIncludeOption("include.matching.data.fields.database.level");
	}

	/**
	 * Generate the file name.
	 * 
	 * @return file name
	 */
	protected String generateFileName() {
		// A fourteen-digit stamp with the year first, so generated names sort by comparison time.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss"); //$NON-NLS-1$

		String date = formatter.format(result.getContainerModel().getParent().getComparisonTime());

		// The output type name is lowercased before it is bound into the file name pattern.
		return Messages.bind(Messages.DataResultDetailXMLExporter_FileName, new Object[]{date, getOutputType().toString().toLowerCase(), result.getTableName()});
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanronia.change.export.impl.DefaultExporter#outputToFile(java.lang
	 * .String, boolean)
	 */
	public File outputToFile(String path, boolean generateName) throws IOException {
		File outputFile = getFileFromPath(path, generateName);
		FileWriter writer = new FileWriter(outputFile);
		BufferedWriter buf = new BufferedWriter(writer);
		try {
			// The whole document is built in memory as one string before anything is written.
			buf.write(outputToString());
		} finally {
			buf.close();
		}
		return outputFile;
	}
}
