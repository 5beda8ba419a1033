/*
 * Base for the Jasper-backed comparison exporters. setInput stores a ComparisonResult and the
 * include-matching preference, and getReportBuilder passes that preference on to the report
 * builder. getJobInfo converts the result into an IReportJobInfo. It wraps the result in a
 * ConfigComparisonResultsDescriptor and turns the source and each target into report job sources.
 * Then, for each target, it groups that target's property differences by source name and property
 * name, next to the target's pass, fail and not-found counts. Targets, their difference lists and
 * their counts are all matched by position in the result's target results.
 */
package com.lanronia.change.config.export.comparison;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ResultType;
import com.lanronia.change.config.export.report.ConfigFactoryReportJobSource;
import com.lanronia.change.config.export.report.builder.comparison.ConfigurationComparisonReportBuilder;
import com.lanronia.change.config.export.report.jobinfo.results.comparison.DefaultConfigurationComparisonResults;
import com.lanronia.change.config.export.report.jobinfo.results.comparison.DefaultConfigurationComparisonResults.PropertyValue;
import com.lanronia.change.config.export.report.jobinfo.results.comparison.IConfigurationComparisonResults.EConfigResult;
import com.lanronia.change.export.impl.JasperExporter;
import com.lanronia.change.report.builder.ICMReportBuilder;
import com.lanronia.change.report.jobinfo.DefaultReportJobInfo;
import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.jobinfo.IReportJobResult;
import com.lanronia.change.report.jobinfo.source.IReportJobSource;
import com.lanronia.change.report.preferences.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base class for exporters for configuration comparison job results. 
 */
public abstract class ComparisonResultJasperExporter extends JasperExporter {
	/**
	 * Stands in for a missing property name or a missing value on one side of a difference.
	 */
	private static final String EMPTY = "";
    
	/**
	 * comparison result to export
	 */
	protected ComparisonResult result;
	
	/**
	 * Taken from the preference at setInput and handed to the report builder, which decides from
	 * it whether matching properties are shown.
	 */
	protected boolean includeMatchingOption;

	/**
     * @see com.lanronia.change.export.IFileExporter#setInput(java.lang.Object)
     */
    public void setInput(Object input) {
    	// These assertions are checked only when the JVM runs with assertions enabled. Otherwise a
    	// null input is stored, and a wrong type fails with a ClassCastException at the cast.
    	assert input != null;
    	assert input instanceof ComparisonResult;
    	
    	includeMatchingOption = PreferencesUtil.
    	getIncludeOption("include.matching.configuration.parameters");
		result = (ComparisonResult) input; 
	}
    
	/**
	 * @see com.lanronia.change.export.impl.JasperExporter#getReportBuilder()
	 */
	@Override
	public ICMReportBuilder getReportBuilder() {
		return new ConfigurationComparisonReportBuilder(includeMatchingOption);
	}
	
