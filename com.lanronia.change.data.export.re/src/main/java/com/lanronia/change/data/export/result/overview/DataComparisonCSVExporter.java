/*
 * CSV exporter for data comparison results that rejects any other input in setInput. It builds its
 * rows with a DataResultIterator, passing it the two include options.
 */
package com.lanronia.change.data.export.result.overview;

import com.lanronia.change.data.result.specification.api.IDataComparisonResult;
import com.lanronia.change.export.impl.CSVRow;
import com.lanronia.change.report.preferences.util.PreferencesUtil;

import org.eclipse.core.runtime.Assert;

public class DataComparisonCSVExporter extends DataCSVExporter<IDataComparisonResult>
{

    protected Iterable<CSVRow> getRowIterator()
    {
        // Both options are read on every call, so each row iterator reflects the preferences at
        // the time it is created.
        boolean includeMatchingDatabaseLevel = PreferencesUtil.getIncludeOption( "include.matching.data.fields.database.level" ); //$NON-NLS-1$

        boolean includeMatchingTableLevel = PreferencesUtil.getIncludeOption( "include.matching.data.fields.table.level" ); //$NON-NLS-1$

        return new DataResultIterator(result, includeMatchingDatabaseLevel, includeMatchingTableLevel);
    }

    @Override
	public void setInput(Object input)
	{
		// The check runs before the cast in the parent, so wrong input fails here with an
		// assertion error.
		Assert.isTrue(input instanceof IDataComparisonResult);
		super.setInput(input);
	}
    
    
}
