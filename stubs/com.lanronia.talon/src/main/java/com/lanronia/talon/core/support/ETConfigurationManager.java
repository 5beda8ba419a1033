/* Stand-in for the maker's SQL tool core (com.lanronia.talon): keeps one content provider per
 * data source and the one that SQL editors and script runs currently work on. */
package com.lanronia.talon.core.support;

import java.util.HashMap;
import java.util.Map;

public final class ETConfigurationManager {

    private static final Map<String, IETContentProvider> PROVIDERS = new HashMap<String, IETContentProvider>();

    private static IETContentProvider currentContentProvider;

    private ETConfigurationManager() {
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
