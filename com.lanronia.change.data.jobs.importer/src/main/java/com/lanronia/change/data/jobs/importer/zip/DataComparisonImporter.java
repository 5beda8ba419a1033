/*
 * Imports a data comparison job, then copies its mapping cache and fixes up its result. importJob
 * lets the superclass import the job, then copies the files in the source location's cache folder
 * (named after the job) into the job folder's cache folder under the imported job name.
 * importResult lets the superclass copy the result, then resolves the detail's source and target
 * items and takes the result's names from them.
 */
package com.lanronia.change.data.jobs.importer.zip;

import com.lanronia.change.common.jobs.importer.zip.AbstractJobImporter;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResultDetail;
import com.lanronia.change.util.CommonUtils;

import java.io.File;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class DataComparisonImporter extends AbstractJobImporter<com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob>
{
	/**
	 * Path segment used under both the import location and the job folder, so the cache keeps the
	 * same relative place.
	 */
	private static final String CACHE_DIRECTORY = "/.serverCache/";

	public EnumResourceExtension getResourceExtension()
	{
		return EnumResourceExtension.DCJ;
	}

	@Override
	protected String importJob(DataComparisonJob toLoad, IPath source, String jobFileName)
	{
		// The cache must be copied after the superclass import, because its destination folder is
		// named by the returned job name.
		String jobName = super.importJob(toLoad, source, jobFileName);
		importMappingCache(toLoad, jobName);
		return jobName;
	}

	/**
	 * Take the cache and copy it over
	 * @param changeJob
	 * @param jobName
	 */
	private void importMappingCache(com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob changeJob, String jobName)
	{
		String cacheName = ChangeEMFUtil.getFileName(changeJob, false);
		File foldername = Path.fromOSString(location).append(CACHE_DIRECTORY).append(cacheName).toFile();
		IContainer parentContainer = getJobFolder();
		File mappingCache = parentContainer.getLocation().append(CACHE_DIRECTORY).append(jobName).toFile();
		// The destination folder is created even when the source has no cache.
		mappingCache.mkdirs();
		// With no source cache folder nothing is copied.
		if (foldername.isDirectory())
		{
			for (File cacheFile : foldername.listFiles())
			{
				IPath path = Path.fromOSString(cacheFile.toString());
				String name = path.lastSegment();
				// Each cache file keeps its own file name inside the destination folder.
				File toFile = Path.fromOSString(mappingCache.getAbsolutePath()).append(name).toFile();
				CommonUtils.copyFile(cacheFile, toFile);
			}

		}
		
	}

	@Override
	protected void importResult(ChangeJobResult<?> fromResult, ChangeJobResult<?> toResult, com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob changeJob)
	{

		super.importResult(fromResult, toResult, changeJob);
		DataChangeJobResultDetail resultDetail = (DataChangeJobResultDetail) toResult.getChangeJobResultDetail();
		if (resultDetail != null)
		{
			resolveDependencies(resultDetail.getSourceItem());
			toResult.setSourceName(resultDetail.getSourceItem().getName());
			resolveDependencies(resultDetail.getTargetItem());
			// Hack.. While we do not support multiple targets, this will work
			toResult.getTargetNames().clear();
			toResult.getTargetNames().add(resultDetail.getTargetItem().getName());
		}

	}

}
