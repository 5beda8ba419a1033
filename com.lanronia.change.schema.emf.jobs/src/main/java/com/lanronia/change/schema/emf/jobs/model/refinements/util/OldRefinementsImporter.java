/*
 * Reads the refinements model attached to a schema archive or comparison job and turns its hint
 * lists into ObjectRoot lists, one list per refinement type. getObjects dispatches to lazy
 * getters, which build each list on first use and cache it in a field. Server types, found through
 * the job's server identifier, decide whether a selection gets a schema or loses its catalog.
 * removeOldRefinementsModel then detaches the model from the job.
 */
package com.lanronia.change.schema.emf.jobs.model.refinements.util;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementType;
import com.lanronia.change.schema.emf.jobs.model.refinements.Refinement;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel;
import com.lanronia.change.schema.emf.jobs.model.refinements.impl.ObjectSelectionRefinementImpl;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.FactoryObjectRoot;
import com.lanronia.dbobject.generic.GenericUtilities;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.ObjectTypeElement;
import com.lanronia.dbobject.generic.framework.ObjectIdentifierFactory;
import com.lanronia.dbobject.generic.utilities.GenericUtilityFactory;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class OldRefinementsImporter {

	/**
	 * Caches filled by the matching getter on first request; null means the list is not built yet.
	 */
	private List<ObjectRoot> databases;
	private List<ObjectRoot> owners;
	private List<ObjectRoot> types;
	private List<ObjectRoot> instances;
	private List<ObjectRoot> selections;
	
	private ChangeJob changeJob;
	
	private RefinementsModel model;
	
	private ServerIdentifier serverId;
	
	private List<ObjectTypeElement> serverTypes;

	/**
	 * The job's model and server id are captured here, so later changes on the job are not seen by
	 * this instance.
	 */
	public OldRefinementsImporter(SchemaArchiveJob archiveJob) {
		this.changeJob = archiveJob;
		this.model = archiveJob.getRefinementsModel();
		this.serverId = ChangeEMFUtil.getServerId(archiveJob.getSourceItem());
	}

	public OldRefinementsImporter(SchemaComparisonJob comparisonJob) {
		this.changeJob = comparisonJob;
		this.model = comparisonJob.getRefinementsModel();
		this.serverId = ChangeEMFUtil.getServerId(comparisonJob.getSourceItem());
	}

	/**
	 * Types without a case, such as the ALL_* values, get a fresh empty list that is not cached.
	 */
	public List<ObjectRoot> getObjects(EnumRefinementType type) {
		switch (type) {
		case OWNER:
			return getOwners();
		case OBJECTTYPE:
			return getTypes();
		case OBJECTSELECTION:
			return getSelections();
		case OBJECTINSTANCE:
			return getInstances();
		case DATABASE:
			return getDatabases();
		}
		return new ArrayList<ObjectRoot>();
	}
	
	/**
	 * Reads the model captured at construction, so it stays false on this instance even after
	 * removeOldRefinementsModel.
	 */
	public boolean isImported() {
		if (model == null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Only the job's reference is cleared; this instance keeps its model and its cached lists.
	 */
	public void removeOldRefinementsModel() {
		if (changeJob instanceof SchemaArchiveJob){
			((SchemaArchiveJob)changeJob).setRefinementsModel(null);
		} else if (changeJob instanceof SchemaComparisonJob){
			((SchemaComparisonJob)changeJob).setRefinementsModel(null);
		}
	}
	
	/**
	 * Relies on ObjectTypeElement equality; with no server id the type list is null and the answer
	 * is false.
	 */
	public boolean isServerType(EnumObjectType type) {
		List<ObjectTypeElement> serverTypes = getServerTypes();
		if (serverTypes != null && serverTypes.contains(new ObjectTypeElement(type))) {
			return true;
		}
		return false;
	}

	private List<ObjectRoot> getDatabases() {
		if (databases == null) {
			databases = createDatabases();
		}
		return databases;
	}

	/**
	 * Needs a non-null model; the owner and instance lists are plain conversions of their hints.
	 */
	private List<ObjectRoot> getOwners() {
		if (owners == null) {
			owners = getObjectRoots(model.getOwnerHints());
		}
		return owners;
	}

	private List<ObjectRoot> getTypes() {
		if (types == null) {
			types = createTypes();
		}
		return types;
	}

	private List<ObjectRoot> getSelections() {
		if (selections == null) {
			selections = createSelections();
		}
		return selections;
	}

	private List<ObjectRoot> getInstances() {
		if (instances == null) {
			instances = getObjectRoots(model.getInstanceHints());
		}
		return instances;
	}

	private List<ObjectRoot> createDatabases() {
		EList<Refinement> databases = model.getDatabaseHints();
		// Only a list holding exactly one ALL_DATABASES hint becomes a single placeholder root
		// named after that enum value; a list such as [ALL_DATABASES, X] has size two and is
		// converted hint by hint.
		if (databases.size() == 1) {
			Refinement refinement = databases.get(0);
			if (refinement.getType() == EnumRefinementType.ALL_DATABASES) {
				ObjectIdentifier objId = ObjectIdentifierFactory.create();
				objId.setName(EnumRefinementType.ALL_DATABASES.getName());
				List<ObjectRoot> roots = new ArrayList<ObjectRoot>();
				roots.add(FactoryObjectRoot.create(objId));
				return roots;
			}
		}
		return getObjectRoots(databases);
	}

	private List<ObjectRoot> createTypes() {
		EList<Refinement> types = model.getTypeHints();
		// Same single-hint rule as createDatabases, for ALL_TYPES.
		if (types.size() == 1) {
			Refinement refinement = types.get(0);
			if (refinement.getType() == EnumRefinementType.ALL_TYPES) {
				ObjectIdentifier objId = ObjectIdentifierFactory.create();
				objId.setName(EnumRefinementType.ALL_TYPES.getName());
				List<ObjectRoot> roots = new ArrayList<ObjectRoot>();
				roots.add(FactoryObjectRoot.create(objId));
				return roots;
			}
		}
		return getObjectRoots(types);
	}

	private List<ObjectRoot> createSelections() {
		List<ObjectRoot> selections = new ArrayList<ObjectRoot>();
		for (Refinement refinement : model.getSelectionHints()) {
			// The cast requires every selection hint to be this implementation class.
			ObjectSelectionRefinementImpl ref = (ObjectSelectionRefinementImpl) refinement;
			// Each included owner yields one root, so a selection with three owners gives three
			// roots; each root has its own clone, leaving the model's identifier unchanged, and
			// non-server types take the owner's name as schema.
			if (!ref.getIncludedOwners().isEmpty()) {
				for (Refinement owner : ref.getIncludedOwners()) {
					ObjectIdentifier objId = (ObjectIdentifier) ref.getObjectIdentifier().clone();
					if (!isServerType(objId.getType_())) {
						objId.setSchema(owner.getObjectIdentifier().getName());
					}
					selections.add(FactoryObjectRoot.create(objId));
				}
			} else if (ref.getObjectIdentifier() != null){
				ObjectIdentifier objId = (ObjectIdentifier) ref.getObjectIdentifier().clone();
				if (isServerType(ref.getObjectIdentifier().getType_())) {
					objId.setCatalog(null);
				}
				selections.add(FactoryObjectRoot.create(objId));
			}
		}
		return selections;
	}

	private List<ObjectTypeElement> getServerTypes() {
		if (serverTypes != null) {
			return serverTypes;
		}
		// Returns null rather than an empty list when no server id is known.
		if (serverId == null) {
			return null;
		}
		return GenericUtilityFactory.get(serverId).getSupportedObjectTypes(
				GenericUtilities.EnumObjectTypeMode.SERVER_TYPE);
	}

	/**
	 * Hints without an identifier are skipped; an identifier already bound to a root reuses that
	 * root instead of creating a second one.
	 */
	private List<ObjectRoot> getObjectRoots(EList<Refinement> refinements) {
		List<ObjectRoot> objectRoots = new LinkedList<ObjectRoot>();
		for (Refinement ref : refinements) {
			ObjectIdentifier objId = ref.getObjectIdentifier();
			if (objId != null) {
				if (objId.getObjectRoot() == null) {
					objectRoots.add(FactoryObjectRoot.create(objId));
				} else {
					objectRoots.add(objId.getObjectRoot());
				}
			}
		}
		return objectRoots;
	}
}
