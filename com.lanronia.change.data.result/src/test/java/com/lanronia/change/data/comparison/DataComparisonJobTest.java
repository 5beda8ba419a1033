/*
 * Runs one data comparison job end to end against the items tables the fixture builds. The job is
 * written to an XMI job file in a temporary folder and read back as a new object. The loaded job
 * is then compared, and the test checks the outcome of each row and the counts. Setup makes both
 * schemas on one server, and teardown drops them with CASCADE so their tables go too.
 */
package com.lanronia.change.data.comparison;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.impl.DataComparisonResult;
import com.lanronia.change.data.result.tests.DataComparisonFixture;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A data comparison job saved to its job file, read back and run between two tables of this
 * machine's PostgreSQL that differ in one changed row, one row only in the source and one only in
 * the target.
 */
public class DataComparisonJobTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private ServerIdentifier server;
	private String sourceSchema;
	private String targetSchema;

	@Before
	public void tables() throws Exception {
		DataComparisonFixture.setUp();
		server = DataComparisonFixture.postgres("source");
		sourceSchema = DataComparisonFixture.scratchName("job_src");
		targetSchema = DataComparisonFixture.scratchName("job_tgt");
		DataComparisonFixture.itemsTables(server, sourceSchema, targetSchema);
	}

	@After
	public void drop() throws Exception {
		DataComparisonFixture.execute(server, "DROP SCHEMA " + sourceSchema + " CASCADE", "DROP SCHEMA " + targetSchema + " CASCADE");
	}

	@Test
	public void savedJobFindsTheChangedRowAndTheRowsOnlyOnOneSide() throws Exception {
		// A second data source registered on the same database URL as the first, with only the
		// alias differing, so the source and target schemas live on one PostgreSQL.
		ServerIdentifier target = DataComparisonFixture.postgres("target");
		DataComparisonJob job = DataComparisonFixture.job("Items", server, "backend", sourceSchema, target, "backend", targetSchema);

		DataComparisonJob saved = DataComparisonFixture.saveAndLoad(job, folder.getRoot());
		DataComparisonResult result = DataComparisonFixture.compare(saved);

		// Proves the comparison ran on the reloaded copy, not on the job built in memory.
		assertNotSame(job, saved);
		IAtomComparisonResult items = DataComparisonFixture.onlyTable(result);
		assertEquals("items", items.getSourceAtomName());
		assertEquals(targetSchema, items.getTargetOwnerName());
		// Fixture rows: id 1 is equal, id 2 has qty 20 against 25, id 3 exists only in the source
		// and id 4 only in the target. rowsOf sorts the texts, so this order is fixed.
		assertEquals(Arrays.asList("DIFFERENT 2", "LEFT_ONLY 3", "RIGHT_ONLY 4"), DataComparisonFixture.rowsOf(items));
		assertEquals(Integer.valueOf(1), items.getDifferentRowCount());
		assertEquals(Integer.valueOf(1), items.getLeftOnlyRowCount());
		assertEquals(Integer.valueOf(1), items.getRightOnlyRowCount());
		// Row 1 counts as matched but does not appear among the rows read back above.
		assertEquals(Integer.valueOf(1), items.getMatchedRowCount());
		// Running the loaded job sets its run date.
		assertEquals(saved.getRunDate() != null, true);
	}
}
