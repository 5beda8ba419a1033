/*
 * Shows a ResultsSummary in a dialog parented to the active shell. It holds either a bold notice
 * that nothing is selected, or a group listing the total followed by one label and count row per
 * object type. Summary values are read once in the constructor, so the dialog shows a snapshot.
 * The button bar holds only a centered Close button.
 */
package com.lanronia.change.schema.ui.results.summary;

import com.lanronia.change.schema.emf.jobs.model.results.AbstractResultNode;

import java.util.Map;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class ResultsSummaryDialog<T extends AbstractResultNode<T>> extends
		Dialog {

	private static final int DIALOG_WIDTH = 250;
	private static final int DIALOG_HEIGHT = 300;

	private Map<String, Long> objectTypesSummaryMap;

	protected long selectedObjectsCount;

	public ResultsSummaryDialog(ResultsSummary<T> summary) {
		super(Display.getDefault().getActiveShell());

		// Calling the getters here forces the summary's lazy computation before any widget exists.
		this.objectTypesSummaryMap = summary.getObjectTypesSummaryMap();
		this.selectedObjectsCount = summary.getSelectedObjectsCount();
	}

	@Override
	protected Control createDialogArea(Composite parent) {

		Composite composite = createCenteredComposite(parent);

		// configureShell has already set the 300-pixel minimum height, so the empty case lowers it
		// to 100 to fit its single line.
		if (selectedObjectsCount == 0) {
			this.getShell().setMinimumSize(DIALOG_WIDTH, 100);
			Label textLabel = new Label(composite, SWT.LEFT);
			textLabel.setText(Messages.ResultsSummaryDialog_NoObjectsSelected);
			textLabel.setFont(JFaceResources.getFontRegistry().getBold(
					JFaceResources.DIALOG_FONT));
			GridData labelSelectedGridData = new GridData(SWT.CENTER,
					SWT.CENTER, true, false);
			labelSelectedGridData.verticalIndent = 15;
			textLabel.setLayoutData(labelSelectedGridData);
			return parent;
		}

		Group objectTypesGroup = createGroup(composite,
				Messages.ResultsSummaryDialog_SelectedObjectTypes);
		Composite objectTypesComposite = createComposite(objectTypesGroup);

		// The total comes first, and the per-type rows follow in the map's key order, which
		// ResultsSummary keeps sorted.
		createLabels(objectTypesComposite,
				Messages.ResultsSummaryDialog_SelectedObjectsCount,
				selectedObjectsCount);
		for (String objectType : objectTypesSummaryMap.keySet()) {
			createLabels(objectTypesComposite, objectType,
					objectTypesSummaryMap.get(objectType));
		}

		return composite;
	}

	/**
	 * Two columns, so each createLabels call fills exactly one row: text on the left, count on the
	 * right.
	 */
	protected Composite createComposite(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout(2, false);
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		return composite;
	}

	protected Group createGroup(Composite parent, String text) {
		Group group = new Group(parent, SWT.NONE);
		group.setText(text);
		group.setLayout(new GridLayout());
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.verticalIndent = 15;
		group.setLayoutData(gridData);

		return group;
	}

	/**
	 * Adds one row to a two-column parent: the text label grabs spare width and the count is
	 * right-aligned. Returns the parent, not a new composite.
	 */
	protected Composite createLabels(Composite parent, String labelText,
			long counter) {
		Label textLabel = new Label(parent, SWT.LEFT);
		textLabel.setText(labelText);
		GridData labelSelectedGridData = new GridData(SWT.FILL, SWT.BEGINNING, true,
				false);
		labelSelectedGridData.horizontalIndent = 5;
		textLabel.setLayoutData(labelSelectedGridData);

		Label counterLabel = new Label(parent, SWT.RIGHT);
		counterLabel.setText(String.valueOf(counter));
		GridData counterGridData = new GridData(SWT.RIGHT, SWT.BEGINNING, true,
				false);
		counterLabel.setLayoutData(counterGridData);

		return parent;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.ResultsSummaryDialog_ViewObjectsSummary);
		shell.setMinimumSize(DIALOG_WIDTH, DIALOG_HEIGHT);
	}

	/**
	 * Replaces the style Dialog would use, so the shell has close and minimize trims and no
	 * modality flag.
	 */
	@Override
	protected int getShellStyle() {
		return SWT.CLOSE | SWT.MIN;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// A one-column layout, centered in the bar with a bottom margin of 20, holds the single
		// Close button, which is made the default button.
		GridLayout layout = new GridLayout(1, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.marginBottom = 20;
		parent.setLayout(layout);

		GridData gridData = new GridData(SWT.CENTER, SWT.CENTER, true, false);
		parent.setLayoutData(gridData);

		createButton(parent, IDialogConstants.CLOSE_ID,
				IDialogConstants.CLOSE_LABEL, true);
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Only the Close id is handled, and super is not called, so other ids do nothing.
		if (buttonId == IDialogConstants.CLOSE_ID) {
			close();
		}
	}

	/**
	 * Centers its content in the dialog area and takes the spare vertical space.
	 */
	private Composite createCenteredComposite(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false,
				true));
		return composite;
	}

}
