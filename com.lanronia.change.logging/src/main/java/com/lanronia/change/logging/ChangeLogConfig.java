/*
 * Reads the logger.properties entry at the root of the plugin's bundle into a Properties object
 * for the logging SPI. Any failure is logged as a warning status on the plugin's own log instead
 * of being thrown.
 */
package com.lanronia.change.logging;

import com.lanronia.logging.ILogConfig;

import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/** Provides the log configuration properties for the plugin.
 *
 * Implement SPI {@link ILogConfig}
 */
public class ChangeLogConfig implements ILogConfig
{
    private static final String LOG_PROPERTIES_FILE = "logger.properties"; //$NON-NLS-1$

    /** {@inheritDoc}
     */
    public Properties getLogConfigProperties()
    {
        // Stays null when the entry cannot be found or opened, so callers must handle a null
        // result. If loading fails partway, the partly filled object is returned.
        Properties props = null;
        ChangeLoggingPlugin plugin = ChangeLoggingPlugin.getDefault();
        try
        {

            URL url = plugin.getBundle().getEntry("/" + LOG_PROPERTIES_FILE);
            InputStream propertiesInputStream = url.openStream();
            try
            {
                props = new Properties();
                props.load(propertiesInputStream);
            } finally
            {
                propertiesInputStream.close();
            }
        } catch (Exception e)
        {
            String message = Messages.bind(Messages.InitError, e.getLocalizedMessage());
            IStatus status = new Status(IStatus.WARNING, plugin.getBundle().getSymbolicName(), 2, message, e);
            plugin.getLog().log(status);
        }

        return props;
    }
}
