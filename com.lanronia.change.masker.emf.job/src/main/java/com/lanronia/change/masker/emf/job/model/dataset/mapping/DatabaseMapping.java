/*
 * Top of the mapping tree: pairs a source and a target database name, lists the TableMapping
 * entries for that pair, links to a DataSetJob, and keeps separate string key/value properties for
 * each side.
 */
package com.lanronia.change.masker.emf.job.model.dataset.mapping;

import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

public interface DatabaseMapping extends EObject {
    String getSourceDatabaseName();

    void setSourceDatabaseName(String sourceDatabaseName);

    String getTargetDatabaseName();

    void setTargetDatabaseName(String targetDatabaseName);

    EList<TableMapping> getTableMappings();

    DataSetJob getDatasetJob();

    void setDatasetJob(DataSetJob datasetJob);

    EMap<String, String> getSourceProperties();

    EMap<String, String> getTargetProperties();
}
