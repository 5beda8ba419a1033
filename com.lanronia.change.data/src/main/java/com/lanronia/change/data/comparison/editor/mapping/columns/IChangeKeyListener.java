package com.lanronia.change.data.comparison.editor.mapping.columns;

/**
 * The callback has no arguments, so listeners cannot tell which column changed.
 */
public interface IChangeKeyListener
{
    /**
     * When a listener is added to a column, this method is called to signal when the column's is-key
     * attribute changes.
     */
    public void keyChanged();
}
