package com.lanronia.change.schema.jobs.importer.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanronia.change.tests.OsgiFramework;

import java.util.Collections;
import java.util.Map;
import java.util.function.Function;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Schema jobs imported into a workspace project, inside the running platform (workspace, job
 * index, extension registry) these jobs work in.
 */
public class SchemaImportTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static OsgiFramework osgi;
	private static Function<String, Map<String, Object>> runner;

	@BeforeClass
	public static void start() throws Exception {
		osgi = new OsgiFramework(tmp.newFolder("osgi"));
		runner = osgi.newInstance("com.lanronia.change.schema.jobs.importer", SchemaImportRunner.class);
	}

	@AfterClass
	public static void stop() throws Exception {
		osgi.stop();
	}

	private static Map<String, Object> run(String scenario) {
		Map<String, Object> outcome = runner.apply(scenario);
		assertNull(String.valueOf(outcome), outcome.get("error"));
		return outcome;
	}

	@Test
	public void exportedComparisonJobIsImportedWithItsValues() {
		Map<String, Object> outcome = run("roundTrip");

		// the job with its refinements, the data sources it uses and the workspace version
		assertEquals("[schema/DataSource/uid-dev.dsd, schema/DataSource/uid-qa.dsd, schema/Job/Schema/.refinements/Nightly.scr, "
				+ "schema/Job/Schema/Nightly.scj, schema/version.ini]", outcome.get("archive").toString());
		// the import wizard offers the archive's comparison job
		assertEquals("[Nightly]", outcome.get("offered").toString());
		assertEquals("Nightly in Import: dev against qa, source uid-dev, target uid-qa, IgnoreComments=true, refinements true",
				outcome.get("job"));
	}

	@Test
	public void legacyComparisonJobIsReadIntoAJob() {
		Map<String, Object> outcome = run("legacy");

		assertEquals(Collections.emptyList(), outcome.get("refused"));
		// the job file is named after the job
		assertEquals("Sales drift.scj", outcome.get("files"));
		assertEquals("Sales drift: dev against qa, source uid-dev, target uid-qa", outcome.get("job"));
		// the source's catalog as a database refinement, the owner and the type the user hinted
		assertEquals("databases [sales.sales SPECIFIC], owners [sales.dbo SPECIFIC], types [TABLE]", outcome.get("refinements"));
		assertEquals("Nightly options COMPARE (Compare): IgnoreComments=true IgnoreOwners=false", outcome.get("options"));
		// for the target's data source: the source catalog mapped to the target's, and the user's
		// owner mapping within them
		assertEquals("uid-qa option 1=true [[sales.Database.sales] -> [[Database.sales_qa]], "
				+ "[sales.Database.sales, Database.salessales.Schema.dbo] -> [[QA.Database.QA], [Database.QAQA.Schema.qa]]]",
				outcome.get("mapping"));
	}

	@Test
	public void legacyJobHintsAreReadWhole() {
		Map<String, Object> outcome = run("legacyHints");

		assertEquals(Collections.emptyList(), outcome.get("refused"));
		// the userHints without a type is passed over; the instance hint is kept though no
		// selection hint names its type
		assertEquals("[sales.orders ALL]", outcome.get("instances").toString());
		// the owner name the parser delivered in pieces is mapped whole
		assertEquals("[[sales.Database.sales] -> [[Database.sales_qa]], "
				+ "[sales.Database.sales, Database.salessales.Schema.R&D] -> [[QA.Database.QA], [Database.QAQA.Schema.qa]]]",
				outcome.get("mapping"));
	}
}
