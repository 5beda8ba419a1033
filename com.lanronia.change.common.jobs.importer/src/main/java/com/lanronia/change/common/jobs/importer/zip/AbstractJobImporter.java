package com.lanronia.change.common.jobs.importer.zip;

import com.lanronia.change.common.jobs.importable.HashMapImportableIdentifier;
import com.lanronia.change.common.jobs.importable.ImportableIdentifier;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.model.IStandardConfig;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.dbconnection.ServerIdentifier;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.osgi.util.NLS;

/**
 * Imports job files listed in the identifier, which maps each job file name to the result names to
 * bring along.
 */
public abstract class AbstractJobImporter<T extends ChangeJob> extends AbstractImporter<HashMapImportableIdentifier> {

	@Override
	public void doImport() {
		// Must run first so the renames recorded below go into a fresh map.
		super.doImport();
		for (String fileName : identifier.keySet()) {
			String extension = getResourceExtension().getExtension();
			IPath fromPath = Path.fromOSString(location).addTrailingSeparator()
					.append(fileName).addFileExtension(extension);
			T job = (T) getChangeJob(fromPath.toFile());
			String toName = importJob(job, fromPath, fileName);
			computeImportedIdentifier(fileName, toName);
		}
	}

	@Override
	public Collection<Importer<ImportableIdentifier>> getDependencyImporters() {
		// Dependencies of all listed jobs are merged into one importer per extension. The map's
		// values are returned.
		Map<EnumResourceExtension, Importer<ImportableIdentifier>> importers = new HashMap<EnumResourceExtension, Importer<ImportableIdentifier>>();
		String extension = getResourceExtension().getExtension();
		for (String fileName : identifier.keySet()) {
			IPath fromPath = Path.fromOSString(location).addTrailingSeparator()
					.append(fileName).addFileExtension(extension);
			T job = (T) getChangeJob(fromPath.toFile());
			addImporter(importers, job);
		}
		return importers.values();
	}

	/**
	 * Get the collection of dependency types.
	 * 
	 * @return the collection of dependency types.
	 */
	protected Collection<Class<?>> getDependencyTypes() {
		// Returns a new list on each call. Subclasses can add types that are checked in
		// addImporter.
		Collection<Class<?>> types = new LinkedList<Class<?>>();
		types.add(ServerIdentifier.class);
		return types;
	}

	/**
	 * Import the current job.
	 * 
	 * @param job
	 *            I Job to import.
	 * @param fromPath
	 *            I Path of the job to import.
	 * @param fileName
	 *            I Filename of the job to import.
	 * @return the imported job file name.
	 */
	protected String importJob(T job, IPath fromPath, String fileName) {
		// The name is chosen before copying so the target file does not overwrite an existing one.
		// The copy is then reloaded and edited, so the file in the zip location is never changed.
		String toName = generateName(fileName);
		String extension = getResourceExtension().getExtension();
		File toFile = getJobFolder().getLocation().addTrailingSeparator()
				.append(toName).addFileExtension(extension).toFile();
		CommonUtils.copyFile(fromPath.toFile(), toFile);
		T toJob = (T) getChangeJob(toFile);
		// Must precede importResult, which builds the results folder from the job name.
		toJob.setName(toName);
		// The job now belongs to the project it is imported into, not the one it was exported from.
		toJob.setProject(project);
		// Depends on setImportedDependencies having supplied the dependency renames beforehand.
		resolveDependencies(toJob);
		importResults(job, toJob, fileName);
		saveResource(toJob.eResource());
		return toName;
	}

	/**
	 * Import the specified result.
	 * 
	 * @param fromResult
	 *            I Result to import.
	 * @param toResult
	 *            I Result where the result is imported.
	 * @param toJob
	 *            I Job where the result is imported.
	 */
	protected void importResult(ChangeJobResult<?> fromResult,
			ChangeJobResult<?> toResult, T toJob) {
		IPath resultPath = Path.fromOSString(fromResult
				.getChangeJobResultDetail().eResource().getURI()
				.toFileString());
		// For example, job "orders_1" gets its detail file copied to <job
		// folder>/.results/orders_1/<detail file name>.
		String folder = NLS.bind(".results/{0}", toJob.getName());
		IPath toPath = Path.fromOSString(folder).addTrailingSeparator()
				.append(resultPath.lastSegment());
		File toFile = getJobFolder().getLocation().addTrailingSeparator()
				.append(toPath).toFile();
		new File(toFile.getParent()).mkdirs();
		CommonUtils.copyFile(resultPath.toFile(), toFile);
		// Reloaded from the copy, so the result refers to the imported detail file rather than the
		// zip's.
		((ChangeJobResult<ChangeJobResultDetail>) toResult).setChangeJobResultDetail(getResultDetail(toFile));

		if (fromResult.getParentJob() != null) {
			toResult.setParentJob(toJob);
		}
	}

