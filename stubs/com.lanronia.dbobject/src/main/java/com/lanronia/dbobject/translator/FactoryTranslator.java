/* Stand-in for the maker's database object library (com.lanronia.dbobject): creates the
 * translator for a server and object type. This stand-in has no catalog readers of its own: its
 * translators read every property objects of their type have (EnumTranslatorProperties.of). */
package com.lanronia.dbobject.translator;

import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.ServerVersion;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

/**
 * Factory of translators.
 */
public final class FactoryTranslator {

    private FactoryTranslator() {
    }

    /** @return the translator for that server and object type, or null when either is unknown */
    public static Translator create(ServerIdentifier serverId, EnumObjectType type) {
        if (serverId == null || serverId.getServerType() == null || type == null) {
            return null;
        }
        return new Translator(EnumTranslatorProperties.of(type), type);
    }

    /**
     * @param serverVersion the version of the server; translators here read the same properties on every version
     * @return the translator for servers of that type and object type, or null when either is unknown
     */
    public static Translator create(EnumServerType serverType, ServerVersion serverVersion, EnumObjectType type) {
        if (serverType == null || type == null) {
            return null;
        }
        return new Translator(EnumTranslatorProperties.of(type), type);
    }
}
