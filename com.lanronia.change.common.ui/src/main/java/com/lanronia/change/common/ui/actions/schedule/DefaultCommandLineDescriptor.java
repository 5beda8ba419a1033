/*
 * Maps job identifiers to configuration elements contributed to the commandlineJobItem extension
 * point, read once in the constructor, and creates extractors from them on demand.
 * supportsExtraction and createExtractor consult the same map, so a job is supported exactly when
 * an extractor can be looked up for it. createExtractor returns null when the identifier is
 * unknown or the extension cannot be instantiated.
 */
package com.lanronia.change.common.ui.actions.schedule;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * This descriptor reads the extensions defined in extension point com.lanronia.change.common.ui.commandlineJobItem
 * to populate itself.
 * 
 *
 */
public final class DefaultCommandLineDescriptor implements ICommandlineDescriptor {

	private static final Logger LOG = Logger.getLogger(DefaultCommandLineDescriptor.class);
	
	private Map<String, IConfigurationElement> identifierToElementMap = null;

	/**
	 * Constructs the commandline descriptor.
	 */
	public DefaultCommandLineDescriptor() {
		// The map is created before loading, so if loading throws, lookups still run against an
		// empty or partly filled map.
		identifierToElementMap = new HashMap<String, IConfigurationElement>();
		
		try {
			loadCommandlineJobItemExtensions();
		} catch (CoreException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public ICommandExtractor createExtractor(String jobIdentifier) {
		if (identifierToElementMap.containsKey(jobIdentifier)) {
			try {
				// Each call instantiates a new extractor from the element's extractor attribute,
				// so callers get separate report type and store settings.
				return (ICommandExtractor) identifierToElementMap.get(jobIdentifier).createExecutableExtension("extractor"); //$NON-NLS-1$
			} catch (CoreException e) {
				LOG.error(e.getLocalizedMessage(), e);
			}
		}
		return null;
	}

	/**
	 * Loads the extensions from the extension point.
	 * @throws CoreException 
	 */
	private void loadCommandlineJobItemExtensions() throws CoreException {
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IExtensionPoint ep = reg.getExtensionPoint("com.lanronia.change.common.ui.commandlineJobItem"); //$NON-NLS-1$

		// Without the extension point the map stays empty and every job counts as unsupported.
		if (ep == null) {
			return;
		}

		IExtension[] extensions = ep.getExtensions();

		for (IExtension currentExtension : extensions) {
			// Only each extension's first element is read; elements without a job-id are skipped,
			// and a later extension with the same id replaces the earlier one.
			IConfigurationElement compareType = currentExtension.getConfigurationElements()[0];
			String jobIdentifier = compareType.getAttribute("job-id"); //$NON-NLS-1$
			if (jobIdentifier != null) {
				identifierToElementMap.put(jobIdentifier, compareType);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean supportsExtraction(String jobIdentifier) {
		return identifierToElementMap.containsKey(jobIdentifier);
	}

}
