/*
 * Builds and maintains a mapping model that pairs the database owners of a comparison source with
 * those of each target server. The source tree comes from the owner nodes of the refinement
 * manager's instance tree, and each target tree comes from an owner populator for its job item;
 * both are shaped into parent hierarchies by createRootNode and createHierarchy.
 * createMappingModel either carries over an earlier mapping (from the current model, or from a
 * saved container whose job asks for it) or builds a fresh model. It then copies inclusion flags
 * from the refinement tree through a cache that only source nodes enter. update(targetRootId)
 * rebuilds a single target tree while refinement notifications are switched off.
 */
package com.lanronia.change.schema.mapping.internal.model;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.mapping.emf.model.MappingContainer;
import com.lanronia.change.common.mapping.emf.model.MappingOption;
import com.lanronia.change.common.mapping.emf.model.MappingSpecification;
import com.lanronia.change.common.mapping.model.IMappableData;
import com.lanronia.change.common.mapping.model.IMappingManager;
import com.lanronia.change.common.mapping.model.IMappingModel;
import com.lanronia.change.common.mapping.model.IMappingNode;
import com.lanronia.change.common.mapping.model.IMappingNodeFactory;
import com.lanronia.change.common.mapping.model.IMappingStrategy;
import com.lanronia.change.common.mapping.model.IndependentNodesMappingStrategy;
import com.lanronia.change.common.mapping.model.MappableData;
import com.lanronia.change.common.mapping.model.MappingModel;
import com.lanronia.change.common.mapping.model.MappingStrategyFactory;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.mapping.internal.population.FactoryPopulation;
import com.lanronia.change.schema.mapping.internal.population.IObjectRootPopulator;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.population.EnumGenericOwnerNode;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EMap;

public class MappingManager implements IMappingManager<ObjectIdentifier> {
	/**
	 * To order the nodes of the mapping model
	 * 
	 */
	private static class NodeComparator implements Comparator<String>
	{
	    /**
	     * The comparator holds no state, so one shared instance serves every node created here.
	     */
	    private static final Comparator<String> INSTANCE = new NodeComparator();

	    public static Comparator<String> getInstance()
	    {
	        return INSTANCE;
	    }

		public int compare(String o1, String o2)
	    {
	        // The assertion is only checked when assertions are enabled; otherwise a null argument
	        // fails on the next line.
	        assert o1 != null && o2 != null;
	        // Case-insensitive order comes first, and a case-sensitive tie-break keeps names that
	        // differ only in case distinct and consistently ordered. For example, "ABC" against
	        // "abc" gives 0 here, then compareTo is negative ('A' is 65, 'a' is 97), so "ABC"
	        // sorts first.
	        int compareToIgnoreCase = o1.compareToIgnoreCase(o2);
	        if (compareToIgnoreCase == 0)
	        {
	            return o1.compareTo(o2);
	        }
	        return compareToIgnoreCase;
	    }
	}
	
	protected IRefinementManager refinementManager;
	
	/** the source and the target trees */
	private IMappingModel<ObjectIdentifier> mappingModel;
	/**
	 * Candidate model built by the preserve and reload paths; createMappingModel installs it as
	 * mappingModel when preserveOldMapping returns true.
	 */
	private IMappingModel<ObjectIdentifier> newMappingModel;
	
	/** the strategies to map each target tree */
	private Map<String, IMappingStrategy<ObjectIdentifier>> mappingStrategies;

	/** to cache the nodes already created */
	private Map<ObjectIdentifier, IMappingNode<ObjectIdentifier>> cache = new HashMap<ObjectIdentifier, IMappingNode<ObjectIdentifier>>();
	
	public MappingManager(IRefinementManager refinementManager) {
		this.refinementManager = refinementManager;

		// Strategies are keyed by target unique identifier and are rebuilt later by the reload and
		// preserve paths.
		this.mappingStrategies = createMappingStrategies(ChangeEMFUtil.getServerId(refinementManager.getSource()),
				ChangeEMFUtil.getServerIds(refinementManager.getTargets()));
	}


