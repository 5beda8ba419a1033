/*
 * Maintains a mapping from one source node tree to several target roots, with user choices
 * persisted as EMF mapping hints in a container holding one MappingSpecification per target root
 * id. When built from a saved container, it attaches the dirty adapter, runs automatic mapping,
 * and then replays the hints over it; a fresh model gets empty specifications and automatic
 * mapping only. Automatic mapping is delegated to a strategy chosen per target id. Hints whose
 * paths no longer resolve are dropped. getMappingContainer rebuilds the hints from node flags,
 * createMappingResult flattens included source nodes into a MappingResult, and listeners hear
 * dirty-state changes.
 */
package com.lanronia.change.common.mapping.model;

import com.lanronia.change.common.mapping.emf.model.MappingContainer;
import com.lanronia.change.common.mapping.emf.model.MappingFactory;
import com.lanronia.change.common.mapping.emf.model.MappingHint;
import com.lanronia.change.common.mapping.emf.model.MappingSpecification;
import com.lanronia.change.common.mapping.util.MappingUtils;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.CollectionUtils;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * Implementation of IMappingModel.
 * 
 * @param <T> Type of mappable objects.
 */
public class MappingModel<T> implements IMappingModel<T> {

	/**
	 * Supplies the source tree and the target roots; target roots are looked up here by id
	 * throughout.
	 */
	private IMappableData<T> mappableData;

	/**
	 * Holds the per-target-root specifications; their hints are cleared and rebuilt from node
	 * state on every getMappingContainer(true).
	 */
	private MappingContainer mappingContainer;

	private ListenerList listeners = new ListenerList();

	/**
	 * Keyed by target root id; getMappingStrategy falls back to an independent-nodes strategy for
	 * ids without an entry.
	 */
	private Map<String /* targetId*/, IMappingStrategy<T>> mappingStrategies;

	// Detects changes done to the mapping specifications
	private Adapter dirtyStateAdapter = new Adapter() {

		@Override
		public void notifyChanged(Notification notification) {
			// Fires on any change to a specification the adapter is attached to, so the hint
			// removals in applyHintsToTheModel and the clear-and-refill in
			// populateMappingContainer also reach listeners.
			fireDirtyStateChanged();
		}

		@Override
		public Notifier getTarget() {
			// Returning no target and ignoring setTarget lets this single instance be shared by
			// every specification.
			return null;
		}

		@Override
		public boolean isAdapterForType(Object type) {
			return false;
		}

		@Override
		public void setTarget(Notifier newTarget) {
		}
	};

	public MappingModel(IMappableData<T> mappableData, MappingContainer mappingContainer,
			Map<String, IMappingStrategy<T>> mappingStrategies) {
		this.mappableData = mappableData;
		this.mappingContainer = mappingContainer;
		this.mappingStrategies = mappingStrategies;
		// Must run before initializeMapping: specifications that initializeMapping adds get the
		// adapter from addMappingSpecification, and running this afterwards would attach it to
		// them a second time.
		setDirtyStateAdapter();
		initializeMapping();
		// Hints are replayed after automatic mapping so they override the default associations;
		// initializeMapping has by then created any specification a target root lacked.
		restoreMappingFromHints();
	}

	public MappingModel(IMappableData<T> mappableData, Map<String, IMappingStrategy<T>> mappingStrategies) {
		this.mappableData = mappableData;
		this.mappingStrategies = mappingStrategies;
		// No hints are replayed here, since the new container's specifications start empty.
		initializeNewModel();
	}

	@Override
	public void restoreDefaultMapping() {
		// Hints go first so no user override survives; initializeMapping then rebuilds only the
		// automatic associations.
		clearMappingHints();
		clearMapping();
		initializeMapping();
	}

	@Override
	public void restoreDefaultMapping(String targetRootId) {
		// The specification for targetRootId must exist, because clearMappingHints reads its hint
		// list directly.
		clearMappingHints(targetRootId);
		clearMapping(targetRootId);
		initializeMapping(targetRootId);
	}

	@Override
	public void clearMapping() {
		IMappingNode<T> source = mappableData.getSource();
		for (IMappingNode<T> target : mappableData.getTargets()) {
			// Clearing starts at the source root and recurses through all descendants, once per
			// target root.
			clearMapping(source, target.getId());
		}
	}

