package com.lanronia.change.config.propertysource.ui.edit.model;

import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTableRow;

import java.util.Collection;

/**
 * This interface is intended for CfR users so that property Sources can integrate
 * with outside modules
 * 
 * This basic idea is that a given value may be of use for more than one property source
 * So the outside modules will be interested in these 'state' changes, such as
 * being able to check which sources are chosen, etc.
 *
 */
public interface IEditableRowStateManager {

  /**
   * Receives the rows whose state changed, so outside modules can react, for example by checking
   * which sources are chosen.
   */
  void updateRowState(Collection<IRefinementTableRow> row);
}
