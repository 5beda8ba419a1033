/*
 * Checks two rules of configuration comparisons. Every ResultType literal must convert to text and
 * back through the results factory, and also by its integer value. A comparison job accepts a
 * source or target item according to its kind and the items it already holds, and it refuses an
 * archive version item whose detail holds no property archive. Data source items refer to servers
 * only by unique identifier, so the datasource helper first registers a server with that
 * identifier in the shared data source manager.
 */
package com.lanronia.change.config.emf.jobs.model.comparison;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ChangeJobArchiveItem;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsFactory;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ResultType;
import com.lanronia.change.config.emf.jobs.model.standard.ChangeJobStandardItem;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardFactory;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.DuplicateNameException;
import com.lanronia.dbconnection.manager.ServerOptionList;

import org.eclipse.emf.ecore.EDataType;
import org.junit.Test;

/**
 * Result types as comparison results keep them, and which items a configuration comparison takes
 * as its source and targets.
 */
public class ComparisonRulesTest {

	@Test
	public void resultTypesAreWrittenAndReadByTheirLiterals() {
		EDataType type = ConfigComparisonResultsPackage.Literals.RESULT_TYPE;
		ConfigComparisonResultsFactory factory = ConfigComparisonResultsFactory.eINSTANCE;
		// Each enum literal must survive conversion to text and back, and lookup by its integer
		// value.
		for (ResultType resultType : ResultType.VALUES) {
			String literal = factory.convertToString(type, resultType);
			assertEquals(resultType, factory.createFromString(type, literal));
			assertEquals(resultType, ResultType.get(resultType.getValue()));
		}
		assertEquals(ResultType.FAIL, ResultType.getByName("FAIL"));
		// Text that matches no literal must be rejected with IllegalArgumentException; a returned
		// value of any kind fails the test.
		try {
			factory.createFromString(type, "NOT_FOUND");
			fail("an unknown result type is refused");
		} catch (IllegalArgumentException expected) {
			// expected
		}
		// a difference that was never judged counts as passed
		assertEquals(ResultType.PASS, factory.createConfigurationPropertyDifference().getType());
	}

	@Test
	public void sourcesAndTargetsAreCheckedByKind() {
		// At first the job has no source and no targets, so only the kind of each item decides the
		// first checks.
		ConfigComparisonJob job = ConfigComparisonFactory.eINSTANCE.createConfigComparisonJob();
		ChangeJobDatasourceItem oracle = datasource("uid-ora", "Orders", EnumServerType.ORACLE);
		ChangeJobDatasourceItem jdbc = datasource("uid-jdbc", "Generic", EnumServerType.JDBC);
		ChangeJobStandardItem standard = ConfigStandardFactory.eINSTANCE.createChangeJobStandardItem();
		standard.setStandard(ConfigStandardFactory.eINSTANCE.createConfigurationStandard());

		assertTrue(job.isValidSourceItem(oracle));
		assertTrue(job.isValidSourceItem(standard));
		assertFalse("generic JDBC has no configuration to compare", job.isValidSourceItem(jdbc));
		job.setSourceItem(standard);
		assertFalse("already the source", job.isValidSourceItem(standard));

		assertTrue(job.isValidTargetItem(oracle));
		assertFalse("a standard is a source only", job.isValidTargetItem(standard));
		assertFalse(job.isValidTargetItem(jdbc));
		job.getTargetItems().add(oracle);
		// A fresh item with the same unique identifier is refused, so targets are matched by data
		// source identifier and not by object.
		assertFalse("already a target", job.isValidTargetItem(datasource("uid-ora", "Orders", EnumServerType.ORACLE)));
		// Several targets are allowed, unlike the single source.
		assertTrue(job.allowMultipleTargets());

		// an archive version whose file is gone can be neither
		ConfigurationArchiveJob archive = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJob();
		ConfigurationArchiveJobVersion version = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJobVersion();
		version.setVersionNumber(1);
		version.setConfigArchiveJob(archive);
		// The version detail is left without a property archive.
		version.setChangeJobResultDetail(ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJobVersionDetail());
		ChangeJobArchiveItem archiveItem = ConfigArchiveFactory.eINSTANCE.createChangeJobArchiveItem();
		archiveItem.setConfigurationArchiveJobVersion(version);
		assertFalse(job.isValidSourceItem(archiveItem));
		assertFalse(job.isValidTargetItem(archiveItem));
	}

	/** @return an item on the data source of that id, registered with the data source manager */
	private static ChangeJobDatasourceItem datasource(String uniqueIdentifier, String alias, EnumServerType type) {
		// Registers the server only when the identifier is unknown, so a second call with the same
		// id, as in the duplicate-target check, reuses the registration instead of failing.
		if (ETDatasourceManager.getInstance().getServerIdentifier(uniqueIdentifier) == null) {
			try {
				ETDatasourceManager.getInstance().getServerManager()
						.addServer(new ServerIdentifier(uniqueIdentifier, alias, type, new ServerOptionList()), null);
			} catch (DuplicateNameException e) {
				// Rethrown unchecked so the test fails with it as the cause.
				throw new IllegalStateException(e);
			}
		}
		ChangeJobDatasourceItem item = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
		// The item holds only the identifier; the server type that decides validity can only come
		// from the registration above.
		item.setUniqueIdentifier(uniqueIdentifier);
		return item;
	}
}
