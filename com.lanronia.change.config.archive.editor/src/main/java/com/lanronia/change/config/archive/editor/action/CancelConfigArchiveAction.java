/*
 * Cancels a running archive. After the user confirms, it calls cancel on the editor's compare
 * action, removes the archive results page if present, and shows the overview page. Nothing
 * happens for non-editor events or when the compare action is not an AbstractChangeAction.
 */
package com.lanronia.change.config.archive.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorEvent;
import com.lanronia.change.common.editor.action.AbstractChangeAction;
import com.lanronia.change.config.archive.editor.results.ConfigArchivePage;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;

/**
 * Cancel Config Archive Job Action
 */
public class CancelConfigArchiveAction extends Action
{
    public void runWithEvent(Event event)
    {
        if (event instanceof ChangeEditorEvent)
        {
            // get the editor
            ChangeEditorEvent compareEvent = (ChangeEditorEvent) event;
            ChangeEditor editor = compareEvent.getEditor();

            // ConfigArchiveActionProvider registers ArchiveVersionAction under this id, so this
            // call reaches that action's background job.
            IAction action = editor.getContentDesciptor().getActionService()
                    .getAction("com.lanronia.change.editor.action.compare");

            if (action instanceof AbstractChangeAction)
            {
                boolean confirm = MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), Messages.Cancel_Title, Messages.Cancel_Message);
                // Nothing changes unless the user confirms. The overview page is activated whether
                // or not a results page was found.
                if (confirm){
                    ((AbstractChangeAction) action).cancel();
                    ConfigArchivePage page = (ConfigArchivePage) editor
                            .findPage("com.lanronia.change.config.archive.editor.ArchivePage");
                    if (page != null){
                        editor.removePage(page.getIndex());
                    }
                    editor.setActivePage("com.lanronia.change.archive.editor.ArchiveOverviewPage");
                }
            }
        }
    }
}
