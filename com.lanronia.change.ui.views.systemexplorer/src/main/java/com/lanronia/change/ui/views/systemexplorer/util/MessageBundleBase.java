/*
 * Subclasses supply the ResourceBundle; lookups return the bundle's string for a key, and the
 * parameterized form fills placeholders through MessageFormat.
 */
package com.lanronia.change.ui.views.systemexplorer.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public abstract class MessageBundleBase
{
	public abstract ResourceBundle getBundle();

	public MessageBundleBase()
	{

	}

	public String getString(String key)
	{
		try
		{
			return getBundle().getString(key);
		}
		catch (MissingResourceException e)
		{
			// A missing key such as title comes back as !title!, so the gap shows in the UI
			// instead of throwing.
			return '!' + key + '!';
		}
	}

	public String getString(String key, Object... params)
	{
		return MessageFormat.format(getString(key), params);
	}
}
