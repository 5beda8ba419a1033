/*
 * Builds the command-line arguments that run one job file in batch: first a job argument holding
 * the job's file path, then an optional output argument naming the enabled report types and the
 * report directory, then an optional don't-store flag. Callers set options through the setters and
 * must call setChangeJob before extract, which reads job without a null check. Report types start
 * with CSV enabled, keep the order they were added in and hold no duplicates.
 */
package com.lanronia.change.common.ui.actions.schedule;

import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.scripts.model.ReportType;
import com.lanronia.change.common.ui.scripts.model.generators.CommandLineArgument;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Class responsible for extracting the command line arguments
 * for a job defined in a job file.
 * 
 *
 */
public abstract class AbstractJobCommandExtractor implements ICommandExtractor {

	/**
	 * Enabled report types; addReportType puts a type here only if it passes isSupportedType.
	 */
	protected List<ReportType> reportTypes = null;

	protected IChangeJob job = null;
	
	protected String reportDirectory = null;
	
	/**
	 * True by default, so extract adds no don't-store argument unless setStoreResults(false) was
	 * called.
	 */
	protected boolean storeResults = true;
	
	/**
	 * Constructs the extractor.
	 */
	public AbstractJobCommandExtractor() {
		reportTypes = new ArrayList<ReportType>();
		reportTypes.add(ReportType.CSV);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public CommandLineArgument[] extract() {
		List<CommandLineArgument> ret = new LinkedList<CommandLineArgument>();
		
		CommandLineArgument cla = new CommandLineArgument(Messages.AbstractJobCommandExtractor_jobArgument);
		CommandLineArgument.Option option = new CommandLineArgument.Option(job.getJobFilePath(), CommandLineArgument.OptionType.STRING);
		cla.addOption(option);
		ret.add(cla);
		
		// The output argument needs at least one enabled type and a non-blank directory; with a
		// null or all-space directory reporting is dropped without an error.
		if (isReporting() && (reportDirectory != null) && (!reportDirectory.trim().equals(""))) {
			CommandLineArgument arg = new CommandLineArgument(Messages.AbstractJobCommandExtractor_OutputTag, new String[0]);
			// Joins type names with commas, for example CSV and then PDF give CSV's name, a comma,
			// then PDF's name, with no comma before the first.
			boolean first = true;
			StringBuffer sb = new StringBuffer();
			for (Iterator<ReportType> i = reportTypes.iterator(); i.hasNext(); ) {
				if (!first) {
					sb.append(",");
				}
				first = false;
				ReportType type = i.next();
				sb.append(type.getName());
			}
			arg.addOption(sb.toString());
			arg.addOption(new CommandLineArgument.Option(reportDirectory, CommandLineArgument.OptionType.STRING));
			ret.add(arg);
		}

		addDontStoreArg(ret);
		
		// Argument order is always job, then output if any, then don't-store if any.
		return ret.toArray(new CommandLineArgument[0]);
	}

	/**
	 * If storeResults is false, then add the argument to disable storing results.  The default is to store
	 * results so nothing is added in that case.
	 * @param ret commandline arguments
	 */
	protected void addDontStoreArg(List<CommandLineArgument> ret) {
		if (!storeResults) {
			CommandLineArgument storeArg = new CommandLineArgument(Messages.AbstractJobCommandExtractor_DontStoreArgument);
			ret.add(storeArg);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setChangeJob(IChangeJob job) {
		this.job = job;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isSupportedType(ReportType type) {
		// Only CSV, HTML, RTF and PDF are accepted, and null also gives false.
		if ((type != ReportType.CSV) && 
				(type != ReportType.HTML) && 
				(type != ReportType.RTF) &&
				(type != ReportType.PDF)) {
			return false;
		}
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	public void addReportType(ReportType type) {
		if (type == null) {
			return;
		}
		
		// A duplicate or unsupported type is skipped without an error.
		if (!reportTypes.contains(type)) {
			if (isSupportedType(type)) {
				reportTypes.add(type);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isEnabled(ReportType type) {
		return reportTypes.contains(type);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setStoreResults(boolean value) {
		storeResults = value;
	}
	
	public boolean isStoreResultsSelected() {
		return storeResults;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void removeReportType(ReportType type) {
		// CSV can be removed too, and once the list is empty isReporting turns false and extract
		// emits no output argument.
		reportTypes.remove(type);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setReportDirectory(String reportDirectory) {
		this.reportDirectory = reportDirectory;		
	}

	/**
	 * {@inheritDoc}
	 */
	public String getReportDirectory() {
		return reportDirectory;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isReporting() {
		if (reportTypes.size() > 0) {
			return true;
		} else {
			return false;
		}
	}
}
