/*
 * Bundle activator of the workflow editor. The constructor publishes the instance in a static
 * field that getDefault() returns, and stop() clears it. AbstractUIPlugin builds the image
 * registry lazily on first use, filling it with the workflow images of this bundle.
 */
package com.lanronia.change.common.editor.workflow;

import com.lanronia.change.common.editor.workflow.ui.WorkflowEditorImageRegistry;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class WorkflowEditorPlugin extends AbstractUIPlugin {
    
    /**
     * The plugin Id
     */
    public static final String PLUGIN_ID = "com.lanronia.change.common.editor.workflow"; //$NON-NLS-1$
    
    /**
     * Set by every construction, so the last instance made wins; null before any is made and after
     * stop.
     */
    private static WorkflowEditorPlugin plugin;
    
    public WorkflowEditorPlugin() {
        super();
        plugin = this;
    }
    
    @Override
    protected void initializeImageRegistry(ImageRegistry registry) {
        // The workflow images are registered from the icons folder of this bundle.
        WorkflowEditorImageRegistry.initializeRegistry(registry, getBundle());
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        // Cleared before super.stop, so callers see null once stopping begins.
        plugin = null;
        super.stop(context);
    }
    
    /**
     * Null until an instance is constructed; WorkflowCanvasTest checks this to decide whether to
     * construct one itself.
     */
    public static WorkflowEditorPlugin getDefault() {
        return plugin;
    }
}
