/*
 * Exports one archive job version as CSV rows. setInput must run first, since it stores the
 * version that both getRowIterator and generateFileName read. getRowIterator hands that version to
 * a new ArchiveIterator, which produces the rows. generateFileName builds the name from the job's
 * unique resource name and the version number.
 */
package com.lanronia.change.config.export.archive;

import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.export.impl.CSVExporter;
import com.lanronia.change.export.impl.CSVRow;

import org.eclipse.core.runtime.Assert;

public class ArchiveCSVExporter extends CSVExporter
{

	/**
	 * Null until setInput runs, so calling either override before then fails on a null
	 * dereference.
	 */
	private ConfigurationArchiveJobVersion archiveVersion = null;

	@Override
	protected Iterable<CSVRow> getRowIterator()
	{
		return new ArchiveIterator(archiveVersion);
	}

	@Override
	protected String generateFileName()
	{
		Integer version = archiveVersion.getVersionNumber();
		return Messages.bind(Messages.ArchiveCSVExporter_FileName, new Object[] { ArchiveUtils.getArchiveJobUniqueResourceName(archiveVersion), version });
	}

	public void setInput(Object input)
	{
		// A null input also fails this check, because instanceof is false for null.
		Assert.isTrue(input instanceof ConfigurationArchiveJobVersion);
		
		ConfigurationArchiveJobVersion jobVersion = (ConfigurationArchiveJobVersion)input;
		// These assert checks run only when JVM assertions are enabled; otherwise a missing
		// archive surfaces later, when ArchiveIterator reads the property list.
		assert jobVersion.getChangeJobResultDetail().getConfigurationPropertyArchive() != null;
		assert jobVersion.getChangeJobResultDetail().getConfigurationPropertyArchive().getArchiveProperties() != null;

		archiveVersion = jobVersion;
	}

}
