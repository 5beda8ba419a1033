/*
 * Checks DefaultWorkflowCommand through a subclass. Its action runs on run(), and state changes
 * notify each registered listener with the command itself. A listener that has been removed hears
 * nothing more.
 */
package com.lanronia.change.common.editor.workflow.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.junit.Test;

/**
 * A workflow command runs its action and tells its listeners (the command buttons) of each state
 * change.
 */
public class WorkflowCommandTest {

    /**
     * Counts its runs so the test can prove that run() reached the action.
     */
    private static class RunAction extends Action {
        int runs;

        @Override
        public void run() {
            runs++;
        }
    }

    private static class RunCommand extends DefaultWorkflowCommand {
        RunCommand(RunAction action) {
            // Only the action and the last argument are given; the four null arguments leave the
            // other constructor inputs unset.
            super(action, null, null, null, null, "Run");
        }
    }

    @Test
    public void commandRunsItsActionAndReportsStateChanges() {
        RunAction action = new RunAction();
        IWorkflowCommand command = new RunCommand(action);
        List<IWorkflowCommand> changes = new ArrayList<IWorkflowCommand>();
        // Each notification appends the notifying command, so the list size counts notifications.
        IWorkflowCommandListener listener = changes::add;
        command.addWorkflowCommandListener(listener);

        ((DefaultWorkflowCommand) command).setEnabled(false);
        ((DefaultWorkflowCommand) command).setTooltip("Run now");
        command.run();

        // The three calls above must produce exactly two notifications, the first carrying the
        // command itself.
        assertEquals(2, changes.size());
        assertSame(command, changes.get(0));
        assertFalse(command.isEnabled());
        // the action runs even while the command is disabled
        assertEquals(1, action.runs);

        command.removeWorkflowCommandListener(listener);
        ((DefaultWorkflowCommand) command).setEnabled(true);
        // Still two: after removal, setEnabled(true) reaches no listener.
        assertEquals(2, changes.size());
    }
}
