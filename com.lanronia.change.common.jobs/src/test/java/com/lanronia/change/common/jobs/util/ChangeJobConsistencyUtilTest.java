/*
 * Tests the consistency checks on a job's data source items. Identifiers registered with
 * TestDatasources count as known. validateConsistency returns one error status per item with an
 * unknown identifier, and fixJob removes unknown targets, clears an unknown source, and returns
 * one entry per change. The second test covers validateServer, which names the missing data source
 * by its alias and returns null for a known one, and how inputs that are no job are answered. It
 * also covers how conctenateErrors joins messages.
 */
package com.lanronia.change.common.jobs.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.jobs.TestDatasources;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.junit.Test;

public class ChangeJobConsistencyUtilTest {

	/**
	 * JUnit creates a new test instance for each test, so each test gets its own util.
	 */
	private final ChangeJobConsistencyUtil util = new ChangeJobConsistencyUtil();

	@Test
	public void jobWithAMissingDataSourceIsReportedAndFixed() {
		// Registered before validating, so the source and the first target refer to a data source
		// the manager knows.
		TestDatasources.register("uid-sales", "Sales DB", EnumServerType.ORACLE);
		ChangeJob job = ChangeJobFactory.eINSTANCE.createChangeJob();
		ChangeJobDatasourceItem source = item("uid-sales");
		job.setSourceItem(source);
		ChangeJobDatasourceItem known = item("uid-sales");
		job.getTargetItems().add(known);
		// The only target whose identifier was never registered.
		job.getTargetItems().add(item("uid-gone"));

		List<Status> errors = util.validateConsistency(job);
		// One error for the one unknown target; the known source and target add none.
		assertEquals(1, errors.size());
		assertEquals(IStatus.ERROR, errors.get(0).getSeverity());
		// The status carries the jobs bundle's id as its plug-in.
		assertEquals("com.lanronia.change.common.jobs", errors.get(0).getPlugin());

		// One change, for the removed target; the known source stays the same instance.
		assertEquals(1, util.fixJob(job).size());
		assertSame(source, job.getSourceItem());
		// The known target stays, as the same instance, and is now the only target.
		assertEquals(Arrays.asList(known), job.getTargetItems());
		assertTrue(util.validateConsistency(job).isEmpty());
	}

	@Test
	public void checksNameTheMissingDataSourceAndIgnoreWhatIsNoJob() {
		// a data source the manager no longer knows is named by its alias
		Status missing = util.validateServer(new ServerIdentifier("uid-old", "Finance DB", EnumServerType.SYBASE,
				new ServerOptionList()));
		// The identifier was never registered, so the status message names the data source by its
		// alias.
		assertTrue(missing.getMessage().contains("Finance DB"));
		// register returns the identifier it made known, and a known data source yields no status
		// at all.
		assertNull(util.validateServer(TestDatasources.register("uid-hr", "HR DB", EnumServerType.SQLSERVER)));

		// an inconsistent source is cleared
		ChangeJob job = ChangeJobFactory.eINSTANCE.createChangeJob();
		job.setSourceItem(item("uid-unknown"));
		// An unknown source counts as one change and is set to null rather than kept.
		assertEquals(1, util.fixJob(job).size());
		assertNull(job.getSourceItem());

		// A plain object and a null item both give null, while a null job gives an empty list, so
		// callers must handle both answers.
		assertNull(util.validateConsistency((Object) "not a job"));
		assertTrue(util.validateConsistency((ChangeJob) null).isEmpty());
		assertNull(util.validateConsistency((com.lanronia.change.common.jobs.model.ChangeJobItem<?>) null));

		// each message ends with exactly one line break
		Status first = new Status(IStatus.ERROR, "p", "first\n");
		Status second = new Status(IStatus.ERROR, "p", "second");
		// The first message already ends with a line break and gets no second one; the second gets
		// one appended.
		assertEquals("first\nsecond\n", util.conctenateErrors(Arrays.asList(first, second)));
	}

	private static ChangeJobDatasourceItem item(String uniqueIdentifier) {
		// Items carry only a unique identifier here, which is all the checks look at.
		ChangeJobDatasourceItem item = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
		item.setUniqueIdentifier(uniqueIdentifier);
		return item;
	}
}
