/*
 * Supplies a tree of comparison-job nodes under datasource servers, loading each level on first
 * request. Each server has one root node, kept in rootMap under the server's unique identifier;
 * deeper nodes keep their own children and loaded state. Subclasses supply the population factory
 * that builds children, so getChildren, isLoaded and add work from the same rootMap and node
 * state. Job nodes are attached under the root of every server the job uses as source or target.
 * Each change is sent to the listeners as an ADD or DELETE event that maps each parent to its
 * affected children.
 */
package com.lanronia.change.jobs.explorer.model;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.jobs.explorer.model.event.ChangeComparisonJobsExplorerModelChangeEvent;
import com.lanronia.change.jobs.explorer.model.event.IChangeComparisonJobsExplorerModelChangeEvent;
import com.lanronia.change.jobs.explorer.model.population.IComparisonJobsNodePopulationFactory;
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

import org.eclipse.core.runtime.Assert;

public abstract class ComparisonJobsExplorerModel implements IChangeComparisonJobsExplorerModel {

	/**
	 * Listeners are called in the order they were added; a listener added twice is notified twice.
	 */
	protected List<IChangeComparisonJobsModelListener> listeners = new ArrayList<IChangeComparisonJobsModelListener>();
	/**
	 * One shared instance is returned whenever getChildren finds nothing to load, so callers must
	 * not add to it.
	 */
	protected static final Collection<IChangeComparisonJobsExplorerNode> EMPTY_COLLECTION = new ArrayList<IChangeComparisonJobsExplorerNode>(
	);
	
	/**
	 * A server with an entry here counts as loaded; isLoaded and getChildren both test this map.
	 */
	protected HashMap<String, IChangeComparisonJobsExplorerNode> rootMap = new HashMap<String, IChangeComparisonJobsExplorerNode>();
	protected ComparisonJobsExplorerModel() {

	}
    
	public void dispose() {
		
	}

	public void addModelListener(IChangeComparisonJobsModelListener listener) {
		listeners.add(listener);		
	}

	public void removeModelListener(IChangeComparisonJobsModelListener listener) {
		listeners.remove(listener);		
	}

	public Object getParent(Object element) {
		if (element instanceof IChangeComparisonJobsExplorerNode) {
			return ((IChangeComparisonJobsExplorerNode) element).getParent();
		}
		return null;
	}

	/**
	 * A server datasource node reports children without loading anything; other datasource node
	 * types report none.
	 */
	public boolean hasChildren(Object element) {
		if (element instanceof IETDatasourceNode) {
			IETDatasourceNode dsNode = (IETDatasourceNode) element;
			if (dsNode.getType() == ETDatasourceEnum.DATASOURCE)
				return true;
			else
				return false;
		} else
			if (element instanceof IChangeComparisonJobsExplorerNode) {
				IChangeComparisonJobsExplorerNode node = (IChangeComparisonJobsExplorerNode) element;
				return node.hasChildren();
			}
		
		return false;
	}

	/**
	 * The first call for an element builds its children through populateChildren and sends an ADD
	 * event; later calls return the stored children without events.
	 */
	public Collection<IChangeComparisonJobsExplorerNode> getChildren(Object parentElement) {

		Collection<IChangeComparisonJobsExplorerNode> children = EMPTY_COLLECTION;
		if (parentElement instanceof IETDatasourceNode) {
			
			IETDatasourceNode dsNode = (IETDatasourceNode) parentElement;
			if (dsNode.getType() == ETDatasourceEnum.DATASOURCE)
			{
				// The datasource node's data must be an IETDatasource whose own data is a
				// ServerIdentifier, or this cast throws.
				ServerIdentifier serverID = (ServerIdentifier) ((IETDatasource)dsNode.getData()).getData();
				
				// The ServerIdentifier itself is passed as the parent, so add stores the single
				// root in rootMap.
				if (!isLoaded(dsNode)) {
					children = populateChildren(serverID, true);
				}
				else {
					//already populated: return the cached root node of this server
					children = new ArrayList<IChangeComparisonJobsExplorerNode>();
					children.add(rootMap.get(serverID.getUniqueIdentifier()));
				}
				
			}
		}
		else {
			// Any other element type falls through and gets the shared empty collection.
			if (parentElement instanceof IChangeComparisonJobsExplorerNode) {
				if (!isLoaded(parentElement))
					children = populateChildren(parentElement, true);
				else {
					IChangeComparisonJobsExplorerNode parent = (IChangeComparisonJobsExplorerNode) parentElement;
					children = parent.getChildren();
				}
			}
		}
			return children;
	}

	/**
	 * The factory chooses a population for the parent, whose children are then linked to it by add
	 * before being returned.
	 */
	protected Collection<IChangeComparisonJobsExplorerNode> populateChildren(Object parent, boolean sendEvents) {
		Collection<IChangeComparisonJobsExplorerNode> childObjs = getPopulationFactory().getPopulation(parent).populateNodeChildren();
		add(childObjs, parent, sendEvents);
		return childObjs;
	}
	
