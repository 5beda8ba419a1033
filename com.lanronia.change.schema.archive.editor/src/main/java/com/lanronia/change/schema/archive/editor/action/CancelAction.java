/*
 * Cancels a running schema archive from a change editor event. It looks up the action registered
 * under a fixed compare id in the editor's action service. If that action is a SchemaArchiveAction
 * and the user confirms the question dialog, it calls the action's cancel method.
 */
package com.lanronia.change.schema.archive.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorEvent;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;

/**
 * Cancels a running schema archive action after asking the user for confirmation.
 */
public class CancelAction extends Action
{
	@Override
	public void runWithEvent(Event event)
	{
		// Other event types are ignored, since only a ChangeEditorEvent leads to the editor and
		// its action service.
		if (event instanceof ChangeEditorEvent)
		{
			ChangeEditorEvent compareEvent = (ChangeEditorEvent) event;
			ChangeEditor editor = compareEvent.getEditor();
			IAction action = editor.getContentDesciptor().getActionService().getAction("com.lanronia.change.editor.action.compare"); //$NON-NLS-1$
			if (action instanceof SchemaArchiveAction)
			{
				// openQuestion returns true only when the user answers yes, so closing the dialog
				// leaves the archive running.
				boolean cancel = MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), Messages.CancelAction_0,
						Messages.CancelAction_1);
				if (cancel)
				{
					((SchemaArchiveAction) action).cancel();
				}
			}
		}
	}
}
