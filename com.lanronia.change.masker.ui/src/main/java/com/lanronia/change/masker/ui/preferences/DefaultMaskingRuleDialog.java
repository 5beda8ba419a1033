/*
 * Modal dialog that pairs a typed data type with one masking rule picked from a read-only combo,
 * then opens AddColumnMaskingRuleDialog to set that rule's column options. createDialogArea builds
 * the widgets and fills the combo through init(null). To edit an entry, callers run create() and
 * then init(entry). On OK, check() and then performServerAction must both succeed before the
 * dialog closes, after which getRule returns the new entry.
 */
package com.lanronia.change.masker.ui.preferences;

import com.lanronia.change.dt.emf.model.shared.dt.masker.ColumnMaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerFactory;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;
import com.lanronia.change.masker.ui.dialogs.AddColumnMaskingRuleDialog;
import com.lanronia.change.masker.ui.utils.MaskerUtils;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class DefaultMaskingRuleDialog extends Dialog {

	private Text txtName = null;
	private Combo cmbRule = null;
	
	/**
	 * Null until performServerAction runs; each run replaces it with a new instance.
	 */
	private DefaultMaskingRule rule = null;
	
	public DefaultMaskingRuleDialog() {
		super(Display.getCurrent().getActiveShell());
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		
		Composite control = new Composite(parent, SWT.NONE);
		control.setSize(500, 500);
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		control.setLayout(gl);
		
		GridData gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.verticalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.widthHint = 300;
		gd.heightHint = 75;
		control.setLayoutData(gd);
		
		Label lblName = new Label(control, SWT.NONE);
		lblName.setText(Messages.label_DataType);
		txtName = new Text(control, SWT.BORDER);
		txtName.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		
		Label lblSize = new Label(control, SWT.NONE);
		lblSize.setText(Messages.MaskingRule_Label);
		cmbRule = new Combo(control, SWT.READ_ONLY | SWT.BORDER);
		cmbRule.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		
		init(null);
		return control;
	}
	
	/**
	 * Needs the widgets from createDialogArea, so it must run after create(). The combo is
	 * refilled on every call and its entries are treated as display names: an entry's rule is
	 * selected by matching getDisplayName, and performServerAction resolves the chosen item by
	 * display name. When the name list is null the combo stays empty and colRule is ignored,
	 * including its data type.
	 */
	public void init(DefaultMaskingRule colRule) {
		// get the masking rule name list.
		String[] ruleNames = MaskerUtils.getAllMaskingRuleNames();

		cmbRule.removeAll();

		if (ruleNames != null) {
			for (int i = 0; i < ruleNames.length; i++) {
				cmbRule.add(ruleNames[i]);
			}

			if (colRule != null) {
				String ruleName = colRule.getMaskingRule().getMaskingRuleName();
				MaskingRule maskRule = MaskerUtils.getMaskingRule(ruleName);
				if (maskRule != null) {
					// If the entry's rule no longer resolves or its display name is not in the
					// combo, nothing is selected, and check() then rejects OK until the user picks
					// a rule.
					int index = cmbRule.indexOf(maskRule.getDisplayName());
					if (index >= 0) {
						cmbRule.select(index);
					}
				}
				txtName.setText(colRule.getDataType());
				txtName.setEditable(false);
			}
		}
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.title_DefaultRule);
	}
	
	/**
	 * Returns null when the inputs are valid, otherwise each failed check's message followed by a
	 * newline; a blank or all-space data type with no rule selected yields two lines.
	 */
	protected String check() {
		StringBuffer errors = new StringBuffer();
		
		if (txtName.getText() == null || txtName.getText().trim().length() == 0) {
			errors.append(Messages.error_BlankNamePattern);
			errors.append("\n"); //$NON-NLS-1$
		}
		
		int index = cmbRule.getSelectionIndex();
		if (index < 0) {
			errors.append(Messages.error_MaskingRulePattern);
			errors.append("\n"); //$NON-NLS-1$
		}
	
		
		if (errors.length() > 0) {
			return errors.toString();
		}
		
		return null;
	}
	
	@Override
	protected void okPressed() {
		
		String error = check();
		
		if (error != null) {
			MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.title_TypePattern, error);
			return;
		}
		
		boolean retVal = performServerAction();
		if (retVal)
			super.okPressed();
	}
	
	/**
	 * Returns false only when the selected rule rejects the typed data type, which keeps the
	 * dialog open. The nested dialog's result decides only which ColumnMaskingRule is stored: on
	 * cancel the entry keeps the new one that carries just the rule name.
	 */
	protected boolean performServerAction() {
		
		rule = new DefaultMaskingRule();
		rule.setDataType(txtName.getText());
		
		int index = cmbRule.getSelectionIndex();
		if (index >= 0) {
			String maskRuleName = cmbRule.getItem(index);
			// get the masking rule
			MaskingRule maskRule = MaskerUtils.getMaskingRuleByDisplayName(maskRuleName);
			
			// check for valid data type for rule
			if (!MaskerUtils.isValidDataTypeForMasking(maskRule, txtName.getText(), "Change Management")) { //$NON-NLS-1$
				MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
						Messages.title_TypePattern, Messages.bind(Messages.ErrorMsg_NotValidType, txtName.getText()));
				return false;
			}
			
			ColumnMaskingRule colRule = MaskerFactory.eINSTANCE.createColumnMaskingRule();
			colRule.setMaskingRuleName(maskRule.getName());
			
			AddColumnMaskingRuleDialog dlg = new AddColumnMaskingRuleDialog(maskRule);
			// create() builds the nested dialog's widgets so init can fill them before open();
			// null is passed where column information would go.
			dlg.create();
			dlg.init(colRule, null);
			int result = dlg.open();
			
			if (result == Window.OK) {
				colRule = dlg.getColumnMaskingRule();
			}
			
			rule.setMaskingRule(colRule);
		}
		
		return true;
	}
	
	public DefaultMaskingRule getRule() {
		return rule;
	}
}
