package com.lanronia.change.commandline.internal.job;

import com.lanronia.change.commandline.core.CommandLineJobStatus;
import com.lanronia.change.commandline.core.DefaultCommandLineJobResult;
import com.lanronia.change.commandline.core.ICommandLineJob;
import com.lanronia.change.commandline.core.ICommandLineJobResult;
import com.lanronia.change.commandline.core.JobParseException;
import com.lanronia.change.commandline.job.IArchiveJob;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Given a type of archive job and one or more ids performs the archive jobs.
 * The first argument is the archive type, which must be one of the
 * 		registered archive types.
 * 
 * The second argument is a comma separated list of archive job ids,
 * 		or the 'all' argument.
 */
public class ArchiveJob implements ICommandLineJob {
	private static final Logger LOG = Logger.getLogger("com.embt.change.commandline"); //$NON-NLS-1$
	
	private String type = null; 
	private List<Integer> archiveIds = null;
	private String outputDir;
	private String[] outputFormats;
	
	private boolean isAll = false;

	/**
	 * setParameters must succeed first, since execute reads archiveIds without a null check.
	 */
	@Override
	public ICommandLineJobResult execute() {
		DefaultCommandLineJobResult result = new DefaultCommandLineJobResult();
		result.setJobName(Messages.ArchiveJob_JobName);
		result.setStatus(CommandLineJobStatus.SUCCESS);
		// The result is its own result object.
		result.setResultObject(result);
		
		// An empty id list fails unless 'all' was given. The 'all' argument always leaves the list
		// empty: it runs every archive job of the type that the type's job provider gives, and ends
		// as a success carrying a warning when there is none.
		if(archiveIds.isEmpty())
		{
			if(!isAll)
			{
				result.setStatus(CommandLineJobStatus.FAILED);
				return result;
			}
			Set<ArchiveJob> allJobs = ArchiveJobHandlerProvider.INSTANCE.getAllArchiveJobs(type);
			if(allJobs.isEmpty())
			{
				if(LOG.isDebugEnabled())
				{
					LOG.debug("No archives of type: " +type+ "were found when attempting to run archive job."); //$NON-NLS-1$ //$NON-NLS-2$
				}
				result.setResultDescription(Messages.ArchiveJob_NoJobFoundWarning);
				return result;
			}
			for(ArchiveJob archiveJob : allJobs)
			{
				result.addNestedJobResult(archiveJob.execute());
			}
		}
		
		for(Integer archiveId : archiveIds)
		{
			if(LOG.isDebugEnabled())
			{
				LOG.debug("Executing Archive Job: " +type + " and id: " +archiveId); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// Each id gets a fresh handler. setParameters already checked the type, so a handler
			// is found.
			IArchiveJob job = ArchiveJobHandlerProvider.INSTANCE.createJob(type);
			
			try
			{
				// Throwable is caught so one failing id does not stop the rest. The overall status
				// still becomes FAILED.
				result.addNestedJobResult(job.execute(archiveId, outputDir, outputFormats));
			} catch(Throwable e)
			{
				result.addError(e.getLocalizedMessage());
				result.setStatus(CommandLineJobStatus.FAILED);
			}
		}
		
		return result;
	}

	@Override
	public void setParameters(String[] args) throws JobParseException {
		// We expect the Job Type as the first argument and an Archive ID as the second argument.
		if(args != null && args.length == 2)
		{
			type = args[0];
			
			if(!ArchiveJobHandlerProvider.INSTANCE.isSupportedType(type))
			{
				 throw new JobParseException(Messages.bind(Messages.ArchiveJob_InvalidParseType, type));
			}
			
			try
			{
				// Parse errors are rethrown unchanged. Anything else, such as a bad number, is
				// wrapped with the full argument line.
				archiveIds = parseIds(args[1]);
			}
			catch(JobParseException e)
			{
				throw e;
			}
			catch(Throwable e)
			{
				throw new JobParseException(Messages.bind(Messages.ArchiveJob_InvalidParse, StringUtils.join(args, ' ')));
			}
		}
		else
		{
			throw new JobParseException(Messages.bind(Messages.ArchiveJob_InvalidParseNumArgs, StringUtils.join(args, ' ')));
		}
	}

	private List<Integer> parseIds(String argString) throws JobParseException
	{
		ArrayList<Integer> ids = new ArrayList<Integer>();
		// For example, "3,7" gives [3, 7] and "ALL" (any case) sets isAll. Only the first token is
		// checked, so "all,5" counts as all. "3,,7" throws on the empty token, while "," gives an
		// empty list.
		String[] idStrings = argString.split(","); //$NON-NLS-1$
		
		if(idStrings.length > 0)
		{
			if(idStrings[0].compareToIgnoreCase(com.lanronia.change.commandline.internal.parser.Messages.CommandLineParser_All_Arg) != 0)
			{
				for(String idString : idStrings)
				{
					ids.add(Integer.parseInt(idString));
				}
			}
			else
			{
				isAll = true;
			}
		}
		
		return ids;
	}
}
