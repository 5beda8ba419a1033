/*
 * Collects one XPath predicate for a chosen element and hands it to the parent condition dialog.
 * The option passed to the constructor fixes the title, the single input built in createDialogArea
 * and the predicate form. The order is constructor, then init to set the element and the condition
 * object, then create and open. On OK, performServerAction formats the input into conditionData
 * and passes that object to mDialog.setCondition before the dialog closes.
 */
package com.lanronia.change.masker.datasources.dialogs;

import com.lanronia.change.masker.datasources.composites.xml.Attribute;
import com.lanronia.change.masker.datasources.composites.xml.DTXMLElement;
import com.lanronia.dt.shared.parser.xml.XMLConditionData;
import com.lanronia.dt.shared.parser.xml.XMLMap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 *         Collects condition info on an element for an XMLJCAColumnConditionDialog
 */

public class XMLJCAConditionsSubDialog extends Dialog implements KeyListener {
    // dialog options
    public static final int OCCURENCE = 1;
    /**
     * Together with OCCURENCE, these values are the cases switched on in configureShell,
     * createDialogArea and performServerAction, so a new option needs a matching case in all
     * three.
     */
    public static final int ATTRIBUTE_EXISTS = 2;
    public static final int ATTRIBUTE_EQUALITY = 3;
    public static final int CONTENT_EQUALITY = 4;
    /**
     * A value of 0 falls to the default branches: no title, an empty area, and conditionData
     * passed on unchanged.
     */
    public static final int INIT_VALUE = 0;

    /**
     * Set once in the constructor and used only at the end of performServerAction, where it
     * receives conditionData.
     */
    private XMLJCAColumnConditionDialog mDialog = null;

    /**
     * No setter exists, so one instance builds and reads one kind of input for its whole life.
     */
    private int dialogOption = 0;

    /**
     * Only the widget for dialogOption is created, and the others stay null. performServerAction
     * reads only the widget of its own case, so the switches must keep the same cases.
     */
    private Text txtPosition = null;
    private Text txtContentEqual = null;
    private Text txtAttribute = null;
    private Combo cmbAttributeExists = null;
    private Combo cmbAttributeEquality = null;

    /**
     * Supplies the attribute names for the combos and the element name used to look up an existing
     * condition in init.
     */
    private DTXMLElement chosenXMLElement = null;

    /**
     * Either the condition already stored in the map for this element or a new one from init. This
     * same object is passed to mDialog.
     */
    private XMLConditionData conditionData = null;

    /**
     * dialOption selects the single input that is built. mDialog receives the result on OK.
     */
    public XMLJCAConditionsSubDialog(Shell parentShell, int dialOption, XMLJCAColumnConditionDialog dialog) {
        super(parentShell);
        dialogOption = dialOption;
        mDialog = dialog;
    }

    /**
     * Relies on init having set chosenXMLElement before create() builds the area, or the combo
     * stays empty. Names come in HashMap key order, so their order is not fixed. With no names,
     * SWT ignores select(0).
     */
    private void fillComboWithAttributes(Combo combo) {
        // Attributes are read only when the element reports having some, so an element without
        // attributes leaves the combo empty.
        if ((chosenXMLElement != null) && (chosenXMLElement.hasAttributes() == true)) {
            HashMap at = chosenXMLElement.getAttributes();
            Set keys = at.keySet();
            Iterator it = keys.iterator();
            while (it.hasNext()) {
                // Keys serve only for lookup. The text added to the combo is the name taken from
                // the Attribute value.
                Attribute a = (Attribute) at.get(it.next());
                combo.add(a.getName());
            }

            combo.select(0);
        }
    }

    /**
     * performServerAction writes to conditionData, which only this method sets, so init must run
     * before OK can be handled.
     */
    public void init(DTXMLElement element, XMLMap map) {
        chosenXMLElement = element;
        // An existing condition for this element name is updated rather than replaced, so
        // predicates set by earlier sub-dialogs are kept.
        conditionData = map.getCondition(chosenXMLElement.getName());
        // A new object is not added to map here. It reaches the caller only through
        // mDialog.setCondition.
        if (conditionData == null) {
            conditionData = new XMLConditionData();
        }
    }

    protected void configureShell(Shell newShell) {

        // The title is set before super.configureShell runs. The default case leaves the shell
        // without a title.
        switch (dialogOption) {
        case OCCURENCE:
            newShell.setText(Messages.dialog_title_occurence);
            break;
        case ATTRIBUTE_EXISTS:
            newShell.setText(Messages.dialog_title_attributeexists);
            break;
        case ATTRIBUTE_EQUALITY:
            newShell.setText(Messages.dialog_title_attributeequality);
            break;
        case CONTENT_EQUALITY:
            newShell.setText(Messages.dialog_title_contentequality);
            break;
        default:
            ;
        }

        super.configureShell(newShell);
    }

    protected Control createDialogArea(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);

        GridLayout gl = null;
        GridData gd = null;

