/*
 * Tests how DefaultComplianceViewModelItem picks a job's newest compliance result and newest
 * failure. It also tests how ScoreClassification maps a percentage to pass, warn or fail using
 * thresholds from the common plug-in's preferences, and how ComplianceColumnsDescriptor and
 * ComplianceViewSorter order rows. A class-level setup makes a CommonPlugin available outside a
 * running platform and sets the thresholds to 90 and 70. The tests share that static state, so the
 * threshold test restores the pass value after changing it. Jobs and results are built with the
 * EMF factory through two helpers.
 */
package com.lanronia.change.compliance.ui.view.model.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.CommonPlugin;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.compliance.ui.view.ComplianceViewSorter;
import com.lanronia.change.compliance.ui.view.model.impl.ScoreClassification.ScoreClassificationResult;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.text.DateFormat;
import java.util.Date;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Preferences;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;

/**
 * What the compliance view shows of each compliance job: the level of its newest compliance
 * result, when it last ran and last failed, classified by the pass and warn thresholds of the
 * common preferences, and the order of its rows.
 */
public class ComplianceModelTest {

	/** The common plug-in as the platform makes it, with pass from 90 % and warn from 70 %. */
	@BeforeClass
	public static void commonPreferences() throws Exception {
		// Outside a running platform no plug-in is started; the test relies on constructing
		// CommonPlugin to make it the default that getDefault returns below.
		if (CommonPlugin.getDefault() == null) {
			// A dynamic proxy stands in for the bundle: getSymbolicName gives
			// "com.lanronia.change" and every other call gives null.
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> "getSymbolicName".equals(method.getName()) ? "com.lanronia.change" : null);
			// Plugin keeps its bundle in a private field, filled here by reflection because no
			// framework supplies it.
			Field field = Plugin.class.getDeclaredField("bundle");
			field.setAccessible(true);
			field.set(new CommonPlugin(), bundle);
		}
		Preferences preferences = CommonPlugin.getDefault().getPluginPreferences();
		// Pass from 90 and warn from 70; the expectations in every test below are worked out
		// against these two values.
		preferences.setValue("pass.default.value", 90);
		preferences.setValue("warn.default.value", 70);
	}

	/**
	 * Appends to the job's results, so list order follows call order, while run dates are set
	 * explicitly and decide which result is newest.
	 */
	private static ChangeJobResult<?> result(ChangeJob job, long time, double percent, boolean compliance) {
		ChangeJobResult<?> result = ChangeJobFactory.eINSTANCE.createChangeJobResult();
		result.setRunDate(new Date(time));
		result.setPercentMatched(percent);
		result.setComplianceSupported(compliance);
		job.getResults().add(result);
		return result;
	}

	private static ChangeJob job(String name) {
		ChangeJob job = ChangeJobFactory.eINSTANCE.createChangeJob();
		job.setName(name);
		job.setProject("Sales");
		// Both compliance flags are set so that the job's results can count as compliance results.
		job.setComplianceJob(true);
		job.setComplianceSupported(true);
		return job;
	}

	@Test
	public void itemShowsTheNewestComplianceResultAndTheNewestFailure() {
		ChangeJob job = job("Nightly compare");
		// With pass 90 and warn 70, the results at 40 and 50 are failures and the one at 95
		// passes.
		ChangeJobResult<?> oldFailure = result(job, 1000L, 40.0, true);
		ChangeJobResult<?> failure = result(job, 2000L, 50.0, true);
		ChangeJobResult<?> newest = result(job, 3000L, 95.0, true);
		// newer, but without compliance: not counted
		result(job, 4000L, 10.0, false);

		DefaultComplianceViewModelItem item = new DefaultComplianceViewModelItem(job);

		assertSame(newest, item.getMostRecentResult());
		// Of the two failures, the one at 2000 is newer than the one at 1000, so it is chosen.
		assertSame(failure, item.getMostRecentFailedResult());
		assertTrue(oldFailure != item.getMostRecentFailedResult());
		// 95 is at least 90, so the level is PASS.
		assertEquals(95.0, item.getScoreClassification().getPercentage(), 0.0);
		assertEquals(ScoreClassificationResult.PASS, item.getScoreClassification().getScoreClassificationResult());

		// ComplianceColumn formats with the default locale's date-time style, so the expected
		// texts come from the same formatter instead of fixed strings.
		DateFormat format = DateFormat.getDateTimeInstance();
		assertEquals("Nightly compare", ComplianceColumn.JOB.getValue(item));
		assertEquals("Sales", ComplianceColumn.PROJECT.getValue(item));
		assertEquals(format.format(new Date(3000L)), ComplianceColumn.LAST_RUN.getValue(item));
		assertEquals(format.format(new Date(2000L)), ComplianceColumn.LAST_FAILED.getValue(item));
		// The level column gives the classification object itself, for the label provider to turn
		// into an icon.
		assertSame(item.getScoreClassification(), ComplianceColumn.COMPLIANCE_LEVEL.getValue(item));

		// a job whose results carry no compliance level has never run as a compliance job
		ChangeJob other = job("Archive");
		// Its only result lacks compliance support, so the item has no result, no failure and no
		// level.
		result(other, 5000L, 10.0, false);
		DefaultComplianceViewModelItem never = new DefaultComplianceViewModelItem(other);
		assertNull(never.getMostRecentResult());
		assertNull(never.getMostRecentFailedResult());
		assertNull(never.getScoreClassification());
		assertEquals(Messages.ComplianceColumn_NeverDateLabel, ComplianceColumn.LAST_RUN.getValue(never));
		assertEquals(Messages.ComplianceColumn_NeverDateLabel, ComplianceColumn.LAST_FAILED.getValue(never));
	}

	@Test
	public void scoresAreClassifiedFromThePassAndWarnThresholds() {
		assertEquals(ScoreClassificationResult.PASS, ScoreClassification.getScoreClassificationResult(100.0));
		// Both bounds are inclusive: 90.0 passes and 89.9 only warns, 70.0 warns and 69.9 fails.
		assertEquals(ScoreClassificationResult.PASS, ScoreClassification.getScoreClassificationResult(90.0));
		assertEquals(ScoreClassificationResult.WARN, ScoreClassification.getScoreClassificationResult(89.9));
		assertEquals(ScoreClassificationResult.WARN, ScoreClassification.getScoreClassificationResult(70.0));
		assertEquals(ScoreClassificationResult.FAIL, ScoreClassification.getScoreClassificationResult(69.9));

		// the thresholds are read at each classification
		CommonPlugin.getDefault().getPluginPreferences().setValue("pass.default.value", 96);
		try {
			// With pass raised to 96, the score of 95 drops from PASS to WARN.
			assertEquals(ScoreClassificationResult.WARN, ScoreClassification.getScoreClassificationResult(95.0));
		} finally {
			// Restored in finally because the preferences are static and shared with the other
			// tests.
			CommonPlugin.getDefault().getPluginPreferences().setValue("pass.default.value", 90);
		}
	}

	@Test
	public void rowsSortByTheChosenColumnNewestRunFirst() {
		// The names mix case, so the job column's order A early, b never run, c late also
		// exercises the comparison that ignores case.
		ChangeJob neverRun = job("b never run");
		ChangeJob early = job("A early");
		result(early, 1000L, 80.0, true);
		ChangeJob late = job("c late");
		result(late, 9000L, 20.0, true);
		DefaultComplianceViewModelItem neverItem = new DefaultComplianceViewModelItem(neverRun);
		DefaultComplianceViewModelItem earlyItem = new DefaultComplianceViewModelItem(early);
		DefaultComplianceViewModelItem lateItem = new DefaultComplianceViewModelItem(late);

		ComplianceColumnsDescriptor descriptor = new ComplianceColumnsDescriptor();
		// Each column's index must round-trip through getColumn and getColumnIndex; null has no
		// index and gives -1.
		for (int i = 0; i < descriptor.getColumns().length; i++) {
			assertEquals(i, descriptor.getColumnIndex(descriptor.getColumn(i)));
		}
		assertEquals(-1, descriptor.getColumnIndex(null));

		// the view starts on the last run, descending: the newest run first, never run last
		ComplianceViewSorter sorter = new ComplianceViewSorter();
		sorter.setSortColumn(descriptor.getDefaultSortColumn());
		// Descending by run date: late at 9000 comes before early at 1000.
		assertTrue(sorter.compare(null, lateItem, earlyItem) < 0);
		// A missing date sorts first ascending, so in descending order the job that never ran
		// comes last.
		assertTrue(sorter.compare(null, earlyItem, neverItem) < 0);

		// choosing the column again turns the order round
		sorter.setSortColumn(ComplianceColumn.LAST_RUN);
		assertTrue(sorter.getSortAscending());
		// Now ascending, so the job that never ran, with a null date, comes first.
		assertTrue(sorter.compare(null, neverItem, earlyItem) < 0);

		// another column keeps the direction: names ignore case, levels follow the percentage
		sorter.setSortColumn(ComplianceColumn.JOB);
		assertTrue(sorter.getSortAscending());
		// "A early" comes before "b never run" when case is ignored.
		assertTrue(sorter.compare(null, earlyItem, neverItem) < 0);
		assertTrue(sorter.compare(null, neverItem, lateItem) < 0);
		sorter.setSortColumn(ComplianceColumn.COMPLIANCE_LEVEL);
		// An item without a classification comes first; otherwise the lower percentage comes
		// first, so late at 20 comes before early at 80.
		assertTrue(sorter.compare(null, neverItem, lateItem) < 0);
		assertTrue(sorter.compare(null, lateItem, earlyItem) < 0);
	}
}
