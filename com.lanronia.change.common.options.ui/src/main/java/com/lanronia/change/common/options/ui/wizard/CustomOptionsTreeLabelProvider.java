/*
 * Labels tree rows using the name and image of an IImportableCustomOption, and gives a null text
 * and image for any other element.
 */
package com.lanronia.change.common.options.ui.wizard;

import com.lanronia.change.common.options.ui.importer.model.IImportableCustomOption;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

class CustomOptionsTreeLabelProvider extends LabelProvider {

	public Image getImage(Object element) {
		if (element instanceof IImportableCustomOption) {
			IImportableCustomOption customOption = (IImportableCustomOption) element;
			return customOption.getImage();
		}
		// Elements that are not IImportableCustomOption, such as containers that do not implement
		// it, get no image.
		return null;
	}

	public String getText(Object element) {
		if (element instanceof IImportableCustomOption) {
			IImportableCustomOption customOption = (IImportableCustomOption) element;
			return customOption.getName();
		}
		// The same type check decides the text, so such elements also get a null label.
		return null;
	}
}
