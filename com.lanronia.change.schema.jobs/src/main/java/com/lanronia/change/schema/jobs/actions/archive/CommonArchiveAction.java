/*
 * Base for the context actions on the archive result tree. It keeps the current structured
 * selection, and finds the server identifier and the archive version by walking up the explorer
 * tree's selected item to the nearest matching ancestor. getSelectedObject loads the selected
 * instance from the version's archive repository and caches it in objectRoot until setSelection
 * clears it. Subclasses expect setSelection to be called before enableAction or run.
 */
package com.lanronia.change.schema.jobs.actions.archive;

import com.lanronia.change.common.ui.jobs.DefaultChangeJobResult;
import com.lanronia.change.jobs.explorer.model.ChangeJobsResultExplorerNode;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.results.EnumResultNodeType;
import com.lanronia.change.schema.jobs.archive.ResultTreeNode;
import com.lanronia.common.datasource.core.ETDatasourceEnum;
import com.lanronia.common.datasource.core.model.tree.IETDatasourceNode;
import com.lanronia.common.datasource.core.support.IETDatasource;
import com.lanronia.common.datasource.explorer.ui.tree.ETDatasourceNodeUtils;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Common abstract class for common methods used to get selection, get object root and server
 * identifier.
 * 
 * 
 */
public abstract class CommonArchiveAction extends Action
{
    
    /**
     * Holds the last selection given to setSelection and stays null until the first call.
     * Subclasses read it directly.
     */
    protected IStructuredSelection nodeSelection;
    /**
     * Cache for getSelectedObject. It is cleared on every selection change so an object from an
     * earlier selection is never returned.
     */
    protected ObjectRoot objectRoot;
    
    public void setSelection(
        ISelection selection)
    {
        // The cast assumes the workbench passes a structured selection. Any other ISelection
        // throws ClassCastException here.
        this.nodeSelection = (IStructuredSelection)selection;
        objectRoot = null;
    }
    
    protected ServerIdentifier getServerIdentifier()
    {
        // Reads the SWT tree widget's own selection rather than nodeSelection, so this must run on
        // the UI thread.
        TreeViewer treeViewer = ETDatasourceNodeUtils.getInstance()
            .getTree();
        
        TreeItem treeItem = null;
        Object node = null;
        
        if (treeViewer != null)
        {
            TreeItem[] selection = treeViewer.getTree().getSelection();
            if (selection.length > 0)
            {
                // Only the first selected item is used when several are selected.
                treeItem = selection[0];
            }
        }
        
        if (treeItem != null)
        {
            node = treeItem.getData();
            // Climbs parent items until data is an IETDatasourceNode. If the root is reached
            // without a match, node keeps the topmost item's data and fails the check below,
            // giving null.
            while (!(node instanceof IETDatasourceNode))
            {
                treeItem = treeItem.getParentItem();
                if (treeItem != null)
                {
                    node = treeItem.getData();
                }
                else
                {
                    break;
                }
            }
        }
        
        if (node instanceof IETDatasourceNode)
        {
            IETDatasourceNode dsNode = (IETDatasourceNode)node;
            
            // Datasource nodes of any type other than DATASOURCE give null.
            if (dsNode.getType() == ETDatasourceEnum.DATASOURCE)
            {
                
                IETDatasource datasource = (IETDatasource)dsNode
                    .getData();
                return (ServerIdentifier)datasource.getData();
            }
        }
        
        return null;
    }
    
    protected SchemaArchiveVersion getVersion()
    {
        
        TreeViewer treeViewer = ETDatasourceNodeUtils.getInstance()
            .getTree();
        
        ChangeJobsResultExplorerNode version = null;
        
        if (treeViewer != null)
        {
            TreeItem[] selection = treeViewer.getTree().getSelection();
            if (selection.length > 0)
            {
                // Only the first selected tree item is used as the start of the search.
                version = getParentVersion(selection[0]);
            }
        }
        
        if (version != null)
        {
            // Assumes the result node's model object is a DefaultChangeJobResult whose payload is
            // a SchemaArchiveVersion; otherwise the casts throw.
            DefaultChangeJobResult result = ((DefaultChangeJobResult)version
                .getModelObject());
            return (SchemaArchiveVersion)result
                .getChangeJobResultObject();
        }
        
        return null;
    }
    
    /**
     * Returns the item itself or its nearest ancestor whose data is a
     * ChangeJobsResultExplorerNode, recursing through parent items. It returns null once the
     * recursion passes the root.
     */
    private ChangeJobsResultExplorerNode getParentVersion(
        TreeItem childItem)
    {
        
        if (childItem != null)
        {
            if (childItem.getData() instanceof ChangeJobsResultExplorerNode)
            {
                return (ChangeJobsResultExplorerNode)childItem
                    .getData();
            }
            else
            {
                return getParentVersion(childItem.getParentItem());
            }
        }
        
        return null;
    }
    
    protected ObjectRoot getSelectedObject(
        final IStructuredSelection selection)
    {
        // An empty selection, a multi-selection or a null selection gives null and leaves the
        // cache untouched.
        if (selection != null && selection.size() == 1)
        {
            // After an instance has been loaded, later calls return the cached root without
            // touching the repository. A null result is not cached, so the lookup is retried on
            // each call.
            if (objectRoot == null)
            {
                // Assumes every selected element is a ResultTreeNode.
                ResultTreeNode treeNode = (ResultTreeNode)selection
                    .getFirstElement();
                
                //Object is pulled from repository only for instances
                if (treeNode.getValue().getNodeType() == EnumResultNodeType.INSTANCE)
                {
                    
                    // With no result-node ancestor in the tree selection, the version is null and
                    // so is the returned object.
                    SchemaArchiveVersion version = getVersion();
                    if (version != null)
                    {
                        ObjectIdentifier objectId = treeNode
                            .getValue().getObjectId();
                        
                        // The archived object is fetched from the version's archive repository by
                        // its object id.
                        objectRoot = version
                            .getChangeJobResultDetail()
                            .getArchiveRepository()
                            .getResult(objectId);
                    }
                }
            }
            
            return objectRoot;
        }
        
        return null;
    }
    
    /**
     * Subclasses decide enablement from nodeSelection; the delegates call this right after
     * setSelection.
     */
    public abstract boolean enableAction();
}
