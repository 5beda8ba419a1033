/*
 * Tree node for one extension group, whose children are the jobs the populator returns for that
 * extension. Children are built once, on first request. Each job object becomes a
 * ChangeJobTreeNode whose name and file name are resolved from the object's runtime type; each
 * child is parented to this group, and the list is sorted by display name. The group's label is
 * the extension's name, and that label also drives equality and the hash.
 */
package com.lanronia.change.common.ui.jobs.tree;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.model.IStandardConfig;
import com.lanronia.change.common.jobs.util.CMJobStructure;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.ems.config.intf.bean.ArchiveJob;
import com.lanronia.ems.config.intf.bean.Comparison;
import com.lanronia.ems.config.intf.bean.Standard;
import com.lanronia.repository.model.base.IdedBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.ecore.EObject;

public class GroupTreeNode extends JobTreeNode{

	public GroupTreeNode(IJobsPopulator jobsPopulator,EnumResourceExtension extension) {
		super(jobsPopulator,extension);
	}

	@Override
	public List<JobTreeNode> getChildren() {
		if(this.children == null){
			this.children = populateJobsGroup();
		}
		return this.children;
	}

	private List<JobTreeNode> populateJobsGroup() {
		List<JobTreeNode> nodes = new ArrayList<JobTreeNode>();
		// Every returned object gets a node, even one of a type with no name, which then shows an
		// empty label.
		List<Object> changeJobs = this.jobsPopulator.getChangeJobs(this.extension);
		for(Object changeJob : changeJobs){
			JobTreeNode node = new ChangeJobTreeNode(this.jobsPopulator, this.extension, getJobName(changeJob),getFileName(changeJob));
			node.setParent(this);
			nodes.add(node);
		}
		
		sortNodes(nodes);
		return nodes;
	}

	/**
	 * Types are tried in this order, so an object that is both a ChangeJob and an IStandardConfig
	 * takes the ChangeJob name.
	 */
	private String getJobName(Object changeJob) {
		if(changeJob instanceof ChangeJob){
			return ((ChangeJob) changeJob).getName();
		}
		else if(changeJob instanceof IStandardConfig){
			return ((IStandardConfig) changeJob).getName();
		}
		else if(changeJob instanceof CMJobStructure){
			return ((CMJobStructure) changeJob).getProperty(CMJobStructure.JobProperty.JOB_NAME);
		}
		else if(changeJob instanceof IdedBean){
			return getIdedBeanName(changeJob);
		}
		return "";
	}

	private String getIdedBeanName(Object idedBean) {
		String name = "";
		if(idedBean instanceof ArchiveJob){
			name = ((ArchiveJob) idedBean).getName();
		}
		else if(idedBean instanceof Comparison){
			name = ((Comparison) idedBean).getName();
		}
		else if(idedBean instanceof Standard){
			name = ((Standard) idedBean).getName();
		}
		// The name is escaped first and then cut to at most 128 characters. StringUtils.substring
		// returns null for a null name instead of failing, and a shorter name is returned whole.
		return StringUtils.substring(CommonUtils.escapeString(name),0,128);
	}

	private String getFileName(Object changeJob) {
		// Only ChangeJob and IStandardConfig objects are cast to EObject to get a file name; any
		// other type gets an empty file name.
		if(!(changeJob instanceof ChangeJob) && !(changeJob instanceof IStandardConfig)){
			return "";
		}
		return ChangeEMFUtil.getFileName((EObject) changeJob,false);
	}

	@Override
	public EnumJobTreeNodeType getJobTreeNodeType() {
		return EnumJobTreeNodeType.JOBS_GROUP;
	}

	@Override
	public String getDisplayName() {
		return this.extension.getName();
	}
	
	public EnumResourceExtension getResourceExtension(){
		return this.extension;
	}
	
	@Override
	public boolean equals(Object object) {
		if(!(object instanceof GroupTreeNode)){
			return false;
		}
		GroupTreeNode obj = (GroupTreeNode) object;
		if(super.equals(object) && StringUtils.equals(obj.getDisplayName(), getDisplayName())){
			return true;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		int hashCode = super.hashCode();
		hashCode = 31 * hashCode +((getDisplayName() == null) ? 0: getDisplayName().hashCode());
		return hashCode;
	}
}
