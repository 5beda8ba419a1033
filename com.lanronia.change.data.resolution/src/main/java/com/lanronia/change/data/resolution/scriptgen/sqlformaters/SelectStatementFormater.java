/*
 * Builds a SELECT of the statement's column list from the table, filtered by the identifier
 * conditions from IdentifierFormater. Unlike the other formatters it writes no comment lines. When
 * autoResolve is false it always ends with a semicolon, whatever the platform.
 */
package com.lanronia.change.data.resolution.scriptgen.sqlformaters;

import com.lanronia.change.common.resolution.scriptgen.ScriptPlatform;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates.IValueTemplate;
import com.lanronia.change.data.resolution.statement.AbstractStatement;
import com.lanronia.change.data.resolution.statement.SelectStatement;

public class SelectStatementFormater extends AbstractStatementFormater
{

	@Override
	public String formatStatement(AbstractStatement stmt, IdentifierFormater idFormater,
			IValueTemplate valueTemplate, boolean autoResolve,
			ScriptPlatform scriptPlatform)
	{
		int count = 0;
		StringBuilder statement = new StringBuilder();

		SelectStatement sStmt = (SelectStatement) stmt;

		statement.append("SELECT "); //$NON-NLS-1$
		for (String cName : sStmt.getColumnList())
		{
			statement.append(scriptPlatform.quoteValue(cName));

			count++;
			// Comparing against getColumnCount leaves no comma after the last name, so two columns
			// give A, B.
			if (count < sStmt.getColumnCount())
			{
				statement.append(", ");//$NON-NLS-1$
			}
		}
		statement.append(" FROM "); //$NON-NLS-1$
		statement.append(getTableIdentifier(stmt, scriptPlatform));
		statement.append(" WHERE "); //$NON-NLS-1$
		statement.append(idFormater.formatIdentifiers(stmt, valueTemplate, scriptPlatform));

		if (!autoResolve)
		{
			statement.append(";"); //$NON-NLS-1$
			statement.append("\n"); //$NON-NLS-1$
		}
		return statement.toString();
	}

}
