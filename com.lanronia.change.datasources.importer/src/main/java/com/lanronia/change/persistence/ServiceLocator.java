package com.lanronia.change.persistence;

import com.lanronia.ems.core.ejb3.dto.EMSDTOService;

/**
 * Locates the repository's services: the core service (systems, connections, org units) and the
 * configuration service (jobs, comparisons, standards).
 */
public final class ServiceLocator {

	/** The single instance. */
	private static final ServiceLocator INSTANCE = new ServiceLocator();

	private final EMSDTOService coreDTOService = new EMSDTOService();

	private final EMSDTOService configDTOService = new EMSDTOService();

	/**
	 * Private constructor.
	 */
	private ServiceLocator() {
	}

	/**
	 * @return the service locator
	 */
	public static ServiceLocator getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the service of the repository's core records
	 */
	public EMSDTOService getCoreDTOService() {
		return coreDTOService;
	}

	/**
	 * @return the service of the repository's configuration records
	 */
	public EMSDTOService getConfigDTOService() {
		return configDTOService;
	}
}
