/*
 * Checks that SchemaNotificationInfo exports a job result into a zipped report only once, and
 * gives no report when the result or report type is missing. A subclass redirects the report into
 * a temporary folder and numbers its file names. The registry is set up once per class, and the
 * expected content run,5000 is what TextResultExporter writes.
 */
package com.lanronia.change.schema.common.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.notifications.api.NotificationReportTypeEnum;
import com.lanronia.change.tests.TestRegistry;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SchemaNotificationInfoTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** The notification of one run; the plug-in's state location is a scratch folder here. */
	private class RunNotification extends SchemaNotificationInfo {
		/**
		 * Passes the test's job, the result and the report type; the last two arguments are given
		 * as null.
		 */
		RunNotification(ChangeJobResult<?> result, NotificationReportTypeEnum reportType) {
			super(SchemaNotificationInfoTest.this.job, result, reportType, null, null);
		}

		@Override
		protected String getFileName() {
			// The name is the job name, the inherited UNDERSPACE separator and the inherited
			// number counter, incremented first, so each call yields a new name.
			return job.getName() + UNDERSPACE + number.incrementAndGet();
		}

		@Override
		protected File getBaseFile() {
			// The report lands in the rule's temporary folder, which is removed after each test.
			return folder.getRoot();
		}
	}

	private final ChangeJob job = ChangeJobFactory.eINSTANCE.createChangeJob();

	@BeforeClass
	public static void registry() {
		TestRegistry.get();
	}

	@Test
	public void theReportIsExportedOnceAndZipped() throws Exception {
		job.setName("Nightly");
		ChangeJobResult<?> result = ChangeJobFactory.eINSTANCE.createChangeJobResult();
		result.setRunDate(new Date(5000));
		RunNotification notification = new RunNotification(result, NotificationReportTypeEnum.CSV);

		File report = notification.getReport();

		assertTrue(notification.isReportZipped());
		// A second getReport returns the same File object, showing the export is not repeated.
		assertSame(report, notification.getReport());
		try (ZipInputStream zip = new ZipInputStream(new FileInputStream(report))) {
			ZipEntry entry = zip.getNextEntry();
			// The zip holds a folder named like the zip file, with a CSV of the same name inside.
			// Backslashes are turned into slashes so the check holds with either separator.
			String directory = report.getName().replace(".zip", "");
			assertEquals(directory + "/" + directory + ".csv", entry.getName().replace('\\', '/'));
			// 5000 is the millisecond run date set above, as the exporter writes it.
			assertEquals("run,5000", new String(zip.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	@Test
	public void withoutAResultOrAReportTypeThereIsNoReport() {
		ChangeJobResult<?> result = ChangeJobFactory.eINSTANCE.createChangeJobResult();
		// A NONE type, a null type and a null result are each expected to give a null report.
		assertNull(new RunNotification(result, NotificationReportTypeEnum.NONE).getReport());
		assertNull(new RunNotification(result, null).getReport());
		assertNull(new RunNotification(null, NotificationReportTypeEnum.PDF).getReport());
	}
}
