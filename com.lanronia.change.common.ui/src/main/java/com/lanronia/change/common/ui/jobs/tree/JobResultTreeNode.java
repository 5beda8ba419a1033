/*
 * Leaf node for one job result, labelled with the result name and never holding children.
 */
package com.lanronia.change.common.ui.jobs.tree;

import com.lanronia.change.common.jobs.model.EnumResourceExtension;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class JobResultTreeNode extends JobTreeNode{
	private String resultName;
	
	public JobResultTreeNode(IJobsPopulator jobsPopulator, EnumResourceExtension extension,String resultName) {
		super(jobsPopulator, extension);
		this.resultName = resultName;
	}

	@Override
	public List<JobTreeNode> getChildren() {
		return null;
	}

	@Override
	public String getDisplayName() {
		return this.resultName;
	}

	@Override
	public EnumJobTreeNodeType getJobTreeNodeType() {
		return EnumJobTreeNodeType.RESULT;
	}

	@Override
	public boolean equals(Object object) {
		if(!(object instanceof JobResultTreeNode)){
			return false;
		}
		// An instanceof check also fails on null, so a node whose parent is unset is never equal
		// to this one.
		if(!(((JobResultTreeNode) object).getParent() instanceof JobTreeNode)){
			return false;
		}
		JobResultTreeNode obj = (JobResultTreeNode) object;
		JobTreeNode parent = ((JobResultTreeNode) object).getParent();
		// Equal nodes share type, extension and project, plus the result name and their parents'
		// job name, so results with the same name under different jobs stay apart.
		if(super.equals(object) && StringUtils.equals(obj.resultName, this.resultName) && StringUtils.equals(parent.getJobName(), getParent().getJobName())){
			return true;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		int hashCode = super.hashCode();
		hashCode = 31 * hashCode +((resultName == null) ? 0: resultName.hashCode());
		// The parent must be set before hashing, as ChangeJobTreeNode does right after
		// construction.
		hashCode = 31 * hashCode +((parent.getJobName() == null) ? 0: parent.getJobName().hashCode());
		return hashCode;
	}
}
