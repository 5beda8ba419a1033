/*
 * Answers catalog-mapping queries by walking the source tree of the wrapped mapping manager's
 * model and reading each source node's associations per target id. Source catalogs are the
 * included top-level DATABASE nodes, or CATALOG nodes when there are none, or a single null entry
 * when the source has no catalog level. Owners are the included children of a named catalog, or
 * the top-level USER and SCHEMA nodes when the catalog is null. The indexed target lookups number
 * the (catalog, owner) pairs produced by getMappedTargetCatalogs and getMappedTargetOwners in
 * order. The only state kept between calls is the server type list cached per target id.
 */
package com.lanronia.change.schema.mapping.model;

import com.lanronia.change.common.mapping.model.ICatalogMapping;
import com.lanronia.change.common.mapping.model.IMappableData;
import com.lanronia.change.common.mapping.model.IMappingManager;
import com.lanronia.change.common.mapping.model.IMappingNode;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.schema.newrefinements.population.util.RefinementNodeUtil;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectTypeElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Wrapper of the mapping manager to conform to Schema mapping interface.
 * 
 */
public class SchemaMapping implements ICatalogMapping {

	/**
	 * Read again on every query through getMappingModel, so nothing derived from the model tree is
	 * cached here.
	 */
	private IMappingManager<?> mapping;
	/**
	 * getMappedTargets tests these ids in list order, so its result keeps this order.
	 */
	private List<String> targetIdList;

	// cached collections:
	private List<ObjectTypeElement> serverObjectsTypes;
	/**
	 * Target id that serverObjectsTypes was built for; null is a valid key and is compared as such
	 * in isServerObject.
	 */
	private String serverObjectsTypesTargetId;

	public SchemaMapping(IMappingManager<?> mapping, List<String> targetIdList) {

		this.mapping = mapping;
		this.targetIdList = targetIdList;
	}

	// ---------------------- ICatalogMapping methods:
	@Override
	public List<String> getSourceCatalogs() {

		// getSourceCatalogNodes never returns an empty list; for a source with no catalog level it
		// returns a single null, which becomes a single null name here.
		List<IMappingNode<?>> catalogNodes = getSourceCatalogNodes();
		List<String> sourceCatalogs = new ArrayList<String>(catalogNodes.size());
		for (IMappingNode<?> node : catalogNodes) {
			sourceCatalogs.add(node == null ? null : node.getName());
		}
		return sourceCatalogs;
	}

	@Override
	public List<String> getSourceOwners(String catalog) {

		List<String> owners = new ArrayList<String>();
		// Unlike getSourceCatalogs, null entries are skipped; a null catalog lists the top-level
		// USER and SCHEMA nodes.
		List<IMappingNode<?>> catalogNodes = getSourceOwnerNodes(catalog);
		for (IMappingNode<?> node : catalogNodes) {
			if (node != null) {
				owners.add(node.getName());
			}
		}
		return owners;
	}

	@Override
	public boolean isSourceCatalogIncluded(String catalog) {

		List<String> sourceCatalogs = getSourceCatalogs();
		// A leading null means the source has no catalog level, so a null catalog counts as
		// included; otherwise getSourceCatalogNode(null) returns null and the result is false.
		if (catalog == null && sourceCatalogs.size() > 0 && sourceCatalogs.get(0) == null) {
			return true; // always included for no catalog case
		}
		IMappingNode<?> node = getSourceCatalogNode(catalog);
		return node != null ? node.isIncluded() : false;
	}

	@Override
	public boolean isSourceOwnerIncluded(String catalog, String owner) {

		IMappingNode<?> catalogNode = getSourceCatalogNode(catalog);
		IMappingNode<?> ownerNode = getSourceOwnerNode(catalog, owner);
		// With both nodes found, both must be included. Otherwise the return below parses as
		// (catalog included && owner found) ? owner included : false, so in a source with no
		// catalog level a null catalog lets the top-level owner decide.
		if (catalogNode != null && ownerNode != null) {
			return catalogNode.isIncluded() && ownerNode.isIncluded();
		}
		// without both nodes, the owner node decides, provided the catalog is included:
		return isSourceCatalogIncluded(catalog) && ownerNode != null ? ownerNode.isIncluded() : false;
	}

