/*
 * Combo cell editor over IAtom items that labels each as owner name, a dot and the atom name, with
 * modifiedPrefix in front when the atom is mapped.
 */
package com.lanronia.change.data.comparison.editor.mapping.editors;

import com.lanronia.change.data.mapping.specification.api.IAtom;

public class AtomCellEditorCombo extends ChangeCellEditorCombo<IAtom> {

	@Override
	protected String getName(IAtom item) {
		String name = new StringBuilder(String.valueOf(item.getOwnerSlice().getOwnerName())).append(".").append(item.getName()).toString(); //$NON-NLS-1$
		return item.isMapped() ? new StringBuilder(modifiedPrefix).append(name).toString() : name;
	}

}
