package com.lanronia.change.config.propertysource.ui.refinements.model;

/** The type of a given element.
 *
 */
public enum RefinementRowType {
	/** A source object. */
	SOURCE,
	
	/** A configuration property object. */
	PROPERTY,
	
	/** A loading row. */
	LOADING;
}
