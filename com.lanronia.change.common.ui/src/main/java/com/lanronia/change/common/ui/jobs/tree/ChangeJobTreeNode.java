/*
 * Tree node for one job under a group: it keeps the job's name and file name and builds its result
 * children on first request. Children come from the populator's getResults for this job name and
 * extension. Each result becomes one JobResultTreeNode, parented to this node, and the list is
 * sorted by display name. The label swaps in a message template with a duplicate marker when the
 * populator reports a name or file-name clash.
 */
package com.lanronia.change.common.ui.jobs.tree;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ChangeJobTreeNode extends JobTreeNode{
	private String jobName;
	private String fileName;
	
	public ChangeJobTreeNode(IJobsPopulator jobsPopulator, EnumResourceExtension extension,String jobName, String fileName) {
		super(jobsPopulator,extension);
		this.jobName = jobName;
		this.fileName = fileName;
	}
	
	@Override
	public List<JobTreeNode> getChildren() {
		// If population returns null, the field stays null, so the populator is asked again on the
		// next call.
		if(this.children == null){
			this.children = populateJobResults();
		}
		return this.children;
	}

	private List<JobTreeNode> populateJobResults() {
		List<ChangeJobResult<?>> results = this.jobsPopulator.getResults(this.jobName,this.extension);
		if(results == null){
			return null;
		}
		List<JobTreeNode> nodes = new ArrayList<JobTreeNode>();
		for(ChangeJobResult<?> result : results){
				JobResultTreeNode versionTreeNode = new JobResultTreeNode(this.jobsPopulator,this.extension,result.getResultName());
				versionTreeNode.setParent(this);
				nodes.add(versionTreeNode);
		}
		
		sortNodes(nodes);
		return nodes;
	}	
		
	@Override
	public EnumJobTreeNodeType getJobTreeNodeType() {
		return EnumJobTreeNodeType.JOB;
	}

	@Override
	public String getDisplayName() {
			// A clash of both kinds takes one combined message, so that case is checked before the
			// single ones.
			boolean duplicatedByFileName = this.jobsPopulator.isDuplicatedByFileName(this.extension,this.jobName);
			boolean duplicatedByName = this.jobsPopulator.isDuplicatedByName(this.extension,this.jobName);
			
			if(duplicatedByFileName && duplicatedByName){
				return Messages.bind(Messages.JobsTree_DuplicatedByNameAndFileName,this.jobName);
			}
			
			if(duplicatedByFileName){
				return Messages.bind(Messages.JobsTree_DuplicatedByFileName,this.jobName);
			}
			
			if(duplicatedByName){
				return Messages.bind(Messages.JobsTree_DuplicatedByName,this.jobName);
			}
		return this.jobName;
	}

	@Override
	public String getJobName() {
		return this.jobName;
	}
	
	@Override
	public String getFileName(){
		return this.fileName;
	}

	@Override
	public boolean equals(Object object) {
		if(!(object instanceof ChangeJobTreeNode)){
			return false;
		}
		ChangeJobTreeNode obj = (ChangeJobTreeNode) object;
		// The file name plays no part in equality or the hash, so two jobs with the same name in
		// the same group and project are equal.
		if(super.equals(object) && StringUtils.equals(obj.jobName, this.jobName)){
			return true;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		int hashCode = super.hashCode();
		hashCode = 31 * hashCode +((jobName == null) ? 0: jobName.hashCode());
		return hashCode;
	}
}
