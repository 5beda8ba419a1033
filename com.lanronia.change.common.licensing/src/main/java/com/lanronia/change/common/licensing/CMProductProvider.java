package com.lanronia.change.common.licensing;

import java.io.File;
import java.io.IOException;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.IProductProvider;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * Talon-based product provider for DB Change Manager.
 */
public class CMProductProvider implements IProductProvider {

	// ----------------
	// ---------------- Static Variables
	// ----------------

	/**
	 * The key to look up the product ID value in the product properties.
	 */
	public static final String PRODUCT_ID_PROPERTY = "productID"; //$NON-NLS-1$
	/**
	 * The key to look up the product's name in the product properties.
	 */
	static final String PROPERTY_PRODUCT_NAME = "productName";
	/**
	 * The key to look up the product's vendor in the product properties.
	 */
	static final String PROPERTY_PRODUCT_VENDOR = "productVendor";
	/**
	 * The key to look up the product's online store location in the product properties.
	 */
	static final String PROPERTY_PRODUCT_STORE = "productStore";

	/**
	 * Prefix for each license name; for example, BASE_SUPPORT becomes "DB Change Manager Base".
	 */
	private static final String APP_NAME = "DB Change Manager";
	private static final String BASE_SUPPORT = APP_NAME + " Base";
	private static final String ORACLE_SUPPORT = APP_NAME + " Oracle Support";
	private static final String SQLSERVER_SUPPORT = APP_NAME + " SQL Server Support";
	private static final String SYBASE_SUPPORT = APP_NAME + " Sybase Support";
	private static final String DB2_SUPPORT = APP_NAME + " DB2 LUW Support";
	private static final String INTERBASE_SUPPORT = APP_NAME + " InterBase/Firebird Support";

	/**
	 * One licensable feature of the application. All instances share the product ID, vendor,
	 * store, license location, root and getId(). Only the name, custom attribute and mandatory
	 * flag differ.
	 */
	private static class CMProduct implements IProduct {

		/**
		 * Keys answered by getProperty alongside the outer PRODUCT_ID, vendor and store keys.
		 * PROPERTY_PRODUCT_NAME is not among them, so it yields null.
		 */
		private static final String LICENSE_FRIENDLY_NAME_PROPERTY = "licenseFriendlyName";
		private static final String LICENSE_CUSTOM_ATTRIBUTE_PROPERTY = "customAttributeName";
		private static final String PRODUCT_FEATURE_PROPERTY = "productFeature";
		private static final String LICENSE_LOCATION_PROPERTY = "licenseLocation";
		private static final String LICENSE_MANDATORY_PROPERTY = "licenseMandatory";
		private static final String ROOT_PATH_PROPERTY = "rootDir";

		/**
		 * Set once in the constructor, so each product's answers never change.
		 */
		private final String customAttributeName;
		private final boolean licenseMandatory;
		private final String licenseFriendlyName;
		private final String productFeature;
		private static final String LICENSE_LOCATION = "license";
		// Talon product ID for DBCM.
		private static final int PRODUCT_ID = 14210;
		private static final String PRODUCT_VENDOR = "Example Vendor";
		private static final String PRODUCT_STORE = "http://www.vendor.example/store.html";

		/**
		 * Constructor for CMProduct.
		 * 
		 * @param licenseFriendlyName
		 *            name that appears on the talon licensing UI
		 * @param productFeature
		 *            describes the features of this product
		 * @param custAttrName
		 *            custom attribute name
		 * @param licenseMandatory
		 *            determines if this product is required for the application
		 */
		public CMProduct(final String licenseFriendlyName, final String productFeature,
				final String custAttrName, final boolean licenseMandatory) {
			// The same string serves as both name and description in every product the provider
			// builds.
			customAttributeName = custAttrName;
			this.licenseFriendlyName = licenseFriendlyName;
			this.productFeature = productFeature;
			this.licenseMandatory = licenseMandatory;
		}

		/**
		 * @see org.eclipse.core.runtime.IProduct#getApplication()
		 */
		@Override
		public String getApplication() {
			// Returns the friendly name, the same value as getName().
			return this.licenseFriendlyName;
		}

		/**
		 * @see org.eclipse.core.runtime.IProduct#getDefiningBundle()
		 */
		@Override
		public Bundle getDefiningBundle() {
			return Activator.getDefault().getBundle();
		}

		/**
		 * @see org.eclipse.core.runtime.IProduct#getDescription()
		 */
		@Override
		public String getDescription() {
			return this.productFeature;
		}

		/**
		 * @see org.eclipse.core.runtime.IProduct#getId()
		 */
		@Override
		public String getId() {
			// This ID is identical for every product, so only the name tells them apart.
			return "com.lanronia.change.common.licensing";
		}

