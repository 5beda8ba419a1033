package com.lanronia.change.logging.services;

import com.lanronia.logging.LogConfigurator;

import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/** Provides a service to localize log files available on the machine.
 * The service is not able to be sure that the file exists.
 */
public class LogsLocationService
{
	/**
	 * Matching is case-insensitive and by substring; for example, "log4j.appender.R.File" contains
	 * both patterns.
	 */
	private static final String FILE_APPENDER_PATTERN1 = "LOG4J.APPENDER";
	private static final String FILE_APPENDER_PATTERN2 = ".FILE";

	/** Get informations about the log files
	 * @return a LogLocationServiceResult.
	 */
	public LogsLocationServiceResult getLogsPath()
	{
		LogsLocationServiceResult ret = new LogsLocationServiceResult();
		// Found paths are appended to the result's own list.
		ret.getLogsPath().addAll( getLogsPathFromLanroniaLogging() );

		return ret;
	}

	/**Get log4j configuration properties. This properties are used to analyse configuration files of log4j.
	 */
	protected Properties getLog4jProperties()
	{
		//get the log4j configuration properties
		Properties props = LogConfigurator.getInstance().getLog4jConfigurationProperties();
		return props;
	}


	protected List<String> getLogsPathFromLanroniaLogging()	{
		List<String> ret = new LinkedList<String>();

		Properties props = getLog4jProperties();

		// tries to find all of the file path in the file appender.
		Set<Object> keys = props.keySet();
		for (Object currentObject : keys)
		{
			// Every key is assumed to be a String.
			String key = (String) currentObject;
			if(key.toUpperCase().contains(FILE_APPENDER_PATTERN1))
			{
				if(key.toUpperCase().contains(FILE_APPENDER_PATTERN2))
				{
					String value =props.getProperty(key);
					// The order follows the key iteration of Properties, not the order in the
					// file.
					ret.add(value);
				}
			}
		}
		return ret;
	}
}
