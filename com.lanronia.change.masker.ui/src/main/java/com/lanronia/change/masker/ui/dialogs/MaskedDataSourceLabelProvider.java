/*
 * Labels published data sources in a viewer. Every element gets the same masked data source icon,
 * and a PublishedDataSource shows its name, while any other element falls back to the base
 * LabelProvider text.
 */
package com.lanronia.change.masker.ui.dialogs;

import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Shows a published (masked) data source by its name.
 */
public class MaskedDataSourceLabelProvider extends LabelProvider {

	@Override
	public Image getImage(Object element) {
		return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_MASKED_DATASOURCE_ITEM);
	}

	@Override
	public String getText(Object element) {
		if (element instanceof PublishedDataSource) {
			return ((PublishedDataSource) element).getName();
		}
		return super.getText(element);
	}
}