	@Override
	public void clearMapping(String targetRootId) {
		clearMapping(mappableData.getSource(), targetRootId);
	}

	@Override
	public void restoreMappingFromHints() {
		for (IMappingNode<T> node : mappableData.getTargets()) {
			restoreMappingFromHints(node.getId());
		}
	}

	@Override
	public void restoreMappingFromHints(String targetRootId) {
		IMappingNode<T> node = mappableData.getTarget(targetRootId);
		// The specification is found by the target node's own id, which is the same key the
		// container uses for that root.
		MappingSpecification mappingSpecification = mappingContainer.getMappingSpecification(node.getId());
		applyHintsToTheModel(mappingSpecification, targetRootId);
	}

	@Override
	public void applyHintsToTheModel(MappingSpecification mappingSpecification, String targetRootId) {

		IMappingNode<T> source = mappableData.getSource();
		IMappingNode<T> node = mappableData.getTarget(targetRootId);
		List<MappingHint> mappingHintsToRemove = new LinkedList<MappingHint>();

		// Children-mapped hints rerun the strategy under the resolved nodes; other hints set
		// explicit associations through mapNodes.
		for (MappingHint hint : mappingSpecification.getMappingHints()) {
			if (hint.isChildrenAutomaticallyMapped()) {
				if (!mapChildrenNodes(hint.getSourcePath(), hint.getTargetPaths(), source, node,
						mappingSpecification.getOptions())) {
					mappingHintsToRemove.add(hint);
				}
			} else {
				IMappingNode<T> sourceNode = getNode(hint.getSourcePath(), source,
						mappingSpecification.getOptions());
				Collection<IMappingNode<T>> targetNodes = null;

				// Same-platform targets resolve paths directly; cross-platform targets need
				// schema/catalog-aware lookup.
				if (!MappingUtils.isCrossPlatform(targetRootId, mappingSpecification.getTargetId())) {
					targetNodes = getNodes(hint.getTargetPaths(), node, mappingSpecification.getOptions());
				} else {
					// True when targetRootId is not on a catalog server and the specification's
					// target id is.
					if (isSchemaToCatalog(targetRootId, mappingSpecification.getTargetId())) {
						targetNodes = getSchemaTargetNodes(hint.getTargetPaths(), node,
								mappingSpecification.getOptions());
					} else if (sourceNode != null) {
						// get the target node for the schema

						// Gets the schema name from the source node, will be used later
						ObjectIdentifier sourceObjId = (ObjectIdentifier) sourceNode.getMappedObject();

						// The source object's name is the schema searched for under each catalog
						// child of the target root; if sourceNode is null, targetNodes stays null
						// and mapNodes drops the hint.
						targetNodes = getCatalogTargetNodes(sourceObjId.getName(), hint.getTargetPaths(), node,
								mappingSpecification.getOptions());
					}
				}

				if (!mapNodes(sourceNode, targetNodes, hint.getTargetPaths(), node)) {
					mappingHintsToRemove.add(hint);
				}
			}
		}

		// Removal is deferred so the hint list is not modified while the loop above iterates it.
		for (MappingHint hint : mappingHintsToRemove) {
			mappingSpecification.getMappingHints().remove(hint);
		}
	}

	@Override
	public void automaticallyMapChildrenOf(IMappingNode<T> sourceNode, IMappingNode<T> targetNode) {
		automaticallyMapChildrenOf(sourceNode, CollectionUtils.createLinkedList(targetNode));
	}

	@Override
	public void automaticallyMapChildrenOf(IMappingNode<T> sourceNode, Collection<IMappingNode<T>> targetNodes) {
		// With an empty collection no strategy runs, but listeners are still notified.
		Iterator<IMappingNode<T>> iterator = targetNodes.iterator();
		// The specification and strategy are chosen by the root of the first target node
		if (iterator.hasNext()) {
			String rootId = iterator.next().getRootId();

			// The specification can be null when rootId has none; it is passed to the strategy as
			// is.
			MappingSpecification specification = mappingContainer.getMappingSpecification(rootId);
			IMappingStrategy<T> mappingStrategy = getMappingStrategy(rootId);
			mappingStrategy.automaticallyMapChildrenOf(sourceNode, targetNodes, specification);
		}

		fireDirtyStateChanged();
	}

