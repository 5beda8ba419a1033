package com.lanronia.change.config.emf.jobs.model.standard.util;

import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;

/**
 * Utility helper class to check what standard/archive change has impacted.
 */
public final class StandardDomainListenerUtil {

    /** Prevents instantiation. */
    private StandardDomainListenerUtil() {
    }

    /**
     * This method encapsulates a particular source verification done in the domain listener.
     *
     * @param source
     *            the source currently processed.
     * @param modifiedObject
     *            the object changed.
     * @return true if the object is a resolvable configuration archive job.
     */
    public static boolean isSameArchiveJob(ConfigurationStandardSource source, EObject modifiedObject) {
        // Only a change to an archive job can match; any other modified object yields false.
        if (ConfigurationArchiveJob.class.isInstance(modifiedObject)) {
            if (source.getSupportedTypes().contains(ConfigurationArchiveJobVersion.class)) {
                // The source is only adapted after it lists ConfigurationArchiveJobVersion among
                // its supported types.
                ConfigurationArchiveJobVersion archiveJobVersion = (ConfigurationArchiveJobVersion) source.adapt(ConfigurationArchiveJobVersion.class);
                ConfigurationArchiveJob archiveJob = archiveJobVersion.getConfigArchiveJob();
                // A match means both sit in the resource with the same URI, not that they are the
                // same instance. A version with no archive job never matches.
                if (archiveJob != null && archiveJob.eResource().getURI().equals(modifiedObject.eResource().getURI())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * This method verifies whether a given standard is affected of a given resource change.
     *
     * @param standard
     *            the standard instance to check.
     * @param modifiedObject
     *            the modified object instance.
     * @return true if the standard is affected by an archive change.
     */
    public static boolean isStandardAffected(ConfigurationStandard standard, EObject modifiedObject) {
        // A change to the standard's own resource always counts as affecting it.
        if (standard.eResource().getURI().equals(modifiedObject.eResource().getURI())) {
            return true;
        }
        Iterator<ConfigurationStandardSource> listIterator = standard.getSources().iterator();
        while (listIterator.hasNext()) {
            ConfigurationStandardSource source = listIterator.next();

            if (isSameArchiveJob(source, modifiedObject)) {
                return true;
            } else if (source.getSupportedTypes().contains(ConfigurationStandard.class)) {
                // A source that can stand for another standard is checked recursively, and an
                // affected nested standard ends the search; otherwise the next source is checked.
                ConfigurationStandard nestedStandard = (ConfigurationStandard) source.adapt(ConfigurationStandard.class);
                if (isStandardAffected(nestedStandard, modifiedObject)) {
                    return true;
                }
            }
        }
        return false;
    }
}
