/*
 * Exports the rows of one compared table as CSV by handing a ResultDetailIterator to the base CSV
 * writer. setInput must be called first, because every other method reads resultDetails. Both
 * output methods set the container model's lock for the whole export and clear it in a finally
 * block, so a failed write still releases it.
 */
package com.lanronia.change.data.export.result.detail;

import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;
import com.lanronia.change.export.impl.CSVExporter;
import com.lanronia.change.export.impl.CSVRow;
import com.lanronia.change.report.preferences.util.PreferencesUtil;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;

import org.eclipse.core.runtime.Assert;

/**
 * CSV Exporter for Data Comparisons.
 * 
 */
public class DataResultDetailCSVExporter extends CSVExporter
{
	private DataDetailResults resultDetails = null;
	
	protected Iterable<CSVRow> getRowIterator()
	{
		// The preference is read on every call rather than stored by setInput, so a change to it
		// takes effect on the next export.
		boolean includeMatchingOption = PreferencesUtil
		.getIncludeOption("include.matching.data.fields.database.level");

		return new ResultDetailIterator(resultDetails, includeMatchingOption);
	}

	protected String generateFileName()
	{
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		// The pattern receives the job id first, then the comparison time as a fourteen-digit
		// stamp, then the table.
		return MessageFormat.format(Messages.DataResultDetailCSVExporter_FileName, resultDetails.getContainerModel().getParent().getJobId(), formatter
		        .format(resultDetails.getContainerModel().getParent().getComparisonTime()), resultDetails.getTableName());
	}

	public void setInput(Object input)
	{
        Assert.isTrue(input instanceof DataDetailResults);		
        // Kept for the file name and row iteration; input of any other type fails the assertion
        // before this cast.
        resultDetails = (DataDetailResults)input;
	}
	
	@Override
	public File outputToFile(String path, boolean generateName) throws IOException {
		//Lock the container model while exporting
		IAtomContainerComparisonResult containerModel = resultDetails.getContainerModel();
		containerModel.setLocked(true);
		try {
			return super.outputToFile(path, generateName);
		} finally {
			containerModel.setLocked(false);
		}
	}
	@Override
	public String outputToString() {
		//Lock the container model while exporting
		IAtomContainerComparisonResult containerModel = resultDetails.getContainerModel();
		containerModel.setLocked(true);
		try {
			return super.outputToString();
		} finally {
			containerModel.setLocked(false);
		}		
	}
}
