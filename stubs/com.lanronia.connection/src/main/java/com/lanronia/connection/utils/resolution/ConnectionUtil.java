/* Stand-in for the maker's connection utilities (com.lanronia.connection): reports a connection
 * that was refused for want of a platform licence. This stand-in writes the report to the log. */
package com.lanronia.connection.utils.resolution;

import com.lanronia.ems.connection.AcquireLicenseException;

import org.apache.log4j.Logger;

/**
 * Connection helpers.
 */
public final class ConnectionUtil {

    private static final Logger LOG = Logger.getLogger(ConnectionUtil.class);

    private ConnectionUtil() {
    }

    /**
     * Reports that the data source could not be connected to because no licence for its platform
     * could be taken.
     *
     * @param e the refusal
     * @param alias the data source's name, may be empty
     */
    public static void handleAcquireLicenseException(AcquireLicenseException e, String alias) {
        LOG.error("No licence to connect to data source '" + alias + "': " + e.getLocalizedMessage()); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
