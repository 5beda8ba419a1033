package com.lanronia.change.config.coreproperties;

import com.lanronia.change.config.coreproperties.impl.DefaultPropertyScriptDescriptor;
import com.lanronia.change.config.coreproperties.impl.OraclePropertyScriptDescriptor;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

/**
 * Factory for generating IPropertyScriptDescriptors.
 *
 */
public final class FactoryPropertyDescriptor 
{
    /**
     * Hiding constructor because this is a static class
     */
    private FactoryPropertyDescriptor() { }
    
    /**
     * Creates an IPropertyScriptDescriptor for the server type of the
     * given server identifier.
     * @param server Valid server identifier
     * 
     * @return Newly created IPropertyScriptDescriptor
     */
    public static IPropertyScriptDescriptor createDescriptor(ServerIdentifier server)
    {
        // Only Oracle gets its own descriptor; every other server type gets the default one. The
        // server must not be null.
        if (server.getServerType() == EnumServerType.ORACLE)
        {
            return new OraclePropertyScriptDescriptor();
        }
        else
        {
            return new DefaultPropertyScriptDescriptor();
        }
    }
}
