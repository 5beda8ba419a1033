package com.lanronia.change.config.jobs.explorer.model;

import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.jobs.explorer.model.population.ConfigComparisonJobsNodePopulationFactory;
import com.lanronia.change.jobs.explorer.model.ComparisonJobsExplorerModel;
import com.lanronia.change.jobs.explorer.model.IChangeComparisonJobsExplorerNode;
import com.lanronia.change.jobs.explorer.model.IChangeComparisonJobsModelListener;
import com.lanronia.change.jobs.explorer.model.event.ChangeComparisonJobsExplorerModelChangeEvent;
import com.lanronia.change.jobs.explorer.model.event.IChangeComparisonJobsExplorerModelChangeEvent;
import com.lanronia.change.jobs.explorer.model.population.IComparisonJobsNodePopulationFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The ConfigComparisonJobsExplorerModel represents the model behind the Jobs Explorer 
 * view. The model root the Project and in turn the Source Systems as child nodes on the  
 * model. The Source Systems nodes parent the Source Node Information 
 * nodes which in turns parent the Configuration Comparison Job nodes.
 */
public final class ConfigComparisonJobsExplorerModel extends ComparisonJobsExplorerModel {   
    /**
     * Shared instance, created on the first getInstance call.
     */
    private static ConfigComparisonJobsExplorerModel model;
    
	/**
	 * Constructor.
     */
	protected ConfigComparisonJobsExplorerModel() {
	}
    
	public void dispose() {}    
    
    /**
     * @return singleton instance
     */
    public static ConfigComparisonJobsExplorerModel getInstance() {
        if (model == null) {
            // Later calls return this same instance.
            model = new ConfigComparisonJobsExplorerModel();
        }

        return model;
    }  

	/**
	 * @return an IChangeJobComparisonExplorerNode
	 */
	protected IChangeComparisonJobsExplorerNode getComparisonJobExplorerNode() {
		return new ConfigComparisonJobNode();
	}
	
	/**
	 * Get the comparison node population factory.
	 */
	protected IComparisonJobsNodePopulationFactory getPopulationFactory() {
		return ConfigComparisonJobsNodePopulationFactory.getInstance();
	}
	
	/**
	 * Check for the correct comparison type. This is ConfigComparison only.
	 */
	protected boolean isCorrectComparisonType(Integer comparisonTypeId) {
		// Only type id 2 is accepted; a null id throws NullPointerException on unboxing.
		if (comparisonTypeId.intValue() == 2) {
			return true;
		}
		return false;
	}
	
	/**
	 * Utility method to filter comparisons whose type is not CONFIG_COMPARE_LITERAL
	 */
	private static List<ConfigComparisonJob> filterComparisonList(List<ConfigComparisonJob> unfilteredList) {
		// Always a new list: a null input gives an empty one, and kept jobs stay in input order.
		List<ConfigComparisonJob> comparisons = new ArrayList<ConfigComparisonJob>();
		if(unfilteredList != null){
			for(ConfigComparisonJob unfilteredComparison : unfilteredList) {
				if(unfilteredComparison.getJobType() == EnumJobType.CONFIG_COMPARE_LITERAL){
					comparisons.add(unfilteredComparison);
				}
			}
			return comparisons;
		}
		return comparisons;
	}

	/**
	 * Removes the specified comparison jobs from the model
	 * @param nodes	a list of IChangeComparisonJobsExplorerNode(s)
	 */
	public synchronized void removeComparisonJobs(Collection<IChangeComparisonJobsExplorerNode> nodes) {
		Collection<IChangeComparisonJobsExplorerNode> nodesDeleted = new ArrayList<IChangeComparisonJobsExplorerNode>();
		Map<Object, Collection> affectedObjects = new HashMap<Object, Collection>();
		ConfigComparisonJob comparison;
		// Each node is taken out of its source system's children and out of each target system's
		// children. Systems that are missing or not loaded are left untouched.
		for(IChangeComparisonJobsExplorerNode node: nodes) {
			comparison = (ConfigComparisonJob)node.getModelObject();
			// Go through the source and target of the comparison
			ConfigComparisonJobsExplorerNode sourceSystemNode = getItemSourceNode(comparison.getSourceItem());
			if(sourceSystemNode != null){
				// The source system node will be null in the case of a deleted system
				//Does the source system node exist in the list?
				if(sourceSystemNode.isLoaded()){
					sourceSystemNode.getChildren().remove(node);
					// The node is added once per loaded system it leaves, so nodesDeleted can hold
					// the same node several times.
					nodesDeleted.add(node);
					// add the source system node to the list of affected objects
					Collection<IChangeComparisonJobsExplorerNode> affectedList = affectedObjects.get(sourceSystemNode);
					if(affectedList == null){
						affectedList = new ArrayList<IChangeComparisonJobsExplorerNode>();
						// affectedObjects maps each system node to the job nodes removed from it,
						// and goes out with the DELETE event.
						affectedObjects.put(sourceSystemNode, affectedList);
					}
					affectedList.add(node);
				}				
			}
			if(comparison.getTargetItems() != null){
				for(ChangeJobItem item : comparison.getTargetItems()) {
					// Are there targets?
					ConfigComparisonJobsExplorerNode targetSystemNode = getItemSourceNode(item);
					if(targetSystemNode != null) {
						// The target system node will be null in the case of a deleted system
						if(targetSystemNode.isLoaded()) {
							targetSystemNode.getChildren().remove(node);
							nodesDeleted.add(node);
							// add the target system node to the list of affected objects
							Collection<IChangeComparisonJobsExplorerNode> affectedList = affectedObjects.get(targetSystemNode);
							if(affectedList == null){
								affectedList = new ArrayList<IChangeComparisonJobsExplorerNode>();
								affectedObjects.put(targetSystemNode, affectedList);
							}
							affectedList.add(node);
						}
					}
				}
			}
		}
		// notify the listeners
		if(!nodesDeleted.isEmpty()){
			// No event is fired when nothing was removed, e.g. when every referenced system is
			// missing or not loaded.
			fireModelChangedEvent(new ChangeComparisonJobsExplorerModelChangeEvent(
					IChangeComparisonJobsExplorerModelChangeEvent.EventType.DELETE, 
					nodesDeleted,
					affectedObjects));
		}
	}

