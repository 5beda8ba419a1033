/*
 * Reads configuration properties from an archived configuration job version. When live use is
 * requested and the version is dynamic, it forwards calls to a system reader built from the job's
 * source server instead. Before the archive is accessed, initializeArchiveJobVersion replaces a
 * most-recent or second-most-recent version with the concrete entry from the job's result list.
 * Archived property sources are built lazily, one per distinct source identifier found in the
 * archive, and then cached. License acquisition failures go to ConnectionUtil with the server
 * alias, and if that handler returns, the method yields an empty set or null.
 */
package com.lanronia.change.config.propertysource.readers;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.api.IDatasourceIdentifier;
import com.lanronia.change.config.propertysource.api.PropertySourceException;
import com.lanronia.change.config.propertysource.api.internal.IConfigurationPropertySource;
import com.lanronia.change.config.propertysource.api.internal.IPropertyResultSynchronization;
import com.lanronia.change.config.propertysource.descriptor.ArchivedConfigurationPropertySource;
import com.lanronia.change.config.propertysource.descriptor.IPropertySourceDescriptor;
import com.lanronia.change.config.propertysource.helpers.DefaultConnectionService;
import com.lanronia.change.config.propertysource.helpers.DefaultDatasourceIdentifier;
import com.lanronia.connection.utils.resolution.ConnectionUtil;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.ETRuntimeException;
import com.lanronia.ems.connection.AcquireLicenseException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DefaultArchiveJobVersionSourceReader implements ISourceReader {

	/**
	 * Starts as the version passed in. initializeArchiveJobVersion may replace it with the
	 * concrete version it denotes.
	 */
	protected ConfigurationArchiveJobVersion version = null;
	private IPropertySourceDescriptor descriptor = null;
	private DefaultConnectionService service = null;
	/**
	 * Lazily built cache of archived sources. Once built it is reused and never rebuilt.
	 */
	private Set<IConfigurationPropertySource> sources = null;
	private ISourceReader liveReader = null;
	/**
	 * Set only when the live reader is first created. On the archive-only path it stays null and
	 * is passed as null to the archived sources.
	 */
	private IDatasourceIdentifier identifier = null;
	protected boolean useLiveSource = false;
	/**
	 * Keeps each public path from swapping the version more than once per reader.
	 */
	private boolean isVersionInited = false;
	
	public DefaultArchiveJobVersionSourceReader(IPropertySourceDescriptor descriptor, DefaultConnectionService service,
			ConfigurationArchiveJobVersion version, boolean useLiveSource) {
		assert version != null;
		assert descriptor != null;
		assert service != null;
		this.descriptor = descriptor;
		this.service = service;
		this.version = version;
		this.useLiveSource = useLiveSource;
	}

	/**
	 * Return a set which contains available properties filtered by source identifier.
	 */
	@Override
	public Set<IConfigurationProperty> getAvailableProperties(String sourceIdentifier) throws PropertySourceException {
		// Forwarding needs both the flag and a dynamic version. A fixed archived version is read
		// from the archive even when useLiveSource is true.
		if (useLiveSource && ArchiveUtils.isDynamicVersion(version)) {
			return getLiveReader().getAvailableProperties(sourceIdentifier);
		}
		if (!isVersionInited) {
			initializeArchiveJobVersion();
		}
		Set<IConfigurationPropertySource> sources = getAvailablePropertySources();
		try {
			for (IConfigurationPropertySource currentSource : sources) {
				// sourceIdentifier must be non-null here. The first source with an equal
				// identifier answers, and an unknown identifier falls through to an empty set.
				if (sourceIdentifier.equals(currentSource.getSourceIdentifier())) {
					return currentSource.getAvailableProperties(identifier);
				}
			}
		} catch (AcquireLicenseException e) {
			ConnectionUtil.handleAcquireLicenseException(e, identifier.getServerAlias());
		}
		return new HashSet<IConfigurationProperty>();
	}

	/**
	 * Built on first use from the job's source item, adapted to ServerIdentifier. It also
	 * registers a datasource identifier for that server with the connection service before any
	 * live call is made.
	 */
	private ISourceReader getLiveReader() {
		if (liveReader == null) {
			ServerIdentifier serverIdentifier = (ServerIdentifier) version.getConfigArchiveJob().getSourceItem().adapt(ServerIdentifier.class);
			liveReader = new DefaultSystemSourceReader(serverIdentifier, descriptor, service);
			identifier = new DefaultDatasourceIdentifier(serverIdentifier);
			service.registerDatasource(identifier, serverIdentifier);
		}
		return liveReader;
	}

	/**
	 * Return a set which contains available properties
	 */
	@Override
	public Set<IConfigurationProperty> getAvailableProperties() throws PropertySourceException {
		Set<IConfigurationProperty> availableProperties = new HashSet<IConfigurationProperty>();
		try {
			// getAvailablePropertySources applies the live and initialization rules, so this
			// merges either the live sources' or the archived sources' properties. Null per-source
			// results are skipped.
			for (IConfigurationPropertySource propSource : getAvailablePropertySources()) {
				Set<IConfigurationProperty> sourceProperties = propSource.getAvailableProperties(identifier);
				if (sourceProperties != null) {
					availableProperties.addAll(sourceProperties);
				}
			}
		} catch (AcquireLicenseException e) {
			ConnectionUtil.handleAcquireLicenseException(e, identifier.getServerAlias());
		}
		return availableProperties;
	}

	/**
	 * Return a set of property sources
	 */
	@Override
	public Set<IConfigurationPropertySource> getAvailablePropertySources() {
		if (useLiveSource && ArchiveUtils.isDynamicVersion(version)) {
			return getLiveReader().getAvailablePropertySources();
		}
		if (!isVersionInited) {
			initializeArchiveJobVersion();
		}
		// Built only on the first archive call. For example, archived properties carrying
		// identifiers A and B yield two sources.
		if (sources == null) {
			sources = new HashSet<IConfigurationPropertySource>();
			Map<String, String> identifiers = getSourceIdentifiers(version);
			for (String sourceIdentifier : identifiers.keySet()) {
				// Every source is constructed over the full archive property list. Only the name
				// and identifier passed to init tell the sources apart.
				IConfigurationPropertySource source = new ArchivedConfigurationPropertySource(ArchiveUtils.getConfigurationPropertyArchive(version).getArchiveProperties());
				source.init(service, identifiers.get(sourceIdentifier), sourceIdentifier);
				sources.add(source);
			}
		}
		return sources;
	}

	/**
	 * Build a map of source identifiers to source names within an archived configuration job version.
	 */
	private static Map<String, String> getSourceIdentifiers(ConfigurationArchiveJobVersion version) {
		Map<String, String> identifiers = new HashMap<String, String>();
		for (ArchiveConfigurationProperty property : ArchiveUtils.getConfigurationPropertyArchive(version).getArchiveProperties()) {
			// When several properties share an identifier but have different names, the last one
			// in archive order wins.
			identifiers.put(property.getSourceIdentifier(), property.getSourceName());
		}
		return identifiers;
	}

	/**
	 * Get the property which matches with given property Identifier
	 */
	@Override
	public IConfigurationProperty getConfigurationProperty(String propertyIdentifier, String sourceIdentifier) throws PropertySourceException {
		try {
			// Matches on property identifier within the named source. The first hit in set
			// iteration order is returned, or null if none.
			for (IConfigurationPropertySource propSource : getAvailablePropertySources()) {
				// A null sourceIdentifier disables the filter, so every source is searched.
				if (sourceIdentifier != null && !sourceIdentifier.equals(propSource.getSourceIdentifier())) {
					continue;
				}
				Set<IConfigurationProperty> properties = propSource.getAvailableProperties(identifier);
				for (IConfigurationProperty prop : properties) {
					if(propertyIdentifier.equals(prop.getPropertyIdentifier())){
						return prop;
					}
				}
			}
		} catch (AcquireLicenseException e) {
			ConnectionUtil.handleAcquireLicenseException(e, identifier.getServerAlias());
		}
		return null;
	}

	@Override
	public Set<IConfigurationPropertyResult> getPropertyResults(Set<IConfigurationProperty> properties) throws PropertySourceException {
		if (useLiveSource && ArchiveUtils.isDynamicVersion(version)) {
			return getLiveReader().getPropertyResults(properties);
		}
		if (!isVersionInited) {
			initializeArchiveJobVersion();
		}
		Set<IConfigurationPropertyResult> results = new HashSet<IConfigurationPropertyResult>();
		// Properties are grouped so that each source extracts only its own batch. For example,
		// p1(A), p2(A) and p3(B) give groups A={p1,p2} and B={p3}, which means two extract calls.
		Map<String, Set<IConfigurationProperty>> sourceToPropertiesMap = resolveSourceMap(properties);
		for (String sourceIdentifier : sourceToPropertiesMap.keySet()) {
			Set<IConfigurationProperty> sourceProperties = sourceToPropertiesMap.get(sourceIdentifier);
			// A fresh source is built for each group here; the cached set is not used. The display
			// name comes from an arbitrary member of the group, and a group is never empty because
			// it is only created when a property is added.
			IConfigurationPropertySource source = new ArchivedConfigurationPropertySource(ArchiveUtils.getConfigurationPropertyArchive(version).getArchiveProperties());
			source.init(service, sourceProperties.iterator().next().getSourceDisplayName(), sourceIdentifier);
			if (source != null) {
				Set<IConfigurationPropertyResult> sourceResults = source.extract(sourceProperties, identifier);
				if (sourceResults != null) {
					results.addAll(sourceResults);
				}
			}
		}
		return results;
	}

	private static Map<String, Set<IConfigurationProperty>> resolveSourceMap(Set<IConfigurationProperty> properties) {
		// Groups properties by source identifier, and a null identifier forms its own HashMap key.
		// An empty input gives an empty map, so getPropertyResults returns an empty set.
		Map<String, Set<IConfigurationProperty>> sourceToPropertiesMap = new HashMap<String, Set<IConfigurationProperty>>();
		for (IConfigurationProperty property : properties) {
			if (!sourceToPropertiesMap.containsKey(property.getSourceIdentifier())) {
				sourceToPropertiesMap.put(property.getSourceIdentifier(), new HashSet<IConfigurationProperty>());
			}
			sourceToPropertiesMap.get(property.getSourceIdentifier()).add(property);
		}
		return sourceToPropertiesMap;
	}

	@Override
	public List<IPropertyResultSynchronization> sync(List<IConfigurationPropertyResult> sourceResults, 
			List<IConfigurationPropertyResult> targetResults, SynchronizationType type) {
		// Throws unconditionally.
		throw new ETRuntimeException("Syncing is not supported against an archive.");
	}
	
	/**
	 * Resolves the relative versions by their position in the job's results list. For example,
	 * with five results, the most recent becomes index 4 and the second most recent index 3. Any
	 * other version is kept unchanged. A list shorter than the offset makes get throw
	 * IndexOutOfBoundsException.
	 */
	protected void initializeArchiveJobVersion() {
		List<ChangeJobResult<?>> versions = version.getConfigArchiveJob().getResults();
		if (ArchiveUtils.isMostRecentVersion(version)) {
			version = (ConfigurationArchiveJobVersion) versions.get(versions.size() - 1);
		} else if (ArchiveUtils.isSecondMostRecentVersion(version)) {
			version = (ConfigurationArchiveJobVersion) versions.get(versions.size() - 2);
		}
		assert !ArchiveUtils.isDynamicVersion(version);
		isVersionInited = true;
	}
	
}
