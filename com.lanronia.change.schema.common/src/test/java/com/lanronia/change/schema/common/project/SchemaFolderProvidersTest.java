/*
 * Checks which project subfolder each file extension and resource type maps to, using the folder
 * providers the schema plug-in contributes through the folder-provider extension point. The
 * providers are created once per class from the registry. The two helper methods look them up and
 * return the first match or null.
 */
package com.lanronia.change.schema.common.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanronia.change.projects.IFolderProvider;
import com.lanronia.change.projects.IResourceType;
import com.lanronia.change.tests.TestRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.junit.BeforeClass;
import org.junit.Test;

public class SchemaFolderProvidersTest {

	/**
	 * Static so the BeforeClass method can fill it once for all tests.
	 */
	private static final List<IFolderProvider> PROVIDERS = new ArrayList<IFolderProvider>();

	/** The folder providers the schema plug-in contributes, as the projects manager makes them. */
	@BeforeClass
	public static void contributedProviders() throws Exception {
		for (IConfigurationElement element : TestRegistry.get()
				.getConfigurationElementsFor("com.lanronia.change.common.folderProvider")) {
			// Contributions from any other plug-in are skipped, so the count below covers the
			// schema plug-in's providers only.
			if ("com.lanronia.change.schema.common".equals(element.getContributor().getName())) {
				PROVIDERS.add((IFolderProvider) element.createExecutableExtension("providerClass"));
			}
		}
	}

	@Test
	public void schemaFilesGoToTheSchemaFoldersOfTheirKind() {
		// Three providers are expected: one each for jobs, sync scripts and custom options.
		assertEquals(3, PROVIDERS.size());
		String schema = File.separator + "Schema";
		for (String jobFile : new String[] { "scj", "saj", "smj" }) {
			assertEquals("Jobs" + schema, byExtension(jobFile).getPath());
		}
		assertEquals("Sync Scripts" + schema, byExtension("sql").getPath());
		assertEquals("Custom Options" + schema, byExtension("sco").getPath());
		// Extension matching is case-sensitive: upper-case SCJ finds no provider.
		assertNull(byExtension("SCJ"));
		// The lambda implements the resource type's single method by returning
		// SchemaResourceType.ID. The jobs provider is expected to accept it even though it is not
		// a shared instance.
		assertEquals("Jobs" + schema, byType(() -> SchemaResourceType.ID).getPath());
		assertEquals("Sync Scripts" + schema, byType(SQLSchemaResourceType.INSTANCE).getPath());
		assertEquals("Custom Options" + schema, byType(CustomOptionsSchemaResourceType.INSTANCE).getPath());
	}

	private static IFolderProvider byExtension(String extension) {
		for (IFolderProvider provider : PROVIDERS) {
			if (provider.isForFileExtension(extension)) {
				return provider;
			}
		}
		return null;
	}

	private static IFolderProvider byType(IResourceType type) {
		for (IFolderProvider provider : PROVIDERS) {
			if (provider.isForResourceType(type)) {
				return provider;
			}
		}
		return null;
	}
}
