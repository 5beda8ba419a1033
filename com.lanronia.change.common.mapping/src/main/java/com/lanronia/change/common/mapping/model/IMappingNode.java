package com.lanronia.change.common.mapping.model;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * A node in a source or target tree. Each node has at most one parent and is found among its
 * children by id. A source node holds one source associate. Target associates are kept per target
 * root id, so one node can map into several target groups at once. The custom associated flag is
 * also kept per root id. While it is set, strategies must not replace the association. It is
 * cleared only through the parent's association changing. The list of automatically associated
 * children is likewise per root id. When it is empty or null, a strategy may drop the custom flag.
 * The collection setter replaces the list and must come before the single node setter, which
 * merges one more node into it. Included is true by default. Including a node requires its parent
 * to be included as well. getIdentifier is the path from the root and is null for the root itself.
 */
public interface IMappingNode<T> {
	
	/**
	 * Gets the child {@link IMappingNode} corresponding to the unique ID passed as a parameter.
	 * @param id The unique database id for the child {@link IMappingNode} to be fetched.
	 * @return The child {@link IMappingNode} corresponding to the unique ID passed as a parameter.
	 * @throws NoSuchElementException if the child node doesn't exists.
	 */
	public IMappingNode<T> getChild(String id); 
	/**
	 * Gets all children {@link IMappingNode} as an immutable collection 
	 * @return All children {@link IMappingNode} as an unmodifiable collection.
	 */
	public Collection<IMappingNode<T>> getChildren();
	/**
	 * Gets the parent of the current {@link IMappingNode}.
	 * @return The parent of the current {@link IMappingNode}.
	 */
	public IMappingNode<T> getParent();
	/**
	 * Sets the parent node for the current {@link IMappingNode}.
	 * @param parent The parent node for the current {@link IMappingNode}.
	 */
	public void setParent(IMappingNode<T> parent);
	/**
	 * Returns true if the current {@link IMappingNode} has at least one child {@link IMappingNode}
	 */
	public boolean hasChildren();
	/**
	 * Adds the {@link IMappingNode} passed as parameter as a child for this {@link IMappingNode}.
	 * If the added node already exists, this operation has no affect.
	 * @param node The {@link IMappingNode} to be added as a child to this {@link IMappingNode}.
	 */
	public void addNode(IMappingNode<T> node);
	/**
	 * Removes the {@link IMappingNode} passed as parameter as a child for this {@link IMappingNode}.
	 * If the child node doesn't exists, this operation has no effect.
	 * @param node The {@link IMappingNode} to be removed as a child for this {@link IMappingNode}.
	 */
	public void removeNode(IMappingNode<T> node);
	/**
	 * Gets the unique identification string that corresponds to to the that {@link IMappingNode}.
	 * @return The unique identification string that corresponds to to the that {@link IMappingNode}.
	 */
	public String getId();
	/**
	 * Sets the unique identification string that corresponds to to the that {@link IMappingNode}.
	 * If the id string parameter is null or empty then a runtime exception will be thrown.
	 * If the id already exists then this method will overwritten the id.
	 * @param id The unique identification string that corresponds to to the that {@link IMappingNode}.
	 */
	public void setId(String id);
	
	/**
	 * Gets the catalog/schema id string that corresponds to the top-level {@link IMappingNode} which is always the child of to the root.
	 * @return The catalog/schema id string.
	 */
	public String getRootId();		
	
