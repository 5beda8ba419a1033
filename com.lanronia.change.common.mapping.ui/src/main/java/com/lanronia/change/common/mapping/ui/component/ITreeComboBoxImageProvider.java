/*
 * Lets a tree combo box obtain an image for each element it shows.
 */
package com.lanronia.change.common.mapping.ui.component;

import org.eclipse.swt.graphics.Image;

public interface ITreeComboBoxImageProvider {

	Image getImage(Object element);
}
