package com.lanronia.change.notifications.email.impl;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Function;

/**
 * Runs inside the OSGi framework that EMailInEquinoxTest starts (this bundle is a fragment of the
 * e-mail plug-in): sends a job's e-mail with its log attached to the SMTP server on the given port
 * of this machine, and answers what went wrong, or null.
 */
public class MailRunner implements Function<String, String> {

	public String apply(String port) {
		Thread thread = Thread.currentThread();
		ClassLoader context = thread.getContextClassLoader();
		// The activation framework looks for the mailcap and its content handlers through the
		// bundle that loads it, as the platform's context class loader finds that bundle first; the
		// test's own class path, which also holds the mail library, is left out of the search.
		thread.setContextClassLoader(null);
		try {
			File log = File.createTempFile("Nightly_logs", ".log");
			log.deleteOnExit();
			Files.write(log.toPath(), "2026-01-01 10:00:00,000 INFO compared".getBytes("UTF-8"));
			new EMailNotifier().sendEmail("localhost", port, "cm@example.com", "ops@example.com", "", "",
					"Nightly: Success", "Job: Nightly", log);
			return null;
		} catch (Exception e) {
			return e.toString();
		} finally {
			thread.setContextClassLoader(context);
		}
	}
}