	/**
	 * Gets the name of this {@link IMappingNode}.
	 * @return The name of this {@link IMappingNode}.
	 */
	public String getName();
	/**
	 * Sets the name of this {@link IMappingNode}.
	 * @param name The name of this {@link IMappingNode}.
	 */
	public void setName(String name);
	/**
	 * The mapped object for the {@link IMappingNode}. The type of the mapped object is defined by the generic type parameter.
	 * @return The mapped object for this mapping node.
	 */
	public T getMappedObject();
	/**
	 * Sets the mapped object for the {@link IMappingNode}. The type of the mapped object is defined by the generic type parameter.
	 * @param mappedObject The mapped object for this mapping node.
	 */
	public void setMappedObject(T mappedObject);
	/**
	 * The {@link IMappingNode} inclusion state. The inclusion state is {@code true} if the mapping node is
	 * is selected, which means that it is part of the mapping set.
	 * An inclusion state of {@code false} means that a particular {@link IMappingNode} is excluded from
	 * the mapping.
	 * A {@link IMappingNode} inclusion state {@code true} also means that a relationship does exist between a source and a target which means that
	 * a map association should exist.
	 * When a {@link IMappingNode} inclusion state is set to {@code true}, then it's parent {@link IMappingNode} must also be set to {@code true}.
	 *  
	 * @return The {@link IMappingNode} inclusion state. Default inclusion state is {@code true}.
	 */
	public boolean isIncluded();
	/**
	 * Sets the {@link IMappingNode} inclusion state. The inclusion state is {@code true} if the mapping node is
	 * is selected, which means that it is part of the mapping set.
	 * An inclusion state of {@code false} means that a particular {@link IMappingNode} is excluded from
	 * the mapping.
	 * A {@link IMappingNode} inclusion state {@code true} also means that a relationship does exist between a source and a target which means that
	 * a map association should exist.
	 * When a {@link IMappingNode} inclusion state is set to {@code true}, then it's parent {@link IMappingNode} must also be set to {@code true}.
	 *  
	 * @param included The {@link IMappingNode} inclusion state. 
	 */
	public void setIncluded(boolean included);
	
	/**
	 * Changes the {@link IMappingNode}.ncluded boolean state.
	 * When a child is added or removed this method is updating the node's inclusion state based on its children's state.
	 *  
	 * @param child The {@link IMappingNode} to be added or removed (if it is included or not) 
	 * @param included The value of the boolean state to be applied to the {@link IMappingNode} 
	 */
	public void childIncludedStateChanged(IMappingNode<T> child, boolean included);
	 
	/**
	 * Returns an unmodifiable list of all children {@link IMappingNode} associated with the current {@link IMappingNode}.
	 * @return An unmodifiable list of all children {@link IMappingNode} associated with the current {@link IMappingNode}.
	 */
	public Collection<IMappingNode<T>> getAllChildren();
	
	/**
	 * Sets the target associates for this {@link IMappingNode}.
	 * @param targetRootId The target root id corresponding to the target {@link IMappingNode}.
	 * @param targetAssociates The corresponding target associates. The target associates must reference a {@link IMappingNode} which root id
	 * corresponds to the root id passed as parameter.
	 */
	public void setTargetAssociates(String targetRootId, Collection<IMappingNode<T>> targetAssociates);
	
	/**
	 * Sets the source associate for this {@link IMappingNode}. The source associate must reference a {@link IMappingNode} which
	 * id corresponds to the id passed as parameter.
	 * @param sourceAssociate The corresponding source associate.
	 */
	public void setSourceAssociate(IMappingNode<T> sourceAssociate);		
	/**
	 * Changes the source associate for this {@link IMappingNode}.
	 * 
	 * -> this method is called when "change source" operation is performed from an IChangeOperation.
	 * 
	 * @param sourceAssociate The new source associate. The source associate must reference a {@link IMappingNode} which
	 * id corresponds to the id passed as parameter.
	 */
	public void changeSourceAssociate(IMappingNode<T> sourceAssociate);		
			
	/**
	 * Gets the target associates for this {@link IMappingNode} for the target root id passed as a parameter.
	 * @param targetRootId The target root id corresponding to the target {@link IMappingNode}.
	 * @return All target associates for this mapping node based on the target root id.
	 */
	public Collection<IMappingNode<T>> getTargetAssociates(String targetRootId);
	
	/**
	 * Returns a map containing all target associates.
	 * 
	 * @return an unmodifiable map containing all targets.
	 */
	public Map<String, Collection<IMappingNode<T>>> getTargetAssociates();
	
	/**
	 * Gets the source associate for this {@link IMappingNode}. 
	 * @return All source associate for this mapping node.
	 */
	public IMappingNode<T> getSourceAssociate();		
	
	/**
	 * Returns the source associate for this {@link IMappingNode}. 
	 * @return The source associate for this mapping node.
	 */
	public IMappingNode<T> getChangedSourceAssociate();		
	
	/**
	 * Tests if the current {@link IMappingNode} has a source associated to it.
	 * @return {@code true} if a source association exists for the current {@link IMappingNode}, {@code false} otherwise.
	 */
	public boolean hasSourceAssociate();
	
	/**
	 * Tests if the current {@link IMappingNode} has a target associated to it.
	 * @param targetRootId The target root id corresponding to the target {@link IMappingNode}.
	 * @return {@code true} if a target association exists for the current {@link IMappingNode}, {@code false} otherwise.
	 */
	public boolean hasTargetAssociate(String targetRootId);			
	