	public void createMappingModel()
	{
		// With no container, the default model is built unless the current model already has a
		// container, in which case its mapping is preserved.
		createMappingModel(null);
	}
	/**
	 * Creates the default mapping model
	 */
	public void createMappingModel(MappingContainer mappingContainer)
	{
		// A fresh cache must exist before any source root is built, because createSourceRoot fills
		// it and updateIncludedStates reads it.
		this.cache = new HashMap<ObjectIdentifier, IMappingNode<ObjectIdentifier>>();
		
		// preserveOldMapping has side effects: when it returns true, newMappingModel has already
		// been built.
		if(preserveOldMapping(mappingContainer))
		{
			// The preserved model replaces the current one and then takes its inclusion states
			// from the refinement tree.
			this.mappingModel = newMappingModel;
			updateIncludedStates(refinementManager.getInstanceTree());
		}
		else
		{
			// The cache was already replaced above, so this mainly clears the old model.
			this.clear();

			// With a null container, each target's show-users choice falls back to the preference
			// value.
			IMappableData<ObjectIdentifier> mappingData = createMappingData(null);
			if (mappingContainer == null)
			{
				mappingModel = new MappingModel<ObjectIdentifier>(mappingData, mappingStrategies);
			}
			else
			{
				mappingModel = new MappingModel<ObjectIdentifier>(mappingData, mappingContainer, mappingStrategies);
			}
			updateIncludedStates(refinementManager.getInstanceTree());
		}
	}


	/**
	 * @param mappingContainer
	 * @return true if the old mapping should be restored, false otherwise
	 */
	private boolean preserveOldMapping(MappingContainer mappingContainer)
	{
		// Decision order: with no current model and a container, try the reload; with a current
		// model that has a container, preserve it; otherwise return false. A failed reload also
		// returns false, so a fresh model is built.
		if (mappingModel == null && mappingContainer != null)
		{
			return reloadSavedMappingModel(mappingContainer);
		}
		else
		{
			if (mappingModel != null && mappingModel.getMappingContainer() != null)
			{
				createPreservedMappingModel();
				return true;
			}
			else
			{
				return false;
			}
		}
	}


	private boolean reloadSavedMappingModel(MappingContainer mappingContainer)
	{
		// Only a container held by a SchemaComparisonJob with its preserve-target-mapping flag set
		// is reloaded.
		if(!(mappingContainer.eContainer() instanceof SchemaComparisonJob))
		{
			return false;
		}
		
		SchemaComparisonJob job= (SchemaComparisonJob) mappingContainer.eContainer();

		if(!job.isPreserveTargetMapping())
		{
			return false;
		}
		
		// Strategies come from the job's own source and target items rather than from the
		// refinement manager.
		mappingStrategies = createMappingStrategies(ChangeEMFUtil
				.getServerId(job.getSourceItem()), ChangeEMFUtil.getServerIds(job.getTargetItems()));

		
		newMappingModel = new MappingModel<ObjectIdentifier>(createMappingData(null), mappingStrategies);

		// The saved options and hints are only applied when there is exactly one saved
		// specification and one target; otherwise the plain new model is kept and true is still
		// returned.
		if (mappingContainer.getMappingSpecifications().size() == 1
				&& newMappingModel.getMappableData().getTargets().size() == 1)
		{
			MappingSpecification savedSpecification = mappingContainer.getMappingSpecifications()
					.iterator().next();

			EMap<Integer, Boolean> options = savedSpecification.getOptions();
			// The saved options decide whether users are populated into this target root.
			IMappingNode<ObjectIdentifier> root = getTargetRootNode(options, (ChangeJobItem) job.getTargetItems()
					.iterator().next());

			newMappingModel.getMappableData().addTarget(root);

			// Saved options overwrite matching keys in the new model's first specification.
			if (!newMappingModel.getMappingContainer().getMappingSpecifications().isEmpty())
			{
				MappingSpecification specification = newMappingModel.getMappingContainer()
						.getMappingSpecifications().iterator().next();
				for (Map.Entry<Integer, Boolean> option : options.entrySet())
				{
					specification.getOptions().put(option.getKey(), option.getValue());
				}
			}

			// Children are mapped automatically first, and the saved specification's hints are
			// applied afterwards against the first target's id.
			newMappingModel.automaticallyMapChildrenOf(newMappingModel.getMappableData().getSource(), root);
			newMappingModel.applyHintsToTheModel(
					savedSpecification,
					newMappingModel.getMappableData().getTargets().iterator().next()
							.getId());
		}
		
		return true;
	}


