/*
 * Takes one command-line argument naming a file or a wildcard pattern, expands it into concrete
 * file paths, and runs one extension-specific job for each path. setParameters must run before
 * execute: it fills filePaths, which execute then walks. The FileJobHandlerProvider in the
 * provider field supplies both the accepted extensions and the job instance for each file. After
 * each nested job, a notification is sent when the resulting change job has its notifier enabled
 * and carries both job metadata and a notification info factory.
 */
package com.lanronia.change.commandline.internal.job;

import com.lanronia.change.commandline.core.CommandLineJobStatus;
import com.lanronia.change.commandline.core.DefaultCommandLineJobResult;
import com.lanronia.change.commandline.core.ICommandLineJob;
import com.lanronia.change.commandline.core.ICommandLineJobResult;
import com.lanronia.change.commandline.core.JobParseException;
import com.lanronia.change.commandline.job.IFileJob;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.util.ChangeJobNotificationService;
import com.lanronia.change.common.jobs.util.INotificationService;
import com.lanronia.change.common.jobs.util.NotificationUtil;
import com.lanronia.change.notifications.api.NotificationRunForEnum;
import com.lanronia.talon.core.support.ETRuntimeException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class FileJob implements ICommandLineJob {
	private static final Logger LOG = Logger.getLogger(FileJob.class);
	/**
	 * setParameters fills this list and execute reads it. The list is never cleared, so a second
	 * setParameters call adds to the paths already held.
	 */
	protected List<String> filePaths = new ArrayList<String>();
	protected FileJobHandlerProvider provider = null;
	private NotificationUtil util = new NotificationUtil();

	public FileJob() {
		provider = new FileJobHandlerProvider();
	}

	@Override
	public void setParameters(String[] args) throws JobParseException {
		if (args == null || args.length != 1) {
			throw new JobParseException(Messages.FileJob_CommandlineArgCountError);
		} else if (!supportsExtension(args[0])) {
			throw new JobParseException(Messages.bind(Messages.FileJob_UnsupportedFileError, args[0]));
		} else {
			String path = args[0];
			path = resolveWorkspacePath(path);
			try {
				// ETRuntimeException is raised by searchFiles when the root cannot be listed and
				// by isMatching when the pattern does not compile. Here it is rethrown as a
				// JobParseException.
				filePaths.addAll(getRegexPaths(path));
			} catch (ETRuntimeException e) {
				throw new JobParseException(e.getLocalizedMessage());
			}

			// Every expanded path must exist, but the error names the original argument, not the
			// missing path. A pattern that matches nothing leaves the list empty and raises no
			// error.
			for (String str : filePaths) {
				File file = new File(str);
				if (!file.exists()) {
					throw new JobParseException(Messages.bind(Messages.FileJob_InvalidFileError, args[0]));
				}
			}
		}
	}

	/**
	 * Matches by suffix against any registered extension. It returns false when the provider gives
	 * null or an empty list.
	 */
	private boolean supportsExtension(String filePath) {
		List<String> extensions = provider.getSupportedExtensions();
		if (extensions != null) {
			for (String extension : extensions) {
				if (filePath.endsWith(extension)) {
					return true;
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * Protected, so a subclass can return a different notification service.
	 */
	protected INotificationService createNotificationService() {
		return new ChangeJobNotificationService();
	}

	@Override
	public ICommandLineJobResult execute() {
		DefaultCommandLineJobResult result = new DefaultCommandLineJobResult();
		result.setJobName(Messages.FileJob_ChangeJobName);
		result.setResultObject(result);
		// The result starts as SUCCESS. Later steps only ever set FAILED, so one failing file
		// fails the whole run.
		result.setStatus(CommandLineJobStatus.SUCCESS);

		for (String filePath : filePaths) {
			// The extension is the first registered one the path ends with. A null job means no
			// extension matched.
			IFileJob job = provider.createJob(resolveJobExtension(filePath));
			if (job != null) {
				try {
					// The nested result is added before notification, so it is recorded even if
					// sending the notification throws.
					ICommandLineJobResult commandLineJobResult = job.execute(filePath);
					result.addNestedJobResult(commandLineJobResult);
					ChangeJob changeJob = commandLineJobResult.getJob();
					if (changeJob != null && util.isNotifierEnabled(changeJob)) {
						if (commandLineJobResult.getJobMetadata() != null
								&& commandLineJobResult.getNotificationInfoFactory() != null) {
							INotificationService service = createNotificationService();
							service.sendNotification(commandLineJobResult.getJob(), commandLineJobResult.getJobMetadata(),
									commandLineJobResult.getDDLOutputFile(), commandLineJobResult.getNotificationInfoFactory(),
									commandLineJobResult.getStatus() == CommandLineJobStatus.SUCCESS, false,
									NotificationRunForEnum.COMMANDLINE);
						} else {
							// Missing metadata only skips the notification; the nested job's
							// outcome is kept.
							LOG.error(Messages.FileJob_InsuficientInformationsForStartingTheNotifier);
						}
					}
				} catch (Throwable t) {
					// Any Throwable from a nested job or its notification is recorded as an error,
					// and the loop continues with the next file.
					result.addError(t.getLocalizedMessage());
					result.setStatus(CommandLineJobStatus.FAILED);
				}
			} else {
				// The description is overwritten for each unmatched file, so only the last one is
				// named.
				result.setResultDescription(Messages.bind(Messages.FileJob_InvalidFileError, filePath));
				result.setStatus(CommandLineJobStatus.FAILED);
			}
		}
		return result;
	}

	private String resolveJobExtension(String filePath) {
		List<String> extensions = provider.getSupportedExtensions();
		if (extensions != null) {
			for (String extension : extensions) {
				if (filePath.endsWith(extension)) {
					return extension;
				}
			}
		}
		return null;
	}

	private String resolveWorkspacePath(String path) {
		String option = Messages.FileJob_WORKSPACE_OPTION;
		String absolutePath = "";
		// String.replace swaps every occurrence of the option text for the workspace location, not
		// only the leading one.
		if (path.startsWith(option)) {
			IPath workspace = ResourcesPlugin.getWorkspace().getRoot().getLocation();
			absolutePath = path.replace(option, workspace.toString());
		} else {
			absolutePath = path;
		}
		return absolutePath;
	}

	private List<String> getRegexPaths(String regPath) {
		// A path without '*' is returned unchanged; setParameters then checks that it exists.
		if (!regPath.contains("*")) {
			List<String> result = new ArrayList<String>();
			result.add(regPath);
			return result;
		}
		IPath path = new Path(regPath);
		String[] segments = path.segments();
		String root = "";
		// The last segment is the file-name pattern.
		String regex = path.lastSegment();
		boolean oneLevel = true;
		// a "**" segment makes the search recursive, starting at the segments before it
		for (Integer i = 0; i < segments.length; i++) {
			if (segments[i].equals("**")) {
				root = path.uptoSegment(i).toString();
				oneLevel = false;
				break;
			}
		}
		if (root.equals("")) {
			if (path.segmentCount() > 0) {
				root = path.uptoSegment(path.segmentCount() - 1).toString();
			} else {
				root = path.getDevice();
			}
		}
		return searchFiles(root, regex, oneLevel);
	}

	private List<String> searchFiles(String root, String regex, boolean oneLevel) {
		List<String> result = new ArrayList<String>();
		File file = new File(root);
		File[] files = file.listFiles();
		// listFiles returns null when the root is not a directory or cannot be read.
		if (files == null) {
			throw new ETRuntimeException(Messages.bind(Messages.FileJob_InvalidFileError, root));
		}
		for (File auxFile : files) {
			if (auxFile.isFile()) {
				if (isMatching(auxFile.getName(), regex)) {
					result.add(auxFile.getAbsolutePath());
				}
			} else if (auxFile.isDirectory() && !oneLevel) {
				result.addAll(searchFiles(auxFile.getAbsolutePath(), regex, oneLevel));
			}
		}
		return result;
	}

	private boolean isMatching(String name, String regex) {
		// The glob becomes a regex: dots are escaped and each '*' becomes ".*". For example,
		// "*.sql" becomes ".*\.sql", which matches "a.sql" but not "a.sqlx". Other regex
		// characters keep their regex meaning, and the pattern is compiled again for each file.
		String validExpression = regex.replaceAll("\\.", "\\\\.");
		validExpression = validExpression.replaceAll("\\*", ".*");

		try {
			Pattern p = Pattern.compile(validExpression);
			Matcher m = p.matcher(name);
			return m.matches();
		} catch (PatternSyntaxException e) {
			throw new ETRuntimeException(Messages.bind(Messages.FileJob_Invalid_Expresion, regex));
		}
	}

}
