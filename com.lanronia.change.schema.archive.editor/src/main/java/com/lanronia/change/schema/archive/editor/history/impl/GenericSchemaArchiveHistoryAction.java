package com.lanronia.change.schema.archive.editor.history.impl;

import com.lanronia.change.common.editor.page.history.GenericHistoryAction;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Base for archive history actions that stay enabled only when the parent enables them and the
 * selection is one version whose detail has a file.
 */
public abstract class GenericSchemaArchiveHistoryAction extends GenericHistoryAction {

	public GenericSchemaArchiveHistoryAction(String actionName) {
		super(actionName);
	}

	@Override
	public void selectionChanged(final SelectionChangedEvent event) {
		super.selectionChanged(event);
		if (!this.isEnabled()) {
			return;
		}
		final IStructuredSelection selection = (IStructuredSelection) event.getSelection();
		boolean isVersionValid;
		try {
			SchemaArchiveVersion version = (SchemaArchiveVersion) selection.getFirstElement();
			isVersionValid = ChangeEMFUtil.objectHasFile(version.getChangeJobResultDetail());
		} catch (Exception e) {
			isVersionValid = false;
		}
		this.setEnabled(isVersionValid);
	}
}
