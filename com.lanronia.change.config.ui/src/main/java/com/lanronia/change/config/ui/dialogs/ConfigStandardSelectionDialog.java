package com.lanronia.change.config.ui.dialogs;

import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.util.LoaderUtil;

import java.util.List;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * A dialog used to prompt the user for a configuration standard.
 * 
 */
public class ConfigStandardSelectionDialog extends StandardsSelectionDialog {
	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            the parent shell
	 * @param renderer
	 *            the label provider for the standards
	 * @param selectedStandard
	 *            the currently selected standard
	 */
	public ConfigStandardSelectionDialog(final Shell parent,
			final ILabelProvider renderer,
			final ConfigurationStandard selectedStandard) {
		super(parent, renderer, selectedStandard);
		setTitle(Messages.ConfigStandardSelectionDialog_Title);
		setMessage(Messages.ConfigStandardSelectionDialog_Text);
	}

	protected void createStandardInfo(final Composite parent,
			final ConfigurationStandard standard) {
		super.createStandardInfo(parent, standard);
		// Adds a type row after the name row written by the base class.
		createLabelPair(parent, Messages.ConfigStandardSelectionDialog_Type,
				Messages.ConfigStandardSelectionDialog_Standard);
	}

	protected Object[] getStandardsToDisplay() {
		// Returns the same list as the base class. open() only uses it when no elements were set
		// beforehand.
		final List standards = LoaderUtil.getStandards();
		return standards.toArray();
	}
}
