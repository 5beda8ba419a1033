/*
 * Bundle activator for the change plugin: the constructor publishes the instance through a static
 * field, start obtains the server manager, creates a default project once per preference store and
 * clears the temporary cache directory, and stop shuts down all caches and clears that field. Code
 * such as ApplicationUtils.isFirstTimeCalled reaches the preferences through getDefault, so it
 * works only between construction and stop.
 */
package com.lanronia.change;

import com.lanronia.change.common.application.ApplicationUtils;
import com.lanronia.change.logging.loggers.LoggersService;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.util.ChangeCommonRepoConstants;
import com.lanronia.common.cache.manager.CommonCacheManager;
import com.lanronia.ems.connection.drivers.ServerManagerHolder;

import java.io.File;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class CommonPlugin extends Plugin {
    private static final Logger LOG = LoggersService.createLogger(CommonPlugin.class);
    private static CommonPlugin plugin;
    
    private final static String CREATE_DEFAULT_PROJECT_TOKEN = "CREATE_DEFAULT_PROJECT";
    
    public CommonPlugin() {
        super();
        // Set before start runs, because start calls isFirstTimeCalled, which finds the plugin
        // through getDefault.
        plugin = this;
    }
    
    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);        
        LOG.info("Setting license provider");
        ServerManagerHolder.getServerManager();
        if (ApplicationUtils.isFirstTimeCalled(CREATE_DEFAULT_PROJECT_TOKEN)) {
            ProjectsManager manager = new ProjectsManager("Change Management");
            manager.createDefaultProject();
        }
        deleteTemporaryCacheFiles();
    }
    
    private void deleteTemporaryCacheFiles() {
        File dir = new File(ChangeCommonRepoConstants.TEMPORARY_CACHE_DIRECTORY);
        if (dir.exists()) {
            for(File file: dir.listFiles()) {
                file.delete();
            }
            dir.delete();
        }
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        CommonCacheManager.shutdownAll();
        // Cleared after the caches are shut down, so getDefault returns null once the plugin has
        // stopped.
        plugin = null;
        super.stop(context);
    }
    
    public static CommonPlugin getDefault() {
        return plugin;
    }
}
