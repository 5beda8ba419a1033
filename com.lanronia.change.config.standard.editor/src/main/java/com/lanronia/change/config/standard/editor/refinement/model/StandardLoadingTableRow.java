/*
 * Placeholder row shown under a parent while its children load; it answers the NAME column with
 * its own name and hands every other column to the base loading row.
 */
package com.lanronia.change.config.standard.editor.refinement.model;

import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementPropertyType;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTableRow;
import com.lanronia.change.config.propertysource.ui.refinements.model.LoadingRefinementTableRow;

public class StandardLoadingTableRow extends LoadingRefinementTableRow {

	/**
	 * Creates a new <code>StandardLoadingTableRow</code>.
	 * 
	 * @param parent The parent of this row.
	 */
	public StandardLoadingTableRow(IRefinementTableRow parent) {
		super(parent);
	}

	@Override
	public String getValue(IRefinementPropertyType type) {
		// The identity check works because enum constants are singletons.
		if (type == StandardRefinementPropertyType.NAME) {
			return getName();
		}
		return super.getValue(type);
	}
	
}
