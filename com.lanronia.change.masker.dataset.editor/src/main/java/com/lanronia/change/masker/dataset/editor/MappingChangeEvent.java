/*
 * Carries a single integer event kind, meant to be one of the four MAPPING_ constants; the
 * constructor does not check it.
 */
package com.lanronia.change.masker.dataset.editor;

public class MappingChangeEvent
{
  public static final int MAPPING_LOADING = 0;
  public static final int MAPPING_CHANGED = 1;
  public static final int MAPPING_RELOADED = 2;
  public static final int MAPPING_ERROR = 3;
  private int type;

  public MappingChangeEvent(int type)
  {
    this.type = type;
  }

  public int getType() {
    return this.type;
  }
}
