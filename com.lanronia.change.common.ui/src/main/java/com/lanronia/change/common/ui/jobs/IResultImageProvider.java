package com.lanronia.change.common.ui.jobs;

import org.eclipse.swt.graphics.Image;

/**
 * An image provider for a results
 */
public interface IResultImageProvider {

	/**
	 * Gets an icon for a given result.
	 * 
	 * @param result
	 *            the result
	 * @return the icon
	 */
	public Image getResultIcon(IChangeJobResult result);
}
