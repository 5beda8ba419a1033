/*
 * Checks how handlers from RefinementsHandlerFactory narrow a set of properties according to a
 * RefinementTemplate, and how setPropertyRefinement edits that template. The fixed set holds three
 * properties: memory and locks from source core, and major from source version. The template() and
 * refinement() helpers build EMF templates from an inclusive flag and source/property pairs.
 */
package com.lanronia.change.config.propertysource.refinements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.config.emf.jobs.model.refinements.Refinement;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementsFactory;
import com.lanronia.change.config.propertysource.api.ConfigurationPropertyType;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.internal.DefaultConfigurationProperty;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * Refinements narrow the compared properties: an inclusive template keeps only what it lists, an
 * exclusive one drops it; a refinement without a property stands for its whole source.
 */
public class RefinementsTest {

	private final IConfigurationProperty memory = property("core", "memory");
	private final IConfigurationProperty locks = property("core", "locks");
	private final IConfigurationProperty version = property("version", "major");
	private final Set<IConfigurationProperty> all = new HashSet<IConfigurationProperty>(Arrays.asList(memory, locks, version));

	@Test
	public void inclusiveAndExclusiveTemplatesKeepOppositeProperties() {
		// Inclusive case: memory is listed by name and version is listed with a null property,
		// which covers major too, so locks is the only property dropped.
		RefinementTemplate template = template(true, refinement("core", "memory"), refinement("version", null));
		assertEquals(set(memory, version), RefinementsHandlerFactory.buildRefinementsHandler(template).getRefinedProperties(all));

		template.setIsInclusive(false);
		// Switching the same template to exclusive drops both listed entries and leaves only
		// locks.
		assertEquals(set(locks), RefinementsHandlerFactory.buildRefinementsHandler(template).getRefinedProperties(all));

		// without a template nothing is narrowed
		assertEquals(all, RefinementsHandlerFactory.buildRefinementsHandler(null).getRefinedProperties(all));
	}

	@Test
	public void choosingAPropertyUpdatesTheTemplate() {
		RefinementTemplate exclusive = template(false);
		IRefinementsHandler handler = RefinementsHandlerFactory.buildRefinementsHandler(exclusive);
		// in an exclusive template, leaving a property out records it
		handler.setPropertyRefinement(locks, false);
		assertEquals(1, exclusive.getRefinements().size());
		assertFalse(handler.getRefinedProperties(all).contains(locks));
		// Checking locks again removes the refinement that unchecking it added, so the template is
		// empty once more.
		handler.setPropertyRefinement(locks, true);
		assertTrue(exclusive.getRefinements().isEmpty());

		RefinementTemplate inclusive = template(true);
		handler = RefinementsHandlerFactory.buildRefinementsHandler(inclusive);
		// Checking memory in an empty inclusive template lists it, so memory alone survives, and
		// its state is set directly rather than inherited.
		handler.setPropertyRefinement(memory, true);
		assertEquals(set(memory), handler.getRefinedProperties(all));
		assertFalse(handler.isInheritedRefinementState(memory));
	}

	private static Set<IConfigurationProperty> set(IConfigurationProperty... properties) {
		return new HashSet<IConfigurationProperty>(Arrays.asList(properties));
	}

	private static IConfigurationProperty property(String source, String identifier) {
		// Identifier and source are each passed twice and fill the first four arguments.
		return new DefaultConfigurationProperty(identifier, identifier, source, source, null,
				ConfigurationPropertyType.STRING, null, null);
	}

	private static RefinementTemplate template(boolean inclusive, Refinement... refinements) {
		RefinementTemplate template = RefinementsFactory.eINSTANCE.createRefinementTemplate();
		template.setIsInclusive(inclusive);
		template.getRefinements().addAll(Arrays.asList(refinements));
		return template;
	}

	private static Refinement refinement(String source, String property) {
		Refinement refinement = RefinementsFactory.eINSTANCE.createRefinement();
		refinement.setSourceIdentifier(source);
		// A null property makes the refinement cover every property of its source.
		refinement.setProeprtyIdentifier(property);
		return refinement;
	}
}
