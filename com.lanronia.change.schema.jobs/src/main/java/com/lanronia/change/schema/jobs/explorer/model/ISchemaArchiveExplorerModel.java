/*
 * Tree contract for the schema archive explorer: children, parent and has-children queries, a
 * loaded flag per element, listeners told of model changes, and an add that attaches children to a
 * parent and may throw IllegalArgumentException.
 */
package com.lanronia.change.schema.jobs.explorer.model;

import com.lanronia.change.schema.jobs.explorer.model.population.nodes.ISchemaArchiveExplorerNode;

import java.util.Collection;

/**
 *
 * Represents the Schema Archive Jobs Explorer model
 *
 */
public interface ISchemaArchiveExplorerModel
{

	Collection<ISchemaArchiveExplorerNode> getChildren(Object parentElement);

	boolean hasChildren(Object element);

	Object getParent(Object element);

	void addModelListener(ISchemaArchiveModelListener listener);

	void removeModelListener(ISchemaArchiveModelListener listener);

	void dispose();

	boolean isLoaded(Object element);

	void add(Collection<ISchemaArchiveExplorerNode> children, Object parent)
			throws IllegalArgumentException;

}
