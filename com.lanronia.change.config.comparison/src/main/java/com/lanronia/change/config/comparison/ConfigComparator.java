/*
 * Checks and runs a configuration comparison job on top of the shared change-comparator base. The
 * algorithm comes from a factory, and only when the job really is a ConfigComparisonJob. Status
 * checks run the base checks first and then look at what the item adapts to. An archive job item
 * is tested as an archive version. A standard is walked recursively through its sources, each of
 * which may be an archive version, a server identifier or another standard. The first error found
 * in source order is the one reported. The consistency utility is built lazily and then reused.
 */
package com.lanronia.change.config.comparison;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.util.IChangeJobConsistencyUtil;
import com.lanronia.change.config.comparison.algorithm.ConfigComparisonAlgorithmFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.config.emf.jobs.model.comparison.util.ConfigConsistencyUtil;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;
import com.lanronia.comparison.framework.api.IComparisonAlgorithm;
import com.lanronia.comparison.framework.impl.AbstractChangeComparator;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

/**
 * The Class ConfigComparator that handles the comparison for a config job
 */
public class ConfigComparator extends AbstractChangeComparator<ComparisonResult>
{	
	/**
	 * Instantiates a new ConfigComparator comparator.
	 * 
	 * @param comparison
	 *            the comparison job to be executed
	 * @param monitor
	 *            the progress monitor
	 */
	public ConfigComparator(ConfigComparisonJob comparison,	IProgressMonitor monitor)
	{
		super(comparison, monitor);
	}
	
	
	protected int getComparisonType()
	{
		return 1;  
	}
		
	/**
	 * @return the comparison algorithm
	 */
	public IComparisonAlgorithm<ComparisonResult> getComparisonAlgorithm()
	{
		// The algorithm receives this comparator's monitor and callback; any other comparison type
		// yields null instead.
		if (super.getComparison() instanceof ConfigComparisonJob)
		{
			return ConfigComparisonAlgorithmFactory.createConfigurationComparisonAlgorithm((ConfigComparisonJob) super.getComparison(), monitor, comparisonCallback);
		}
		return null;
	}

	@Override
	protected Status getStatusError(ChangeJobItem<?> item)
	{
		// Base-class errors take precedence, so the archive and standard checks below run only
		// when the base finds nothing.
		Status error = super.getStatusError(item);
		if (error != null)
		{
			return error;
		}
		
		// adapt may return null here; getArchiveJobVersionStatusError treats a null version as no
		// error.
		if (item.getSupportedTypes().contains(ConfigurationArchiveJob.class))
		{
			ConfigurationArchiveJobVersion version = (ConfigurationArchiveJobVersion) item.adapt(ConfigurationArchiveJobVersion.class);
			return getArchiveJobVersionStatusError(version);
		}
		// A standard that fails to adapt falls through to the final null, meaning no error.
		if(item.getSupportedTypes().contains(ConfigurationStandard.class))
		{
			Object object = item.adapt(ConfigurationStandard.class);
			if(object != null)
			{
				ConfigurationStandard standard = (ConfigurationStandard) object;
				return getStandardStatusError(standard);
			}
		}
		return null;
	}


	private Status getStandardStatusError(ConfigurationStandard standard)
	{
		EList<ConfigurationStandardSource> sources = standard.getSources();
		List<Status> statusResults = new ArrayList<Status>();
		// Every source is checked even though only one status is returned, so a failure in a later
		// source is still evaluated.
		for(ConfigurationStandardSource source : sources)
		{
			Status status = getStandardSourceStatusError(source);
			if(status != null)
			{
				statusResults.add(status);
			}
		}
		if(!statusResults.isEmpty())
		{
			// Only the first collected error is reported. With sources [valid server, invalid
			// archive version, nested standard with an error], the archive version error is
			// returned.
			return statusResults.iterator().next();
		}
		else
		{
			return null;
		}

	}


	/**
	 * The checks run in order: archive version, then server, then nested standard. The first
	 * supported type that adapts to non-null decides the result, even when that result is null.
	 * For example, a source supporting both archive and server types, with a non-null archive
	 * version, never reaches the server check.
	 */
	private Status getStandardSourceStatusError(ConfigurationStandardSource source)
	{
		if (source.getSupportedTypes().contains(ConfigurationArchiveJobVersion.class))
		{
			Object object = source.adapt(ConfigurationArchiveJobVersion.class);
			if(object != null)
			{
				ConfigurationArchiveJobVersion version = (ConfigurationArchiveJobVersion) object;
				return getArchiveJobVersionStatusError(version);
			}
		}
		if (source.getSupportedTypes().contains(ServerIdentifier.class))
		{
			Object object = source.adapt(ServerIdentifier.class);
			if(object != null)
			{
				ServerIdentifier serverIdentifier = (ServerIdentifier) object;
				return super.getSystemStatusError(serverIdentifier);
			}
		}
		if(source.getSupportedTypes().contains(ConfigurationStandard.class))
		{
			Object object = source.adapt(ConfigurationStandard.class);
			if(object != null)
			{
				ConfigurationStandard nestedStandard = (ConfigurationStandard) object;
				// Nested standards recurse through getStandardStatusError, so a standard's sources
				// may be other standards to any depth.
				return getStandardStatusError(nestedStandard);
			}
		}
		return null;
	}


	private Status getArchiveJobVersionStatusError(
			ConfigurationArchiveJobVersion version)
	{
		// Only dynamic versions that do not ask for a new version are resolved. An error means the
		// archive lookup returned null, so the version no longer points to an archive.
		if (version != null && ArchiveUtils.isDynamicVersion(version))
		{
			if (!ArchiveUtils.isCreateAndUseNewVersion(version))
			{
				ConfigurationPropertyArchive archive = ArchiveUtils.getConfigurationPropertyArchive(version);
				if (archive==null)
				{
					// Create a Error status if this archive version is no longer valid.
					return new Status(IStatus.ERROR, ConfigComparisonPlugin.PLUGIN_ID, -1, Messages.bind(Messages.ConfigComparator_InvalidVersion,version.getConfigArchiveJob().getName()), null);
				}
			}
		}
		return null;
	}
	
	
	protected IChangeJobConsistencyUtil getConsistencyUtility()
	{
		// The inherited field is filled on first call and the same instance is returned
		// afterwards.
		if (consistencyUtil == null)
		{
			consistencyUtil = new ConfigConsistencyUtil();
		}
		return consistencyUtil;
	}
}
