/*
 * Combo cell editor over AssociableAtomContainer items whose labels come from
 * VisitorActions.getTaggedName, shown after the base class's none entry.
 */
package com.lanronia.change.data.comparison.editor.mapping.editors;

import com.lanronia.change.data.comparison.editor.mapping.VisitorActions;
import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;

public class MappingCellEditorCombo extends
		ChangeCellEditorCombo<AssociableAtomContainer> {


	@Override
	protected String getName(AssociableAtomContainer item) {
		return VisitorActions.getTaggedName(item);
	}

}
