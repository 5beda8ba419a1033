/*
 * Firebird variant of the default selector that changes only the rule for treating an instance
 * tree child as wholly selected.
 */
package com.lanronia.change.schema.newrefinements.model.selector;

import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementType;
import com.lanronia.change.schema.emf.jobs.model.refinements.util.OldRefinementsImporter;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.List;

/**
 * Firebird database selector implementation.
 * 
 */
public class FirebirdObjectsRefinementSelector extends ObjectsRefinementSelector {

	protected FirebirdObjectsRefinementSelector(IRefinementManager refinementManager, OldRefinementsImporter importer) {
		super(refinementManager, importer);
	}

	/*
	 * All instances are selected when all types are selected and
	 * there are no specific object selections.
	 */
	protected boolean allInstancesSelected(RefinementNode node) {
		// The node is not consulted. When the all-types marker is present and there are no object
		// selections, every instance tree child reached is checked whole and is not descended.
		if (allTypesSelected()) {
			List<ObjectRoot> roots = importer.getObjects(EnumRefinementType.OBJECTSELECTION);
			if (roots.size() == 0) {
				return true;
			}
		}
		return false;
	}
}
