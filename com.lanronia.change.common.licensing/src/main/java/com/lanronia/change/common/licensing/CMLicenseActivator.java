/*
 * Sets the product ID and the unsupported server types for licensing, then hands activation to the
 * inherited implementation.
 */
package com.lanronia.change.common.licensing;

import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.talon.core.license.ETDefaultLicenseActivator;
import com.lanronia.talon.core.license.ETLicenceException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProduct;

/**
 * DB Change Manager Licensing implementation of {@link ETDefaultLicenseActivator}.
 */
public class CMLicenseActivator extends ETDefaultLicenseActivator {

	private static final Logger LOG = Logger.getLogger(CMLicenseActivator.class);

	/**
	 * @see com.lanronia.talon.core.license.ETDefaultLicenseActivator#activate()
	 */
	@Override
	public synchronized void activate() throws ETLicenceException {
		// Index 0 is the first entry of the provider's product array, the mandatory base product.
		IProduct product = new CMProductProvider().getProducts()[0];
		// That product returns its fixed numeric ID as a decimal string, so the parse succeeds.
		productId = Integer.parseInt(product.getProperty(CMProductProvider.PRODUCT_ID_PROPERTY));
		unsupportedPlatforms = new EnumServerType[]
		{ EnumServerType.OS390, EnumServerType.INTERBASE, EnumServerType.FIREBIRD };
		// Both inherited fields are assigned before delegating.
		super.activate();
	}
}
