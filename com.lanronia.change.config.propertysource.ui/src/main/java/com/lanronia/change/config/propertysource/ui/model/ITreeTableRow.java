package com.lanronia.change.config.propertysource.ui.model;

/**
 * Represents a single 'row' or 'object' in a tree table.  This can be
 * in either an aggregate position, leaf position, or both.
 * 
 *
 * @see ITreeTableModelListener
 */
public interface ITreeTableRow {

  /**
   * Called by the content provider in order to get the text value for a column
   * at the given index.  This implementation is to be set up by the model
   * that is creating it.
   * @param columnId the id of the column the user wants a text value for
   * @return the value, null if none is to be given.
   */
  public String getText(String columnId);
  
  /**
   * Returns the generic type for this row
   * @return
   */
  public Object getObject();
  
}
