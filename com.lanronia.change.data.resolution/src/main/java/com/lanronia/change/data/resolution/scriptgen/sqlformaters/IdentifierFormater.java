/*
 * Renders the row identifier (key) columns of a statement in two forms: a leading comment line
 * naming key columns that cannot be scripted, and the AND-joined conditions used in WHERE clauses.
 * An optional progress monitor lets formatIdentifiers stop early when the work is cancelled.
 */
package com.lanronia.change.data.resolution.scriptgen.sqlformaters;

import com.lanronia.change.common.resolution.scriptgen.ScriptPlatform;
import com.lanronia.change.data.core.basetypes.SQLServerCoreTypes;
import com.lanronia.change.data.core.util.DB2Util;
import com.lanronia.change.data.resolution.ColumnValue;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates.DB2ValueTemplate;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates.IValueTemplate;
import com.lanronia.change.data.resolution.statement.AbstractStatement;

import org.eclipse.core.runtime.IProgressMonitor;

public class IdentifierFormater
{
	private IProgressMonitor monitor = null;

	public IdentifierFormater(IProgressMonitor monitor)
	{
		this.monitor = monitor;
	}

	public String handleUnsupportedCKDataTypes(AbstractStatement stmt, ScriptPlatform scriptPlatform)
	{
		int count = 0;
		StringBuilder statement = new StringBuilder();
		// Returns an empty string when every key column is scriptable. Otherwise it returns one
		// comment line listing the unscriptable key columns, separated by comma and space.
		if (!stmt.isScriptableCKColumns())
		{
			statement.append("--"); //$NON-NLS-1$
			statement.append(Messages.IdentifierFormater_0);

			count = 0;
			for (ColumnValue cv : stmt.getRowIdentifierValues())
			{
				if (!cv.isScriptable())
				{
					statement.append(scriptPlatform.quoteValue(cv.getColumnName()));
					count++;
					if (count < stmt.getUnsupportedRowIdentifierValuesCount())
					{
						statement.append(", "); //$NON-NLS-1$
					}

				}
			}
			statement.append("\n"); //$NON-NLS-1$
		}
		return statement.toString();
	}

	public String formatIdentifiers(AbstractStatement stmt, IValueTemplate valueTemplate, ScriptPlatform scriptPlatform)
	{

		StringBuilder identifiers = new StringBuilder();

		int count = 0;
		for (ColumnValue cv : stmt.getRowIdentifierValues())
		{
			// The monitor is checked once per column, and a cancel returns null instead of a
			// partial clause.
			if (isCancelled())
			{
				return null;
			}
			if (cv.isScriptable())
			{
				count++;
				String identifier = scriptPlatform.quoteValue(cv.getColumnName());

				// Non-null user-defined values are wrapped in a DB2 cast only with the DB2
				// template. SQL Server object-type columns get .ToString() appended on the column
				// side.
				if (!cv.isNull() && cv.getDataType().isUserDefined()
						&& valueTemplate instanceof DB2ValueTemplate)
				{
					identifier = DB2Util.getCastStatement(identifier, cv.getDataType());
				}
				if (SQLServerCoreTypes.isObjectType(cv.getDataType()))
				{
					identifier += ".ToString()"; //$NON-NLS-1$
				}
				identifiers.append(identifier);
				if (cv.isNull())
				{
					identifiers.append(" IS ");
				}
				else
				{
					identifiers.append(" = ");
				}
				identifiers.append(valueTemplate.formatValue(cv, stmt.isScriptableCKColumns()));

				// The separator count uses the supported (scriptable) identifier total, so keys A
				// and B, both scriptable, give A = x AND B = y.
				if (count < stmt.getSupportedRowIdentifierValuesCount())
				{
					identifiers.append(" AND ");
				}
			}
		}

		return identifiers.toString();
	}

	private boolean isCancelled()
	{
		// A null monitor means the work is never treated as cancelled.
		if (monitor != null)
		{
			return monitor.isCanceled();
		}
		return false;
	}
}
