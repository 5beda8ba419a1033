/* Stand-in for the maker's logging library (com.lanronia.logging): configures log4j once from the
 * properties that the plug-ins hand in through ILogConfig. */
package com.lanronia.logging;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.helpers.LogLog;
import org.apache.log4j.helpers.OptionConverter;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

/**
 * Reads every contributed {@link ILogConfig}, resolves ${...} variables against the system
 * properties and the configuration itself, and configures log4j with the result. With no
 * contribution, log4j keeps its own default initialisation.
 */
public final class LogConfigurator {

    /** Extension point through which plug-ins contribute an {@link ILogConfig}. */
    public static final String LOG_CONFIG_POINT = "com.lanronia.logging.logConfig"; //$NON-NLS-1$

    private static LogConfigurator instance;

    private final Properties log4jProperties = new Properties();

    private LogConfigurator() {
        final List<ClassLoader> contributors = new ArrayList<ClassLoader>();
        IExtensionRegistry registry = RegistryFactory.getRegistry();
        if (registry != null) {
            for (IConfigurationElement element : registry.getConfigurationElementsFor(LOG_CONFIG_POINT)) {
                try {
                    ILogConfig config = (ILogConfig) element.createExecutableExtension("class"); //$NON-NLS-1$
                    Properties props = config.getLogConfigProperties();
                    if (props != null) {
                        log4jProperties.putAll(props);
                        contributors.add(config.getClass().getClassLoader());
                    }
                } catch (CoreException | RuntimeException e) {
                    LogLog.warn("Log configuration of " + element.getContributor().getName() + " not read", e); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }
        }
        for (String key : log4jProperties.stringPropertyNames()) {
            log4jProperties.setProperty(key, OptionConverter.substVars(log4jProperties.getProperty(key), log4jProperties));
        }
        if (!log4jProperties.isEmpty()) {
            // log4j loads the appenders named in the properties through the context class loader:
            // they are the contributing plug-ins' classes, which log4j's own bundle cannot see
            Thread thread = Thread.currentThread();
            ClassLoader previous = thread.getContextClassLoader();
            thread.setContextClassLoader(new ClassLoader(LogConfigurator.class.getClassLoader()) {
                @Override
                protected Class<?> findClass(String name) throws ClassNotFoundException {
                    for (ClassLoader contributor : contributors) {
                        try {
                            return contributor.loadClass(name);
                        } catch (ClassNotFoundException e) {
                            // the next contributor's
                        }
                    }
                    throw new ClassNotFoundException(name);
                }
            });
            try {
                PropertyConfigurator.configure(log4jProperties);
            } finally {
                thread.setContextClassLoader(previous);
            }
        }
    }

    /** @return the configurator, which configures log4j on first use */
    public static synchronized LogConfigurator getInstance() {
        if (instance == null) {
            instance = new LogConfigurator();
        }
        return instance;
    }

    /** @return the log4j configuration in force, with its variables resolved */
    public Properties getLog4jConfigurationProperties() {
        return log4jProperties;
    }
}