	@Override
	public List<String> getMappedTargets(String sourceCatalog, String sourceOwner) {

		List<String> targetIDs = new ArrayList<String>();

		IMappingNode<?> owner = getSourceOwnerNode(sourceCatalog, sourceOwner);
		// A target id is listed when the owner has at least one associate for it.
		if (owner != null) {
			for (String t : targetIdList) {
				Collection<?> tNodes = owner.getTargetAssociates(t);
				if (tNodes != null && !tNodes.isEmpty()) {
					targetIDs.add(t);
				}
			}
		} else {
			// With no owner node, a null catalog returns every target id without checking
			// associations; a named catalog is judged by its own associates.
			if (sourceCatalog == null) {
				// add all targets:
				targetIDs.addAll(targetIdList);
			} else if (owner == null) {
				IMappingNode<?> catalog = getSourceCatalogNode(sourceCatalog);
				if (catalog != null) {
					for (String t : targetIdList) {
						Collection<?> tNodes = catalog.getTargetAssociates(t);
						if (tNodes != null && !tNodes.isEmpty()) {
							targetIDs.add(t);
						}
					}
				}
			}
		}
		return targetIDs;
	}

	@Override
	public String getMappedTargetCatalog(String sourceCatalog, String sourceOwner, String targetId) {

		// No pair at index 0 ends in NoSuchElementException, which is turned into null here.
		try {
			return getMappedTargetCatalog(sourceCatalog, sourceOwner, targetId, 0);
		} catch (NoSuchElementException e) {
		}
		return null;
	}

	@Override
	public String getMappedTargetCatalog(String sourceCatalog, String sourceOwner, String targetId, int index)
			throws NoSuchElementException {

		// The index counts (catalog, owner) pairs, not distinct catalogs; see getMappedTarget.
		return getMappedTarget(sourceCatalog, sourceOwner, targetId, index, true);
	}
	
	
	@Override
	public Collection<String> getMappedTargetCatalogs(String sourceCatalog, String sourceOwner, String targetId) {
		// LinkedHashSet keeps first-seen order and drops repeats, so two owners mapped under one
		// target catalog yield that catalog once; null may be an element meaning no catalog.
		Collection<String> targetCatalogs = new LinkedHashSet<String>(); 
		// A single null entry lets callers loop once for the no-catalog, no-owner case.
		if (sourceCatalog == null && sourceOwner == null) {
			targetCatalogs.add(null);
			return targetCatalogs;
		}
		// A null owner consults the catalog node, otherwise the owner node; either is used only if
		// it has an associate for targetId.
		IMappingNode<?> sourceNodeToBeUsed = getMappedSourceOwner(sourceCatalog, sourceOwner, targetId);
		if (sourceNodeToBeUsed != null && sourceNodeToBeUsed.getTargetAssociates(targetId) != null) {
			for (IMappingNode<?> targetNode : sourceNodeToBeUsed.getTargetAssociates(targetId)) {
				if (targetNode != null && targetNode.getParent() != null) {
					// Associates without a parent are skipped. For a USER or SCHEMA target the
					// catalog is the parent's name when the parent is a DATABASE or CATALOG, else
					// null; a DATABASE or CATALOG target gives its own name; other types add
					// nothing.
					EnumObjectType type = ((ObjectIdentifier) targetNode.getMappedObject()).getType_();
					if (type == EnumObjectType.USER || type == EnumObjectType.SCHEMA) {
						ObjectIdentifier objId = (ObjectIdentifier) targetNode.getParent().getMappedObject();
						if (EnumObjectType.DATABASE.equals(objId.getType_()) || EnumObjectType.CATALOG.equals(objId.getType_())) {
							targetCatalogs.add(targetNode.getParent().getName());	
						} else {
							targetCatalogs.add(null);
						}
						
					} else if (type == EnumObjectType.DATABASE || type == EnumObjectType.CATALOG) {
						targetCatalogs.add(targetNode.getName());
					} 
				}
			}
		}
		return targetCatalogs;
	}
	
