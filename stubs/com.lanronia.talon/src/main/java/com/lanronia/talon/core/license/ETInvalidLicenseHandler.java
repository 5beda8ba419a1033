/* Stand-in for the maker's platform library (com.lanronia.talon): reports a missing or limited
 * licence to the user. */
package com.lanronia.talon.core.license;

import org.apache.log4j.Logger;

/**
 * Reports licence limitations: the message goes to the error output and to the log.
 */
public class ETInvalidLicenseHandler {

    private static final Logger LOG = Logger.getLogger(ETInvalidLicenseHandler.class);

    /**
     * @param limitation the kind of limitation (1: the product is not licensed)
     * @param message the text to report
     */
    public void handleLicenseLimitation(int limitation, String message) {
        System.err.println(message);
        LOG.error(message + " (licence limitation " + limitation + ")"); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
