/*
 * Supplies a workbench preference page that only shows one wrapping label of text and stores no
 * values, so init has nothing to set up. createContents builds a margin-free one-column grid
 * composite holding that label, whose text comes from the core options message class.
 */
package com.lanronia.change.data.ui.options;

import com.lanronia.change.data.core.options.Messages;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class DataPreferencePage extends PreferencePage implements IWorkbenchPreferencePage
{
	public DataPreferencePage()
	{
		super();
	}

	@Override
	protected Control createContents(Composite parent)
	{
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(layout);
		
		Label label = new Label(composite, SWT.WRAP);
		// Filling and grabbing horizontal space gives the label the page width, so SWT.WRAP can
		// break long text instead of widening the page.
		label.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		label.setText(Messages.DataPreferencePage_0);
		
		return composite;
	}

	public void init(IWorkbench workbench)
	{ }

}
