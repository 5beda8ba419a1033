/*
 * Gives each jobs tree node its label and icon: the text is the node's display name, and the icon
 * depends on the node's tree level and its extension. Project nodes share one icon, while group,
 * job and result nodes each pick an icon by extension through a separate lookup. An extension
 * without a matching case gets no image.
 */
package com.lanronia.change.common.ui.jobs.tree;

import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.ui.CommonImageRegistry;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class JobsTreeLabelProvider extends LabelProvider {
	
	@Override
	public String getText(Object element) {
		if (!(element instanceof JobTreeNode)) {
			return ""; //$NON-NLS-1$
		}
		return ((JobTreeNode) element).getDisplayName();
	}
	
	@Override
	public Image getImage(Object element) {
		if (!(element instanceof JobTreeNode)) {
			return null;
		}
		
		JobTreeNode treeNode = (JobTreeNode) element;
	
		// The switch needs a non-null type; the base JobTreeNode reports null, and switching on a
		// null enum throws NullPointerException.
		switch (treeNode.getJobTreeNodeType()) {
		case PROJECT:
			return CommonImageRegistry.getImage(CommonImageRegistry.CM_PROJECT);
		case JOBS_GROUP:
			return getJobsGroupImage(treeNode.getExtension());
		case JOB:
			return getJobImage(treeNode.getExtension());
		case RESULT:
			return getResultImage(treeNode.getExtension());
		default:
			return null;
		}
	}

	private Image getJobsGroupImage(EnumResourceExtension extension) {
		switch (extension) {
		case CAJ:
			return CommonImageRegistry.getImage(CommonImageRegistry.CONFIG_ARCHIVE_JOBS); 
		// SAJ uses one image at the group, job and result levels, and SCJ shares one image between
		// group and job, whereas the other extensions differ at each level.
		case SAJ:
			return CommonImageRegistry.getImage(CommonImageRegistry.SCHEMA_ARCHIVE);
		case CSO:
			return CommonImageRegistry.getImage(CommonImageRegistry.STANDARDS);
		case DCJ:
			return CommonImageRegistry.getImage(CommonImageRegistry.DATA_COMPARISON_JOBS);
		case SCJ:
			return CommonImageRegistry.getImage(CommonImageRegistry.SCHEMA_COMPARE);
		case CCJ:
			return CommonImageRegistry.getImage(CommonImageRegistry.CONFIG_COMPARISON_JOBS);
		}
		// Reached for any extension outside the six cases, so such a group has no icon.
		return null;
	}

	private Image getJobImage(EnumResourceExtension extension) {
		switch (extension) {
		case CAJ:
			return CommonImageRegistry.getImage(CommonImageRegistry.CONFIG_ARCHIVE_JOB); 
		case SAJ:
			return CommonImageRegistry.getImage(CommonImageRegistry.SCHEMA_ARCHIVE);
		case CSO:
			return CommonImageRegistry.getImage(CommonImageRegistry.STANDARD);
		case DCJ:
			return CommonImageRegistry.getImage(CommonImageRegistry.DATA_COMPARISON);
		case SCJ:
			return CommonImageRegistry.getImage(CommonImageRegistry.SCHEMA_COMPARE);
		case CCJ:
			return CommonImageRegistry.getImage(CommonImageRegistry.CONFIG_COMPARISON_JOB);
		}
		return null;
	}

	private Image getResultImage(EnumResourceExtension extension) {
		// CSO has no case here, so a result node in the CSO group gets no image.
		switch (extension) {
		case CAJ:
			return CommonImageRegistry.getImage(CommonImageRegistry.CONFIG_ARCHIVE_VERSION); 
		case SAJ:
			return CommonImageRegistry.getImage(CommonImageRegistry.SCHEMA_ARCHIVE);
		case DCJ:
			return CommonImageRegistry.getImage(CommonImageRegistry.DATA_COMPARISON_RESULT);
		case SCJ:
			return CommonImageRegistry.getImage(CommonImageRegistry.SCHEMA_COMPARE_RESULT);
		case CCJ:
			return CommonImageRegistry.getImage(CommonImageRegistry.CONFIG_COMPARISON_RESULT);
		}
		return null;
	}
}
