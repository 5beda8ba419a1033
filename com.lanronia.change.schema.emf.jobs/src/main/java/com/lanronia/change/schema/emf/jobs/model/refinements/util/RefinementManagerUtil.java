package com.lanronia.change.schema.emf.jobs.model.refinements.util;

import com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementScope;
import com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementType;
import com.lanronia.change.schema.emf.jobs.model.refinements.ObjectSelectionRefinement;
import com.lanronia.change.schema.emf.jobs.model.refinements.Refinement;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsFactory;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Contains some generic functions relating to the use of Refinements on RefinementModels and their children.
 */
public final class RefinementManagerUtil {

	private RefinementManagerUtil() {
		// empty private to prevent construction
	}

	/**
	 * Determines if the enumerated type specified is a member of the "ALL" enumerated types.  This refers to ALL_OWNERS,
	 * ALL_TYPES, and so forth.
	 * @param type The type to check
	 * @return True if it is one of the ALL_* types
	 */
	public static boolean isAllEnumRefinementType(EnumRefinementType type) {
		// A null type throws NullPointerException, because equals is called on it.
		return type.equals(EnumRefinementType.ALL_OWNERS) || type.equals(EnumRefinementType.ALL_TYPES) || type.equals(EnumRefinementType.ALL_INSTANCES) || type.equals(EnumRefinementType.ALL_DATABASES);
	}

	/**
	 * Creates a default refinements model.
	 * @return A new default refinements model
	 */
	public static RefinementsModel createDefaultRefinementsModel() {
		// Add the default "all" hints
		RefinementsModel refinementsModel = RefinementsFactory.eINSTANCE.createRefinementsModel();
		// One ALL_* hint is added for each of databases, owners, instances and types. No selection
		// hint is added.
		refinementsModel.addHint(EnumRefinementType.ALL_DATABASES, RefinementsFactory.eINSTANCE.createRefinement(EnumRefinementType.ALL_DATABASES));
		refinementsModel.addHint(EnumRefinementType.ALL_OWNERS, RefinementsFactory.eINSTANCE.createRefinement(EnumRefinementType.ALL_OWNERS));
		refinementsModel.addHint(EnumRefinementType.ALL_INSTANCES, RefinementsFactory.eINSTANCE.createRefinement(EnumRefinementType.ALL_INSTANCES));
		refinementsModel.addHint(EnumRefinementType.ALL_TYPES, RefinementsFactory.eINSTANCE.createRefinement(EnumRefinementType.ALL_TYPES));
		return refinementsModel;
	}

	/**
	 * Updates each of a model's inclusion lists from its matching exclusion list: every refinement in the exclusion
	 * list whose scope is not NONE is moved to the inclusion list (added only if it is not there yet).
	 */
	public static void updateInclusionLists(RefinementsModel model) {
		updateInclusionList(model.getInstanceExclusions(), model.getInstanceHints(), false);
		updateInclusionList(model.getDatabaseExclusions(), model.getDatabaseHints(), false);
		updateInclusionList(model.getOwnerExclusions(), model.getOwnerHints(), false);
		// Only the selection pass also prunes included owners from the saved entries.
		updateInclusionList(model.getSelectionExclusions(), model.getSelectionHints(), true);
		updateInclusionList(model.getTypeExclusions(), model.getTypeHints(), false);
	}
	
	/**
	 * Determine whether the model must be saved before launching the Refinements Dialog, which is the case when the
	 * owner exclusion list is not empty.
	 */
	public static boolean isOwnerHintSaveRequired(RefinementsModel model) {
		return !model.getOwnerExclusions().isEmpty();
	}
	
	/**
	 * This function handles the joining of the unsaved list with the saved list; the unsaved lists
	 * are the live user lists while the saved lists are the "real" lists on the model.
	 */
	private static void updateInclusionList(List<Refinement> unsavedList, List<Refinement> savedList, boolean isObjectSelection) {
		// now remove or add any changes from the exclusion lists 
		for (int i = unsavedList.size() -1; i >= 0; i--) {
			Refinement r = unsavedList.get(i);
			// Null entries and entries with NONE scope stay in the exclusion list.
			if (r != null && EnumRefinementScope.NONE != r.getScope()) {
				// The contains check keeps equal refinements from being added twice.
				if (!savedList.contains(r))
					savedList.add(r);
				if (unsavedList.contains(r))
					unsavedList.remove(r);
			}
		}

		// for object selections, drop any NONE owners from the saved selections
		if (isObjectSelection) {
			List<Refinement> selectionsToRemove = new ArrayList<Refinement>();
			// Every saved entry must be an ObjectSelectionRefinement. Included owners with NONE
			// scope are removed, but the selection itself stays even if its owner list becomes
			// empty.
			for (int i = savedList.size() - 1; i >= 0; i--) {
				ObjectSelectionRefinement osr = (ObjectSelectionRefinement) savedList.get(i);
				List<Refinement> toRemove = new ArrayList<Refinement>();
				for (Refinement r : osr.getIncludedOwners()) {
					if (r.getScope() == EnumRefinementScope.NONE)
						toRemove.add(r);
				}
				osr.getIncludedOwners().removeAll(toRemove);
			}
			savedList.removeAll(selectionsToRemove);
			unsavedList.addAll(selectionsToRemove);
		}
	}
	
	/**
	 * Determines whether a list of Refinement instances contains a Refinement within it with one of the ALL enumerated types
	 * @param hints The refinement list to check
	 * @return True if one of the hints resembles all hint types (all owners, all databases, etc)
	 */
	public static boolean containsAllTypeHint(List<Refinement> hints) {
		for(Refinement r : hints) {
			// Returns at the first ALL_* hint. An empty list gives false.
			if (isAllEnumRefinementType(r.getType() )) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Determine if refinement represents the catalog's owner: an OWNER refinement without a name.
	 */
	public static boolean isCatalogOwner(Refinement refinement) {
		
		// The name is read first, so every refinement passed here needs a non-null identifier,
		// even when it is not of type OWNER.
		return (refinement.getObjectIdentifier().getName() == null && refinement.getType() == EnumRefinementType.OWNER);
	}	
}
