/*
 * Labels configuration standards for the selection dialogs with the shared standard icon and the
 * standard's name; any other element gets null for both image and text.
 */
package com.lanronia.change.config.ui.dialogs;

import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.ui.ConfigImageRegistry;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * A label provider for the config standard dialogs.
 * 
 */
public class DefaultConfigStandardLabelProvider extends LabelProvider {

	public Image getImage(final Object element) {
		if (element instanceof ConfigurationStandard) {
			// May return null when the icon was not registered.
			return ConfigImageRegistry
					.getImage(ConfigImageRegistry.ICON_STANDARD);
		}
		return null;
	}

	public String getText(final Object element) {
		if (element instanceof ConfigurationStandard) {
			return ((ConfigurationStandard) element).getName();
		}
		return null;
	}

}
