/*
 * Base node for the jobs tree. It holds the populator, the extension group, the parent link, a
 * children list and a check scope that starts as NONE. Subclasses override the name, type and
 * children methods. This class compares nodes by type, extension and the populator's project name,
 * and provides a sort by display name for children lists.
 */
package com.lanronia.change.common.ui.jobs.tree;

import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.common.ui.viewers.ITreeNode;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class JobTreeNode implements ITreeNode<JobTreeNode>{
	protected JobTreeNode parent;
	/**
	 * Subclasses fill this lazily in getChildren and keep it as a cache for later calls.
	 */
	protected List<JobTreeNode> children;
	protected IJobsPopulator jobsPopulator;
	protected EnumTreeNodeScope scope;
	protected EnumResourceExtension extension;
	
	public JobTreeNode(IJobsPopulator jobsPopulator, EnumResourceExtension extension) {
		this.jobsPopulator = jobsPopulator;
		this.extension = extension;
		this.scope = EnumTreeNodeScope.NONE;
	}	
	
	public String getDisplayName(){
		return "";
	}
	
	public String getJobName(){
		return "";
	}
	
	public String getFileName(){
		return "";
	}
	
	/**
	 * The base type is null, and equality and the hash treat two such nodes as having the same
	 * type.
	 */
	public EnumJobTreeNodeType getJobTreeNodeType(){
		return null;
	}
	
	@Override
	public EnumTreeNodeScope getScope() {
		return this.scope;
	}
	
	public EnumResourceExtension getExtension(){
		return this.extension;
	}
	
	@Override
	public List<JobTreeNode> getChildren() {
		return children;
	}
	
	@Override
	public JobTreeNode getParent() {
		return parent;
	}

	@Override
	public void setParent(JobTreeNode parent) {
		this.parent = parent;
	}
	
	@Override
	public void setScope(EnumTreeNodeScope scope){
		this.scope = scope;
	}

	@Override
	public boolean isVisible() {
		return true;
	}

	/**
	 * Visibility is fixed: isVisible always returns true, and this setter keeps no state.
	 */
	@Override
	public void setVisible(boolean visible) {
		//do nothing
	}
	
	@Override
	public boolean equals(Object object) {
		if(object instanceof JobTreeNode){
			JobTreeNode node = (JobTreeNode) object;
			if(node.getJobTreeNodeType() == this.getJobTreeNodeType() 
					&& node.extension == this.extension 
					&& StringUtils.equals(node.jobsPopulator.getProjectName(), this.jobsPopulator.getProjectName())){
				return true;
			}
			return false;
		}
		else{
			return false;
		}
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int hashCode = 1;
		hashCode = prime*hashCode + ((getJobTreeNodeType() == null) ? 0 : getJobTreeNodeType().hashCode());
		hashCode = prime*hashCode + ((jobsPopulator.getProjectName() == null) ? 0 : jobsPopulator.getProjectName().hashCode());
		hashCode = prime*hashCode + ((extension == null) ? 0 : extension.hashCode());
		return hashCode;
	}
	
	/**
	 * Sorting uses String.compareTo, which is case-sensitive: "Zeta" comes before "alpha" because
	 * uppercase letters have lower char values.
	 */
	protected void sortNodes(List<JobTreeNode> nodes){
		Collections.sort(nodes, new Comparator<JobTreeNode>() {

			@Override
			public int compare(JobTreeNode o1, JobTreeNode o2) {
				return o1.getDisplayName().compareTo(o2.getDisplayName());

			}
		});
	}
}