	/**
	 * Disassociates the {@link IMappingNode} from it's associated source node. If there is no association, the operation has no affect.
	 * Given {@link IMappingNode} will be no longer associated with ANY other {@link IMappingNode} target nodes from other target groups.
	 */
	public void disassociateSource();
	
	/**
	 * Disassociates the {@link IMappingNode} from it's associated target nodes for given root id.
	 * If there is no association, the operation has no affect.
	 * @param targetRootId The target root id corresponding to the target {@link IMappingNode}.
	 */
	public void disassociateTarget(String targetRootId);
	
	/**
	 * Disassociates the {@link IMappingNode} from it's associated target nodes for given root id.
	 * If there is no association to the passed target node, the operation has no affect.
	 * @param targetRootId The target root id corresponding to the target {@link IMappingNode}.
	 * @param node The target node to disassociate from.
	 */
	public void disassociateTarget(String targetRootId, IMappingNode<T> node);

	/**
	 * Removes all associates from all children of current node for the given root id. Operation may remove only these associates that got
	 * changed as a result of a new association made in the current node.
	 * The current node will remain associated with its targets.
	 */
	public void disassociateChildren(String targetRootId);
	
	/**
	 * Removes all associates from all children of current node. The operation is performed for all target models for which current node
	 * is mapped to.
	 * The current node will be no longer associated with ANY other {@link IMappingNode} target nodes from each target group.
	 */
	public void disassociateChildren();

	/**
	 * The identifier for the {@link IMappingNode} comprised from the path to the root of the hierarchy.
	 * 
	 * @return The identifier for the {@link IMappingNode} comprised from the path to the root of the hierarchy. Identifier for the root node is null.
	 */
	List<String> getIdentifier();
	
	/**
	 * Tells if node corresponds to a target node which got custom associated by the user.
	 * When a parent of a custom associated node is changed, this node will not be disassociated.
	 * @param targetRootId The target root id
	 * @return True is node is custom associated, false otherwise
	 */
	boolean isCustomAssociated(String targetRootId);
	
	/**
	 * Marks this node as custom associated meaning that this association can't be replaced by another strategy.
	 * The custom association can only be removed by changing the parent's association.
	 * @param customAssociate
	 */
	void setCustomAssociated(boolean customAssociate, String targetRootId);
	
	/**
	 * Gets children of this node which have been associated as a result of automatic association.
	 * Those children are associated with THIS node at the same level not through this node's parent.
	 * 
	 * Example:
	 * this.sourceNodes = { A, B, C }
	 * this.targetNodes = { A, B.C }
	 * 
	 * where A, B and C are children of T
	 * 
	 * this.getChildrenAutomaticallyAssociated = { A.A, B.B, C.C }
	 * 
	 * where xx - refers to a pair of automatically associated nodes, the automatic association can not come from the grandparent to the grandchild
	 * @param targetRootId The target root id
	 * @return Collection of nodes automatically associated.
	 */
	Collection<IMappingNode<T>> getChildrenAutomaticallyAssociated(String targetRootId);
	
	/**
	 * Sets a new "mark" node as childrenAutomaticallyAssociated of this node. If the list already exist the opearation overwrites it.
	 * Should be called without prior calls to {@link #setChildrenNotAutomaticallyAssociated(String)} to allow "merging" new node with
	 * existing ones.
	 * @param targetRootId The target root id
	 * @param mark Newly inserted node which will be a part of childrenAutomaticallyAssociated list.
	 */
	void setChildrenAutomaticallyAssociated(String targetRootId, IMappingNode<T> mark);
	/**
	 * Sets collection of nodes to childrenAutomaticallyAssociated list.
	 * Should be called before any other {@link #setChildrenAutomaticallyAssociated(String, IMappingNode)} to allow "merging" new nodes with
	 * existing ones.
	 * @param targetRootId The target root id
	 * @param marks New nodes which will replace existing childrenAutomaticallyAssociated list.
	 */
	void setChildrenAutomaticallyAssociated(String targetRootId, Collection<IMappingNode<T>> marks);
	/**
	 * Clears the list of children associated as a result of automatic association.
	 * This operation should be done on node's disassociation
	 */
	void setChildrenNotAutomaticallyAssociated(String targetRootId);
	
}
