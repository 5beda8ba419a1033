/*
 * Describes an archived report version and builds its property map from the archive's own details,
 * followed by those of the data source it was taken from. The creation date is formatted to text
 * once, in the constructor.
 */
package com.lanronia.change.report.jobinfo.source;

import java.text.DateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class DefaultReportArchiveVersion implements IReportArchiveVersion {
	
	private String archiveJobName;
	private String archiveVersion;
	private String archiveCreationDate;
	private IReportDataSource sourceDataSource;
	
	public DefaultReportArchiveVersion(String archiveJobName, 
			String archiveVersion, Date archiveCreationDate,
			IReportDataSource sourceDataSource) 
	{
		this.archiveJobName = archiveJobName;
		this.archiveVersion = archiveVersion;
		// Uses a long date with a short time in the default locale; a null date becomes an empty
		// string.
		this.archiveCreationDate = archiveCreationDate != null ? DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT).format(archiveCreationDate) : ""; //$NON-NLS-1$
		this.sourceDataSource = sourceDataSource;		
	}

	@Override
	public Map<String, String> getProperties() {
		Map<String, String> props = new LinkedHashMap<String, String>();
		props.put(Messages.AbstractReportDataSource_DATA_SOURCE_NAME, getName());
		props.put(Messages.AbstractReportDataSource_DATA_SOURCE_TYPE, Messages.DefaultReportArchiveVersion_ARCHIVE);
		props.put(Messages.DefaultReportArchiveVersion_ARCHIVE_VERSION, getArchiveVersion());
		props.put(Messages.DefaultReportArchiveVersion_ARCHIVE_CREATION_DATE_VERSION, getArchiveCreationDate());
		// The data source's name and type entries are removed so they don't overwrite the
		// archive's own entries. The name comes back under the archive-datasource label, and the
		// remaining entries follow in the data source's order. The removal changes the map that
		// getProperties returned, which AbstractReportDataSource builds anew on each call.
		Map<String, String> dsProperties = sourceDataSource.getProperties();
		String dsName = dsProperties.get(Messages.AbstractReportDataSource_DATA_SOURCE_NAME);
		dsProperties.remove(Messages.AbstractReportDataSource_DATA_SOURCE_NAME);
		dsProperties.remove(Messages.AbstractReportDataSource_DATA_SOURCE_TYPE);
		props.put(Messages.DefaultReportArchiveVersion_ARCHIVE_DATASOURCE, dsName);
		props.putAll(dsProperties);
		
		return props;
	}

	@Override
	public IReportDataSource getArchiveSourceDataSource() {
		return sourceDataSource;
	}

	@Override
	public String getName() {
		return archiveJobName;
	}
	
	@Override
	public String getArchiveVersion() {
		return archiveVersion;
	}
	
	@Override
	public String getArchiveCreationDate() {
		return archiveCreationDate;
	}

	
}
