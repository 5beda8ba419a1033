/*
 * Keeps running counts of comparison results per object type, split by alter type plus a
 * sync-failure count, and stores them in a disk-backed cache. Each change to a result arrives
 * through observe, which uncounts the old value before counting the new one, so a replaced result
 * moves between buckets instead of being counted twice. The count map is loaded lazily from the
 * cache by getStatistics on first use. It is written back only when save is called, so counts stay
 * in memory until then. shutDownCache releases the cache manager tied to the handler's temporary
 * disk store.
 */
package com.lanronia.change.schema.emf.jobs.model.comparison.results.cache;

import com.lanronia.change.common.jobs.model.CacheIdentifier;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.schema.common.project.SchemaResourceType;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.util.ChangeCommonRepoConstants;
import com.lanronia.common.cache.manager.CommonCacheHandler;
import com.lanronia.common.cache.manager.ICommonCacheHandler;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.comparison.AlterType;
import com.lanronia.dbobject.facilities.objectpopulation.archive.CommonCacheHandlerProxy;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Calcula estatíticas sobre os AlterResultInfo pesquisados, algumas dessas
 * estatística são o count de cada objeto dos tipos AlterType além de ObjectType
 * e do count de Sync Failure.
 * 
 * <p>
 * Mantém, ainda, a referencia para um cache com as informações estatísticas.
 * 
 */
public class AlterResultStatistics implements IAlterResultStatistics {

    /*
     * Cache key under which the statistics map is stored.
     */
    private static final Long SIZE_MAP_KEY = Long.valueOf(1L);

    /*
     * Statistic Key for Synchronization Failure.
     */
    private static final Long SYNC_FAILURE_KEY = Long.valueOf(-1L);

	/**
	 * Counts keyed first by object type, then by statistic key (an AlterType or the sync-failure
	 * marker); null until getStatistics first loads or creates it.
	 */
	private Map<EnumObjectType, Map<StatisticType<?>, Long>> sizeMap;

    private ICommonCacheHandler cacheHandler;

    public AlterResultStatistics(final CacheIdentifier cacheIdentifier) {
    	initialize(cacheIdentifier);
    }

	private void initialize(final CacheIdentifier cacheIdentifier) {
		final String guid = cacheIdentifier.getJobName();

		final String path = ChangeJobSaveService.getFullResultPath(SchemaResourceType.INSTANCE,
				guid, cacheIdentifier.getProjectName());

		// Appending the millisecond time to the job name gives each instance its own temporary
		// disk store directory, which shutDownCache later passes on for teardown.
		final String safeDiskStorePath = ChangeCommonRepoConstants.TEMPORARY_CACHE_DIRECTORY
				+ File.separator + guid + System.currentTimeMillis();

		// getStatistics reads the map from, and save writes it to, this handler under
		// SIZE_MAP_KEY.
		this.cacheHandler = new CommonCacheHandler(path, safeDiskStorePath,
				cacheIdentifier.getIndexCacheName(), null);
	}

    /**
     * <p>{@inheritDoc}</p>
     */
    public boolean observe(Object object, Object previousValue) {

        // With a null previous value only the add runs, and with a null object only the remove
        // runs; when both are present the remove runs first.
        if (previousValue != null) {
            computeStatisticsRemove((AlterResultInfo) previousValue);
        }

        if (object != null) {
            computeStatisticsAdd((AlterResultInfo) object);
        }

        return true;
    }

    /**
     * <p>{@inheritDoc}</p>
     */
    public Map<EnumObjectType, Map<StatisticType<?>, Long>> getStatistics() {

        if (sizeMap == null) {
        	// A missing cache entry falls through to a fresh empty map, so callers never receive
        	// null from here.
        	sizeMap = (Map<EnumObjectType, Map<StatisticType<?>, Long>>) ((ICommonCacheHandler) CommonCacheHandlerProxy.newInstance(cacheHandler)).read(SIZE_MAP_KEY);

            if (sizeMap == null) {
            	sizeMap = new HashMap<>();
            }
        }

        return sizeMap;
    }

    /**
     * <p>{@inheritDoc}</p>
     */
    public void save() {
    	cacheHandler.write(SIZE_MAP_KEY, sizeMap);
    }

    private void computeStatisticsAdd(AlterResultInfo value) {

        // Goes through getStatistics rather than the field, so the map is loaded from the cache
        // before the first increment.
        Map<EnumObjectType, Map<StatisticType<?>, Long>> sizeMap = getStatistics();
        EnumObjectType objectType = getObjectType(value);

        Map<StatisticType<?>, Long> typeSizeMap = sizeMap.get(objectType);

        if (typeSizeMap == null) {

            typeSizeMap = new HashMap<>();
            sizeMap.put(objectType, typeSizeMap);
        }

        // A new StatisticType is built for every lookup, so an existing count is found only by
        // value equality of the key. Example: the first unsynchronized result of a type whose
        // alter type is not NONE sets both this count and the sync-failure count to 1.
        StatisticType<AlterType> statisticAlter = new StatisticType<AlterType>(value.getAlterType());
        Long size = typeSizeMap.get(statisticAlter);

        typeSizeMap.put(statisticAlter, size == null ? 1L : size + 1L);

        StatisticType<Long> statisticSync = new StatisticType<Long>(SYNC_FAILURE_KEY);
        size = typeSizeMap.get(statisticSync);

    	// O count de sync failure é calculado apenas para AlterResult que não
		// tiveram sincronização ou seja:
		// AlterResult.isSynchronized() =
		// false && AlterResult.getAlterType() != AlterType.None
        if (!value.isSynchronized() && value.getAlterType() != AlterType.NONE) {
            typeSizeMap.put(statisticSync, size == null ? 1L : size + 1L);
        }
    }

    private void computeStatisticsRemove(AlterResultInfo value) {

        Map<EnumObjectType, Map<StatisticType<?>, Long>> sizeMap = getStatistics();

        Map<StatisticType<?>, Long> typeSizeMap = sizeMap.get(getObjectType(value));

        if (typeSizeMap != null) {

            StatisticType<AlterType> statisticAlter = new StatisticType<AlterType>(value.getAlterType());
            Long size = typeSizeMap.get(statisticAlter);

            // Counts are decremented only while positive, so removing a result that was never
            // counted keeps them at zero or above.
            if (size != null && size > 0L) {
                typeSizeMap.put(statisticAlter, --size);
            }

            StatisticType<Long> statisticSync = new StatisticType<Long>(SYNC_FAILURE_KEY);
            size = typeSizeMap.get(statisticSync);

            if (size != null && size > 0 && value.isSynchronized()) {
                typeSizeMap.put(statisticSync, --size);
            }
        }
    }

    private EnumObjectType getObjectType(AlterResultInfo object) {

    	// Uses the source object's type when there is one and the target's otherwise; a result
    	// with both IDs null would fail here.
    	return object.getSourceObjectID() == null ? object.getTargetObjectID().getType_() : object.getSourceObjectID().getType_();
    }

	/**
	 * Replaces the handler that getStatistics, save and shutDownCache use; a map already held in
	 * sizeMap is kept.
	 */
	public void setCacheHandler(ICommonCacheHandler cacheHandler) {

		this.cacheHandler = cacheHandler;
	}

    public void shutDownCache() {
        if (cacheHandler != null) {
            Utils.shutdownCacheManager(cacheHandler.getSafeDiskStorePath());
        }
    }
}
