/*
 * Tests licensing with a licence agent that activates nothing. Once the test registry is set up,
 * the licence manager reports no activated product and licenses no server type.
 * CMLicenseActivator.activate throws, yet its product id and platform support still answer.
 * CMProductProvider supplies six products that share one product id, of which only the first is
 * mandatory.
 */
package com.lanronia.change.common.licensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanronia.change.tests.TestRegistry;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.talon.core.license.ETLicenceException;
import com.lanronia.talon.core.license.ETLicenseManager;

import org.eclipse.core.runtime.IProduct;
import org.junit.Test;

/**
 * The product's licence activator against the refusing licence stand-ins.
 */
public class CMLicenseActivatorTest {

    @Test
    public void licenceManagerRunsTheContributedActivatorAndNothingIsActivated() {
        // Sets up the registry first, so the licence manager can find the contributed activator
        // before it is asked anything.
        TestRegistry.get();

        assertEquals(0, ETLicenseManager.getActivatedProductsInfo().length);
        // Each server type is checked, both as already licensed and on request, with its name as
        // the failure message.
        for (EnumServerType type : EnumServerType.values()) {
            assertFalse(type.name(), ETLicenseManager.isPlatformLicensed(type));
            assertFalse(type.name(), ETLicenseManager.acquirePlatformLicense(type));
        }
        assertFalse(ETLicenseManager.isXE());
    }

    @Test
    public void activationAsksForTheProductIdOfTheProductsAndIsRefused() {
        CMLicenseActivator activator = new CMLicenseActivator();
        try {
            activator.activate();
            fail("the licence agent activates nothing");
        } catch (ETLicenceException expected) {
            // refused
        }
        // The product id and the platform checks still answer after a refused activation.
        assertEquals(14210, activator.getProductId());
        assertFalse(activator.isPlatformSupported(EnumServerType.OS390));
        assertTrue(activator.isPlatformSupported(EnumServerType.ORACLE));
    }

    @Test
    public void onlyTheBaseProductIsMandatoryAndAllShareTheProductId() {
        IProduct[] products = new CMProductProvider().getProducts();
        assertEquals(6, products.length);
        for (int i = 0; i < products.length; i++) {
            // Properties are strings: the id as text, and "true" for the first product only,
            // "false" for the rest.
            assertEquals("14210", products[i].getProperty(CMProductProvider.PRODUCT_ID_PROPERTY));
            assertEquals(String.valueOf(i == 0), products[i].getProperty("licenseMandatory"));
        }
        assertEquals("baseLicense", products[0].getProperty("customAttributeName"));
        // A null property name gives null rather than an exception.
        assertNull(products[0].getProperty(null));
    }
}
