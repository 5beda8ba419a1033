/*
 * Builds an UPDATE that sets each scriptable, non-computed column value and matches the row
 * through the identifier conditions. Comment lines come first: unscriptable key columns from
 * IdentifierFormater, then unscriptable and computed columns among the set values. When no column
 * can be set, the statement is commented out. The ending follows the same platform rules as INSERT
 * and DELETE.
 */
package com.lanronia.change.data.resolution.scriptgen.sqlformaters;

import com.lanronia.change.common.resolution.scriptgen.ScriptPlatform;
import com.lanronia.change.data.resolution.ColumnValue;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates.IValueTemplate;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates.SqlServerValueTemplate;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates.SybaseValueTemplate;
import com.lanronia.change.data.resolution.statement.AbstractStatement;
import com.lanronia.change.data.resolution.statement.UpdateStatement;

import java.util.Arrays;

public class UpdateStatementFormater extends AbstractStatementFormater
{

	@Override
	public String formatStatement(AbstractStatement stmt, IdentifierFormater idFormater, IValueTemplate valueTemplate, boolean autoResolve, ScriptPlatform scriptPlatform)
	{
		UpdateStatement uStmt = (UpdateStatement) stmt;
		StringBuilder statement = new StringBuilder();
		StringBuilder comment = new StringBuilder();

		comment.append(idFormater.handleUnsupportedCKDataTypes(stmt, scriptPlatform));
		comment.append(handleUnscriptableDataTypes(uStmt, scriptPlatform));

		statement.append("UPDATE "); //$NON-NLS-1$
		statement.append(getTableIdentifier(stmt, scriptPlatform));
		statement.append(" SET"); //$NON-NLS-1$

		// count tracks only the columns actually written, so skipped ones leave no stray commas;
		// with columns a and b, where b is computed, the result is SET a = x.
		int count = 0;
		for (ColumnValue cv : uStmt.getColumnValues())
		{
			if (cv.isScriptable()
					&& !cv.getDataType().isComputed())
			{
				if (count > 0)
				{
					statement.append(","); //$NON-NLS-1$
				}
				// Each assignment is preceded by a space, giving SET a = 1, b = 2.
				statement.append(" "); //$NON-NLS-1$
				statement.append(scriptPlatform.quoteValue(cv.getColumnName()));
				statement.append(" = "); //$NON-NLS-1$
				statement.append(valueTemplate.formatValue(cv, uStmt.isScriptableCKColumns()));
				count++;
			}
		}

		statement.append(" WHERE "); //$NON-NLS-1$
		statement.append(idFormater.formatIdentifiers(stmt, valueTemplate, scriptPlatform));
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
		// With no assignable columns the SET clause is empty, so the UPDATE line is prefixed with
		// --.
		if (count == 0)
		{
			statement.insert(0, "--"); //$NON-NLS-1$
		}
		return comment.append(statement.toString()).toString();
	}

	private String handleUnscriptableDataTypes(UpdateStatement uStmt, ScriptPlatform scriptPlatform)
	{

		StringBuilder statement = new StringBuilder();

		// Only the set column values are checked here; unscriptable key columns are already
		// reported by handleUnsupportedCKDataTypes.
		handleUnsupportedDataTypes(scriptPlatform, statement, Arrays.asList(uStmt.getColumnValues()), uStmt.getUnsupportedColumnValuesCount());

		handleComputedColumns(scriptPlatform, statement, Arrays.asList(uStmt.getColumnValues()));

		return statement.toString();
	}

}
