package com.lanronia.change.schema.archive;

import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.schema.archive.options.util.SchemaArchiveOptionsManagerUtil;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the schema archive: keeps the default schema archive options in its
 * preference store.
 */
public class Activator extends AbstractUIPlugin {

    public static final String PLUGIN_ID = "com.lanronia.change.schema.archive"; //$NON-NLS-1$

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
        plugin = null;
        super.stop(context);
    }

    public static Activator getDefault() {
        return plugin;
    }

    /**
     * @return the default options of new schema archive jobs, as the preferences hold them
     */
    public OptionsModel loadDefaultSchemaArchiveOptionsModel() {
        return SchemaArchiveOptionsManagerUtil.loadDefaultModel(getPreferenceStore());
    }

    /**
     * @return the default options of new schema archive jobs, without what the preferences hold
     */
    public OptionsModel getSchemaArchiveModelNoPreferences() {
        return SchemaArchiveOptionsManagerUtil.createDefaultOptionsModel();
    }

    /**
     * Keeps the options as the defaults of new schema archive jobs.
     */
    public void setNewSchemaOptionsModelDefault(OptionsModel optionsModel) {
        SchemaArchiveOptionsManagerUtil.storeOptionsModel(optionsModel, getPreferenceStore());
    }

    @Override
    protected void initializeDefaultPreferences(IPreferenceStore store) {
        SchemaArchiveOptionsManagerUtil.storeOptionsModelDefault(
                SchemaArchiveOptionsManagerUtil.createDefaultOptionsModel(), store);
    }
}
