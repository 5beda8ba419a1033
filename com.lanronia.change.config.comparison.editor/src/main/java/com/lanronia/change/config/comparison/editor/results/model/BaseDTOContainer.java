/*
 * Wraps any model object passed to the protected constructor, so only subclasses create instances,
 * and returns it unchanged.
 */
package com.lanronia.change.config.comparison.editor.results.model;

/**
 * Base class DTO Container 
 *
 */

public class BaseDTOContainer implements IContainer {

	private Object modelObject ;
	
	protected BaseDTOContainer(Object modelObject) {
		this.modelObject = modelObject;
	}
	
	@Override
	public Object getModelObject() {
		return modelObject;
	}
	
}
