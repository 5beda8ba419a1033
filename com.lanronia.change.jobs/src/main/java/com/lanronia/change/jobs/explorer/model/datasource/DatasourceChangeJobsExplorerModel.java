/*
 * Shows change jobs in a tree under the datasources they read from or write to. rootMap caches the
 * group nodes of each server unique identifier, keyed by job identifier. getChildren fills that
 * cache lazily the first time a datasource node is expanded, and add stores the groups. Later job
 * additions and removals only touch groups that are already cached and loaded. addJobs and
 * removeJobs each fire at most one model event, which maps each changed group to the job nodes
 * added to it or removed from it, while getDatasources flattens every cached group.
 */
package com.lanronia.change.jobs.explorer.model.datasource;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.jobs.explorer.model.AbstractChangeJobsExplorerModel;
import com.lanronia.change.jobs.explorer.model.ChangeJobsGroupExplorerNode;
import com.lanronia.change.jobs.explorer.model.IChangeJobsExplorerNode;
import com.lanronia.change.jobs.explorer.model.event.ChangeJobsExplorerModelChangeEvent;
import com.lanronia.change.jobs.explorer.model.event.IChangeJobsExplorerModelChangeEvent;
import com.lanronia.common.datasource.core.ETDatasourceEnum;
import com.lanronia.common.datasource.core.model.tree.IETDatasourceNode;
import com.lanronia.common.datasource.core.support.IETDatasource;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Change jobs explorer model that groups the job nodes under their source and target datasources.
 * 
 */
public final class DatasourceChangeJobsExplorerModel extends AbstractChangeJobsExplorerModel
{

	/**
	 * Maps a server's unique identifier to its group nodes keyed by job identifier; a key being
	 * present, even with an empty map, is what marks that datasource as populated.
	 */
	protected Map<String, Map<String, IChangeJobsExplorerNode>> rootMap = new HashMap<String, Map<String, IChangeJobsExplorerNode>>();

	/**
	 * Returns the group nodes of a datasource node, otherwise the children provided by the base model.
	 * 
	 * @param parentElement
	 *            The parent node of the requested children.
	 * 
	 */
	@Override
	public Collection<IChangeJobsExplorerNode> getChildren(Object parentElement)
	{
		Collection<IChangeJobsExplorerNode> children = EMPTY_COLLECTION;
		if (parentElement instanceof IETDatasourceNode)
		{
			IETDatasourceNode dsNode = (IETDatasourceNode) parentElement;
			if (dsNode.getType() == ETDatasourceEnum.DATASOURCE)
			{
				// The datasource node's data must wrap a ServerIdentifier; any other payload fails
				// here with ClassCastException.
				ServerIdentifier serverID = (ServerIdentifier) ((IETDatasource) dsNode.getData()).getData();

				if (!isPopulated(dsNode))
				{
					// The first expansion builds the groups through populateChildren; later
					// expansions read the cache instead.
					children = populateChildren(serverID, true);
				}
				else
				{
					// A new list is returned so callers cannot change rootMap through the map's
					// values view; the get cannot return null because isPopulated has just found
					// the entry.
					children = new ArrayList<IChangeJobsExplorerNode>();
					children.addAll(rootMap.get(serverID.getUniqueIdentifier()).values());
				}

				return children;
			}
		}

		return super.getChildren(parentElement);
	}

	@Override
	public boolean hasChildren(Object element)
	{
		if (element instanceof IETDatasourceNode)
		{
			IETDatasourceNode dsNode = (IETDatasourceNode) element;
			if (dsNode.getType() == ETDatasourceEnum.DATASOURCE)
			{
				// Datasource nodes always report children without loading them, so the tree can
				// offer expansion before getChildren runs; other datasource node types are leaves.
				return true;
			}
			else
			{
				return false;
			}
		}
		return super.hasChildren(element);
	}

