package com.lanronia.change.common.jobs.exporter.model;

import com.lanronia.change.common.jobs.importable.ImportExportInformationContainer;
import com.lanronia.change.common.jobs.importable.ImportableIdentifier;

import java.util.Collection;

/**
 * Implementations are contributed through the exporter extension point and are created per
 * resource extension by ExporterFactory.
 */
public interface Exporter<T extends ImportableIdentifier>
    extends ImportExportInformationContainer<T> {

    /**
     * Returns a collection of exporters that this exporter is 
     * dependent upon.  For example, suppose you have a Schema 
     * Comparison Job that compared Server A and Server B.  In
     * order to import this job you must extract the {@link ServerIdentifier} 
     * from the job.  This method will do this and discover a 
     * server exporter for the identified value.
     * 
     * @return the collection of dependant exporters
     */
    Collection<Exporter<ImportableIdentifier>> getDependencyExporters();

    /**
     * Support the exporting of a resource or resources
     *
     */
    void export();
}
