/*
 * Item selector used by the masking rule editor for data types; it declares String as the only
 * item type it can handle.
 */
package com.lanronia.change.masker.ui.rules;

import com.lanronia.change.common.ui.sourceselection.AbstractEditorItemSelector;
import com.lanronia.change.common.ui.sourceselection.IEditorItemSelector;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Manage data type selection from a masking rule editor.
 * 
 */
public class DataTypeSelector extends AbstractEditorItemSelector implements
		IEditorItemSelector {
	public DataTypeSelector() {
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
		// A new list is built on each call, so a caller may change the returned collection without
		// affecting later calls.
		Collection<Class> retVal = new ArrayList<Class>();

		// String is the single entry; no other class is reported as supported.
		retVal.add(String.class);

		return retVal;
	}
}
