/* Stand-in for the maker's connection utilities (com.lanronia.connection): the credentials callback
 * of the program. It asks nobody: the credentials are the settings stored with the data source,
 * and once a connection made with them has failed there is nobody to ask for others, so the
 * connection is given up. */
package com.lanronia.connection.utils.resolution;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.ems.connection.authentication.AuthenticationAbortedException;
import com.lanronia.ems.connection.authentication.IAuthenticationCallback;
import com.lanronia.ems.connection.authentication.IAuthenticationDescriptor;

/**
 * Credentials callback using the stored settings.
 */
public class DefaultChangeAuthenticationCallback implements IAuthenticationCallback {

    /**
     * @param error why the previous connection failed, null before the first attempt
     * @return the stored credentials of the data source
     * @throws AuthenticationAbortedException after a failed connection: there are no other
     *             credentials to try
     */
    public IAuthenticationDescriptor resolveAuthenticationDescriptor(ServerIdentifier server, Throwable error)
            throws AuthenticationAbortedException {
        if (error != null) {
            throw new AuthenticationAbortedException("No other credentials for " + server + ": " + error.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return new IAuthenticationDescriptor() {
        };
    }

    /** Forgets the credentials resolved for the data source; the stored settings stay. */
    public void invalidateAuthenticationDescriptor(ServerIdentifier server) {
    }
}