	/**
	 * Builds a new mapping model that keeps the mapping of the current one
	 * 
	 */
	private void createPreservedMappingModel()
	{
		// Only the first target of the old and new models is used; iterator().next() throws if a
		// model has no target.
		this.mappingStrategies = createMappingStrategies(ChangeEMFUtil.getServerId(refinementManager.getSource()),
				ChangeEMFUtil.getServerIds(refinementManager.getTargets()));
		IMappingNode<ObjectIdentifier> oldSourceNode = mappingModel.getMappableData().getSource();
		IMappingNode<ObjectIdentifier> oldTargetNode = mappingModel.getMappableData().getTargets().iterator().next();
		String oldTargetId = oldTargetNode.getId();
		//create the new model
		newMappingModel = new MappingModel<ObjectIdentifier>(createMappingData(null), mappingStrategies);
		IMappingNode<ObjectIdentifier> newSourceNode = newMappingModel.getMappableData().getSource();
		IMappingNode<ObjectIdentifier> newTargetNode = newMappingModel.getMappableData().getTargets().iterator().next();
		String newTargetId = newTargetNode.getId();

		// Options are copied before preserveMappedNodes so the strategy receives a specification
		// that already carries the old options.
		preserveMappingOptions();
		MappingSpecification specification = this.newMappingModel.getMappingContainer().getMappingSpecification(
				newTargetId);
		IMappingStrategy<ObjectIdentifier> strategy = this.mappingStrategies.get(newTargetId);
		strategy.preserveMappedNodes(oldSourceNode, newSourceNode, oldTargetNode, newTargetNode, oldTargetId,
				newTargetId, specification);
	}




	//preserves the mapping options
	private void preserveMappingOptions()
	{
		IMappingNode<ObjectIdentifier> oldTargetNode = mappingModel.getMappableData().getTargets().iterator().next();
		String oldTargetId = oldTargetNode.getId();
		MappingSpecification oldSpec = this.mappingModel.getMappingContainer().getMappingSpecification(oldTargetId);
		EMap<Integer, Boolean> oldOptions = oldSpec.getOptions();
		
		IMappingNode<ObjectIdentifier> newTargetNode = newMappingModel.getMappableData().getTargets().iterator().next();
		String newTargetId = newTargetNode.getId();
		MappingSpecification specification = this.newMappingModel.getMappingContainer().getMappingSpecification(
				newTargetId);
		// Clearing before addAll makes the new option set an exact copy of the old one, not a
		// merge.
		specification.getOptions().clear();
		specification.getOptions().addAll(oldOptions);
	}




	private Map<String, IMappingStrategy<ObjectIdentifier>> createMappingStrategies(ServerIdentifier source,
			List<ServerIdentifier> targets)
	{
		Map<String, IMappingStrategy<ObjectIdentifier>> strategies = MappingStrategyFactory.create(source, targets);
		
		return strategies;
	}

	/**
	 * Clear the cache and the mapping data
	 */
	private void clear()
	{
		// Both checks matter on the first build, when no model exists yet.
		if (mappingModel != null)
		{
			mappingModel.clear();
		}
		if (cache != null)
		{
			cache.clear();
		}
	}
	
	/**
	 * @param mappingContainer
	 * @return The mapping data
	 */
	private IMappableData<ObjectIdentifier> createMappingData(MappingContainer mappingContainer)
	{
		IMappableData<ObjectIdentifier> mappingData = new MappableData<ObjectIdentifier>();

		//first set the source
		mappingData.setSource(createSourceRoot());

		//then add all the targets
		for (ChangeJobItem<?> currentItem : refinementManager.getTargets())
		{

			// Each target contributes one root node whose children are that target's owner
			// hierarchies.
			mappingData.addTarget(getTargetRootNode(mappingContainer, currentItem));
		}
		
		return mappingData;
	}


