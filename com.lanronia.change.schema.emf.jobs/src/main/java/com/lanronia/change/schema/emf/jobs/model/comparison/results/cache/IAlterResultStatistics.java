/*
 * An observer of alter results that exposes, for each object type, a map from statistic type to a
 * Long value, along with save, cache handler injection and cache shutdown.
 */
package com.lanronia.change.schema.emf.jobs.model.comparison.results.cache;

import com.lanronia.common.cache.manager.ICommonCacheHandler;
import com.lanronia.dbconnection.utils.Observer;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.Map;

public interface IAlterResultStatistics extends Observer {

    public Map<EnumObjectType, Map<StatisticType<?>, Long>> getStatistics();

    public void save();

    public void setCacheHandler(ICommonCacheHandler cacheHandler);
    
    void shutDownCache();
}
