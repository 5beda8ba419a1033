package com.lanronia.change.common.options.ui.page;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.EnumOptionType;
import com.lanronia.change.common.options.manager.IOptionsManager;

import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

/**
 * An option widget factory that creates widgets based on the option's type.
 */
public final class OptionWidgetFactory
{
	/**
	 * Hide the default constructor.
	 */
	private OptionWidgetFactory()
	{
	}

	/**
	 * Creates an option widget based on the option's type.
	 * 
	 * @param sectionComposite
	 *            the option's parent container
	 * @param option
	 *            the option
	 * @param selectionListener
	 *            the listener that receives high level events
	 * @return the newly created option widget, or <code>null</code> for an
	 *         unsupported type
	 */
	public static IOptionWidget createOption(Composite sectionComposite,
			IOptionsManager manager, AbstractOption option,
			SelectionListener selectionListener)
	{
		// Option type codes
		switch (option.getType().getValue())
		{
		// A boolean gives a check box, a string a string text box, a string list a radio group, an
		// integer an integer text box, and an integer list a list of integer text boxes. Any other
		// code returns null, so callers must check the result.
		case EnumOptionType.BOOLEAN_VALUE:
			// Only the boolean and string-list widgets receive the selection listener. The others
			// report changes through dirty listeners alone.
			return new BooleanOptionWidget(sectionComposite, manager, option,
					selectionListener);

		case EnumOptionType.STRING_VALUE:
			return new StringValueOptionWidget(sectionComposite, manager,
					option);

		case EnumOptionType.STRINGLIST_VALUE:
			return new StringListOptionWidget(sectionComposite, manager,
					option, selectionListener);

		case EnumOptionType.INTEGER_VALUE:
			return new IntegerValueOptionWidget(sectionComposite, manager,
					option);

		case EnumOptionType.INTEGERLIST_VALUE:
			return new IntegerListOptionWidget(sectionComposite, manager,
					option);

		default:
			return null;
		}
	}
}