		/**
		 * @see org.eclipse.core.runtime.IProduct#getName()
		 */
		@Override
		public String getName() {
			return this.licenseFriendlyName;
		}

		/**
		 * @see org.eclipse.core.runtime.IProduct#getProperty(java.lang.String)
		 */
		@Override
		public String getProperty(final String key) {
			// A null or unrecognised key yields null rather than an exception.
			String retVal = null;
			if (key != null) {
				if (key.equals(PRODUCT_ID_PROPERTY)) {
					// Returned as a decimal string, so callers parse it back with
					// Integer.parseInt.
					retVal = Integer.toString(getProductId());
				}
				else if (key.equals(LICENSE_CUSTOM_ATTRIBUTE_PROPERTY)) {
					retVal = getCustomAttributeName();
				}
				else if (key.equals(LICENSE_FRIENDLY_NAME_PROPERTY)) {
					retVal = getName();
				}
				else if (key.equals(PRODUCT_FEATURE_PROPERTY)) {
					retVal = getDescription();
				}
				else if (key.equals(LICENSE_LOCATION_PROPERTY)) {
					retVal = getLicenseLocation();
				}
				else if (key.equals(LICENSE_MANDATORY_PROPERTY)) {
					// Gives the string "true" or "false".
					retVal = String.valueOf(isLicenseMandatory());
				}
				else if (key.equals(ROOT_PATH_PROPERTY)) {
					// This may be null when the bundle file cannot be located.
					retVal = getLicenseRoot();
				}
				else if (key.equals(PROPERTY_PRODUCT_VENDOR)) {
					retVal = PRODUCT_VENDOR;
				}
				else if (key.equals(PROPERTY_PRODUCT_STORE)) {
					retVal = PRODUCT_STORE;
				}
			}
			return retVal;
		}

		/**
		 * returns the name of this custom attribute.
		 * 
		 * @return name of custom attribute property
		 */
		private String getCustomAttributeName() {
			return this.customAttributeName;
		}

		/**
		 * returns the formatted path that corresponds to the license location. For DBCM, the path
		 * should be something like: "license"
		 * 
		 * @return formatted path that corresponds to the license location. Should not begin with a
		 *         separator and should not end with a separator. Example: "license"
		 */
		private String getLicenseLocation() {
			return LICENSE_LOCATION;
		}

		/**
		 * returns the unique ID value for this product.
		 * 
		 * @return user defined product ID value
		 */
		private int getProductId() {
			return PRODUCT_ID;
		}

		/**
		 * returns true if this product's license is MANDATORY to the application.
		 * 
		 * @return true if this product's license is MANDATORY to the application
		 */
		public boolean isLicenseMandatory() {
			return this.licenseMandatory;
		}

		/**
		 * Retrieves the path of the directory two levels above the licensing bundle file.
		 * 
		 * @return the path of the directory two levels above the licensing bundle file.
		 */
		private String getLicenseRoot() {
			// If the bundle file is <root>/plugins/<bundle>.jar, this returns <root>. It is null
			// after an IOException or when the file has no grandparent directory.
			String bundleLocation = null;
			try {
				final Bundle bundle = Platform.getBundle("com.lanronia.change.common.licensing");
				final File licenseCodeFile = FileLocator.getBundleFile(bundle);
				final File licenseCodeParent = licenseCodeFile.getParentFile();
				bundleLocation = licenseCodeParent.getParent();
			} catch (final IOException e) {
				// Do nothing.
			}
			return bundleLocation;
		}
	}

	// ----------------
	// ---------------- Instance Variables
	// ----------------

	private final IProduct[] products = new IProduct[]
	{
			new CMProduct(BASE_SUPPORT, BASE_SUPPORT, "baseLicense", true)
			, new CMProduct(ORACLE_SUPPORT, ORACLE_SUPPORT, "OracleSupport", false)
			, new CMProduct(SYBASE_SUPPORT, SYBASE_SUPPORT, "SybaseSupport", false)
			, new CMProduct(SQLSERVER_SUPPORT, SQLSERVER_SUPPORT, "SQLServerSupport", false)
			, new CMProduct(DB2_SUPPORT, DB2_SUPPORT, "DB2Support", false)
			, new CMProduct(INTERBASE_SUPPORT, INTERBASE_SUPPORT, "InterBaseSupport", false)
	};

	// ------------------
	// ------------------ Public Methods
	// ------------------

	/**
	 * @see org.eclipse.core.runtime.IProductProvider#getName()
	 */
	public String getName() {
		return "DB Change Manager Product Provider";
	}

	/**
	 * @see org.eclipse.core.runtime.IProductProvider#getProducts()
	 */
	public IProduct[] getProducts() {
		// Return the products contained in this product provider.
		return products;
	}
}
