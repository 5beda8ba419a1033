/*
 * Supplies tree content for archive results in the jobs explorer. A result node whose detail is a
 * SchemaArchiveVersionDetail expands to a single RootResultTreeNode wrapping the repository's
 * result-node tree. Below that root, AbstractResultTreeNode elements supply their own children and
 * report whether they have any. Every other element has no children, and no element reports a
 * parent.
 */
package com.lanronia.change.schema.jobs.archive;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.ui.jobs.IChangeJobResult;
import com.lanronia.change.jobs.explorer.model.ChangeJobsNodeType;
import com.lanronia.change.jobs.explorer.model.IChangeJobsExplorerNode;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail;
import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for result nodes in the jobs explorer.
 */
public class SchemaArchiveResultsContentProvider implements
        ITreeContentProvider {

    /**
     * {@inheritDoc}
     */
    public Object[] getChildren(Object parentElement) {
    	
        if( parentElement instanceof IChangeJobsExplorerNode ) 
        {
            IChangeJobsExplorerNode node = (IChangeJobsExplorerNode) parentElement;
            // Only result nodes are expanded here; job and folder nodes of the explorer fall
            // through to the empty array.
            if (node.getType() == ChangeJobsNodeType.CHANGE_JOBS_RESULT_NODE) {
                IChangeJobResult jobResult = (IChangeJobResult)node.getModelObject();
                ChangeJobResult<?> emfResult = jobResult.getChangeJobResultObject();
                // The detail type decides whether to expand, so results of other job types yield
                // no children from this provider.
                if(emfResult.getChangeJobResultDetail() instanceof SchemaArchiveVersionDetail)
                {
                	SchemaArchiveVersionDetail detail = (SchemaArchiveVersionDetail)emfResult.getChangeJobResultDetail();
                	ResultNode resultNode = detail.getResultNodeRepository().getResultNodeTree();
                	// The whole tree is exposed through one root wrapper, which means the explorer
                	// shows a single child under the result node.
                	return new Object [] { new RootResultTreeNode(resultNode)};
                }
            }
        }
        if( parentElement instanceof AbstractResultTreeNode )
        {
        	return ((AbstractResultTreeNode)parentElement).getChildren();
        }
        return new Object[0];
    }

    /**
     * {@inheritDoc}
     */
    public Object getParent(Object element) {
        // Returning null means the viewer cannot find a parent from an element, for example when
        // it tries to reveal a nested node.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public boolean hasChildren(Object element) {
        
    	// Answers true for any result node of a schema archive job by checking only the job type,
    	// without loading the result tree; getChildren decides by the detail type instead.
    	if (element instanceof IChangeJobsExplorerNode) 
    	{
            IChangeJobsExplorerNode node = (IChangeJobsExplorerNode) element;
            if (node.getType() == ChangeJobsNodeType.CHANGE_JOBS_RESULT_NODE) {
                IChangeJobResult jobResult = (IChangeJobResult) node
                        .getModelObject();
                
                ChangeJob emfjob = jobResult.getChangeJob().getJobObject();
                if(emfjob.getJobType() == EnumJobType.SCHEMA_ARCHIVE_LITERAL)
				{
                	return true;
				}
            }
        }
        if( element instanceof AbstractResultTreeNode )
        {
        	return ((AbstractResultTreeNode)element).hasChildren();
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public Object[] getElements(Object inputElement) {
        // Top-level elements are produced exactly like children, so the same rules apply to the
        // viewer's input.
        return getChildren(inputElement);
    }

    /**
     * {@inheritDoc}
     */
    public void dispose() 
    {
       
    }

    /**
     * {@inheritDoc}
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
       
    }

}
