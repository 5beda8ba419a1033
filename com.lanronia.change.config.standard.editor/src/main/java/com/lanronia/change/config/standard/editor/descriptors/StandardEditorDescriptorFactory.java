package com.lanronia.change.config.standard.editor.descriptors;

/**
 * Factory class for returning the correct descriptor for the standard editor.
 * 
 *
 */
public final class StandardEditorDescriptorFactory {

	/**
	 * Constructor
	 */
	private StandardEditorDescriptorFactory(){
	}
	
	/**
	 * Return the standard editor model descriptor
	 * 
	 * @return IStandardModelDescriptor
	 */
	public static IStandardModelDescriptor getStandardModelDescriptor(){
		// Each call returns a new instance, so descriptors are never shared between callers.
		return new DefaultStandardModelDescriptor();
	}
	
	/**
	 * Return a standards view model
	 * 
	 * @return IStandardViewDescriptor
	 */
	public static IStandardViewDescriptor getStandardViewDescriptor(){
		return new DefaultStandardViewDescriptor();
	}
}
