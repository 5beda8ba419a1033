package com.lanronia.change.report;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the report plug-in. Its preference store holds the report settings
 * (paper, margins, logo, accent colour, font, contents) and its bundle the report images and the
 * default font.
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
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        // Cleared before super.stop, so getDefault() returns null once stopping begins.
        plugin = null;
        super.stop(context);
    }

    public static Activator getDefault() {
        return plugin;
    }
}
