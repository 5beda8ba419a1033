/*
 * Exports change jobs. The identifier maps each job name to the result names wanted for it. export
 * walks the index hits for getJobType in the project whose names are identifier keys. For each job
 * whose copy is not yet at location, it copies the job file and the selected result files, then
 * records exporters for the items the job refers to. Only after every job has been handled does it
 * run those collected exporters. getDependencyExporters walks the same jobs but copies nothing.
 */
package com.lanronia.change.common.jobs.exporter.model;

import com.lanronia.change.common.jobs.importable.HashMapImportableIdentifier;
import com.lanronia.change.common.jobs.importable.ImportableIdentifier;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.model.IStandardConfig;
import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.dbconnection.ServerIdentifier;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.apache.lucene.document.Document;
import org.eclipse.core.resources.IContainer;

@SuppressWarnings("serial")
public abstract class AbstractJobExporter<T extends ChangeJob>
    extends AbstractExporter<HashMapImportableIdentifier> {

    /**
     * Iterates over the identifier's job names; each name becomes an index search for jobs with
     * that name.
     */
    private class ChangeJobIterator
        extends ResourceIterator<T, Map.Entry<String, Set<String>>> {

        public ChangeJobIterator() {
            super(AbstractJobExporter.this.project,
                AbstractJobExporter.this.getJobType(),
                AbstractJobExporter.this.identifier.entrySet()
                    .iterator());

        }

        @Override
        protected String nextIdentifier() {
            return identifierIterator.next()
                .getKey();
        }

        /**
         * Rebuilds the job object from its index document through the descriptor factory; a null
         * document yields null, which ResourceIterator skips.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected T getResource(Document document) {

            if (document != null) {
                IChangeJob ichangeJob = ChangeJobDescriptorFactory.createChangeJobDescriptor()
                    .getChangeJob(document);
                return (T) ichangeJob.getJobObject();
            }

            return null;
        }
    }

    public void export() {

        Map<EnumResourceExtension, Exporter<ImportableIdentifier>> exporters = new HashMap<>();
        Iterator<T> iterator = new ChangeJobIterator();
        while (iterator.hasNext()) {
            T job = iterator.next();

            // A job whose target file already exists is skipped entirely: no results are copied
            // and no dependencies are recorded for it.
            boolean exported = exportJob(job);
            if (exported) {
                exportResults(job);
                addExporter(exporters, job);
            }
        }
        // Dependencies run last, once per extension, each holding the identifiers merged from all
        // exported jobs.
        for (Exporter<ImportableIdentifier> exporter : exporters.values()) {
            exporter.export();
        }
    }

    /**
     * Unlike export, this records dependencies for every matching job, including jobs already
     * present at location.
     */
    @Override
    public Collection<Exporter<ImportableIdentifier>> getDependencyExporters() {

        Map<EnumResourceExtension, Exporter<ImportableIdentifier>> exporters = new HashMap<>();
        
        Iterator<T> iterator = new ChangeJobIterator();
        while (iterator.hasNext()) {
            T job = iterator.next();

            addExporter(exporters, job);            
        }
        
        return exporters.values();
    }
    
    protected abstract EnumJobType getJobType();

    /**
     * Only server identifiers are followed by default; a subclass can return more types, such as
     * ChangeJob or IStandardConfig classes.
     */
    protected Collection<Class<?>> getDependencyTypes() {

        Collection<Class<?>> types = new LinkedList<>();
        types.add(ServerIdentifier.class);
        return types;
    }

    /**
     * The target is location plus the job file's bare name, so job files are flattened into one
     * folder. Example: a job at /w/p/a.job with location /out becomes /out/a.job.
     */
    protected boolean exportJob(T job) {
        File fromFile = new File(job.eResource()
            .getURI()
            .toFileString());

        File toFile = new File(appendToLocation(fromFile.getName()));
        if (toFile.exists()) {
            // Already exported this; the to file exists
            return false;
        }

        // Parent folders are created first so that the copy has a directory to write into.
        new File(toFile.getParent()).mkdirs();
        CommonUtils.copyFile(fromFile, toFile);

        return true;
    }

    /**
     * Results whose detail has no loaded resource have no file to copy and are skipped.
     */
    protected void exportResult(ChangeJobResult<?> result) {
        if (((ChangeJobResultDetail) result.getChangeJobResultDetail()).eResource() != null) {
            String resultPath = ((ChangeJobResultDetail) result.getChangeJobResultDetail())
                .eResource()
                .getURI()
                .toFileString();
            export(resultPath);
        }
    }

    protected void export(String path) {

        File fromFile = new File(path);

        File toFile = new File(getResultToFilePath(path));
        new File(toFile.getParent()).mkdirs();
        CommonUtils.copyFile(fromFile, toFile);
    }
    
    /**
     * Keeps the path below the job folder by removing the folder's location and one separator.
     * Example: folder /w/p/jobs and result /w/p/jobs/r/x.dat give r/x.dat, then /out/r/x.dat. The
     * result path must start with that folder.
     */
    protected String getResultToFilePath(String resultPath) {
        IContainer folder = getJobFolder();
        String relativeResultPath = resultPath
            .substring(folder.getLocation()
                .toOSString()
                .length() + 1);
        return appendToLocation(relativeResultPath);
    }

    protected void addExporter(Map<EnumResourceExtension, Exporter<ImportableIdentifier>> exporters,
        T job) {

        // Each dependency type is checked on the source item and on every target item.
        for (Class<?> type : getDependencyTypes()) {
            addExporter(exporters, job.getSourceItem(), type);

            for (ChangeJobItem<?> jobItem : job.getTargetItems()) {
                addExporter(exporters, jobItem, type);
            }
        }
    }

    protected void addExporter(Map<EnumResourceExtension, Exporter<ImportableIdentifier>> exporters,
        ChangeJobItem<?> jobItem, Class<?> type) {

        if (jobItem == null) {
            return;
        }

        // An item is adapted only to the types it reports as supported. Jobs are merged by name
        // and results; servers go to the DSD exporter by unique identifier; standards go to the
        // CSO exporter by name.
        if (jobItem.getSupportedTypes()
            .contains(type)) {
            if (ChangeJob.class.isAssignableFrom(type)) {
                addChangeJobExporter(exporters,
                    (ChangeJob) jobItem.adapt(type));
            } else if (type == ServerIdentifier.class) {
                ServerIdentifier serverId = (ServerIdentifier) jobItem.adapt(type);
                if (serverId != null) {
                    addExporter(exporters,
                        EnumResourceExtension.DSD,
                        serverId.getUniqueIdentifier());
                }
            } else if (IStandardConfig.class.isAssignableFrom(type)) {
                IStandardConfig standard = (IStandardConfig) jobItem.adapt(type);
                if (standard != null) {
                    addExporter(exporters, EnumResourceExtension.CSO, standard.getName());
                }
            }
        }
    }

    /**
     * Adds a separator only when location lacks one, so /out and /out/ both give /out/name.
     */
    private String appendToLocation(String name) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(location);
        if (!location.endsWith(File.separator)) {
            buffer.append(File.separator);
        }
        buffer.append(name);

        return buffer.toString();
    }

    /**
     * Copies only the results named in the identifier for this job. The job was found by a name
     * query, so its name is a key.
     */
    private void exportResults(T job) {
        for (ChangeJobResult<?> result : job.getResults()) {
            if (identifier.get(job.getName())
                .contains(result.getResultName())) {

                exportResult(result);
            }
        }
    }
}
