/*
 * Produces the CSV overview of a data sync result by handing rows from DataSyncResultIterator to
 * the inherited DataCSVExporter.
 */
package com.lanronia.change.data.export.result.overview;

import com.lanronia.change.data.result.sync.IDataSyncResult;
import com.lanronia.change.export.impl.CSVRow;

import org.eclipse.core.runtime.Assert;

/**
 * Class to create a CSV representation of an IDataSyncResult
 */
public class DataSyncCSVExporter extends DataCSVExporter<IDataSyncResult> {

	protected Iterable<CSVRow> getRowIterator() {
		return new DataSyncResultIterator(result);
	}

	@Override
	public void setInput(Object input) {

		// Input that is not a sync result fails this check before the superclass stores it.
		Assert.isTrue(input instanceof IDataSyncResult);
		super.setInput(input);
	}

}
