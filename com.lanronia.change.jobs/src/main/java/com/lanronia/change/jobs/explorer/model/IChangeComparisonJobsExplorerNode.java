package com.lanronia.change.jobs.explorer.model;

import com.lanronia.change.common.systemmodel.model.IModeledObject;

import java.util.Collection;

import org.eclipse.ui.IActionFilter;

/**
 * Node in the comparison jobs tree. For job nodes, getModelObject() must return a ChangeJob, since
 * the model casts it.
 */
public interface IChangeComparisonJobsExplorerNode extends IModeledObject,
		IActionFilter {
	/**
	 *
	 * The display name of the object.
	 *
	 */
	public String getName();

	/**
	 *
	 * The display name of the object.
	 *
	 */

	public void setName(String name);

	/**
	 *
	 * The type of this node. See {@link ChangeComparisonJobsNodeType} for a
	 * listing of the node types.
	 *
	 */

	public ChangeComparisonJobsNodeType getType();

	/**
	 * Read by the model to decide whether getChildren must load children first.
	 */
	public boolean isLoaded();

	public Collection<IChangeComparisonJobsExplorerNode> getChildren();

	public void setChildren(Collection<IChangeComparisonJobsExplorerNode> children);

	/**
	 * Return whether this node has children
	 *
	 */
	public boolean hasChildren();

	public Object getParent();

	/**
	 * For a server root this is the ServerIdentifier; for other nodes it is a node.
	 */
	public void setParent(Object ParentObj);

	public void setModelObj(Object modelObj);
}
