package com.lanronia.change.common.licensing.datasources;

import com.lanronia.change.common.licensing.Messages;
import com.lanronia.change.common.licensing.edition.EEdition;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;

/**
 * Licensed servers are stored as keys of a properties file under the Eclipse configuration area.
 * The file is reread on every query, while the per-platform counts live only in memory.
 */
public class DatasourceLicensingManagerImpl implements DatasourceLicensingManager {
	/**
	 * A total or available count equal to this means there is no limit.
	 */
	private static final int DS_CAPACITY_UNLIMITED_INTEGER_IDENTIFIER = -1;
	
	private static final String DATA_SOURCE_LICENSE_DIR = "CMDatasources"; //$NON-NLS-1$
	private static final String DATA_SOURCE_LICENSE_FILE = "licensedDatasources.lds"; //$NON-NLS-1$
	
	private static final Logger LOG = Logger.getLogger(DatasourceLicensingManagerImpl.class);
	
	private EEdition edition = null;
	private List<EnumServerType> platforms = null;
	
	/**
	 * Number of licensed servers per edition platform. It is filled by init and adjusted by
	 * licenseDatasource and unLicenseDatasource.
	 */
	private Map<EnumServerType, Integer> typeToLicensesMap = null;

	public DatasourceLicensingManagerImpl() {
		this.typeToLicensesMap = new HashMap<EnumServerType, Integer>();
	}
	
	/**
	 * Stale licenses are dropped from the file first, so the counts built below reflect only the
	 * entries that survived.
	 */
	@Override
	public void init(final EEdition edition, final List<EnumServerType> platforms) {
		assert(edition != null);
		assert(platforms != null);
		
		this.edition = edition;
		this.platforms = platforms;
		
		// sanitize
		this.validateDatasources();
		
		// create the map
		for (final EnumServerType type : platforms) {
			// Every edition platform starts at zero, so the later get calls never unbox null.
			this.typeToLicensesMap.put(type, 0);
		}
				
		final List<String> licensedDataSources = this.getLicensedServerIdentifiers();
		for (final ServerIdentifier identifier : this.getServerIdentifiers()) {
			// Known servers that are unlicensed are not counted, and neither are license entries
			// with no known server.
			if (licensedDataSources.contains(identifier.getUniqueIdentifier())) {
				if (this.typeToLicensesMap.containsKey(identifier.getServerType())) {
					int licenseCount = this.typeToLicensesMap.get(identifier.getServerType());
					this.typeToLicensesMap.put(identifier.getServerType(), ++licenseCount);
				}
			}
		}
	}
	
	/**
	 * This method ensures that the number of licensed datasources is within 
	 * the finallity of the user's current edition and platform.
	 * 
	 * Licensed datasources of platforms that are not in the user's edition are dropped
	 * from the datasource license file.
	 */
	private void validateDatasources() {
		final List<String> licensedDataSources = this.getLicensedServerIdentifiers();
		// This local map shadows the count field and holds ids per platform, not counts.
		final Map<EnumServerType, List<String>> typeToLicensesMap = new HashMap<EnumServerType, List<String>>();
		
		// get a list of all datasources that are licensed for each platform
		for (final ServerIdentifier identifier : this.getServerIdentifiers()) {
			// File entries with no matching known server are never collected, so rewriting the
			// file removes them.
			if (licensedDataSources.contains(identifier.getUniqueIdentifier())) {
				if (typeToLicensesMap.containsKey(identifier.getServerType()) == false) {
					typeToLicensesMap.put(identifier.getServerType(), new ArrayList<String>());
				}
				typeToLicensesMap.get(identifier.getServerType()).add(identifier.getUniqueIdentifier());
			}
		}
		
		// we now have a complete list of licensed servers split up by platform.
		// we skip adding datasources for unlicensed platforms
		// and for platforms whose license count is over the edition's limit
		final List<String> validDataSources = new ArrayList<String>();
		// Platforms outside the edition add nothing here, so their entries are dropped from the
		// file.
		for (final EnumServerType type : typeToLicensesMap.keySet()) {
			// only verify that all the licenses are within the finallity of the user's edition
			if (this.platforms.contains(type) == true) { // only add this datasource of the platform is in the user's edition
				final int totalLicenseCount = this.getTotalLicenseCount(type); // grab the total allowed for this platform
				if (totalLicenseCount == DatasourceLicensingManagerImpl.DS_CAPACITY_UNLIMITED_INTEGER_IDENTIFIER) {
					// there are an unlimited number of licenses for this platform
					validDataSources.addAll(typeToLicensesMap.get(type));
					continue;
				}
				else if (typeToLicensesMap.get(type).size() > totalLicenseCount) {
					// we are over the limits, the licenses of this platform are removed
					continue;
				}
				
				validDataSources.addAll(typeToLicensesMap.get(type));
			}
		}
		
		// we now have a set of valid datasources to write our list to
		this.setLicensedServerIdentifiers(validDataSources);
	}

