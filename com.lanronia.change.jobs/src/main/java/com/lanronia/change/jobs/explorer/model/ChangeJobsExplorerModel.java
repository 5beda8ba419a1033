/*
 * Supplies change-job nodes under datasource nodes in a tree and keeps them in step with the job
 * index. Expanding a DATASOURCE node populates job-group nodes for its ServerIdentifier and stores
 * them in rootMap. Deeper nodes are filled lazily through the population factory. The constructor
 * registers with IndexManager and dispose unregisters, so each model must be disposed.
 * indexChanged turns index events into jobs. jobChanged then adds, removes or replaces job nodes
 * under every loaded matching group in the job's source and target datasources, and fires ADD or
 * DELETE events to the listeners.
 */
package com.lanronia.change.jobs.explorer.model;

import com.lanronia.change.common.index.IndexChangeEvent;
import com.lanronia.change.common.index.IndexChangeListener;
import com.lanronia.change.common.index.IndexManager;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.jobs.explorer.model.event.ChangeJobsExplorerModelChangeEvent;
import com.lanronia.change.jobs.explorer.model.event.IChangeJobsExplorerModelChangeEvent;
import com.lanronia.change.jobs.explorer.model.population.ChangeJobsNodePopulationFactory;
import com.lanronia.change.jobs.explorer.model.population.IChangeJobsNodePopulation;
import com.lanronia.change.jobs.explorer.model.population.IChangeJobsNodePopulationFactory;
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

public final class ChangeJobsExplorerModel implements IChangeJobsExplorerModel, IndexChangeListener {
	
	//listeners
	protected List<IChangeJobsModelListener> listeners  = new ArrayList<IChangeJobsModelListener>();
	protected static final Collection<IChangeJobsExplorerNode> EMPTY_COLLECTION = new ArrayList<IChangeJobsExplorerNode>();
	/**
	 * The outer key is the server's unique identifier and the inner key is a group's job
	 * identifier; an outer entry marks that datasource as loaded.
	 */
	protected Map<String,Map<String,IChangeJobsExplorerNode>> rootMap = new HashMap<String,Map<String,IChangeJobsExplorerNode>>();

	public ChangeJobsExplorerModel() {
		// Registration happens during construction, so index events can reach this instance as
		// soon as the constructor runs.
		IndexManager.INSTANCE.addIndexChangeListener(this);
	}

	@Override
	public void dispose() {
		IndexManager.INSTANCE.removeIndexChangeListener(this);
	}

	@Override
	public void addModelListener(IChangeJobsModelListener listener){
		listeners.add(listener);
	}

	@Override
	public void removeModelListener(IChangeJobsModelListener listener){
		listeners.remove(listener);
	}

	@Override
	public Object getParent(Object element) {
		if(element instanceof IChangeJobsExplorerNode){
			return ((IChangeJobsExplorerNode)element).getParent();
		}

		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		if(element instanceof IETDatasourceNode) {
			IETDatasourceNode dsNode = (IETDatasourceNode)element;
			// Only DATASOURCE-type datasource nodes can expand; other datasource nodes are leaves.
			if(dsNode.getType() == ETDatasourceEnum.DATASOURCE){
				return true;
			}
			
			return false;
		} else if(element instanceof IChangeJobsExplorerNode) {
			IChangeJobsExplorerNode node = (IChangeJobsExplorerNode)element;
			return node.hasChildren();
		} 
		

		return false;
	}

	@Override
	public Collection<IChangeJobsExplorerNode> getChildren(Object parentElement) {
		Collection<IChangeJobsExplorerNode> children = EMPTY_COLLECTION;
		if(parentElement instanceof IETDatasourceNode) {
			IETDatasourceNode dsNode = (IETDatasourceNode)parentElement;

			if(dsNode.getType() == ETDatasourceEnum.DATASOURCE){
				// The datasource node's data must be an IETDatasource whose own data is a
				// ServerIdentifier; anything else throws ClassCastException.
				ServerIdentifier serverID = (ServerIdentifier) ((IETDatasource)dsNode.getData()).getData();
				if(!isLoaded(dsNode)) {
					children = populateChildren(serverID,true);
				}
				else {
					// A fresh list is returned, so callers changing it do not alter the group map
					// in rootMap.
					children = new ArrayList<IChangeJobsExplorerNode>();
					children.addAll(rootMap.get(serverID.getUniqueIdentifier()).values());
				}
			}
		}else if(parentElement instanceof IChangeJobsExplorerNode) {
			if(!isLoaded(parentElement)) {
				children = populateChildren(parentElement, true);
			} else {
				IChangeJobsExplorerNode parent = (IChangeJobsExplorerNode)parentElement;						
				children = parent.getChildren();
			}
		}

		return children;
	}

