package com.lanronia.change.commandline.internal.job;

import com.lanronia.change.commandline.core.CommandLineJobStatus;
import com.lanronia.change.commandline.core.DefaultCommandLineJobResult;
import com.lanronia.change.commandline.core.ICommandLineJob;
import com.lanronia.change.commandline.core.ICommandLineJobResult;
import com.lanronia.change.commandline.core.JobParseException;
import com.lanronia.change.commandline.job.IComparisonJob;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Given a type of comparison job performs the comparison.
 * The first argument is the comparison type, which must be one of the
 * 		registered comparison types.
 * Running and processing of the jobs is handled by the handler
 * 	registered for each comparison job type.
 * 
 * The second argument is a comma separated list of comparison job ids,
 * 		or the 'all' argument.
 */
public class ComparisonJob implements ICommandLineJob {
	private static final Logger LOG = Logger.getLogger("com.embt.change.commandline"); //$NON-NLS-1$
	
	private String type = null; 
	private List<Integer> comparisonIds = null;
	private String outputDir;
	private String[] outputFormats;
	
	/**
	 * Set only by parseIds when the first token is the 'all' argument.
	 */
	private boolean isAll = false;

	@Override
	public ICommandLineJobResult execute() {
		DefaultCommandLineJobResult result = new DefaultCommandLineJobResult();
		result.setJobName(Messages.ComparisonJob_JobName);
		result.setStatus(CommandLineJobStatus.SUCCESS);
		result.setResultObject(result);
		
		// An empty id list fails unless 'all' was given. 'all' always leaves the list empty, so it
		// ends here as a success carrying a warning.
		if(comparisonIds.isEmpty())
		{
			if(!isAll)
			{
				result.setStatus(CommandLineJobStatus.FAILED);
				return result;
			}
			else if(comparisonIds.isEmpty())
			{
				if(LOG.isDebugEnabled())
				{
					LOG.debug("No Comparison jobs  of type: " +type+ "were found when attempting to run 'ALL' jobs."); //$NON-NLS-1$ //$NON-NLS-2$
				}
				result.setResultDescription(Messages.ComparisonJob_NoJobFoundWarning);
				return result;
			}
		}
		
		for(Integer comparisonId : comparisonIds)
		{
			if(LOG.isDebugEnabled())
			{
				LOG.debug("Executing comparison job of type: " +type + " and id: " +comparisonId); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// Each id gets a fresh handler. setParameters already checked the type, so a handler
			// is found.
			IComparisonJob job = ComparisonJobHandlerProvider.INSTANCE.createJob(type);

			
			try
			{
				// Throwable is caught so one failing id does not stop the rest. The overall status
				// still becomes FAILED.
				result.addNestedJobResult(job.execute(comparisonId, outputDir, outputFormats));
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
		// We expect the Job Type as the first argument and an Comparison ID as the second argument.
		if(args != null && args.length == 2)
		{			
			type = args[0];
			
			if(!ComparisonJobHandlerProvider.INSTANCE.isSupportedType(type))
			{
				 throw new JobParseException(Messages.bind(Messages.ComparisonJob_InvalidParseType, type));
			}
			
			try
			{
				// Any failure, such as a NumberFormatException, becomes a JobParseException
				// quoting the full argument line.
				comparisonIds = parseIds(args[1]);
			}
			catch(Throwable e)
			{
				throw new JobParseException(Messages.bind(Messages.ComparisonJob_InvalidParse, StringUtils.join(args, ' ')));
			}
		}
		else
		{
			throw new JobParseException(Messages.bind(Messages.ComparisonJob_InvalidParseNumArgs, StringUtils.join(args, ' ')));
		}
	}

	private List<Integer> parseIds(String argString) 
	{
		ArrayList<Integer> ids = new ArrayList<Integer>();
		// For example, "4,9" gives [4, 9] and "ALL" (any case) sets isAll. Only the first token is
		// compared, so "all,2" counts as all. "," yields an empty list, and an empty token throws.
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
