package com.lanronia.change.config.propertysource.ui.model;

import java.util.Collection;

/**
 * A refinement of the {@link ITreeTableModel} in order to add in the concept
 * of a user selectable vs non-selectable model.
 * 
 *
 * @param <T> the type of the input element given to the parent
 * @param <S> the type of the output object given to the selected objects during a select all / cull.
*/
public interface ISelectableTreeTableModel<T,S> extends ITreeTableModel<T>
{

  /**
   * Used by verification / initialization algorithms in order to pass
   * back to the user the selected values.
   * @return
   */
  public Collection<S> getResults();
  
  /**
   * Called by the view in order to set the results.
   * @param results
   */
  public void setResults(Collection<S> results);
  
  /**
   * Return true if this model has been verified.
   * @return
   */
  public boolean hasResults();

  /**
   * Sets the given objects selected state.
   *
   * @param row
   * @param isSelected
   */
  public void setSelected(ITreeTableRow row, boolean isSelected);
  
  /**
   * Returns true if the given object is selected.
   * @return
   */
  public boolean isSelected(ITreeTableRow row);
  
  /**
   * Returns true if all the things in this model are unselected.
   * @return
   */
  public boolean areAllUnselected();
  
  /**
   * Adds the given {@link ISelectableTreeTableModelListener} to this model
   *
   * @param listener
   */
  public void addSelectableTreeTableModelListener(ISelectableTreeTableModelListener listener);
  
  /**
   * Removes the given listener from this model
   *
   * @param listener
   */
  public void removeSelectableTreeTableModelListener(ISelectableTreeTableModelListener listener);
  
  /**
   * Returns true if this model is not editable
   * @return
   */
  public boolean isReadOnly();
  
  /**
   * Set to true if this model should not allow the user to make changes to
   * the model
   */
  public void setReadOnly(boolean isReadOnly);
  
}