	/**
	 * Decides how each parent type gets its children; populateChildren is the only caller.
	 */
	protected abstract IComparisonJobsNodePopulationFactory getPopulationFactory();
	
	/**
	 * Public entry point; it always sends an ADD event.
	 */
	public void add(Collection<IChangeComparisonJobsExplorerNode> children, Object parent) {
		add(children, parent, true);
	}

	/* This basically adds the members of 'child' to parent. Really the 'add' should be named 'setChildren'
	 *
	 */
	private void add(Collection<IChangeComparisonJobsExplorerNode> children, Object parent, boolean sendEvents) throws IllegalArgumentException {
		// A server parent must get exactly one child, its root node, which replaces any root
		// already stored for that identifier.
		if (parent instanceof ServerIdentifier) {
			// Fails on zero or several children, for example if the factory returns two nodes for
			// one server.
			Assert.isTrue(children.size() == 1);
			IChangeComparisonJobsExplorerNode child = children.iterator().next();
			rootMap.put(((ServerIdentifier)parent).getUniqueIdentifier(),child);
			child.setParent(parent);
		} else if (parent instanceof IChangeComparisonJobsExplorerNode) {
			((IChangeComparisonJobsExplorerNode) parent).setChildren(children);
			for (IChangeComparisonJobsExplorerNode obj : children) {
				obj.setParent(parent);
			}
		} 
		// The event is sent even when the parent is neither a server nor a node and nothing was
		// linked.
		if (sendEvents) {
			Map <Object, Collection> parentMap = new HashMap<Object, Collection>();
			parentMap.put(parent, children);
			fireModelChangedEvent(new ChangeComparisonJobsExplorerModelChangeEvent(IChangeComparisonJobsExplorerModelChangeEvent.EventType.ADD, children, parentMap));
		}
	}
	
	/**
	 * Listeners are called directly on this thread while the list is being iterated, so a listener
	 * must not add or remove listeners from inside modelChanged.
	 */
	private void fireModelChangedEvent(IChangeComparisonJobsExplorerModelChangeEvent event) {
		for (IChangeComparisonJobsModelListener listener : listeners) {
			listener.modelChanged(event);
		}
	}

	/**
	 * Elements this method does not recognise, and datasource nodes other than servers, count as
	 * loaded.
	 */
	public boolean isLoaded(Object element) {
		boolean isLoaded = true;
		if (element instanceof IETDatasourceNode) {
			IETDatasourceNode dsNode = (IETDatasourceNode) element;
			if (dsNode.getType() == ETDatasourceEnum.DATASOURCE) {
				ServerIdentifier serverId = (ServerIdentifier)
						((IETDatasource)dsNode.getData()).getData();
				isLoaded = rootMap.get(serverId.getUniqueIdentifier()) != null;
			}
		} else
			if (element instanceof IChangeComparisonJobsExplorerNode) {
				isLoaded =  ((IChangeComparisonJobsExplorerNode) element).isLoaded();
			}
		return isLoaded;
	}
	
	
	/**
	 * The source is listed first, then the targets. Items that are not datasource items are
	 * skipped, and a server used more than once is listed once.
	 */
	protected Collection <String> getSourceAndTargetServerIDs (ChangeJob job) {
		List <String> serverIds = new ArrayList <String>();
		ChangeJobItem<?> item = job.getSourceItem();
		if (item instanceof ChangeJobDatasourceItem) {
			ChangeJobDatasourceItem dsItem = (ChangeJobDatasourceItem) item;
			serverIds.add(dsItem.getUniqueIdentifier ());
		}
		for (ChangeJobItem<?> targetItem : job.getTargetItems()) {
			if (targetItem instanceof ChangeJobDatasourceItem) {
				ChangeJobDatasourceItem dsItem = (ChangeJobDatasourceItem) targetItem;
				// The source needs no check because it is always added first; for example source A
				// with targets A and B gives [A, B].
				if (!serverIds.contains(dsItem.getUniqueIdentifier ())) {
					serverIds.add(dsItem.getUniqueIdentifier ());
				}
			}
		}
		
		return serverIds;
	}
 
