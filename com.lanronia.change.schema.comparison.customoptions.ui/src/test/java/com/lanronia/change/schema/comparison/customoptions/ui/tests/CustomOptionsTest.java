package com.lanronia.change.schema.comparison.customoptions.ui.tests;

import com.lanronia.change.tests.OsgiFramework;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbobject.generic.EnumObjectType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Schema comparison custom options made from the new option wizard's property tree, saved, exported
 * and imported through the manager of the custom options wizards, inside the running platform
 * (projects of the workspace, the wizards' extension point).
 */
public class CustomOptionsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	@SuppressWarnings("unchecked")
	public void optionIsSavedExportedAndImportedWithItsProperties() throws Exception {
		OsgiFramework osgi = new OsgiFramework(tmp.newFolder("osgi"));
		try {
			Function<File, Map<String, Object>> runner = osgi.newInstance("com.lanronia.change.schema.comparison.customoptions.ui", CustomOptionsRunner.class);
			Map<String, Object> outcome = runner.apply(tmp.newFolder("out"));

			assertNull(String.valueOf(outcome.get("error")), outcome.get("error"));
			// tables by their name and schema (identifier properties 4 and 1), views as a whole
			String option = "Names only (Compares names) server " + EnumServerType.ORACLE.getType() + ": "
					+ EnumObjectType.TABLE.getValue() + "[4, 1], " + EnumObjectType.VIEW.getValue();
			assertEquals(option, outcome.get("saved"));
			assertEquals(Arrays.asList("Names only.sco"), outcome.get("exported"));
			// imported twice: the second copy takes the next free name
			assertEquals(Arrays.asList("Names only.sco " + option, "Names only_1.sco " + option), outcome.get("imported"));
		} finally {
			osgi.stop();
		}
	}

	@Test
	public void itemsChosenAgainOrAfterTheirPropertiesAddNoSecondNode() throws Exception {
		OsgiFramework osgi = new OsgiFramework(tmp.newFolder("osgi"));
		try {
			Function<File, Map<String, Object>> runner = osgi.newInstance("com.lanronia.change.schema.comparison.customoptions.ui", CustomOptionsRunner.class);
			Map<String, Object> outcome = runner.apply(tmp.newFolder("out"));

			assertNull(String.valueOf(outcome.get("error")), outcome.get("error"));
			// the table once, with its name once
			assertEquals("Twice (Chosen again) server " + EnumServerType.ORACLE.getType() + ": "
					+ EnumObjectType.TABLE.getValue() + "[4]", outcome.get("chosenAgain"));
		} finally {
			osgi.stop();
		}
	}
}
