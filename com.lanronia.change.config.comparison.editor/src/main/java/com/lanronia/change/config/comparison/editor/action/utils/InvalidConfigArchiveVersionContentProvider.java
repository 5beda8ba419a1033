/*
 * Builds the rows of the invalid archive version table from a comparison job. The source item and
 * each target item are adapted to an archive version; the archive job that owns that version is
 * then scanned, and each result that fails validation is added once. Each owning job is scanned at
 * most once, and the source item's versions come first in the returned array. Validation shares
 * one lazily created ConfigConsistencyUtil.
 */
package com.lanronia.change.config.comparison.editor.action.utils;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.comparison.util.ConfigConsistencyUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class InvalidConfigArchiveVersionContentProvider implements
		IStructuredContentProvider {

	/**
	 * Created on the first validation and reused for every later version.
	 */
	private ConfigConsistencyUtil consistencyUtil;
	
	@Override
	public Object[] getElements(Object inputElement) {
		/*
		 * Determine the invalid configurations in the comparison job to display
		 */
		ConfigComparisonJob job = (ConfigComparisonJob)inputElement;
		// A null input gives an empty array, so the viewer shows no rows.
		if(job == null){
			return new Object[0];
		}
		
		// Several items can point at versions of the same archive job; this set keeps that job
		// from being scanned again.
		Set<ChangeJob> visitedJobs = new HashSet<ChangeJob>();
		List<ConfigurationArchiveJobVersion> returnList = new ArrayList<ConfigurationArchiveJobVersion>();
		
		ConfigurationArchiveJobVersion version = getConfigArchiveVersion(job.getSourceItem());
		if (version != null) {
			ChangeJob versionJob = version.getParentJob();
			getInvalidConfigurationArchiveVersions(versionJob, returnList);
			visitedJobs.add(versionJob);
		}
		
		for(ChangeJobItem item : job.getTargetItems()) {
			// Null target entries are skipped.
			if (item == null) {
			    continue;
		    }
			version = getConfigArchiveVersion(item);
			if (version != null) {
				ChangeJob versionJob = version.getParentJob();
				if (!visitedJobs.contains(versionJob)) {
					getInvalidConfigurationArchiveVersions(versionJob, returnList);
					visitedJobs.add(versionJob);
				}
			}
		}
		
		return returnList.toArray();
	}

	@Override
	public void dispose() {}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
	
	private void getInvalidConfigurationArchiveVersions(ChangeJob job, List<ConfigurationArchiveJobVersion> list) {
		// Jobs that are not configuration archive jobs add nothing; the cast below depends on this
		// check.
		if (!job.getJobType().equals(EnumJobType.CONFIG_ARCHIVE_LITERAL)) {
			return;
        }
		ConfigurationArchiveJob archiveJob = (ConfigurationArchiveJob)job;
		
		for (ChangeJobResult result : archiveJob.getResults()) {
			// Every result of an archive job is assumed to be a version, so any other result type
			// throws ClassCastException.
			ConfigurationArchiveJobVersion version = (ConfigurationArchiveJobVersion)result;
			// The contains check keeps one version from being listed twice.
			if (!isConfigurationArchiveJobVersionValid(version) && !list.contains(version)) {
				list.add(version);
            }
		}
	}
	
	/**
	 * A version counts as valid when it has no number, has a negative number or uses the
	 * create-and-use-new-version option, and it passes the consistency check first. Otherwise it
	 * is valid only if its resource's file name ends with the localized archive extension. A
	 * non-null consistency status marks the version invalid whatever its content.
	 */
	private boolean isConfigurationArchiveJobVersionValid(ConfigurationArchiveJobVersion version) {
		
		if (consistencyUtil == null) {
			consistencyUtil = new ConfigConsistencyUtil();
        }
		
		if (version.getVersionNumber() == null) {
		    return true;
	    }
		
		Status status = consistencyUtil.validateConfigurationArchiveVersion(version);
		if (status != null) {
			return false;
        }
		if (version.getVersionNumber().intValue() < 0) {
			return true;
        }
		if (ArchiveUtils.isCreateAndUseNewVersion(version)) {
			return true;
        }
		URI uri = version.getChangeJobResultDetail().eResource().getURI();
		// File URIs give the full file path, other URIs their last segment; a null last segment
		// fails the check below.
		String fileName = uri.isFile() ? uri.toFileString() : uri.lastSegment();

		return fileName != null && fileName.endsWith(Messages.InvalidConfigArchiveVersionContentProvider_ConfigArchiveExtension);
		
	}
	
	private ConfigurationArchiveJobVersion getConfigArchiveVersion(ChangeJobItem item) {
		
		if (item == null) {
		    return null;
	    }
		item.getSupportedTypes();
		// Only items that list archive versions among their supported types are adapted; a version
		// without a number is treated as no version.
		if (item.getSupportedTypes().contains(ConfigurationArchiveJobVersion.class)) {
			ConfigurationArchiveJobVersion version = (ConfigurationArchiveJobVersion) item.adapt(ConfigurationArchiveJobVersion.class);
			if (version != null && version.getVersionNumber() != null) {
				return version;
			}
		}
		
		return null;
	}
	
}
