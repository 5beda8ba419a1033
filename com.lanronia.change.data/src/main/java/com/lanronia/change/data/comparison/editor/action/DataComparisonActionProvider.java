/*
 * Builds the data editor's action set when it is constructed, binding each action id to its own
 * instance. The compare and cancel actions are specific to data comparison, while the export and
 * schedule actions are the shared editor ones.
 */
package com.lanronia.change.data.comparison.editor.action;

import com.lanronia.change.common.editor.ChangeEditorActionProvider;
import com.lanronia.change.common.editor.action.ChangeScriptAction;
import com.lanronia.change.common.editor.action.EditorScheduleJobAction;

/**
 * Provides actions for the data editor.
 *
 *
 */
public class DataComparisonActionProvider extends ChangeEditorActionProvider {

	public DataComparisonActionProvider() {
		makeActions();
	}

	private void makeActions() {
		// A new DataComparisonAction is created for each provider, so its guard against concurrent
		// runs applies per provider.
		addAction("com.lanronia.change.editor.action.compare", new DataComparisonAction());
		addAction("com.lanronia.change.editor.action.cancel", new CancelDataComparisonAction());
		
		addAction("com.lanronia.change.editor.action.export", new ChangeScriptAction());
		addAction("com.lanronia.change.editor.action.schedule", new EditorScheduleJobAction());
	}
}
