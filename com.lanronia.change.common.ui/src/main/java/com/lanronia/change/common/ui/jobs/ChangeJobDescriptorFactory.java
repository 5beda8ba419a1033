package com.lanronia.change.common.ui.jobs;

/**
 * Purpose: <p>The ChangeJobDescriptorFactory provides access to the default
 * descriptor. To change the default implementation of the
 * IChangeJobDescriptor interface, call 
 * <code>setDefaultChangeJobDescriptor</code> with the descriptor to use.</p>
 * 
 * <p><b>NOTE:</b>This is not a singleton so do not use is as such.</p> 
 */
public final class ChangeJobDescriptorFactory {
	
	/**
	 * One descriptor is shared by every caller through this static field, with no synchronization.
	 */
	private static IChangeJobDescriptor cachedDescriptor = null;
	
	/**
	 * Define an inaccessible constructor to prevent instantiation.
	 */
	private ChangeJobDescriptorFactory() {
	}

	/**
	 * Creates a default change job descriptor to return type of this 
	 * descriptor. If the descriptor has already been created previously, then
	 * simply return the instance that is cached.
	 * 
	 * @return The IChangeJobDescriptor that the change job will use.
	 */
	public static IChangeJobDescriptor createChangeJobDescriptor() {
		// The default descriptor is created on the first call and reused until
		// setDefaultChangeJobDescriptor replaces it.
		if(cachedDescriptor == null) {
			cachedDescriptor = new DefaultChangeJobDescriptor();
		} 
			
		return cachedDescriptor;
	}
	
	/**
	 * Sets the instance of the descriptor to be used. This should be called
	 * early in the instance start.
	 * @param descriptor The descriptor to be used.
	 */
	public static void setDefaultChangeJobDescriptor(IChangeJobDescriptor descriptor) {
		// Passing null here makes the next createChangeJobDescriptor call build a new default
		// descriptor.
		cachedDescriptor = descriptor;
	}
}
