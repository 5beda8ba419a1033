/* Stand-in for the maker's platform library (com.lanronia.talon): activates a product's licence
 * through the licence agent. The agent stand-in activates nothing, so activation always
 * refuses. */
package com.lanronia.talon.core.license;

import com.codegear.licenseagent.LicenseAgent;
import com.lanronia.dbconnection.EnumServerType;

/**
 * Licence activator of one product; products contribute a subclass through the extension point
 * com.lanronia.talon.licenseActivator and set the product id there before activating.
 */
public class ETDefaultLicenseActivator {

    /** Id of the product to activate. */
    protected int productId;

    /** Server types for which this product gives no platform licence. */
    protected EnumServerType[] unsupportedPlatforms = new EnumServerType[0];

    /**
     * Activates the product's licence.
     *
     * @throws ETLicenceException when the licence agent has no activation for the product
     */
    public synchronized void activate() throws ETLicenceException {
        if (!LicenseAgent.INSTANCE.isProductActivated(productId)) {
            throw new ETLicenceException("No licence is activated for product " + productId); //$NON-NLS-1$
        }
    }

    /** @return the id of the product this activator activates */
    public int getProductId() {
        return productId;
    }

    /**
     * @param type a server type
     * @return whether this product can give a platform licence for that server type
     */
    public boolean isPlatformSupported(EnumServerType type) {
        for (EnumServerType unsupported : unsupportedPlatforms) {
            if (unsupported == type) {
                return false;
            }
        }
        return true;
    }
}
