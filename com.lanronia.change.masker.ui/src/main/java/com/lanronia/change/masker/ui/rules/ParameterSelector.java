/*
 * Item selector used by the masking rule editor for parameters; it reports String as the single
 * item type it supports.
 */
package com.lanronia.change.masker.ui.rules;

import com.lanronia.change.common.ui.sourceselection.AbstractEditorItemSelector;
import com.lanronia.change.common.ui.sourceselection.IEditorItemSelector;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Manage parameter selection from a masking rule editor.
 * 
 */
public class ParameterSelector extends AbstractEditorItemSelector implements
		IEditorItemSelector {
	public ParameterSelector() {
		super();
	}

	/**
	 * 
	 * @see com.lanronia.change.common.ui.sourceselection.AbstractEditorItemSelector#getItems()
	 */
	public Object[] getItems() {
 		Object[] result = null;

		return result;
	}

	/**
	 * 
	 * @see com.lanronia.change.common.ui.sourceselection.AbstractEditorItemSelector#getSupportedTypes()
	 */
	public Collection<Class> getSupportedTypes() {
		// The list is created per call, so callers receive their own modifiable collection each
		// time.
		Collection<Class> retVal = new ArrayList<Class>();

		// String is the only supported class reported; any other class is absent from the result.
		retVal.add(String.class);

		return retVal;
	}
}
