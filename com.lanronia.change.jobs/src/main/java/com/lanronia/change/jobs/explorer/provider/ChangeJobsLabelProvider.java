/*
 * Supplies images and text for the jobs explorer tree, which mixes explorer nodes with workspace
 * folders. Node text comes from the node itself. Node images are chosen by node type: group roots,
 * individual jobs and job results, each resolved through a newly created job descriptor. Folders
 * are handed to the FolderDescriptorManager singleton for both image and text, and any other
 * element gets null for both.
 */
package com.lanronia.change.jobs.explorer.provider;

import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobDescriptor;
import com.lanronia.change.common.ui.jobs.IChangeJobResult;
import com.lanronia.change.common.ui.jobs.IChangeJobResultValidator;
import com.lanronia.change.jobs.JobsImageRegistry;
import com.lanronia.change.jobs.explorer.model.ChangeJobsExplorerNode;
import com.lanronia.change.jobs.explorer.model.ChangeJobsGroupExplorerNode;
import com.lanronia.change.jobs.explorer.model.ChangeJobsResultExplorerNode;
import com.lanronia.change.jobs.explorer.model.IChangeJobsExplorerNode;

import org.eclipse.core.resources.IFolder;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Provides the labels for the elements in the
 * {@link com.lanronia.change.jobs.explorer.model.IChangeJobsExplorerModel }.
 * 
 *
 */
public class ChangeJobsLabelProvider extends LabelProvider {

	@Override
	public Image getImage(Object element) {
		Image img = null;
		if (element instanceof IChangeJobsExplorerNode) {
			IChangeJobsExplorerNode node = (IChangeJobsExplorerNode) element;
			switch (node.getType()) {
			case ROOT_NODE:
				// A root node that is not a ChangeJobsGroupExplorerNode gets a null image.
				img = getRootNodeImage(element);
				break;
			case CHANGE_JOBS_NODE:
				img = getJobNodeImage(element);
				break;
			case CHANGE_JOBS_RESULT_NODE:
				img = getJobResultNodeImage(element);
				break;
			default:
				break;
			}
		}
		else if (element instanceof IFolder) {
			IFolder folder = (IFolder) element;
			return FolderDescriptorManager.getInstance().getImage(folder);
		}
		return img;
	}

	protected Image getRootNodeImage(Object element) {
		Image rootImage = null;
		if (element instanceof ChangeJobsGroupExplorerNode) {				
			ChangeJobsGroupExplorerNode node = (ChangeJobsGroupExplorerNode) element;
			// The group's job identifier keys both lookups: first the node descriptors registered
			// under the "group" category, then the job descriptor's icon, which is used only when
			// the first lookup gives null.
			String jobIdentifier = node.getJobIdentifier();
			//Load dynamic job families
			rootImage = NodeDescriptorManager.getInstance().getIcon("group", jobIdentifier); //$NON-NLS-1$
			//For static job families
			if (rootImage == null) {
				IChangeJobDescriptor descriptor = ChangeJobDescriptorFactory.createChangeJobDescriptor();
				rootImage = descriptor.getIcon(jobIdentifier);
			}								
		}
		return rootImage;
	}
	
	protected Image getJobNodeImage(Object element) {
		//Image of the Job
		if(element instanceof ChangeJobsExplorerNode) {
			// The node's model object must be an IChangeJob, or the cast below throws
			// ClassCastException. The icon is keyed by that job's identifier.
			ChangeJobsExplorerNode node = (ChangeJobsExplorerNode) element;
			
			//Get job descriptor
			IChangeJob job = (IChangeJob) node.getModelObject();
			IChangeJobDescriptor descriptor = ChangeJobDescriptorFactory.createChangeJobDescriptor();				
			return descriptor.getIcon(job.getJobIdentifier());		
		}
		return null;
	}

	protected Image getJobResultNodeImage(Object element) {
		if (element instanceof ChangeJobsResultExplorerNode) {
			// The model object must be an IChangeJobResult. Its icon is keyed by the identifier of
			// the job that produced the result.
			ChangeJobsResultExplorerNode node = (ChangeJobsResultExplorerNode) element;
			
			//Get job descriptor
			IChangeJobResult job = (IChangeJobResult) node.getModelObject();
			IChangeJobDescriptor descriptor = ChangeJobDescriptorFactory.createChangeJobDescriptor();
			IChangeJobResultValidator validator = getChangeJobResultValidator(descriptor, job);
			// A missing validator counts as a valid result. For example, a validator that returns
			// false for this result swaps the result icon for the warning icon.
			if (validator == null || validator.validateResult(job)) {
				//Valid results
				return descriptor.getResultIcon(job.getChangeJob().getJobIdentifier(), job);				
			}
			// Warning
			return JobsImageRegistry.getImage(JobsImageRegistry.ICON_WARNING);						
		}
		return null;
	}
	
	/**
	 * Protected so subclasses can supply a different validator. The default asks the descriptor
	 * for one that matches the result, and that may be null.
	 */
	protected IChangeJobResultValidator getChangeJobResultValidator(IChangeJobDescriptor descriptor, IChangeJobResult result) {
		return descriptor.getValidator(result);
	}

	
	@Override
	public String getText(Object element) {
		//Text to display of the Job
		if (element instanceof IChangeJobsExplorerNode) {
			IChangeJobsExplorerNode node = (IChangeJobsExplorerNode) element;
			return node.getName();
		} else if (element instanceof IFolder) {
			IFolder folder = (IFolder) element;
			return FolderDescriptorManager.getInstance().getDisplayText(folder);
		}
		return null;
	}

    
}
