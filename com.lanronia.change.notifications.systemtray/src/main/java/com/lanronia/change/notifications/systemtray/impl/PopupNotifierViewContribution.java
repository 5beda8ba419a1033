/*
 * Supplies the notifier's form section: a description label and a hyperlink that opens the
 * system-tray preference page. createFormContent builds the widgets and keeps the body composite,
 * which setEnabled and dispose later act on. Both of those methods first check that the body
 * exists and is not disposed, so they do nothing before creation or after disposal.
 */
package com.lanronia.change.notifications.systemtray.impl;

import com.lanronia.change.notifications.api.INotifierData;
import com.lanronia.change.notifications.api.INotifierViewerContribution;

import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;

public class PopupNotifierViewContribution implements INotifierViewerContribution {

	private Composite body = null;
	private Hyperlink preferenceLink;

	public Composite createFormContent(Composite container, FormToolkit toolkit) {
		body = toolkit.createComposite(container);
		// Two columns place the label and the link side by side on one row.
		body.setLayout(new GridLayout(2, false));
		body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		Label label = new Label(body, SWT.NONE);
		label.setText(Messages.PopupNotifierViewContribution_DescriptionLabel);

		preferenceLink = toolkit.createHyperlink(body, Messages.ShowPrefs, SWT.NONE);
		preferenceLink.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				Hyperlink source = (Hyperlink) e.getSource();
				// The single id in the filter array lists only the system-tray options page in the
				// dialog, so the user sees no other preference pages.
				PreferenceDialog pref = PreferencesUtil.createPreferenceDialogOn(source.getShell(),
						"com.lanronia.change.notifications.systemtray.options",
						new String[] { "com.lanronia.change.notifications.systemtray.options" }, null);
				pref.open();
			}
		});
		return body;
	}

	public void dispose() {
		if (body != null && !body.isDisposed()) {
			body.dispose();
			// Cleared so that later setEnabled calls skip the disposed widget.
			body = null;
		}

	}

	@Override
	public void setData(INotifierData notificationData) {
	}


	@Override
	public void setEnabled(boolean enabled) {
		if (body != null && !body.isDisposed()) {
			body.setEnabled(enabled);
			// The underline follows the enabled state, so a disabled link no longer looks
			// clickable.
			preferenceLink.setUnderlined(enabled);
		}
	}

	@Override
	public void notifyCompositeChanged() {
 	}

}
