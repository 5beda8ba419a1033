package com.lanronia.change.config.archive.editor.results;

import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;

import java.util.ArrayList;
import java.util.List;

/**
 * The model for the tree table that supports the results tree table.
 */
public class ConfigArchiveTreeTableModel extends AbstractArchiveTreeTableModel<ConfigurationArchiveJobVersion>
{

	/**
	 * Constructor.
	 * 
	 * @param source
	 *            the archive version
	 */
	public ConfigArchiveTreeTableModel(ConfigurationArchiveJobVersion source)
	{
		super(source);
	}

	@Override
	protected List<ArchiveConfigurationProperty> getAvailableProperties(ConfigurationArchiveJobVersion source)
	{
		// Returns the archive's own property list. It gives an empty list when there is no source
		// or the detail has no property archive.
		if (source != null && source.getChangeJobResultDetail().getConfigurationPropertyArchive() != null)
		{
			return source.getChangeJobResultDetail().getConfigurationPropertyArchive().getArchiveProperties();
		}
		
		return new ArrayList<ArchiveConfigurationProperty>();
	}

	@Override
	protected boolean isValid(ConfigurationArchiveJobVersion source)
	{
		// test the source against being null
		if (source == null)
		{
			return false;
		}
		
		return true;
	}

	@Override
	protected boolean needsRebuild(ConfigurationArchiveJobVersion source)
	{
		// no rebuild when the source is unchanged
		if (source != null && source.equals(this.source))
		{
			return false;
		}
		
		return true;
	}
}
