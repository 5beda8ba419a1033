/*
 * Gives list labels for email templates: an EmailTemplate shows its ID, there are no images, and
 * the listener methods keep no listeners, so label changes are never announced.
 */
package com.lanronia.change.notifications.email.dialog;

import com.lanronia.change.notifications.email.impl.EmailTemplate;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for the EMail templates
 */
public class EmailTemplateLabelProvider implements ILabelProvider {

	@Override
	public void addListener(ILabelProviderListener listener) {

	}

	@Override
	public void dispose() {

	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		// Only EmailTemplate instances report that any property change affects their label.
		if (element instanceof EmailTemplate) {
			return true;
		}
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {

	}

	@Override
	public Image getImage(Object element) {
		return null;
	}

	@Override
	public String getText(Object element) {
		if (element instanceof EmailTemplate) {
			return ((EmailTemplate) element).getID();
		}
		// Elements that are not EmailTemplate instances, even other IEmailTemplate types, get null
		// text.
		return null;
	}

}
