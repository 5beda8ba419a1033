package com.lanronia.change.ui.views.systemexplorer;

import com.lanronia.change.common.systemmodel.model.IDTOContainer;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the system explorer's nodes: a container shows its name, and each node the icon of
 * its type from the {@link IconImageCache}. The images it creates live until it is disposed.
 */
public class SystemExplorerLabelProvider extends LabelProvider {

	private final Map<ImageDescriptor, Image> images = new HashMap<ImageDescriptor, Image>();

	@Override
	public String getText(Object element) {
		if (element instanceof IDTOContainer) {
			return ((IDTOContainer) element).getName();
		}
		return super.getText(element);
	}

	@Override
	public Image getImage(Object element) {
		ImageDescriptor descriptor = element == null ? null : IconImageCache.getImageDescriptor(element.getClass().getName());
		if (descriptor == null) {
			return null;
		}
		Image image = images.get(descriptor);
		if (image == null) {
			image = descriptor.createImage();
			images.put(descriptor, image);
		}
		return image;
	}

	@Override
	public void dispose() {
		for (Image image : images.values()) {
			image.dispose();
		}
		images.clear();
		super.dispose();
	}
}
