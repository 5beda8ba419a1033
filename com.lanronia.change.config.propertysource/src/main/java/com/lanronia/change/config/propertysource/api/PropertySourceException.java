package com.lanronia.change.config.propertysource.api;

/**
 * Thrown by implementors of <code>ConfigurationPropertySource</code> when errors
 * occur while accessing the source data
 * 
 */
public class PropertySourceException extends Exception
{

	private static final long	serialVersionUID	= 2547093227796857878L;

	public PropertySourceException()
	{
		super();
	}

	/**
	 * Keeps the underlying SQL or connection error as the cause.
	 */
	public PropertySourceException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public PropertySourceException(String message)
	{
		super(message);
	}

}
