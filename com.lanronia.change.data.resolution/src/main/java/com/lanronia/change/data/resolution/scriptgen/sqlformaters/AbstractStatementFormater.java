/*
 * Shared helpers for the statement formatters: one builds the table name, with dots between its
 * parts and each part optionally quoted. The others write the comment lines that list columns a
 * script cannot carry or that are computed. Subclasses put this output before or around their own
 * statement text.
 */
package com.lanronia.change.data.resolution.scriptgen.sqlformaters;

import com.lanronia.change.common.resolution.scriptgen.ScriptPlatform;
import com.lanronia.change.data.resolution.ColumnValue;
import com.lanronia.change.data.resolution.statement.AbstractStatement;

import java.util.List;

public abstract class AbstractStatementFormater implements IStatementFormater
{
	/**
	 * Returns a formatted table_identifier ready to insert into the statement.
	 */
	protected String getTableIdentifier(AbstractStatement stmt, ScriptPlatform scriptPlatform)
	{
		StringBuilder tableIdentifier = new StringBuilder();
		int count = 0;

		for (String tablePart : stmt.getTableIdentifier().getPathParts())
		{
			count++;

			boolean mayQuote = false;
			final int maxCatalogNameLength = scriptPlatform.getMaxCatalogNameLength();
			// A limit of 0 means unlimited. Otherwise a part is quoted only when its length plus
			// two quote characters fits: a limit of 30 quotes a 6-character part (8) but leaves a
			// 29-character part (31) bare.
			if (maxCatalogNameLength == 0 || maxCatalogNameLength >= tablePart.length() + 2)
			{
				//unlimited or if the maxsize can hold the quoted identifier at least
				mayQuote = true;
			}

			tableIdentifier.append(mayQuote ? scriptPlatform.quoteValue(tablePart) : tablePart);

			// The dot goes only between parts, so three parts give a.b.c with no trailing dot.
			if (count < stmt.getTableIdentifier().getPathPartsCount())
			{
				tableIdentifier.append(".");
			}
		}

		return tableIdentifier.toString();
	}

	protected void handleUnsupportedDataTypes(ScriptPlatform scriptPlatform, StringBuilder builder, List<ColumnValue> cvs, int unsuportedValuesCount)
	{
		int count = 0;
		for (ColumnValue cv : cvs)
		{
			if (!cv.isScriptable())
			{
				count++;
				builder.append(scriptPlatform.quoteValue(cv.getColumnName()));
				// unsuportedValuesCount must equal the number of non-scriptable entries in cvs for
				// the commas to come out right; 2 such columns give a,b.
				if (count < unsuportedValuesCount)
				{
					builder.append(","); //$NON-NLS-1$
				}
			}

		}
		if (count > 0)
		{
			// The label is inserted at index 0 first and the -- second, so the finished line reads
			// --, label, column names, then the appended newline.
			builder.insert(0, Messages.InsertStatementFormater_16);
			builder.insert(0, "--"); //$NON-NLS-1$
			builder.append("\n"); //$NON-NLS-1$
		}
	}

	protected void handleComputedColumns(ScriptPlatform scriptPlatform, StringBuilder builder, List<ColumnValue> cvs)
	{
		boolean computedAdded = false;
		for (ColumnValue cv : cvs)
		{
			// Only computed columns that are also scriptable are listed, and the marker and label
			// are written once, before the first of them.
			if (cv.getDataType().isComputed()
					&& cv.isScriptable())
			{
				if (!computedAdded)
				{
					builder.append("--"); //$NON-NLS-1$
					builder.append(Messages.AbstractStatementFormater_ComputedColumns);
				}
				if (computedAdded)
				{
					builder.append(",");
				}
				builder.append(scriptPlatform.quoteValue(cv.getColumnName()));
				computedAdded = true;
			}
		}
		if (computedAdded)
		{
			builder.append("\n");
		}
	}
}
