/*
 * Turns parsed command-line options into jobs and registers the options the parser accepts; both
 * steps go through JobHandlerExtensionProvider.INSTANCE. addParserOptions must be applied to the
 * Options before parsing, so that job options are recognised.
 */
package com.lanronia.change.commandline.internal.job;

import com.lanronia.change.commandline.core.ICommandLineJob;
import com.lanronia.change.commandline.core.JobParseException;
import com.lanronia.change.commandline.internal.JobHandlerExtensionProvider;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;

public final class JobFactory {

	private JobFactory() {
	}

	public static List<ICommandLineJob> getJobsFromCommandLine(CommandLine cmdLine) throws JobParseException {
		ArrayList<ICommandLineJob> jobs = new ArrayList<ICommandLineJob>();
		Option[] options = cmdLine.getOptions();
		// With no options, an empty list is returned rather than null.
		if (options != null) {
			for (Option option : options) {
				String optionName = option.getOpt();
				// Options with no registered job are skipped silently.
				ICommandLineJob job = JobHandlerExtensionProvider.INSTANCE.getJob(option.getOpt());
				if (job != null) {
					// All values of the option are passed on. A JobParseException from any job
					// aborts the whole call, and no jobs are returned.
					job.setParameters(cmdLine.getOptionValues(optionName));
					jobs.add(job);
				}
			}
			return jobs;
		} else {
			return jobs;
		}
	}

	public static void addParserOptions(Options opts) {
		for (Option option : JobHandlerExtensionProvider.INSTANCE.getOptions()) {
			opts.addOption(option);
		}
	}
}
