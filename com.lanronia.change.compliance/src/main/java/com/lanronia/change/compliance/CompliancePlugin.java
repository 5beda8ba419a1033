package com.lanronia.change.compliance;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class CompliancePlugin extends AbstractUIPlugin {

    /**
     * The plugin Id
     */
    public static final String PLUGIN_ID = "com.lanronia.change.compliance"; //$NON-NLS-1$

    private static CompliancePlugin plugin;

    public CompliancePlugin() {
        super();
        plugin = this;
    }

    @Override
    protected void initializeImageRegistry(ImageRegistry registry) {
        // The compliance level and action images are registered from the icons folder of this
        // bundle.
        CommonImageRegistry.initializeRegistry(registry, getBundle());
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        plugin = null;
        super.stop(context);
    }

    public static CompliancePlugin getDefault() {
        return plugin;
    }
}
