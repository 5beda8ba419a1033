package com.lanronia.change.common.startdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.lanronia.change.common.editor.action.AbstractOpenChangeJobAction;
import com.lanronia.change.tests.TestRegistry;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;
import org.junit.Test;

/**
 * The job types of the New Job tab are the ones contributed to the welcome extension point (test
 * plugin.xml), in the order of their contributions; a contribution that is no job type is passed
 * over, and one that cannot be created is logged and passed over.
 */
public class WelcomeJobTypesTest {

	/** A job type as the job parts contribute one. */
	public abstract static class JobType implements EWelcomeJobType {
		public Image getImage() {
			return null;
		}

		public AbstractOpenChangeJobAction getOpenAction() {
			return null;
		}
	}

	public static class SchemaComparison extends JobType {
		public String getName() {
			return "Schema Comparison";
		}
	}

	public static class DataComparison extends JobType {
		public String getName() {
			return "Data Comparison";
		}
	}

	public static class ConfigurationArchive extends JobType {
		public String getName() {
			return "Configuration Archive";
		}
	}

	@Test
	public void jobTypesInContributionOrder() {
		TestRegistry.get();
		EWelcomeJobTypeFactory factory = new EWelcomeJobTypeFactory();

		List<String> names = new ArrayList<String>();
		for (EWelcomeJobType type : factory.getRegisteredTypes()) {
			names.add(type.getName());
		}

		List<String> expected = new ArrayList<String>();
		expected.add("Schema Comparison");
		expected.add("Data Comparison");
		expected.add("Configuration Archive");
		assertEquals(expected, names);
		// read once per factory
		assertSame(factory.getRegisteredTypes(), factory.getRegisteredTypes());
	}
}
