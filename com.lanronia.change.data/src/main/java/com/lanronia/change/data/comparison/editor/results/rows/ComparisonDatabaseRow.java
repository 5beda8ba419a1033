/*
 * Row for a comparison run. It adds a compare-index column to the shared database row columns and
 * reads the resolve state fresh from the comparison result.
 */
package com.lanronia.change.data.comparison.editor.results.rows;

import com.lanronia.change.data.comparison.editor.results.Messages;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult.ResolveState;
import com.lanronia.change.data.result.specification.api.IAtomContainerResult;

import java.text.MessageFormat;

public class ComparisonDatabaseRow extends BaseDatabaseRow
{
	public static final String HEADER_INDEX = Messages.DatabaseRow_CompareIndex;
	
	public ComparisonDatabaseRow(IAtomContainerResult<?> result, ResolveState state)
	{
		super(result, state);
	}
		
	@Override
	public Object getColumnValue(int index)
	{
		// The cast holds because getRowDescriptor below always returns a ComparisonRowDescriptor.
		if (index == ((ComparisonRowDescriptor) descriptor).getColumnCompareIndex()) 
		{
			return getCompareIndex();
		} 
		
		return super.getColumnValue(index);
	}

	public String getCompareIndex()
	{
		// Empty unless progress is exactly 100, so unfinished rows and erroneous rows (progress
		// -2) show nothing.
		if (result != null && getProgress() == 100) 
		{
			// The index is only shown when the database has table results
			if (hasTables()) 
			{
				MessageFormat format = new MessageFormat(Messages.DatabaseRow_Match);
				return format.format(new Object[] { result.getCompareIndex() });
			} 
			else 
			{
				return ""; //$NON-NLS-1$
			}
		}

		return ""; //$NON-NLS-1$
	}

	@Override
	public IDatabaseRowDescriptor getRowDescriptor() 
	{
		return new ComparisonRowDescriptor();
	}

	@Override
	public String getResolution()
	{
		// Refreshes the state from the result on each call, so the column reflects resolutions
		// made after the row was built. The result must be a comparison result for this cast.
		state = ((IAtomContainerComparisonResult) result).getResolveState();
		
		return super.getResolution();
	}
}
