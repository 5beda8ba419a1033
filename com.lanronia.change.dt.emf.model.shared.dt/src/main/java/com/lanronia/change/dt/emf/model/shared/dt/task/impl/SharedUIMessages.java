/*
 * Loads localized validation message strings from a resource bundle into static fields once, when
 * the class is first loaded.
 */
package com.lanronia.change.dt.emf.model.shared.dt.task.impl;

import org.eclipse.osgi.util.NLS;

public final class SharedUIMessages
  extends NLS
{
  private static final String BUNDLE_NAME = "com.lanronia.change.dt.emf.model.shared.dt.task.impl.messages";
  public static String message_validate_task;
  public static String message_validate_noinlinks;
  public static String message_validate_nooutlinks;
  public static String message_validate_nodatasources;
  public static String message_validate_nosuccessor;
  public static String message_validate_unionmetadatamismatch;
  
  static
  {
    // NLS fills each public static String field with the bundle value whose key matches the
    // field's name.
    NLS.initializeMessages("com.lanronia.change.dt.emf.model.shared.dt.task.impl.messages", SharedUIMessages.class);
  }
  
  private SharedUIMessages() {}
}
