/*
 * Gives read access to comparison results held in a cache handler, each looked up by its ID key.
 */
package com.lanronia.change.schema.emf.jobs.model.comparison.results.cache;

import com.lanronia.common.cache.manager.ICommonCacheHandler;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.repository.AlterRepository;
import com.lanronia.dbobject.facilities.objectpopulation.archive.CommonCacheHandlerProxy;

import java.util.LinkedList;
import java.util.List;

public class CacheAlterRepository implements AlterRepository {

	private ICommonCacheHandler cacheHanlder;

	public CacheAlterRepository(ICommonCacheHandler cache) {

		this.cacheHanlder = cache;
	}

	@Override
    public AlterResultInfo getResult(Long id) {

    	// Reads go through CommonCacheHandlerProxy, as elsewhere in this package.
    	return (AlterResultInfo) ((ICommonCacheHandler) CommonCacheHandlerProxy.newInstance(cacheHanlder)).read(id);
	}

	@Override
    public List<Object> getResultIDs() {

		// Copies the handler's keys into a new list, so callers can change the list without
		// touching the cache.
		return new LinkedList<Object>(cacheHanlder.getKeys());
	}
}
