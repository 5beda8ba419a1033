/*
 * Shows a non-modal find window with a text field, three option checkboxes, a Find button, a
 * status label and a Close button, and hands every search to an IFindHandler. Pressing Find sends
 * the current text together with a FindOptions built from the checkboxes to findHandler.find.
 * Typing in the field, or toggling the case or whole-word checkbox, calls findHandler.keyChanged
 * so the handler drops its cached matches before the next search. When a checkbox is null or
 * disposed, the option getters fall back to the stored initial flags.
 */
package com.lanronia.change.common.ui.search;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Non-modal find dialog with options for case sensitive search, whole word
 * search and regular expressions. Searches are delegated to an
 * {@link IFindHandler}.
 */
public class FindDialog extends Dialog {

    // Defaults
    private boolean fCaseInit;
    /**
     * These initial flags set each checkbox's starting selection in createOptionsGroup. The option
     * getters also return them once the matching checkbox is null or disposed. The constructor
     * sets all three to false.
     */
    private boolean fWholeWordInit;
    private boolean fIsRegExInit;

    // Dialog and its widgets
    private Shell fParentShell;

    // Other UI pieces
    private Label fStatusLabel;
    /**
     * These checkboxes are read afresh on every Find press, not cached, so the options sent always
     * match what is ticked at that moment.
     */
    private Button fCaseCheckBox;
    private Button fWholeWordCheckBox;
    private Button fIsRegExCheckBox;

    private Button fFindNextButton;
    /**
     * The raw text of this field is passed as the query. It is not trimmed here;
     * DefaultFindHandler is what skips blank keys.
     */
    private Text fFindField;

    // dialog position and size
    private Rectangle fDialogPositionInit;
    /**
     * This one handler receives every call: find from the Find button, and keyChanged from the
     * text field and from the case and whole-word checkboxes.
     */
    private final IFindHandler findHandler;

    /**
     * Creates a new <code>FindDialog</code>.
     * 
     * @param parentShell
     *            the active shell
     */
    public FindDialog(Shell parentShell) {
        // This handler's methods do nothing, so a dialog built this way opens and accepts input,
        // but pressing Find has no effect.
        this(parentShell, new IFindHandler() {
            public void find(String query, FindOptions findOptions) {
            }

            public void keyChanged() {
            }
        });
    }

    /**
     * setShellStyle leaves out any modal flag and setBlockOnOpen(false) makes open() return at
     * once, so the caller keeps running while the dialog stays up.
     */
    public FindDialog(Shell parentShell, IFindHandler findHandler) {
        super(parentShell);
        this.findHandler = findHandler;
        // reset dialog relevant state
        fParentShell = null;
        fDialogPositionInit = null;

        fCaseInit = false;
        fIsRegExInit = false;
        fWholeWordInit = false;

        // Title bar, close box and border only, with no resize or minimize or maximize controls.
        setShellStyle(SWT.TITLE | SWT.CLOSE | SWT.BORDER);
        setBlockOnOpen(false);

    }

    /**
     * Overridden only to make the inherited protected getter public.
     */
    @Override
    public Shell getParentShell() {
        return super.getParentShell();
    }

    /**
     * An SWT widget is ok to use if it is not null and not disposed.
     * 
     * @param widget
     * @return
     */
    private boolean okToUse(Control widget) {
        // Used by the option getters so they never touch a widget that was never created or whose
        // shell is already gone.
        if ((widget != null) && !widget.isDisposed()) {
            return true;
        }
        return false;
    }

    /**
     * Applies the initial bounds, if any, and sets the title
     */
    @Override
    public void create() {
        // super.create builds the shell and calls createContents. The stored bounds, when present,
        // are applied afterwards so they replace the computed size and position.
        super.create();

        Shell s = getShell();
        if (fDialogPositionInit != null) {
            s.setBounds(fDialogPositionInit);
        }
        s.setText(Messages.Find);

    }

