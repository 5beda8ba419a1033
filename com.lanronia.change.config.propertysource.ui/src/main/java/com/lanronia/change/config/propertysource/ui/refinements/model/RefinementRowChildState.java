package com.lanronia.change.config.propertysource.ui.refinements.model;

/** The state of the children of a refinement table row.
 */
public enum RefinementRowChildState {
	/** The children of this row have been loaded, but not refreshed. */
	LOADED,
	
	/** The children of this row are being refreshed. */
	LOADING,
	
	/** The children of this row have NOT been loaded. */
	NOT_LOADED,
	
	/** The children of this row failed to be loaded for a generic reason. */
	LOAD_FAILED
}
