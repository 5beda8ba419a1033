/*
 * Builds a preference page that holds no settings and only shows a wrapping description label from
 * Messages.Masker_Preference_Title. There is nothing to save, so the page keeps the inherited OK
 * and defaults behaviour and leaves init empty.
 */
package com.lanronia.change.masker.ui.preferences;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * This class is controller for static text in data masker preferences
 *
 */
public class MaskerPreferencePage extends PreferencePage implements
		IWorkbenchPreferencePage {


	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createContents(Composite parent) {

		// Zero margins let the description text line up flush with the page edges.
		final GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;

		Composite body = new Composite(parent, SWT.NONE);
		body.setLayout(layout);


		Label descriptionLabel = new Label(body, SWT.WRAP);
		// The label fills and grabs horizontal space, which gives SWT.WRAP a width to wrap
		// against, but it does not stretch vertically.
		descriptionLabel.setLayoutData(new GridData(GridData.FILL,
				GridData.FILL, true, false));
		descriptionLabel.setText(Messages.Masker_Preference_Title);
		return body;

	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	@Override
	public void init(IWorkbench workbench) {
	}
}
