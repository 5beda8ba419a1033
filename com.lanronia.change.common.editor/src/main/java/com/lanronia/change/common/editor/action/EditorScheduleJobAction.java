/*
 * Schedules the job of the editor that fired the event. The editor's ChangeJob model is converted
 * through a descriptor and handed to CommonScheduleJobAction.
 */
package com.lanronia.change.common.editor.action;

import com.lanronia.change.common.editor.ChangeEditorEvent;
import com.lanronia.change.common.ui.actions.CommonScheduleJobAction;
import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobDescriptor;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Event;

public class EditorScheduleJobAction extends Action {

        @Override
        public void runWithEvent(Event event) {

                if (event instanceof ChangeEditorEvent) {
                        ChangeEditorEvent changeEditorEvent = (ChangeEditorEvent) event;
                        // A fresh descriptor is created on every call and turns the model job into
                        // the IChangeJob that scheduling expects. Events that are not
                        // ChangeEditorEvents are ignored.
                        IChangeJobDescriptor descriptor = ChangeJobDescriptorFactory.createChangeJobDescriptor();
                        IChangeJob changeJob = descriptor.getChangeJob(changeEditorEvent.getEditor().getChangeJob());
                        CommonScheduleJobAction scheduleJobAction = new CommonScheduleJobAction(changeJob);
                        scheduleJobAction.run();
                }
        }

}
