/*
 * Gives every job result the same icon, the SAMPLE image from the masker jobs registry, without
 * looking at the result itself.
 */
package com.lanronia.change.masker.jobs.explorer.provider;

import com.lanronia.change.common.ui.jobs.IChangeJobResult;
import com.lanronia.change.common.ui.jobs.IResultImageProvider;
import com.lanronia.change.masker.jobs.MaskerJobsImageRegistry;

import org.eclipse.swt.graphics.Image;

public class MaskerResultImageProvider implements IResultImageProvider {

	@Override
	public Image getResultIcon(IChangeJobResult result) {
		
		return MaskerJobsImageRegistry.getImage(MaskerJobsImageRegistry.SAMPLE);
	}

}
