/*
 * Base row holding the wrapped object, returned unchanged by getObject; subclasses supply getText.
 */
package com.lanronia.change.config.propertysource.ui.model;

public abstract class AbstractTreeTableRow<T> implements ITreeTableRow {
  protected T object = null;
  
  public AbstractTreeTableRow(T object) {
    this.object = object;
  }
  
  @Override
  public T getObject() {
    return object;
  }
}
