/* Stand-in for the maker's logging library (com.lanronia.logging): the service that a plug-in
 * provides, through the extension point com.lanronia.logging.logConfig, to hand in its log4j
 * configuration. */
package com.lanronia.logging;

import java.util.Properties;

/**
 * Provider of log4j configuration properties.
 */
public interface ILogConfig {

    /** @return log4j configuration properties, or null when there are none */
    Properties getLogConfigProperties();
}