    private Composite createButtonSection(Composite parent)
    {
        // Initialize containing composite.
        Composite sectionComp = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        layout.makeColumnsEqualWidth = true;
        sectionComp.setLayout(layout);

        // create the find button
        String label = "&" + Messages.Find; 
        // Passing true makes this the shell's default button, so Enter in the text field also runs
        // Find. The adapter handed to makeButton does nothing; the search is wired by the listener
        // added just below.
        fFindNextButton = makeButton(sectionComp, label, 102, true, new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
            }
        });
        setGridData(fFindNextButton, SWT.FILL, true, SWT.FILL, false);
        fFindNextButton.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                // A fresh FindOptions is built on each press, in the order case, whole word,
                // regex. With DefaultFindHandler, repeated presses with unchanged input step to
                // the next match and wrap back to the first.
                findHandler.find(fFindField.getText(), new FindOptions(
                        isCaseInitAvailableAndChecked(),
                        isWholeWordAvailableAndChecked(), isRegExSearchAvailableAndChecked()));
            }
        });
        return sectionComp;
    }

    private Composite createConfigPanel(Composite parent)
    {
        // Composite that will hold the options group
        Composite leftComp = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        layout.makeColumnsEqualWidth = false;
        leftComp.setLayout(layout);

        Composite options = createOptionsGroup(leftComp);
        setGridData(options, SWT.FILL, true, SWT.FILL, false);
        // The cast works because setGridData has just installed a GridData on this composite.
        GridData gd = (GridData) options.getLayoutData();
        gd.horizontalSpan = 2;
        options.setLayoutData(gd);

        return leftComp;
    }

    /**
     * Replaces the standard Dialog contents, so no stock OK/Cancel bar is made. Four panels stack
     * in one column: input, options, Find button, then status and Close. Only the options panel
     * grabs extra vertical space.
     */
    @Override
    protected Control createContents(Composite parent)
    {
        // Composite that will hold everything in the dialog box
        Composite dialogComp = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        layout.makeColumnsEqualWidth = true;
        dialogComp.setLayout(layout);
        dialogComp.setLayoutData(new GridData(GridData.FILL_BOTH));

        Composite inputPanel = createInputPanel(dialogComp);
        setGridData(inputPanel, SWT.FILL, true, GridData.CENTER, false);

        Composite config = createConfigPanel(dialogComp);
        setGridData(config, SWT.FILL, true, GridData.CENTER, true);

        Composite buttonPanelB = createButtonSection(dialogComp);
        setGridData(buttonPanelB, SWT.FILL, true, GridData.CENTER, false);

        Composite statusBar = createStatusAndCloseButton(dialogComp);
        setGridData(statusBar, SWT.FILL, true, GridData.CENTER, false);

        // Applied last so the dialog font reaches every widget created above.
        applyDialogFont(dialogComp);

        return dialogComp;
    }

    private Composite createInputPanel(Composite parent)
    {
        Composite panel = new Composite(parent, SWT.NONE);
        // Two columns: the label sits right-aligned in the first, and the text field stretches
        // across the second.
        final GridLayout layout = new GridLayout(2, false);
        panel.setLayout(layout);

        // Set the find field.
        Label label = new Label(panel, SWT.LEFT);
        label.setText(Messages.Find + ":");
        setGridData(label, GridData.END, false, GridData.CENTER, false);

        fFindField = new Text(panel, SWT.BORDER);
        setGridData(fFindField, SWT.FILL, true, GridData.CENTER, false);

        fFindField.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                // Fires on every edit, so the next Find press re-runs the query and starts again
                // at the first match instead of walking a stale list.
                findHandler.keyChanged();
            }
        });

        return panel;
    }

    private Composite createOptionsGroup(Composite parent)
    {
        Composite panel = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        panel.setLayout(layout);

        Group group = new Group(panel, SWT.SHADOW_NONE);
        group.setText(Messages.Options);
        GridLayout groupLayout = new GridLayout();
        groupLayout.numColumns = 2;
        groupLayout.makeColumnsEqualWidth = true;
        group.setLayout(groupLayout);
        group.setLayoutData(new GridData(GridData.FILL_BOTH));

        // Shared by the case and whole-word checkboxes, since a change to either option also needs
        // a fresh query. The regex checkbox is given its own adapter instead.
        SelectionListener listener = new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                findHandler.keyChanged();
            }

            public void widgetDefaultSelected(SelectionEvent e) {
            }
        };

        fCaseCheckBox = new Button(group, SWT.CHECK | SWT.LEFT);
        fCaseCheckBox.setText(Messages.Case_Sensitive);
        setGridData(fCaseCheckBox, GridData.BEGINNING, false, GridData.CENTER, false);
        fCaseCheckBox.setSelection(fCaseInit);
        fCaseCheckBox.addSelectionListener(listener);

        fWholeWordCheckBox = new Button(group, SWT.CHECK | SWT.LEFT);
        fWholeWordCheckBox.setText(Messages.Whole_Word);
        setGridData(fWholeWordCheckBox, GridData.BEGINNING, false, GridData.CENTER, false);
        fWholeWordCheckBox.setSelection(fWholeWordInit);
        fWholeWordCheckBox.addSelectionListener(listener);

        fIsRegExCheckBox = new Button(group, SWT.CHECK | SWT.LEFT);
        fIsRegExCheckBox.setText(Messages.Regular_Expressions);
        setGridData(fIsRegExCheckBox, GridData.BEGINNING, false, GridData.CENTER, false);
        // The group has two columns. A span of 2 puts the regex checkbox on its own row under the
        // case and whole-word boxes.
        GridData gData = (GridData) fIsRegExCheckBox.getLayoutData();
        gData.horizontalSpan = 2;

        fIsRegExCheckBox.setSelection(fIsRegExInit);
        fIsRegExCheckBox.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
            }
        });

        // Evaluated once, right after the regex box gets its initial selection. The whole-word box
        // therefore starts disabled only when fIsRegExInit is true.
        fWholeWordCheckBox.setEnabled(!isRegExSearchAvailableAndChecked());
        fWholeWordCheckBox.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
            }
        });

        return panel;
    }

    /**
     * The status label fills the first column and pushes the Close button to the bottom-right
     * corner.
     */
    private Composite createStatusAndCloseButton(Composite parent)
    {
        Composite panel = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        panel.setLayout(layout);

        // add widget to show status
        fStatusLabel = new Label(panel, SWT.LEFT);
        setGridData(fStatusLabel, SWT.FILL, true, GridData.CENTER, false);

        // add close button
        String label = Messages.Close;
        // createButton tags the button with id 101 and routes its clicks to buttonPressed, which
        // closes the dialog.
        Button closeButton = createButton(panel, 101, label, false);
        setGridData(closeButton, GridData.END, false, GridData.END, false);

        return panel;
    }

    /**
     * @see Dialog#buttonPressed(int)
     */
    @Override
    protected void buttonPressed(int buttonId)
    {
        // Only id 101 is acted on here. The Find button (id 102) does its work through its own
        // selection listener.
        switch (buttonId) {
            case 101: {
                close();
            }
            default: {
                // do nothing
            }
        }
    }

    /**
     * @see Window#close()
     */
    @Override
    public boolean close()
    {
        // perform clean up
        handleDialogClose();

        // super.close disposes the shell. After that the option getters return the initial flags
        // instead of reading checkboxes.
        return super.close();
    }

    /**
     * Handle dialog close
     */
    private void handleDialogClose()
    {
        // Drops the parent shell reference so a closed dialog does not keep holding it.
        if (fParentShell != null) {
            fParentShell = null;
        }
    }

    /**
     * Determines whether regular expression search is available and checked
     */
    private boolean isRegExSearchAvailableAndChecked()
    {
        // Reads the live checkbox while the dialog is open, and otherwise falls back to
        // fIsRegExInit.
        if (okToUse(fIsRegExCheckBox)) {
            return fIsRegExCheckBox.getSelection();
        }
        return fIsRegExInit;
    }

    private boolean isWholeWordAvailableAndChecked()
    {
        if (okToUse(fWholeWordCheckBox)) {
            return fWholeWordCheckBox.getSelection();
        }
        return fWholeWordInit;
    }

    private boolean isCaseInitAvailableAndChecked()
    {
        if (okToUse(fCaseCheckBox)) {
            return fCaseCheckBox.getSelection();
        }
        return fCaseInit;
    }

    /**
     * Creates and returns a new push button with the given label and ID.
     * 
     * @param parent
     *            The parent composite.
     * @param label
     *            The button label.
     * @param id
     *            The button ID.
     * @param dfltButton
     *            Is this button is the default button?; value is <code>true</code> for
     *            the default button, and <code>false</code> otherwise.
     * @param listener
     *            The listener listening for button selections.
     * @return The newly-created button.
     */
    private Button makeButton(Composite parent, String label, int id, boolean dfltButton,
        SelectionListener listener)
    {
        // createButton already registers the button id with buttonPressed. The extra listener runs
        // in addition to that, not in place of it.
        final Button b = createButton(parent, id, label, dfltButton);
        b.addSelectionListener(listener);
        return b;
    }

    private void setGridData(Control component, int horizontalAlignment, boolean grabExcessHorizontalSpace,
        int verticalAlignment, boolean grabExcessVerticalSpace)
    {
        // A new GridData is created on each call, replacing any layout data the control had
        // before. Fields not set here keep GridData defaults, such as a span of 1.
        GridData gd = new GridData();
        gd.horizontalAlignment = horizontalAlignment;

        gd.grabExcessHorizontalSpace = grabExcessHorizontalSpace;

        gd.verticalAlignment = verticalAlignment;
        gd.grabExcessVerticalSpace = grabExcessVerticalSpace;

        component.setLayoutData(gd);
    }

    /**
     * Sets the parent shell that this dialog exists for.
     * 
     * @param shell
     *            the parent shell
     */
    public void setParentShell(Shell shell)
    {
        // Only records the shell. handleDialogClose clears it again when the dialog closes.
        if (shell != fParentShell) {
            fParentShell = shell;
        }
    }

    /**
     * Default: DIALOG_PERSISTLOCATION
     */
    @Override
    protected int getDialogBoundsStrategy()
    {
        // Tells JFace to persist the dialog's location but not its size, so the size still comes
        // from the layout each time.
        return DIALOG_PERSISTLOCATION;
    }

}
