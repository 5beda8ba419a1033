package com.lanronia.change.common.options.ui.page;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.OptionChoice;
import com.lanronia.change.common.options.manager.IOptionsManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

/**
 * A string list option widget. This widget is represented as a group containing
 * all the available choices for the option.
 * 
 * It is limited to holding options represented as strings. Each possible choice
 * is shown as a radio button.
 */
public class StringListOptionWidget extends OptionWidget
{

	/**
	 * Button order matches getPossibleChoices order. widgetSelected and enable find a button's
	 * choice by its index.
	 */
	private List<Button> buttons = new ArrayList<Button>();

	private static final int OPTIONS_GROUP_MARGIN_TOP = 3;

	// Make the group not too big, wrap texts to a reasonable width
	private static final int OPTIONS_GROUP_WIDTH = 400;

	private Composite lineComposite;

	private SelectionListener eventListener;

	/**
	 * Constructs a string list option widget.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param option
	 *            the option
	 */
	public StringListOptionWidget(Composite parent, IOptionsManager manager,
			AbstractOption option, SelectionListener eventListener)
	{
		super(parent, manager, option);
		this.eventListener = eventListener;
		createOptionName(this);
		
		// Empty label filling the second column of the name line
		new Label(this, SWT.NONE);
		createOptionDescription();

		// Create a composite that spans 2 columns to contain all the radio
		// buttons
		lineComposite = new Composite(this, SWT.SINGLE);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
		data.horizontalSpan = 2;
		data.widthHint = OPTIONS_GROUP_WIDTH;
		lineComposite.setLayoutData(data);

		GridLayout lineLayout = new GridLayout();
		lineLayout.marginTop = OPTIONS_GROUP_MARGIN_TOP;
		lineComposite.setLayout(lineLayout);

		createListSection(lineComposite);
	}

	/**
	 * Creates the radio buttons for the option choices.
	 */
	private void createListSection(Composite composite)
	{
		// Rebuild the list of available radio buttons
		buttons.clear();

		Collection<OptionChoice> choices = getOption().getPossibleChoices();
		for (OptionChoice choice : choices)
		{
			createOptionChoiceWidget(composite, choice);
		}

		// enable(false) disables the buttons, selects the current value's button and attaches both
		// listeners, so the return skips repeating that.
		if (!getOptionsManager().isValid(getOption()))
		{
			enable(false);
			return;
		}
		
		int i = 0;
		for (Button b : buttons)
		{
			// Compares each choice value with the option value's toString. A null choice value
			// throws NullPointerException, and with no match no button is selected.
			if (getOption().getPossibleChoices().get(i).getValue().equals(
					getDefaultValue().toString()))
			{
				b.setSelection(true);
				break;
			}
			i++;
		}

		// Attach the selection listeners
		for (Button b : buttons)
		{
			// Removing before adding keeps each listener registered once across rebuilds.
			b.removeSelectionListener(this);
			b.removeSelectionListener(eventListener);
			b.addSelectionListener(this);
			b.addSelectionListener(eventListener);
		}
	}

	/**
	 * Creates a radio button with the choice name as label and, if the choice
	 * has one, its description below it.
	 */
	private void createOptionChoiceWidget(Composite parent, OptionChoice choice)
	{
		// All radio buttons share one parent, so SWT keeps at most one of them selected.
		Button radioButton = new Button(parent, SWT.RADIO);
		radioButton.setText(choice.getName());
		
		if (!StringUtils.isEmpty(choice.getDescription()))
		{
			Label descr = new Label(parent, SWT.WRAP);
			GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
			layoutData.horizontalIndent = HORIZONTAL_INDENT;
			descr.setLayoutData(layoutData);
			descr.setText(choice.getDescription());
			descr.setForeground(Display.getDefault()
					.getSystemColor(SWT.COLOR_WIDGET_DARK_SHADOW));
		}
		
		// On mouse release, handleMouseUp moves focus to the selected radio button when the button
		// clicked did not end up selected.
		radioButton.addMouseListener(new MouseListener()
		{
			
			@Override
			public void mouseUp(MouseEvent e)
			{
				handleMouseUp(e);
			}
			
			@Override
			public void mouseDown(MouseEvent e)
			{
			}
			
			@Override
			public void mouseDoubleClick(MouseEvent e)
			{
			}
		});
		
		buttons.add(radioButton);
	}

	private void handleMouseUp(MouseEvent e)
	{
		if (!buttons.contains(e.widget))
		{
			return;
		}
		
		Button button = (Button) e.widget;
		
		if (null != button)
		{
			if (!button.isDisposed())
			{
				if (!button.getSelection())
				{
					for(Button b : buttons)
					{
						if (!b.isDisposed())
						{
							if (b.getSelection())
							{
								b.forceFocus();
							}
						}
					}
				}
			}
		}
		
	}

	@Override
	public Object getDefaultValue()
	{
		return getOption().getValue();
	}

	@Override
	public void widgetSelected(SelectionEvent e)
	{
		if (buttons.contains(e.widget))
		{
			Button b = (Button) e.widget;
			// SWT fires selection for both the radio button losing selection and the one gaining
			// it. Only the newly selected button updates the option.
			if (b.getSelection())
			{
				int index = buttons.indexOf(b);
				OptionChoice choice = getOption().getPossibleChoices().get(
						index);
				getOption().setValue(choice.getValue());
				// The option stores the choice value, while listeners receive the button text,
				// which is the choice name.
				notify(b.getText());
			}
		}
	}

	@Override
	public void refresh()
	{
		// Get rid of the old radio buttons
		for (Button b : buttons)
		{
			if (b != null && !b.isDisposed())
			{
				b.dispose();
			}
		}

		// Get rid of the old choice description labels
		for (Control c : lineComposite.getChildren())
		{
			if (c instanceof Label && !c.isDisposed())
			{
				c.dispose();
			}
		}

		// Recreate the buttons with the new values
		createListSection(lineComposite);
	}

	@Override
	public void enable(boolean enabled)
	{
		super.enable(enabled);
		int i = 0;
		for (Button b : buttons)
		{
			if (b != null && !b.isDisposed())
			{
				b.setEnabled(enabled);
				// Selects the button matching the current value every time, but never deselects
				// any button here.
				if (getOption().getPossibleChoices().get(i).getValue().equals(
						getDefaultValue().toString()))
				{
					b.setSelection(true);
				}
				b.removeSelectionListener(this);
				b.removeSelectionListener(eventListener);
				b.addSelectionListener(this);
				b.addSelectionListener(eventListener);
			}
			// Advances for disposed buttons too, so i stays aligned with the choice list.
			i++;
		}
	}
}
