package com.lanronia.change.masker.ui.dialogs;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ColumnMaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerFactory;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter;
import com.lanronia.change.masker.ui.utils.MaskerUtils;
import com.lanronia.dt.transformers.lookup.LogicalReferenceName;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog that shows a single masking rule, builds input controls for its parameters and check
 * boxes for its options, and turns the entries into a new ColumnMaskingRule when OK is pressed.
 * init must be called after the dialog area exists, because it fills composites created there.
 */
public class AddColumnMaskingRuleDialog extends Dialog implements SelectionListener
{
	// UI components
	private Combo cmbRule = null;
	private Text txtDesc = null;
	private Text txtMessages = null;
	private Group grpParameters = null;
	private Group grpOptions = null;
	private Composite cmpParameters = null;
	private Composite cmpOptions = null;
	private SashForm comp = null;
	// Members
	private MaskingRule rule = null;
	private ColumnMaskingRule maskRule = null;
	private LogicalReferenceName[] lrns = null;

	// Constructor
	public AddColumnMaskingRuleDialog(MaskingRule rInfo)
	{
		// make sure we call the super class constructor
		super(Display.getCurrent().getActiveShell());

		rule = rInfo;
	}

	// Set the title of the dialog.
	@Override
	protected void configureShell(Shell newShell)
	{
		super.configureShell(newShell);
		newShell.setText(Messages.title_MaskingRule);
	} // configureShell

