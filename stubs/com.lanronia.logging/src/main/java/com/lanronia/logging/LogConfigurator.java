/* Stand-in for the maker's logging library (com.lanronia.logging): configures log4j once from the
 * properties that the plug-ins hand in through ILogConfig. */
package com.lanronia.logging;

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
        IExtensionRegistry registry = RegistryFactory.getRegistry();
        if (registry != null) {
            for (IConfigurationElement element : registry.getConfigurationElementsFor(LOG_CONFIG_POINT)) {
                try {
                    Properties props = ((ILogConfig) element.createExecutableExtension("class")).getLogConfigProperties(); //$NON-NLS-1$
                    if (props != null) {
                        log4jProperties.putAll(props);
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
            PropertyConfigurator.configure(log4jProperties);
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
