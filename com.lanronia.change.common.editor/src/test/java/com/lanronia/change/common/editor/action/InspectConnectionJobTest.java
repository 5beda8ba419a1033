/*
 * Integration test of InspectConnectionJob against a live PostgreSQL server. Each register call
 * adds a new data source under a random identifier to the shared server manager. job builds a
 * TestJob whose source and single target refer to those identifiers, and inspect runs the check
 * synchronously and reads getSuccess.
 */
package com.lanronia.change.common.editor.action;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.editor.internal.util.ChangeEditorContentDescriptorTest.TestJob;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.util.UUID;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.Test;

/**
 * The connection check a job runs before it compares: a data source registered, as the New Data
 * Source dialog registers it, with the JDBC driver and URL of this machine's PostgreSQL passes only
 * with the right password (system properties backend.pg.url, backend.db.user, backend.db.password).
 */
public class InspectConnectionJobTest {

	@Test
	public void aJobWhoseSourceCannotLogInFailsItsConnectionCheck() throws Exception {
		// Defaults to backend when the property is unset; the user and URL have defaults of their
		// own.
		String password = System.getProperty("backend.db.password", "backend");
		assertTrue(inspect(job(register(password), register(password))));
		// Appending -wrong makes the target's password incorrect, so the check must report
		// failure.
		assertFalse(inspect(job(register(password), register(password + "-wrong"))));
	}

	private static boolean inspect(ChangeJob job) {
		InspectConnectionJob inspection = new InspectConnectionJob(job);
		// run is called directly rather than scheduled, so the result is ready when it returns.
		inspection.run(new NullProgressMonitor());
		return inspection.getSuccess();
	}

	private static ChangeJob job(String source, String target) {
		ChangeJob job = new TestJob();
		job.setSourceItem(item(source));
		job.getTargetItems().add(item(target));
		return job;
	}

	/**
	 * Only the unique identifier is set, so the item refers to a data source added by register.
	 */
	private static ChangeJobDatasourceItem item(String uid) {
		ChangeJobDatasourceItem item = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
		item.setUniqueIdentifier(uid);
		return item;
	}

	private static String register(String password) throws Exception {
		ServerOptionList options = new ServerOptionList();
		options.setCustomOption("JDBCDriverClass", "org.postgresql.Driver");
		options.setCustomOption("URL", System.getProperty("backend.pg.url", "jdbc:postgresql://localhost:5432/backend"));
		options.setCustomOption("UserName", System.getProperty("backend.db.user", "backend"));
		options.setCustomOption("Password", password);
		// A fresh UUID per registration keeps data sources from earlier calls or test runs from
		// clashing.
		String uid = UUID.randomUUID().toString();
		ETDatasourceManager.getInstance().getServerManager()
				.addServer(new ServerIdentifier(uid, "inspect " + uid, EnumServerType.DB2, options), null);
		return uid;
	}
}
