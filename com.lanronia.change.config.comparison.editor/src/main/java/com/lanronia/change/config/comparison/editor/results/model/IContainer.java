/*
 * Anything that hands back the model object it wraps.
 */
package com.lanronia.change.config.comparison.editor.results.model;

public interface IContainer {

	Object getModelObject();
	
}
