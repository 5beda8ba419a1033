/*
 * Loads localized strings for the population package through NLS, which fills each public static
 * String field from the bundle key of the same name.
 */
package com.lanronia.change.data.jobs.explorer.model.population;

import org.eclipse.osgi.util.NLS;

@SuppressWarnings("nls")
public class Messages extends NLS {
    private static final String BUNDLE_NAME =
                "com.lanronia.change.data.jobs.explorer.model.population.messages"; //$NON-NLS-1$
    
        public static String DataComparisonJobsNodePopulationFactory_0;
    
        /**
         * Private constructor, because the class only holds static fields.
         */
        private Messages() {
        }
    
        static {
            // initialize resource bundle
            NLS.initializeMessages(BUNDLE_NAME, Messages.class);
        }
    }
