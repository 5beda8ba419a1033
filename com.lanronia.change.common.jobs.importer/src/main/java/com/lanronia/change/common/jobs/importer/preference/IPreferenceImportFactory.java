package com.lanronia.change.common.jobs.importer.preference;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.preference.impl.PreferenceImportFactory;

/**
 * This interface provides a factory to create IPreferenceImport classes
 * given the required version and the requested preference type.
 *
 */
public interface IPreferenceImportFactory {
    /**
     * Singleton instance of the preference import factory.
     */
    public static final IPreferenceImportFactory INSTANCE = new PreferenceImportFactory();

    /**
     * Creates a preference importer for the given version and preference type
     *
     * @param version application version of the source
     * @param type the preference type to be imported
     *
     * @return the created importer
     */
    public IPreferenceImport createPreferenceImporter(ApplicationVersion version,
            PreferenceType type);
}
