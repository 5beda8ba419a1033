/*
 * Declares the detail record of a schema archive job result. It links the job, its source item,
 * data source and cache identifier, and gives out two stores: a ResultNode tree keyed by
 * ObjectIdentifier and a flat archive result repository.
 */
package com.lanronia.change.schema.emf.jobs.model.archive.results;

import com.lanronia.change.common.jobs.model.CacheIdentifier;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode;
import com.lanronia.change.schema.emf.jobs.model.results.IResultNodeRepository;
import com.lanronia.dbobject.generic.DataSource;
import com.lanronia.dbobject.generic.ObjectIdentifier;

/**
 * Result detail of a DDL Extraction job, giving access to its result node
 * repository and its archive result repository.
 * 
 */
public interface SchemaArchiveVersionDetail extends ChangeJobResultDetail {

	/**
	 * CacheArchiveResultRepository builds its disk paths from this identifier's job and project
	 * names and takes its cache name from it.
	 */
	public abstract CacheIdentifier getCacheIdentifier();

	public abstract DataSource getDatasource();

	public abstract SchemaArchiveJob getArchiveJob();
	public abstract void setArchiveJob(SchemaArchiveJob value);

	public abstract ChangeJobItem<?> getSource();
	public abstract void setSource(ChangeJobItem<?> value);
	
	public abstract void setCacheIdentifier(CacheIdentifier value);

	public abstract void setDatasource(DataSource value);

	public abstract IResultNodeRepository<ObjectIdentifier, ResultNode> getResultNodeRepository();

	public abstract IArchiveResultRepository getArchiveRepository();

	/**
	 * CacheArchiveResultRepository forwards a maxInMemory value like this one to its
	 * CommonCacheHandler.
	 */
	public abstract IArchiveResultRepository getArchiveRepository(
			Integer maxInMemory);

	public abstract void clearResultNodeRepository();

}
