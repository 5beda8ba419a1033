/*
 * Supplies the job actions for data set jobs. The open, new and run actions each build an
 * OpenNewDataSetAction, while the open-result and view-report actions return null, so none is
 * supplied. Run reuses the open path, then finds the compare action in the editor that was just
 * opened and fires it against that editor.
 */
package com.lanronia.change.masker.jobs;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorEvent;
import com.lanronia.change.common.ui.jobs.ChangeJobAction;
import com.lanronia.change.common.ui.jobs.ChangeJobActionProvider;
import com.lanronia.change.common.ui.jobs.ChangeJobNewAction;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.masker.jobs.action.OpenNewDataSetAction;

import org.eclipse.jface.action.IAction;

public class DataSetJobActionProvider extends ChangeJobActionProvider {

	@Override
	protected ChangeJobAction createOpenAction() {
		return new DataSetOpenAction();
	}

	@Override
	protected ChangeJobAction createNewAction() {
		return new DataSetNewAction();
	}

	@Override
	protected ChangeJobAction createRunAction() {
		return new DataSetRunAction();
	}
	
	@Override
	protected ChangeJobAction createOpenResultAction() {
		return null;
	}

	class DataSetOpenAction extends ChangeJobAction {

		@Override
		public void run() {

			IChangeJob job = getChangeJob();

			// Wraps the stored job object, so the action reopens that existing job rather than
			// creating a new one.
			OpenNewDataSetAction openAction = new OpenNewDataSetAction(job
					.getJobObject());

			openAction.run();
		}

	}

	class DataSetNewAction extends ChangeJobNewAction {
		@Override
		public void run() {
			// Passes the source and targets chosen in the base new-job action, so the new job
			// starts from those servers.
			OpenNewDataSetAction newAction = new OpenNewDataSetAction(getSourceItem(), getTargetItems());
			newAction.setCurrentProject(getProject());
			setNewEditorAction(newAction);
			newAction.run();
		}
	}

	class DataSetRunAction extends ChangeJobAction {

		@Override
		public void run() {
			IChangeJob job = getChangeJob();

			// Open the job in its editor first
			OpenNewDataSetAction action = new OpenNewDataSetAction(job
					.getJobObject());
			action.run();
			
			// Read only after run, which is the call that opens the editor; the cast expects that
			// editor to be a ChangeEditor.
			ChangeEditor editor = (ChangeEditor) action.getOpenedEditor();
			
			IAction compareAction = editor.getContentDesciptor().getActionService().getAction("com.lanronia.change.editor.action.compare"); //$NON-NLS-1$
			
			//run the comparison now
			compareAction.runWithEvent(new ChangeEditorEvent(editor));

		}

	}

	@Override
	protected ChangeJobAction createViewReportAction() {
		return null;
	}

}
