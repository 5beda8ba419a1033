/*
 * Holds a lazily filled tree of comparison-job nodes for a tree viewer. getChildren checks
 * isLoaded. On the first request, populateChildren asks the subclass's population factory for the
 * parent's nodes, and add attaches them to the parent and sends an ADD event to every registered
 * listener. Later requests return the list already stored on the node. rootMap maps an integer
 * system key to a root node. addJobToSystem appends a node under such a root and records it in a
 * parent-to-nodes map so that one event can describe the additions.
 */
package com.lanronia.change.jobs.explorer.model;

import com.lanronia.change.jobs.explorer.model.event.ChangeComparisonJobsExplorerModelChangeEvent;
import com.lanronia.change.jobs.explorer.model.event.IChangeComparisonJobsExplorerModelChangeEvent;
import com.lanronia.change.jobs.explorer.model.population.IComparisonJobsNodePopulationFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractComparisonJobsExplorerModel implements IChangeComparisonJobsExplorerModel {

	//listeners
	protected List<IChangeComparisonJobsModelListener> listeners  = new ArrayList<IChangeComparisonJobsModelListener>();
	/**
	 * Returned by getChildren for elements that are not nodes; the one static instance is shared
	 * by every model object.
	 */
	protected static final Collection<IChangeComparisonJobsExplorerNode> EMPTY_COLLECTION = new ArrayList<IChangeComparisonJobsExplorerNode>();
	/**
	 * Keyed by system number; addJobToSystem looks roots up here and getSystems exposes its
	 * values.
	 */
	protected HashMap<Integer,IChangeComparisonJobsExplorerNode> rootMap = new HashMap<Integer,IChangeComparisonJobsExplorerNode>();

	protected AbstractComparisonJobsExplorerModel() {
	}

	@Override
	public void dispose() {
		//nothing to dispose
	}

	@Override
	public void addModelListener(IChangeComparisonJobsModelListener listener){
		listeners.add(listener);
	}

	@Override
	public void removeModelListener(IChangeComparisonJobsModelListener listener){
		listeners.remove(listener);
	}

	@Override
	public Object getParent(Object element) {
		// Elements that are not nodes have no parent in this model, so the result is null.
		if(element instanceof IChangeComparisonJobsExplorerNode){
			return ((IChangeComparisonJobsExplorerNode)element).getParent();
		}

		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		if(element instanceof IChangeComparisonJobsExplorerNode) {
			IChangeComparisonJobsExplorerNode node = (IChangeComparisonJobsExplorerNode)element;
			return node.hasChildren();
		}

		return false;
	}

	@Override
	public Collection<IChangeComparisonJobsExplorerNode> getChildren(Object parentElement) {
		Collection<IChangeComparisonJobsExplorerNode> children = EMPTY_COLLECTION;
		if(parentElement instanceof IChangeComparisonJobsExplorerNode) {
			// The first request populates the node and fires an ADD event; after that the node's
			// stored list is returned without an event.
			if(!isLoaded(parentElement)) {
				children = populateChildren(parentElement, true);
			} else {
				IChangeComparisonJobsExplorerNode parent = (IChangeComparisonJobsExplorerNode)parentElement;						
				children = parent.getChildren();
			}
		}

		return children;
	}

	protected Collection<IChangeComparisonJobsExplorerNode> populateChildren(Object parent, boolean sendEvents) {
		// The population returned by the factory is used without a null check, so the factory must
		// supply one for every node parent.
		Collection<IChangeComparisonJobsExplorerNode> childObjs = 
				getPopulationFactory().getPopulation(parent).populateNodeChildren();
		add(childObjs, parent, sendEvents);
		
		return childObjs;
	}

	protected abstract IComparisonJobsNodePopulationFactory getPopulationFactory();

	@Override
	public void add(Collection<IChangeComparisonJobsExplorerNode> children, Object parent) {
		add(children,parent,true);
	}


	/**
	 * A node parent stores the collection itself as its child list, which makes it count as
	 * loaded, and each child gets the parent set. The event is sent for any parent type when
	 * sendEvents is true; it carries the children and a one-entry map from parent to children.
	 */
	private void add(Collection<IChangeComparisonJobsExplorerNode> children, Object parent, boolean sendEvents) 
			throws IllegalArgumentException {
		if(parent instanceof IChangeComparisonJobsExplorerNode) {
			((IChangeComparisonJobsExplorerNode)parent).setChildren(children);

			for(IChangeComparisonJobsExplorerNode obj:children){
				obj.setParent(parent);
			}
		}

		if(sendEvents){
			Map<Object,Collection> parentMap = new HashMap<Object,Collection>();
			parentMap.put(parent, children);
			fireModelChangedEvent(new ChangeComparisonJobsExplorerModelChangeEvent(IChangeComparisonJobsExplorerModelChangeEvent.EventType.ADD, children, parentMap));
		}
	}
	
	private void fireModelChangedEvent(IChangeComparisonJobsExplorerModelChangeEvent event){
		// Listeners are called in list order on the calling thread; an exception from one stops
		// the rest.
		for(IChangeComparisonJobsModelListener listener: listeners){
			listener.modelChanged(event);
		}
	}

	@Override
	public boolean isLoaded(Object element) {
		// Elements that are not nodes count as loaded, so getChildren never tries to populate
		// them.
		boolean isLoaded = true;
		if(element instanceof IChangeComparisonJobsExplorerNode) {
			isLoaded = ((IChangeComparisonJobsExplorerNode)element).isLoaded();
		} 

		return isLoaded;
	}

	protected abstract boolean isCorrectComparisonType(Integer comparisonType);
	
	protected abstract IChangeComparisonJobsExplorerNode getComparisonJobExplorerNode();

	
	private void addJobToSystem(Integer system, IChangeComparisonJobsExplorerNode node, 
			Map<Object,Collection> parentMap) {
		IChangeComparisonJobsExplorerNode rootNode = rootMap.get(system);
		// An unknown system or a root whose children are still null (not loaded) is skipped
		// silently, with nothing recorded for the event.
		if(rootNode == null) {
			return;
		}
		
		Collection<IChangeComparisonJobsExplorerNode> rootChildren = rootNode.getChildren();
		if(rootChildren == null) {
			return;
		}
		
		rootChildren.add(node);

		node.setParent(rootNode);

		// Nodes are grouped per root, so adding two nodes under the same root yields one entry
		// holding both.
		Collection childObjs = parentMap.get(rootNode);
		if(childObjs == null) {
			childObjs = new ArrayList<IChangeComparisonJobsExplorerNode>();
			parentMap.put(rootNode, childObjs);
		}

		childObjs.add(node);	
	}	
	
	protected Collection<IChangeComparisonJobsExplorerNode> getSystems() {
		// HashMap.values() is a live view, so later changes to rootMap show through the returned
		// collection.
		return rootMap.values();
	}


	
}
