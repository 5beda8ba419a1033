package com.lanronia.change.common.editor.page.item;

import com.lanronia.change.common.editor.IChangeEditorContentDescriptor;
import com.lanronia.change.common.jobs.model.ChangeJob;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Interface for contributing to source and target item viewers within a change activity editor.
 *
 */
public interface IEditorItemViewerContribution {

	/**
	 * Creates the UI for the item viewer.
	 *
	 * @param parent	composite to be used as the parent of the content created for the viewer
	 * @param toolkit	toolkit used to create form widgets
	 */
	void createFormContent(Composite parent, FormToolkit toolkit);

	/**
	 * Passes change activity data to the viewer.
	 * @param itemType indicates the item type expected by this viewer
	 * @param job		the change activity
	 * @param contentDescriptor
	 */
	void setChangeJobData(EnumItemType itemType, ChangeJob job, IChangeEditorContentDescriptor contentDescriptor);

	/**
	 * Disposes viewer.
	 */
	void dispose();
}
