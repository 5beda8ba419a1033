/* Stand-in for the licence agent library (com.codegear.licenseagent): this agent holds no
 * activation at all, so it refuses every product: nothing is activated and no licence attribute
 * is known. */
package com.codegear.licenseagent;

/**
 * The licence agent that product code asks about activations and licence attributes.
 */
public final class LicenseAgent {

    /** The one agent of the process. */
    public static final LicenseAgent INSTANCE = new LicenseAgent();

    private LicenseAgent() {
    }

    /**
     * Tells whether a product has been activated on this machine.
     *
     * @param productId the product id
     * @return false: no product is activated here
     */
    public boolean isProductActivated(int productId) {
        return false;
    }

    /**
     * Reads an attribute of a feature from the licence of an activated product.
     *
     * @param productId the product id
     * @param feature the licensed feature (custom attribute name of the product)
     * @param attribute the attribute to read
     * @param activatedOnly whether only an activated licence may answer
     * @return the attribute value, or null when no licence holds it (always, here: nothing is
     *         activated)
     */
    public String getAttributeValue(int productId, String feature, String attribute, boolean activatedOnly) {
        // Only an activated product's licence holds attributes, and none is activated here.
        return null;
    }
}