	protected Collection<IChangeJobsExplorerNode> populateChildren(Object parent, boolean sendEvents) {
		Collection<IChangeJobsExplorerNode> childObjs = EMPTY_COLLECTION;
		// When the factory has no population for this parent, the shared empty collection is
		// returned and no event is sent.
		IChangeJobsNodePopulation population = getPopulationFactory().getPopulation(parent);
		if(population != null){
			childObjs = getPopulationFactory().getPopulation(parent).populateNodeChildren();
			add(childObjs, parent, sendEvents);
		}

		return childObjs;
	}

	protected IChangeJobsNodePopulationFactory getPopulationFactory() {
		return ChangeJobsNodePopulationFactory.getInstance();
	}

	@Override
	public void add(Collection<IChangeJobsExplorerNode> children, Object parent) {
		add(children,parent,true);
	}


	private void add(Collection<IChangeJobsExplorerNode> children, Object parent, boolean sendEvents) 
			throws IllegalArgumentException {
		// For a server parent every child must be a ChangeJobsGroupExplorerNode or the cast
		// throws. Groups with the same job identifier keep only the last one, and the new map
		// replaces any earlier entry for that server.
		if(parent instanceof ServerIdentifier) {
			ServerIdentifier serverIdentifier = (ServerIdentifier) parent;
			Iterator<IChangeJobsExplorerNode> iterator = children.iterator();
			Map<String,IChangeJobsExplorerNode> groupNodes = new HashMap<String,IChangeJobsExplorerNode>();
			while (iterator.hasNext()) {
				
				ChangeJobsGroupExplorerNode group = (ChangeJobsGroupExplorerNode) iterator.next();
				groupNodes.put(group.getJobIdentifier(), group);
				group.setParent(parent);
			}
			rootMap.put(serverIdentifier.getUniqueIdentifier(), groupNodes);
		} else if(parent instanceof IChangeJobsExplorerNode) {
			((IChangeJobsExplorerNode)parent).setChildren(children);

			for(IChangeJobsExplorerNode obj:children){
				obj.setParent(parent);
			}
		}
		

		if(sendEvents){
			Map<Object,Collection> parentMap = new HashMap<Object,Collection>();
			// The single map key is the parent as passed in, either the ServerIdentifier or the
			// node.
			parentMap.put(parent, children);
			fireModelChangedEvent(new ChangeJobsExplorerModelChangeEvent(IChangeJobsExplorerModelChangeEvent.EventType.ADD, children, parentMap));
		}
	}
	
	private void fireModelChangedEvent(IChangeJobsExplorerModelChangeEvent event){
		for(IChangeJobsModelListener listener: listeners){
			listener.modelChanged(event);
		}
	}

	@Override
	public boolean isLoaded(Object element) {
		// Elements of other types count as loaded, so getChildren gives them the empty collection.
		boolean isLoaded = true;
		if(element instanceof IETDatasourceNode) {
			IETDatasourceNode dsNode = (IETDatasourceNode)element;
			if(dsNode.getType() == ETDatasourceEnum.DATASOURCE){
				ServerIdentifier serverId = (ServerIdentifier) ((IETDatasource)dsNode.getData()).getData();
				isLoaded = rootMap.get(serverId.getUniqueIdentifier()) != null;
			}
		}else if(element instanceof IChangeJobsExplorerNode) {
			isLoaded = ((IChangeJobsExplorerNode)element).isLoaded();
		} 

		return isLoaded;
	}


	/**
	 * Source id first, then target ids. Items that are not datasources are skipped, and a
	 * datasource used more than once is listed once.
	 */
	protected Collection<String> getSourceAndTargetDatasourceIds(ChangeJob job){
		List<String> serverIds = new ArrayList<String>();
		
		ChangeJobItem<?> item = job.getSourceItem();
		if(item instanceof ChangeJobDatasourceItem) {
			ChangeJobDatasourceItem dsItem = (ChangeJobDatasourceItem) item;
			serverIds.add(dsItem.getUniqueIdentifier());
		}
		for(ChangeJobItem<?> targetItem : job.getTargetItems()) {
			if(targetItem instanceof ChangeJobDatasourceItem) {
				ChangeJobDatasourceItem dsItem = (ChangeJobDatasourceItem) targetItem;
				if(!serverIds.contains(dsItem.getUniqueIdentifier())) {
					serverIds.add(dsItem.getUniqueIdentifier());
				}
			}
		}
		return serverIds;
	}

