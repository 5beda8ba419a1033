/* Stand-in for the maker's connection utilities (com.lanronia.connection): creates the callback
 * that supplies credentials when a connection needs them. The default callback uses the settings
 * stored with the data source and asks nobody. */
package com.lanronia.connection.utils.resolution;

import com.lanronia.ems.connection.authentication.IAuthenticationCallback;

/**
 * Factory of credentials callbacks.
 */
public final class AuthenticationCallbackFactory {

    /** Kinds of callback. */
    public enum AuthenticationType {
        DEFAULT
    }

    private AuthenticationCallbackFactory() {
    }

    /** @return a callback of that kind */
    public static IAuthenticationCallback createAuthenticationCallback(AuthenticationType type) {
        return new IAuthenticationCallback() {
        };
    }
}
