package com.lanronia.change.common.options.ui.page;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.OptionChoice;
import com.lanronia.change.common.options.manager.IOptionsManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Shows one text box per option choice, labelled with the choice name. Each entry is stored as
 * that choice's value in string form.
 */
public class IntegerListOptionWidget extends OptionWidget implements
		ModifyListener
{

	/**
	 * Maps each text box to the choice it edits. modifyText ignores any text box that is not a key
	 * here.
	 */
	private Map<Text, OptionChoice> aligned = new HashMap<Text, OptionChoice>();
	private List<Label> names = new ArrayList<Label>();
	private Composite choicesComposite;

	/**
	 * Constructs an integer list option widgets.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param option
	 *            the option
	 */
	public IntegerListOptionWidget(Composite parent,
			IOptionsManager optionsManager, AbstractOption option)
	{
		super(parent, optionsManager, option);

		createOptionName();
		createChoicesSection();
		createOptionDescription();
	}

	/**
	 * Creates the section holding a text box for each option choice.
	 */
	private void createChoicesSection()
	{
		Composite composite = createOptionComposite();
		choicesComposite = composite;

		// Emptied so a rebuild after refresh holds only the new text boxes and labels, not the
		// disposed ones.
		aligned.clear();
		names.clear();

		Collection<OptionChoice> choices = getOption().getPossibleChoices();
		for (OptionChoice choice : choices)
		{
			createOptionChoiceWidget(composite, choice);
		}
	}

	/**
	 * Creates a composite that can be used for displaying choices. The
	 * composite uses one column layout.
	 * 
	 * @return the composite
	 */
	private Composite createOptionComposite()
	{
		// Create and configure the composite

		Composite composite = new Composite(this, SWT.NONE);

		GridData data = new GridData(SWT.FILL, SWT.FILL, false, false);
		data.horizontalSpan = 2;
		data.widthHint = 400;
		composite.setLayoutData(data);

		GridLayout layout = new GridLayout();
		layout.marginTop = 3;
		composite.setLayout(layout);

		return composite;
	}

	/**
	 * Creates a widget for an option choice.
	 * 
	 * @param composite
	 *            where to create the choice
	 * @param choice
	 *            the choice for which the widget must be created
	 */
	private void createOptionChoiceWidget(Composite composite,
			OptionChoice choice)
	{
		final Composite lineComposite = createChoiceComposite(composite);

		// Create the text
		Text text = new Text(lineComposite, SWT.BORDER | SWT.SINGLE);
		text.setLayoutData(new GridData(SWT.FILL, SWT.NONE, true,
				true));
		// Only letters are blocked as keys are pressed. Other non-digit input reaches modifyText,
		// which clears the box when parsing fails.
		text.addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent e)
			{
				if (Character.isLetter(e.character))
				{
					e.doit = false;
				}
			}
		});

		// Attached before the initial setText, so the starting value also goes through modifyText.
		// For example, "042" is stored as "42".
		text.addModifyListener(this);

		if (choice.getValue() != null)
		{
			text.setText(choice.getValue());
		}

		aligned.put(text, choice);

		// Create the corresponding label
		Label nameLabel = new Label(lineComposite, SWT.NONE);
		nameLabel.setText(choice.getName());
		names.add(nameLabel);
	}

	/**
	 * Creates a composite that is used for holding a choice. The composite uses
	 * 2 column layout.
	 * 
	 * @param parent
	 *            the parent composite
	 * @return the newly created composite
	 */
	private Composite createChoiceComposite(Composite parent)
	{
		final Composite lineComposite = new Composite(parent, SWT.NONE);
		GridData data = new GridData();
		data.widthHint = WIDTH_HINT;
		lineComposite.setLayoutData(data);
		lineComposite.setLayout(new GridLayout(2, true));
		return lineComposite;
	}

	@Override
	public Object getDefaultValue()
	{
		return getOption().getValue();
	}

	@Override
	public void refresh()
	{
		// The text boxes and the whole choices composite, labels included, are disposed here.
		// createChoicesSection then adds a new composite with new text boxes and labels.
		for (Text choice : aligned.keySet())
		{
			if (!choice.isDisposed())
			{
				choice.dispose();
			}
		}

		if (choicesComposite != null && !choicesComposite.isDisposed())
		{
			choicesComposite.dispose();
		}

		createChoicesSection();
	}

	@Override
	public void modifyText(ModifyEvent e)
	{
		Text text = (Text) e.getSource();

		try
		{
			if (aligned.keySet().contains(text))
			{
				OptionChoice choice = aligned.get(text);

				if (text.getText().length() == 0)
				{
					choice.setValue("");
				}
				else
				{
					// Accepts int range only. "-5" is stored as "-5", while "3000000000" throws
					// and clears the box.
					Integer value = Integer.parseInt(text.getText());
					choice.setValue(value.toString());
				}

				// Listeners get the raw text, e.g. "042", not the stored form "42".
				notify(text.getText());
			}
		}
		catch (NumberFormatException ex)
		{
			// Clearing fires modifyText again with empty text, which stores "" for the choice and
			// notifies the listeners.
			text.setText("");
		}
	}

	@Override
	public void enable(boolean enabled)
	{
		super.enable(enabled);

		for (Text choice : aligned.keySet())
		{
			if (!choice.isDisposed())
			{
				choice.setEnabled(enabled);
			}
		}

		for (Label name : names)
		{
			if (!name.isDisposed())
			{
				name.setForeground(enabled ? Display.getDefault()
						.getSystemColor(SWT.COLOR_BLACK) : Display.getDefault()
						.getSystemColor(SWT.COLOR_WIDGET_DARK_SHADOW));
			}
		}
	}
}
