/*
 * Wraps one image looked up in DataEditorImageRegistry at construction; ImageRenderer casts cell
 * content to this type to size and draw it.
 */
package com.lanronia.change.data.comparison.editor.mapping.renderers;

import com.lanronia.change.data.comparison.editor.DataEditorImageRegistry;

import org.eclipse.swt.graphics.Image;

/**
 * Holds an image loaded from the DataEditorImageRegistry.
 *
 */
public class LoadImage {

  private Image image;

  public LoadImage(DataEditorImageRegistry key) {
    image = DataEditorImageRegistry.getImage(key);
  }

  public Image getImage() {
    return image;
  }
}
