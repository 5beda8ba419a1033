/*
 * Copies configuration standard files to an export location and gathers the exporters needed for
 * what those standards draw on. An inner iterator turns the inherited identifiers into standards
 * by reading each indexed document's URI and loading the EMF resource. export copies each standard
 * and, only for those newly copied, collects dependency exporters into a map keyed by resource
 * extension, then runs each collected exporter. getDependencyExporters walks the same standards
 * without copying and returns what it collects.
 */
package com.lanronia.change.config.jobs.exporter;

import com.lanronia.change.common.jobs.exporter.model.AbstractExporter;
import com.lanronia.change.common.jobs.exporter.model.Exporter;
import com.lanronia.change.common.jobs.exporter.model.ResourceIterator;
import com.lanronia.change.common.jobs.importable.HashSetImportableIdentifier;
import com.lanronia.change.common.jobs.importable.ImportableIdentifier;
import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.dbconnection.ServerIdentifier;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.lucene.document.Document;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * A data exporter for {@link ConfigurationStandard}s
 */
public class ConfigStandardExporter extends AbstractExporter<HashSetImportableIdentifier> {

    /**
     * A resource iterator to deal with the variable nature of the primary identifiers and
     * resource types
     */
    private class ConfigStandardIterator extends ResourceIterator<ConfigurationStandard, String> {

        /**
         * Create a new iterator
         */
        public ConfigStandardIterator() {
            // Walks the inherited identifier set for the configuration standard job type within
            // the inherited project; each caller builds a fresh iterator, so export and
            // getDependencyExporters both start from the first identifier.
            super(project, EnumJobType.CONFIG_STANDARD_LITERAL, identifier.iterator());
        }

        /*
         * (non-Javadoc)
         * @see
         * com.lanronia.change.common.jobs.exporter.model.ResourceIterator#getResource
         * (org.apache.lucene.document.Document)
         */
        @Override
        protected ConfigurationStandard getResource(Document document) {
            // Any failure, such as a missing or malformed URI, an unloadable file or empty
            // contents where get(0) throws, is logged and yields null instead of ending the
            // iteration.
            try {
                File file = getFile(document);
                Resource resource = ChangeEMFUtil.getResource(file, true);
                if (resource == null) {
                    return null;
                }

                // Only the first root object is checked, so a resource whose first root has
                // another type is treated as not holding a standard.
                Object object = resource.getContents().get(0);
                if (!(object instanceof ConfigurationStandard)) {
                    return null;
                }

                return (ConfigurationStandard) object;

            } catch (Exception e) {
                LOG.error(e.getLocalizedMessage(), e);
            }

            return null;
        }

        /*
         * (non-Javadoc)
         * @see
         * com.lanronia.change.common.jobs.exporter.model.ResourceIterator#nextIdentifier()
         */
        @Override
        protected String nextIdentifier() {
            return identifierIterator.next();
        }

        /**
         * Utility method to get the file from the URI string found in a document's column
         * 
         * @param document the request document
         * @return the file the URI points to
         * @throws URISyntaxException
         */
        private File getFile(Document document) throws URISyntaxException {
            // The URI column must hold an absolute file URI, because the File(URI) constructor
            // throws IllegalArgumentException for other schemes and for relative URIs.
            String uriString = document.get(EnumChangeJobDocumentFields.URI.toString());
            URI uri = new URI(uriString);
            File file = new File(uri);
            return file;
        }

    }

    /** The class logger */
    private static final Logger LOG = Logger.getLogger(ConfigStandardExporter.class);

