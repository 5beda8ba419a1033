/*
 * Extracts DDL for the selected node in the archive result tree. For an INSTANCE node, run reads
 * the server identifier from the explorer tree and schedules a background Job. The Job connects to
 * the server if needed, runs DDLExtractor on the archived object, and opens the DDL with a
 * generated header in a SQL editor on the UI thread. Any other node opens the extract-DDL action
 * for the selected object ids and the archive version. serverIdentifier is shared between run, the
 * Job and showDDL.
 */
package com.lanronia.change.schema.jobs.actions.archive.extract;

import com.lanronia.change.common.resolution.utils.ResolutionUtil;
import com.lanronia.change.common.ui.actions.OpenSQLEditorAction;
import com.lanronia.change.jobs.explorer.model.ChangeJobsExplorerNode;
import com.lanronia.change.schema.archive.ddlextraction.ExtractDDLScriptsJobInfo;
import com.lanronia.change.schema.archive.editor.action.OpenExtractDDLAction;
import com.lanronia.change.schema.archive.editor.action.OpenSchemaArchiveSQLEditorAction;
import com.lanronia.change.schema.common.util.DDLExtractor;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.emf.jobs.model.results.EnumResultNodeType;
import com.lanronia.change.schema.jobs.actions.archive.CommonArchiveAction;
import com.lanronia.change.schema.jobs.archive.ResultTreeNode;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.common.datasource.explorer.ui.tree.ETDatasourceNodeUtils;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.actions.Action;
import com.lanronia.dbobject.facilities.actions.ActionManager;
import com.lanronia.dbobject.facilities.actions.ActionMap;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.talon.ui.actions.thunderbolt.generic.ETMessages;

import java.text.MessageFormat;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeItem;

public class ExtractDDLAction extends CommonArchiveAction
{
    
    private static final Logger LOG = Logger.getLogger(ExtractDDLAction.class);
    /**
     * Name of the action looked up in the ActionManager map for the object's type.
     */
    private static final String EXTRACTACTION = "Extract";
    
    /**
     * Set by run before the Job is scheduled, then read from the Job thread and from showDDL. A
     * second run before the first Job finishes overwrites it.
     */
    private ServerIdentifier serverIdentifier;
    
    @Override
    public void run()
    {
        // Assumes a single ResultTreeNode selection; enableAction checks the count before the menu
        // item can be used.
        ResultTreeNode treeNode = (ResultTreeNode)nodeSelection
            .getFirstElement();
        
        if (treeNode.getValue().getNodeType() == EnumResultNodeType.INSTANCE)
        {
            // Resolved here rather than inside the Job because getServerIdentifier reads the SWT
            // tree, which is only allowed on the UI thread.
            serverIdentifier = getServerIdentifier();
            
            // Start the Extract Job and display the DDL
            getExtractInstanceJob().schedule();
        }
        else
        {
            // For a non-instance node, the ids of the results selected beneath it are gathered and
            // passed to the extract-DDL action with the version.
            List<ObjectIdentifier> objectIDs = SchemaArchiveUtils
                .getSelectedResults(treeNode.getValue());
            
            ExtractDDLScriptsJobInfo schemaArchiveJobInfo = new ExtractDDLScriptsJobInfo(
                getVersion(), objectIDs);
            
            OpenExtractDDLAction action = new OpenExtractDDLAction(
                schemaArchiveJobInfo);
            
            action.run();
        }
        
    }
    
    @Override
    public boolean enableAction()
    {
        boolean enabled = true;
        if (nodeSelection != null && nodeSelection.size() == 1)
        {
            ResultTreeNode treeNode = (ResultTreeNode)nodeSelection
                .getFirstElement();
            // An instance needs its archived object and an Extract action that accepts it. Other
            // node types are always enabled.
            if (treeNode.getValue().getNodeType() == EnumResultNodeType.INSTANCE)
            {
                // This call also fills the objectRoot cache, which the Job and showDDL reuse
                // later.
                ObjectRoot objectRoot = getSelectedObject(nodeSelection);
                if (objectRoot != null)
                {
                    Action tbAction = getThunderboltAction();
                    // Disabled when no Extract action is mapped for the object's type on this
                    // server, or when that action refuses the object.
                    if (tbAction == null
                        || !tbAction.canDoAction(objectRoot))
                    {
                        enabled = false;
                    }
                }
                else
                {
                    // A null object, for example when no version is found above the selection,
                    // disables the action.
                    enabled = false;
                }
            }
            else
            {
                enabled = true;
            }
        }
        else
        {
            enabled = false;
        }
        
        return enabled;
    }
    
