/*
 * Base for the pages of the data comparison editor, adding typed shortcuts to the editor manager,
 * its job and its mapping manager. Each helper casts what ChangeJobBasePage returns, so the page
 * must belong to an editor whose manager is a DataChangeEditorManager holding a DataComparisonJob.
 */
package com.lanronia.change.data.comparison.editor;

import com.lanronia.change.common.editor.page.ChangeJobBasePage;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.mapping.manager.IMappingManager;
import com.lanronia.change.data.mapping.specification.api.MappingSpecification;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.ui.forms.editor.FormEditor;

/**
 * Abstract base class for the data comparison editor
 * 
 */
public abstract class DataChangeJobBasePage extends ChangeJobBasePage {

	public DataChangeJobBasePage() {
		super();
	}

	public DataChangeJobBasePage(FormEditor editor, String id, String title) {
		super(editor, id, title);
	}

	public DataChangeJobBasePage(FormEditor editor, String id, String title, boolean addButtons) {
		super(editor, id, title, addButtons);
	}

	protected DataChangeEditorManager getDataEditorManager() {
		return (DataChangeEditorManager) getEditorManager();
	}

	protected DataComparisonJob getDataComparisonJob() {
		return (DataComparisonJob) getChangeJob();
	}

	/**
	 * Reads the mapping through the mapping manager's model. Before the editor manager has
	 * received its job, the mapping manager is null and this throws NullPointerException.
	 */
	protected MappingSpecification getMapping() {
		DataChangeEditorManager dataEditorManager = getDataEditorManager();
		return dataEditorManager.getMappingManager().getModel().getMapping();
	}

	protected IMappingManager getMappingManager() {
		DataChangeEditorManager dataEditorManager = getDataEditorManager();
		return dataEditorManager.getMappingManager();
	}

	@Override
	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);
	}

}