	/**
	 * Removes each job node from the root of every server it uses, skipping servers whose root is
	 * missing or not loaded. Holds the same lock as addComparisonJobs.
	 */
	private synchronized void removeComparisonJobs (Collection <IChangeComparisonJobsExplorerNode> nodes) {
		Collection <IChangeComparisonJobsExplorerNode> nodesDeleted = new ArrayList <IChangeComparisonJobsExplorerNode> ();
		Map <Object, Collection>  affectedObjects = new HashMap <Object, Collection>();
		for (IChangeComparisonJobsExplorerNode node : nodes) {
			for (String serverId : getSourceAndTargetServerIDs((ChangeJob) node.getModelObject())) {
				IChangeComparisonJobsExplorerNode targetSystemNode = rootMap.get(serverId);
				// An unloaded root is skipped because it has no children list to edit yet.
				if (targetSystemNode != null && targetSystemNode.isLoaded()) {
					targetSystemNode.getChildren().remove(node);
					nodesDeleted.add(node);
					Collection<IChangeComparisonJobsExplorerNode> affectedList = affectedObjects.get(targetSystemNode);
					if (affectedList == null) {
						affectedList = new ArrayList <IChangeComparisonJobsExplorerNode> ();
						affectedObjects.put(targetSystemNode, affectedList);
					}
					affectedList.add(node);
				}
			}
		}
		// No DELETE event is sent if no root held any of the nodes.
		if (!nodesDeleted.isEmpty())
			fireModelChangedEvent(new ChangeComparisonJobsExplorerModelChangeEvent(IChangeComparisonJobsExplorerModelChangeEvent.EventType.DELETE, nodesDeleted, affectedObjects));
	}

	/**
	 * Subclasses decide which comparison types this model accepts.
	 */
	abstract protected boolean isCorrectComparisonType(Integer comparisonType);
	abstract protected IChangeComparisonJobsExplorerNode getComparisonJobExplorerNode ();
	
	/**
	 * Attaches each job node under the root of every server it uses, collecting root-to-node lists
	 * for a single ADD event.
	 */
	private synchronized void addComparisonJobs (Collection <IChangeComparisonJobsExplorerNode> nodes) {
		Map <Object, Collection> parentMap = new HashMap <Object, Collection>();
		for (IChangeComparisonJobsExplorerNode node: nodes) {
			ChangeJob comparisonDTO = (ChangeJob) node.getModelObject();
			for (String systemId : getSourceAndTargetServerIDs(comparisonDTO)) {
				addJobToSystem(systemId, node, parentMap);
			}
		}
		// The event lists every given node, including nodes that no root received, but is only
		// sent when at least one root received a node.
		if (!parentMap.keySet().isEmpty())
			fireModelChangedEvent(new ChangeComparisonJobsExplorerModelChangeEvent(IChangeComparisonJobsExplorerModelChangeEvent.EventType.ADD, nodes, parentMap));
	}

	/**
	 * Adds one job node under one server's root and records that root and node in parentMap.
	 */
	private void addJobToSystem(String system,
			IChangeComparisonJobsExplorerNode node,
			Map<Object, Collection> parentMap) {
		IChangeComparisonJobsExplorerNode rootNode = rootMap.get(system);
		if (rootNode == null)
			return;
		Collection <IChangeComparisonJobsExplorerNode> rootChildren = rootNode.getChildren();
		// A root whose children have not been set yet is left untouched.
		if (rootChildren == null)
			return;
		rootChildren.add(node);
		// For a job on two servers this runs twice, so the node's parent ends up as the root of
		// the last server handled.
		node.setParent(rootNode);
		Collection childObjs = parentMap.get(rootNode);
		if (childObjs == null) {
			childObjs = new ArrayList();
			parentMap.put(rootNode, childObjs);
		}
		childObjs.add(node);
	}

	/**
	 * Searches the children of every server root for job nodes whose job id equals the given id; a
	 * null id gives an empty result.
	 */
	private Collection <IChangeComparisonJobsExplorerNode> getNodesByComparisonId (Integer checkComparisonId) {
		Collection <IChangeComparisonJobsExplorerNode> systems = getSystems ();
		Iterator systemIterator = systems.iterator();
		IChangeComparisonJobsExplorerNode groupNodes = null;
		Collection jobNodes = new ArrayList ();
		Collection <IChangeComparisonJobsExplorerNode> nodeList = new ArrayList <IChangeComparisonJobsExplorerNode> ();
		if (checkComparisonId == null) {
			return nodeList;
		}
		while(systemIterator.hasNext()) {
			//check each server
			groupNodes = (IChangeComparisonJobsExplorerNode) systemIterator.next();
			if (groupNodes.getChildren() != null) {
				jobNodes = groupNodes.getChildren();
				Iterator jobNodesIterator = jobNodes.iterator();
				while (jobNodesIterator.hasNext()) {
					//check each job on server (for a given job, iterating through both servers)
					IChangeComparisonJobsExplorerNode node = (IChangeComparisonJobsExplorerNode) jobNodesIterator.next();
					ChangeJob comparison = (ChangeJob) node.getModelObject();
					// A node held under two roots is found once under each, so it can appear twice
					// in the result.
					if ((comparison != null) && checkComparisonId.equals(comparison.getJobId())) {
						nodeList.add(node);
					}
				}
			}
		}
		return nodeList;
	}
	/**
	 * HashMap.values() is a live view of rootMap in no fixed order.
	 */
	protected Collection <IChangeComparisonJobsExplorerNode> getSystems () {
		return rootMap.values();
	}
	

}
