/* Stand-in for the maker's database object library (com.lanronia.dbobject): picks the dialect of
 * the DDL parser for a server. This stand-in knows the Oracle dialect only. */
package com.lanronia.dbobject.facilities.utils.parsing;

import com.idera.sql.model.infrastructure.EnumParserVersion;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerVersion;

/**
 * Parser version lookup.
 */
public final class ParserVersion {

    private ParserVersion() {
    }

    /** @return the parser dialect for that server, or null when there is none */
    public static EnumParserVersion getParserVersion(EnumServerType serverType, ServerVersion serverVersion) {
        if (serverType == EnumServerType.ORACLE) {
            return EnumParserVersion.ORACLE_19;
        }
        return null;
    }
}
