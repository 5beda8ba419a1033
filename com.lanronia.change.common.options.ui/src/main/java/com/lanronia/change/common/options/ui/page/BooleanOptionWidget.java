package com.lanronia.change.common.options.ui.page;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.options.manager.IOptionsManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * A boolean option widgets based on a check box widget. The widget sets a
 * selection listener on the check box an notifies all option listeners when the
 * check box's selection state changes.
 */
public class BooleanOptionWidget extends OptionWidget
{

	private Button check = null;
	private SelectionListener eventListener;

	/**
	 * Constructs a boolean option widget. When a change in the check box sate
	 * occurs the {@link SelectionListener} is notified. The listeners are also
	 * notified and the newly set boolean value object is passed in the
	 * notification.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param option
	 *            the option
	 * @param eventListener
	 *            the listener for option check box state changes
	 */
	public BooleanOptionWidget(Composite parent, IOptionsManager manager,
			final AbstractOption option, SelectionListener eventListener)
	{
		super(parent, manager, option);
		this.eventListener = eventListener;
		createOptionCheck();
		createOptionName();
		createOptionDescription();
	}

	/**
	 * Creates the option check box and sets the listeners.
	 */
	private void createOptionCheck()
	{
		check = new Button(this, SWT.CHECK);
		// Unboxing the option value means it must be a non-null Boolean, or this throws
		// NullPointerException.
		check.setSelection((Boolean) getDefaultValue());

		// enable(false) already removes and re-adds both listeners, so the return keeps them from
		// being attached a second time.
		if (!getOptionsManager().isValid(getOption()))
		{
			enable(false);
			return;
		}

		check.addSelectionListener(eventListener);
		check.addSelectionListener(this);
	}

	@Override
	public Object getDefaultValue()
	{
		return (Boolean) getOption().getValue();
	}

	@Override
	public void widgetSelected(SelectionEvent e)
	{
		// When doit is false, the option keeps its old value and no dirty listener is told.
		if (e.doit)
		{
			Button button = (Button) e.getSource();
			getOption().setValue(button.getSelection());
			notify(button.getSelection());
		}
	}

	@Override
	public void refresh()
	{
		if (!check.isDisposed())
		{
			// Each listener is removed before it is added again, so it stays registered once no
			// matter how often refresh or enable runs.
			check.removeSelectionListener(eventListener);
			check.removeSelectionListener(this);
			check.setSelection((Boolean) getOption().getValue());
			check.addSelectionListener(eventListener);
			check.addSelectionListener(this);
			enable(getOptionsManager().isValid(getOption()));
		}
	}

	@Override
	public void enable(boolean enabled)
	{
		super.enable(enabled);
		if (!check.isDisposed())
		{
			check.removeSelectionListener(eventListener);
			check.removeSelectionListener(this);

			check.setEnabled(enabled);

			check.addSelectionListener(eventListener);
			check.addSelectionListener(this);
		}
	}
}
