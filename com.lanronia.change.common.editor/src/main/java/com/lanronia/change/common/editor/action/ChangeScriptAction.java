/*
 * Generates a command-line script for the job of the editor that fired the event. It does this by
 * passing that ChangeJob to GenerateCommandlineJobAction and running it at once.
 */
package com.lanronia.change.common.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorEvent;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.ui.actions.GenerateCommandlineJobAction;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Event;

public class ChangeScriptAction extends Action {

        @Override
        public void runWithEvent(Event event) {

                // Any other event type is ignored, so firing the action with a plain SWT event
                // does nothing.
                if (event instanceof ChangeEditorEvent) {
                        ChangeEditorEvent compareEvent = (ChangeEditorEvent) event;
                        ChangeEditor editor = compareEvent.getEditor();
                        ChangeJob job = editor.getChangeJob();

                        GenerateCommandlineJobAction action = new GenerateCommandlineJobAction(job);
                        action.run();
                }
        }

}
