/*
 * Sybase tab of the comparison preferences. It targets the default Sybase server version and
 * stores its settings under keys formed from the schema base name plus ".sybase".
 */
package com.lanronia.change.schema.ui.preferences;

import com.lanronia.change.schema.common.util.DefaultServerVersion;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

public class SybasePreferencePage extends SchemaDBMSPreferencePage
{
    public SybasePreferencePage()
    {
        super(new ServerIdentifier(null, EnumServerType.SYBASE, DefaultServerVersion.getDefaultServerVersion(EnumServerType.SYBASE)));
    }

    @Override
    protected String getPreferenceConstant()
    {
        return SchemaPreferenceConstants.SCHEMA_BASE + ".sybase"; //$NON-NLS-1$
    }
}
