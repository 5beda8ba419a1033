/*
 * Runs batch files of commands. setParameters checks that its single argument names an existing
 * file and queues that path, and execute later reads each queued file line by line, handing every
 * line to one shared command line processor. A missing file or a read error marks the whole result
 * failed and sets its description, and the loop then moves on to the next file.
 */
package com.lanronia.change.commandline.internal.job;

import com.lanronia.change.commandline.core.CommandLineJobStatus;
import com.lanronia.change.commandline.core.CommandLineProcessor;
import com.lanronia.change.commandline.core.CommandLineSpliter;
import com.lanronia.change.commandline.core.DefaultCommandLineJobResult;
import com.lanronia.change.commandline.core.ICommandLineJob;
import com.lanronia.change.commandline.core.ICommandLineJobResult;
import com.lanronia.change.commandline.core.JobParseException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Represents a batch file job.
 * A batch file in this case is just a text file 
 * that contains one command per line. 
 * 
 */
public class BatchFileJob implements ICommandLineJob {
	private List<String> fileNames = new LinkedList<String>();

	@Override
	public ICommandLineJobResult execute() {
		DefaultCommandLineJobResult result = new DefaultCommandLineJobResult();
		result.setJobName(Messages.BatchJob_JobName);
		result.setStatus(CommandLineJobStatus.SUCCESS);
		result.setResultObject(result);

		// One processor instance serves every line of every queued file.
		CommandLineProcessor processor = new CommandLineProcessor();
		
		for (String fileName : fileNames) {
			File curentBatchFile = new File(fileName);

			BufferedReader in = null;
			try {
				String str;
				in = new BufferedReader(new FileReader(curentBatchFile));
				
				while((str = in.readLine()) != null) {
					// Each line is one command; splitting turns it into the argument array the
					// processor takes.
					String[] cmd = CommandLineSpliter.split(str);
					processor.execute(cmd);
				}  
				in.close();
			} catch (FileNotFoundException e) {
				// The description is overwritten on each failure, so when several files fail only
				// the last message remains.
				result.setResultDescription(Messages.bind(Messages.BatchJob_InvalidFile,
						fileName));
				result.setStatus(CommandLineJobStatus.FAILED);
			} catch (IOException e) {
				result.setResultDescription(Messages.BatchJob_IOException);
				result.setStatus(CommandLineJobStatus.FAILED);
			} finally {
				// The reader stays null if opening the file failed, so only an opened reader is
				// closed here; closing it again after the close in the try does nothing.
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						// Nothing more to do once the file has been read.
					}
				}
			}
		}

		return result;
	}

	@Override
	public void setParameters(String[] args) throws JobParseException {
		// Exactly one argument is accepted and the file must exist now; a second call appends
		// another path because the list is never cleared.
		if (args.length == 1) {
			
			int argIndex = 0;

			File testFile = new File(args[argIndex]);
			if (!testFile.exists()) {

				throw new JobParseException(Messages.bind(
						Messages.BatchJob_InvalidFile, args[argIndex]));
			}

			fileNames.add(args[argIndex]);
		} else {
			throw new JobParseException(Messages.bind(Messages.BatchJob_InvalidParse,
					StringUtils.join(args, ' ')));
		}
	}

	/**
	 * @return the fileNames
	 */
	public List<String> getFileNames() {
		// Returns the live list, so changes a caller makes alter which files execute reads.
		return fileNames;
	}

	/**
	 * @param fileNames
	 *            the fileNames to set
	 */
	public void setFileNames(List<String> fileNames) {
		this.fileNames = fileNames;
	}

}
