/*
 * Supplies the job framework with the actions for schema archive jobs and their results. Each
 * create method returns a new inner action, and every inner action first builds and runs an
 * OpenSchemaArchiveEditorAction, either for the job's object or for the chosen source and target
 * items. The run and open-result actions then work on the editor that action reports as opened.
 * Run either shows a notice or triggers the editor's compare action, and open-result opens one
 * archive version in that editor. Export actions read the SchemaArchiveVersion held in a result,
 * so the result object must be of that type.
 */
package com.lanronia.change.schema.jobs.archive;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorEvent;
import com.lanronia.change.common.ui.actions.OpenExportWizardAction;
import com.lanronia.change.common.ui.jobs.ChangeJobAction;
import com.lanronia.change.common.ui.jobs.ChangeJobActionProvider;
import com.lanronia.change.common.ui.jobs.ChangeJobNewAction;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobResult;
import com.lanronia.change.schema.archive.ddlextraction.ExtractDDLScriptsJobInfo;
import com.lanronia.change.schema.archive.editor.action.OpenExtractDDLAction;
import com.lanronia.change.schema.archive.editor.action.OpenSchemaArchiveEditorAction;
import com.lanronia.change.schema.archive.editor.action.OpenSchemaArchiveExportAction;
import com.lanronia.change.schema.archive.editor.action.OpenSchemaArchiveVersionAction;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.UIJob;

/**
 * Action provider for the Schema Archive job.
 * 
 * <p>
 * An action provider encapsulates the collection of {@link ChangeJobAction}s
 * available to a {@link IChangeJob} or result {@link IChangeJobResult}
 * </p>
 */
public class SchemaArchiveJobActionProvider extends
        ChangeJobActionProvider {

    
    /**
     * A new open action is created on every call, so no action state is shared between callers.
     */
    protected ChangeJobAction createOpenAction() 
    {
        return new SchemaArchiveOpenAction();
    }

    protected ChangeJobAction createNewAction() {
        return new SchemaArchiveNewAction();
    }

    /**
    * {@inheritDoc}
    */
    protected ChangeJobAction createRunAction() {
        return new SchemaArchiveRunAction();
    }
    
    /**
     * The returned action opens the archive editor first and then the version that the current
     * result holds.
     */
    protected ChangeJobAction createOpenResultAction() 
    {
    	return new SchemaArchiveOpenResultAction();
    }
    
    /**
     * No view-report action is built for this job type; callers receive null.
     */
    protected ChangeJobAction createViewReportAction() 
    {
    	return null;
    }
    
    @Override
    public OpenExportWizardAction createOpenExportWizardAction(IChangeJobResult result)
    {
    	// The cast throws ClassCastException if the result object is not a SchemaArchiveVersion.
    	OpenSchemaArchiveExportAction action = new OpenSchemaArchiveExportAction((SchemaArchiveVersion)result.getChangeJobResultObject());
    	action.setText(com.lanronia.change.jobs.actions.Messages.JobNodeActionProvider_0);
    	return action;
    }

    /**
     * Reads the object identifiers selected in the version's result-node tree and hands them,
     * together with the version, to a DDL extraction job info.
     */
    public OpenExtractDDLAction createExportDDLWizardAction( IChangeJobResult result )
    {
    	SchemaArchiveVersion version = (SchemaArchiveVersion)result.getChangeJobResultObject();
    	ResultNode node = version.getChangeJobResultDetail().getResultNodeRepository().getResultNodeTree();
    	List<ObjectIdentifier> objectIDs = SchemaArchiveUtils.getSelectedResults(node);
    	// The selection has already been gathered into objectIDs by this point, because the
    	// repository's cache is shut down here, before the action is built.
    	version.getChangeJobResultDetail().getResultNodeRepository().shutDownCache();
    	return new OpenExtractDDLAction(new ExtractDDLScriptsJobInfo(version,objectIDs));
    }
    
    class SchemaArchiveOpenAction extends ChangeJobAction {
        public void run()
        {
            IChangeJob job = getChangeJob();
            OpenSchemaArchiveEditorAction openAction =
                new OpenSchemaArchiveEditorAction(job.getJobObject());
            openAction.run();           
        }
    }
    
    /**
     * Unlike the other actions, this one starts from the source and target items chosen for a new
     * job rather than from an existing job object.
     */
    class SchemaArchiveNewAction extends ChangeJobNewAction
    {
    
        public void run()
        {
    	    OpenSchemaArchiveEditorAction newAction =
    	        new OpenSchemaArchiveEditorAction(getSourceItem(), getTargetItems());
    	    newAction.setCurrentProject(getProject());
    	    // The action is registered with the base class before it runs, so the base class holds
    	    // the same instance that is executed.
    	    setNewEditorAction(newAction);
    	    newAction.run();
        }
    }
    
    class SchemaArchiveRunAction extends ChangeJobAction 
    {

        /**
         * Scheduling a UIJob puts the dialog on the UI thread whatever thread calls run, and a
         * system job is kept out of the progress views.
         */
        private void showJobRunningMessage() 
        {
            UIJob job = new UIJob("") {
                
                public IStatus runInUIThread(IProgressMonitor monitor) 
                {
                    MessageDialog.openInformation(
                            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
                            Messages.SchemaArchive_JobRunningTitle, 
                            Messages.SchemaArchive_JobRunningDescription);
                    return Status.OK_STATUS;
                }
            };
            job.setSystem(true);
            job.schedule();
        }


        /**
         * The editor must be opened first, because the edit check and the compare action both come
         * from the editor that the open action returns.
         */
        public void run()
        {
            IChangeJob job = getChangeJob();

            OpenSchemaArchiveEditorAction action = 
                new OpenSchemaArchiveEditorAction(job.getJobObject());
            action.run();

            // Assumes the opened editor is a ChangeEditor; any other editor type fails the cast.
            ChangeEditor editor = (ChangeEditor)action.getOpenedEditor();
            // When the job cannot be edited, the user gets an information dialog and no compare is
            // started.
            if (!editor.getChangeJob().isCanEdit()) 
            {
                showJobRunningMessage();
                return;
            }
            // The compare action is looked up by its id in the editor's action service and is run
            // with an event that carries the editor.
            IAction compareAction = 
                editor.getContentDesciptor().getActionService().getAction(
                        "com.lanronia.change.editor.action.compare"); //$NON-NLS-1$
            compareAction.runWithEvent(new ChangeEditorEvent(editor));
        }
    }
    
    class SchemaArchiveOpenResultAction extends ChangeJobAction
    {
    	
    	public void run()
    	{
    		IChangeJob job                       = getChangeJob();
    		// The version is read from the current result before anything is opened, so a result
    		// of the wrong type fails before the editor opens.
    		SchemaArchiveVersion version         = (SchemaArchiveVersion)getCurrentResult().getChangeJobResultObject();
    		OpenSchemaArchiveEditorAction openArchiveAction = 
    			new OpenSchemaArchiveEditorAction(job.getJobObject());
    		openArchiveAction.run();
    		// The version action needs the editor opened on the line above, so these two steps
    		// must stay in this order.
    		OpenSchemaArchiveVersionAction openVersionAction = new OpenSchemaArchiveVersionAction((ChangeEditor)openArchiveAction.getOpenedEditor(), version);
    		openVersionAction.run();
    	}
    }
}