        // Each case gives the composite its own grid. Attribute equality uses three columns so the
        // combo, the equals label and the value field share one row, and the other options use two
        // for a label plus a field.
        switch (dialogOption) {
        case OCCURENCE:
            gl = new GridLayout();
            gl.numColumns = 2;
            gd = new GridData();
            gd.grabExcessHorizontalSpace = true;
            gd.grabExcessVerticalSpace = true;
            gd.horizontalAlignment = GridData.FILL;
            gd.verticalAlignment = GridData.FILL;
            composite.setLayout(gl);
            composite.setLayoutData(gd);
            Label lblPosition = new Label(composite, SWT.NONE);
            lblPosition.setText(Messages.lbl_text_position);

            // Only the position field gets this key filter. Attribute and content values take any
            // typed text.
            txtPosition = new Text(composite, SWT.BORDER);
            gd = new GridData();
            gd.grabExcessHorizontalSpace = true;
            gd.horizontalAlignment = GridData.FILL;
            txtPosition.setLayoutData(gd);
            txtPosition.addKeyListener(this);
            break;
        case ATTRIBUTE_EXISTS:
            gl = new GridLayout();
            gl.numColumns = 2;
            gd = new GridData();
            gd.grabExcessHorizontalSpace = true;
            gd.grabExcessVerticalSpace = true;
            gd.horizontalAlignment = GridData.FILL;
            gd.verticalAlignment = GridData.FILL;
            composite.setLayout(gl);
            composite.setLayoutData(gd);
            Label lblAttribute = new Label(composite, SWT.NONE);
            lblAttribute.setText(Messages.lbl_text_attribute);

            // The combo is read-only, so its text is one of the element's attribute names, or
            // empty when the element has none.
            cmbAttributeExists = new Combo(composite, SWT.BORDER | SWT.READ_ONLY);
            gd = new GridData();
            gd.grabExcessHorizontalSpace = true;
            gd.horizontalAlignment = GridData.FILL;
            cmbAttributeExists.setLayoutData(gd);
            fillComboWithAttributes(cmbAttributeExists);
            break;

        case ATTRIBUTE_EQUALITY:
            gl = new GridLayout();
            gl.numColumns = 3;
            gd = new GridData();
            gd.grabExcessHorizontalSpace = true;
            gd.grabExcessVerticalSpace = true;
            gd.horizontalAlignment = GridData.FILL;
            gd.verticalAlignment = GridData.FILL;
            composite.setLayout(gl);
            composite.setLayoutData(gd);

            // This combo gets no layout data, unlike the value field beside it, so only the field
            // grabs the extra width.
            cmbAttributeEquality = new Combo(composite, SWT.BORDER | SWT.READ_ONLY);
            fillComboWithAttributes(cmbAttributeEquality);
            Label lblEquals = new Label(composite, SWT.NONE);
            lblEquals.setText(Messages.lbl_text_equals);

            txtAttribute = new Text(composite, SWT.BORDER);
            gd = new GridData();
            gd.grabExcessHorizontalSpace = true;
            gd.horizontalAlignment = GridData.FILL;
            txtAttribute.setLayoutData(gd);
            break;
        case CONTENT_EQUALITY:
            gl = new GridLayout();
            gl.numColumns = 2;
            gd = new GridData();
            gd.grabExcessHorizontalSpace = true;
            gd.grabExcessVerticalSpace = true;
            gd.horizontalAlignment = GridData.FILL;
            gd.verticalAlignment = GridData.FILL;
            composite.setLayout(gl);
            composite.setLayoutData(gd);
            Label lblConditionEqual = new Label(composite, SWT.NONE);
            lblConditionEqual.setText(Messages.lbl_text_dotequals);

            txtContentEqual = new Text(composite, SWT.BORDER);
            gd = new GridData();
            gd.grabExcessHorizontalSpace = true;
            gd.horizontalAlignment = GridData.FILL;
            txtContentEqual.setLayoutData(gd);
            break;
        default:
            ;
        }

        return composite;
    }

    protected boolean performServerAction() {
        // The text is inserted as typed, with no trimming, between the fixed brackets of each
        // predicate form.
        switch (dialogOption) {
        case OCCURENCE:
            // Example: position "2" becomes "[position()=2]".
            conditionData.setOccurance("[position()=" + txtPosition.getText() + "]");
            break;
        case ATTRIBUTE_EXISTS:
            // Example: attribute "id" becomes "[@id]".
            conditionData.setAttributeExists("[@" + cmbAttributeExists.getText() + "]");
            break;
        case ATTRIBUTE_EQUALITY:
            // Example: attribute "type" with value "a" becomes "[@type='a']".
            conditionData.setAttributeEquality("[@" + cmbAttributeEquality.getText() + "='" + txtAttribute.getText() + "']");
            break;
        case CONTENT_EQUALITY:
            // Example: content "x" becomes "[.='x']".
            conditionData.setContentEquality("[.='" + txtContentEqual.getText() + "']");
            break;
        default:
            ;
        }
        // Each option sets only its own predicate. Predicates already on conditionData stay as
        // they were.
        mDialog.setCondition(conditionData);
        // Every case returns true, so okPressed closes the dialog once the condition has been
        // passed on.
        return true;
    }

    // Position accepts only digits
    public void keyPressed(KeyEvent e) {
        // Control keys such as backspace and arrows are let through, like the width and scale
        // filter in the column editor.
        if (Character.isDigit(e.character) || Character.isISOControl(e.character)) {
            e.doit = true;
        } else {
            e.doit = false;
        }
    }

    public void keyReleased(KeyEvent e) {
    }

    /**
     * Returns null, which okPressed reads as no error, so OK always goes on to
     * performServerAction.
     */
    private String check() {

        return null;
    }

    /**
     * Closes the dialog only when performServerAction returns true, after the condition has been
     * passed to mDialog.
     */
    protected void okPressed() {
        String error = check();
        if (error != null) {
            return;
        }

        boolean retVal = performServerAction();

        if (retVal) {
            super.okPressed();
        }
    }
}
