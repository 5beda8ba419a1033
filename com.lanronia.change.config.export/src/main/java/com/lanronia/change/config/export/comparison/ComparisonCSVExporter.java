/*
 * Exports a comparison result as CSV. setInput stores the result and reads the include-matching
 * preference. getRowIterator then hands both to a ResultIterator, which yields the rows, and
 * generateFileName builds the file name from the result's run date. setInput must therefore run
 * before either of the other methods.
 */
package com.lanronia.change.config.export.comparison;

import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.export.impl.CSVExporter;
import com.lanronia.change.export.impl.CSVRow;
import com.lanronia.change.report.preferences.util.PreferencesUtil;

import java.text.SimpleDateFormat;

import org.eclipse.core.runtime.Assert;

/**
 * Exporter to produce a CSV implementation from a comparison result.
 */
public class ComparisonCSVExporter extends CSVExporter {
	
	private ComparisonResult result = null;
	/**
	 * Copied from the preference on each setInput call, so a change to the preference takes effect
	 * only at the next setInput.
	 */
	private boolean includeMatchingOption;
	
	/**
	 * @see com.lanronia.change.export.IFileExporter#getRowIterator()
	 */
	@Override
	protected Iterable<CSVRow> getRowIterator() {
		return new ResultIterator(result, includeMatchingOption);
	}

	/**
	 * @see com.lanronia.change.export.IFileExporter#generateFileName()
	 */
	@Override
	protected String generateFileName() {
		// Fourteen digits, from the year down to the second, so two exports of the same run
		// produce the same name.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		return Messages.bind(Messages.ComparisonCSVExporter_FileName,
				new Object[] {formatter.format(result.getRunDate())});
	}


	/**
	 * @see com.lanronia.change.export.IFileExporter#setInput(java.lang.Object)
	 */
	public void setInput(Object input)
	{
		includeMatchingOption = PreferencesUtil.getIncludeOption("include.matching.configuration.parameters");
		// Runs after the preference is read, so input of the wrong type still updates the flag
		// before the assertion fails.
		Assert.isTrue(input instanceof ComparisonResult);
		result = (ComparisonResult) input; 
	}
	
}
