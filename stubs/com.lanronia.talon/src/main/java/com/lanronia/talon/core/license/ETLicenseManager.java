/* Stand-in for the maker's platform library (com.lanronia.talon): the licence manager. It runs the
 * products' licence activators against the licence agent; the agent stand-in activates nothing,
 * so no product is activated, no platform is licensed and the edition is not XE. */
package com.lanronia.talon.core.license;

import com.codegear.licenseagent.LicenseAgent;
import com.lanronia.dbconnection.EnumServerType;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

/**
 * Licence manager of the platform.
 */
public final class ETLicenseManager {

    /** Extension point through which products contribute their licence activator. */
    public static final String LICENSE_ACTIVATOR_POINT = "com.lanronia.talon.licenseActivator"; //$NON-NLS-1$

    private static final Logger LOG = Logger.getLogger(ETLicenseManager.class);

    private static final ETInvalidLicenseHandler INVALID_LICENSE_HANDLER = new ETInvalidLicenseHandler();

    /** Activators whose activation succeeded; filled on first use. */
    private static List<ETDefaultLicenseActivator> activated;

    private ETLicenseManager() {
    }

    /**
     * @return the products whose licence activation succeeded (none, with the refusing agent)
     */
    public static IETProductInfo[] getActivatedProductsInfo() {
        List<IETProductInfo> infos = new ArrayList<IETProductInfo>();
        for (final ETDefaultLicenseActivator activator : getActivated()) {
            infos.add(new IETProductInfo() {
                @Override
                public int getId() {
                    return activator.getProductId();
                }
            });
        }
        return infos.toArray(new IETProductInfo[infos.size()]);
    }

    private static synchronized List<ETDefaultLicenseActivator> getActivated() {
        if (activated == null) {
            activated = new ArrayList<ETDefaultLicenseActivator>();
            IExtensionRegistry registry = RegistryFactory.getRegistry();
            if (registry != null) {
                for (IConfigurationElement element : registry.getConfigurationElementsFor(LICENSE_ACTIVATOR_POINT)) {
                    activate(element);
                }
            }
        }
        return activated;
    }

    private static void activate(IConfigurationElement element) {
        try {
            ETDefaultLicenseActivator activator =
                    (ETDefaultLicenseActivator) element.createExecutableExtension("class"); //$NON-NLS-1$
            activator.activate();
            activated.add(activator);
        } catch (ETLicenceException e) {
            LOG.warn(e.getMessage());
        } catch (CoreException e) {
            LOG.error(e.getMessage(), e);
        }
    }

    /** @return the handler that reports licence limitations */
    public static ETInvalidLicenseHandler getInvalidLicenseHandler() {
        return INVALID_LICENSE_HANDLER;
    }

    /**
     * A platform is licensed through an activated product that supports it only.
     *
     * @param type the server type
     * @return whether connections to servers of that type are licensed
     */
    public static boolean isPlatformLicensed(EnumServerType type) {
        for (ETDefaultLicenseActivator activator : getActivated()) {
            if (activator.isPlatformSupported(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param type the server type
     * @return whether a platform licence could be taken for that server type
     */
    public static boolean acquirePlatformLicense(EnumServerType type) {
        return isPlatformLicensed(type);
    }

    /** @return whether an activated product is licensed as an XE edition */
    public static boolean isXE() {
        for (ETDefaultLicenseActivator activator : getActivated()) {
            if (Boolean.parseBoolean(LicenseAgent.INSTANCE.getAttributeValue(activator.getProductId(), "baseLicense", "xe", true))) { //$NON-NLS-1$ //$NON-NLS-2$
                return true;
            }
        }
        return false;
    }
}
