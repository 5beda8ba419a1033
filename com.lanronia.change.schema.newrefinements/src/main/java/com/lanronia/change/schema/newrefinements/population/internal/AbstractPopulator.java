/*
 * Base class for refinement tree populators. populate gets an old tree and a new tree from
 * subclass hooks and lets a model-sync object merge them into the tree it returns. Subclasses also
 * get the manager's source and targets, plus helpers that create refinement nodes and link them
 * under a parent.
 */
package com.lanronia.change.schema.newrefinements.population.internal;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsFactory;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.change.schema.newrefinements.model.sync.IModelSync;
import com.lanronia.change.schema.newrefinements.model.sync.ModelSyncFactory;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.List;

public abstract class AbstractPopulator implements IPopulator {
	
	protected RefinementManager refinementManager;
	/**
	 * Merges the old and new trees in populate; ModelSyncFactory chooses it unless one is passed
	 * in.
	 */
	private IModelSync modelSync;

	public AbstractPopulator(RefinementManager refinementManager) {
		this(refinementManager, ModelSyncFactory.getModelSync(refinementManager, false));
	}	
	
	public AbstractPopulator(RefinementManager refinementManager, IModelSync modelSync) {
		super();
		this.refinementManager = refinementManager;
		this.modelSync = modelSync;
	}	

	/**
	 * The old tree is fetched before the new one. Either may be null, and the merge result is
	 * returned as given.
	 */
	@Override
	public RefinementNode populate() throws Exception {
		RefinementNode oldTree = getOldTree();
		RefinementNode newTree = getNewTree();
		RefinementNode tree = modelSync.sync(oldTree, newTree);
		return tree;
	}

	protected abstract RefinementNode getOldTree();

	protected abstract RefinementNode getNewTree() throws Exception;

	protected ChangeJobItem<?> getSource() {
		return refinementManager.getSource();
	}

	protected List<ChangeJobItem<?>> getTargets() {
		return refinementManager.getTargets();
	}

	/**
	 * Wraps a bare name in a new ObjectIdentifier that has only its name set, then delegates to
	 * the overload below.
	 */
	protected RefinementNode createRefinementNode(RefinementNode parent, String schema,
			EnumRefinementNodeType type, EnumTreeNodeScope scope, boolean populated) {
		ObjectIdentifier objectId = GenericFactory.eINSTANCE.createObjectIdentifier();
		objectId.setName(schema);
		return createRefinementNode(parent, objectId, type, scope, populated);
	}

	protected RefinementNode createRefinementNode(RefinementNode parent, ObjectIdentifier objectId,
			EnumRefinementNodeType type, EnumTreeNodeScope scope, boolean populated) {
		RefinementNode node = NewrefinementsFactory.eINSTANCE.createRefinementNode();

		node.setObjectIdentifier(objectId);
		node.setType(type);
		node.setScope(scope);
		node.setParent(parent);
		node.setPopulated(populated);

		// A null parent leaves the node as a root. Otherwise the node is appended to the parent's
		// children in addition to pointing back to it.
		if (parent != null) {
			parent.getChildren().add(node);
		}

		return node;
	}

}
