package com.lanronia.change.common.ui.actions.schedule;

/**
 * This factory creates an object that provides information about jobs sent from the 
 * toolwindow to the batch executable to be executed.
 * 
 *
 */
public final class CommandlineDescriptorFactory {

	private static ICommandlineDescriptor instance = null;

	private CommandlineDescriptorFactory() {

	}

	/**
	 * @return the job descriptor
	 */
	public static ICommandlineDescriptor createCommandlineDescriptor() {
		// The descriptor is created on the first call, and the same instance is returned
		// afterwards.
		if (instance == null) {
			instance = new DefaultCommandLineDescriptor();
		}
		return instance;
	}
}
