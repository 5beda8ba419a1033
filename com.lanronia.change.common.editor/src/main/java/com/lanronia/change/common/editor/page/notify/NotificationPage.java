/*
 * Builds an editor page with one panel per notifier that the notifier descriptor supplies, each
 * panel bound to the job open in the editor. It keeps the panels' enabled state in step with
 * whether that job may be edited. createContent creates the panels and records them in a list.
 * notifyChanged re-reads the job's editable flag on model changes and re-applies it to that list
 * on the display thread. The page always reports itself complete on activation and always
 * finishable.
 */
package com.lanronia.change.common.editor.page.notify;

import com.lanronia.change.common.editor.page.ChangeJobBasePage;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.notifications.api.INotifier;
import com.lanronia.change.notifications.api.internal.INotifierDescriptor;
import com.lanronia.change.notifications.impl.NotifierDescriptorFactory;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.AbstractFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class NotificationPage extends ChangeJobBasePage {
	public static final String PAGE_ID = "com.lanronia.change.common.editor.page.notify.NotificationPage"; //$NON-NLS-1$

	/**
	 * Panels made by createContent; enableNotifiersComposites walks only this list, so a panel not
	 * added here would never follow the job's editable state.
	 */
	private List<NotifierComposite> notifiersComposites = null;

	public NotificationPage() {
		super(null, PAGE_ID,
				Messages.NotificationPage_NotificationPageName, true);
		notifiersComposites = new LinkedList<NotifierComposite>();

	}

	private ChangeJob getJob() {
		return getEditor().getChangeJob();
	}

	@Override
	protected void createContent(IManagedForm managedForm, Composite parent) {
		// set the master part and give it to the form
		managedForm.addPart(new AbstractFormPart() {
		});
	
		// Supplies both the notifier list and each notifier's view contribution, looked up by
		// notifier id.
		INotifierDescriptor nd = NotifierDescriptorFactory.createNotifierDescriptor();
		FormToolkit toolkit = managedForm.getToolkit();
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		GridData data = new GridData(GridData.FILL_HORIZONTAL
				| GridData.FILL_VERTICAL);
		// Lets the page body span two columns of the parent's grid.
		data.horizontalSpan = 2;

		Composite body = toolkit.createComposite(parent);
		body.setLayout(layout);
		body.setLayoutData(data);
		
		// Read once and handed unchanged to every panel; nothing else on the page depends on it.
		boolean supportsThresholds = getEditor().getContentDesciptor().getEditorManager().supportsNotificationThresholds();

		for (INotifier n : nd.getNotifiers()) {
			NotifierComposite c = new NotifierComposite(body, getJob(), supportsThresholds, n,
					nd.getViewContribution(n.getId()), toolkit);
			c.setLayoutData(new GridData(GridData.FILL_HORIZONTAL
					| GridData.VERTICAL_ALIGN_FILL));
			notifiersComposites.add(c);	
			// Runs on every pass, so the new panel and all earlier ones take the job's current
			// editable flag; after the last pass every panel matches it.
			enableNotifiersComposites(getJob().isCanEdit());	
		}
	}
	
	private void enableNotifiersComposites(boolean enabled) {
		for (NotifierComposite c : notifiersComposites) {
			c.setEnabled(enabled);
		}
	}

	@Override
	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);
		Object newValue = notification.getNewValue();
		if (newValue != null) {
			final ChangeJob job = getJob();
			// feature id of the job's editable flag
			if (notification.getFeatureID(newValue.getClass()) == 6) {
				// syncExec runs the update on the display thread, because SWT widgets may only be
				// touched there and model notifications can come from elsewhere; the caller waits
				// until it finishes.
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						enableNotifiersComposites(job.isCanEdit());
					}
				});
			}
		}
	}

	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		if (active) {
			// Activating the page marks it complete; nothing here ever marks it incomplete.
			setPageComplete(true);
		}
	}

	@Override
	public boolean canFinish() {
		return true;
	}

	@Override
	public String getInstructionMessage() {
		return Messages.NotificationPage_PageInstruction;
	}

}
