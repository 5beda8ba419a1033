/*
 * Base for Jasper-driven archive exports: setInput stores a job version, and getJobInfo turns that
 * version into the job info a report needs. getJobInfo gathers the job's name, project, notes,
 * host, run date, elapsed time and source. It also groups the archived properties by source name
 * into a results object that supplies the version name. Subclasses pick the output format, and the
 * XML one rebuilds its document from getJobInfo.
 */
package com.lanronia.change.config.export.archive;

import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.config.export.report.ConfigFactoryReportJobSource;
import com.lanronia.change.config.export.report.builder.archive.ConfigurationArchiveReportBuilder;
import com.lanronia.change.config.export.report.jobinfo.results.archive.DefaultConfigurationArchiveResults;
import com.lanronia.change.config.export.report.jobinfo.results.archive.IConfigurationArchiveResults;
import com.lanronia.change.export.impl.JasperExporter;
import com.lanronia.change.report.builder.ICMReportBuilder;
import com.lanronia.change.report.jobinfo.DefaultReportJobInfo;
import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.jobinfo.IReportJobResult;
import com.lanronia.change.report.jobinfo.source.IReportJobSource;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

public abstract class ArchiveJasperExporter extends JasperExporter {

	/**
	 * Set only by setInput; every other method dereferences it.
	 */
	protected ConfigurationArchiveJobVersion version = null;
	
	public ArchiveJasperExporter() {
		
	}
	
	
	@Override
	public ICMReportBuilder getReportBuilder() {
		return new ConfigurationArchiveReportBuilder();
	}

	@Override
	public IReportJobInfo getJobInfo() {
		String jobName = ArchiveUtils.getArchiveJobDisplayName(this.version.getConfigArchiveJob());
		String project = this.version.getConfigArchiveJob().getProject();
		// Null descriptions become "", so the report always receives a string.
		String jobNotes = getNotes();
		String jobHost = this.version.getHostName();
		Integer versionNumber = this.version.getVersionNumber();
		Date jobExecTime = this.version.getRunDate();
		long elapsedTime = this.version.getRunElapsedTime();
		IReportJobSource jobSource = ConfigFactoryReportJobSource.INSTANCE.createJobSource(this.version.getConfigArchiveJob().getSourceItem());
		
		// Maps each source name to a map of property name to value. For example, (A,x,1), (A,y,2)
		// and (B,x,3) become {A:{x:1,y:2}, B:{x:3}}. A repeated name within one group keeps the
		// last value. HashMap does not preserve the order of groups or properties.
		Map<String,Map<String,String>> singleTargetMap = new HashMap<String,Map<String,String>>();
		EList<ArchiveConfigurationProperty> archiveProperties = this.version.getChangeJobResultDetail().getConfigurationPropertyArchive().getArchiveProperties();
		for (ArchiveConfigurationProperty archiveProperty : archiveProperties) {
			String propertyName = archiveProperty.getPropertyName();
			String groupName = archiveProperty.getSourceName();
			
			if (! singleTargetMap.containsKey(groupName)) {
				singleTargetMap.put(groupName, new HashMap<String, String>());
			}
			singleTargetMap.get(groupName).put(propertyName, archiveProperty.getValue());
		}
		
		// The version name used below comes from this results object, built from the version
		// number.
		IReportJobResult result = new DefaultConfigurationArchiveResults(versionNumber, singleTargetMap);
		
		DefaultReportJobInfo reportJobInfo = new DefaultReportJobInfo(
			jobName, 
			Messages.ArchiveJasperExporter_CONFIG_ARCHIVE_REPORT,
			project, 
			((IConfigurationArchiveResults)result).getVersionName(), 
			jobNotes, 
			jobHost, 
			jobExecTime, 
			elapsedTime, 
			jobSource, 
			result);
		
		return reportJobInfo;
	}

	private String getNotes() {
		String notes = this.version.getConfigArchiveJob().getDescription();
		if (notes != null)
			return notes;
		else 
			return "";
	}

	/**
	 * Used unless a subclass supplies its own name pattern, as the PDF and XML exporters do.
	 */
	@Override
	protected String generateFileName() {
		Integer version = this.version.getVersionNumber();
		return Messages.bind(Messages.ArchiveRTFExporter_FileName, new Object[] { ArchiveUtils.getArchiveJobUniqueResourceName(this.version), version });
	}
	
	@Override
	public void setInput(Object input)
	{
		// There is no type check, so any other input throws ClassCastException here. The asserts
		// run only with assertions enabled.
		this.version = (ConfigurationArchiveJobVersion)input;
		assert this.version.getChangeJobResultDetail().getConfigurationPropertyArchive() != null;
		assert this.version.getChangeJobResultDetail().getConfigurationPropertyArchive().getArchiveProperties() != null;
		assert this.version.getConfigArchiveJob() != null;
	}

}
