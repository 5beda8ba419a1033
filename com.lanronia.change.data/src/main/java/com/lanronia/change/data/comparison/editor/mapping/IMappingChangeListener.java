/*
 * Notified with a MappingChangeEvent when mapping state changes.
 */
package com.lanronia.change.data.comparison.editor.mapping;

public interface IMappingChangeListener {

	void mappingChanged(MappingChangeEvent event);
}
