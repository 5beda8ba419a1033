package com.lanronia.change.schema.emf.jobs.model.comparison.impl;

import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * @generated
 */
public final class Messages extends NLS {

  /**
   * @generated
   */
  private static final String BUNDLE_NAME = "com.lanronia.change.schema.emf.jobs.model.comparison.impl.messages"; //$NON-NLS-1$

  /**
   * @generated
   */
  private static final ResourceBundle BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

  public static String SynchronizationOptionName;
  public static String SynchronizationOptionDescription;
  public static String SynchronizationManualDescription;
  public static String SynchronizationAutomaticDescription;

  /**
   * @generated
   */
  public static ResourceBundle getInstance() {
    return BUNDLE;
  }

  /**
   * @generated
   */
  private Messages() {
    // cannot create new instance
  }

  // initialize resource bundle
  static {
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }
}
