/*
 * Registers the comparison editor's toolbar actions under fixed ids as soon as the provider is
 * constructed.
 */
package com.lanronia.change.config.comparison.editor.action;

import com.lanronia.change.common.editor.ChangeEditorActionProvider;
import com.lanronia.change.common.editor.action.ChangeScriptAction;
import com.lanronia.change.common.editor.action.EditorScheduleJobAction;

/**
 * The class provides the action for the comparison toolbar items;
 * 
 * 
 */
public class ConfigComparisonActionProvider extends
		ChangeEditorActionProvider {

	public ConfigComparisonActionProvider() {
		// Create the actions
		makeActions();
	}

	private void makeActions() {
		// The cancel action finds this instance through the same id, so the two strings must stay
		// equal.
		addAction("com.lanronia.change.editor.action.compare",
				new ConfigComparisonAction());
		addAction("com.lanronia.change.editor.action.cancel",
				new CancelConfigComparisonAction());
		addAction("com.lanronia.change.editor.action.export", new ChangeScriptAction());
		addAction("com.lanronia.change.editor.action.schedule", new EditorScheduleJobAction());
	}

}
