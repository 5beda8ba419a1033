/*
 * Groups archived configuration properties under one create date and owns them through a
 * containment list.
 */
package com.lanronia.change.config.emf.jobs.model.archive;

import java.util.Date;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * @model
 */
public interface ConfigurationPropertyArchive extends EObject
{
    /**
     * The create date and the property list are this class's only two features, with ids 0 and 1.
     */
    Date getCreateDate();
    void setCreateDate(Date date);
    
    /**
     * @model containment="true"
     */
    EList<ArchiveConfigurationProperty> getArchiveProperties();
}
