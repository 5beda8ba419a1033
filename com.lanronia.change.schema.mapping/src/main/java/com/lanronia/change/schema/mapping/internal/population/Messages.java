/*
 * Holds localized message strings that NLS fills from the messages resource bundle when the class
 * loads; the populators bind a database or server type name into them.
 */
package com.lanronia.change.schema.mapping.internal.population;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.lanronia.change.schema.mapping.internal.population.messages"; //$NON-NLS-1$

    public static String CatalogOwnerPopulator_ErrorPopulatingUsers;

    public static String FactoryPopulation_UnsupportedDBMS;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
