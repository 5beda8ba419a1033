package com.lanronia.change.data.comparison.editor.mapping.columns;

/**
 * The callback has no arguments, so listeners cannot tell which column's mapping changed.
 */
public interface IMapChangedListener {

	/*
	 * When a listener is added to a column, this method is called to signal when the
	 * column's mapping changes.
	 */
	public void mapChanged();
}
