/*
 * Contract for a command returned by the editor's getWorkflowCommands: four state images, a
 * tooltip, an enabled flag, run, and listeners told when state changes.
 */
package com.lanronia.change.common.editor.workflow.command;

import org.eclipse.swt.graphics.Image;

public interface IWorkflowCommand {

    public CommandType getCommandType();

    public Image getNormalImage();

    public Image getPressedImage();

    public Image getHoverImage();

    public Image getDisabledImage();

    public String getTooltip();

    public boolean isEnabled();

    public void run();

    public void addWorkflowCommandListener(IWorkflowCommandListener listener);

    public void removeWorkflowCommandListener(IWorkflowCommandListener listener);

    /**
     * DefaultWorkflowCommand reports OTHER.
     */
    public static enum CommandType {
        CLONE, RUN, SCHEDULE, SCRIPT, STOP, OTHER
    };

}
