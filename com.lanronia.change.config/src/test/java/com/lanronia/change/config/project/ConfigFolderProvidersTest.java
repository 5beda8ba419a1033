/*
 * Loads the folder providers contributed by the com.lanronia.change.config bundle through the
 * extension registry once per class. It then checks which provider answers each file extension and
 * resource type, and that lookups match exactly. Both helpers return the first provider that
 * accepts, so each expected path also shows that no earlier provider in the list claims the same
 * extension or type.
 */
package com.lanronia.change.config.project;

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

/**
 * The project folders that configuration jobs, their sync scripts and configuration standards go
 * to, as the projects manager finds them through the folder provider contribution point.
 */
public class ConfigFolderProvidersTest {

	private static final List<IFolderProvider> PROVIDERS = new ArrayList<IFolderProvider>();

	@BeforeClass
	public static void contributedProviders() throws Exception {
		for (IConfigurationElement element : TestRegistry.get()
				.getConfigurationElementsFor("com.lanronia.change.common.folderProvider")) {
			// Only this bundle's contributions are kept, so providers from other bundles cannot
			// change the expected count of three.
			if ("com.lanronia.change.config".equals(element.getContributor().getName())) {
				// createExecutableExtension instantiates the class named by the element's
				// providerClass attribute.
				PROVIDERS.add((IFolderProvider) element.createExecutableExtension("providerClass"));
			}
		}
	}

	@Test
	public void configurationFilesGoToTheConfigFoldersOfTheirKind() {
		assertEquals(3, PROVIDERS.size());
		// File.separator keeps the expected paths right on each platform, for example Jobs\Config
		// on Windows.
		String config = File.separator + "Config";
		assertEquals("Jobs" + config, byExtension("caj").getPath());
		assertEquals("Jobs" + config, byExtension("ccj").getPath());
		assertEquals("Sync Scripts" + config, byExtension("sql").getPath());
		assertEquals("Standards" + config, byExtension("cso").getPath());
		assertEquals("Jobs" + config, byType(ConfigResourceType.INSTANCE).getPath());
		assertEquals("Sync Scripts" + config, byType(SQLConfigResourceType.INSTANCE).getPath());
		// The lambda implements IResourceType by returning ConfigStandardResourceType.ID, so the
		// provider has to match on that identifier alone.
		assertEquals("Standards" + config, byType(() -> ConfigStandardResourceType.ID).getPath());
	}

	@Test
	public void extensionsAndTypesMatchExactly() {
		// Different case, a leading dot, a shorter prefix, an unrelated extension and null all
		// find no provider.
		for (String other : new String[] { "CAJ", ".ccj", "cs", "scj", null }) {
			assertNull(other, byExtension(other));
		}
		assertNull(byType(() -> "com.lanronia.change.config.resourcetype"));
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
