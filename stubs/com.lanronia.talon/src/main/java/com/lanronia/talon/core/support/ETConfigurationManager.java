/* Stand-in for the maker's framework library (com.lanronia.talon): the framework's configuration;
 * its server manager is the one that the provider contributed to
 * com.lanronia.talon.serverManagerProvider hands out. It also keeps one content provider per
 * data source and the one that SQL editors and script runs currently work on, and the SQL
 * editor's execution settings. */
package com.lanronia.talon.core.support;

import com.lanronia.dbconnection.manager.ServerManager;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.RegistryFactory;

public final class ETConfigurationManager {

	private static final Logger LOG = Logger.getLogger(ETConfigurationManager.class);

	/** The extension point that contributes the server manager provider. */
	public static final String EXT_SERVER_MANAGER_PROVIDER = "com.lanronia.talon.serverManagerProvider"; //$NON-NLS-1$

	private static IETServerManagerProvider serverManagerProvider;

	private static final Map<String, IETContentProvider> PROVIDERS = new HashMap<String, IETContentProvider>();

	private static IETContentProvider currentContentProvider;

	/** The SQL editor's execution settings (syntax check, error limit, auto-commit...). */
	@SuppressWarnings("deprecation")
	private static final Preferences PREFERENCES = new Preferences();

	private ETConfigurationManager() {
	}

	/** @return the SQL editor's execution settings */
	@SuppressWarnings("deprecation")
	public static Preferences getPreferences() {
		return PREFERENCES;
	}

	/** @return the program's server manager, null when no provider is contributed */
	public static synchronized ServerManager getServerManager() {
		if (serverManagerProvider == null) {
			IExtensionRegistry registry = RegistryFactory.getRegistry();
			if (registry != null) {
				for (IConfigurationElement element : registry.getConfigurationElementsFor(EXT_SERVER_MANAGER_PROVIDER)) {
					try {
						serverManagerProvider = (IETServerManagerProvider) element.createExecutableExtension("class"); //$NON-NLS-1$
						break;
					} catch (CoreException e) {
						LOG.error(e.getLocalizedMessage(), e);
					}
				}
			}
		}
		return serverManagerProvider == null ? null : serverManagerProvider.getServerManager();
	}

	/**
	 * Returns the content provider of the data source with this unique identifier, made on first
	 * request.
	 */
	public static synchronized IETContentProvider getContentProviderforDatasource(String datasourceId) {
		if (datasourceId == null) {
			return null;
		}
		IETContentProvider provider = PROVIDERS.get(datasourceId);
		if (provider == null) {
			provider = new DatasourceContentProvider(datasourceId);
			PROVIDERS.put(datasourceId, provider);
		}
		return provider;
	}

	public static synchronized void setCurrentContentProvider(IETContentProvider provider) {
		currentContentProvider = provider;
	}

	private static final class DatasourceContentProvider implements IETContentProvider {
		@SuppressWarnings("unused")
		private final String datasourceId;

		DatasourceContentProvider(String datasourceId) {
			this.datasourceId = datasourceId;
		}
	}
}
