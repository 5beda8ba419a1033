/*
 * Turns a change job item into a report job source, used through the shared INSTANCE. Data source
 * items become a report data source for the item's server. Schema archive items become a
 * DefaultReportArchiveVersion that describes the archive's parent job, its version label, a date
 * and the parent job's source server. Any other item is passed to the base factory.
 */
package com.lanronia.change.schema.export.comparison;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.report.jobinfo.source.DefaultReportArchiveVersion;
import com.lanronia.change.report.jobinfo.source.FactoryReportDataSource;
import com.lanronia.change.report.jobinfo.source.FactoryReportJobSource;
import com.lanronia.change.report.jobinfo.source.IReportDataSource;
import com.lanronia.change.report.jobinfo.source.IReportJobSource;
import com.lanronia.change.schema.emf.jobs.model.archive.ChangeJobSchemaArchiveItem;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.dbconnection.ServerIdentifier;

import java.text.NumberFormat;

/**
 * the <code>SchemaFactoryReportJobSource</code> used to create a report job source according to the change job item
 * 
 */
public class SchemaFactoryReportJobSource extends FactoryReportJobSource
{	
	/**
	 * Shared instance; the protected constructor limits direct creation to subclasses and this
	 * package.
	 */
	public static final SchemaFactoryReportJobSource INSTANCE = new SchemaFactoryReportJobSource();
	
	protected SchemaFactoryReportJobSource()
	{
		// prevents creation
	}
	
	/**
	 * create a report job source according to the change job source
	 * 
	 * @param changeJobSource : The ChangeJob source
	 * @return IReportJobSource: The report job source
	 */
	@Override
	public IReportJobSource createJobSource(ChangeJobItem changeJobSource)
	{
		IReportJobSource reportJobSource = null;
		
		if (changeJobSource instanceof ChangeJobDatasourceItem)
		{
			ServerIdentifier serverIdentifier = (ServerIdentifier)changeJobSource.adapt(ServerIdentifier.class);
			IReportDataSource dataSource = FactoryReportDataSource.createReportDataSource(serverIdentifier);
			// The cast assumes the created data source also implements IReportJobSource; otherwise
			// a ClassCastException is thrown.
			reportJobSource = (IReportJobSource)dataSource;
		}
		else if (changeJobSource instanceof ChangeJobSchemaArchiveItem)
		{
			ChangeJobSchemaArchiveItem archiveItem = (ChangeJobSchemaArchiveItem)changeJobSource;
			SchemaArchiveVersion schemaArchiveJobVersion = archiveItem.getSchemaArchiveVersion();
			ChangeJob schemaArchiveJob = schemaArchiveJobVersion.getParentJob();
			
			// The server comes from the parent archive job's source item, not from the archive
			// item itself.
			ServerIdentifier serverIdentifier = (ServerIdentifier)schemaArchiveJob.getSourceItem().adapt(ServerIdentifier.class);
			
			IReportDataSource archiveJobSource = FactoryReportDataSource.createReportDataSource(serverIdentifier);
			String versionNumber = getVersionNumber(schemaArchiveJobVersion);
			// The run date is used when it is set and the creation date otherwise, so a job that
			// never ran is dated by its creation.
			reportJobSource = (IReportJobSource)new DefaultReportArchiveVersion(schemaArchiveJob.getName(), versionNumber, schemaArchiveJob.getRunDate() != null ? schemaArchiveJob.getRunDate() : schemaArchiveJob.getCreationDate(), archiveJobSource);
		}
		else
		{
			reportJobSource = super.createJobSource(changeJobSource);
		}

		return reportJobSource;
	}
	
	/**
	 * getVersionNumber
	 * 
	 * @param version
	 * @return The version number as a String
	 */
	private String getVersionNumber(SchemaArchiveVersion version)
	{
		String versionNumber = null;
		if (null == version.getVersionNumber())
		{
			return Messages.SchemaFactoryReportJobSource_UNSAVED_VERSION;
		}

		// Negative numbers mark special versions, tested in order as most recent, second most
		// recent, then create-and-use-new. A negative number that matches none of them leaves
		// versionNumber null, and null is returned.
		if (version.getVersionNumber().intValue() < 0)
		{
			if (SchemaArchiveUtils.isMostRecentVersion(version))
			{
				return Messages.SchemaFactoryReportJobSource_MostRecentVersion;
			}
			else if (SchemaArchiveUtils.isSecondMostRecentVersion(version))
			{
				return Messages.SchemaFactoryReportJobSource_SecondMostRecentVersion;
			}
			else if (SchemaArchiveUtils.isCreateAndUseNewVersion(version))
			{
				return Messages.SchemaFactoryReportJobSource_CreateAndUseNewVersion;
			}
		}
		else
		{
			// Formatted with the default locale's integer format, so 1234 becomes "1,234" under US
			// English and 0 becomes "0".
			versionNumber = NumberFormat.getIntegerInstance().format(version.getVersionNumber());
		}
		
		return versionNumber;
	}
}