	@Override
	public MappingContainer getMappingContainer() {
		// Callers therefore always get hints rebuilt from the current node state; pass false to
		// get the container as stored.
		return getMappingContainer(true);
	}

	@Override
	public MappingContainer getMappingContainer(boolean doPopulate) {
		if (doPopulate) {
			populateMappingContainer();
		}
		return mappingContainer;
	}

	@Override
	public IMappableData<T> getMappableData() {
		return mappableData;
	}

	@Override
	public IMappingResult<T> createMappingResult() {
		// Keyed by source object, then by target root id, to the mapped target objects.
		Map<T, Map<String, Collection<T>>> data = new HashMap<T, Map<String, Collection<T>>>();

		// The source root itself is never added, only its descendants.
		for (IMappingNode<T> child : mappableData.getSource().getChildren()) {
			populateMappingResult(child, data);
		}

		return new MappingResult<T>(data);
	}

	@Override
	public void automaticallyMapNodes(Collection<IMappingNode<T>> nodes, String targetRootId) {
		MappingSpecification specification = mappingContainer.getMappingSpecification(targetRootId);
		IMappingStrategy<T> mappingStrategy = getMappingStrategy(targetRootId);
		mappingStrategy.automaticallyMapNodes(nodes, targetRootId, mappableData.getSource(),
				mappableData.getTarget(targetRootId), specification);
		fireDirtyStateChanged();
	}

	@Override
	public void addMappingModelListener(IMappingModelListener listener) {
		listeners.add(listener);
	}

	@Override
	public void removeMappingModelListener(IMappingModelListener listener) {
		listeners.remove(listener);
	}

	@Override
	public void fireDirtyStateChanged() {
		// getListeners returns an array snapshot, so a listener may add or remove listeners during
		// notification.
		for (Object listener : listeners.getListeners()) {

			assert (listener instanceof IMappingModelListener);

			((IMappingModelListener) listener).dirtyStateChanged();
		}
	}

	@Override
	public void clear() {
		// Only drops listeners; the container and node associations are left as they are.
		listeners.clear();
	}

	/**
	 * Covers specifications already in a loaded container; later ones get the adapter in
	 * addMappingSpecification.
	 */
	private void setDirtyStateAdapter() {
		EList<MappingSpecification> mappingSpecifications = mappingContainer.getMappingSpecifications();
		for (MappingSpecification spec : mappingSpecifications) {
			spec.eAdapters().add(dirtyStateAdapter);
		}
	}

	private void initializeNewModel() {
		mappingContainer = MappingFactory.eINSTANCE.createMappingContainer();

		for (IMappingNode<T> node : mappableData.getTargets()) {
			String id = node.getId();
			addMappingSpecification(id);
		}
		initializeMapping();
	}

	/**
	 * @param id The mapping id
	 */
	private void addMappingSpecification(String id) {
		MappingSpecification mappingSpecification = MappingFactory.eINSTANCE.createNewMappingSpecification(id);
		mappingContainer.getMappingSpecifications().add(mappingSpecification);
		// Attaching here means hint edits in a specification created after construction also mark
		// the model dirty.
		mappingSpecification.eAdapters().add(dirtyStateAdapter);
	}

	private void initializeMapping() {
		for (IMappingNode<T> node : mappableData.getTargets()) {
			String rootId = node.getId();
			initializeMapping(rootId);
		}
	}

	/**
	 * Initializes the mapping with the given root id.
	 * 
	 * @param targetRootId
	 */
	private void initializeMapping(String targetRootId) {
		// A target root missing from a saved container gets an empty specification before the
		// strategy looks it up.
		if (mappingContainer.getMappingSpecification(targetRootId) == null) {
			addMappingSpecification(targetRootId);
		}

		IMappingNode<T> source = mappableData.getSource();
		IMappingNode<T> node = mappableData.getTarget(targetRootId);
		// Also fires the dirty event through automaticallyMapChildrenOf.
		automaticallyMapChildrenOf(source, node);
	}

	/**
	 * Resets the associations, the custom flag and the children-auto flag for this one target root
	 * on the node and every descendant; other target roots keep their state.
	 */
	private void clearMapping(IMappingNode<T> node, String targetRootId) {
		node.disassociateTarget(targetRootId);
		node.setCustomAssociated(false, targetRootId);
		node.setChildrenNotAutomaticallyAssociated(targetRootId);
		for (IMappingNode<T> child : node.getAllChildren()) {
			clearMapping(child, targetRootId);
		}
	}

