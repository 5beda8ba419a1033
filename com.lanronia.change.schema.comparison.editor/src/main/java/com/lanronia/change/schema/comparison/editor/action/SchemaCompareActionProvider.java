/*
 * Registers the schema comparison editor's actions under fixed ids when the provider is
 * constructed: compare, cancel, export, schedule and clone. The cancel action finds the compare
 * action again through the compare id, so that id must stay bound to SchemaCompareAction here.
 */
package com.lanronia.change.schema.comparison.editor.action;

import com.lanronia.change.common.editor.ChangeEditorActionProvider;
import com.lanronia.change.common.editor.action.ChangeScriptAction;
import com.lanronia.change.common.editor.action.EditorScheduleJobAction;

public class SchemaCompareActionProvider extends ChangeEditorActionProvider {

	public SchemaCompareActionProvider() {
		makeActions();
	}

	private void makeActions() {
		addAction("com.lanronia.change.editor.action.compare", new SchemaCompareAction()); //$NON-NLS-1$
		addAction("com.lanronia.change.editor.action.cancel", new SchemaCancelAction());
		addAction("com.lanronia.change.editor.action.export", new ChangeScriptAction()); //$NON-NLS-1$
		addAction("com.lanronia.change.editor.action.schedule", new EditorScheduleJobAction());
		addAction("com.lanronia.change.editor.action.clone", new SchemaCloneJobAction());
	}

}
