/* Stand-in for the maker's connection library (com.lanronia.dbconnection): chooses the identifier
 * quoting of a server type, or for a plain JDBC data source the quote string its driver reports. */
package com.lanronia.dbconnection;

public final class QuoteNameFactory {

    private QuoteNameFactory() {
    }

    /**
     * SQL Server and Sybase delimit with brackets, the other known types with double quotes; a
     * plain JDBC type, whose driver is unknown here, quotes nothing.
     */
    public static QuoteName create(EnumServerType serverType) {
        if (serverType == EnumServerType.SQLSERVER || serverType == EnumServerType.SYBASE) {
            return new QuoteName("[", "]"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        if (serverType == null || serverType == EnumServerType.JDBC) {
            return new QuoteName("", ""); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return new QuoteName("\"", "\""); //$NON-NLS-1$ //$NON-NLS-2$
    }

    public static QuoteName create(ServerIdentifier serverIdentifier) {
        return create(serverIdentifier.getServerType());
    }
}
