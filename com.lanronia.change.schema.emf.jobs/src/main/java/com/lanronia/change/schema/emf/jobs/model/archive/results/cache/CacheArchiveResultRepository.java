/*
 * Keeps extracted ObjectRoot results in a CommonCacheHandler keyed by ObjectIdentifier. Both
 * constructors run initialize, which points the handler at the job's result path and at a
 * temporary directory named per creation time. Reads go through a fresh CommonCacheHandlerProxy
 * and turn any failure into a logged error and a null result, while save flushes the handler.
 */
package com.lanronia.change.schema.emf.jobs.model.archive.results.cache;

import com.lanronia.change.common.jobs.model.CacheIdentifier;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.schema.common.project.SchemaResourceType;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.schema.emf.jobs.model.archive.results.IArchiveResultRepository;
import com.lanronia.change.util.ChangeCommonRepoConstants;
import com.lanronia.common.cache.manager.CommonCacheHandler;
import com.lanronia.common.cache.manager.ICommonCacheHandler;
import com.lanronia.dbobject.facilities.objectpopulation.archive.CommonCacheHandlerProxy;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Archive result repository backed by a CommonCacheHandler.
 */
public class CacheArchiveResultRepository implements IArchiveResultRepository {
	
	/**
	 * Read-only view of the cache keys, where a key that is not an ObjectIdentifier fails in next
	 * with ClassCastException.
	 */
	private class KeysIterator implements Iterator<ObjectIdentifier> {
		
		private Iterator<Object> keysIterator;

		public KeysIterator(List<Object> keys) {
			keysIterator = keys.iterator();
		}
		
		@Override
		public boolean hasNext() {
			return keysIterator.hasNext();
		}

		@Override
		public ObjectIdentifier next() {
			return (ObjectIdentifier) keysIterator.next();
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}
		
	}

	private static final Logger LOG = Logger.getLogger(CacheArchiveResultRepository.class);
	private ICommonCacheHandler cacheHandler;

	public CacheArchiveResultRepository(CacheIdentifier cacheIdentifier) {
		this(cacheIdentifier, null);
	}

	public CacheArchiveResultRepository(CacheIdentifier cacheIdentifier,
			Integer maxInMemory) {
		initialize(cacheIdentifier, maxInMemory);
	}
	
	@Override
	public ObjectRoot getResult(ObjectIdentifier objectId) {
		// A new proxy wraps the current handler on every call, so one set through setCacheHandler
		// is used at once.
		ICommonCacheHandler handler = (ICommonCacheHandler) CommonCacheHandlerProxy
				.newInstance(cacheHandler);
		ObjectRoot result = null;
		try {
			result = (ObjectRoot) handler.read(objectId);
		} catch (Exception ex) {
			String error = ex.getLocalizedMessage();
			// When the exception has no message but has a cause, the cause's message is logged
			// instead.
			if (error == null && ex.getCause() != null) {
				error = ex.getCause().getLocalizedMessage();
			}
			LOG.error(error, ex);
		}
		return result;
	}

	@Override
	public int getSize() {
		// After setCacheHandler(null), getSize, save and getObjectIdentifiers throw
		// NullPointerException, and only shutDownCache checks for null.
		return cacheHandler.getSize();
	}

	@Override
	public void save() {
		cacheHandler.flush();
	}

	private void initialize(CacheIdentifier cacheIdentifier, Integer maxInMemory) {
		String diskStorePath = ChangeJobSaveService.getFullResultPath(
				SchemaResourceType.INSTANCE, cacheIdentifier.getJobName(),
				cacheIdentifier.getProjectName());
		// The millisecond suffix has no separator, so job Nightly at 1234 gives
		// TEMPORARY_CACHE_DIRECTORY, a separator, then Nightly1234. Repositories created in
		// different milliseconds therefore get separate directories.
		String safeDiskStorePath = ChangeCommonRepoConstants.TEMPORARY_CACHE_DIRECTORY
				+ File.separator + cacheIdentifier.getJobName()
				+ System.currentTimeMillis();
		cacheHandler = new CommonCacheHandler(diskStorePath, safeDiskStorePath,
				cacheIdentifier.getCacheName(), maxInMemory);
	}

	@Override
	public void setCacheHandler(ICommonCacheHandler cacheHandler) {
		// The old handler is replaced without being flushed or shut down.
		this.cacheHandler = cacheHandler;
	}

	@Override
	public Iterator<ObjectIdentifier> getObjectIdentifiers() {
		return new KeysIterator(cacheHandler.getKeys());
	}

	@Override
	public ICommonCacheHandler getCacheHandler() {
		return cacheHandler;
	}

	@Override
	public void shutDownCache() {		
		if (cacheHandler != null) {
			Utils.shutdownCacheManager(cacheHandler.getSafeDiskStorePath());
		}
	}

}
