/*
 * Presents a JFace action as the schedule command of a ChangeEditor workflow. The base command is
 * given the schedule images and label. Running it calls the action with a ChangeEditorEvent that
 * carries the stored editor, and the command identifies itself as SCHEDULE.
 */
package com.lanronia.change.common.editor.jobcommands;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorEvent;
import com.lanronia.change.common.editor.ChangeEditorImageRegistry;
import com.lanronia.change.common.editor.page.Messages;
import com.lanronia.change.common.editor.workflow.command.DefaultWorkflowCommand;
import com.lanronia.change.common.editor.workflow.command.IWorkflowCommand;

import org.eclipse.jface.action.IAction;

public class ScheduleJobCommand extends DefaultWorkflowCommand {

	private ChangeEditor editor;
	
	public ScheduleJobCommand(IAction action, ChangeEditor editor) {
		// The images are passed in normal, hover, pressed, disabled order, followed by the
		// schedule label.
		super(action, ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_SCHEDULE_JOB_NORMAL),
				ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_SCHEDULE_JOB_HOVER),
				ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_SCHEDULE_JOB_PRESSED),
				ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_SCHEDULE_JOB_DISABLED),
                Messages.ChangeJobBasePage_ScheduleText);
		this.editor = editor;
	}
	
	public void run() {
		getAction().runWithEvent(new ChangeEditorEvent(editor));
	}

	public IWorkflowCommand.CommandType getCommandType() {
		return IWorkflowCommand.CommandType.SCHEDULE;
	}
}