    /*
     * (non-Javadoc)
     * @see com.lanronia.change.common.jobs.exporter.model.Exporter#export()
     */
    public void export() {
        // A HashMap holds at most one exporter per resource extension, and the exporters it holds
        // run after the loop in no fixed order.
        Map<EnumResourceExtension, Exporter<ImportableIdentifier>> exporters =
                new HashMap<EnumResourceExtension, Exporter<ImportableIdentifier>>();

        ConfigStandardIterator iterator = new ConfigStandardIterator();
        while (iterator.hasNext()) {
            ConfigurationStandard ds = iterator.next();

            // Dependencies are gathered only when the file was actually copied, so a standard
            // whose target already exists adds no exporters in this pass.
            boolean exported = exportStandard(ds);
            if (exported) {
                addExporter(exporters, ds);
            }
        }
        // The dependency exporters run only after every standard has been visited, so each one is
        // called once over everything collected for its extension.
        for (Exporter<ImportableIdentifier> exporter : exporters.values()) {
            exporter.export();
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.common.jobs.exporter.model.Exporter#getDependencyExporters()
     */
    public Collection<Exporter<ImportableIdentifier>> getDependencyExporters() {
        Map<EnumResourceExtension, Exporter<ImportableIdentifier>> exporters =
                new HashMap<EnumResourceExtension, Exporter<ImportableIdentifier>>();

        // Nothing is copied here, so the result does not depend on what already sits at the export
        // location.
        ConfigStandardIterator iterator = new ConfigStandardIterator();
        while (iterator.hasNext()) {
            ConfigurationStandard stdform = iterator.next();

            addExporter(exporters, stdform);
        }

        return exporters.values();
    }

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.common.jobs.exporter.model.Exporter#getResourceExtension()
     */
    @Override
    public EnumResourceExtension getResourceExtension() {
        return EnumResourceExtension.CSO;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.lanronia.change.common.jobs.exporter.model.AbstractExporter#getDependencyTypes ()
     */
    protected Collection<Class<?>> getDependencyTypes() {
        // A new list is built instead of extending the superclass's. Its order decides the order
        // in which addExporter examines each standard's sources.
        Collection<Class<?>> types = new LinkedList<Class<?>>();

        types.add(ServerIdentifier.class);
        types.add(ConfigurationArchiveJobVersion.class);
        types.add(ConfigurationStandard.class);

        return types;
    }

    /**
     * Copy the given configuration standard file to the exporter's location
     * 
     * @param stdform the configuration standard to copy
     * @return whether the configuration standard was actually exported
     */
    private boolean exportStandard(ConfigurationStandard stdform) {
        // The source path comes from the standard's own EMF resource URI, so the standard must be
        // attached to a file-based resource.
        File form = new File(stdform.eResource().getURI().toFileString());
        // Only the file name is kept and its folders are dropped, so two standards with the same
        // file name map to one target and the second one is skipped.
        File copyTo = Path.fromOSString(location).addTrailingSeparator().append(form.getName()).toFile();
        // An existing target is never overwritten, and the false result also stops export from
        // gathering this standard's dependencies.
        if (copyTo.exists()) {
            return false;
        }

        new File(copyTo.getParent()).mkdirs();
        CommonUtils.copyFile(form, copyTo);

        return true;
    }

    /**
     * Add the necessary exporter to export the given {@link ConfigurationStandard}'s
     * dependencies
     * 
     * @param exporters the current exporters needed
     * @param stdform the standard to check and add any needed exporters
     */
    private void addExporter(Map<EnumResourceExtension, Exporter<ImportableIdentifier>> exporters,
            ConfigurationStandard stdform) {

        // Types form the outer loop, so a source that supports several dependency types is visited
        // once per type and can add a request for each one.
        for (Class<?> type : getDependencyTypes()) {
            for (ConfigurationStandardSource source : stdform.getSources()) {
                if (!source.getSupportedTypes().contains(type)) {
                    continue;
                }

                // Any type assignable to ChangeJobResult is handled through the job that produced
                // the result, not under an extension of its own; a null adapt result is ignored.
                if (ChangeJobResult.class.isAssignableFrom(type)) {
                    // all ChangeJobResults come from change jobs
                    ChangeJobResult<?> result = (ChangeJobResult<?>) source.adapt(type);
                    if (result != null) {
                        addChangeJobExporter(exporters, result.getParentJob());
                    }
                }
                else if (type == ServerIdentifier.class) {
                    ServerIdentifier serverId = (ServerIdentifier) source.adapt(type);
                    if (serverId != null) {
                        EnumResourceExtension extension =
                                EnumResourceExtension.DSD;
                        // Server identifiers are requested under the DSD extension and keyed by
                        // their unique identifier.
                        addExporter(exporters, extension, serverId.getUniqueIdentifier());
                    }
                }
                else if (type == ConfigurationStandard.class) {// need to follow stds
                    ConfigurationStandard depstd = (ConfigurationStandard) source.adapt(type);
                    if (depstd != null) {
                        EnumResourceExtension extension =
                                EnumResourceExtension.CSO;
                        // Referenced standards are requested under this exporter's own CSO
                        // extension by name, so a standard that builds on others carries them
                        // along.
                        addExporter(exporters, extension, depstd.getName());
                    }
                }
            }
        }
    }

}
