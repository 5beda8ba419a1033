/* Stand-in for the maker's platform library (com.lanronia.talon): the configuration of viewers of
 * SQL text in a dialect. The SQL coloring and assistance are the maker's; this stand-in shows the
 * text plain. */
package com.lanronia.talon.ui.sql;

import com.idera.sql.model.infrastructure.EnumParserVersion;

import org.eclipse.jface.text.source.SourceViewerConfiguration;

public class SQLSourceViewerConfiguration extends SourceViewerConfiguration {

	/** @param parserVersion the SQL dialect of the text; this stand-in reads every dialect alike */
	public void setParserVersion(EnumParserVersion parserVersion) {
	}
}
