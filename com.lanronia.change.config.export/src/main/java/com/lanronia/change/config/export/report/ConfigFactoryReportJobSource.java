/*
 * Turns change-job items into report job sources for exports. Archive items and standard items are
 * handled here, and every other item type is passed to the parent factory. A single shared
 * instance is exposed, and ResultIterator uses it to describe comparison sources and targets.
 */
package com.lanronia.change.config.export.report;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.config.emf.jobs.model.archive.ChangeJobArchiveItem;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.config.emf.jobs.model.standard.ChangeJobStandardItem;
import com.lanronia.change.config.export.archive.Messages;
import com.lanronia.change.report.jobinfo.source.DefaultReportArchiveVersion;
import com.lanronia.change.report.jobinfo.source.DefaultReportStandard;
import com.lanronia.change.report.jobinfo.source.FactoryReportDataSource;
import com.lanronia.change.report.jobinfo.source.FactoryReportJobSource;
import com.lanronia.change.report.jobinfo.source.IReportDataSource;
import com.lanronia.change.report.jobinfo.source.IReportJobSource;
import com.lanronia.dbconnection.ServerIdentifier;

import java.text.NumberFormat;

public class ConfigFactoryReportJobSource extends FactoryReportJobSource {

	public static final ConfigFactoryReportJobSource INSTANCE = new ConfigFactoryReportJobSource();

	/**
	 * Protected, so subclasses can still be created while callers use INSTANCE.
	 */
	protected ConfigFactoryReportJobSource() {
	}

	@Override
	public IReportJobSource createJobSource(ChangeJobItem item) {
		IReportJobSource reportSource = null;
		if (item instanceof ChangeJobArchiveItem) {
			ChangeJobArchiveItem archiveItem = (ChangeJobArchiveItem) item;
			ConfigurationArchiveJobVersion configurationArchiveJobVersion = archiveItem.getConfigurationArchiveJobVersion();
			ConfigurationArchiveJob configArchiveJob = configurationArchiveJobVersion.getConfigArchiveJob();
			// The archive job's source item is adapted to a ServerIdentifier, and the data source
			// details of the archived server are built from it.
			ServerIdentifier serverIdentifier = (ServerIdentifier) configArchiveJob.getSourceItem().adapt(ServerIdentifier.class);
			IReportDataSource archiveJobSource = FactoryReportDataSource.createReportDataSource(serverIdentifier);
			// The archive date is the job's run date, falling back to its creation date when no
			// run date is set; the version label comes from getVersionNumber.
			reportSource = new DefaultReportArchiveVersion
				(configArchiveJob.getName(), 
				 getVersionNumber (configurationArchiveJobVersion),
				 (configArchiveJob.getRunDate() != null ? configArchiveJob.getRunDate() : configArchiveJob.getCreationDate()), 
				 archiveJobSource);
		} else if (item instanceof ChangeJobStandardItem) {
			ChangeJobStandardItem standardItem = (ChangeJobStandardItem) item;
			// A standard item is described only by its standard's name.
			reportSource = new DefaultReportStandard(standardItem.getStandard().getName());
		} else {
			reportSource = super.createJobSource(item);
		}
		return reportSource;
	}
	
	/**
	 * Builds the version label. A version with no number gets the unsaved label, and a dynamic
	 * version gets its trimmed display name. Any other version gets its number formatted as an
	 * integer in the default locale, so 1234 becomes 1,234 under an English locale.
	 */
	private String getVersionNumber (ConfigurationArchiveJobVersion version)
	{
		String versionNumber = null;
		if (version.getVersionNumber ()==null) {
			return Messages.ArchiveJasperExporter_UnsavedVersionLabel;
		}
		
		if (ArchiveUtils.isDynamicVersion(version)) {
			versionNumber = ArchiveUtils.getArchiveJobVersionDisplayName(version).trim();
		}
		else {
			versionNumber = NumberFormat.getIntegerInstance ().format(version.getVersionNumber ());
		}
	
		return versionNumber;
	}
}