	private void clearMappingHints() {
		for (IMappingNode<T> node : mappableData.getTargets()) {
			clearMappingHints(node.getId());
		}
	}

	private void clearMappingHints(String targetRootId) {
		MappingSpecification mappingSpecification = mappingContainer.getMappingSpecification(targetRootId);
		// Clears only this target root's hints; the node associations are untouched.
		mappingSpecification.getMappingHints().clear();
	}

	/**
	 * Verify if the first id belongs to a schema server and the second one to a catalog server.
	 * 
	 * @param firstId
	 * @param secondId
	 * @return true case the above criteria is met, false otherwise.
	 */
	private boolean isSchemaToCatalog(String firstId, String secondId) {
		ServerIdentifier firstServerId = ETDatasourceManager.getInstance().getServerIdentifier(firstId);
		ServerIdentifier secondServerId = ETDatasourceManager.getInstance().getServerIdentifier(secondId);

		// Example: a target root on a schema server with a specification target on a catalog
		// server gives true; two catalog servers give false.
		if (!MappingUtils.isCatalogServer(firstServerId) && MappingUtils.isCatalogServer(secondServerId)) {
			return true;
		}

		return false;
	}

	/**
	 * Returns false to make the caller drop the hint. A hint with no target paths records a
	 * deliberate unmapping: the node is disassociated and marked custom. Target paths that
	 * resolved to nothing mean the hint is stale. A missing source node is stale even when the
	 * hint has no targets.
	 */
	private boolean mapNodes(IMappingNode<T> sourceNode, Collection<IMappingNode<T>> targetNodes,
			List<List<String>> targetPaths, IMappingNode<T> targetRoot) {

		if (sourceNode == null) {
			return false;
		}

		String targetId = targetRoot.getId();

		if (targetPaths.size() == 0) {
			sourceNode.disassociateTarget(targetId);
			sourceNode.setCustomAssociated(true, targetId);
		} else if ((targetNodes == null) || (targetNodes.isEmpty())) {
			return false;
		} else {
			// Example: target paths [[A, B]] that resolve to node B make B the sole associate for
			// this target root.
			sourceNode.setTargetAssociates(targetId, targetNodes);
		}

		return true;
	}

	/**
	 * Runs the strategy under the resolved nodes, then records which targets the children were
	 * mapped under, so populateUserHints can write the children hint back.
	 */
	private boolean mapChildrenNodes(List<String> sourcePath, List<List<String>> targetPath, IMappingNode<T> sourceRoot,
			IMappingNode<T> targetRoot, EMap<Integer, Boolean> options) {
		IMappingNode<T> sourceNode = getNode(sourcePath, sourceRoot, options);
		Collection<IMappingNode<T>> targetNodes = getNodes(targetPath, targetRoot, options);

		// getNodes never returns null, only an empty collection.
		if (sourceNode == null || targetNodes.isEmpty()) {
			return false;
		}

		automaticallyMapChildrenOf(sourceNode, targetNodes);
		sourceNode.setChildrenAutomaticallyAssociated(targetRoot.getId(), targetNodes);

		return true;
	}

	/**
	 * Unresolved paths are skipped silently, so the result can be shorter than paths, or empty.
	 */
	private Collection<IMappingNode<T>> getNodes(List<List<String>> paths, IMappingNode<T> root,
			EMap<Integer, Boolean> options) {
		Collection<IMappingNode<T>> nodes = new LinkedList<IMappingNode<T>>();

		for (List<String> path : paths) {
			IMappingNode<T> node = getNode(path, root, options);

			if (node != null) {
				nodes.add(node);
			}
		}

		return nodes;
	}

	/**
	 * Walks the path with exact child lookups, and an empty path returns the root. On the first
	 * miss it abandons the walk and compares the missing id, using the mapping options, against
	 * the root's direct children only. Example: for path [X, Y] where X exists but Y does not
	 * under X, Y is matched against the root's children, not against X's children.
	 */
	private IMappingNode<T> getNode(List<String> path, IMappingNode<T> root, EMap<Integer, Boolean> options) {

		IMappingNode<T> node = root;

		for (String id : path) {
			node = node.getChild(id);

			if (node == null) {

				// fall back to comparing the id with the root's children using the mapping options
				for (IMappingNode<T> child : root.getChildren()) {
					if (MappingUtils.stringEquals(child.getId(), id, options)) {
						return child;
					}
				}

				return null;
			}
		}

		return node;
	}

