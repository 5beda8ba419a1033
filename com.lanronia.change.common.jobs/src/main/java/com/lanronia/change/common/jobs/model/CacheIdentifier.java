/*
 * EMF model object that names a cache by cache name, project and job, plus the name of a related
 * index cache.
 */
package com.lanronia.change.common.jobs.model;

import org.eclipse.emf.ecore.EObject;

public interface CacheIdentifier extends EObject
{
    String getCacheName();

    void setCacheName(String value);

    String getProjectName();

    void setProjectName(String value);

    String getJobName();

    void setJobName(String value);

    String getIndexCacheName();

    void setIndexCacheName(String value);
}
