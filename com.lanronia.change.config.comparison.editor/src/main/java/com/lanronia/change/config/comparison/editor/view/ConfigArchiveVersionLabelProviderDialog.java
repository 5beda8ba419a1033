/*
 * Supplies the name and icon for each archive version in the selector dialog. getImage runs the
 * consistency check on the node's model object: the warning icon is shown when any status comes
 * back, and the normal archive icon otherwise. Values that are not archive version nodes get
 * neither image nor text.
 */
package com.lanronia.change.config.comparison.editor.view;

import com.lanronia.change.common.editor.viewercontribution.internal.ArchiveVersionNode;
import com.lanronia.change.config.archive.ConfigArchiveImageRegistry;
import com.lanronia.change.config.emf.jobs.model.comparison.util.ConfigConsistencyUtil;

import java.util.List;

import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Used to provide labels and images for the archive version selector dialog.
 */
public class ConfigArchiveVersionLabelProviderDialog extends LabelProvider {

	/**
	 * One checker is created per label provider and reused on every getImage call.
	 */
	private ConfigConsistencyUtil itemValidator = new ConfigConsistencyUtil();
	
	@Override
	public Image getImage(Object objectValue) {
		Image img = null;
		if (objectValue instanceof ArchiveVersionNode) {
			ArchiveVersionNode node = (ArchiveVersionNode) objectValue;
			List<Status> errors = itemValidator.validateConsistency(node.getModelObject());
			// A null result is treated like an empty list, meaning the version is consistent.
			if (errors == null || errors.isEmpty()) {
				img = ConfigArchiveImageRegistry.getImage(ConfigArchiveImageRegistry.ICON_ARCHIVE_NODE);
			} else {
				img = ConfigArchiveImageRegistry.getImage(ConfigArchiveImageRegistry.ICON_WARNING);
			}
		}
		return img;
	}

	@Override
	public String getText(Object objectValue) {
		if (objectValue instanceof ArchiveVersionNode) {
			return ((ArchiveVersionNode)objectValue).getName();
		}
		return null;
	}
	
	
}
