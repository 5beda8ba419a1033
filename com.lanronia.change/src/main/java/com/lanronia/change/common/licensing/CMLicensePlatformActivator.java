/*
 * Adapts the connection layer's platform license activation interface to CMLicenseManager,
 * forwarding each request to its synchronized static acquirePlatformLicense.
 */
package com.lanronia.change.common.licensing;

import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.ems.connection.ICMLicensePlatformActivator;

public class CMLicensePlatformActivator implements ICMLicensePlatformActivator {
    /**
     * @see com.lanronia.ems.connection.ICMLicensePlatformActivator#acquirePlatformLicense(com.lanronia.dbconnection.EnumServerType)
     */
    @Override
    public boolean acquirePlatformLicense(EnumServerType type) {
        return CMLicenseManager.acquirePlatformLicense(type);
    }
}
