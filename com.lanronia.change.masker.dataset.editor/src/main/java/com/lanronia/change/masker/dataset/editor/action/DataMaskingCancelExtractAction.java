/*
 * Cancels a running extract once the user confirms, by looking up the action registered under the
 * compare id in the editor's action service and calling its cancel method. It acts only on
 * ChangeEditorEvent events and only when that action is an AbstractChangeAction; otherwise nothing
 * happens.
 */
package com.lanronia.change.masker.dataset.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorEvent;
import com.lanronia.change.common.editor.action.AbstractChangeAction;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;

public class DataMaskingCancelExtractAction extends Action {

    @Override
    public void runWithEvent(Event event) {
        if (event instanceof ChangeEditorEvent) {
            ChangeEditorEvent compareEvent = (ChangeEditorEvent)event;
            ChangeEditor editor = compareEvent.getEditor();
            IAction actionDelegate = editor.getContentDesciptor().getActionService().getAction("com.lanronia.change.editor.action.compare");
            if (actionDelegate instanceof AbstractChangeAction)
            {
                  // Display.getCurrent returns a display only on the UI thread, so the action must
                  // run there; answering no leaves the extract running.
                  boolean cancel = MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), Messages.CancelDataMaskingAction_CancelExtractTitle, Messages.CancelDataMaskingAction_CancelExtractConfirmation);
                  if (cancel)
                  {
                    ((AbstractChangeAction) actionDelegate).cancel();
                  }
            }
        }
    }
}
