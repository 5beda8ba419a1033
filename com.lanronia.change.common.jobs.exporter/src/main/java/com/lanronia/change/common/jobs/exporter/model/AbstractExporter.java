/*
 * Base class for exporters that collect helper exporters, one per resource extension, in a map the
 * caller owns. The two-argument addExporter returns the exporter already stored for an extension,
 * or creates one through ExporterFactory and gives it this container's zipLocation and project.
 * addChangeJobExporter merges a job's name and result names into that exporter's map identifier.
 * The three-argument addExporter adds one string to a set identifier. Because the same map is
 * passed to every call, repeated references to one extension build up a single identifier on a
 * single exporter.
 */
package com.lanronia.change.common.jobs.exporter.model;

import com.lanronia.change.common.jobs.importable.AbstractImportExportInformationContainer;
import com.lanronia.change.common.jobs.importable.HashMapImportableIdentifier;
import com.lanronia.change.common.jobs.importable.HashSetImportableIdentifier;
import com.lanronia.change.common.jobs.importable.ImportableIdentifier;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("serial")
public abstract class AbstractExporter<T extends ImportableIdentifier>
    extends AbstractImportExportInformationContainer<T> implements Exporter<T> {

    /**
     * By default there are no dependencies; each call returns a new empty list, so the caller may
     * change it.
     */
    public Collection<Exporter<ImportableIdentifier>> getDependencyExporters() {

        return new LinkedList<Exporter<ImportableIdentifier>>();
    }

    protected void addChangeJobExporter(
        Map<EnumResourceExtension, Exporter<ImportableIdentifier>> exporters, ChangeJob job) {

        // A job without a loaded resource has no extension to key on, so nothing is added.
        if (job == null || job.eResource() == null) {
            return;
        }

        EnumResourceExtension extension = getResourceExtension(job.eResource());
        Exporter<ImportableIdentifier> exporter = addExporter(exporters, extension);
        if (exporter == null) {
            return;
        }

        HashMapImportableIdentifier newIdentifier = getIdentifier(job);
        // The exporter for this extension must carry a map identifier or none at all. For example,
        // old {J1:{r1}} merged with new {J1:{r2}, J2:{r3}} gives {J1:{r1,r2}, J2:{r3}}.
        if (exporter.getIdentifier() != null) {
            HashMapImportableIdentifier oldIdentifier = (HashMapImportableIdentifier) exporter
                .getIdentifier();
            for (String key : newIdentifier.keySet()) {
                if (oldIdentifier.containsKey(key)) {
                    oldIdentifier.get(key).addAll(newIdentifier.get(key));
                } else {
                    // The new job's result set is stored as it is, so later merges into this key
                    // add to that same set.
                    oldIdentifier.put(key, newIdentifier.get(key));
                }
            }
        } else {
            exporter.setIdentifier(newIdentifier);
        }
    }

    protected void addExporter(
        Map<EnumResourceExtension, Exporter<ImportableIdentifier>> exporters, EnumResourceExtension extension,
        String identifier) {

        Exporter<ImportableIdentifier> exporter = addExporter(exporters, extension);
        if (exporter == null) {
            return;
        }
        // The first identifier creates the set. Later ones add to it, so duplicates collapse and
        // the exporter must already hold a set identifier.
        if (exporter.getIdentifier() == null) {
            HashSetImportableIdentifier newIdentifier = createIdentifier(extension);
            newIdentifier.add(identifier);
            exporter.setIdentifier(newIdentifier);
        } else {
            HashSetImportableIdentifier oldIdentifier = (HashSetImportableIdentifier) exporter
                .getIdentifier();
            oldIdentifier.add(identifier);
        }

    }

    /**
     * Returns null when the factory has no exporter for the extension, and callers then skip it.
     * The null is not cached, so the factory is asked again on the next call.
     */
    protected Exporter<ImportableIdentifier> addExporter(
        Map<EnumResourceExtension, Exporter<ImportableIdentifier>> exporters, EnumResourceExtension extension) {

        if (exporters.containsKey(extension)) {
            return exporters.get(extension);
        }
        Exporter<ImportableIdentifier> exporter = ExporterFactory.getInstance()
            .getExporter(extension);
        if (exporter == null) {
            return null;
        }
        // Dependency exporters write to the same location and project as this one.
        exporter.setLocation(zipLocation);
        exporter.setProject(project);
        exporters.put(extension, exporter);

        return exporter;
    }

    /**
     * Builds a one-entry map from the job's name to the names of all of its results.
     */
    private HashMapImportableIdentifier getIdentifier(ChangeJob job) {
        HashMapImportableIdentifier identifier = new HashMapImportableIdentifier();
        Set<String> results = new HashSet<>();
        identifier.put(job.getName(), results);
        for (ChangeJobResult<?> result : job.getResults()) {
            results.add(result.getResultName());
        }

        return identifier;
    }

}
