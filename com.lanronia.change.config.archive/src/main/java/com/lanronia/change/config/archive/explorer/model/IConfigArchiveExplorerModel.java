package com.lanronia.change.config.archive.explorer.model;

import com.lanronia.change.config.archive.explorer.model.population.nodes.IConfigArchiveExplorerNode;

import java.util.Collection;

/**
 * Nodes are passed as plain Object, so any element type can reach these methods. Implementations
 * decide which types they accept, and add is the only method declared to reject input.
 * IllegalArgumentException is unchecked, so callers are not forced to catch it. Listeners added
 * here receive an event for each change to the model.
 */
public interface IConfigArchiveExplorerModel
{

	/**
	 * Gets the children of a node
	 * 
	 * @param parent
	 *            node to get children from
	 * @return the children of node
	 */
	public Collection<IConfigArchiveExplorerNode> getChildren(Object parent);

	/**
	 * Determines if a node has children
	 * 
	 * @param parent
	 *            node to determine if it has children
	 * @return true if the node has children, false otherwise
	 */
	public boolean hasChildren(Object parent);

	/**
	 * Gets the parent of a node
	 * 
	 * @param child
	 *            the node to get the parent from
	 * @return the parent of the node, null if the node is at top level
	 */
	public Object getParent(Object child);

	/**
	 * Adds a listener to the model
	 * 
	 * @param listener
	 *            the listener to add to the Model
	 */
	public void addModelListener(IConfigArchiveModelListener listener);

	/**
	 * Removes a listener from the model
	 * 
	 * @param listener
	 *            the listener to remove from the Model
	 */
	public void removeModelListener(IConfigArchiveModelListener listener);

	/**
	 * Disposes the model
	 */
	public void dispose();

	/**
	 * Checks if a node in the model is already fully populated or not
	 * 
	 * @param obj node to check
	 * @return If the node is already fully populated with children
	 */
	public boolean isLoaded(Object obj);
	
	/**
	 * Adds children to an existing node in the model
	 * 
	 * @param eclipseNodes list of nodes to add as children
	 * @param parent node to add children onto
	 * @throws IllegalArgumentException if the nodes cannot be added to the parent
	 */
	public void add(Collection<IConfigArchiveExplorerNode> eclipseNodes, Object parent) throws IllegalArgumentException;

}
