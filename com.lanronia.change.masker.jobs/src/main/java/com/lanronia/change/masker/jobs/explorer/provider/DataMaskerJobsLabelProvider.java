/*
 * Label provider for data masker jobs whose image lookup passes straight to the base provider.
 */
package com.lanronia.change.masker.jobs.explorer.provider;

import com.lanronia.change.jobs.explorer.provider.ChangeJobsLabelProvider;

import org.eclipse.swt.graphics.Image;

public class DataMaskerJobsLabelProvider extends ChangeJobsLabelProvider {
	@Override
	public Image getImage(Object element) {
		return super.getImage(element);
	}
}
