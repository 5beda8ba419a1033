/*
 * Callback that receives MappingChangeEvent notifications.
 */
package com.lanronia.change.masker.dataset.editor;

public abstract interface IMappingChangeListener
{
  public abstract void mappingChanged(MappingChangeEvent event);
}
