/*
 * Describes archive jobs to the welcome dialog. It gives the image from the shared registry, a
 * localized name and an action that opens a new archive job.
 */
package com.lanronia.change.config.archive.editor.welcome;

import com.lanronia.change.common.editor.action.AbstractOpenChangeJobAction;
import com.lanronia.change.common.startdialog.EWelcomeJobType;
import com.lanronia.change.common.startdialog.WelcomeDialogImageRegistry;
import com.lanronia.change.config.archive.editor.action.OpenNewArchiveJobAction;

import org.eclipse.swt.graphics.Image;

/**
 * {@link EWelcomeJobType} for Config Model Archives.
 *
 */
public class ConfigArchiveJobTypeDescriptor implements EWelcomeJobType {

	/* (non-Javadoc)
	 * @see com.lanronia.change.common.startdialog.EWelcomeJobType#getImage()
	 */
	public Image getImage() {
		return WelcomeDialogImageRegistry.IMG_CONFIG_ARCHIVE.getImage();
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.common.startdialog.EWelcomeJobType#getName()
	 */
	public String getName() {
		// The name text comes from this package's own Messages class, not the one in utils.
		return Messages.ConfigArchiveJobTypeDescriptor_EWelcomeJobType;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.common.startdialog.EWelcomeJobType#getOpenAction()
	 */
	public AbstractOpenChangeJobAction getOpenAction() {
		// Each call creates a new action object, so no two callers get the same instance.
		return new OpenNewArchiveJobAction();
	}

}
