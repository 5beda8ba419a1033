package com.lanronia.change.schema.newrefinements.model.selector;

import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementType;
import com.lanronia.change.schema.emf.jobs.model.refinements.util.OldRefinementsImporter;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.List;

/**
 * InterBase database selector implementation.
 * A journal archive selection made alone is treated
 * as a selection of all instances.
 * 
 */
public class InterBaseObjectsRefinementSelector extends ObjectsRefinementSelector {

	protected InterBaseObjectsRefinementSelector(IRefinementManager refinementManager, OldRefinementsImporter importer) {
		super(refinementManager, importer);
	}

	/*
	 * All instances are selected when all types are selected and
	 * the only object selection is a journal archive.
	 */
	protected boolean allInstancesSelected(RefinementNode node) {
		if (allTypesSelected()) {
			List<ObjectRoot> roots = importer.getObjects(EnumRefinementType.OBJECTSELECTION);
			// The single object selection must be a journal archive. A second selection, a null
			// entry or any other type means specific instances were chosen. The node argument is
			// not used.
			if (roots.size() == 1) {
				ObjectRoot root = roots.get(0);
				if (root != null && EnumObjectType.JOURNALARCHIVE.equals(root.getObjectIdentifier().getType_())) {
					return true;
				}
			}
		}
		return false;
	}
}
