/*
 * Labels change jobs in a viewer with the job's name as text and an icon looked up by the job's
 * identifier.
 */
package com.lanronia.change.common.ui.dialogs;

import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobDescriptor;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class JobTypeLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		// Checked only when assertions are enabled; otherwise an element that is not a job fails
		// at the cast with ClassCastException.
		assert (element instanceof IChangeJob);
		final IChangeJob job = (IChangeJob) element;
		return job.getName();
	}

	@Override
	public Image getImage(Object element) {
		assert (element instanceof IChangeJob);
		final IChangeJob job = (IChangeJob) element;
		// A new descriptor is created through the factory on every call.
		final IChangeJobDescriptor descriptor = 
			ChangeJobDescriptorFactory.createChangeJobDescriptor();
		return descriptor.getIcon(job.getJobIdentifier());		
	}
}