    /**
     * Creates the job that extracts the DDL of the selected instance
     */
    private Job getExtractInstanceJob()
    {
        return new Job(
            ETMessages.ETExtractAction_0)
        {
            
            @Override
            protected IStatus run(
                IProgressMonitor monitor)
            {
                DDLExtractor ddlExtractor = null;
                String ddl = null;
                try
                {
                    // getServerIdentifier returns null when no DATASOURCE node is above the
                    // selection. The Job then cancels quietly without showing a dialog.
                    if (serverIdentifier == null)
                    {
                        return Status.CANCEL_STATUS;
                    }
                    // If server is not connected then make the connection now
                    if (!serverIdentifier.isConnected())
                    {
                        // A disconnected server is connected first, on this background thread.
                        ETDatasourceManager.getInstance()
                            .getServerManager()
                            .makeServerConnection(
                                serverIdentifier);
                    }
                    
                    // getSelectedObject normally returns the root cached by enableAction, so this
                    // thread does not have to read the tree.
                    ddlExtractor = new DDLExtractor(
                        serverIdentifier,
                        getSelectedObject(nodeSelection));
                    
                    ddlExtractor.startExtractingDDL();
                    
                    ddl = ddlExtractor.getDDL();
                }
                catch (Exception e)
                {
                    LOG.warn(
                        e.getLocalizedMessage(),
                        e);
                    displayError(e
                        .getLocalizedMessage());
                    return Status.CANCEL_STATUS;
                }
                
                // Cancellation is only checked after extraction has finished. It stops the editor
                // from opening but does not interrupt the extractor.
                if (monitor.isCanceled())
                {
                    return Status.CANCEL_STATUS;
                }
                
                // Null or empty DDL counts as a failure and is reported with a dialog instead of
                // opening an empty editor.
                if (ddl == null || ddl.length() == 0)
                {
                    LOG.warn(Messages.ExtractDDLAction_1);
                    displayError(Messages.ExtractDDLAction_1);
                    return Status.CANCEL_STATUS;
                }
                
                // show the DDL now
                showDDL(ddl);
                
                return Status.OK_STATUS;
            }
            
            private void displayError(
                final String message)
            {
                // The Job runs off the UI thread, so the dialog is posted to the display thread.
                Display.getDefault().asyncExec(
                    new Runnable()
                    {
                        
                        public void run()
                        {
                            MessageDialog
                                .openError(
                                    Display
                                        .getDefault()
                                        .getActiveShell(),
                                    Messages.ExtractDDLAction_0,
                                    MessageFormat
                                        .format(
                                            Messages.ExtractDDLAction_ExtractDDLErrorMessage,
                                            message));
                        }
                    });
            }
        };
    }
    
    /**
     * Shows the DDL in the SQL Editor
     */
    private void showDDL(
        String ddl)
    {
        try
        {
            // Runs on the Job thread. A null object here throws inside the try and is only logged.
            final ObjectRoot objectRoot = getSelectedObject(nodeSelection);
            String pName = objectRoot.getObjectIdentifier()
                .getName();
            String pContent;
            
            // The header is built from the current time, the server alias and the object name, and
            // is put in front of the DDL.
            String header = ResolutionUtil.generateHeader(
                new Date(),
                serverIdentifier.getAlias(), 
                null,
                pName);
            
            pContent = header + ddl;
            
            // The editor must be opened on the UI thread, so it is posted with asyncExec.
            Display.getDefault().asyncExec(
                new Runnable()
                {
                    public void run()
                    {
                        if (pContent != null)
                        {
                            // The editor is keyed by the server's unique identifier and named
                            // after the object. getJobName runs here, on the UI thread, because it
                            // reads the tree.
                            OpenSQLEditorAction openAction = new OpenSchemaArchiveSQLEditorAction(
                                serverIdentifier
                                    .getUniqueIdentifier(),
                                pName,
                                pContent,
                                getJobName(),
                                false,
                                "Change Management");
                            
                            openAction.run();
                        }
                    }
                });
        }
        catch (Exception e)
        {
            LOG.warn(
                e.getLocalizedMessage(),
                e);
        }
    }
    
    /**
     * Returns the Extract action for the selected object's type on the current server. It returns
     * null when there is no object or no action map for that type.
     */
    private com.lanronia.dbobject.facilities.actions.Action getThunderboltAction()
    {
        ObjectRoot objectRoot = getSelectedObject(nodeSelection);
        if (objectRoot != null)
        {
            ActionMap actionMap = ActionManager.getActionMap(
                getServerIdentifier(),
                objectRoot.getObjectIdentifier()
                    .getType_());
            
            if (actionMap != null)
            {
                return actionMap.getAction(EXTRACTACTION);
            }
        }
        
        return null;
    }
    
    /**
     * Returns the name of the nearest job node above the tree selection, or "" when there is none.
     */
    private String getJobName()
    {
        
        TreeViewer treeViewer = ETDatasourceNodeUtils.getInstance()
            .getTree();
        
        ChangeJobsExplorerNode jobNode = null;
        
        if (treeViewer != null)
        {
            TreeItem[] selection = treeViewer.getTree().getSelection();
            if (selection.length > 0)
            {
                jobNode = getParentChangeJob(selection[0]);
            }
        }
        
        if (jobNode != null)
        {
            return jobNode.getName();
        }
        
        return "";
    }
    
    /**
     * Returns the item or its nearest ancestor holding a ChangeJobsExplorerNode, recursing through
     * parent items. It returns null past the root.
     */
    private ChangeJobsExplorerNode getParentChangeJob(
        TreeItem childItem)
    {
        if (childItem != null)
        {
            if (childItem.getData() instanceof ChangeJobsExplorerNode)
            {
                return (ChangeJobsExplorerNode)childItem.getData();
            }
            else
            {
                return getParentChangeJob(childItem.getParentItem());
            }
        }
        
        return null;
    }
}
