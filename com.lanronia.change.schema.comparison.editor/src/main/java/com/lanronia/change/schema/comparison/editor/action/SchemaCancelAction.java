/*
 * Asks the user to confirm, then stops a running schema comparison by looking up the editor's
 * compare action under its registered id and calling its cancel method. Only editor events carry
 * the editor, so any other event is ignored.
 */
package com.lanronia.change.schema.comparison.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorEvent;
import com.lanronia.change.common.editor.action.AbstractChangeAction;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;

/**
 * <code>SchemaCancelAction</code> is an action from the action service to stop the comparison
 */
public class SchemaCancelAction extends Action {
	/**
	 * Stop the comparison.
	 */
	public void runWithEvent(Event event) {
		if (!(event instanceof ChangeEditorEvent)) {
			return;
		}

		ChangeEditorEvent compareEvent = (ChangeEditorEvent) event;
		ChangeEditor editor = compareEvent.getEditor();
		IAction action = editor.getContentDesciptor().getActionService().getAction("com.lanronia.change.editor.action.compare");
		// The lookup can return null or an action of another kind, so the question is shown only
		// when the compare action supports cancel.
		if (action instanceof AbstractChangeAction) {
			boolean confirm = MessageDialog.openQuestion(Display.getCurrent().getActiveShell(),
															Messages.SchemaComparisonAction_CancelTitle,
															Messages.SchemaComparisonAction_CancelAction);
			if (confirm) {
				((AbstractChangeAction) action).cancel();
			}
		}

	}
}
