/*
 * Base comparison-job tree node holding a name, a parent, a model object and a child list set from
 * outside. A null child list means the node is not yet loaded. hasChildren keeps answering true
 * until a loaded list proves empty, so the node can show as expandable before population.
 * testAttribute matches the "type" attribute against the subclass's getNodeType and otherwise
 * falls back to the node_type test of ChangeExplorerNode.
 */
package com.lanronia.change.jobs.explorer.model;

import java.util.Collection;

public abstract class ChangeComparisonJobsExplorerNode extends ChangeExplorerNode
	implements IChangeComparisonJobsExplorerNode {
	
	public static final String TYPE = "type";
	private String name;
	private Object parent;
	private Collection<IChangeComparisonJobsExplorerNode> children;
	private Object modelObj;
	
	public ChangeComparisonJobsExplorerNode(){
	}
	
	public Collection<IChangeComparisonJobsExplorerNode> getChildren() {
		return children;
	}
	
	public void setChildren(Collection<IChangeComparisonJobsExplorerNode> children) {
		this.children = children;
	}


	public String getName() {
		return name;
	}
	
	public Object getParent(){
		return parent;
	}

	
	public void setParent(Object parent){
		this.parent = parent;
	}

	public boolean hasChildren(){
		// Unloaded or non-empty nodes answer true: a null list gives true, an empty list gives
		// false, and a list with one child gives true.
		if(isLoaded() && children != null && children.isEmpty()) {
			return false;
		} 
			
		return true;
	}

	public Object getModelObject(){
		return modelObj;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setModelObj(Object obj) {
		modelObj = obj;
		
	}
	
	public boolean isLoaded() {
		if(children != null) {
			return true;
		} 
		
		return false;
	}

	@Override
	public boolean testAttribute(Object target, String name, String value) {
		if( !(target instanceof IChangeComparisonJobsExplorerNode))
		{
			return false;
		}

		// The attribute name is compared ignoring case and the value exactly, and the target's
		// type must also be CHANGE_COMPARISON_JOBS_NODE.
		if(TYPE.equalsIgnoreCase(name) && (getNodeType().equals(value)) && 
			((IChangeComparisonJobsExplorerNode)target).getType() == ChangeComparisonJobsNodeType.CHANGE_COMPARISON_JOBS_NODE) {
			return true;
		}

		return super.testAttribute(target, name, value);
	}
	
	@Override
	public String toString() {
		// Returns null until setName has been called.
		return getName();
	}
	
	protected abstract String getNodeType();
}
