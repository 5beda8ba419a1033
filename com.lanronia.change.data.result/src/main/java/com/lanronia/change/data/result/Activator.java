package com.lanronia.change.data.result;

import com.lanronia.change.data.result.specification.api.impl.AtomResultCacheManager;
import com.lanronia.change.data.result.util.ComparisonResultCacheUtil;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the data result plug-in. Its preference store holds the location of the
 * comparison result cache and the severities of the mapping validators. Starting, it removes the
 * result caches an earlier session left; stopping, it deletes those of this session.
 */
public class Activator extends AbstractUIPlugin {
    private static Activator plugin;

    public Activator() {
        super();
        plugin = this;
    }

    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        getPreferenceStore().setDefault(DataResultConstants.PREF_COMPARISON_CACHE_DEFAULT_LOCATION,
                DataResultConstants.DEFAULT_COMPARISON_CACHE_DEFAULT_LOCATION);
        ComparisonResultCacheUtil.cleanDataComparisonResults();
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        AtomResultCacheManager.getInstance().shutdown();
        // Cleared before super.stop, so getDefault() returns null once stopping begins.
        plugin = null;
        super.stop(context);
    }

    public static Activator getDefault() {
        return plugin;
    }
}
