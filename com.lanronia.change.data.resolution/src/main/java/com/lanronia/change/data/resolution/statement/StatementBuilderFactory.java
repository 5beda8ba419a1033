package com.lanronia.change.data.resolution.statement;

import com.lanronia.dbconnection.EnumServerType;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * This factory creates an appropriate {@link StatementBuilder} to generate scripts for a given
 * {@link EnumServerType}.
 */
public final class StatementBuilderFactory {

    /**
     * Private constructor to prevent instantiation.
     */
    private StatementBuilderFactory() {
    }

    /**
     * @param serverType the server type.
     * @param monitor the monitor.  Can be null.
     * @return an appropriate {@link StatementBuilder} to generate scripts for the given server type.
     */    
    public static StatementBuilder createStatementBuilder(final EnumServerType serverType, final IProgressMonitor monitor) {
        // Interbase and Firebird get their own builder, and every other server uses the base one.
        // serverType must not be null, since equals is called on it.
        if (serverType.equals(EnumServerType.INTERBASE) || serverType.equals(EnumServerType.FIREBIRD)) {
            return new InterbaseStatementBuilder(monitor);
        }
        return new StatementBuilder(monitor);
    }

}