	private Collection<IMappingNode<T>> getCatalogTargetNodes(String sourceSchema, List<List<String>> paths,
			IMappingNode<T> root, EMap<Integer, Boolean> options) {
		Collection<IMappingNode<T>> nodes = new LinkedList<IMappingNode<T>>();

		for (List<String> path : paths) {
			IMappingNode<T> node = getCatalogTargetNode(sourceSchema, path, root, options);
			if (node != null) {
				nodes.add(node);
			}
		}

		return nodes;
	}

	/**
	 * Uses the same exact walk. On a miss, each catalog child of the root supplies a schema node
	 * via getSchemaNode, and a schema-typed identifier named after that node's catalog is compared
	 * with the missing id; the first match returns that schema node.
	 */
	private IMappingNode<T> getCatalogTargetNode(String sourceSchema, List<String> path, IMappingNode<T> root,
			EMap<Integer, Boolean> options) {
		IMappingNode<T> node = root;

		for (String id : path) {
			node = node.getChild(id);

			if (node == null) {
				for (IMappingNode<T> catalogNode : root.getChildren()) {
					IMappingNode<T> targetSchemaNode = getSchemaNode(sourceSchema, catalogNode);

					if (targetSchemaNode == null) {
						continue;
					}

					ObjectIdentifier objectId = (ObjectIdentifier) targetSchemaNode.getMappedObject();
					// Works on a clone so the identifier held by the node is left unchanged.
					objectId = (ObjectIdentifier) objectId.clone();
					objectId.setName(objectId.getCatalog());
					objectId.setType_(EnumObjectType.SCHEMA);
					objectId.setCatalog("");
					objectId.setParent(null);

					if (MappingUtils.stringEquals(objectId.getUniqueName(), id, options)) {
						return targetSchemaNode;
					}
				}

				return null;
			}
		}

		return node;
	}

	private Collection<IMappingNode<T>> getSchemaTargetNodes(List<List<String>> paths, IMappingNode<T> root,
			EMap<Integer, Boolean> options) {
		Collection<IMappingNode<T>> nodes = new LinkedList<IMappingNode<T>>();

		for (List<String> path : paths) {
			IMappingNode<T> node = getSchemaTargetNode(path, root, options);
			if (node != null) {
				nodes.add(node);
			}
		}

		return nodes;
	}

	/**
	 * On a miss, each direct child's identifier is cloned and retyped as a database whose catalog
	 * is its own name, and that unique name is compared with the missing id.
	 */
	private IMappingNode<T> getSchemaTargetNode(List<String> path, IMappingNode<T> root, EMap<Integer, Boolean> options) {
		IMappingNode<T> node = root;

		for (String id : path) {
			node = node.getChild(id);

			if (node == null) {
				for (IMappingNode<T> schemaNode : root.getChildren()) {

					// gets the catalog identifier for the schema
					ObjectIdentifier parentId = (ObjectIdentifier) schemaNode.getMappedObject();
					parentId = (ObjectIdentifier) parentId.clone();
					parentId.setType_(EnumObjectType.DATABASE);
					parentId.setCatalog(parentId.getName());

					if (MappingUtils.stringEquals(parentId.getUniqueName(), id, options)) {
						return schemaNode;
					}
				}

				return null;
			}
		}

		return node;
	}

	/**
	 * Gets the SCHEMA node for the given SCHEMA name among the children of the given node.
	 * 
	 * @param schema
	 * @param rootNode
	 * @return Returns the SCHEMA IMappingNode found, the first child if none matches, or null if there are no
	 *         children.
	 */
	private IMappingNode<T> getSchemaNode(String schema, IMappingNode<T> rootNode) {

		for (IMappingNode<T> node : rootNode.getAllChildren()) {
			ObjectIdentifier objectId = (ObjectIdentifier) node.getMappedObject();

			// Plain equals, so this match ignores the mapping options that the other lookups
			// apply.
			if (objectId.getName().equals(schema)) {
				return node;
			}
		}

		if (rootNode.hasChildren()) {
			return rootNode.getAllChildren().iterator().next();
		}

		return null;
	}

