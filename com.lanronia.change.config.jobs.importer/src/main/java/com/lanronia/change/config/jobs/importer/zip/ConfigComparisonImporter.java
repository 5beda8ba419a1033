/*
 * Imports configuration comparison jobs (CCJ extension). For each imported result, it points the
 * result detail at the imported job and at the imported copies of the archive versions and
 * standards that the detail references. Each referenced item's old file name is looked up in the
 * inherited dependencies map for its extension, and the item is then reloaded from that
 * extension's destination folder under the new name. The result's source name and target names are
 * then rebuilt from the resolved items, so they name the renamed copies.
 */
package com.lanronia.change.config.jobs.importer.zip;

import com.lanronia.change.common.jobs.importer.zip.AbstractJobImporter;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.config.emf.jobs.model.archive.ChangeJobArchiveItem;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult;
import com.lanronia.change.config.emf.jobs.model.standard.ChangeJobStandardItem;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.jobs.importer.utils.ConfigEMFImporterUtils;
import com.lanronia.change.util.CommonUtils;

import java.util.Collection;
import java.util.Map;

import org.eclipse.core.runtime.IPath;

/**
 * Import a comparison job.
 * 
 */
public class ConfigComparisonImporter extends AbstractJobImporter<ConfigComparisonJob> {

	public EnumResourceExtension getResourceExtension() {
		return EnumResourceExtension.CCJ;
	}

	/**
	 * Adds archive jobs and standards to the base dependency types so their importers run with the
	 * comparison. The collection returned by super must accept additions.
	 */
	@Override
	public Collection<Class<?>> getDependencyTypes() {
		Collection<Class<?>> types = super.getDependencyTypes();
		types.add(ConfigurationArchiveJob.class);
		types.add(ConfigurationStandard.class);
		return types;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void importResult(ChangeJobResult<?> fromResult, ChangeJobResult<?> toResult, ConfigComparisonJob toJob) {
		super.importResult(fromResult, toResult, toJob);

		// Both details are cast to ComparisonResultDetail. The job back-reference moves to toJob
		// only when the source detail had one, so a detail without a job stays without one.
		ComparisonResultDetail fromResultDetail = (ComparisonResultDetail) fromResult.getChangeJobResultDetail();
		ComparisonResultDetail toResultDetail = (ComparisonResultDetail) toResult.getChangeJobResultDetail();
		if (fromResultDetail.getConfigComparisonJob() != null) {
			toResultDetail.setConfigComparisonJob(toJob);
		}

		// Resolve the reference once again.
		resolveDependencies((ChangeJobItem<Object>) toResultDetail.getSource());

		// The source name is refreshed only when one was already set. It is taken from the source
		// item after that item was resolved above.
		if (toResult.getSourceName() != null) {
			toResult.setSourceName(toResultDetail.getSource().getName());
		}

		// Target names are rebuilt from scratch in the order of the target results. Each target is
		// resolved before its name is read, so the name comes from the imported copy.
		toResult.getTargetNames().clear();
		for (ComparisonTargetResult toTargetResult : toResultDetail.getTargetResults()) {
			resolveDependencies((ChangeJobItem<Object>) toTargetResult.getTarget());
			toResult.getTargetNames().add(toTargetResult.getTarget().getName());
		}
	}

	/**
	 * Base resolution runs first, then the item is dispatched on its runtime class. An item that
	 * is both an archive item and a standard item goes through both branches. A null item gets
	 * only the base call.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void resolveDependencies(ChangeJobItem<?> jobItem) {
		super.resolveDependencies(jobItem);
		if (jobItem != null) {
			// Resolve archive versions.
			if (ChangeJobArchiveItem.class.isAssignableFrom(jobItem.getClass())) {
				resolveDependencies((ChangeJobArchiveItem) jobItem);
			}

			// Resolve standards.
			if (ChangeJobStandardItem.class.isAssignableFrom(jobItem.getClass())) {
				resolveDependencies((ChangeJobStandardItem) jobItem);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void resolveDependencies(ChangeJobArchiveItem archiveItem) {
		// The CAJ map takes an old archive job file name, without extension, to its imported name.
		// If the map is absent or has no entry, the item keeps its original version. Example:
		// "nightly" mapped to "nightly_1" loads nightly_1 with the CAJ extension from the CAJ
		// folder.
		Map<String, String> identifier = dependencies.get(EnumResourceExtension.CAJ);
		String fromName = ChangeEMFUtil.getFileName(archiveItem.getConfigurationArchiveJobVersion().getParentJob(), false);
		if (identifier == null || !identifier.containsKey(fromName)) {
			return;
		}

		String toName = identifier.get(fromName);
		String extension = EnumResourceExtension.CAJ.getExtension();
		IPath path = getFolder(extension).getLocation().addTrailingSeparator().append(toName).addFileExtension(extension);
		ConfigurationArchiveJob archiveJob = (ConfigurationArchiveJob) getChangeJob(path.toFile());
		// The imported job's results are searched for the one whose result name equals the old
		// version's. The first match replaces the reference. With no match the reference is left
		// as it was.
		for (ChangeJobResult<?> result : archiveJob.getResults()) {
			if (!CommonUtils.equals(result.getResultName(), archiveItem.getConfigurationArchiveJobVersion().getResultName())) {
				continue;
			}

			archiveItem.setConfigurationArchiveJobVersion((ConfigurationArchiveJobVersion) result);
			break;
		}
	}

	@SuppressWarnings("unchecked")
	private void resolveDependencies(ChangeJobStandardItem standardItem) {
		// The same lookup uses the CSO map. The standard is reloaded from the imported file and
		// assigned even when loading yields null.
		Map<String, String> identifier = dependencies.get(EnumResourceExtension.CSO);
		String fromName = ChangeEMFUtil.getFileName(standardItem.getStandard(), false);
		if (identifier == null || !identifier.containsKey(fromName)) {
			return;
		}

		String toName = identifier.get(fromName);
		String extension = EnumResourceExtension.CSO.getExtension();
		IPath path = getFolder(extension).getLocation().addTrailingSeparator().append(toName).addFileExtension(extension);

		ConfigurationStandard standard = ConfigEMFImporterUtils.getConfigurationStandard(path.toFile());
		standardItem.setStandard(standard);
	}
}