	private boolean isPopulated(IETDatasourceNode node)
	{
		if (node.getType() == ETDatasourceEnum.DATASOURCE)
		{
			ServerIdentifier serverId = (ServerIdentifier) ((IETDatasource) node.getData()).getData();
			if (rootMap.get(serverId.getUniqueIdentifier()) != null)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		return false;
	}

	@Override
	protected void add(Collection<IChangeJobsExplorerNode> children, Object parent, boolean sendEvents) throws IllegalArgumentException
	{
		// A ServerIdentifier parent means the children are the group nodes of that datasource;
		// every child must be a ChangeJobsGroupExplorerNode or the cast fails.
		if (parent instanceof ServerIdentifier)
		{
			ServerIdentifier serverIdentifier = (ServerIdentifier) parent;
			Iterator<IChangeJobsExplorerNode> iterator = children.iterator();
			Map<String, IChangeJobsExplorerNode> groupNodes = new HashMap<String, IChangeJobsExplorerNode>();
			while (iterator.hasNext())
			{
				ChangeJobsGroupExplorerNode group = (ChangeJobsGroupExplorerNode) iterator.next();
				groupNodes.put(group.getJobIdentifier(), group);
				group.setParent(parent);
			}
			// Replaces any groups cached earlier for this server. If two groups share a job
			// identifier, only the later one stays in the map, although both were reparented and
			// both appear in the event.
			rootMap.put(serverIdentifier.getUniqueIdentifier(), groupNodes);

			if (sendEvents)
			{
				Map<Object, Collection> parentMap = new HashMap<Object, Collection>();
				parentMap.put(parent, children);

				fireModelChangedEvent(new ChangeJobsExplorerModelChangeEvent(IChangeJobsExplorerModelChangeEvent.EventType.ADD, children, parentMap));
			}
		}
		else
		{
			super.add(children, parent, sendEvents);
		}
	}

	@Override
	protected void addJobs(Collection<IChangeJobsExplorerNode> nodes)
	{
		Map<Object, Collection> parentMap = new HashMap<Object, Collection>();

		for (IChangeJobsExplorerNode node : nodes)
		{
			// A job is attached under every distinct datasource it touches, so one node can sit in
			// several groups; because setParent runs on each attachment, its parent ends up as the
			// last group it was attached to.
			ChangeJob job = ((IChangeJob) node.getModelObject()).getJobObject();
			for (String datasourceId : getSourceAndTargetDatasourceIds(job))
			{
				addJobToDatasource(datasourceId, node, parentMap);
			}
		}

		// The event fires only when at least one attachment happened; its objects are all the
		// given nodes, while parentMap holds only the groups that actually received them.
		if (!parentMap.keySet().isEmpty())
		{
			fireModelChangedEvent(new ChangeJobsExplorerModelChangeEvent(IChangeJobsExplorerModelChangeEvent.EventType.ADD, nodes, parentMap));
		}
	}

	private Collection<String> getSourceAndTargetDatasourceIds(ChangeJob job)
	{
		// Example: a source "A" and targets "A", "B" and an item with no server identifier give
		// ["A", "B"]; the source comes first, and duplicates and empty or null identifiers are
		// skipped.
		List<String> serverIds = new ArrayList<String>();
		ChangeJobItem<?> item = job.getSourceItem();
		String identifier = DatasourceModelUtils.getInstance().getServerIdentifier(item);
		if (identifier != null && identifier.length() > 0)
		{
			serverIds.add(identifier);
		}
		for (ChangeJobItem<?> targetItem : job.getTargetItems())
		{
			String targetId = DatasourceModelUtils.getInstance().getServerIdentifier(targetItem);
			if (targetId != null && targetId.length() > 0 && !serverIds.contains(targetId))
			{
				serverIds.add(targetId);
			}
		}
		return serverIds;
	}

	private void addJobToDatasource(String serverIdentifier, IChangeJobsExplorerNode node, Map<Object, Collection> parentMap)
	{
		// Each return below drops the node silently: the datasource was never expanded, it has no
		// group for this job identifier, or that group's children are not loaded yet.
		Map<String, IChangeJobsExplorerNode> groupNodes = rootMap.get(serverIdentifier);
		if (groupNodes == null)
		{
			// datasource is not in the model
			return;
		}

		IChangeJobsExplorerNode rootNode = groupNodes.get(((IChangeJob) node.getModelObject()).getJobIdentifier());
		if (rootNode == null)
		{
			// the root node was not found
			return;
		}

		Collection<IChangeJobsExplorerNode> rootChildren = rootNode.getChildren();
		if (rootChildren == null)
		{
			// root node has not been populated yet
			return;
		}

		rootChildren.add(node);

		node.setParent(rootNode);
		// Nodes attached to the same group within one addJobs call collect into a single list
		// under that group's key.
		Collection childObjs = parentMap.get(rootNode);
		if (childObjs == null)
		{
			childObjs = new ArrayList<IChangeJobsExplorerNode>();
			parentMap.put(rootNode, childObjs);
		}
		childObjs.add(node);
	}

	@Override
	protected Collection<IChangeJobsExplorerNode> getDatasources()
	{
		// Order follows HashMap iteration at both levels, so it is not guaranteed across servers
		// or job identifiers.
		List<IChangeJobsExplorerNode> allGroupNodes = new ArrayList<IChangeJobsExplorerNode>();
		Collection<Map<String, IChangeJobsExplorerNode>> nodes = rootMap.values();
		Iterator<Map<String, IChangeJobsExplorerNode>> iterator = nodes.iterator();
		while (iterator.hasNext())
		{
			Map<String, IChangeJobsExplorerNode> groupNodes = iterator.next();
			allGroupNodes.addAll(groupNodes.values());
		}
		return allGroupNodes;
	}

	@Override
	protected void removeJobs(Collection<IChangeJobsExplorerNode> nodes)
	{
		Collection<IChangeJobsExplorerNode> nodesDeleted = new ArrayList<IChangeJobsExplorerNode>();

		Map<Object, Collection> affectedObjects = new HashMap<Object, Collection>();

		for (IChangeJobsExplorerNode node : nodes)
		{
			// Children are matched by the integer from getJobId, while the group is found by the
			// job identifier; every cached server is scanned because addJobs may have placed the
			// job under several datasources.
			int jobId = getJobId((IChangeJob) node.getModelObject());

			Set<String> serverIdSet = rootMap.keySet();
			for (String serverId : serverIdSet)
			{
				Map<String, IChangeJobsExplorerNode> groupNodes = rootMap.get(serverId);
				IChangeJobsExplorerNode groupNode = groupNodes.get(((IChangeJob) node.getModelObject()).getJobIdentifier());
				if (groupNode == null || !groupNode.isLoaded())
				{
					// not loaded so, nothing to remove
					continue;
				}

				Iterator<IChangeJobsExplorerNode> iter = groupNode.getChildren().iterator();
	
				// Matches are collected first and removed after the loop, because removing from
				// the children collection while iterating over it here would typically throw
				// ConcurrentModificationException.
				List<IChangeJobsExplorerNode> removeList = new ArrayList<IChangeJobsExplorerNode>();
				while (iter.hasNext())
				{
					IChangeJobsExplorerNode childNode = iter.next();
					int childJobId = getJobId((IChangeJob) childNode.getModelObject());
					if (jobId == childJobId)
					{
						removeList.add(childNode);
					}
				}
	
				for (IChangeJobsExplorerNode removeNode : removeList)
				{
					groupNode.getChildren().remove(removeNode);
				}
	
				// Only the children actually removed are recorded, under the group they left.
				if (removeList.isEmpty())
				{
					continue;
				}
				// A node attached under several datasources is added here once for each group it
				// left, so nodesDeleted may hold it more than once.
				nodesDeleted.addAll(removeList);
				Collection<IChangeJobsExplorerNode> affectedList = affectedObjects.get(groupNode);
				if (affectedList == null)
				{
					affectedList = new ArrayList<IChangeJobsExplorerNode>();
					affectedObjects.put(groupNode, affectedList);
				}
				affectedList.addAll(removeList);
			}
		}

		// A single DELETE event covers every removal in the call; nothing fires when no child
		// matched.
		if (!nodesDeleted.isEmpty())
		{
			fireModelChangedEvent(new ChangeJobsExplorerModelChangeEvent(IChangeJobsExplorerModelChangeEvent.EventType.DELETE, nodesDeleted,
					affectedObjects));
		}
	}

}
