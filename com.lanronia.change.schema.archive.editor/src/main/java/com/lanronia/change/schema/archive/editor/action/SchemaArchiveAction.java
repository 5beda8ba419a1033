/*
 * Editor action that starts a schema archive run: it validates the editor's archive job and shows
 * the first error, or else marks the editor as running, locks the job against edits and schedules
 * a RunSchemaArchiveJob. It keeps that job so cancel and isRunning can act on it.
 */
package com.lanronia.change.schema.archive.editor.action;

import com.lanronia.change.archive.model.ArchiveJobMessage;
import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorEvent;
import com.lanronia.change.schema.archive.algorithm.SchemaArchiveValidator;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.talon.ui.jobs.ETJob;

import java.util.List;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;

public class SchemaArchiveAction extends Action {    
    private ETJob job;
    private ChangeEditor editor = null;

    @Override
    public void runWithEvent(Event event) {
        // Events that are not ChangeEditorEvents are ignored, and nothing is scheduled.
        if (event instanceof ChangeEditorEvent) {
            ChangeEditorEvent changeEvent = (ChangeEditorEvent) event;
            this.editor = changeEvent.getEditor();

            SchemaArchiveJob archiveJob = (SchemaArchiveJob) editor.getChangeJob();         
            List<ArchiveJobMessage> errors = validateSchemaArchiveJob(archiveJob, true);
            
            if(!errors.isEmpty()) {
                // Only the first validation message is shown, and the run is not started.
                MessageDialog.openInformation(Display.getDefault().getActiveShell(),
                    Messages.SchemaArchiveAction_10, errors.get(0).getMessage());
                return;
            }
            
            // The running flag is cleared again by the result page manager when the run job
            // finishes.
            editor.setComparisonJobRunning(true);
            archiveJob.setCanEdit(false);
            job = getSchemaRunAction(editor);
            job.setPriority(Job.SHORT);
            job.schedule();            
        }        
    }

    public void cancel() {
        if (job != null && isRunning()) {
            job.cancel();
        }
    }

    public boolean isRunning() {
        if(job == null) {
            return false;
        }
        
        // Any state other than NONE, including waiting or sleeping, counts as running, so a
        // scheduled job that has not started can still be canceled.
        if(job.getState() != Job.NONE) {
            return true;
        }
        
        return false;
    }
    
    protected List<ArchiveJobMessage> validateSchemaArchiveJob(SchemaArchiveJob archiveJob, 
        boolean stopAtFirstError) {
        return SchemaArchiveValidator.validate(archiveJob, true);
    }
    
    /**
     * Protected factory so a subclass can supply a different job.
     */
    protected RunSchemaArchiveJob getSchemaRunAction(ChangeEditor editor) {
        return new RunSchemaArchiveJob(Messages.SchemaArchiveAction_0, editor);
    }
}