	/**
	 * Same as the container overload, except the show-users choice is read straight from the given
	 * options, with no preference fallback.
	 */
	private IMappingNode<ObjectIdentifier> getTargetRootNode(EMap<Integer, Boolean> options, ChangeJobItem<?> changeJobItem)
	{
		ServerIdentifier serverIdentifier = (ServerIdentifier) changeJobItem.adapt(ServerIdentifier.class);
		
		assert (refinementManager.getTargetServerIdentifiers().contains(serverIdentifier));
		
		// The catalog on the adapted server identifier is set before the populator runs.
		serverIdentifier.setCatalog(""); //$NON-NLS-1$
		IObjectRootPopulator populator = getTargetPopulator(options, changeJobItem);
		Collection<ObjectRoot> owners = populator.populate();
		List<ObjectIdentifier> identifiers = new ArrayList<ObjectIdentifier>();
		for (ObjectRoot owner : owners)
		{
			identifiers.add(owner.getObjectIdentifier());
		}
		// Target nodes are not cached, so updateIncludedStates never changes them.
		return createRootNode(serverIdentifier, identifiers, false);
	}
	/**
	 * @param mappingContainer
	 * @param changeJobItem
	 * @return the target root node which has all the owners of the target as its children
	 */
	protected IMappingNode<ObjectIdentifier> getTargetRootNode(MappingContainer mappingContainer, ChangeJobItem<?> changeJobItem)
	{
		ServerIdentifier serverIdentifier = (ServerIdentifier) changeJobItem.adapt(ServerIdentifier.class);
		
		assert (refinementManager.getTargetServerIdentifiers().contains(serverIdentifier));
		
		serverIdentifier.setCatalog(""); //$NON-NLS-1$
		IObjectRootPopulator populator = getTargetPopulator(mappingContainer, changeJobItem);
		Collection<ObjectRoot> owners = populator.populate();
		List<ObjectIdentifier> identifiers = new ArrayList<ObjectIdentifier>();
		for (ObjectRoot owner : owners)
		{
			identifiers.add(owner.getObjectIdentifier());
		}
		return createRootNode(serverIdentifier, identifiers, false);
	}


	private IObjectRootPopulator getTargetPopulator(MappingContainer mappingContainer, ChangeJobItem<?> changeJobItem)
	{
		ServerIdentifier serverIdentifier = (ServerIdentifier) changeJobItem.adapt(ServerIdentifier.class);
		return getPopulator(changeJobItem, populateUsers(mappingContainer, serverIdentifier));
	}
	
	private IObjectRootPopulator getTargetPopulator(EMap<Integer, Boolean> options, ChangeJobItem<?> changeJobItem)
	{
		ServerIdentifier serverIdentifier = (ServerIdentifier) changeJobItem.adapt(ServerIdentifier.class);
		return getPopulator(changeJobItem, populateUsers(options, serverIdentifier));
	}


	/**
	 * Overridable hook so a subclass can supply a different owner populator.
	 */
	protected IObjectRootPopulator getPopulator(ChangeJobItem<?> changeJobItem, boolean populateUsers)
	{
		return FactoryPopulation.getOwnerPopulator(changeJobItem, populateUsers);
	}

	/**
	 * @param mappingContainer
	 * @return whether the user mapping should be displayed or not
	 */
	private boolean populateUsers(MappingContainer mappingContainer, ServerIdentifier targetServerId)
	{
		String targetUniqueIdentifier = targetServerId.getUniqueIdentifier();
		// Lookup order: not applicable for this server gives false, a saved specification for the
		// target gives its option, and otherwise the preference is used.
		if (!MappingOption.SHOW_USERS.isApplicable(targetUniqueIdentifier))
		{
			return false;
		}
		else
		{
			if (mappingContainer != null)
			{
				MappingSpecification mappingSpecification = mappingContainer
						.getMappingSpecification(targetUniqueIdentifier);
				if (mappingSpecification != null)
				{
					// EMap.get(int) returns the entry at list position 3 (the fourth entry), not
					// the entry keyed 3.
					return mappingSpecification.getOptions().get(3).getValue();
				}
			}

			return MappingOption.SHOW_USERS.isPreferencesSelected();
		}
	}
	
	/**
	 * @param options
	 * @return whether the user mapping should be displayed or not
	 */
	private boolean populateUsers(EMap<Integer, Boolean> options, ServerIdentifier server)
	{
		String uniqueId = server.getUniqueIdentifier();
		if (!MappingOption.SHOW_USERS.isApplicable(uniqueId))
		{
			return false;
		}
		else
		{
			// Reads the entry at list position 3, so options must hold at least four entries or
			// this throws.
			return options.get(3).getValue();
		}
	}
	
