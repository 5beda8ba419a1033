/*
 * Registers the archive editor's four actions under fixed ids: the archive run action under
 * compare, the cancel action, and the shared export and schedule actions. Registration happens
 * once, in the constructor.
 */
package com.lanronia.change.config.archive.editor.action;

import com.lanronia.change.common.editor.ChangeEditorActionProvider;
import com.lanronia.change.common.editor.action.ChangeScriptAction;
import com.lanronia.change.common.editor.action.EditorScheduleJobAction;

/**
 * Provides the actions of the configuration archive editor.
 */
public class ConfigArchiveActionProvider extends ChangeEditorActionProvider
{

    public ConfigArchiveActionProvider()
    {
        makeActions();
    }

    private void makeActions()
    {
        // CancelConfigArchiveAction looks up this compare id to reach ArchiveVersionAction, so the
        // two ids must stay in step.
        addAction("com.lanronia.change.editor.action.compare", new ArchiveVersionAction());
        addAction("com.lanronia.change.editor.action.cancel", new CancelConfigArchiveAction());
        addAction("com.lanronia.change.editor.action.export", new ChangeScriptAction());
        addAction("com.lanronia.change.editor.action.schedule", new EditorScheduleJobAction());
    }

}
