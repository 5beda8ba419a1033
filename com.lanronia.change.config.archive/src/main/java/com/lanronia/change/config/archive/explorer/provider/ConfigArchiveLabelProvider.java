/*
 * Gives each explorer node its name as its text, and an icon chosen by node type from the image
 * registry.
 */
package com.lanronia.change.config.archive.explorer.provider;

import com.lanronia.change.config.archive.ConfigArchiveImageRegistry;
import com.lanronia.change.config.archive.explorer.model.population.nodes.IConfigArchiveExplorerNode;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for the config archive db explorer page
 *
 */

public class ConfigArchiveLabelProvider extends LabelProvider {

	/**
	 * Root, version and job nodes each map to their own registry key. Any other type, and any
	 * element that is not a node, gets a null image.
	 */
	public Image getImage(Object element) {
		Image img = null;

		if (element instanceof IConfigArchiveExplorerNode) {
			switch (((IConfigArchiveExplorerNode) element).getType()) {
			case ROOT_NODE:
				img = ConfigArchiveImageRegistry.getImage(
						ConfigArchiveImageRegistry.ICON_ROOT_NODE);
				break;
			case ARCHIVE_NODE:
				img = ConfigArchiveImageRegistry.getImage(
						ConfigArchiveImageRegistry.ICON_ARCHIVE_NODE);
				break;
			case JOB_NODE:
				img = ConfigArchiveImageRegistry.getImage(
						ConfigArchiveImageRegistry.ICON_ARCHIVE_JOB_NODE);
				break;
			default:
				break;
			}
		}
		return img;
	}

	/**
	 * Elements that are not explorer nodes get null text instead of the base class's default text.
	 */
	public String getText(Object element) {
		if (element instanceof IConfigArchiveExplorerNode) {
			return ((IConfigArchiveExplorerNode) element).getName();
		}
		return null;
	}

}