	/**
	 * Given a comparison item, return the explorer node it's parented by.
	 * 
	 * @param item
	 * @return ConfigComparisonJobsExplorerNode
	 */
	private ConfigComparisonJobsExplorerNode getItemSourceNode(ChangeJobItem item) {
		// Only datasource items are resolved, through rootMap keyed by unique identifier; a null
		// item or any other item type gives null.
		ConfigComparisonJobsExplorerNode node = null;
		if(item == null){
			return node;
		}
		if ((item instanceof ChangeJobDatasourceItem)) {
			ChangeJobDatasourceItem dsItem = (ChangeJobDatasourceItem) item;
			// access datasource id to data system
			node = (ConfigComparisonJobsExplorerNode)rootMap.get(dsItem.getUniqueIdentifier());
		}
		return node;
	}

	/**	  
	 * Notify anyone listening that the model has changed
	 * @param event 
	 */
	private synchronized void fireModelChangedEvent(IChangeComparisonJobsExplorerModelChangeEvent event) {		
		// Listeners are called in order on the caller's thread while the model's lock is held.
		Iterator<IChangeComparisonJobsModelListener> iterator = listeners.iterator();
		while(iterator.hasNext()){
			iterator.next().modelChanged(event);
		}
	}
	
	/**
	 * This method will attempt to find the explorer nodes with the specified comparison id
	 * @param checkComparisonId
	 * @return
	 */
	private Collection<IChangeComparisonJobsExplorerNode> getNodesByComparisonId(Integer checkComparisonId) {
		Collection<IChangeComparisonJobsExplorerNode> systems = getSystems();
		Iterator systemIterator = systems.iterator();		
		ConfigComparisonGroupExplorerNode groupNodes = null;
		Collection jobNodes = new ArrayList();
		Collection<IChangeComparisonJobsExplorerNode> nodeList = new ArrayList<IChangeComparisonJobsExplorerNode>();
		if(checkComparisonId == null){
			return nodeList;
		}
		// Each system is cast to ConfigComparisonGroupExplorerNode and each child to
		// ConfigComparisonJobsExplorerNode, so other node types throw ClassCastException.
		while(systemIterator.hasNext()){
			// iterate through the systems			
			groupNodes = (ConfigComparisonGroupExplorerNode) systemIterator.next();
			// are there children?
			if(groupNodes.getChildren() != null){
				jobNodes = groupNodes.getChildren();
				// go through the job nodes
				Iterator jobNodesIterator = jobNodes.iterator();
				while(jobNodesIterator.hasNext()) {
					ConfigComparisonJobsExplorerNode node = (ConfigComparisonJobsExplorerNode)jobNodesIterator.next();
					ConfigComparisonJob comparison = (ConfigComparisonJob)node.getModelObject();
					if(comparison != null){
						// equals rather than ==, so boxed ids with the same value match.
						if(checkComparisonId.equals(comparison.getJobId())){							
							// we have a match
							nodeList.add(node);
						}			
					}
				}				
			}
		}
		return nodeList;
	}
	
	/**
	 * Resolve the "parent" system node of the given item.
	 * 
	 * @param item
	 * @return IChangeComparisonJobsExplorerNode
	 */
	private IChangeComparisonJobsExplorerNode resolveParentNode(ChangeJobItem item) {
		IChangeComparisonJobsExplorerNode node = null;
		if(item == null){
			return node;
		}
		if((item instanceof ChangeJobDatasourceItem)) {
			ChangeJobDatasourceItem dsItem = (ChangeJobDatasourceItem) item;
			// access datasource id to data system
			
			if(dsItem.getUniqueIdentifier() != null) {
				// Unlike getItemSourceNode, a null identifier is never looked up in rootMap.
				node = rootMap.get(dsItem.getUniqueIdentifier());
			}
		}
		return node;
	}

	/**
	 * Attempt to re-populate the corresponding node for the new comparison
	 * 
	 * @param parent
	 */
	private void processComparisonNode(IChangeComparisonJobsExplorerNode parent) {
		// A null parent, as for an item whose system is not in rootMap, does nothing.
		if(parent == null) {
			return;
		}
		// update the node's content
		Collection<IChangeComparisonJobsExplorerNode> children = populateChildren(parent, false);
		// notify listeners and pass the nodes
		Map<Object, Collection> parentMap = new HashMap<Object, Collection>();
		// The event carries only this parent, mapped to its freshly populated children.
		parentMap.put(parent, children);
		fireModelChangedEvent(new ChangeComparisonJobsExplorerModelChangeEvent(
				IChangeComparisonJobsExplorerModelChangeEvent.EventType.UPDATE, 
				children,
				parentMap));
	}
}
