/*
 * Builds a DELETE statement whose WHERE clause matches the row by its identifier columns. It is
 * preceded by any comment line naming key columns that cannot be scripted.
 */
package com.lanronia.change.data.resolution.scriptgen.sqlformaters;

import com.lanronia.change.common.resolution.scriptgen.ScriptPlatform;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates.IValueTemplate;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates.SqlServerValueTemplate;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates.SybaseValueTemplate;
import com.lanronia.change.data.resolution.statement.AbstractStatement;

public class DeleteStatementFormater extends AbstractStatementFormater
{

	@Override
	public String formatStatement(AbstractStatement stmt, IdentifierFormater idFormater,
			IValueTemplate valueTemplate, boolean autoResolve,
			ScriptPlatform scriptPlatform)
	{
		StringBuilder statement = new StringBuilder();

		statement.append(idFormater.handleUnsupportedCKDataTypes(stmt, scriptPlatform));

		// When some key column cannot be scripted, the DELETE line is prefixed with -- so it is
		// written only as a comment.
		if (!stmt.isScriptableCKColumns())
			statement.append("--");

		statement.append("DELETE "); //$NON-NLS-1$
		statement.append(" FROM "); //$NON-NLS-1$
		statement.append(getTableIdentifier(stmt, scriptPlatform));
		statement.append(" WHERE "); //$NON-NLS-1$
		statement.append(idFormater.formatIdentifiers(stmt, valueTemplate, scriptPlatform));

		// Endings are added only when autoResolve is false. SQL Server templates end with a go
		// line, Sybase templates get only the newline, and any other template gets a semicolon.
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

		return statement.toString();
	}
}