	@Override
	public boolean isLicensed(ServerIdentifier serverId) {
		// A null identifier is reported as unlicensed.
		if (serverId != null && this.getLicensedServerIdentifiers().contains(serverId.getUniqueIdentifier()) == true) {
			return true;
		}
		return false;
	}

	@Override
	public boolean licenseDatasource(ServerIdentifier identifier) {
		// an already licensed datasource needs no new license
		if (this.isLicensed(identifier) == true) {
			return true;
		}
		
		if (LOG.isDebugEnabled() ) {
			LOG.debug(Messages.bind("Trying to license datasource id: {0} name: {1}", //$NON-NLS-1$
					identifier.getUniqueIdentifier(), identifier.getAlias()));
		}
		// get the server type of our identitfer
		if (this.platforms.contains(identifier.getServerType()) == false) {
			if (LOG.isDebugEnabled() ) {
				LOG.debug(Messages.bind("Could not license datasource id: {0} name: {1}. Reason: No license for platform {2}.", //$NON-NLS-1$
						new Object [] { identifier.getUniqueIdentifier(), identifier.getAlias(), identifier.getServerType()}));
			}
			return false; // couldn't find a license for this platform in the license code.
		}
		
		// This class-wide lock makes the availability check and the file rewrite one step for
		// every caller of this method.
		synchronized (DatasourceLicensingManagerImpl.class) {
			int availableCount = this.getAvailableLicenseCount(identifier.getServerType());
			// A license is granted when the count is unlimited or one or more licenses remain. For
			// example, a limit of 10 with 10 already counted leaves 0, so the call fails.
			if (availableCount == DatasourceLicensingManagerImpl.DS_CAPACITY_UNLIMITED_INTEGER_IDENTIFIER || availableCount > 0) {
				final List<String> licensedSIDs = this.getLicensedServerIdentifiers();

				// The get cannot return null here, because the platform was checked against the
				// edition above.
				this.typeToLicensesMap.put(identifier.getServerType(), this.typeToLicensesMap.get(identifier.getServerType()) + 1);
				licensedSIDs.add(identifier.getUniqueIdentifier());
				this.setLicensedServerIdentifiers(licensedSIDs);

				return true;
			}
		}
		return false; // can't be licensed -- no license left for this particular DB Type
	}

	@Override
	public void unLicenseDatasource(ServerIdentifier serverId) {
		final List<String> licensedSIDs = this.getLicensedServerIdentifiers();
		
		// Removes one occurrence of the id. An id that is not in the file changes nothing.
		final boolean removed = licensedSIDs.remove(serverId.getUniqueIdentifier());
		if (removed == true) {
			final EnumServerType type = serverId.getServerType();
			// The count is clamped at zero so it never goes negative.
			this.typeToLicensesMap.put(type, Math.max(0, this.typeToLicensesMap.get(type) - 1));
			this.setLicensedServerIdentifiers(licensedSIDs);
		}
	}
	
	/**
	 * This method returns the unique identifiers of all servers that have been licensed
	 * @return list of unique identifiers of the licensed servers
	 */
	private List<String> getLicensedServerIdentifiers() {
		// Returns an empty list when the file cannot be created or read. Read errors are logged,
		// not thrown.
		final List<String> serverIds = new ArrayList<String>();
		final File propFile = this.getLicensePropertyFile();
		if (propFile != null) {
			final Properties properties = new Properties();
			FileInputStream in = null;
			try {
				in = new FileInputStream(propFile);
				properties.load(in);
			}
			catch (FileNotFoundException e) {
				LOG.error(e.getLocalizedMessage(), e);
			}
			catch (IOException e) {
				LOG.error(e.getLocalizedMessage(), e);
			}
			finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {}
				}
			}
			