	/**
	 * Add the importers for the specified job.
	 * 
	 * @param importers
	 *            I Importers to add.
	 * @param job
	 *            I Job to check.
	 */
	protected void addImporter(
			Map<EnumResourceExtension, Importer<ImportableIdentifier>> importers,
			T job) {

		for (Class<?> type : getDependencyTypes()) {
			addImporter(importers, job.getSourceItem(), type);
			for (ChangeJobItem<?> jobItem : job.getTargetItems()) {
				addImporter(importers, jobItem, type);
			}
		}
	}

	/**
	 * Add the importers for the specified job item.
	 * 
	 * @param importers
	 *            I Importers to add.
	 * @param jobItem
	 *            I Job item to check.
	 * @param type
	 *            Type of dependency
	 */
	protected void addImporter(
			Map<EnumResourceExtension, Importer<ImportableIdentifier>> importers,
			ChangeJobItem<?> jobItem, Class<?> type) {
		// Items lacking the type are skipped. Nested jobs get a job importer, datasource items
		// give their unique identifier to the DSD importer, and standard configs give their file
		// name to the CSO importer.
		if (jobItem != null && jobItem.getSupportedTypes().contains(type)) {
			if (ChangeJob.class.isAssignableFrom(type)) {
				addChangeJobImporter(importers, ((ChangeJob) jobItem.adapt(type)));
			} else if (type == ServerIdentifier.class
					&& ChangeJobDatasourceItem.class.isAssignableFrom(jobItem
							.getClass())) {
				ChangeJobDatasourceItem datasourceItem = (ChangeJobDatasourceItem) jobItem;
				addImporter(importers, EnumResourceExtension.DSD,
						datasourceItem.getUniqueIdentifier());
			} else if (IStandardConfig.class.isAssignableFrom(type)) {
				IStandardConfig standard = ((IStandardConfig) jobItem
						.adapt(type));
				String fileName = ChangeEMFUtil.getFileName(standard, false);
				addImporter(importers, EnumResourceExtension.CSO, fileName);
			}
		}
	}

	/**
	 * Resolve the dependencies of the job.
	 * 
	 * @param job
	 *            I Job to process.
	 */
	protected void resolveDependencies(T job) {
		resolveDependencies(job.getSourceItem());
		for (ChangeJobItem<?> item : job.getTargetItems()) {
			resolveDependencies(item);
		}
	}

	/**
	 * Resolve the dependencies of the job item.
	 * 
	 * @param jobItem
	 *            I Job item to process.
	 */
	protected void resolveDependencies(ChangeJobItem<?> jobItem) {
		if (jobItem != null
				&& ChangeJobDatasourceItem.class.isAssignableFrom(jobItem
						.getClass())) {
			ChangeJobDatasourceItem datasourceItem = (ChangeJobDatasourceItem) jobItem;
			Map<String, String> identifier = dependencies
					.get(EnumResourceExtension.DSD);
			// Only identifiers that the DSD importer renamed are rewritten. Absent ones kept their
			// name.
			if (identifier != null
					&& identifier.containsKey(datasourceItem
							.getUniqueIdentifier())) {
				datasourceItem.setUniqueIdentifier(identifier
						.get(datasourceItem.getUniqueIdentifier()));
			}
		}
	}

	/**
	 * Import the results of the job.
	 * 
	 * @param fromJob
	 *            I Job being imported.
	 * @param toJob
	 *            I Job where results are imported.
	 * @param fileName
	 *            I Current Job's filename.
	 */
	private void importResults(T fromJob, T toJob, String fileName) {
		Collection<ChangeJobResult<?>> toResults = new LinkedList<ChangeJobResult<?>>();
		// Index i matches between the two jobs because toJob was loaded from a byte copy of the
		// same file. Listed results are imported, never-run results are kept as they are, and run
		// but unlisted results are dropped.
		for (int i = 0; i < fromJob.getResults().size(); i++) {
			ChangeJobResult<?> fromResult = fromJob.getResults().get(i);
			if (((Set<?>) identifier.get(fileName))
					.contains(fromResult.getResultName())) {
				ChangeJobResult<?> toResult = toJob.getResults().get(i);
				importResult(fromResult, toResult, toJob);
				toResults.add(toResult);
			} else if (fromResult.getRunDate() == null) {
				toResults.add(toJob.getResults().get(i));
			}
		}
		for (ChangeJobResult<?> toResult : toResults) {
			saveResource(toResult.getChangeJobResultDetail().eResource());
		}
		// Replaces the results with only the kept ones, preserving their original order.
		toJob.getResults().clear();
		toJob.getResults().addAll(toResults);
	}

	/**
	 * Get the job result detail.
	 * 
	 * @param file
	 *            I File to check.
	 * @return the job result detail.
	 */
	private ChangeJobResultDetail getResultDetail(File file) {
		// Behaves like getChangeJob: any failure or wrong root type yields null.
		try {
			Resource resource = ChangeEMFUtil.getResource(file, true);
			if (resource == null) {
				return null;
			}
			EObject eObject = resource.getContents().get(0);
			if (eObject instanceof ChangeJobResultDetail) {
				return (ChangeJobResultDetail) eObject;
			}
		} catch (Exception e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
		return null;
	}
}