	/**
	 * @return the source root node
	 */
	private IMappingNode<ObjectIdentifier> createSourceRoot()
	{
		// The source root is the only one built with caching on, which lets inclusion states reach
		// its nodes.
		IMappingNode<ObjectIdentifier> source = createRootNode(refinementManager.getSourceServerIdentifier(),
				getSourceIdentifiers(refinementManager.getInstanceTree()), true);

		return source;
	}

	/**
	 * @param instanceTree
	 * @return All the identifiers in a tree which are owners
	 */
	protected List<ObjectIdentifier> getSourceIdentifiers(RefinementNode instanceTree)
	{
		// Walks the tree depth-first. Owner children are collected; a generic child named after
		// DATABASE_OBJECTS adds the current node's own identifier instead; any other child is
		// searched recursively.
		List<ObjectIdentifier> identifiers = new ArrayList<ObjectIdentifier>();
		if (instanceTree != null)
		{
			for (RefinementNode child : instanceTree.getChildren())
			{
				if (EnumRefinementNodeType.OWNER.equals(child.getType()))
				{
					identifiers.add(child.getObjectIdentifier());
				}
				else if(EnumRefinementNodeType.GENERIC.equals(child.getType()) && EnumGenericOwnerNode.DATABASE_OBJECTS.getName().equals(child.getObjectIdentifier().getName()))
				{
					// If several such generic children share a parent, that parent's identifier is
					// added more than once; createRootNode skips the repeats through the cache.
					identifiers.add(instanceTree.getObjectIdentifier());
				}
				else
				{
					identifiers.addAll(getSourceIdentifiers(child));
				}
			}

			return identifiers;
		}
		else
		{
			return identifiers;
		}
	}

	/**
	 * Updates the inclusion state according to the refinement tree
	 * 
	 * @param instanceTree
	 */
	private void updateIncludedStates(RefinementNode instanceTree)
	{
		if (instanceTree != null)
		{
			// Only identifiers present in the cache, that is source nodes, are updated; the lookup
			// relies on ObjectIdentifier equality.
			IMappingNode<ObjectIdentifier> mappingNode = cache.get(instanceTree.getObjectIdentifier());

			if (mappingNode != null)
			{
				// A node is included only when its refinement scope is not NONE and it is visible.
				mappingNode.setIncluded(instanceTree.getScope() != EnumTreeNodeScope.NONE && instanceTree.isVisible());
			}

			for (RefinementNode child : instanceTree.getChildren())
			{
				updateIncludedStates(child);
			}
		}
	}

	/**
	 * @param serverIdentifier
	 * @param identifiers
	 * @param addToCache
	 * @return The root node which has all the owners as it's children
	 */
	protected IMappingNode<ObjectIdentifier> createRootNode(ServerIdentifier serverIdentifier, List<ObjectIdentifier> identifiers, boolean addToCache)
	{
		IMappingNode<ObjectIdentifier> rootNode = createNode(serverIdentifier);
		// Local map shared by all owners in this call, so owners with a common ancestor attach to
		// one parent node.
		Map<ObjectIdentifier, IMappingNode<ObjectIdentifier>> nodes = new HashMap<ObjectIdentifier, IMappingNode<ObjectIdentifier>>();

		for (ObjectIdentifier identifier : identifiers)
		{
			//create node
			IMappingNode<ObjectIdentifier> node = null;
			if(addToCache)
			{
				// An owner already in the cache, whether repeated or created earlier as someone's
				// parent, is skipped because it is already in the tree.
				node = cache.get(identifier);
			}

			if (node == null)
			{
				node = createNode(identifier);
				if(addToCache)
				{
					cache.put(identifier, node);
				}
				nodes.put(identifier, node);
				//create the hierarchy from the owner
				IMappingNode<ObjectIdentifier> root = createHierarchy(addToCache,nodes, node);
				//insert the owner node
				if (rootNode.getChild(root.getId()) == null)
				{
					rootNode.addNode(root);
				}
			}
		}

		return rootNode;
	}


