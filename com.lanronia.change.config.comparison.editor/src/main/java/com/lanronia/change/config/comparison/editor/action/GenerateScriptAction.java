/*
 * Generates DDL scripts from one comparison result and opens each script in a SQL editor. run()
 * hands a callback to DDLGenManager. For each script delivered as a string, the callback schedules
 * a UIJob that opens it; a completion message, if any, is shown in an information dialog. Scripts
 * delivered through an iterator are ignored.
 */
package com.lanronia.change.config.comparison.editor.action;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.resolution.scriptgen.IDDLGenCallback;
import com.lanronia.change.common.ui.actions.OpenSQLEditorAction;
import com.lanronia.change.config.comparison.resolution.DDLGenManager;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.Iterator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.progress.UIJob;

public class GenerateScriptAction extends Action {

    private ChangeJob changeJob;

    private DDLGenManager ddlGenManager = null;

    public GenerateScriptAction(ComparisonResult result, ChangeJob changeJob) {
        // Checked only when assertions are enabled; otherwise a null result goes straight to
        // DDLGenManager.
        assert (result != null);

        ddlGenManager = new DDLGenManager(result);

        this.changeJob = changeJob;
    }

    public void run() {
        ddlGenManager.generateScripts(new GenCallback());
    }

    private class GenCallback implements IDDLGenCallback {

        /**
         * Shows the message regardless of the success flag. syncExec blocks the calling thread
         * until the modal dialog is closed.
         */
        public void notifyGenerationComplete(boolean success, final String message) {

            if (message != null) {
                Display.getDefault().syncExec(new Runnable() {

                    @Override
                    public void run() {
                        MessageDialog.openInformation(Display.getDefault().getActiveShell(),
                                Messages.GenerateScriptAction_NoPropertiesDialogTitle, message);
                    }

                });
            }
        }

        public void notifyGenerationStarted() {
            // do nothing
        }

        @Override
        public void notifyScriptGenerated(ServerIdentifier target, String fileName, String script) {
            OpenScriptJob job = new OpenScriptJob(target.getUniqueIdentifier(), fileName, script);
            // A system job is hidden from the progress view by default. Each script gets its own
            // job, so several editors can open.
            job.setSystem(true);
            job.schedule();
        }

        @Override
        public void notifyScriptGenerated(ServerIdentifier target, String fileName, String header,
                Iterator<String> iterator) {
            // do nothing
        }
    }

    private class OpenScriptJob extends UIJob {

        private String uuid = null;

        private String fileName = null;

        private String script = null;

        public OpenScriptJob(String uuid, String fileName, String script) {
            super(Messages.GenerateScriptAction_OpenEditorJobName);

            // These checks run only with assertions enabled.
            assert (uuid != null);
            assert (fileName != null);
            assert (script != null);

            this.uuid = uuid;
            this.fileName = fileName;
            this.script = script;
        }

        /**
         * Runs on the UI thread, where the editor can be opened. The name and project come from
         * the change job given to the action.
         */
        public IStatus runInUIThread(IProgressMonitor monitor) {
            OpenSQLEditorAction openEditorAction = new OpenConfigSQLEditorAction(uuid,
                    fileName, script, changeJob.getName(), false, changeJob.getProject());
            openEditorAction.run();

            return Status.OK_STATUS;
        }

    }
}
