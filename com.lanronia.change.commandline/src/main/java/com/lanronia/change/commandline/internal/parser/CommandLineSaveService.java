/*
 * Decides whether results should be stored for the job file given to the constructor, by reading
 * the application arguments. If they contain a batch argument followed by a path, that batch file
 * is read line by line and the first line naming a matching job file decides. Otherwise the direct
 * arguments decide. Storing is the default and is turned off only when the don't-store argument is
 * found.
 */
package com.lanronia.change.commandline.internal.parser;

import com.lanronia.change.commandline.core.CommandLineSpliter;
import com.lanronia.change.commandline.core.JobParseException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.eclipse.core.runtime.Platform;

public class CommandLineSaveService {

	private String fileToSave = null;

	public CommandLineSaveService(String fileToSave) {
		this.fileToSave = fileToSave;
	}

	public boolean doStoreResults() {

		String[] actualArgs = getCmdLineArguments();

		if (actualArgs == null) {
			// With no application arguments, results are stored.
			return true;
		}

		// When a batch file is named, the direct arguments are not checked at all.
		File file = getBatchFileFromArgs(actualArgs);
		if (file != null) {
			return checkForDontStoreArgInBatch(file);
		}
		else {
			return checkForDontStoreArg(actualArgs);
		}
	}

	protected String[] getCmdLineArguments() {
		return Platform.getApplicationArgs();
	}

	private boolean checkForDontStoreArg(String[] args) {
		for (String arg : args) {
			if (arg.equals(Messages.CommandLineParser_DontStoreArg)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns the token right after the first batch argument that has a following token; a batch
	 * argument in last position is skipped.
	 */
	protected File getBatchFileFromArgs(String[] args) {

		for (int i = 0; i < args.length; i++) {
			if (Messages.CommandLineParser_BatchArg.equals(args[i])) {
				// safe guard
				if (i + 1 < args.length) {
					File batchFile = new File(args[i + 1]);
					return batchFile;
				}
			}
		}
		return null;
	}

	private boolean checkForDontStoreArgInBatch(File batchFile) {

		try (BufferedReader input = new BufferedReader(new FileReader(batchFile))) {
			String currentLine;
			while ((currentLine = input.readLine()) != null) {
				String[] cmd = CommandLineSpliter.split(currentLine);
				// Only the first matching line is checked; if no line matches, or the file cannot
				// be read, the method returns true.
				if (existArgsForFile(cmd)) {
					return checkForDontStoreArg(cmd);
				}
			}
		}
		catch (IOException e) {
			new JobParseException(Messages.bind(Messages.BatchJob_InvalidFile, batchFile));
		}
		return true;
	}

	private boolean existArgsForFile(String[] args) {

		for (int i = 0; i < args.length; i++) {
			if (i + 1 < args.length) {
				if (Messages.CommandLineParser_JobArg.equals(args[i])) {
					if (isSameFile(fileToSave, args[i + 1])) {
						return true;
					}
				}
			}
		}
		return false;
	}

	private boolean isSameFile(String firstFile, String secondFile) {
		File first = new File(firstFile);
		if (secondFile == null) {
			return false;
		}
		File second = new File(secondFile);

		// Only the last name part is compared, so "a/job.xml" and "b/job.xml" count as the same
		// file.
		return (first.getName().equals(second.getName()));
	}
}
