package com.lanronia.change.common.jobs.importer.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import com.lanronia.change.common.jobs.importable.HashSetImportableIdentifier;
import com.lanronia.change.common.jobs.importable.ImportableIdentifier;
import com.lanronia.change.common.jobs.importer.manager.ImporterFactory;
import com.lanronia.change.common.jobs.importer.ui.wizard.WorkspaceImportModel;
import com.lanronia.change.common.jobs.importer.zip.AbstractImporter;
import com.lanronia.change.common.jobs.importer.zip.Importer;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.tests.TestRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.Test;

/**
 * The archive import merges the importers of one resource extension, brings in what the jobs
 * depend on, and runs the importers in the order of their extensions, each seeing the renames of
 * those before it (importers contributed by the test plugin.xml).
 */
public class ZipImportOrderTest {

	static final List<String> RUNS = new ArrayList<String>();

	/** Imports schema comparison jobs; "Nightly" depends on the archive job "Baseline". */
	public static class ComparisonImporter extends AbstractImporter<HashSetImportableIdentifier> {
		public EnumResourceExtension getResourceExtension() {
			return EnumResourceExtension.SCJ;
		}

		@Override
		public Collection<Importer<ImportableIdentifier>> getDependencyImporters() {
			Map<EnumResourceExtension, Importer<ImportableIdentifier>> importers = new HashMap<EnumResourceExtension, Importer<ImportableIdentifier>>();
			if (identifier.contains("Nightly")) {
				addImporter(importers, EnumResourceExtension.CAJ, "Baseline");
			}
			return importers.values();
		}

		@Override
		public void doImport() {
			super.doImport();
			RUNS.add("scj " + new TreeSet<String>(identifier) + " sees " + dependencies.get(EnumResourceExtension.CAJ));
		}
	}

	/** Imports archive jobs; "Baseline" clashes and is renamed. */
	public static class ArchiveImporter extends AbstractImporter<HashSetImportableIdentifier> {
		public EnumResourceExtension getResourceExtension() {
			return EnumResourceExtension.CAJ;
		}

		@Override
		public void doImport() {
			super.doImport();
			RUNS.add("caj " + new TreeSet<String>(identifier));
			computeImportedIdentifier("Baseline", "Baseline_1");
		}
	}

	private static Importer<ImportableIdentifier> importer(EnumResourceExtension extension, String name) {
		Importer<ImportableIdentifier> importer = ImporterFactory.getInstance().getImporter(extension);
		importer.setLocation(new File("jobs.zip").getAbsolutePath());
		HashSetImportableIdentifier identifier = new HashSetImportableIdentifier();
		identifier.add(name);
		importer.setIdentifier(identifier);
		return importer;
	}

	@Test
	public void importersAreMergedAndRunInExtensionOrder() {
		TestRegistry.get();
		List<Importer<ImportableIdentifier>> importers = Arrays.asList(importer(EnumResourceExtension.SCJ, "Nightly"),
				importer(EnumResourceExtension.SCJ, "Weekly"), importer(EnumResourceExtension.CAJ, "Archive"));

		// what the wizard shows before importing: the dependencies, by resource type
		assertEquals("{" + EnumResourceExtension.CAJ.getName() + "=[Baseline]}",
				new ZipImportJobsDependencyManager().getDependencies(importers).toString());

		WorkspaceImportModel model = new WorkspaceImportModel();
		model.setWorkspace(ApplicationVersion.getMostRecentVersion(), new File("jobs.zip"));
		new ZipImportJobsManager(model, "Sales").doImport(importers, new NullProgressMonitor());

		assertEquals(Arrays.asList("caj [Archive, Baseline]", "scj [Nightly, Weekly] sees {Baseline=Baseline_1}"), RUNS);
	}

	@Test
	public void importersAreFoundByExtension() {
		TestRegistry.get();
		// each call gives a new importer; an extension nobody imports gives none
		assertNotSame(ImporterFactory.getInstance().getImporter(EnumResourceExtension.SCJ),
				ImporterFactory.getInstance().getImporter(EnumResourceExtension.SCJ));
		assertEquals("DataSourceImporter",
				ImporterFactory.getInstance().getImporter(EnumResourceExtension.DSD).getClass().getSimpleName());
		assertNull(ImporterFactory.getInstance().getImporter(EnumResourceExtension.CCJ));
	}
}
