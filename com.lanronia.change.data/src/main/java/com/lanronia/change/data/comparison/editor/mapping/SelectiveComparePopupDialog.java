package com.lanronia.change.data.comparison.editor.mapping;

import com.lanronia.change.data.mapping.specification.api.IAtom;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.AbstractFormPart;

/**
 * Edits the selective-comparison where clause of an atom and of its corresponding atom in the
 * mapping. The user works with either one shared clause or two individual clauses, and the values
 * are written back only in close().
 */
public class SelectiveComparePopupDialog extends ChangePopupDialog {

    private static final Logger LOG = Logger.getLogger(SelectiveComparePopupDialog.class);
    private Composite dialogAreaComposite;
    private Composite separateWhereClauseComposite;
    private Button singleWhereClauseRadio;
    private SelectionAdapter singleWhereClauseListener;
    private Button separateWhereClauseRadio;
    private SelectionAdapter separateWhereClauseListener;

    private Text singleWhereClauseText;
    private Text firstWhereClauseText;
    private Text secondWhereClauseText;
    private IAtom atom;
    private AbstractFormPart mappingPart;

    /**
     * Popup dialog for editing the selective comparison where clauses of an
     * atom and its corresponding atom in the mapping.
     * 
     * @param parent
     *            the parent shell
     * @param shellStyle
     *            the shell style, like SWT.APPLICATION_MODAL or
     *            SWT.MODELESS
     * @param takeFocusOnOpen
     *            true if the dialog takes focus when opened
     * @param persistBounds
     *            true if bounds are kept in between openings
     * @param showDialogMenu
     *            true if context menu should be added
     * @param showPersistAction
     *            true if the persist action should be shown
     * @param titleText
     *            the title
     * @param infoText
     *            the initial description text
     * @param atom
     *            the atom whose where clauses are edited
     * @param mappingPart
     *            the form part marked dirty when a clause changes
     */
    public SelectiveComparePopupDialog(Shell parent, int shellStyle, boolean takeFocusOnOpen, boolean persistBounds,
			boolean showDialogMenu, boolean showPersistAction, String titleText, String infoText, IAtom atom,
			AbstractFormPart mappingPart) {
        super(parent, shellStyle, takeFocusOnOpen, persistBounds, showDialogMenu, showPersistAction, titleText, infoText);
        this.atom = atom;
        this.mappingPart = mappingPart;
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        dialogAreaComposite = getToolkit().createComposite(parent);
        GridLayout layout = new GridLayout();
        layout.marginHeight = 3;
        layout.marginWidth = 3;
        dialogAreaComposite.setLayout(layout);
        GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
        dialogAreaComposite.setLayoutData(gd);

        // --------------------------------------------------------------------
        // Now add radio group for choosing single where clause or separate
        // where clauses.
        // --------------------------------------------------------------------

        Composite radioComposite = getToolkit().createComposite(dialogAreaComposite);
        // Two columns so the two radio buttons sit side by side.
        layout = new GridLayout(2, false);
        radioComposite.setLayout(layout);

        singleWhereClauseRadio = getToolkit().createButton(radioComposite, Messages.SelectiveComparePopupDialog_0, SWT.RADIO);

        separateWhereClauseRadio = getToolkit().createButton(radioComposite, Messages.SelectiveComparePopupDialog_1, SWT.RADIO);

        // set the where clause text if it exists
        // of is the same in both sets. Then create single
        // text or complex.
        String firstWhereClause = null;
        String secondWhereClause = null;
        // For first one ... check shared
        if (atom.hasSelectiveComparisonSqlString()) {
            firstWhereClause = atom.getSelectiveComparisonSqlString();
        }
        // For second one ... first check the sync partner for shared
        IAtom targetAtom = atom.getCorrespondingAtomInMapping();
        // With no corresponding atom, the second clause stays null, so only the first clause
        // decides the initial mode.
        if (targetAtom != null && targetAtom.hasSelectiveComparisonSqlString()) {
            secondWhereClause = targetAtom.getSelectiveComparisonSqlString();
        }

        // Create first or only text area
        singleWhereClauseText = getToolkit().createText(dialogAreaComposite, null, SWT.V_SCROLL);
        // This text is disposed and recreated by whichever create method runs below, so its layout
        // data only matters until then.
        gd = new GridData(SWT.FILL, SWT.FILL, true, true);
        // Height of six text lines. The 300 width matches the combined width of the two 150-wide
        // texts in separate mode.
        gd.heightHint = singleWhereClauseText.getLineHeight() * 6;
        gd.widthHint = 300;
        singleWhereClauseText.setLayoutData(gd);

        // --------------------------------------------------------------------
        // Add radio listeners
        // --------------------------------------------------------------------
        singleWhereClauseRadio.addSelectionListener(singleWhereClauseListener = new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                createSingleWhereClause();
            }
        });

        separateWhereClauseRadio.addSelectionListener(separateWhereClauseListener = new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                createSeparateWhereClause();
            }
        });
        // --------------------------------------------------------------------
        // Default which to select based on what values we have
        // --------------------------------------------------------------------
        if (firstWhereClause == null && secondWhereClause == null || firstWhereClause != null
                && firstWhereClause.equals(secondWhereClause)) {
            // Single mode is used when both clauses are absent or both are equal, e.g.
            // "x=1"/"x=1". "x=1"/null or null/"x=1" open in separate mode.
            singleWhereClauseRadio.setSelection(true);
            // This call recreates the text controls, so the stored values must be set after it,
            // not before.
            createSingleWhereClause();
            if (firstWhereClause != null) {
                singleWhereClauseText.setText(firstWhereClause);
            }
        } else {
            separateWhereClauseRadio.setSelection(true);
            createSeparateWhereClause();
            if (firstWhereClause != null) {
                firstWhereClauseText.setText(firstWhereClause);
            }
            if (secondWhereClause != null) {
                secondWhereClauseText.setText(secondWhereClause);
            }
        }

        return dialogAreaComposite;
    }

    /**
     * 
     * Show just a single where clause text area.
     */
    private void createSingleWhereClause() {
        // Every text and the separate composite are disposed whatever the current mode, so
        // switching always starts from an empty area. Text typed in the old controls is discarded.
        if (secondWhereClauseText != null) {
            secondWhereClauseText.dispose();
        }
        if (firstWhereClauseText != null) {
            firstWhereClauseText.dispose();
        }
        if (separateWhereClauseComposite != null) {
            separateWhereClauseComposite.dispose();
        }
        if (singleWhereClauseText != null) {
            singleWhereClauseText.dispose();
        }

        // Create text area having the grow spot.
        singleWhereClauseText = getToolkit().createText(dialogAreaComposite, null, SWT.V_SCROLL);
        GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
        gd.heightHint = singleWhereClauseText.getLineHeight() * 6;
        gd.widthHint = 300;
        singleWhereClauseText.setLayoutData(gd);

        singleWhereClauseText.setSize(300, 200);

        // Controls are added after the area was first laid out, so the layout must be recomputed
        // for them to appear.
        dialogAreaComposite.layout();
    }

    /**
     * 
     * Show a composite with two text controls
     * 
     */
    private void createSeparateWhereClause() {

        if (secondWhereClauseText != null) {
            secondWhereClauseText.dispose();
        }
        if (firstWhereClauseText != null) {
            firstWhereClauseText.dispose();
        }
        if (separateWhereClauseComposite != null) {
            separateWhereClauseComposite.dispose();
        }
        if (singleWhereClauseText != null) {
            singleWhereClauseText.dispose();
        }

        // And a separate composite for the where clause texts
        separateWhereClauseComposite = getToolkit().createComposite(dialogAreaComposite);
        // Equal-width columns with no margin, so the pair fills the same space the single text
        // uses.
        GridLayout layout = new GridLayout(2, true);
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        separateWhereClauseComposite.setLayout(layout);
        GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
        separateWhereClauseComposite.setLayoutData(gd);

        // Create the first text area.
        firstWhereClauseText = getToolkit().createText(separateWhereClauseComposite, null, SWT.V_SCROLL);
        gd = new GridData(SWT.FILL, SWT.FILL, true, true);
        gd.heightHint = firstWhereClauseText.getLineHeight() * 6;
        gd.widthHint = 150;
        firstWhereClauseText.setLayoutData(gd);

        // Capture the tab key being pressed within the text control
        // and move focus to the other control.
        firstWhereClauseText.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.keyCode == SWT.TAB) {
                    // Cancelling the event keeps the Tab out of the text and moves focus to the
                    // other clause instead.
                    e.doit = false;
                    // The second text is assigned below, before any key event can reach this
                    // listener.
                    secondWhereClauseText.setFocus();
                }
            }

        });

        // --------------------------------------------------------------------
        // Add the second text area.
        // --------------------------------------------------------------------

        secondWhereClauseText = getToolkit().createText(separateWhereClauseComposite, null, SWT.V_SCROLL);
        gd = new GridData(SWT.FILL, SWT.FILL, true, true);
        gd.heightHint = secondWhereClauseText.getLineHeight() * 6;
        gd.widthHint = 150;
        secondWhereClauseText.setLayoutData(gd);

        // Capture the tab key being pressed within the text control
        // and move focus to the other control.
        secondWhereClauseText.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.keyCode == SWT.TAB) {
                    e.doit = false;
                    firstWhereClauseText.setFocus();
                }
            }

        });

        dialogAreaComposite.layout();
    }

    @Override
    public boolean close() {
        try {

            // --------------------------------------------------------------------
            // Save out text entered on the close of dialog. Errors are
            // logged.
            // --------------------------------------------------------------------
            if (singleWhereClauseRadio.getSelection()) {
                // The clause is written only when it differs from the stored one, so markDirty
                // fires only on a real change. An atom with no clause counts as changed, so even
                // empty text is stored and marks the part dirty.
                if (!atom.hasSelectiveComparisonSqlString()
                        || !atom.getSelectiveComparisonSqlString().equals(singleWhereClauseText.getText())) {
                    // Single text as shared value
                    atom.setSharedSelectiveComparisonSqlString(singleWhereClauseText.getText());
                    mappingPart.markDirty();
                }
            } else {
                if (!atom.hasSelectiveComparisonSqlString()
                        || !atom.getSelectiveComparisonSqlString().equals(firstWhereClauseText.getText())) {
                    // The individual setter affects this atom alone. The corresponding atom gets
                    // its own value below.
                    atom.setIndividualSelectiveComparisonSqlString(firstWhereClauseText.getText());
                    mappingPart.markDirty();
                }
                if (atom.getCorrespondingAtomInMapping() != null && (!atom.getCorrespondingAtomInMapping().hasSelectiveComparisonSqlString()
                        || !atom.getCorrespondingAtomInMapping().getSelectiveComparisonSqlString().equals(secondWhereClauseText.getText()))) {
                    atom.getCorrespondingAtomInMapping().setIndividualSelectiveComparisonSqlString(secondWhereClauseText.getText());
                    mappingPart.markDirty();
                }
            }

            // The listeners are removed only after the texts have been read. This stops a radio
            // event during disposal from recreating controls.
            singleWhereClauseRadio.removeSelectionListener(singleWhereClauseListener);
            separateWhereClauseRadio.removeSelectionListener(separateWhereClauseListener);

        } catch (Exception ex) {
            // A failure while saving is only logged. super.close() still runs and the dialog
            // closes, so edits not yet written are lost.
            LOG.error(ex.getLocalizedMessage(), ex);
        }

        return super.close();
    }

    public IAtom getAtom() {
        return atom;
    }

    /**
     * Replacing the atom does not refill the texts that are already shown. close() writes them to
     * the new atom.
     */
    public void setAtom(IAtom atom) {
        this.atom = atom;
    }

}