			// now we have our file wrapped, enumerate and add all of the licenses
			for (Object o : properties.keySet()) {
				// Only the keys matter and the values are ignored. The order follows the
				// properties hash, not the file.
				serverIds.add(o.toString());
			}
			return serverIds;
		}
		return serverIds;
	}
	
	/**
	 * Creates the directory and an empty file on first use. Returns null only when the file cannot
	 * be created.
	 */
	private synchronized File getLicensePropertyFile() {
		// get the configuration dir
		final File rootDir = new File(Platform.getConfigurationLocation().getURL().getFile());

		assert (rootDir.exists() && rootDir.isDirectory() == true);

		// check if we have our data sources directory
		final File licensedDir = new File(rootDir, DatasourceLicensingManagerImpl.DATA_SOURCE_LICENSE_DIR);
		if (licensedDir.exists() == false) {
			licensedDir.mkdir();
		}
		
		// check if we have a file for the licensed data sources
		final File licensedFile = new File(licensedDir, DatasourceLicensingManagerImpl.DATA_SOURCE_LICENSE_FILE);
		if (licensedFile.exists() == false) {
			try {
				licensedFile.createNewFile();
			}
			catch (IOException e) {
				return null;
			}
		}
		return licensedFile;
	}
	
	/**
	 * Rewrites the whole file from the list, storing each id with the value true. Duplicate ids
	 * collapse to one key.
	 */
	private void setLicensedServerIdentifiers(List<String> serverIds) {
		final File propFile = this.getLicensePropertyFile();
		if (propFile != null) {
			final Properties properties = new Properties();
			
			for (String s : serverIds) {
				properties.put(s, Boolean.toString(true));
			}

			// now we have to write our identifiers to file
			FileOutputStream out = null;
			try {
				// Opening the stream truncates the file before any id is written.
				out = new FileOutputStream(propFile);
				properties.store(out, null);
			}
			catch (FileNotFoundException e) {
				LOG.error(e.getLocalizedMessage(), e);
			}
			catch (IOException e) {
				LOG.error(e.getLocalizedMessage(), e);
			}
			finally {
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {}
				}
			}
		}
	}
	
	@Override
	public List<DatasourceDescriptor> getDatasources() {
		final List<DatasourceDescriptor> dataSources = new ArrayList<DatasourceDescriptor>();
		final List<String> licensedDataSources = this.getLicensedServerIdentifiers();
		for (final ServerIdentifier identifier : this.getServerIdentifiers()) {
			// Lists every known server, whether licensed or not.
			final DatasourceDescriptor descriptor = new DatasourceDescriptorImpl(identifier, licensedDataSources.contains(identifier.getUniqueIdentifier()));
			dataSources.add(descriptor);
		}
		return dataSources;
	}

	@Override
	public List<EnumServerType> getLicensedPlatforms() {
		// Returns the list given to init, not a copy.
		return this.platforms;
	}

	/**
	 * The remaining count is the edition limit minus the licenses counted so far. For example, a
	 * limit of 25 with 3 licensed gives 22. Platforms outside the edition get 0.
	 */
	private int getAvailableLicenseCount(EnumServerType type) {
		final int totalLicenses = this.getTotalLicenseCount(type);
		if (totalLicenses == DatasourceLicensingManagerImpl.DS_CAPACITY_UNLIMITED_INTEGER_IDENTIFIER) {
			return totalLicenses;
		}
		
		if (this.platforms.contains(type)) {
			return totalLicenses - this.typeToLicensesMap.get(type);
		}
		else { // we don't have these type in our licenses whatsoever.
			return 0; // no licenses are available
		}
	}

	/**
	 * The limit is the same for every platform in the edition, and 0 for platforms outside it.
	 * Editions built without a limit give Integer.MAX_VALUE.
	 */
	@Override
	public int getTotalLicenseCount(EnumServerType type) {
		if (this.platforms.contains(type)) {
			return this.edition.getMaximumDatasourceCountPerPlatform();
		}
		return 0;
	}
	
	@Override
	public void onLicensedDatasourceUpdate(Map<ServerIdentifier,DatasourceDescriptor> mapDatasourceDescriptors) {
		// Only descriptors that differ from the file are applied. A failed license request is
		// ignored, so that server stays unlicensed.
		for (final DatasourceDescriptor descriptor : mapDatasourceDescriptors.values()) {
			if (this.isLicensed(descriptor.getDataSource()) != descriptor.isLicensed()) {
				if (descriptor.isLicensed() == true) {
					this.licenseDatasource(descriptor.getDataSource());
				}
				else {
					this.unLicenseDatasource(descriptor.getDataSource());
				}
			}
		}
	}
	
	private List<ServerIdentifier> getServerIdentifiers() {
		final List<ServerIdentifier> sids = new ArrayList<ServerIdentifier>();
		// Every entry is cast to ServerIdentifier, so any other type throws ClassCastException.
		for (Object o : ETDatasourceManager.getInstance().getServerManager().getAllServers()) {
			sids.add((ServerIdentifier)o);
		}
		return sids;
	}
}
