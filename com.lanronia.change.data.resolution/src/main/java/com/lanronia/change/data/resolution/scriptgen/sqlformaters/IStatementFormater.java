/*
 * Contract for turning one change statement into script text, given an identifier formatter for
 * the WHERE clause, a value template, a platform and an autoResolve flag.
 */
package com.lanronia.change.data.resolution.scriptgen.sqlformaters;

import com.lanronia.change.common.resolution.scriptgen.ScriptPlatform;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates.IValueTemplate;
import com.lanronia.change.data.resolution.statement.AbstractStatement;

public interface IStatementFormater
{

	public String formatStatement(AbstractStatement stmt, IdentifierFormater doubleQuotedFormater,
			IValueTemplate valueTemplate, boolean autoResolve,
			ScriptPlatform scriptPlatform);

}
