/*
 * Two tests of start-up. One runs CommandLineApplication with a job argument and, through captured
 * console streams and log events, checks that the licence refusal ends the run before the
 * command-line processor logs anything. The other checks how BaseApplication compares a
 * workspace's stored version with the running one.
 */
package com.lanronia.change.rcp.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanronia.change.commandline.ICommandLineConstants;
import com.lanronia.change.commandline.core.CommandLineProcessor;
import com.lanronia.change.common.application.ApplicationUtils;
import com.lanronia.change.tests.TestRegistry;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The command-line application: the job arguments go to the command-line processor only behind
 * the licence check, which the refusing licence stand-ins never let pass.
 */
public class CommandLineApplicationTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void argumentsReachTheProcessorOnlyBehindTheLicenceCheck() throws Exception {
		TestRegistry.get();
		final List<String> processorLog = new ArrayList<String>();
		// Keeps only events of the command-line logger category and of the processor class, so an
		// empty list at the end means the processor never ran.
		AppenderSkeleton recorder = new AppenderSkeleton() {
			@Override
			protected void append(LoggingEvent event) {
				if (event.getLoggerName().equals(ICommandLineConstants.LOGGER_CATEGORY_ID)
						|| event.getLoggerName().equals(CommandLineProcessor.class.getName())) {
					processorLog.add(event.getRenderedMessage());
				}
			}

			public void close() {
			}

			public boolean requiresLayout() {
				return false;
			}
		};
		// Attached to the root logger, the recorder sees events from every logger that passes them
		// up.
		Logger.getRootLogger().addAppender(recorder);
		// The proxy answers getArguments with a map holding "-job" and "nightly.cmp" and returns
		// null for every other method, so the arguments are all the application gets from its
		// context.
		IApplicationContext context = (IApplicationContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IApplicationContext.class }, (proxy, method, args) -> "getArguments".equals(method.getName())
						? Collections.singletonMap(IApplicationContext.APPLICATION_ARGS, new String[] { "-job", "nightly.cmp" })
						: null);
		PrintStream out = System.out;
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		ByteArrayOutputStream errors = new ByteArrayOutputStream();
		Object exit;
		// The streams are swapped inside try, so the finally restores them and removes the
		// appender even when start throws.
		try {
			System.setOut(new PrintStream(printed, true));
			System.setErr(new PrintStream(errors, true));
			CommandLineApplication application = new CommandLineApplication();
			assertTrue(ApplicationUtils.isCommandlineApplication());
			exit = application.start(context);
		} finally {
			System.setOut(out);
			System.setErr(err);
			Logger.getRootLogger().removeAppender(recorder);
		}

		// the missing licence is reported, the edition allows no command-line run, and it ends
		assertTrue(errors.toString(), errors.toString().contains(
				com.lanronia.change.common.licensing.Messages.CMLicenseManager_LanroniaLicenseException));
		assertTrue(printed.toString(), printed.toString().contains(Messages.CommandLineApplication_0));
		// The refused run still ends with EXIT_OK.
		assertEquals(IApplication.EXIT_OK, exit);
		assertTrue(processorLog.toString(), processorLog.isEmpty());
	}

	@Test
	public void workspaceOfAnotherVersionIsNotTheSame() throws Exception {
		File workspace = tmp.newFolder("workspace");
		// a fresh workspace carries no version
		assertTrue(BaseApplication.isWorkspaceSame(workspace.toURI().toURL()));

		File metadata = new File(workspace, ".metadata");
		metadata.mkdir();
		File versionFile = new File(metadata, "version.ini");
		// Each pair holds the stored version and whether it should count as the same; the file is
		// rewritten on each pass, so "1" must give true and "2" false.
		for (String[] stored : new String[][] { { "1", "true" }, { "2", "false" } }) {
			Properties version = new Properties();
			version.setProperty("com.lanronia.change.rcp", stored[0]);
			try (FileOutputStream file = new FileOutputStream(versionFile)) {
				version.store(file, null);
			}
			// The stored version doubles as the assertion message and tells which pass failed.
			assertEquals(stored[0], Boolean.parseBoolean(stored[1]), BaseApplication.isWorkspaceSame(workspace.toURI().toURL()));
		}

		// A null location must throw, and the exception must carry a non-empty message.
		try {
			BaseApplication.isWorkspaceSame(null);
			fail("a workspace without location");
		} catch (Exception expected) {
			assertFalse(expected.getMessage().isEmpty());
		}
	}
}
