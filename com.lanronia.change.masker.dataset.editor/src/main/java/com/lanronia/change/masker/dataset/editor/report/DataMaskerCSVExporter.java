/*
 * Exports a DataMaskerResult as CSV rows taken from DataMaskerResultIterator, in a file named from
 * the job name and start time. setInput must come first, because both methods read the stored
 * result.
 */
package com.lanronia.change.masker.dataset.editor.report;

import com.lanronia.change.export.impl.CSVExporter;
import com.lanronia.change.export.impl.CSVRow;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;

import org.eclipse.core.runtime.Assert;

public class DataMaskerCSVExporter extends CSVExporter {
	private DataMaskerResult result = null;
	
	@Override
	protected Iterable<CSVRow> getRowIterator() {
		return new DataMaskerResultIterator(this.result);
	}
	
	@Override
	protected String generateFileName() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		return MessageFormat.format(Messages.DataMaskerCSVExporter_FileName, result.getJobName(), formatter.format(result.getStartTime()));
	}

	@Override
	public void setInput(Object input) {
		Assert.isTrue(input instanceof DataMaskerResult);
		this.result = (DataMaskerResult) input;
		
	}

}
