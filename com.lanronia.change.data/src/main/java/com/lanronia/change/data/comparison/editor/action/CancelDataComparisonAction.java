package com.lanronia.change.data.comparison.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorEvent;
import com.lanronia.change.common.editor.action.AbstractChangeAction;
import com.lanronia.change.data.comparison.util.CompareOptionsUtil;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;

/**
 * Class to perform the cancelling of a run comparison or run sync process
 *
 */
public class CancelDataComparisonAction extends Action {

	/**
	 * Asks for confirmation and cancels the running compare action of the editor
	 * @param event the event containing the editor from which the cancel action was initiated
	 */
	@Override
	public void runWithEvent(Event event) {
		// Only editor events carry the editor. Any other event is ignored.
		if(event instanceof ChangeEditorEvent) 
		{
			ChangeEditorEvent compareEvent = (ChangeEditorEvent)event;
            ChangeEditor editor = compareEvent.getEditor();
            
            // Cancelling goes through the editor's compare action, looked up by id. If that action
            // is not an AbstractChangeAction, nothing is cancelled.
            IAction action = editor.getContentDesciptor().getActionService().getAction("com.lanronia.change.editor.action.compare");

			if(action instanceof AbstractChangeAction) 
			{
				DataComparisonJob job = (DataComparisonJob) editor.getChangeJob();
				boolean confirm = false;
				// The dialog wording depends on whether the job is a sync or a comparison.
				// Display.getCurrent() is null off the UI thread, so this must run on that thread.
				if (CompareOptionsUtil.isAutoSyncEnabled(job))
					confirm = MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), 
						Messages.CancelDataComparisonAction_CancelSyncTitle, 
						Messages.CancelDataComparisonAction_CancelSyncConfirmation);
				else //must be comparison
					confirm = MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), 
							Messages.CancelDataComparisonAction_CancelComparisonTitle, 
							Messages.CancelDataComparisonAction_CancelComparisonConfirmation);
				if (confirm)
					((AbstractChangeAction)action).cancel();
			}
		}		
	}
}
