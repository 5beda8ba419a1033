package com.lanronia.change.schema.archive.editor.action;

import com.lanronia.change.common.editor.ChangeEditorActionProvider;
import com.lanronia.change.common.editor.action.ChangeScriptAction;
import com.lanronia.change.common.editor.action.EditorScheduleJobAction;

/**
 * The schema archive action provider is responsible for creating the actions
 * used. It is also the class which registers the actions with the UI
 * framework.
 */
public class SchemaArchiveActionProvider extends ChangeEditorActionProvider {

    /**
     * Creates a new schema archive action provider.
     */
    public SchemaArchiveActionProvider() {
        // Actions are created and registered once, when the provider is constructed.
        makeActions();
    }

    /**
     * Registers the actions with the workbench.
     */
    private void makeActions() {
        // The generic compare action id is what runs the schema archive in this editor.
        addAction("com.lanronia.change.editor.action.compare", new SchemaArchiveAction()); //$NON-NLS-1$
        addAction("com.lanronia.change.editor.action.cancel", new CancelAction()); //$NON-NLS-1$
        addAction("com.lanronia.change.editor.action.export", new ChangeScriptAction()); //$NON-NLS-1$
        addAction("com.lanronia.change.editor.action.schedule", new EditorScheduleJobAction()); //$NON-NLS-1$
    }

}
