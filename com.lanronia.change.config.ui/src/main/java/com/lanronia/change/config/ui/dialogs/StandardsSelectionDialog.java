package com.lanronia.change.config.ui.dialogs;

import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.util.LoaderUtil;

import java.util.List;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * This is to be the base implementation of the SelectStandard dialogs. It will
 * contain the methods used to create most/all of the elements needed to display
 * the standard information for some type. It will also contain helper methods
 * like "createLabelPair" since a lot of the dialogs use similar layout
 * techniques.
 * 
 */
public class StandardsSelectionDialog extends ElementListSelectionDialog {

	private ConfigurationStandard selectedStandard;

	/**
	 * Stays null until setElements receives a non-null array; open() fills it from
	 * getStandardsToDisplay() otherwise.
	 */
	private Object[] elements;

	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            the parent shell
	 * @param renderer
	 *            the label provider for the standards
	 * @param selectedStandard
	 *            the standard selected initially, or <code>null</code>
	 */
	public StandardsSelectionDialog(final Shell parent,
			final ILabelProvider renderer,
			final ConfigurationStandard selectedStandard) {
		super(parent, renderer);
		this.selectedStandard = selectedStandard;
	}

	public int open() {
		// Elements set before open() take precedence over the default standards list.
		if (elements == null) {
			setElements(getStandardsToDisplay());
		}

		return super.open();
	}

	public void setElements(Object[] elements) {
		this.elements = elements;
		// A null array is recorded but not passed to the superclass, so open() will load the
		// defaults instead.
		if (this.elements != null) {
			super.setElements(elements);
		}
	}

	protected Control createDialogArea(final Composite parent) {
		final Composite contents = (Composite) super.createDialogArea(parent);
		final Composite composite;
		// This info group is rebuilt each time the list selection changes.
		composite = new Group(contents, SWT.NONE);
		// Two columns hold the property name and its value, as laid out by createLabelPair.
		final GridLayout gl_composite = new GridLayout(2, false);
		composite.setLayout(gl_composite);
		final GridData gd_composite = new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1);
		gd_composite.widthHint = 200;
		gd_composite.heightHint = 80;
		composite.setLayoutData(gd_composite);

		fFilteredList.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// Only the first selected standard is described.
				if (fFilteredList.getSelection().length > 0) {
					final Object o = fFilteredList.getSelection()[0];
					final ConfigurationStandard standard;
					standard = (ConfigurationStandard) o;
					final Control[] controls = composite.getChildren();
					// The old labels are disposed before new ones are added, so the grid holds the
					// rows of one standard only.
					for (final Control con : controls) {
						con.dispose();
					}

					createStandardInfo(composite, standard);
					// A new layout is needed because the children were replaced after the group
					// was shown.
					composite.layout(true);
				}
			}
		});

		// This relies on elements being non-null, which open() ensures before the dialog area is
		// built.
		setDefaultStandardSelection();

		return contents;
	}

	/**
	 * This method creates a read-only property pair: a label with the property
	 * name followed by a label with its value.
	 * 
	 * @param parent
	 *            The composite to add to
	 * @param prop
	 *            The property
	 * @param value
	 *            The value
	 */
	protected void createLabelPair(final Composite parent, final String prop,
			final String value) {
		Label label;
		label = new Label(parent, SWT.WRAP);
		label.setText(prop);
		label = new Label(parent, SWT.WRAP);
		label.setText(value);
		// Only the value label takes the extra width; the property label keeps its natural size.
		label.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	}

	/**
	 * Returns all loaded standards.
	 * 
	 * @return An array of standards available
	 */
	protected Object[] getStandardsToDisplay() {
		final List standards = LoaderUtil.getStandards();
		return standards.toArray();
	}

	/**
	 * This methods creates the contents describing the given standard in the
	 * info composite. The information is shown for informational reasons only.
	 * 
	 * @param parent
	 *            the composite to add to
	 * @param standard
	 *            the standard to describe
	 */
	protected void createStandardInfo(final Composite parent,
			final ConfigurationStandard standard) {
		createLabelPair(parent,
				com.lanronia.change.common.ui.dialogs.Messages.StandardsSelectionDialog_0, standard.getName());
	}

	private void setDefaultStandardSelection() {
		if (selectedStandard != null) {
			// Matching uses equals, so an equal but separate instance is still selected. If
			// several match, the last one wins.
			for (final Object obj : elements) {
				if (selectedStandard
						.equals((ConfigurationStandard) obj)) {
					setSelection(new Object[] { obj });
				}
			}
		}
	}
}
