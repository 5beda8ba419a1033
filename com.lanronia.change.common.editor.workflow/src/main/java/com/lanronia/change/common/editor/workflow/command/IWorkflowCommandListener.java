/*
 * Receives the command whose images, tooltip or enabled state has changed.
 */
package com.lanronia.change.common.editor.workflow.command;

public interface IWorkflowCommandListener {

    public void stateChanged(IWorkflowCommand command);

}
