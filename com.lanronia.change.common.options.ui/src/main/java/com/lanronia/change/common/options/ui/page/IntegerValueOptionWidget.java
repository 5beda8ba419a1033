/*
 * Shows an integer option as a right-aligned text box beside its name label, storing each parsed
 * entry in the option and reporting it to the dirty listeners. The constructor puts the name and
 * text in a two-column line composite, then adds the description below. For an option the manager
 * reports invalid, the text is made read-only and its listeners are held back until a refresh
 * finds the option valid.
 */
package com.lanronia.change.common.options.ui.page;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.options.manager.IOptionsManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * A integer value option widget. This widget is represented as a text box and
 * only accepts numeric values.
 */
public class IntegerValueOptionWidget extends OptionWidget implements
		ModifyListener
{
	private Text text;

	/**
	 * Set by addTextListeners, so refresh attaches the modify and key listeners at most once.
	 */
	private boolean listenersAdded;

	/**
	 * Constructs an integer value option widgets.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param option
	 *            the option
	 */
	public IntegerValueOptionWidget(Composite parent, IOptionsManager manager,
			AbstractOption option)
	{
		super(parent, manager, option);

		final Composite lineComposite = new Composite(this, SWT.NONE);
		lineComposite.setLayout(new GridLayout(2, true));

		GridData data = new GridData();
		data.widthHint = WIDTH_HINT;
		lineComposite.setLayoutData(data);

		createOptionName(lineComposite);
		createTextSection(lineComposite);
		createOptionDescription();
	}

	/**
	 * Creates the text section.
	 * 
	 * @param lineComposite
	 *            the composite to create the text in
	 */
	private void createTextSection(Composite lineComposite)
	{
		text = new Text(lineComposite, 
				SWT.BORDER | SWT.SINGLE| SWT.RIGHT);
		text.setTextLimit(TEXT_LIMIT);
		text.setText((String) getDefaultValue());
		text.setLayoutData(new GridData(SWT.FILL, SWT.NONE, true,
				true));

		// Invalid option: the text stays read-only and without listeners; refresh attaches them
		// later.
		if (!getOptionsManager().isValid(getOption()))
		{
			enable(false);
			return;
		}

		addTextListeners();
	}

	/**
	 * Attaches the modify and key listeners to the text.
	 */
	private void addTextListeners()
	{
		listenersAdded = true;
		text.addModifyListener(this);

		text.addKeyListener(new KeyListener()
		{
			public void keyPressed(KeyEvent e)
			{
				// Only letters are blocked here; signs, dots and other characters reach modifyText
				// and fail parsing there.
				if (Character.isLetter(e.character))
				{
					e.doit = false;
				}
			}

			public void keyReleased(KeyEvent e)
			{

			}
		});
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

		try
		{
			// Empty text keeps the option's current value and sends no notification. "1.5" throws,
			// and the clearing setText fires this method again with empty text. With the
			// 9-character limit the largest entry, 999999999, stays within int range.
			if (text.getText().length() != 0)
			{
				Integer value = Integer.parseInt(text.getText());
				getOption().setValue(value);
				notify(text.getText());
			}
		}
		catch (NumberFormatException ex)
		{
			text.setText("");
		}
	}

	@Override
	public void refresh()
	{
		if (!text.isDisposed())
		{
			// When listeners are attached, this setText fires modifyText, which stores the value
			// and notifies the listeners.
			text.setText(getOption().getValue().toString());

			if (!getOptionsManager().isValid(getOption()))
			{
				enable(false);
			}
			else
			{
				if (!listenersAdded)
				{
					addTextListeners();
				}
				enable(true);
			}
		}
	}

	@Override
	public void enable(boolean enable)
	{
		// Only editability changes; the name label's colour and the listeners are left as they
		// are.
		text.setEditable(enable);
	}
}
