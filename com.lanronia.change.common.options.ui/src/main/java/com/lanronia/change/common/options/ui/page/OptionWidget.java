package com.lanronia.change.common.options.ui.page;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.options.manager.IOptionsManager;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The base implementation of an option widget. This class should be extended to
 * provide an appropriate implementation for supported option widgets.
 * Subclasses create the widget(s) required to support the change of the
 * option's value. The base class provides common methods to all subclasses.
 */
public abstract class OptionWidget extends Composite implements IOptionWidget,
		SelectionListener
{
	/**
	 * Width hint for option widgets. Configure the suggested width of an option
	 * widget.
	 */
	protected static final int WIDTH_HINT = 280;

	/**
	 * Horizontal indent used by elements bellow the option line.
	 */
	protected static final int HORIZONTAL_INDENT = 18;

	/**
	 * The text limit used for the option text boxes.
	 */
	protected static final int TEXT_LIMIT = 9;

	/**
	 * Holds IDirtyListener instances only, because notify casts every entry to that type.
	 */
	private final ListenerList listeners;
	private AbstractOption option = null;
	private IOptionsManager optionsManager = null;
	private Label nameLabel = null;

	/**
	 * Constructs a new option widget with a two column grid layout.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param option
	 *            the option contained by the widget
	 */
	public OptionWidget(Composite parent, IOptionsManager optionsManager,
			AbstractOption option)
	{
		super(parent, SWT.NONE);
		// Column one holds the name label and column two the control. The description spans both.
		setLayout(new GridLayout(2, false));

		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		this.option = option;
		this.optionsManager = optionsManager;

		listeners = new ListenerList();
	}

	@Override
	public AbstractOption getOption()
	{
		return option;
	}

	/**
	 * @return the options manager
	 */
	protected IOptionsManager getOptionsManager()
	{
		return optionsManager;
	}

	/**
	 * Creates a label containing the option's name.
	 */
	protected void createOptionName()
	{
		createOptionName(this);
	}
	
	/**
	 * Creates option's name label in given composite.
	 * @param composite
	 * @return the created name label
	 */
	protected Label createOptionName(Composite composite)
	{
		// Only the latest label is kept, so enable recolours just the last name label created.
		nameLabel = new Label(composite, SWT.NONE);
		nameLabel.setText(getOption().getDisplayName());
		
		// Invalid options start out greyed. enable later switches the colour between black and
		// grey.
		if (!optionsManager.isValid(option))
		{
			nameLabel.setForeground(Display.getDefault().getSystemColor(
					SWT.COLOR_WIDGET_DARK_SHADOW));
		}
		
		return nameLabel;
	}

	/**
	 * Creates a label containing the option's description.
	 */
	public void createOptionDescription()
	{
		Label descriptionLabel = new Label(this, SWT.WRAP);
		descriptionLabel.setText(getOption().getDescription());
		descriptionLabel.setForeground(Display.getDefault().getSystemColor(
				SWT.COLOR_WIDGET_DARK_SHADOW));

		GridData data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		data.horizontalSpan = 2;
		data.grabExcessHorizontalSpace = true;
		data.horizontalIndent = HORIZONTAL_INDENT;
		descriptionLabel.setLayoutData(data);
	}

	@Override
	public void addOptionListener(IDirtyListener listener)
	{
		// Checked only when assertions are enabled.
		assert listener != null;
		listeners.add(listener);
	}

	@Override
	public void removeOptionListener(IDirtyListener listener)
	{
		assert listener != null;
		listeners.remove(listener);
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e)
	{
	}

	@Override
	public void widgetSelected(SelectionEvent e)
	{
		// This handler requires the event source to be a Text. Widgets that listen to buttons
		// override it.
		Text text = (Text) e.getSource();
		notify(text.getText());
	}

	/**
	 * Notifies all the option listeners.
	 * 
	 * @param newValue
	 *            the new value of the option
	 */
	protected void notify(Object newValue)
	{
		int size = listeners.size();
		Object[] optionListeners = listeners.getListeners();

		// Listeners receive the option's name, not its display name.
		for (int i = 0; i < size; i++)
		{
			((IDirtyListener) optionListeners[i]).markDirty(getOption()
					.getName(), newValue);
		}
	}

	@Override
	public void enable(boolean enabled)
	{
		// nameLabel stays null until a subclass calls createOptionName.
		if (nameLabel != null && !nameLabel.isDisposed())
		{
			nameLabel.setForeground(enabled ? Display.getDefault()
					.getSystemColor(SWT.COLOR_BLACK) : Display.getDefault()
					.getSystemColor(SWT.COLOR_WIDGET_DARK_SHADOW));
		}
	}
}
