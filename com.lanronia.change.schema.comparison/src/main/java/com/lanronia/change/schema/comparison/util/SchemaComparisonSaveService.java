package com.lanronia.change.schema.comparison.util;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.CustomOptionCategory;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.common.jobs.util.ChangeJobSaveUtils;
import com.lanronia.change.common.mapping.emf.model.MappingContainer;
import com.lanronia.change.schema.common.project.SchemaResourceType;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultDetail;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.CacheAlterResultRepository;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.model.util.RefinementSaveService;
import com.lanronia.common.cache.manager.CommonCacheHandler;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;

public class SchemaComparisonSaveService extends RefinementSaveService<SchemaComparisonJob>
{
	private static final Logger LOG = Logger.getLogger(SchemaComparisonSaveService.class);
	
	private static final String REFINEMENT_EXTENSION = "scr"; //$NON-NLS-1$
	private MappingContainer mappingContainer = null;
	private boolean firstTimeSave = false;
	
	public SchemaComparisonSaveService(IRefinementManager manager, MappingContainer mappingContainer)
	{
		super(manager);
		this.mappingContainer = mappingContainer;
	}

	public String getNewFileName(String filename)
	{
		return SchemaComparisonSaveUtils.generateNewFileName(filename);
	}
	
	@Override
	public void save(SchemaComparisonJob job, IProgressMonitor monitor, boolean doingSaveAsOperation, boolean saveChildren) throws ChangeJobSaveException {		

		// before the save of the job, remove all the disabled AbstractOption objects
		// they will be restored after
		Map<CustomOptionCategory, List<AbstractOption>> removedOptionsMap = SchemaComparisonSaveUtils.filterOptions(job);

		// A job with no resource yet is being saved for the first time; saveCache reads this flag
		// to decide whether caches must move.
		if(job.eResource() == null){
			//first time comparison is being saved
			firstTimeSave =  true;
		}
		// The flag must be set before this call and cleared after it, so that only cache work done
		// within this save sees it as true.
		try {
			super.save(job, monitor, doingSaveAsOperation, saveChildren);
		} finally {
			// restore the disabled options back
			SchemaComparisonSaveUtils.restoreOptions(job, removedOptionsMap);
			firstTimeSave = false;
		}
	}	

	@Override
	public void saveChildren(Resource resource, SchemaComparisonJob job, IProgressMonitor	monitor, boolean doingSaveAsOperation) throws ChangeJobSaveException {
		super.saveChildren(resource, job, monitor, doingSaveAsOperation);

		// Caches are saved and, on a first save, moved before the result files are written below.
		saveCache(job);
		
		// The mapping container given to the constructor is attached to the job on every save of
		// children.
		job.setMappingContainer(mappingContainer);		

		List<Resource> unsavedResources = 
				SchemaComparisonSaveUtils.saveChild(resource,  job, getResourceType(), result );
		try {
			// The first IOException stops the loop, so later resources stay unsaved; it is
			// rethrown as ChangeJobSaveException.
			for (Resource auxResource : unsavedResources)
				auxResource.save(Collections.EMPTY_MAP);

		} catch (IOException e) {
			LOG.error(e);
			throw new ChangeJobSaveException(e);
		}
	}	
	
	private void saveCache(SchemaComparisonJob job) {	
		// With no result or no result detail there is no cache to save or move.
		if(result != null && result.getChangeJobResultDetail()!=null){
			for(SchemaComparisonResult res : ((SchemaComparisonResultDetail)result.getChangeJobResultDetail()).getResults()) {
				res.getAlterRepository().save();
				res.getAlterStatistics().save();
				res.getResultNodeRepository().save();
				
				//As this cache store holds data as in its previous archive, we need to save it in a new archive, to avoid conflicts with other cache stores(Coming from other jobs/versions)
				//This is only done on the first save of the job, and only if the job name stored in the cache identifier
				//differs from the job name - if it matches, there is no need to do any thing
				if(firstTimeSave && !res.getCacheIdentifier().getJobName().equals(job.getName())) {
					// The current path uses the cache's project and job name; the new path uses
					// this job's project and name.
					String currentDiskStorePath = ChangeJobSaveService.getFullResultPath(SchemaResourceType.INSTANCE, res.getCacheIdentifier().getJobName(), res.getCacheIdentifier().getProjectName());
					String newDiskStorePath = ChangeJobSaveService.getFullResultPath(SchemaResourceType.INSTANCE, job.getName(), job.getProject());

					// The old store is shut down first so its files are not in use while they are
					// copied and then deleted.
					Utils.shutdownCacheManager(currentDiskStorePath);
										
					String currentCacheName = res.getCacheIdentifier().getCacheName();
					//Copy the content stored in the current location to the new location
					ChangeJobSaveUtils.copyCache(currentDiskStorePath, newDiskStorePath, currentCacheName);
					
					String currentIndexCacheName = res.getCacheIdentifier().getIndexCacheName();
					//Copy the content stored in the current location to the new location
					ChangeJobSaveUtils.copyCache(currentDiskStorePath, newDiskStorePath, currentIndexCacheName);
					
					//Delete the copied content from the current location
					Utils.deleteCacheFiles(currentDiskStorePath, currentCacheName, currentIndexCacheName);
					
					//And change all the cache store paths which were used by the result object 
					CommonCacheHandler newCacheHandler = new CommonCacheHandler(newDiskStorePath, currentCacheName);   
					// Statistics and result nodes share the index cache handler; only the alter
					// repository uses the main cache.
					CommonCacheHandler newIdxCacheHandler = new CommonCacheHandler(newDiskStorePath, currentIndexCacheName);
					
					// The alter repository is cast below, so it must be a
					// CacheAlterResultRepository whenever caches move.
					res.getAlterStatistics().setCacheHandler(newIdxCacheHandler);
					
					((CacheAlterResultRepository)res.getAlterRepository()).setCacheHandler(newCacheHandler);

					res.getResultNodeRepository().setCacheHandler(newIdxCacheHandler);
					
					//And finally change the cache identifier information stored in the result object
					res.setCacheIdentifier(ChangeJobSaveUtils.createCacheIdentifier(currentCacheName, job.getName(), job.getProject()));
				}
			}
		}
	}

	protected String getFileExtension()
	{
		// Refinement files use "scr", apart from "scj" for jobs and "scv" for results.
		return REFINEMENT_EXTENSION;
	}

	@Override
	protected String getProject(SchemaComparisonJob job)
	{
		return job.getProject();
	}

	@Override
	protected RefinementModel getRefinementModel(SchemaComparisonJob job)
	{
		return job.getNewrefinementModel();
	}
}
