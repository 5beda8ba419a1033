/*
 * Builds an INSERT statement whose column list and VALUES list are filled in step: first from the
 * row identifier values, then from the other column values. Columns that are unscriptable or
 * computed are skipped. Comment lines naming the skipped columns come first, then the statement.
 * The statement is turned into a comment when no column remains, and the platform decides whether
 * it ends in a semicolon or a go line.
 */
package com.lanronia.change.data.resolution.scriptgen.sqlformaters;

import com.lanronia.change.common.resolution.scriptgen.ScriptPlatform;
import com.lanronia.change.data.resolution.ColumnValue;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates.IValueTemplate;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates.SqlServerValueTemplate;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates.SybaseValueTemplate;
import com.lanronia.change.data.resolution.statement.AbstractStatement;
import com.lanronia.change.data.resolution.statement.InsertStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InsertStatementFormater extends AbstractStatementFormater
{

	@Override
	public String formatStatement(AbstractStatement stmt, IdentifierFormater idFormater, IValueTemplate valueTemplate, boolean autoResolve, ScriptPlatform scriptPlatform)
	{
		InsertStatement iStmt = (InsertStatement) stmt;
		StringBuilder statement = new StringBuilder();
		// The comment lines are kept in their own builder so that the -- prefix added when no
		// columns remain lands on the statement, after them.
		StringBuilder comment = new StringBuilder();

		comment.append(handleUnscriptableDataTypes(iStmt, scriptPlatform));

		statement.append("INSERT INTO "); //$NON-NLS-1$
		statement.append(getTableIdentifier(stmt, scriptPlatform));
		statement.append(" ( "); //$NON-NLS-1$

		// Column names go into statement and formatted values into valuePortion in the same step,
		// so position n in the column list matches position n in VALUES.
		StringBuilder valuePortion = new StringBuilder();
		int count = 0;

		for (ColumnValue cv : stmt.getRowIdentifierValues())
		{
			if (cv.isScriptable()
					&& !cv.getDataType().isComputed())
			{
				// Both loops share count, so the separator carries on from the key columns into
				// the remaining columns without a doubled or leading comma.
				if (count > 0)
				{
					statement.append(", "); //$NON-NLS-1$
					valuePortion.append(", "); //$NON-NLS-1$
				}
				statement.append(scriptPlatform.quoteValue(cv.getColumnName()));
				valuePortion.append(valueTemplate.formatValue(cv, iStmt.isScriptableCKColumns()));
				count++;
			}
		}

		for (ColumnValue cv : iStmt.getColumnValues())
		{
			if (cv.isScriptable()
					&& !cv.getDataType().isComputed())
			{
				if (count > 0)
				{
					statement.append(", "); //$NON-NLS-1$
					valuePortion.append(", "); //$NON-NLS-1$
				}
				statement.append(scriptPlatform.quoteValue(cv.getColumnName()));
				valuePortion.append(valueTemplate.formatValue(cv, iStmt.isScriptableCKColumns()));
				count++;
			}
		}

		statement.append(" ) "); //$NON-NLS-1$
		statement.append("VALUES( "); //$NON-NLS-1$
		statement.append(valuePortion.toString());
		statement.append(" ) "); //$NON-NLS-1$

		if (!autoResolve)
		{
			if (valueTemplate instanceof SybaseValueTemplate
					|| valueTemplate instanceof SqlServerValueTemplate)
			{
				if (valueTemplate instanceof SqlServerValueTemplate)
				{
					statement.append("\n");
					statement.append("go"); //$NON-NLS-1$
				}
			}
			else
			{
				statement.append(";"); //$NON-NLS-1$
			}
			statement.append("\n"); //$NON-NLS-1$
		}

		// No column passed the filters, so the statement is commented out rather than written as
		// INSERT INTO t (  ) VALUES(  ).
		if (count == 0)
		{
			statement.insert(0, "--");
		}

		return comment.append(statement.toString()).toString();
	}

	private String handleUnscriptableDataTypes(InsertStatement iStmt, ScriptPlatform scriptPlatform)
	{
		StringBuilder statement = new StringBuilder();

		List<ColumnValue> cvs = new ArrayList<ColumnValue>();
		cvs.addAll(Arrays.asList(iStmt.getRowIdentifierValues()));
		cvs.addAll(Arrays.asList(iStmt.getColumnValues()));

		// This totals the unsupported values across both arrays, matching the combined list built
		// above, and drives the comma placement in handleUnsupportedDataTypes.
		int unsuportedValuesCount = iStmt.getUnsupportedColumnValuesCount()
				+ iStmt.getUnsupportedRowIdentifierValuesCount();

		handleUnsupportedDataTypes(scriptPlatform, statement, cvs, unsuportedValuesCount);

		handleComputedColumns(scriptPlatform, statement, cvs);

		return statement.toString();
	}

}