	@Override
	public String getMappedTargetOwner(String sourceCatalog, String sourceOwner, String targetId) {

		try {
			return getMappedTargetOwner(sourceCatalog, sourceOwner, targetId, 0);
		} catch (NoSuchElementException e) {
		}
		return null;
	}

	@Override
	public String getMappedTargetOwner(String sourceCatalog, String sourceOwner, String targetId, int index)
			throws NoSuchElementException {

		return getMappedTarget(sourceCatalog, sourceOwner, targetId, index, false);
	}
	
	@Override
	public Collection<String> getMappedTargetOwners(String sourceCatalog,
			String sourceOwner, String targetId, String targetCatalog) {
		Collection<String> targetOwners = new LinkedHashSet<String>();
		if (sourceCatalog == null && sourceOwner == null && targetCatalog == null) {
			targetOwners.add(null);
			return targetOwners;
		}
		IMappingNode<?> sourceOwnerNode = getSourceOwnerNode(sourceCatalog,
				sourceOwner);
		
		// No owner node, as in a catalog-only mapping: if the catalog maps to the target, one null
		// owner is returned so getMappedTarget still counts one pair for each catalog.
		if (sourceOwnerNode == null) {
			if (getMappedSourceOwner(sourceCatalog, sourceOwner, targetId) != null) {
				targetOwners.add(null);
			}
			
		} else if (sourceOwnerNode.hasTargetAssociate(targetId)
				&& sourceOwnerNode.getTargetAssociates(targetId) != null) {
			for (IMappingNode<?> targetNode : sourceOwnerNode
					.getTargetAssociates(targetId)) {
				if (targetNode != null) {
					// A null targetCatalog accepts every associate; otherwise the associate's
					// parent must carry exactly that name.
					if (targetCatalog == null
							|| (targetNode.getParent() != null && targetCatalog
									.equals(targetNode.getParent().getName()))) {
						targetOwners.add(targetNode.getName());
					}
				}
			}
		}
		return targetOwners;
	}

	// --------------------------- customizations:
	public boolean isSourceObjectUnmapped(EnumObjectType type, String sourceCatalog, String sourceSchema, String targetId) {

		// Server object types and targets for which Utils.isInterBaseFirebird holds are never
		// reported as unmapped.
		if (isServerObject(type, targetId) || Utils.isInterBaseFirebird(targetId)) {
			return false;
		}
		Collection<String> catalogs = getMappedTargetCatalogs(sourceCatalog, sourceSchema, targetId);
		for (String targetCatalog : catalogs) {
			Collection<String> owners = getMappedTargetOwners(sourceCatalog, sourceSchema, targetId, targetCatalog);
			for (String targetSchema : owners) {
				// A pair with both names null, such as the placeholder from a no-catalog source,
				// does not count as a mapping; any non-null name does.
				if (targetCatalog != null || targetSchema != null) {
					return false; // mapped object was found
				}
			}
		}
		return true;
	}
	
	// ---------------------- private methods:
	private List<IMappingNode<?>> getSourceCatalogNodes() {

		// DATABASE nodes take precedence; CATALOG nodes are read only when no DATABASE node is
		// included.
		List<IMappingNode<?>> catalogNodes = getSourceNodes(EnumObjectType.DATABASE);
		if (catalogNodes.isEmpty()) {
			catalogNodes = getSourceNodes(EnumObjectType.CATALOG); // check for catalog as well
		}
		if (catalogNodes.isEmpty()) {
			// getSourceNodes returns a new list each time, so adding the placeholder changes
			// nothing shared.
			catalogNodes.add(null); // add None catalog node
		}
		return catalogNodes;
	}

	private List<IMappingNode<?>> getSourceNodes(EnumObjectType... types) {

		List<IMappingNode<?>> catalogNodes = new ArrayList<IMappingNode<?>>();

		IMappableData<?> node = mapping.getMappingModel().getMappableData(); 
		Collection<?> children = node.getSource().getChildren();
		for (Object currentNodeObj : children) {
			IMappingNode<?> currentNode = (IMappingNode<?>) currentNodeObj;
			// Excluded nodes and nodes whose mapped object is not an ObjectIdentifier never appear
			// as catalogs or owners.
			if (currentNode.isIncluded() && currentNode.getMappedObject() instanceof ObjectIdentifier) {

				EnumObjectType type = ((ObjectIdentifier) currentNode.getMappedObject()).getType_();

				for (EnumObjectType t : types) {
					if (type == t) {
						catalogNodes.add(currentNode);
						break;
					}
				}
			}
		}
		return catalogNodes;
	}

