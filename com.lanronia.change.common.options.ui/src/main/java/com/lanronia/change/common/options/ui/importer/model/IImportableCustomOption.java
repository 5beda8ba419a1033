package com.lanronia.change.common.options.ui.importer.model;

import org.eclipse.swt.graphics.Image;

/**
 * Base interface for the custom options
 * 
 */
public interface IImportableCustomOption
{
	/**
	 * @return display name for a custom option
	 */
	String getName();

	/**
	 * @return corresponding image
	 */
	Image getImage();

	/**
	 * @param image
	 *            corresponding to this custom option
	 */
	void setImage(Image image);

	/**
	 * @return parent of this object
	 */
	IImportableCustomOptionInfoContainer getParent();
}