	/**
	 * For each node, removes the children with the same job id from the matching group in every
	 * datasource where that group is loaded. The event lists each child removed and maps each
	 * group to the nodes removed from it. No event is sent when nothing matched.
	 */
	private synchronized void removeJobs(Collection<IChangeJobsExplorerNode> nodes) {
		Collection<IChangeJobsExplorerNode> nodesDeleted = new ArrayList<IChangeJobsExplorerNode>();
		Map<Object,Collection> affectedObjects = new HashMap<Object,Collection>();
		for(IChangeJobsExplorerNode node : nodes) {
			// Nodes match by the hash of the job file path, so every node built for the same file
			// shares this id.
			int jobId = getJobId((IChangeJob) node.getModelObject());
						 
			((IChangeJob) node.getModelObject()).getJobObject();

			Set<String> serverIdSet = rootMap.keySet();
			for (String serverId : serverIdSet) {
				Map<String,IChangeJobsExplorerNode> groupNodes = rootMap.get(serverId);

				// Only the group whose job identifier equals the node's is searched in each
				// datasource.
				IChangeJobsExplorerNode groupNode = groupNodes.get(((IChangeJob) node.getModelObject()).getJobIdentifier());
				
				//remove the node if it is loaded
				if(groupNode != null  && groupNode.isLoaded()){
					Iterator<IChangeJobsExplorerNode> iter = groupNode.getChildren().iterator();
					// Matches are gathered first and removed afterwards, so the child list is not
					// changed while it is being iterated.
					List<IChangeJobsExplorerNode> removeList = new ArrayList<IChangeJobsExplorerNode>();
					while(iter.hasNext()) {
						IChangeJobsExplorerNode childNode = iter.next();
						int childJobId = getJobId((IChangeJob)childNode.getModelObject());
						if(jobId == childJobId) {
							removeList.add(childNode);
						}
					}
					
					for(IChangeJobsExplorerNode removeNode : removeList) {
						groupNode.getChildren().remove(removeNode);
					}
					
					if(removeList.isEmpty()) {
						continue;
					}
					nodesDeleted.addAll(removeList);
					
					Collection<IChangeJobsExplorerNode> affectedList = affectedObjects.get(groupNode);
					if(affectedList == null){
						affectedList = new ArrayList<IChangeJobsExplorerNode>();
						affectedObjects.put(groupNode, affectedList);
					}
	
					affectedList.addAll(removeList);
				}
			}
		}
		if(!nodesDeleted.isEmpty()){
			fireModelChangedEvent(new ChangeJobsExplorerModelChangeEvent(IChangeJobsExplorerModelChangeEvent.EventType.DELETE, nodesDeleted, affectedObjects));
		}
	}

	@Override
	public void indexChanged(IndexChangeEvent event) {
		// Null events, and documents that the descriptor cannot turn into a job, are ignored.
		if(event != null){
			IChangeJob job = ChangeJobDescriptorFactory.createChangeJobDescriptor().getChangeJob(event.getDocument());
			if(job != null){
				jobChanged(event.getType(),job);
			}
		}
	}

	private int getJobId(IChangeJob changeJob) {
        // Each call computes the id from the path, so a node and an index event for the same path
        // give the same int.
        return changeJob.getJobFilePath().hashCode();
    }
	
	private synchronized void jobChanged(IndexChangeEvent.IndexChangeType type, IChangeJob changeJob){
		int jobid = getJobId(changeJob);
		if(type == IndexChangeEvent.IndexChangeType.REMOVE) {
			 // Removal covers every node for this job found under the loaded groups of all
			 // datasources.
			 removeJobs(getNodesByJobId(jobid));
		} else {
			Collection<IChangeJobsExplorerNode> nodeCollection = new ArrayList<IChangeJobsExplorerNode>();

			// The empty child list makes the new node count as loaded and report no children.
			IChangeJobsExplorerNode jobNode = new ChangeJobsExplorerNode();
			jobNode.setName(changeJob.getName());
			jobNode.setModelObj(changeJob);
			jobNode.setChildren(new ArrayList<IChangeJobsExplorerNode>());
			nodeCollection.add(jobNode);
			
			// ADD and MODIFY are handled here; any other non-REMOVE type builds the node but
			// changes nothing.
			if(type == IndexChangeEvent.IndexChangeType.ADD) {
				Collection<IChangeJobsExplorerNode> nodeList = new ArrayList<IChangeJobsExplorerNode>();
				nodeList.add(jobNode);
				addJobs(nodeList);
			} else if(type == IndexChangeEvent.IndexChangeType.MODIFY) {
				// A modification is applied only when the job is already shown: the old nodes are
				// removed (DELETE event), then the new node is added (ADD event). If no node is
				// found, nothing happens.
				Collection<IChangeJobsExplorerNode> nodesChangedTargets = getNodesByJobId(jobid);
				
				if(!nodesChangedTargets.isEmpty()) {
					removeJobs(nodesChangedTargets);
					
					Collection<IChangeJobsExplorerNode> nodeList = new ArrayList<IChangeJobsExplorerNode>();
					nodeList.add(jobNode);
					addJobs(nodeList);
				}
			}
		}
	}

