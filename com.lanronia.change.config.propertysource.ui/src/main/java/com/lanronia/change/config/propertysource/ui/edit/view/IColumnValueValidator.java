package com.lanronia.change.config.propertysource.ui.edit.view;

import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTableRow;

/**
 * An interface for columns to determine if the removed property
 * value is allowed or not.
 * 
 *
 */
public interface IColumnValueValidator {

  /** 
   * Called when the value is changed in a column
   * @param value the new value of the property
   * @param row the view model holding this property
   * @return true if the value is allowed
   */
  boolean validate(String value, IRefinementTableRow row);
  
  /**
   * Called instead of storing the value when validate returns false. The rejected value is never
   * written to the row.
   */
  void resolve(IRefinementTableRow row);

}
