package com.lanronia.change.schema.emf.jobs.model.refinements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.schema.emf.jobs.SchemaPackages;
import com.lanronia.change.schema.emf.jobs.model.refinements.util.RefinementManagerUtil;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules of a job's refinements: an "all" hint replacing the hints of its kind, the choices made
 * since the last save (exclusions) turned into saved hints, and when a model counts as refined.
 */
public class RefinementRulesTest {

	@BeforeClass
	public static void packages() {
		SchemaPackages.register();
	}

	@Test
	public void allHintReplacesTheHintsOfItsKindAndChoicesBecomeSavedHints() {
		RefinementsModel model = RefinementsFactory.eINSTANCE.createRefinementsModel();
		Refinement sales = RefinementsFactory.eINSTANCE.createOwnerRefinement(identifier(EnumObjectType.SCHEMA, "sales"));
		model.addHint(EnumRefinementType.OWNER, sales);
		assertFalse(model.isDefaultSelected());
		Refinement allOwners = RefinementsFactory.eINSTANCE.createRefinement(EnumRefinementType.ALL_OWNERS);
		model.addHint(EnumRefinementType.ALL_OWNERS, allOwners);
		model.addHint(EnumRefinementType.ALL_TYPES, RefinementsFactory.eINSTANCE.createRefinement(EnumRefinementType.ALL_TYPES));
		assertEquals(Arrays.asList(allOwners), model.getOwnerHints());
		assertTrue(model.isDefaultSelected());
		assertEquals(1, model.getObjectCache().size());

		// owners chosen (scope ALL or SPECIFIC) are saved; an owner left out (NONE) stays unsaved
		Refinement hr = RefinementsFactory.eINSTANCE.createOwnerRefinement(identifier(EnumObjectType.SCHEMA, "hr"));
		Refinement crm = RefinementsFactory.eINSTANCE.createOwnerRefinement(identifier(EnumObjectType.SCHEMA, "crm"));
		crm.setScope(EnumRefinementScope.NONE);
		model.getOwnerExclusions().add(hr);
		model.getOwnerExclusions().add(crm);
		assertTrue(RefinementManagerUtil.isOwnerHintSaveRequired(model));
		RefinementManagerUtil.updateInclusionLists(model);
		assertEquals(Arrays.asList(allOwners, hr), model.getOwnerHints());
		assertEquals(Arrays.asList(crm), model.getOwnerExclusions());
	}

	@Test
	public void selectionRefinesOnlyWhenItKeepsAnOwnerOrIsNotLeftOut() {
		RefinementsModel model = RefinementsFactory.eINSTANCE.createRefinementsModel();
		Refinement sales = RefinementsFactory.eINSTANCE.createOwnerRefinement(identifier(EnumObjectType.SCHEMA, "sales"));
		sales.setScope(EnumRefinementScope.NONE);
		ObjectSelectionRefinement tables = RefinementsFactory.eINSTANCE.createObjectSelectionRefinement("crm",
				EnumObjectType.TABLE, "orders", null);
		tables.setScope(EnumRefinementScope.NONE);
		tables.getIncludedOwners().add(sales);
		model.getSelectionExclusions().add(tables);
		// the selection is left out: it stays unsaved, and its owner with it
		RefinementManagerUtil.updateInclusionLists(model);
		assertTrue(model.getSelectionHints().isEmpty());
		assertFalse(model.isRefined());

		tables.setScope(EnumRefinementScope.SPECIFIC);
		RefinementManagerUtil.updateInclusionLists(model);
		assertEquals(Arrays.asList(tables), model.getSelectionHints());
		// an owner left out is no longer kept by the saved selection
		assertTrue(tables.getIncludedOwners().isEmpty());
		assertTrue(model.isRefined());
	}

	private static ObjectIdentifier identifier(EnumObjectType type, String name) {
		ObjectIdentifier identifier = GenericFactory.eINSTANCE.createObjectIdentifier();
		identifier.setType_(type);
		identifier.setCatalog("db");
		identifier.setName(name);
		return identifier;
	}
}
