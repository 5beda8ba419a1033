/*
 * Tests that NotificationInfoDisposeManager deletes the files of a disposed info only. This holds
 * even when another info is added before the background dispose job has run. The test waits for
 * every platform job to finish, then checks which log still exists.
 */
package com.lanronia.change.common.jobs.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.notifications.api.INotificationInfo;

import java.io.File;

import org.eclipse.core.runtime.jobs.Job;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NotificationInfoDisposeManagerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void anInfoAddedWhileTheDisposeJobWaitsKeepsItsFiles() throws Exception {
		NotificationInfoDisposeManager manager = new NotificationInfoDisposeManager();
		// Each info is backed by a real log file, so deletion can be seen on disk.
		INotificationInfo done = info(tmp.newFile("done.log"));
		INotificationInfo running = info(tmp.newFile("running.log"));
		manager.addInfo(done);
		manager.disposeInfo(done);
		// Added after the dispose request but before its job has had a chance to run.
		manager.addInfo(running);
		// A null family matches every job, so this blocks until all scheduled jobs, the dispose
		// job among them, are done.
		Job.getJobManager().join(null, null);

		assertFalse(done.getLog().exists());
		assertTrue(running.getLog().exists());
	}

	private static INotificationInfo info(final File log) {
		// Only the log is a file; report and script are null and the report is not zipped.
		return new INotificationInfo() {
			public File getReport() {
				return null;
			}

			public boolean isReportZipped() {
				return false;
			}

			public File getScript() {
				return null;
			}

			public File getLog() {
				return log;
			}
		};
	}
}
