/*
 * Registers this editor's actions under the shared action ids when the provider is built: the
 * dataset extract for compare, its cancel counterpart, and the common script export and schedule
 * actions.
 */
package com.lanronia.change.masker.dataset.editor.action;

import com.lanronia.change.common.editor.ChangeEditorActionProvider;
import com.lanronia.change.common.editor.action.ChangeScriptAction;
import com.lanronia.change.common.editor.action.EditorScheduleJobAction;

public class DataSetEditorActionProvider extends ChangeEditorActionProvider {

	public DataSetEditorActionProvider() {
		super();
		makeActions();
	}

	private void makeActions() {
		addAction("com.lanronia.change.editor.action.compare", new DataMaskingExtractAction());		

		// The cancel action finds the extract through the compare id, so these two registrations
		// must stay paired.
		addAction("com.lanronia.change.editor.action.cancel", new DataMaskingCancelExtractAction());
		
		addAction("com.lanronia.change.editor.action.export", new ChangeScriptAction());

		addAction("com.lanronia.change.editor.action.schedule", new EditorScheduleJobAction());

	}

}
