package com.lanronia.change.config.propertysource.ui.model;

/**
 * A listener for the {@link ISelectableTreeTableModel} that updates clients
 * when the internal model may have been changed.
 * 
 *
 */
public interface ISelectableTreeTableModelListener extends ITreeTableModelListener {

  /**
   * Called when this model has detected that the selection properties may have changed
   * @param row the model object that triggered the change
   * @param oldState true if the model object had been selected before the change
   * @param newState true if the model object has now been selected
   */
  void selectionChanged(ITreeTableRow row, boolean oldState, boolean newState);
}
