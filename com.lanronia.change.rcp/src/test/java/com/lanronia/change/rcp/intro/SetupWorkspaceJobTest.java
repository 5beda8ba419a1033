package com.lanronia.change.rcp.intro;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanronia.change.tests.OsgiFramework;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.Function;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The job that sets the running workspace up from a workspace of the previous version (the
 * backup the workspace switch leaves): preferences, then jobs, then synchronization scripts, each
 * import finished before the next starts and counted as one unit of the task.
 */
public class SetupWorkspaceJobTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	@SuppressWarnings("unchecked")
	public void importsRunOneAfterAnotherAndTheScriptsArrive() throws Exception {
		File previous = tmp.newFolder("previous");
		File scripts = new File(previous, "Change Management/Sync Scripts");
		scripts.mkdirs();
		Files.write(new File(scripts, "fix.sql").toPath(), "update t set a = 1;".getBytes(StandardCharsets.UTF_8));

		OsgiFramework osgi = new OsgiFramework(tmp.newFolder("osgi"));
		Map<String, Object> outcome;
		try {
			outcome = ((Function<File, Map<String, Object>>) osgi.newInstance("com.lanronia.change.rcp", SetupWorkspaceRunner.class)).apply(previous);
		} finally {
			osgi.stop();
		}

		assertNull(String.valueOf(outcome.get("error")), outcome.get("error"));
		assertEquals(asList(Messages.SetupWorkspaceJob_Progress + " 3",
				Messages.SetupWorkspaceJob_ImportPreferences, "1",
				Messages.SetupWorkspaceJob_SetupJobs, "1",
				Messages.SetupWorkspaceJob_ImportSyncScripts, "1",
				"done"), outcome.get("progress"));
		assertEquals("update t set a = 1;", outcome.get("script"));
	}
}
