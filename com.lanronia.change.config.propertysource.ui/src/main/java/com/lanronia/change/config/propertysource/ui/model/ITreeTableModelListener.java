package com.lanronia.change.config.propertysource.ui.model;

import java.util.EventListener;

/**
 * A listener for the {@link ITreeTableModel} that updates clients
 * when the internal model may have been changed.
 * 
 *
 */
public interface ITreeTableModelListener extends EventListener {

  /**
   * Called when this model has detected that its backing model may have been
   * changed.
   */
  void modelChanged();
}
