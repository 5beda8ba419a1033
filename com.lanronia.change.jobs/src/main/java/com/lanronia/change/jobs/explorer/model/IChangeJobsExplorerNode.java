package com.lanronia.change.jobs.explorer.model;

import com.lanronia.change.common.systemmodel.model.IModeledObject;
import com.lanronia.talon.core.model.tree.IETDatasourceInfo;

import java.util.Collection;

import org.eclipse.ui.IActionFilter;

/**
 * Node in the change jobs tree. It also exposes datasource information through IETDatasourceInfo.
 */
public interface IChangeJobsExplorerNode extends IModeledObject,
		IActionFilter, IETDatasourceInfo {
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
	 * The type of this node. See {@link ChangeJobsNodeType} for a
	 * listing of the node types.
	 *
	 */

	public ChangeJobsNodeType getType();

	public boolean isLoaded();

	public Collection<IChangeJobsExplorerNode> getChildren();

	public void setChildren(Collection<IChangeJobsExplorerNode> children);

	/**
	 * Return whether this node has children
	 *
	 */
	public boolean hasChildren();

	public Object getParent();

	/**
	 * Either a ServerIdentifier, for a root, or another node.
	 */
	public void setParent(Object ParentObj);

	public void setModelObj(Object modelObj);

}
