/*
 * Maps options-page controls to context help IDs. Several constants share one ID, so controls in
 * the same section (execution, mapping, comparison or resolution) open the same help topic.
 */
package com.lanronia.change.data.comparison.editor.options;

public enum OptionsContextHelpIds {
	COMPRESSION_COMPARISON("com.lanronia.change.data.editor.executionSection"),
	GENERATE_DDL("com.lanronia.change.data.editor.executionSection"),	
	MAPPING_CASE("com.lanronia.change.data.editor.mappingSection"),
	MAPPING_SPACE("com.lanronia.change.data.editor.mappingSection"),
	MAPPING_UNDERSCORE("com.lanronia.change.data.editor.mappingSection"),
	SHOW_VIEWS("com.lanronia.change.data.editor.mappingSection"),
	COMPARISON_CASE("com.lanronia.change.data.editor.comparisonSection"),
	COMPARISON_SPACE("com.lanronia.change.data.editor.comparisonSection"),
	COMPARISON_EMPTY_NULL("com.lanronia.change.data.editor.comparisonSection"),
	LONG_DATA_TYPE("com.lanronia.change.data.editor.comparisonSection"),
	FROM_SOURCE("com.lanronia.change.data.editor.comparisonSection"),
	FROM_TARGET("com.lanronia.change.data.editor.comparisonSection"),
	FOREIGN_KEYS("com.lanronia.change.data.editor.resolutionSection"),
	WRAP_STATEMENTS("com.lanronia.change.data.editor.resolutionSection"),
	IDENTITY("com.lanronia.change.data.editor.resolutionSection");

	/**
	 * Set once by the constructor and read through getContextHelpId, which is package-private, so
	 * only classes in this package can query it.
	 */
	private String ctxHelpId;

	private OptionsContextHelpIds(String id)
	{
		this.ctxHelpId = id;
	}

	String getContextHelpId()
	{
		return ctxHelpId;
	}
}
