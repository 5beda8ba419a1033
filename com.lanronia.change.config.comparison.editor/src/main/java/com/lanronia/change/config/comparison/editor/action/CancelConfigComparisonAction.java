/*
 * Asks the user to confirm, then cancels the comparison running in the event's editor. The cancel
 * goes through the editor's compare action, looked up by id, so this action keeps no job state of
 * its own.
 */
package com.lanronia.change.config.comparison.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorEvent;
import com.lanronia.change.common.editor.action.AbstractChangeAction;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;

/**
 * This action is for confirming the cancellation of an existing comparison job
 * run.
 * 
 */
public class CancelConfigComparisonAction extends Action {

	public void runWithEvent(Event event) {
		if (event instanceof ChangeEditorEvent) {
			ChangeEditorEvent compareEvent = (ChangeEditorEvent) event;
			ChangeEditor editor = compareEvent.getEditor();		
			
			// This id must equal the one under which the provider registers the compare action. If
			// the lookup yields anything other than an AbstractChangeAction, no dialog opens.
			IAction action = editor.getContentDesciptor().getActionService().getAction("com.lanronia.change.editor.action.compare");
			if(action instanceof AbstractChangeAction) {
				
				// The dialog is parented to the current display's active shell. Choosing No leaves
				// the job running.
				boolean confirm = MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), Messages.CancelConfigComparisonAction_CancelComparisonTitle, 
					    Messages.CancelConfigComparisonAction_CancelComparisonConfirmation);
				if (confirm) {
				    ((AbstractChangeAction)action).cancel();
				}
			}
		}

	}

}
