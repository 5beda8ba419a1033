/*
 * Combines several source readers behind one ISourceReader. The listing methods query each
 * delegate in array order and merge the results into a new HashSet, so duplicates collapse by the
 * elements' equality. A single-property lookup goes to the first reader that owns a source with
 * the requested identifier. Result extraction and synchronisation are not supported; both methods
 * throw unconditionally.
 */
package com.lanronia.change.config.propertysource.readers;

import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.api.PropertySourceException;
import com.lanronia.change.config.propertysource.api.internal.IConfigurationPropertySource;
import com.lanronia.change.config.propertysource.api.internal.IPropertyResultSynchronization;
import com.lanronia.dbconnection.utils.ETRuntimeException;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CompositeSourceReader implements ISourceReader {

	/**
	 * Holds the delegates in query order. Only the constructor assigns this field.
	 */
	private ISourceReader[] readers = null;
	
	/**
	 * The array is stored as passed and not copied. The null check is only an assertion, so with
	 * assertions disabled a null array fails on the first iteration.
	 */
	public CompositeSourceReader(ISourceReader... readers) {
		assert readers != null;
		this.readers = readers;
	}
	
	@Override
	public Set<IConfigurationProperty> getAvailableProperties(String sourceIdentifier) throws PropertySourceException {
		Set<IConfigurationProperty> properties = new HashSet<IConfigurationProperty>();
		for (ISourceReader reader : readers) {
			// An exception from any delegate ends the loop and propagates, and properties already
			// gathered are dropped.
			Set<IConfigurationProperty> currentProperties = reader.getAvailableProperties(sourceIdentifier);
			properties.addAll(currentProperties);
		}
		return properties;
	}

	/**
	 * Return a set which contains available properties
	 */
	@Override
	public Set<IConfigurationProperty> getAvailableProperties() throws PropertySourceException {
		Set<IConfigurationProperty> properties = new HashSet<IConfigurationProperty>();
		for (ISourceReader reader : readers) {
			properties.addAll(reader.getAvailableProperties());
		}
		return properties;
	}

	/**
	 * Return a set of property sources for the current composite source
	 */
	@Override
	public Set<IConfigurationPropertySource> getAvailablePropertySources() {
		Set<IConfigurationPropertySource> sources = new HashSet<IConfigurationPropertySource>();
		for (ISourceReader reader : readers) {
			sources.addAll(reader.getAvailablePropertySources());
		}
		return sources;
	}

	/**
	 * Get the property which matches with given property Identifier
	 */
	@Override
	public IConfigurationProperty getConfigurationProperty(String propertyIdentifier, String sourceIdentifier) throws PropertySourceException {
		// Only the first reader exposing a matching source is asked. If that reader returns null,
		// later readers are not tried. Null is also returned when no reader lists the source.
		for (ISourceReader reader : readers) {
			Set<IConfigurationPropertySource> sources = reader.getAvailablePropertySources();
			for (IConfigurationPropertySource source : sources) {
				// The reader's source set is fetched on every outer iteration, so each call
				// rebuilds or re-reads every delegate's sources until a match is found.
				if (source.getSourceIdentifier().equals(sourceIdentifier)) {
					return reader.getConfigurationProperty(propertyIdentifier, sourceIdentifier);
				}
			}
		}
		return null;
	}

	@Override
	public Set<IConfigurationPropertyResult> getPropertyResults(Set<IConfigurationProperty> properties) {
		// Throws unconditionally, so per-source results must be requested from the individual
		// readers.
		throw new ETRuntimeException(Messages.CompositeSourceReader_ILLEGAL_METHOD_LABEL);
	}
	
	@Override
	public List<IPropertyResultSynchronization> sync(List<IConfigurationPropertyResult> sourceResults, 
			List<IConfigurationPropertyResult> targetResults, SynchronizationType type) {
		throw new ETRuntimeException("Syncing is not supported against a composite source.");
	}

}
