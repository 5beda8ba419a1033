/*
 * Exports a data comparison job through the base exporter. Only when that export succeeds, it also
 * copies the job's cached mapping files into the export result location. Those files come from a
 * hidden cache folder inside the job folder, named after the job resource. Because super.exportJob
 * runs first, a failed export never copies the cache.
 */
package com.lanronia.change.data.jobs.exporter;

import com.lanronia.change.common.jobs.exporter.model.AbstractJobExporter;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.util.CommonUtils;

import java.io.File;

import org.eclipse.core.resources.IContainer;

public class DataComparisonExporter extends AbstractJobExporter<DataComparisonJob> {

	/**
	 * The directory used to cache the mapping of the job
	 */
	private static final String CACHE_DIRECTORY = ".serverCache"; //$NON-NLS-1$

	@Override
	protected EnumJobType getJobType() {
		return EnumJobType.DATA_COMPARE_LITERAL;
	}

	@Override
	public EnumResourceExtension getResourceExtension() {
		return EnumResourceExtension.DCJ;
	}

	@Override
	protected boolean exportJob(DataComparisonJob job) {
		boolean exported = super.exportJob(job);

		if (exported) {
			exportMappingCache(job);
		}
		return exported;
	}

	private void exportMappingCache(final DataComparisonJob job) {
		// The job's file name without its extension, so a job stored as orders.dcj gives "orders",
		// the name of its cache subfolder.
		final String resourceName = new File(job.eResource().getURI().trimFileExtension().toFileString()).getName();
		final IContainer folder = getJobFolder();

		StringBuffer buffer = new StringBuffer();
		buffer.append(folder.getLocation().toOSString()).append(File.separator).append(CACHE_DIRECTORY).append(
				File.separator).append(resourceName);
		final File mappingCache = new File(buffer.toString());

		// If the cache folder is missing or is not a directory, nothing is copied and the export
		// still reports success.
		if (mappingCache.isDirectory()) {
			for (File cacheFile : mappingCache.listFiles()) {
				final File toCacheFile = new File(getResultToFilePath(cacheFile.getAbsolutePath()));
				// Parent directories of each target path are created before copying, so the copy
				// does not depend on the result folder tree already existing.
				new File(toCacheFile.getParent()).mkdirs();
				CommonUtils.copyFile(cacheFile, toCacheFile);
			}
		}
	}
}
