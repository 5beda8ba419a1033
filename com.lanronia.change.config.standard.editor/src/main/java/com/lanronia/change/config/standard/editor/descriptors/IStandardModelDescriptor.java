package com.lanronia.change.config.standard.editor.descriptors;

import com.lanronia.change.config.standard.editor.model.IStandardModel;
import com.lanronia.change.config.standard.editor.model.IStandardSource;

/**
 * The model for a configuration standard.  The model handles all edits
 * to the config standard.  A descriptor provides the pluggable features for
 * collecting the correct data sources for a standard object.
 * 
 * 
 */
public interface IStandardModelDescriptor {

	/**
	 * Create a model
	 * 
	 * @return IStandardModel
	 */
	public IStandardModel createStandardModel();
	
	/**
	 * Create a source
	 * 
	 * @param type 
	 * @return IStandardSource
	 */
	public IStandardSource createStandardSource(Class<?> type);
}