	/**
	 * Creates the hierarchy for a given node
	 * 
	 * @param addToCache
	 * @param nodes
	 * @param node
	 * @return the topmost node of the hierarchy
	 */
	private IMappingNode<ObjectIdentifier> createHierarchy(boolean addToCache, Map<ObjectIdentifier, IMappingNode<ObjectIdentifier>> nodes,
			IMappingNode<ObjectIdentifier> node)
	{
		// Climbs getParent links until one is null, creating any missing parent nodes and linking
		// each child on the way.
		ObjectIdentifier parent = node.getMappedObject().getParent();

		if (parent != null)
		{
			IMappingNode<ObjectIdentifier> parentNode = nodes.get(parent);

			if (parentNode == null)
			{
				parentNode = createNode(parent);
				if(addToCache)
				{
					cache.put(parent, parentNode);
				}
				nodes.put(parent, parentNode);
			}

			if (parentNode.getChild(node.getId()) == null)
			{
				parentNode.addNode(node);
			}
			// Recursion continues even through an existing parent, so the same topmost node is
			// returned for every owner under it.
			return createHierarchy(addToCache, nodes, parentNode);
		}

		else
		{

			return node;
		}
	}

	private IMappingNode<ObjectIdentifier> createNode(ServerIdentifier serverIdentifier)
	{
		// The server root wraps a new, empty generic identifier only to get a node; its name and
		// id are then overwritten with the server's alias and unique identifier.
		ObjectIdentifier identifier = GenericFactory.eINSTANCE.createObjectIdentifier();
		IMappingNode<ObjectIdentifier> node = createNode(identifier);
		node.setName(serverIdentifier.getAlias());
		node.setId(serverIdentifier.getUniqueIdentifier());

		return node;
	}

	/**
	 * Creates a node for a given identifier
	 * 
	 * @param identifier
	 * 
	 * @return the node
	 */
	private IMappingNode<ObjectIdentifier> createNode(ObjectIdentifier identifier)
	{
		// Every node gets the shared name comparator and its own IndependentNodesMappingStrategy.
		IMappingNode<ObjectIdentifier> node = IMappingNodeFactory.INSTANCE.createMappingNode(identifier,
				NodeComparator.getInstance(), new IndependentNodesMappingStrategy<ObjectIdentifier>());
		node.setName(identifier.getName());
		// The unique name becomes the node id, which is the key the getChild duplicate checks use.
		node.setId(identifier.getUniqueName());

		return node;
	}

	public IMappingModel<ObjectIdentifier> getMappingModel()
	{
		return mappingModel;
	}


	/**
	 * Re-syncs inclusion flags after the refinement tree changes, without rebuilding the model.
	 */
	public void updatedInclusionState()
	{
		updateIncludedStates(this.refinementManager.getInstanceTree());
	}

	public void update()
	{
		// Requires an existing model. Passing its container sends createMappingModel down the
		// preserve path whenever that container is non-null.
		MappingContainer container = this.mappingModel.getMappingContainer();
		this.createMappingModel(container);
	}

	public void update(String targetRootId)
	{

		// Refinement notifications stay disabled while the target tree is rebuilt and are
		// re-enabled once the loop ends.
		this.refinementManager.notifyEnableChanged(false);
		for (ChangeJobItem<?> currentItem : refinementManager.getTargets())
		{
			ServerIdentifier currentServerIdentifier = (ServerIdentifier) currentItem.adapt(ServerIdentifier.class);

			// Only the target whose unique identifier equals targetRootId is rebuilt; if none
			// matches, nothing changes.
			if (currentServerIdentifier.getUniqueIdentifier().equals(targetRootId))
			{

				// The container is read before clearMapping so its options still decide whether
				// users are populated in the new root.
				MappingContainer mappingContainer = mappingModel.getMappingContainer();
				mappingModel.clearMapping(targetRootId);
				IMappingNode<ObjectIdentifier> root = getTargetRootNode(mappingContainer, currentItem);

				mappingModel.getMappableData().addTarget(root);
				//map the source to the target
				mappingModel.automaticallyMapChildrenOf(mappingModel.getMappableData().getSource(), root);
				// After the automatic mapping, stored hints restore the mappings the user made for
				// this target.
				mappingModel.restoreMappingFromHints(targetRootId);
				break;

			}
		}
		this.refinementManager.notifyEnableChanged(true);
	}
}
