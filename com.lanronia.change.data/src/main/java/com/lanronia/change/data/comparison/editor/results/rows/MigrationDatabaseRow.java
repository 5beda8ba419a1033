/*
 * Row for a migration run, using the five-column migration layout.
 */
package com.lanronia.change.data.comparison.editor.results.rows;

import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult.ResolveState;
import com.lanronia.change.data.result.specification.api.IAtomContainerResult;

public class MigrationDatabaseRow extends BaseDatabaseRow 
{
	public MigrationDatabaseRow(IAtomContainerResult<?> result, ResolveState state)
	{
		super(result, state);
	}

	@Override
	public IDatabaseRowDescriptor getRowDescriptor() 
	{
		return new MigrationRowDescriptor();
	}

	// always false for migrations
	@Override
	public Boolean getResult()
	{
		// The result column of a migration row always shows false, whatever its progress.
		return false;
	}
}
