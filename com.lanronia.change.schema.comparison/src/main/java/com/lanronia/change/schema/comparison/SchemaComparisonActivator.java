/*
 * Eclipse UI plug-in activator that exposes its running instance through a static accessor. It
 * also seeds default comparison preferences for six database server kinds when the plug-in's
 * default preferences are initialized.
 */
package com.lanronia.change.schema.comparison;

import com.lanronia.change.schema.comparison.options.preferences.DB2PreferenceInitializer;
import com.lanronia.change.schema.comparison.options.preferences.FirebirdPreferenceInitializer;
import com.lanronia.change.schema.comparison.options.preferences.InterBasePreferenceInitializer;
import com.lanronia.change.schema.comparison.options.preferences.OraclePreferenceInitializer;
import com.lanronia.change.schema.comparison.options.preferences.SQLServerPreferenceInitializer;
import com.lanronia.change.schema.comparison.options.preferences.SybasePreferenceInitializer;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class SchemaComparisonActivator extends AbstractUIPlugin
{
    public static final String  PLUGIN_ID = "com.lanronia.change.schema.comparison"; //$NON-NLS-1$

    private static SchemaComparisonActivator   plugin;
            
    @Override
    public void start(BundleContext context) throws Exception
    {
        super.start(context);
        // Set only after super.start returns, so getDefault yields null until the bundle has
        // started.
        plugin = this;
    }

    @Override
    public void stop(BundleContext context) throws Exception
    {
        // Cleared before super.stop, so getDefault stops returning an instance that is being shut
        // down.
        plugin = null;
        super.stop(context);
    }

    public static SchemaComparisonActivator getDefault()
    {
        // Returns null before start and after stop.
        return plugin;
    }
    
    @Override
    protected void initializeDefaultPluginPreferences()
    {
        // The superclass defaults run first, then each server initializer in the order written.
        super.initializeDefaultPluginPreferences();
        // initialize preference defaults for all servers.
        new SybasePreferenceInitializer()
                .initializeDefaultPreferences();
        new SQLServerPreferenceInitializer()
                .initializeDefaultPreferences();
        new OraclePreferenceInitializer()
                .initializeDefaultPreferences();
        new DB2PreferenceInitializer()
                .initializeDefaultPreferences();
        new InterBasePreferenceInitializer().
                initializeDefaultPreferences();
        new FirebirdPreferenceInitializer()
                .initializeDefaultPreferences();
    }
}