	// Create all controls of the dialog.
	protected Control createDialogArea(Composite parent)
	{
		// Create the basic structure of the dialog.
		Composite control = new Composite(parent, SWT.NONE);
		control.setSize(500, 500);
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		control.setLayout(gl);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.widthHint = 500;
		gd.heightHint = 400;
		control.setLayoutData(gd);

		// Label for rule Combo
		Label lblRule = new Label(control, SWT.NONE);
		lblRule.setText(Messages.label_MaskingRule);

		// Rule Combo
		cmbRule = new Combo(control, SWT.READ_ONLY);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		cmbRule.setLayoutData(gd);
		cmbRule.addSelectionListener(this);
		// The combo only ever holds the one rule passed to the constructor, so the user cannot
		// pick another.
		cmbRule.setEnabled(false);

		// Label for description
		Label lblDesc = new Label(control, SWT.NONE);
		lblDesc.setText(Messages.label_description);
		lblDesc.setLayoutData(new GridData());

		// Rule Description
		txtDesc = new Text(control, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.verticalSpan = 2;
		// For a line height of 15 pixels, the hint is 15 * 2 + 9 = 39.
		gd.heightHint = (txtDesc.getLineHeight() * 2) + 9; // two lines plus padding
		txtDesc.setLayoutData(gd);
		txtDesc.setEditable(false);

		comp = new SashForm(control, SWT.HORIZONTAL);
		comp.setLayout(new GridLayout(2, true));
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalSpan = 2;
		comp.setLayoutData(gd);

		// Parameters group
		grpParameters = new Group(comp, SWT.NONE);
		grpParameters.setText(Messages.group_parameters);
		grpParameters.setLayout(new GridLayout(1, false));
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		grpParameters.setLayoutData(gd);

		// Options group
		grpOptions = new Group(comp, SWT.NONE);
		grpOptions.setText(Messages.group_options);
		grpOptions.setLayout(new GridLayout(1, false));
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		grpOptions.setLayoutData(gd);

		// This must run after both groups exist, because the composites are created inside them.
		createComposites();

		// Show the rule in the combo and select it.
		cmbRule.add(rule.getName());
		cmbRule.select(0);
		if (rule.getDescription() != null)
		{
			txtDesc.setText(rule.getDescription());
		} // if
		
		// Message area.
		txtMessages = new Text(control, SWT.MULTI | SWT.BORDER | SWT.WRAP);
		gd = new GridData();
		gd.horizontalSpan = 2;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		txtMessages.setLayoutData(gd);

		return control;
	} // createDialogArea

	private void createComposites()
	{
		// Composite in which all parameter controls will reside;
		cmpParameters = new Composite(grpParameters, SWT.BORDER);
		cmpParameters.setLayout(new GridLayout(1, false));
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		cmpParameters.setLayoutData(gd);

		// Composite in which all option controls will reside;
		cmpOptions = new Composite(grpOptions, SWT.BORDER);
		cmpOptions.setLayout(new GridLayout(1, false));
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		cmpOptions.setLayoutData(gd);
	}

	public void widgetDefaultSelected(SelectionEvent e)
	{ } // widgetDefaultSelected

	public void widgetSelected(SelectionEvent e)
	{ } // widgetSelected

	 /**
	  * Fills the parameter and option panels and resets the sash to an even split. If no column
	  * name is passed, it is taken from the column of the MaskedColumnInfo that contains mRule,
	  * when there is one.
	  */
	 public void init(ColumnMaskingRule mRule, String colName)
	 {
		 if ((mRule != null) && (colName == null))
		 {
			 EObject iObj = mRule.eContainer();
			 if (iObj instanceof MaskedColumnInfo)
			 {
				 ColumnInfo cInfo = ((MaskedColumnInfo)iObj).getMColumn();
				 if (cInfo != null)
				 {
					 colName = cInfo.getName();
				 } // if
			 } // if
		 } // if
		 comboSelectionChanged(mRule, colName);
		 int[] weights =
		 { 50, 50 };
		 comp.setWeights(weights);
	 } // init

	private void comboSelectionChanged(ColumnMaskingRule mRule, String colName)
	{
		if (rule.getDescription() != null)
		{
			txtDesc.setText(rule.getDescription());
		} // if

		if (rule instanceof MaskingRule)
		{
			MaskingRule subRule = rule;
			// --- Generate the UI for the rule parameters.
			EList<RuleParameter> parms = subRule.getParameters();
			EList<String> parmVals = null;
			if (mRule != null)
			{
				parmVals  = mRule.getMParameterValues();
			} // if
			if ((parms != null) && (parms.size() > 0))
			{
				String parmType = null;
				String parmVal = null;
				for (int i = 0; i < parms.size(); i++)
				{
					// Label
					Label lbl = new Label(cmpParameters, SWT.NONE);
					lbl.setText(parms.get(i).getLblToUse());
					parmVal = null;
					// Saved values pair with parameters by index, so value i belongs to parameter
					// i. Parameters past the end of the saved list start from the column name or a
					// default instead.
					if ((parmVals != null) && (parmVals.size() > i))
					{
						parmVal = parmVals.get(i);
					} // if
					parmType = parms.get(i).getParameterType();
					if (parmType != null)
					{
						if (parmType.equalsIgnoreCase("string") || parmType.equalsIgnoreCase("number"))
						{
							// Text
							Text txt = new Text(cmpParameters, SWT.BORDER);
							txt.setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false));
							// Add the original parameter.
							txt.setData(parms.get(i));
							if (parmVal != null)
							{
								txt.setText(parmVal);
								// A saved value for a column-type parameter is shown read-only, so
								// the user cannot change it.
								if (parms.get(i).isColumnType())
								{
									txt.setEditable(false);
								} // if
							} // if
							else
							{
								// With no saved value, a column-type parameter shows the column
								// name, locked. Other parameters show their default, or stay empty
								// when there is none.
								if (parms.get(i).isColumnType() && (colName != null))
								{
									txt.setText(colName);
									txt.setEditable(false);
								} // if
								else
								{
									// Set the default value if there is one.
									String defVal = parms.get(i).getDefaultValue();
									if (defVal != null)
									{
										txt.setText(defVal);
									} // if
								} // else
							} // else
						} // if
						else if (parmType.equalsIgnoreCase("combo"))
						{
							// Combo
							Combo cmb = new Combo(cmpParameters, SWT.BORDER);
							cmb.setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false));
							// Add the original parameter.
							cmb.setData(parms.get(i));
							// The logical reference names are fetched once and shared by every
							// combo. A null result is fetched again for the next combo, while an
							// empty array is kept.
							if (lrns == null)
							{
								lrns = MaskerUtils.getLRNs();
								
							} // if
							// Populate the Logical Reference Names if they exist.
							if ((lrns != null) && (lrns.length > 0))
							{
								for (int j = 0; j < lrns.length; j++)
								{
									cmb.add(lrns[j].getName());
								} // for
								// A saved value is selected only if it matches a listed name
								// exactly. Otherwise the combo is left with no selection.
								if (parmVal != null)
								{
									int index = cmb.indexOf(parmVal);
									if (index >= 0)
									{
										cmb.select(index);
									} // if
								} // if
							} // if
						} // else if
					} // if
				} // for
			} // if

			// --- Construct the UI for the rule options.
			EList<String> options = subRule.getValidOptions();
			if (options != null && (options.size() > 0))
			{
				for (int i = 0; i < options.size(); i++)
				{
					// Button
					Button btn = new Button(cmpOptions, SWT.CHECK);
					// The check box text is the option value itself, and performServerAction
					// records it as the selected option.
					btn.setText(options.get(i));
					if ((mRule != null) && mRule.getMSelectedOptions().contains(options.get(i)))
					{
						btn.setSelection(true);
					} // if
				} // for
			} // if
		} // if
		
		// Change the first sash weight slightly so the panels are laid out again.
		int[] weights = comp.getWeights();
		if ((weights != null) && (weights.length > 0))
		{
			if (weights[0] == 50)
			{
				weights[0]++;
			} // if
			else
			{
				weights[0]--;
			} // else
			comp.setWeights(weights);
		} // if
	} // comboSelectionChanged

	/**
	 * A non-null result keeps the dialog open and shows no message.
	 */
	protected String check()
	{
		return null;
	} // check

	@Override
	protected void okPressed()
	{
		// Verify that all data is okay.
		String error = check();
		// Something is wrong.
		if (error != null)
		{
			return;
		} // if
		
		// The dialog closes only after every value has been captured without error.
		boolean retVal = performServerAction();
		if (retVal)
		{
			super.okPressed();
		} // if
	} // okPressed

	/**
	 * Builds a new ColumnMaskingRule on every call, even one that fails validation. Values are
	 * collected in the order the controls were created, which is parameter order. Error messages
	 * are appended with no separator. Returning false keeps the dialog open with the errors shown.
	 */
	protected boolean performServerAction()
	{
		String errMsg = "";
		txtMessages.setText("");
		// --- Get all of the values from the UI components and return them in
		// the appropriate collection.
		maskRule = MaskerFactory.eINSTANCE.createColumnMaskingRule();
		// Create a new 'masking rule'.
		maskRule.setMaskingRuleName(rule.getName());

        if (rule instanceof MaskingRule)
              
		{
			// Capture the status of the option selection.
			Control[] controls = cmpOptions.getChildren();
			if (controls != null)
			{
				for (int i = 0; i < controls.length; i++)
				{
					Control ctr = controls[i];
					if (ctr instanceof Button)
					{
						boolean isSel = ((Button) ctr).getSelection();
						if (isSel)
						{
							maskRule.getMSelectedOptions().add(((Button) ctr).getText());
						} // if
					} // if
				} // for
			} // if

			// Capture the parameters.
			Control[] parmCtrls = cmpParameters.getChildren();
			if (parmCtrls != null)
			{

				for (int i = 0; i < parmCtrls.length; i++)
				{
					Control ctr = parmCtrls[i];
					Object dataObj = ctr.getData();
					if (ctr instanceof Label)
					{
						// Ignore the label.
					} // if
					else if (ctr instanceof Text)
					{
						String str = ((Text) ctr).getText();
						// Make sure the value was filled in by the user.
						if ((dataObj instanceof RuleParameter) && ((RuleParameter) dataObj).isRequired() && (str.length() == 0))
						{
							errMsg = errMsg
									+ Messages.bind(Messages.error_requiredParameter, ((RuleParameter) dataObj).getLblToUse());
						} // if
						else
						{
							maskRule.getMParameterValues().add(str);
						} // else
					} // else if
					else if (ctr instanceof Combo)
					{
						int selInd = ((Combo) ctr).getSelectionIndex();
						// Make sure that a valid selection was made by the
						// user.
						if (dataObj instanceof RuleParameter)
						{
							if (((RuleParameter) dataObj).isRequired())
							{
								// A required combo needs a selected item with non-empty text.
								if (selInd >= 0)
								{
									String str = ((Combo) ctr).getItem(selInd);
									if (str.length() == 0)
									{
										errMsg = errMsg
												+ Messages.bind(Messages.error_requiredParameter, ((RuleParameter) dataObj)
														.getLblToUse());
									} // if
									else
									{
										maskRule.getMParameterValues().add(str);
									} // else
								} // if
								else
								{
									errMsg = errMsg + Messages.bind(Messages.error_requiredParameter, ((RuleParameter) dataObj).getLblToUse());
								} // else
							} // if
							else
							{
								maskRule.getMParameterValues().add((selInd >= 0) ? ((Combo) ctr).getItem(selInd) : "");
							} // else
						} // if
					} // else if
				} // for
			} // if
		} // if

		// Validate that there are no errors.
		if ((errMsg != null) && (errMsg.length() != 0))
		{
			txtMessages.setText(errMsg);
			return false;
		} // if
		return true;
	} // performServerAction

	/**
	 * Null before the first OK attempt. After that it holds the rule built by the most recent
	 * attempt.
	 */
	public ColumnMaskingRule getColumnMaskingRule()
	{
		return maskRule;
	} // getColumnMaskingRule
} // AddColumnMaskingRuleDialog
