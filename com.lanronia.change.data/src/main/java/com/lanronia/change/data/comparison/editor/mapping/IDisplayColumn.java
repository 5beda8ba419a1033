/*
 * Column that shows one selected item of type T, can be enabled or refreshed, and exposes its
 * composite.
 */
package com.lanronia.change.data.comparison.editor.mapping;

import org.eclipse.swt.widgets.Composite;

public interface IDisplayColumn<T> {

	void update();
	
	void setEnabled(boolean enabled);
	
	void setSelected(T selected);
	
	T getSelected();
	
	Composite getControl();
}