	/**
	 * The same node object is appended under every matching group, and each append resets its
	 * parent, so its parent ends up as the last group reached. No event is sent when no group took
	 * the node.
	 */
	private synchronized void addJobs(Collection<IChangeJobsExplorerNode> nodes) {
		Map<Object,Collection> parentMap = new HashMap<Object,Collection>();
		for(IChangeJobsExplorerNode node : nodes) {
			ChangeJob job = ((IChangeJob) node.getModelObject()).getJobObject();
			for(String datasourceId : getSourceAndTargetDatasourceIds(job)) {
				addJobToDatasource(datasourceId, node,parentMap);
			}
		}
		if(!parentMap.keySet().isEmpty()){
			fireModelChangedEvent(new ChangeJobsExplorerModelChangeEvent(IChangeJobsExplorerModelChangeEvent.EventType.ADD, nodes, parentMap));
		}
	}

	private void addJobToDatasource(String serverIdentifier, IChangeJobsExplorerNode node, Map<Object,Collection> parentMap) {
		// Datasources that were never expanded are skipped; the job appears when that datasource
		// is populated.
		Map<String,IChangeJobsExplorerNode> groupNodes = rootMap.get(serverIdentifier);
		if(groupNodes == null) {
			return;
		}
		
		IChangeJobsExplorerNode rootNode = groupNodes.get(((IChangeJob) node.getModelObject()).getJobIdentifier());
		if(rootNode == null) {
			return;
		}
		
		Collection<IChangeJobsExplorerNode> rootChildren = rootNode.getChildren();
		// A group whose children are not loaded is skipped rather than given a partial list.
		if(rootChildren == null) {
			return;
		}
		
		rootChildren.add(node);

		node.setParent(rootNode);

		Collection childObjs = parentMap.get(rootNode);
		if(childObjs == null) {
			childObjs = new ArrayList<IChangeJobsExplorerNode>();
			parentMap.put(rootNode, childObjs);
		}

		childObjs.add(node);	
	}

	/**
	 * Scans the children of every loaded group in every datasource and skips nodes whose job
	 * object is null. For example, a job shown under its groups in two datasources yields two
	 * nodes.
	 */
	private Collection<IChangeJobsExplorerNode>  getNodesByJobId(Integer jobId) {
		Collection<IChangeJobsExplorerNode> systems = getDatasources();
		Iterator systemIterator = systems.iterator();
		IChangeJobsExplorerNode groupNodes = null;
		Collection jobNodes = new ArrayList();
		Collection<IChangeJobsExplorerNode> nodeList = new ArrayList<IChangeJobsExplorerNode>();
		
		if(jobId == null) {
			return nodeList;
		}
		
		while (systemIterator.hasNext()) {
			groupNodes = (IChangeJobsExplorerNode) systemIterator.next();
			
			if(groupNodes.getChildren() != null) {
				jobNodes = groupNodes.getChildren();
				Iterator jobNodesIterator = jobNodes.iterator();

				while (jobNodesIterator.hasNext()) {
					IChangeJobsExplorerNode node = (IChangeJobsExplorerNode)jobNodesIterator.next();
					IChangeJob changeJob = (IChangeJob) node.getModelObject();
					ChangeJob jobModel = ((IChangeJob) node.getModelObject()).getJobObject();
					if((jobModel != null) && (jobId.equals(getJobId(changeJob)))) {
						nodeList.add(node);
					}
				}
			}
		}
		
		return nodeList;
	}
	/**
	 * Flattens the group nodes of all datasources into a new list that callers may change freely.
	 */
	protected Collection<IChangeJobsExplorerNode> getDatasources() {
		List<IChangeJobsExplorerNode> allGroupNodes = new ArrayList<IChangeJobsExplorerNode>();
		Collection<Map<String, IChangeJobsExplorerNode>> nodes = rootMap.values();
		Iterator<Map<String, IChangeJobsExplorerNode>> iterator = nodes.iterator();
		while (iterator.hasNext()) {
			Map<String, IChangeJobsExplorerNode> groupNodes = iterator.next();
			allGroupNodes.addAll(groupNodes.values());
		}
		
		return allGroupNodes;
	}

}
