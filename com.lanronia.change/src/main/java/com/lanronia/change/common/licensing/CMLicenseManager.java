package com.lanronia.change.common.licensing;

import com.codegear.licenseagent.LicenseAgent;
import com.lanronia.change.common.licensing.datasources.DatasourceLicensingManager;
import com.lanronia.change.common.licensing.datasources.DatasourceLicensingManagerImpl;
import com.lanronia.change.common.licensing.edition.EEdition;
import com.lanronia.change.common.licensing.edition.EPlatform;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.talon.core.license.ETLicenceException;
import com.lanronia.talon.core.license.ETLicenseManager;
import com.lanronia.talon.core.license.IETProductInfo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Singleton whose construction activates the license, or closes the workbench when the product is
 * not activated.
 */
public final class CMLicenseManager {
	private static final String PRODUCT_SUPPORT = "baseLicense";
	private static final int CM_PRODUCT_ID = 14210;
	private static CMLicenseManager instance = null;
	private DatasourceLicensingManager manager = null;
	private EEdition edition = null;
	private IETProductInfo info = null;

	/**
	 * @return the shared instance, created on first use
	 */
	public synchronized static CMLicenseManager get() {
		// Construction runs once even when no product matched; that instance keeps a null manager
		// and edition.
		if (instance == null) {
			instance = new CMLicenseManager(new DatasourceLicensingManagerImpl());
		}
		return instance;
	}

	public synchronized static boolean acquirePlatformLicense(EnumServerType type) {
		return ETLicenseManager.acquirePlatformLicense(type);
	}

	/**
	 * Activates the product license, or reports the missing license and closes the workbench.
	 * 
	 * @param manager
	 */
	private CMLicenseManager(DatasourceLicensingManager manager) {
		// Picks the activated product whose id equals CM_PRODUCT_ID.
		info = resolveProductInfo(ETLicenseManager.getActivatedProductsInfo());
		if (info != null) {
			activate(info);
			this.manager = manager;
			List<EnumServerType> ptypes = new ArrayList<EnumServerType>();
			for (EPlatform p : EPlatform.values()) {
				// Only platforms licensed at construction are passed to init; later licensing
				// changes do not reach the manager through here.
				if (isPlatformLicensed(p.getServerType())) {
					ptypes.add(p.getServerType());
				}
			}
			manager.init(edition, ptypes);
		} else {
			// No matching product: report the limitation, then close the workbench (the
			// command-line application runs none). The check can come while the workbench still
			// builds its window, so the close waits until the display has run what is pending.
			ETLicenseManager.getInvalidLicenseHandler().handleLicenseLimitation(1,
					Messages.CMLicenseManager_LanroniaLicenseException);

			if (PlatformUI.isWorkbenchRunning()) {
				final Display display = PlatformUI.getWorkbench().getDisplay();
				display.asyncExec(() -> display.asyncExec(() -> PlatformUI.getWorkbench().close()));
			}
		}
	}

	/**
	 * @param infos
	 * @return the info whose id is the Change Manager product id, or null
	 */
	private IETProductInfo resolveProductInfo(IETProductInfo[] infos) {
		IETProductInfo result = null;
		if (infos != null) {
			for (IETProductInfo info : infos) {
				// The first match wins; a null array yields null.
				if (info.getId() == CM_PRODUCT_ID) {
					result = info;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * @return the manager
	 */
	public DatasourceLicensingManager getDatasourceLicenseManager() {
		return manager;
	}

	/**
	 * @param basicProductInfo
	 * @throws ETLicenceException
	 */
	public void activate(IETProductInfo basicProductInfo) throws ETLicenceException {
		int product = basicProductInfo.getId();

		// No break, so the last edition whose key matches (case-insensitive) wins; with no match,
		// edition stays null.
		String ed = LicenseAgent.INSTANCE.getAttributeValue(product, PRODUCT_SUPPORT, "edition", true);
		for (EEdition s : EEdition.values()) {
			if (s.getAttributeKey().equalsIgnoreCase(ed)) {
				edition = s;
			}
		}
	}

	public synchronized boolean isPlatformLicensed(EnumServerType type) {
		return ETLicenseManager.isPlatformLicensed(type);
	}

	public boolean isLicensed(ServerIdentifier serverId) {
		return manager.isLicensed(serverId);
	}

	public void unLicenseDatasource(ServerIdentifier serverId) {
		manager.unLicenseDatasource(serverId);
	}

	public boolean licenseDatasource(ServerIdentifier serverId) {
		return manager.licenseDatasource(serverId);
	}

	/**
	 * @return the edition
	 */
	public EEdition getEdition() {
		return edition;
	}

	public static boolean isXE() {
		return ETLicenseManager.isXE();
	}
}
