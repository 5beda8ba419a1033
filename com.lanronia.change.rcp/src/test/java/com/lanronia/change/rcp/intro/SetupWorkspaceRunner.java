/*
 * Runs SetupWorkspaceJob on this thread with a monitor that records each progress call as text,
 * then reads fix.sql from the running workspace. The results, or any failure, come back as the map
 * entries progress, script and error.
 */
package com.lanronia.change.rcp.intro;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Runs, inside the platform, the job that sets the running workspace up from a workspace of the
 * previous version, and tells what its progress showed and what the running workspace holds
 * afterwards.
 */
public class SetupWorkspaceRunner implements Function<File, Map<String, Object>> {

	@Override
	public Map<String, Object> apply(File previous) {
		Map<String, Object> outcome = new HashMap<String, Object>();
		try {
			final List<String> progress = new ArrayList<String>();
			// The job runs directly, not scheduled, so the progress list is complete once run
			// returns.
			new SetupWorkspaceJob(previous.getPath()).run(new NullProgressMonitor() {
				@Override
				public void beginTask(String name, int totalWork) {
					// Name and total are recorded together, e.g. the task name followed by " 3".
					progress.add(name + " " + totalWork);
				}

				@Override
				public void subTask(String name) {
					progress.add(name);
				}

				@Override
				public void worked(int work) {
					progress.add(String.valueOf(work));
				}

				@Override
				public void done() {
					progress.add("done");
				}
			});
			outcome.put("progress", progress);
			// The imported script must land under the running workspace's root, not in the
			// previous folder.
			File running = ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile();
			File script = new File(running, "Change Management/Sync Scripts/fix.sql");
			// A script that is not there is stored as null.
			outcome.put("script", script.isFile() ? new String(Files.readAllBytes(script.toPath()), StandardCharsets.UTF_8) : null);
		} catch (Throwable e) {
			// Any failure, errors included, becomes its stack trace text, so the caller always
			// gets a map back.
			StringWriter trace = new StringWriter();
			e.printStackTrace(new PrintWriter(trace));
			outcome.put("error", trace.toString());
		}
		return outcome;
	}
}
