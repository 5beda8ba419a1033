/*
 * Declares a store of extracted objects keyed by ObjectIdentifier. Callers walk the identifiers,
 * read each ObjectRoot, flush through save, and shut down the cache handler behind it, which the
 * setter can replace.
 */
package com.lanronia.change.schema.emf.jobs.model.archive.results;

import com.lanronia.common.cache.manager.ICommonCacheHandler;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.Iterator;

/**
 * Interface defining the repository used for tracking results during DDL Extraction jobs
 */

public interface IArchiveResultRepository {

	public abstract Iterator<ObjectIdentifier> getObjectIdentifiers();
	
	public abstract ObjectRoot getResult(ObjectIdentifier objectId);
	
	public abstract int getSize();

	public abstract void save();

	public abstract void setCacheHandler(ICommonCacheHandler cacheHandler);

	public abstract ICommonCacheHandler getCacheHandler();
	
	public abstract void shutDownCache();
}
