/*
 * Labels selection lists in a viewer. Every element gets the same selection list icon, and a
 * SelectionList shows its name, while any other element falls back to the base LabelProvider text.
 */
package com.lanronia.change.masker.ui.dialogs;

import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Shows a selection list by its name.
 */
public class SelectionListLabelProvider extends LabelProvider {

	@Override
	public Image getImage(Object element) {
		return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_SELECTIONLIST_ITEM);
	}

	@Override
	public String getText(Object element) {
		if (element instanceof SelectionList) {
			return ((SelectionList) element).getName();
		}
		return super.getText(element);
	}
}
