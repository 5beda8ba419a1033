package com.lanronia.change.commandline.core;

import com.lanronia.change.commandline.ICommandLineConstants;
import com.lanronia.change.commandline.internal.job.JobFactory;
import com.lanronia.change.commandline.internal.parser.CommandLineParser;
import com.lanronia.change.logging.loggers.LoggersService;
import com.lanronia.change.util.TimeFormat;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.ParseException;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Appender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Logger;
import org.eclipse.osgi.util.NLS;

/**
 * Parses the arguments, runs each job in order, exports and logs every result, and ends with an
 * overview of start time, elapsed time and outcome.
 */
public class CommandLineProcessor {
	
	private static final Logger LOG = LoggersService.createLogger(ICommandLineConstants.LOGGER_CATEGORY_ID);
	private static final Logger CMDLINE_ERROR_LOG = LoggersService.createLogger(CommandLineProcessor.class);
	
	private CommandLineParser parser = new CommandLineParser();
	private CommandLineExport exporter = null;
	
	/**
	 * Executes the jobs and returns the status
	 * @param args command line args
	 * @returns status of execution
	 */
	public CommandLineJobStatus execute(String[] args){
		// Starts at SUCCESS and only moves to FAILED, so one failing job fails the run while later
		// jobs still run.
		CommandLineJobStatus status = CommandLineJobStatus.SUCCESS;
		Long startTime = System.currentTimeMillis();
		try {
			CommandLine parseResult = parser.parse(args);
			// need to try to setup export right away in case of bad output parms
			exporter = createExporter(parseResult);
			// create job(s) to run and output results
			List<ICommandLineJob> jobs = createJobs(parseResult);
			
			for (ICommandLineJob job : jobs) {
				ICommandLineJobResult result = null;
				// The result is disposed even when export or logging throws. If execute throws
				// there is no result to dispose.
				try {
					result = job.execute();
					if (result.getStatus() != CommandLineJobStatus.SUCCESS) {
						status = CommandLineJobStatus.FAILED;
					}
					outputResult(result);
				} finally {
					if (result != null) {
						result.dispose();
					}
				}
			}	
		} catch (ParseException e) {//Catches errors from input parser
			outputParseError(e, args);
			status = CommandLineJobStatus.FAILED;
		} catch (JobParseException e) {//Catches job specific parse errors. 
			outputParseError(e, args);
			status = CommandLineJobStatus.FAILED;
		}
		
		outputOverview(startTime, status);
		return status;
	}
	
	/**
	 * Validates the command line args to verify if it will run
	 * @param args args from command line
	 * @return true if the args parse and yield at least one job
	 */
	public boolean validate(String[] args) {
		boolean isValid = true;
		try {
			// parse command line args then create jobs
			CommandLine parseResult = parser.parse(args);
			// need to try to setup export right away in case of bad output parms
			exporter = createExporter(parseResult);
			List<ICommandLineJob> jobs = createJobs(parseResult);
			if (jobs.isEmpty()) {
				isValid = false;
			}			
		} catch (Throwable e) {
			isValid = false;
		}
		return isValid;
	}
	
	private List<ICommandLineJob> createJobs(CommandLine parseResult) throws ParseException, JobParseException {
		return JobFactory.getJobsFromCommandLine(parseResult);
	}
	
	private String outputParseError(Exception e, String args[]){
		// The message carries the arguments joined by single spaces.
		String message = NLS.bind(Messages.CommandLineProcessor_ParseError, StringUtils.join(args, ' '), e.getLocalizedMessage());
		LOG.fatal(message);
		return message;
	}
	
	/**
	 * Export failures are only logged and never change the run status. Nested results are handled
	 * recursively, and error or success lines are logged only for results without nested ones.
	 */
	private void outputResult(ICommandLineJobResult result) {
		try {
			exporter.outputResult(result);
		} catch (Exception e) {
			LOG.error(NLS.bind(Messages.CommandLineProcessor_OutputError, result.getJobName(), e.getLocalizedMessage()));
		}
		if (!result.getNestedJobResults().isEmpty()) {
			for (ICommandLineJobResult nestedResult : result.getNestedJobResults()) {
				outputResult(nestedResult);
			}
		} else {
			if (!result.getErrors().isEmpty()) {
			  LOG.info(NLS.bind(Messages.CommandLineProcessor_JobResultFailed, result.getJobName()));
				for (String error : result.getErrors()) {
					// each error goes to the error log and to the main log
					CMDLINE_ERROR_LOG.error(error);
					LOG.info(error);
				}		
			} else {
				// Appended after " - " only when a description exists, else nothing is added.
				String description = result.getResultDescription() != null ? new StringBuilder(" - ").append(result.getResultDescription()).toString() : "";
				LOG.info(NLS.bind(Messages.CommandLineProcessor_JobResultSuccess, result.getJobName(), description));
			}
		}
	}
	
	private void outputOverview(Long startTime, CommandLineJobStatus status) {
		SimpleDateFormat sdf = new SimpleDateFormat();
		// The boxed millis is formatted as a Number in the default locale pattern.
		LOG.info(NLS.bind(Messages.CommandLineProcessor_OverviewStartTime, sdf.format(startTime)));
		LOG.info(NLS.bind(Messages.CommandLineProcessor_OverviewElapsedTime, TimeFormat.formatElapsed(System.currentTimeMillis() - startTime)));
		String resultMessage;
		if (CommandLineJobStatus.FAILED.equals(status)) {
			resultMessage = Messages.CommandLineProcessor_OverviewFailed;
			// Only appenders attached directly to this logger are listed, and each file appender
			// adds its own directory text to the failure message.
			Enumeration<Appender> appenders = LOG.getAllAppenders();
			while (appenders.hasMoreElements()) {
				Appender currentAppender = appenders.nextElement();
				if (FileAppender.class.isInstance(currentAppender)) {
					FileAppender fileAppender = (FileAppender)currentAppender;
					File logFileLocation = new File(fileAppender.getFile());
					if (logFileLocation != null) {
						String logLocation = Messages.CommandLineProcessor_ErrorFileLocationText;
						logLocation += logFileLocation.getParent();
						resultMessage += logLocation;
					}
				}
			}			
		} else {
			resultMessage = Messages.CommandLineProcessor_OverviewSuccess;
		}
		LOG.info(resultMessage);
	}
	
	private CommandLineExport createExporter(CommandLine cmdLine) throws JobParseException {		
		// getOptionValues returns null when the option is absent, which turns export off.
		String[] outputArgs = cmdLine.getOptionValues(com.lanronia.change.commandline.internal.parser.Messages.CommandLineParser_OutputDirArg);
		return new CommandLineExport(outputArgs);		
	}
}
