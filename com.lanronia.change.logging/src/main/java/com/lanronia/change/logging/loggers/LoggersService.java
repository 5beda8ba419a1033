package com.lanronia.change.logging.loggers;

import com.lanronia.logging.LogConfigurator;

import org.apache.log4j.Logger;

/** Service for creating Logger instances from the logging component.
 */
public final class LoggersService
{
    static
    {
        // Init Log4J configuration
        LogConfigurator.getInstance();
    }

    /** Default constructor private.
     */
    private LoggersService()
    {
    }

    /** Creates a logger for a given logger Id.
     * @param loggerId the logger Id.
     * @return a new Logger.
     */
    public static Logger createLogger(String loggerId)
    {
        // log4j returns the same logger for the same name, so repeated calls share one instance.
        return Logger.getLogger(loggerId);
    }

    /** Creates a logger for a given logger Id.
     * @param loggerId the logger Id.
     * @return a new Logger.
     */
    public static Logger createLogger(Class loggerId)
    {
        return Logger.getLogger(loggerId);
    }

}
