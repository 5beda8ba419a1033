package com.lanronia.change.common.jobs.importer.zip;

import com.lanronia.change.common.jobs.importable.AbstractImportExportInformationContainer;
import com.lanronia.change.common.jobs.importable.HashMapImportableIdentifier;
import com.lanronia.change.common.jobs.importable.HashSetImportableIdentifier;
import com.lanronia.change.common.jobs.importable.ImportableIdentifier;
import com.lanronia.change.common.jobs.importer.manager.ImporterFactory;
import com.lanronia.change.common.jobs.importer.util.DuplicateResourceVerifier;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.MalformedXMLException;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Abstract class for an importer.
 * 
 * 
 * @param <T> I An importable identifier.
 */
public abstract class AbstractImporter<T extends ImportableIdentifier> extends AbstractImportExportInformationContainer<T>
        implements Importer<T> {

    /** Logger log. */
    protected static final Logger LOG = org.apache.log4j.Logger.getLogger(AbstractImporter.class);

    /** Underscore. */
    private static final String UNDERSCORE = "_"; //$NON-NLS-1$

    /** Duplicated resource verifier. */
    protected DuplicateResourceVerifier verifier;

    /** Dependencies. */
    protected Map<EnumResourceExtension, Map<String, String>> dependencies = new HashMap<EnumResourceExtension, Map<String, String>>();

    /** Imported identifiers. */
    protected Map<String, String> importedIdentifier = new HashMap<String, String>();

    @Override
    public void doImport() {
        // Starts each run with a new map. Anything that holds the map returned by
        // getImportedIdentifier from before this call will not see this run's renames.
        importedIdentifier = new HashMap<String, String>();
    }

    /**
     * This importer has no dependencies. A new empty list is returned on every call.
     */
    @Override
    public Collection<Importer<ImportableIdentifier>> getDependencyImporters() {
        // no importers
        return new LinkedList<Importer<ImportableIdentifier>>();
    }

    @Override
    public Map<String, String> getImportedIdentifier() {
        return importedIdentifier;
    }

    @Override
    public void setVerifier(final DuplicateResourceVerifier verifier) {
        this.verifier = verifier;
    }

    @Override
    public void setImportedDependencies(final Map<EnumResourceExtension, Map<String, String>> dependencies) {
        // The map is stored as given, not copied. resolveDependencies in subclasses reads it
        // during doImport, so it must be set before doImport runs.
        this.dependencies = dependencies;
    }

    /**
     * Generate an unique name.
     *
     * @param name the name to check
     * 
     * @return the new name
     */
    protected String generateName(final String name) {
        String generatedName = new String(name);

        final AtomicInteger generator = new AtomicInteger(1);

        int size;
        // Requires setVerifier to have been called first. Every suffix is added to the original
        // name, not to the last attempt. For example, if "job" and "job_1" are taken, the result
        // is "job_2". A name that is not a duplicate is returned unchanged, even if it is longer
        // than 128 characters.
        while (verifier.isDuplicated(getResourceExtension(), generatedName)) {
            generatedName = name + UNDERSCORE + generator.getAndIncrement();

            // check size against the maximum name length of 128
            size = generatedName.length() - 128;
            // The suffixed name is longer than 128 characters, so the excess is cut from the front
            // of the original name and the search starts again with the counter back at 1. For
            // example, a 127-character name plus "_1" is 129 characters, so the first character is
            // dropped and the shorter name is tried.
            if (size > 0) {
                generatedName = generateName(name.substring(size));
                break;
            }

        }
        return generatedName;
    }

    /**
     * Compute imported identifiers.
     *
     * @param fromName I From name from.
     * @param toName I To name of imported resource.
     */
    protected void computeImportedIdentifier(String fromName, String toName) {
        // Only renamed entries are recorded. A name that is absent from the map kept its original
        // name.
        if (!fromName.equals(toName)) {
            importedIdentifier.put(fromName, toName);
        }
    }

    /**
     * Save the resource.
     *
     * @param resource I Resource to save
     */
    protected void saveResource(Resource resource) {
        // A null resource is ignored. A save failure is logged and rethrown as an unchecked
        // exception, so the caller can tell that nothing was written.
        if (resource != null) {
            try {
                resource.save(Collections.EMPTY_MAP);
            } catch (IOException e) {
                LOG.error(e.getLocalizedMessage(), e);
                throw new IllegalStateException(e.getLocalizedMessage(), e);
            }
        }
    }

    /**
     * Add the importer for the specified change job.
     *
     * @param importers I Importers to add.
     * @param job I Job to add.
     */
    protected void addChangeJobImporter(Map<EnumResourceExtension, Importer<ImportableIdentifier>> importers, ChangeJob job) {
        // Jobs that are not loaded into a resource contribute nothing.
        if (job != null && job.eResource() != null) {
            EnumResourceExtension extension = getResourceExtension(job.eResource());
            Importer<ImportableIdentifier> importer = addImporter(importers, extension);
            HashMapImportableIdentifier newIdentifier = getIdentifier(job);
            // The first job sets the importer's identifier. Later jobs of the same extension are
            // merged into it.
            if (importer.getIdentifier() == null) {
                importer.setIdentifier(newIdentifier);
            } else {
                importer.getIdentifier().add(newIdentifier);
            }
        }
    }

    /**
     * Add the importer for the specified extension and identifier.
     *
     * @param importers I Importers to add.
     * @param extension I The resource extension.
     * @param identifier I The identifier to add.
     */
    protected void addImporter(Map<EnumResourceExtension, Importer<ImportableIdentifier>> importers,
            EnumResourceExtension extension, String identifier) {
        Importer<ImportableIdentifier> importer = addImporter(importers, extension);
        if (importer.getIdentifier() == null) {
            HashSetImportableIdentifier newIdentifier = createIdentifier(extension);
            newIdentifier.add(identifier);
            importer.setIdentifier(newIdentifier);
        } else {
            // Assumes the existing identifier is the HashSetImportableIdentifier set here earlier.
            // Any other type throws ClassCastException.
            @SuppressWarnings("unchecked")
            HashSetImportableIdentifier oldIdentifier = (HashSetImportableIdentifier) importer.getIdentifier();
            oldIdentifier.add(identifier);
        }
    }

    /**
     * Get the importer for the specified extension.
     * 
     * @param importers I Importers to check.
     * @param extension I The extension to check.
     * 
     * @return the importer.
     */
    protected Importer<ImportableIdentifier> addImporter(final Map<EnumResourceExtension, Importer<ImportableIdentifier>> importers,
            final EnumResourceExtension extension) {
        // One importer per extension, created once and reused. The location, project and verifier
        // are copied at creation, so they must already be set on this importer.
        if (importers.containsKey(extension)) {
            return importers.get(extension);
        } else {
            Importer<ImportableIdentifier> importer = ImporterFactory.getInstance().getImporter(extension);
            importer.setLocation(zipLocation);
            importer.setProject(project);
            importer.setVerifier(verifier);
            importers.put(extension, importer);
            return importer;
        }
    }

    /**
     * Get the specified change job.
     *
     * @param file I File to check.
     * 
     * @return the specified change job.
     */
    protected ChangeJob getChangeJob(final File file) {
        // Any failure, including an empty resource, is logged and yields null. Null is also
        // returned when the root object is not a ChangeJob, so callers must handle null.
        try {
            Resource resource = ChangeEMFUtil.getResource(file, true);
            if (resource == null) {
                return null;
            }
            EObject eObject = resource.getContents().get(0);
            if (eObject instanceof ChangeJob) {
                return (ChangeJob) eObject;
            }
        } catch (Exception e) {
            LOG.error(e.getLocalizedMessage(), e);
        }
        return null;
    }

    /**
     * Get the option with the specified name.
     *
     * @param name I The file name of the option.
     * 
     * @return the option.
     */
    protected AbstractOption getOption(String name) {
        // Reads "<name>.<SCO extension>" from the SCO folder. Only MalformedXMLException is caught
        // here, so other exceptions, such as those from empty contents, propagate.
        String extension = EnumResourceExtension.SCO.getExtension();
        IPath toPath = getFolder(extension).getLocation().addTrailingSeparator().append(name).addFileExtension(extension);
        try {
            Resource resource = ChangeEMFUtil.getResource(toPath.toFile(), true);
            if (resource == null) {
                return null;
            }
            EObject eObject = resource.getContents().get(0);
            if (eObject instanceof AbstractOption) {
                return (AbstractOption) eObject;
            }
        } catch (MalformedXMLException e) {
            LOG.error(e.getLocalizedMessage(), e);
        }
        return null;
    }

    /**
     * Get the hash map importable identifier for the specified change job.
     *
     * @param job I Job to check.
     * 
     * @return the hash map importable identifier.
     */
    private HashMapImportableIdentifier getIdentifier(ChangeJob job) {
        HashMapImportableIdentifier identifier = new HashMapImportableIdentifier();
        // The set is put into the map before it is filled, so the map sees the names added below.
        // Results that never ran have no run date and are left out.
        Set<String> results = new HashSet<String>();
        identifier.put(ChangeEMFUtil.getFileName(job, false), results);
        for (ChangeJobResult<?> result : job.getResults()) {
            if (result.getRunDate() != null) {
                results.add(result.getResultName());
            }
        }
        return identifier;
    }
}
