/*
 * Rewrites identifiers read from old refinements before they are compared with tree nodes, so
 * catalog and owner entries line up with the tree. For a static archive source, a CATALOG becomes
 * a new DATABASE identifier, and a SCHEMA or USER becomes a USER copy whose parent is rewritten
 * the same way. For a live source, only a nameless SCHEMA or USER is renamed. Everything else
 * falls through to the inherited fixup.
 */
package com.lanronia.change.schema.newrefinements.model.selector;

import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.emf.jobs.model.refinements.util.OldRefinementsImporter;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.population.EnumGenericOwnerNode;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;

/**
 * Catalog selector implementation.
 * Fixes identifier differences between static archive versions and live databases.
 * 
 */
public class CatalogObjectsRefinementSelector extends ObjectsRefinementSelector {

	protected CatalogObjectsRefinementSelector(IRefinementManager refinementManager, OldRefinementsImporter importer) {
		super(refinementManager, importer);
	}

	protected ObjectIdentifier fixup(ObjectIdentifier objectId) {
		if (objectId != null) {
			if (SchemaArchiveUtils.isStaticVersion(refinementManager.getSource())) {
				if (EnumObjectType.CATALOG.equals(objectId.getType_())) {
					// Example: catalog SALES becomes a DATABASE identifier whose name and catalog
					// are both SALES.
					ObjectIdentifier newObjectId = GenericFactory.eINSTANCE.createObjectIdentifier();
					newObjectId.setType(EnumObjectType.DATABASE);
					newObjectId.setName(objectId.getName());
					newObjectId.setCatalog(objectId.getName());
					return newObjectId;

				} else if (EnumObjectType.SCHEMA.equals(objectId.getType_()) || EnumObjectType.USER.equals(objectId.getType_())) {
					ObjectIdentifier newObjectId = (ObjectIdentifier) objectId.clone();
					newObjectId.setType(EnumObjectType.USER);
					// The parent is rewritten recursively, so a catalog parent also turns into a
					// DATABASE identifier.
					newObjectId.setParent(fixup(objectId.getParent()));
					if (objectId.getName() == null) {
						// A nameless owner is given the generic database objects node name so it
						// can match that tree node.
						newObjectId.setName(EnumGenericOwnerNode.DATABASE_OBJECTS.getName());
					}
					return newObjectId;
				}
			} else {
				if ((EnumObjectType.SCHEMA.equals(objectId.getType_()) || EnumObjectType.USER.equals(objectId.getType_())) &&
						objectId.getName() == null) {

					ObjectIdentifier newObjectId = (ObjectIdentifier) objectId.clone();
					newObjectId.setName(EnumGenericOwnerNode.DATABASE_OBJECTS.getName());
					return newObjectId;
				}
			}
		}
		// Reached for null ids and for types not handled above; the inherited version returns the
		// id unchanged.
		return super.fixup(objectId);
	}
}
