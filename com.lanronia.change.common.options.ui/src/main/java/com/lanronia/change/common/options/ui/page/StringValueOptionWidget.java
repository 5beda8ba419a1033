/*
 * Shows a string option as a right-aligned text box beside its name label; every edit is stored in
 * the option and reported to the dirty listeners. The modify listener is attached whatever the
 * option's validity, which only decides whether the text is editable. refresh reloads the text
 * from the option and rechecks validity.
 */
package com.lanronia.change.common.options.ui.page;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.options.manager.IOptionsManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * A string value option widget. This widget is represented as a text box
 * holding the option's value.
 */
public class StringValueOptionWidget extends OptionWidget implements
		ModifyListener
{
	private Text text;
	
	public StringValueOptionWidget(Composite parent, IOptionsManager manager,
			AbstractOption option)
	{
		super(parent, manager, option);

		Composite lineComposite = new Composite(this, SWT.NONE);
		lineComposite.setLayout(new GridLayout(2, true));

		GridData data = new GridData();
		data.widthHint = WIDTH_HINT;
		lineComposite.setLayoutData(data);

		createOptionName(lineComposite);
		createTextSection(lineComposite);
	}

	/**
	 * Creates the string value text section.
	 */
	private void createTextSection(Composite lineComposite)
	{
		text = new Text(lineComposite, SWT.BORDER | SWT.SINGLE
				| SWT.RIGHT);
		text.setTextLimit(TEXT_LIMIT);
		text.setText((String) getDefaultValue());
		text.setLayoutData(new GridData(SWT.FILL, SWT.NONE, true,
				true));

		// Attached before the validity check, so a read-only text still reports programmatic
		// changes such as refresh's setText.
		text.addModifyListener(this);
		
		if (!getOptionsManager().isValid(getOption()))
		{
			enable(false);
		}
	}

	@Override
	public Object getDefaultValue()
	{
		return getOption().getValue().toString();
	}

	@Override
	public void modifyText(ModifyEvent e)
	{
		Text text = (Text) e.getSource();
		// No validation: any text, including an empty one, is stored as the value.
		getOption().setValue(text.getText());
		notify(text.getText());
	}

	@Override
	public void refresh()
	{
		if (!text.isDisposed())
		{
			// This setText fires modifyText, which writes the value back and notifies the
			// listeners.
			text.setText((String) getOption().getValue());
			
			enable(getOptionsManager().isValid(getOption()));
		}
	}

	@Override
	public void enable(boolean enable)
	{
		text.setEditable(enable);
	}
}
