package com.lanronia.change.common.startdialog;

import com.lanronia.change.common.editor.action.AbstractOpenChangeJobAction;

import org.eclipse.swt.graphics.Image;

/**
 * This interface is used as a extension point for the welcome tools
 * "Create a New Job" card.
 */
public interface EWelcomeJobType {

	/**
	 * Provides the job type name
	 * 
	 * @return the name of this job type
	 */
	public String getName();

	/**
	 * The image displayed when hovering over a job type in the "create new job"
	 * card.
	 * 
	 * @return an image for the job type.
	 */
	public Image getImage();

	/**
	 * Returns an action that will perform the act of creating a new job of this
	 * type.
	 * 
	 * @return an action for creating this job type.
	 */
	public AbstractOpenChangeJobAction getOpenAction();
}
