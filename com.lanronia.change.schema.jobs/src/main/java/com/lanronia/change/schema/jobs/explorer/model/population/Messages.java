/*
 * Holds the localized strings for the population package, which Eclipse NLS fills from a
 * properties bundle when the class first loads.
 */
package com.lanronia.change.schema.jobs.explorer.model.population;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * Base name of the properties file; each public static String field is set from the key of the
     * same name.
     */
    private static final String BUNDLE_NAME =
        "com.lanronia.change.schema.jobs.explorer.model.population.messages"; //$NON-NLS-1$
    public static String SchemaComparisonJobsNodePopulationFactory_0;
    public static String SchemaComparisonJobsRootNodePopulation_0;
    public static String SchemaArchiveNodePopulation_VersionLabel;
    public static String SchemaArchiveNodePopulationFactoryMissingPopulation;
    public static String SchemaMigrationJobsNodePopulationFactory_0;
    public static String SchemaMigrationJobsRootNodePopulation_0;
    static {
        // initialize resource bundle
        NLS.initializeMessages( BUNDLE_NAME, Messages.class );
    }

    /**
     * A private constructor keeps the class a pure holder of static fields.
     */
    private Messages( ) {
    }

}