	private void populateMappingContainer() {
		IMappingNode<T> source = mappableData.getSource();

		for (MappingSpecification mappingSpecification : mappingContainer.getMappingSpecifications()) {
			// All hints are cleared first so that associations removed in the tree do not survive
			// as stale hints.
			mappingSpecification.getMappingHints().clear();
		}

		populateUserHints(source);
	}

	/**
	 * Recurses depth-first, and only custom-associated nodes produce hints. A node with
	 * children-auto targets yields two hints: a flagged children hint and a plain hint for its own
	 * associates. A node with explicit associates yields one plain hint. A custom node with
	 * neither yields a hint without target paths, which mapNodes later replays as a deliberate
	 * unmapping.
	 */
	private void populateUserHints(IMappingNode<T> source) {

		for (IMappingNode<T> child : source.getChildren()) {
			for (IMappingNode<T> root : mappableData.getTargets()) {
				String rootID = root.getId();
				// Assumes a specification exists for every target root, as construction ensures.
				MappingSpecification specification = mappingContainer.getMappingSpecification(rootID);

				if (child.isCustomAssociated(rootID)) {
					Collection<IMappingNode<T>> childrenAssociatedTo = child.getChildrenAutomaticallyAssociated(rootID);

					if (childrenAssociatedTo != null) {
						MappingHint hint = createHint(child, childrenAssociatedTo);
						hint.setChildrenAutomaticallyMapped(true);
						specification.getMappingHints().add(hint);

						hint = createHint(child, child.getTargetAssociates(rootID));
						specification.getMappingHints().add(hint);
					} else if (child.hasTargetAssociate(rootID)) {
						MappingHint hint = createHint(child, child.getTargetAssociates(rootID));
						specification.getMappingHints().add(hint);
					} else {
						MappingHint hint = createHint(child, null);
						specification.getMappingHints().add(hint);
					}
				}
			}

			populateUserHints(child);
		}
	}

	/**
	 * Converts the tree structure to a MappingHint structure.
	 * 
	 * @param source
	 *            The Node to convert
	 * @param targets
	 *            The Nodes this Node is associate with
	 * @return A Hint object containing the structure of source and target
	 */
	private MappingHint createHint(IMappingNode<T> source, Collection<IMappingNode<T>> targets) {
		MappingHint hint = MappingFactory.eINSTANCE.createMappingHint();
		// The source path is the node's identifier list; each target node adds one target path,
		// and null targets leave target paths empty.
		hint.getSourcePath().addAll(source.getIdentifier());

		if (targets != null) {
			for (IMappingNode<T> target : targets) {
				hint.getTargetPaths().add(target.getIdentifier());
			}
		}

		return hint;
	}

	private void populateMappingResult(IMappingNode<T> sourceNode, Map<T, Map<String, Collection<T>>> data) {

		// Returning before the recursion skips an excluded node's whole subtree.
		if (!sourceNode.isIncluded()) {
			return;
		}

		T sourceObject = sourceNode.getMappedObject();

		// An included node without associates still gets an empty inner map, so it is listed by
		// getMappedObjects().
		data.put(sourceObject, new HashMap<String, Collection<T>>());

		Map<String, Collection<IMappingNode<T>>> associates = sourceNode.getTargetAssociates();

		for (String key : associates.keySet()) {

			Collection<T> mappedObjects = new LinkedList<T>();

			for (IMappingNode<T> associateNode : associates.get(key)) {
				mappedObjects.add(associateNode.getMappedObject());
			}

			IMappingNode<T> targetRoot = mappableData.getTarget(key);

			data.get(sourceObject).put(targetRoot.getId(), mappedObjects);
		}

		for (IMappingNode<T> child : sourceNode.getChildren()) {
			populateMappingResult(child, data);
		}
	}

	/**
	 * Scans linearly with equals, so a null targetId matches nothing; each fallback call creates a
	 * new strategy instance.
	 */
	private IMappingStrategy<T> getMappingStrategy(String targetId) {
		for (String key : mappingStrategies.keySet()) {
			if (key.equals(targetId)) {
				return mappingStrategies.get(key);
			}
		}

		return new IndependentNodesMappingStrategy<T>();
	}
}