	private IMappingNode<?> getSourceCatalogNode(String catalog) {

		if (catalog != null) {
			List<IMappingNode<?>> catalogNodes = getSourceCatalogNodes();
			for (IMappingNode<?> node : catalogNodes) {
				// Name matching is case-sensitive.
				if (node != null && node.getName().equals(catalog)) {
					return node;
				}
			}
		}
		return null;
	}

	private List<IMappingNode<?>> getSourceOwnerNodes(String catalog) {

		if (catalog == null) {
			return getSourceNodes(EnumObjectType.USER, EnumObjectType.SCHEMA);

		}
		List<IMappingNode<?>> catalogNodes = getSourceCatalogNodes();
		IMappingNode<?> catalogNode = null;
		for (IMappingNode<?> node : catalogNodes) {

			if (node != null && node.getName().equals(catalog)) {
				catalogNode = node;
				break;
			}
		}
		if (catalogNode != null) {
			List<IMappingNode<?>> result = new ArrayList<IMappingNode<?>>();
			// Children are filtered by inclusion only, not by object type.
			Collection<? extends IMappingNode<?>> owners = catalogNode.getAllChildren();
			for (IMappingNode<?> owner : owners) {
				if (owner.isIncluded()) {
					result.add(owner);
				}
			}

			return result;
		}
		return new ArrayList<IMappingNode<?>>();
	}

	private IMappingNode<?> getSourceOwnerNode(String catalog, String owner) {

		List<IMappingNode<?>> catalogNodes = getSourceOwnerNodes(catalog);
		for (IMappingNode<?> c : catalogNodes) {
			if (c != null && c.getName().equals(owner)) {
				return c;
			}
		}
		return null;
	}

	/**
	 * Returns null when the node is not found or has no associate for targetId, which callers
	 * treat as unmapped.
	 */
	private IMappingNode<?> getMappedSourceOwner(String catalog, String owner, String targetId) {

		if (owner == null) {
			// catalog
			IMappingNode<?> sourceNode = getSourceCatalogNode(catalog);
			if (sourceNode != null && sourceNode.hasTargetAssociate(targetId)) {
				return sourceNode;
			}

		} else {
			IMappingNode<?> sourceOwnerNode = getSourceOwnerNode(catalog, owner);
			if (sourceOwnerNode != null && sourceOwnerNode.hasTargetAssociate(targetId)) {
				return sourceOwnerNode;
			}
		}
		return null;
	}

	private String getMappedTarget(String sourceCatalog, String sourceOwner, String targetId, int index, boolean needCatalog)
			throws NoSuchElementException {

		// Starts at -1 so the first pair is index 0. Example: catalogs A and B, A owners x and y,
		// B owner z; index 2 gives B or z, and index 3 or a negative index ends in
		// NoSuchElementException.
		int count = -1;
		for (String catalog : getMappedTargetCatalogs(sourceCatalog, sourceOwner, targetId)) {
		
			for (String owner : getMappedTargetOwners(sourceCatalog, sourceOwner, targetId, catalog)) {

				if (++count == index) {
					return needCatalog ? catalog : owner;
				}
			}
		}

		throw new NoSuchElementException();
	}

	private boolean isServerObject(EnumObjectType type, String targetId) {

		// Filled on first use and refilled whenever the target id changes.
		if (serverObjectsTypes == null || (targetId == null ? serverObjectsTypesTargetId != null
				: !targetId.equals(serverObjectsTypesTargetId))) {
			serverObjectsTypes = RefinementNodeUtil.getServerTypes(Utils.getServerIdentifier(targetId));
			serverObjectsTypesTargetId = targetId;
		}
		// Membership relies on ObjectTypeElement equality for the wrapped type.
		return serverObjectsTypes.contains(new ObjectTypeElement(type));
	}
}
