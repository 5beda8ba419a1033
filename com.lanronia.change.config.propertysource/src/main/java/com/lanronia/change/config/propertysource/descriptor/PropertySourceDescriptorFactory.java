package com.lanronia.change.config.propertysource.descriptor;

import com.lanronia.change.config.propertysource.api.IConnectionService;

/**
 * Descriptor factory
 *
 */
public final class PropertySourceDescriptorFactory {
  /**
   * Override set through setPropertySourceDescriptor. Null means the default implementation is
   * used.
   */
  private static IPropertySourceDescriptor descriptor = null;
  
  private PropertySourceDescriptorFactory() { }
  
  /**
   * Creates an IPropertySourceDescriptor using the specified connection service
   * 
   * @param service the connection service to use
   * @return a property source descriptor
   */
  public static IPropertySourceDescriptor createPropertySourceDescriptor(IConnectionService service) {
    // While an override is set, the service argument is ignored and the same instance is returned.
    // Otherwise each call builds a new descriptor and scans the extension registry again.
    if(descriptor != null) {
      return descriptor;
    } else {
      return new DefaultPropertySourceDescriptor(service);
    }
  }
  
  /**
   * Allows other plugins to change the descriptor used. 
   * It is NOT public API.
   */
  public static void setPropertySourceDescriptor(IPropertySourceDescriptor descriptor) {
    // Passing null restores the default behaviour.
    PropertySourceDescriptorFactory.descriptor = descriptor;
  }
}
