/*
 * Adds a collapsible version-choice section to the workspace chooser dialog. The section holds two
 * radio buttons and a note label placed between them. createDialogArea lets the superclass build
 * its area first and then appends the section to it. The dialog registers itself as the selection
 * listener of both buttons. Each click runs widgetSelected, which enables the note only when the
 * clicked button's text contains the CM_5_0_X name, and then passes the event to every listener
 * added through addSelectionListener. The buttons and the note exist only after createDialogArea
 * has run.
 */
package com.lanronia.change.rcp.actions;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;

import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.events.IExpansionListener;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.internal.ide.ChooseWorkspaceData;
import org.eclipse.ui.internal.ide.ChooseWorkspaceDialog;
import org.eclipse.ui.preferences.SettingsTransfer;

public class WorkspaceVersionSelectionDialog extends ChooseWorkspaceDialog implements SelectionListener
{
	/**
	 * Radio button labelled with the CM_5_0_X name; choosing it enables the note label.
	 */
	private Button cm50Version;
	/**
	 * Note shown between the two buttons; it starts disabled and widgetSelected toggles it.
	 */
	private Label noteLabel;
	/**
	 * Radio button for newer versions; it is preselected when the section is built.
	 */
	private Button cmNewerVersion;
	/**
	 * External listeners, called in the order they were added; duplicates are kept out by
	 * addSelectionListener.
	 */
	private Collection<SelectionListener> selectionListeners = new LinkedList<>();

	public WorkspaceVersionSelectionDialog(Shell parentShell, ChooseWorkspaceData launchData, boolean suppressAskAgain, boolean centerOnMonitor)
	{
		super(parentShell, launchData, suppressAskAgain, centerOnMonitor);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent)
	{
		// The superclass builds the standard chooser area, and the version section is added below
		// it; the cast requires that area to be a Composite, otherwise a ClassCastException is
		// thrown.
		Control control = super.createDialogArea(parent);		
		createWorkspaceVersionControls((Composite)control);
		return control;
	}
	
	/**
	 * The duplicate test uses contains, so a listener that is equal to one already present is
	 * ignored and receives each event only once.
	 */
	public void addSelectionListener(SelectionListener selectionListener)
	{
		if (!selectionListeners.contains(selectionListener))
			selectionListeners.add(selectionListener);
	}

	private void createWorkspaceVersionControls(Composite parent) {

		// The toolkit is disposed together with the parent composite, so the resources it
		// allocates live exactly as long as the dialog area.
		final FormToolkit toolkit = new FormToolkit(parent.getDisplay());
		parent.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		final ScrolledForm form = toolkit.createScrolledForm(parent);
		// Copying the parent background makes the form blend with the dialog instead of using the
		// toolkit's default colour.
		form.setBackground(parent.getBackground());
		form.getBody().setLayout(new GridLayout());
		GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		form.setLayoutData(layoutData);

		ExpandableComposite expandable = toolkit
				.createExpandableComposite(form.getBody(), ExpandableComposite.TWISTIE);

		expandable.setText(Messages.WorkspaceVersionSelectionDialog_ChooseVersion);
		expandable.setBackground(parent.getBackground());
		expandable.setLayout(new GridLayout());
		expandable.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		// The listener calls reflow on every expand or collapse so that the scrolled form lays out
		// the resized section again.
		expandable.addExpansionListener(new IExpansionListener() {
			boolean expanded = true;
			
			@Override
			public void expansionStateChanging(ExpansionEvent e) {
				
			}
			
			@Override
			public void expansionStateChanged(ExpansionEvent e) {	
				 form.reflow(true);

					if (e.getState() && expanded == false) {
						// Redraw is switched off while the shell is resized so the intermediate
						// bounds are not painted; for example, with 2 settings transfers the shell
						// grows by two character rows plus 4 pixels, and with 9 transfers the
						// growth is capped at four rows.
						getShell().setRedraw(false);
						Rectangle bounds = getShell().getBounds();						
						// convert the where you want to affect to chars
						int entriesToShow = Math.min(4, SettingsTransfer.getSettingsTransfers().length);
						bounds.height += convertHeightInCharsToPixels(entriesToShow) + 4;
						getShell().setBounds(bounds);
						getShell().setRedraw(true);
						expanded = false;
					}
			}
		});

		Composite sectionClient;
		// The client composite holds the buttons and the note; it becomes the section body at the
		// end of this method.
		sectionClient = toolkit.createComposite(expandable);
		sectionClient.setLayout(new GridLayout());
		sectionClient.setBackground(parent.getBackground());
		

		cm50Version = new Button(sectionClient, SWT.RADIO);
		cm50Version.setText(ApplicationVersion.CM_5_0_X.getName());
		GridData buttonGridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		buttonGridData.horizontalSpan = 2;
		cm50Version.setLayoutData(buttonGridData);
		// The dialog itself handles clicks, so every button event flows through widgetSelected.
		cm50Version.addSelectionListener(this);
		
		noteLabel = toolkit.createLabel(sectionClient, Messages.WorkspaceVersionSelectionDialog_NoteLabel, SWT.WRAP);
		noteLabel.setBackground(parent.getBackground());
		// The note starts greyed out because the newer-version button, not the CM_5_0_X one, is
		// preselected.
		noteLabel.setEnabled(false);
		
		cmNewerVersion = new Button(sectionClient, SWT.RADIO);
		cmNewerVersion.setText(Messages.WorkspaceVersionSelectionDialog_NewerVersion);
		buttonGridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		buttonGridData.horizontalSpan = 2;
		cmNewerVersion.setLayoutData(buttonGridData);
		// Preselecting this button keeps the initial state consistent with the disabled note.
		cmNewerVersion.setSelection(true);
		cmNewerVersion.addSelectionListener(this);
		
		expandable.setExpanded(true);
		// The client is attached only after all of its children exist, so the section shows them
		// at once.
		expandable.setClient(sectionClient);
	}
	
	/**
	 * Default-selection events are ignored and are not forwarded to the registered listeners.
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) 
	{
		
	}

	@Override
	public void widgetSelected(SelectionEvent event)
	{		
		// Only Button sources toggle the note, but the event is still forwarded whatever its
		// source.
		if (event.getSource() instanceof Button)
		{
			Button button = ((Button) event.getSource());
			
			// The match uses contains, not equals, so any button text that includes the CM_5_0_X
			// name enables the note.
			if (button.getText().contains(ApplicationVersion.CM_5_0_X.getName()))
				noteLabel.setEnabled(true);
			else
				noteLabel.setEnabled(false);
		}
		
		// Listeners are told after the note is updated, so they see the label in its new state.
		notifySelectionListeners(event);
	}
	
	/**
	 * The iteration runs over the live list, so a listener must not add new listeners from inside
	 * widgetSelected, or the iterator fails with a ConcurrentModificationException.
	 */
	private void notifySelectionListeners(SelectionEvent event)
	{
		for (SelectionListener selectionListener : selectionListeners)
			selectionListener.widgetSelected(event);
	}
}