	/**
	 * @see com.lanronia.change.export.impl.JasperExporter#getJobInfo()
	 */
	@Override
	public IReportJobInfo getJobInfo() {
		//Create descriptor out of the post-execution result
		ConfigComparisonResultsDescriptor descriptor = new ConfigComparisonResultsDescriptor(result);
		
		IReportJobSource jobSource = null;
		ChangeJobItem<?> source = descriptor.getSource();
		jobSource = ConfigFactoryReportJobSource.INSTANCE.createJobSource(source);
		
		// Name, project and notes come from the job definition, while host, run date and elapsed
		// time come from this run's result.
		ConfigComparisonJob configJob = result.getChangeJobResultDetail().getConfigComparisonJob();
		String jobName = configJob.getName();
		String project = configJob.getProject();
		String jobNotes = configJob.getDescription();
		String jobHost = result.getHostName();
		Date executionTime = result.getRunDate();
		long elapsedTime = result.getRunElapsedTime();
		
		//Create and append ITargets (target ICMReportSources) from descriptor
		List<IReportJobSource> jobTargets = new ArrayList<IReportJobSource>();
		for (ChangeJobItem<?> item: descriptor.getTargets()){
			jobTargets.add(ConfigFactoryReportJobSource.INSTANCE.createJobSource(item));
		}
		
		//Create the job results by building through each target 
		//and referencing the currently running index item in a for loop
		//via a map that maps the source and target ICMReportSources 
		//to an IConfigComparisonResults
		
		Map<IReportJobSource, IReportJobResult> jobResults = new HashMap<IReportJobSource, IReportJobResult>();
		
		//Keeps track of index/target
		int i = 0;
		
		//Lets iterate through each target
		for (IReportJobSource target : jobTargets){
			
			//Map of property group name to property name to comparison info
			Map<String, Map<String, PropertyValue>> singleTargetMap = new HashMap<String, Map<String, PropertyValue>>();
			
			// The descriptor stored each target's differences under its position, so index i picks
			// the list that belongs to the current target.
			for (ConfigurationPropertyDifference difference: descriptor.getDiffForTarget(i)){
				ArchiveConfigurationProperty sourceProperty = difference.getSourceProperty();
				ArchiveConfigurationProperty targetProperty = difference.getTargetProperty();
				// A difference may have only one side. The source side is preferred for the name
				// and the group, and the target side is used when no source exists.
				ArchiveConfigurationProperty mainProperty = (sourceProperty != null) ? sourceProperty : targetProperty;
				String property = (mainProperty != null) ? mainProperty.getPropertyName() : EMPTY;
				
				EConfigResult diffResult = null;
				
				// PASS maps to MATCHED, FAIL to UNMATCHED and ERROR to NOTFOUND. Any other value
				// leaves diffResult null, and the PropertyValue is built with that null.
				switch(difference.getType().getValue()){
				//right now, there are only 3 possible cases in the enum for result
				case ResultType.PASS_VALUE:
					diffResult = EConfigResult.MATCHED;
					break;
				case ResultType.FAIL_VALUE:
					diffResult = EConfigResult.UNMATCHED;
					break;
				case ResultType.ERROR_VALUE:
					diffResult = EConfigResult.NOTFOUND;
					break;
				default: break;
				//error -- unknown result
				}
				
				// The operator comes from the source property when it is present, otherwise from
				// the target. A missing side's value becomes the empty string.
				PropertyValue propertyValue = new PropertyValue(
						property,
						(sourceProperty == null) ? EMPTY : sourceProperty.getValue(),
						(sourceProperty != null) ? sourceProperty.getOperator().getName() : targetProperty.getOperator().getName(), 
						diffResult,
						(targetProperty == null) ? EMPTY : targetProperty.getValue()
						);	
				
				// Groups are keyed by the main property's source name. A later difference with the
				// same group and property name replaces the earlier entry.
				String groupName = mainProperty.getSourceName();
				if (!singleTargetMap.containsKey(groupName)){
					singleTargetMap.put(groupName, new HashMap<String, PropertyValue>());
				}
				singleTargetMap.get(groupName).put(propertyValue.getPropertyName(), propertyValue);
				
			}
			
			//Collect the pass/fail/not-found counts of this target
			IReportJobResult result = new DefaultConfigurationComparisonResults(
					this.result.getChangeJobResultDetail().getTargetResults().get(i).getPassCount(),
					this.result.getChangeJobResultDetail().getTargetResults().get(i).getFailCount(),
					this.result.getChangeJobResultDetail().getTargetResults().get(i).getNotFoundCount(),
					singleTargetMap
					);
			// Results are keyed by the target's job source in a HashMap, so two targets whose job
			// sources are equal leave only the later target's result.
			jobResults.put(target, result);
			// Advancing i keeps the next target aligned with the next difference list and the next
			// target result.
			i++;
		}

		//Now we can create the JobInfo (report) to return
		IReportJobInfo jobInfo = new DefaultReportJobInfo(jobName,
				Messages.ComparisonResultJasperExporter_CONFIG_COMPARISON_REPORT,
				project,
				jobNotes,
				jobHost,
				executionTime,
				elapsedTime,
				jobSource,
				jobTargets,
				jobResults
		);
		
		return jobInfo;
	}
	
}
