/*
 * Tree model behind the schema archive explorer, loading children lazily. getChildren asks a node
 * whether it is loaded; if not, SchemaArchiveNodePopulationFactory picks a population that builds
 * the children, and add stores them on the parent, links each back to it and fires an ADD event to
 * every registered listener. Loaded nodes return their stored children. Elements that are not
 * AbstractSchemaArchiveExplorerNode instances get an empty collection, no parent and no children,
 * and count as loaded.
 */
package com.lanronia.change.schema.jobs.explorer.model;

import com.lanronia.change.schema.jobs.explorer.model.event.ISchemaArchiveExplorerModelChangeEvent;
import com.lanronia.change.schema.jobs.explorer.model.event.SchemaArchiveExplorerModelChangeEvent;
import com.lanronia.change.schema.jobs.explorer.model.population.SchemaArchiveNodePopulationFactory;
import com.lanronia.change.schema.jobs.explorer.model.population.nodes.AbstractSchemaArchiveExplorerNode;
import com.lanronia.change.schema.jobs.explorer.model.population.nodes.ISchemaArchiveExplorerNode;
import com.lanronia.change.schema.jobs.explorer.model.population.nodes.SchemaArchiveJobExplorerNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

public final class SchemaArchiveExplorerModel
		implements
			ISchemaArchiveExplorerModel
{

	/**
	 * Returned for parents that are not nodes, so getChildren does not give null for them.
	 */
	private static final Collection<ISchemaArchiveExplorerNode> EMPTY_COLLECTION = new ArrayList<ISchemaArchiveExplorerNode>();

	private HashMap<Integer, AbstractSchemaArchiveExplorerNode> rootMap = new HashMap<Integer, AbstractSchemaArchiveExplorerNode>();

	/**
	 * Listeners are called in the order they were added; being an ArrayList, it takes the same
	 * listener twice, and removal drops only the first copy.
	 */
	private List<ISchemaArchiveModelListener> listeners = new ArrayList<ISchemaArchiveModelListener>();

	/**
	 * The public entry always fires an ADD event; only the private overload can suppress it.
	 */
	public void add(Collection<ISchemaArchiveExplorerNode> children,
			Object parent) throws IllegalArgumentException
	{
		add(children, parent, true);
	}

	private void addArchives(Collection<ISchemaArchiveExplorerNode> nodes)
	{
		Map<Object, Collection> parentMap = new HashMap<Object, Collection>();

		for (ISchemaArchiveExplorerNode node : nodes)
		{
		}

		fireModelChangedEvent(new SchemaArchiveExplorerModelChangeEvent(
				ISchemaArchiveExplorerModelChangeEvent.EventType.ADD, nodes,
				parentMap));
	}

	private void removeArchives(Collection<ISchemaArchiveExplorerNode> nodes)
	{
		Collection<ISchemaArchiveExplorerNode> nodesDeleted = new ArrayList<ISchemaArchiveExplorerNode>();
		Map<Object, Collection> affectedObjects = new HashMap<Object, Collection>();

		for (ISchemaArchiveExplorerNode node : nodes)
		{
			AbstractSchemaArchiveExplorerNode rootNode = null;

			if (node instanceof SchemaArchiveJobExplorerNode)
			{
			}

			Assert.isNotNull(rootNode);

			if (rootNode != null && rootNode.isLoaded())
			{
				Collection nodeChildren = rootNode.getChildren();

				if (nodeChildren != null && !nodeChildren.isEmpty())
				{
					nodeChildren.remove(node);
				}

				nodesDeleted.add(node);

				Collection affectedList = affectedObjects.get(rootNode);

				if (affectedList == null)
				{
					affectedList = new ArrayList();
					affectedObjects.put(rootNode, affectedList);
				}

				affectedList.add(node);
			}
		}

		if (!nodesDeleted.isEmpty())
		{
			fireModelChangedEvent(new SchemaArchiveExplorerModelChangeEvent(
					ISchemaArchiveExplorerModelChangeEvent.EventType.DELETE,
					nodesDeleted, affectedObjects));
		}
	}

	private void update(Collection<ISchemaArchiveExplorerNode> nodes)
	{
		for (ISchemaArchiveExplorerNode node : nodes)
		{
		}
	}

	public void addModelListener(ISchemaArchiveModelListener listener)
	{
		listeners.add(listener);
	}

	public void dispose()
	{
	}

	public Collection<ISchemaArchiveExplorerNode> getChildren(Object parentElement)
	{
		// Starts as the empty collection so that parents that are not nodes fall through
		// unchanged.
		Collection<ISchemaArchiveExplorerNode> children = EMPTY_COLLECTION;

		if (parentElement instanceof AbstractSchemaArchiveExplorerNode)
		{
			// An unloaded node is populated now with events on, so listeners see its children
			// appear on first expansion.
			if (!isLoaded(parentElement))
			{
				children = populateChildren(parentElement, true);
			} else
			{
				AbstractSchemaArchiveExplorerNode parent = (AbstractSchemaArchiveExplorerNode) parentElement;
				children = parent.getChildren();
			}
		}

		return children;
	}

	public Object getParent(Object element)
	{
		if (element instanceof AbstractSchemaArchiveExplorerNode)
		{
			return ((AbstractSchemaArchiveExplorerNode) element).getParent();
		}
		return null;
	}

	public boolean hasChildren(Object element)
	{
		boolean hasChildren = false;

		if (element instanceof AbstractSchemaArchiveExplorerNode)
		{
			AbstractSchemaArchiveExplorerNode node = (AbstractSchemaArchiveExplorerNode) element;
			return node.hasChildren();
		}

		return hasChildren;
	}

	public boolean isLoaded(Object element)
	{
		// Defaults to true, so anything that is not a node is never sent for population.
		boolean isLoaded = true;

		if (element instanceof AbstractSchemaArchiveExplorerNode)
		{
			isLoaded = ((AbstractSchemaArchiveExplorerNode) element).isLoaded();
		}

		return isLoaded;
	}

	public void removeModelListener(ISchemaArchiveModelListener listener)
	{
		listeners.remove(listener);
	}

	/**
	 * The factory picks the population for this parent; sendEvents passes straight on to add.
	 */
	private Collection<ISchemaArchiveExplorerNode> populateChildren(
			Object parent, boolean sendEvents)
	{
		Collection<ISchemaArchiveExplorerNode> childObjs = SchemaArchiveNodePopulationFactory
				.getPopulation(parent).populateNodeChildren();

		add(childObjs, parent, sendEvents);

		return childObjs;
	}

	private void add(Collection<ISchemaArchiveExplorerNode> children,
			Object parent, boolean sendEvents)
	{
		// Parent links are set only for a node parent, and each child must then be an
		// AbstractSchemaArchiveExplorerNode, since it is cast to set its parent.
		if (parent instanceof AbstractSchemaArchiveExplorerNode)
		{
			((AbstractSchemaArchiveExplorerNode) parent).setChildren(children);

			for (ISchemaArchiveExplorerNode obj : children)
			{
				((AbstractSchemaArchiveExplorerNode) obj).setParent(parent);
			}
		}

		if (sendEvents)
		{
			// The event maps the parent to its new children and is fired whether or not the parent
			// is a node.
			Map<Object, Collection> parentMap = new HashMap<Object, Collection>();
			parentMap.put(parent, children);

			fireModelChangedEvent(new SchemaArchiveExplorerModelChangeEvent(
					ISchemaArchiveExplorerModelChangeEvent.EventType.ADD,
					children, parentMap));
		}
	}

	/**
	 * Listeners run on the caller's thread in list order; if one throws, the ones after it are not
	 * called.
	 */
	private void fireModelChangedEvent(ISchemaArchiveExplorerModelChangeEvent event)
	{
		for (ISchemaArchiveModelListener listener : listeners)
		{
			listener.modelChanged(event);
		}
	}
}
