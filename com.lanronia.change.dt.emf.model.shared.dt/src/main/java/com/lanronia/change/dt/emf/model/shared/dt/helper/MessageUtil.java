/*
 * Looks up message texts in one resource bundle and fills in arguments with MessageFormat. A
 * missing key gives a placeholder text instead of an exception.
 */
package com.lanronia.change.dt.emf.model.shared.dt.helper;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MessageUtil {
  /**
   * Loaded once when the class is initialized. If the bundle is missing, that initialization
   * fails.
   */
  private static ResourceBundle  msgBundle = ResourceBundle.getBundle("com.lanronia.change.dt.emf.model.shared.dt.task.impl.messages");
  
  private MessageUtil() {	}
  
  public static String getMessage(String key) {
	  try {
		  return msgBundle.getString(key);
	  }
	  catch (MissingResourceException m) {
		  return "[Internal Error]: Message key [" + key + "] not found.";
	  }
  }
  
  public static String getMessage(String key, Object obj) {
	return getMessage(key, new Object [] {obj});
  }
	  
  public static String getMessage(String key, Object [] obj) {
	// The placeholder text returned for a missing key is also passed through MessageFormat.
	return MessageFormat.format(getMessage(key), obj);
  }
  
}
