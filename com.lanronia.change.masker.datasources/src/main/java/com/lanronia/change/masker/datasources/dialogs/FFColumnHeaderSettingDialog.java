/*
 * Lets the user choose how flat-file column headers are described, either as one of three
 * predefined patterns or as free text, and writes the choice under the METADATA_FORMAT key of a
 * properties map. The dialog area must be created before init is called, because init fills and
 * selects the widgets built in createDialogArea. When OK is pressed, check runs first and then
 * performServerAction puts the format into the map handed to init, so the caller sees the change
 * in its own map object. The radio buttons report to this dialog as the selection listener, which
 * keeps exactly one input enabled.
 */
package com.lanronia.change.masker.datasources.dialogs;

import com.lanronia.change.masker.datasources.helper.WidgetInitializationHelper;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class FFColumnHeaderSettingDialog extends Dialog implements
		SelectionListener {

	private static final Logger LOG = Logger
			.getLogger(FFColumnHeaderSettingDialog.class);
	private Button rdbPredefinedStyle;
	private Combo cmbPredefined;
	private Button rdbCustomStyle;
	private Text txtCustom;
	private Button btnHelp;
	public static final String NAME_TYPE_SCALE_LENGTH = "NAME:TYPE(LENGTH,SCALE)";
	public static final String NAME_TYPE = "NAME:TYPE";
	public static final String NAME = "NAME";
	/**
	 * The order matters: index 0, NAME, is the fallback selection when the stored format is
	 * missing.
	 */
	private String[] predefinedFormats = { NAME, NAME_TYPE,
			NAME_TYPE_SCALE_LENGTH };
	private EMap<String, String> props;

	public FFColumnHeaderSettingDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * If the key is absent, format is null, the predefined radio is chosen, and
	 * getFormatIndex(null) returns 0, selecting NAME. A value such as "NAME;TYPE" that matches no
	 * pattern selects the custom radio and fills the text field instead.
	 */
	public void init(EMap<String, String> props) {

		this.props = props;

		WidgetInitializationHelper.initCombo(cmbPredefined, predefinedFormats);
		String format = props.get("METADATA_FORMAT");
		if (format != null && !isPredefinedFormat(format)) {
			rdbPredefinedStyle.setSelection(false);
			rdbCustomStyle.setSelection(true);
			txtCustom.setText(format);
		} else {
			rdbPredefinedStyle.setSelection(true);
			rdbCustomStyle.setSelection(false);
			cmbPredefined.select(getFormatIndex(format));
		}

		this.enableDisableWidgets();

	}

	private boolean isPredefinedFormat(String format) {
		for (int i = 0; i < predefinedFormats.length; i++) {
			if (predefinedFormats[i].equals(format))
				return true;
		}
		return false;
	}

	/**
	 * Returns 0 for null or for any value that matches no pattern, so the combo always has a valid
	 * selection after init.
	 */
	private int getFormatIndex(String format) {
		for (int i = 0; i < predefinedFormats.length; i++) {
			if (predefinedFormats[i].equals(format))
				return i;
		}
		return 0;
	} 

	/**
	 * Whichever radio is selected decides the state: the combo is enabled only for predefined, and
	 * the text field only for custom.
	 */
	private void enableDisableWidgets() {
		boolean val = rdbPredefinedStyle.getSelection();
		cmbPredefined.setEnabled(val);
		txtCustom.setEnabled(!val);
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.title_ffcolumnheadersetting);
	}

	protected Control createDialogArea(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		composite.setLayout(gl);
		composite.setLayoutData(gd);

		Group grpHeader = new Group(composite, SWT.NONE);
		grpHeader.setText(Messages.label_ffheaderdetails);
		gl = new GridLayout();
		gl.numColumns = 1;
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		grpHeader.setLayout(gl);
		grpHeader.setLayoutData(gd);

		rdbPredefinedStyle = new Button(grpHeader, SWT.RADIO);
		rdbPredefinedStyle.setText(Messages.label_predefinedheader);
		rdbPredefinedStyle.addSelectionListener(this);
		cmbPredefined = new Combo(grpHeader, SWT.READ_ONLY);
		gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;
		cmbPredefined.setLayoutData(gd);

		// spacer between the two options
		new Label(grpHeader, SWT.NONE);

		rdbCustomStyle = new Button(grpHeader, SWT.RADIO);
		rdbCustomStyle.setText(Messages.label_customheader);
		rdbCustomStyle.addSelectionListener(this);
		txtCustom = new Text(grpHeader, SWT.BORDER);
		gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;
		txtCustom.setLayoutData(gd);

		return composite;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		Button btnOK = getButton(IDialogConstants.OK_ID);
		btnOK.setText(Messages.dialog_btn_text_ok);

		Button btnCancel = getButton(IDialogConstants.CANCEL_ID);
		btnCancel.setText(Messages.dialog_btn_text_cancel);

		// The Help button is added after the inherited OK and Cancel buttons, and all three labels
		// are replaced with localized texts.
		btnHelp = createButton(parent, IDialogConstants.HELP_ID,
				IDialogConstants.HELP_LABEL, false);
		btnHelp.setText(Messages.dialog_btn_text_help);
	}

	/**
	 * Reading the combo by its selection index relies on init having selected an item. Custom text
	 * is stored as typed, even when it is empty.
	 */
	protected boolean performServerAction() {

		String format;
		if (rdbPredefinedStyle.getSelection())
			format = cmbPredefined.getItem(cmbPredefined.getSelectionIndex());
		else
			format = txtCustom.getText();
		props.put("METADATA_FORMAT", format);
		return true;
	}

	/**
	 * Both radios send their events here, so toggling either one refreshes which input is enabled.
	 */
	public void widgetSelected(SelectionEvent e) {
		if (e.widget == rdbCustomStyle || e.widget == rdbPredefinedStyle) {
			this.enableDisableWidgets();
		}
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Never reports an error, so okPressed always goes on to save.
	 */
	protected String check() {
		return null;
	}

	/**
	 * If check returned an error, the dialog would stay open and props would be left unchanged.
	 * The dialog closes only after the format has been written.
	 */
	protected void okPressed() {
		String error = check();
		if (error != null) {
			LOG.error(error);
			return;
		}

		boolean retVal = performServerAction();
		if (retVal) {
			super.okPressed();
		}
	}
}
