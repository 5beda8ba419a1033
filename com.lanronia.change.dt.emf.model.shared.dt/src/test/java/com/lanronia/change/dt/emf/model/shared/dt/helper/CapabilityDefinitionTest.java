/*
 * Reads capability definitions from the test engine directory through the PDDManager singleton and
 * checks what they yield. One definition gives a root property group with properties,
 * restrictions, defaults and groups included by option values; PDDManager also checks values
 * against those restrictions. The component registry turns a registered component into a
 * ComponentInfo with its class, link limits and defaults.
 */
package com.lanronia.change.dt.emf.model.shared.dt.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.dt.emf.model.shared.dt.Property;
import com.lanronia.change.dt.emf.model.shared.dt.PropertyGroup;
import com.lanronia.change.dt.emf.model.shared.dt.task.ComponentInfo;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskFactory;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The capability (.pdd) files of the transformation engine, read from the engine directory below
 * DT_CONSOLE_HOME (src/test/resources/console): their properties, restrictions, included groups
 * and the components made from them.
 */
public class CapabilityDefinitionTest {

	@BeforeClass
	public static void pointAtTestEngine() throws Exception {
		// Runs once before any test, so the path is set before the first getInstance call reads
		// the definitions.
		System.setProperty("DT_CONSOLE_HOME",
				new File(CapabilityDefinitionTest.class.getResource("/console").toURI()).getPath());
	}

	@Test
	public void taskCapabilityGivesPropertiesDefaultsAndIncludedGroups() throws Exception {
		PropertyGroup root = PDDManager.getInstance().getPDD("DTTask").getRootPropertyGroup();
		assertEquals("TaskValidator", root.getCustomValidator());

		Property chunk = root.getProperty("chunksize");
		assertEquals("Chunk size", chunk.getDisplayName());
		assertTrue(chunk.isMandatoryProp());
		assertEquals(TypeConverter.INTEGER, chunk.getRestriction().getDataType());
		// The chunk size property accepts both the "NUM" and the "str" qualifier.
		assertTrue(chunk.isImpactAnalysisQualifier("NUM"));
		assertTrue(chunk.isImpactAnalysisQualifier("str"));
		assertFalse(root.getProperty("LOGGING").isMandatoryProp());

		// LOG_FILE is reached only through the group the LOGGING option "true" includes; its
		// default names a client setting.
		Property logFile = root.getProperty("LOG_FILE");
		assertNotNull(logFile);
		assertEquals("/var/log/masking", logFile.getRestriction().getDefaultValue());
		assertEquals(1, root.getProperty("LOGGING").getRestriction().getIncludedPropertyGroup("true").size());

		// PropertyLike COL##_## with x-values 1-2 and y-values 7, in the included group Retry
		assertNotNull(root.getProperty("COL2_7"));
		assertNull(root.getProperty("COL3_7"));
		// The lookup ignores case: the property is declared as "chunksize" but found as
		// "CHUNKSIZE".
		assertEquals("100", PDDManager.getInstance().getDefaultValue("DTTask", "CHUNKSIZE"));
	}

	@Test
	public void valuesAreCheckedAgainstInclusiveBoundsOfRootAndIncludedGroups() {
		PDDManager pdd = PDDManager.getInstance();
		// Bounds are inclusive and values may be numbers or strings: 1 and "1000" pass, 0 does
		// not.
		assertTrue(pdd.isValidValue("DTTask", "CHUNKSIZE", 1));
		assertTrue(pdd.isValidValue("DTTask", "CHUNKSIZE", "1000"));
		assertFalse(pdd.isValidValue("DTTask", "CHUNKSIZE", 0));
		// "1000.5" fails because chunk size is an integer property.
		assertFalse(pdd.isValidValue("DTTask", "CHUNKSIZE", "1000.5"));
		// RETRIES lives in an included group and is still checked, with 5 accepted and 6 rejected.
		assertTrue(pdd.isValidValue("DTTask", "RETRIES", 5));
		assertFalse(pdd.isValidValue("DTTask", "RETRIES", 6));
		// A property or component with no definition has nothing to break, so any value passes.
		assertTrue(pdd.isValidValue("DTTask", "UNKNOWN", 99));
		assertTrue(pdd.isValidValue("NoSuchComponent", "CHUNKSIZE", 0));
	}

	@Test
	public void registeredComponentIsCreatedWithItsMandatoryDefaultsAndLinkLimits() {
		ComponentInfo masker = TaskFactory.eINSTANCE.createComponentInfo();
		// Fills the component from its registry entry by name: class name, link limits and default
		// properties.
		masker.createWithInfo("MaskingTransformer");

		assertEquals("Masking", ComponentRegistry.getInstance().getComponent("MaskingTransformer").getDisplayName());
		assertEquals("org.example.Masker", masker.getCompData().getClassName());
		assertEquals(1, masker.getMaxLinks("IN"));
		assertEquals(3, masker.getMaxLinks("OUT"));
		assertEquals("RandomDigits", masker.getCompData().getProperties().get("RULE"));
		// RULE is given its default while SEED is left out, so only some properties get defaults
		// at creation.
		assertFalse(masker.getCompData().getProperties().containsKey("SEED"));
	}
}
