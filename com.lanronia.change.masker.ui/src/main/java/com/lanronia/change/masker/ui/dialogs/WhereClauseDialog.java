/*
 * Lets the user edit a where-clause text for one published table, either by typing or by inserting
 * column names and operators at the caret. The constructor copies the table's column names.
 * createDialogArea builds the text box, the Clear button and two rows, each with a "<<" button and
 * a combo. init must run after the widgets exist and fills the text and both combos. Each "<<"
 * button goes through widgetSelected to insertText, which splices the combo value into the text.
 * On OK, check and performServerAction decide whether the dialog closes, and the accepted text is
 * kept for getWhereClause.
 */
package com.lanronia.change.masker.ui.dialogs;

import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;
import com.lanronia.change.masker.datasources.helper.WidgetInitializationHelper;
import com.lanronia.change.masker.ui.utils.QueryBuilder;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * This is the dialog for users to modify where clause.
 * 
 */
public class WhereClauseDialog extends Dialog implements SelectionListener,
		ModifyListener, KeyListener {

	/**
	 * The clause being edited; insertText splices values into it and performServerAction reads it
	 * when OK is pressed.
	 */
	private Text txtWhere 					= null;
	
	/**
	 * Both "<<" buttons share this class as listener, so widgetSelected tells them apart by widget
	 * identity.
	 */
	private Button btnColumnOperator 		= null;
	private Button btnOperator 				= null;
	/**
	 * Holds column names in the same order as tableInfo's columns, so a selection index maps
	 * straight back to the column object.
	 */
	private Combo cmbColumn 				= null;
	private Combo cmbOperator 				= null;
	private Button 		btnClear 			= null;

	/**
	 * May be null; then columns stays null and the column combo is left empty.
	 */
	private PublishedTableInfo tableInfo 	= null;
	private String[] columns = null;
	/**
	 * Set only in performServerAction, so it stays null if the dialog is cancelled or closed
	 * without OK.
	 */
	private String whereClause = null;
	
	//Operator list
	public static final String [] OPERATORS =
	{ 	"=", ">", "<", "<>", ">=", "<=", 
		"OR", "AND", "IS NULL", "IS NOT NULL",
		"LIKE", "BETWEEN"};
		
	/**
	 * Must run on the UI thread, because Display.getCurrent() is null on other threads and the
	 * parent shell lookup would then fail. Column names are copied index for index, e.g.
	 * columns[2] names getMColumns().get(2).
	 */
	public WhereClauseDialog(PublishedTableInfo tInfo) {
		super (Display.getCurrent().getActiveShell());
		tableInfo = tInfo;
		if(tInfo != null)
		{
			EList<MaskedColumnInfo> colMap = tInfo.getMColumns();
			columns = new String[colMap.size()];
			for(int i=0; i<colMap.size(); i++)
			{
				columns[i] = colMap.get(i).getMColumn().getName();
			}
		}
	}
	/**
	 * Builds a two-column grid: the left cell holds the where text and Clear, and the right cell
	 * stacks a column row and an operator row, each a two-column grid of spacer, label, "<<"
	 * button and combo. The combos are created empty here and init fills them.
	 */
	protected Control createDialogArea(Composite parent) {

		Composite control = new Composite (parent, SWT.NONE);
		control.setSize (500, 500);  
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		control.setLayout (gl);
 		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		// The hints ask for about 475 by 150 pixels, while FILL and grab let the area grow with
		// the shell.
		gd.widthHint = 475;
		gd.heightHint = 150;
		control.setLayoutData(gd);

		//top row
		//Left section
		Composite comp3 = new Composite (control, SWT.NONE);
		gl = new GridLayout();
		gl.numColumns = 1;
		comp3.setLayout (gl);
		
 		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		comp3.setLayoutData(gd);
		
		txtWhere = new Text(comp3, SWT.BORDER);
		// A vertical span of 5 with grab lets the text box take the spare height above the Clear
		// button.
		txtWhere.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true, 1, 5));
		this.btnClear = new Button(comp3, SWT.PUSH);
		btnClear.setText("Clear");
		btnClear.addSelectionListener(this);
	
		//Middle Section
		Composite comp2 = new Composite (control, SWT.NONE);
		gl = new GridLayout();
		gl.numColumns = 1;
		comp2.setLayout (gl);
		
 		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = SWT.TOP;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		comp2.setLayoutData(gd);
		
		Composite comp1 = new Composite (comp2, SWT.NONE);
		gl = new GridLayout();
		gl.numColumns = 2;
		comp1.setLayout (gl);
		
 		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = SWT.TOP;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		comp1.setLayoutData(gd);

		// spacer
		new Label(comp1, SWT.NONE);
		
		Label lblIncInp = new Label(comp1, SWT.NONE);
		lblIncInp.setText(Messages.label_columnname);
		gd = new GridData ();
		gd.horizontalSpan = 1;
		lblIncInp.setLayoutData(gd);
	
		btnColumnOperator = new Button(comp1, SWT.PUSH);
		btnColumnOperator.setText("<<");
		gd = new GridData ();
		gd.verticalSpan=1;
		btnColumnOperator.setLayoutData(gd);
		btnColumnOperator.addSelectionListener(this);
	
		// READ_ONLY keeps the choice to listed entries, so getSelectionIndex is either a real
		// column index or -1.
		cmbColumn = new Combo(comp1, SWT.READ_ONLY | SWT.BORDER);
		gd = new GridData ();
		gd.horizontalSpan = 1;
		cmbColumn.setLayoutData(gd);

		

		Composite comp = new Composite (comp2, SWT.NONE);
		gl = new GridLayout();
		gl.numColumns = 2;
		comp.setLayout (gl);
		
 		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = SWT.TOP;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		comp.setLayoutData(gd);
		
		// spacer
		new Label(comp, SWT.NONE);
		
		Label lblIncOper = new Label(comp, SWT.NONE);
		lblIncOper.setText(Messages.label_operator);
		gd = new GridData ();
		gd.horizontalSpan = 1;
		lblIncOper.setLayoutData(gd);
	
		btnOperator = new Button(comp, SWT.PUSH);
		btnOperator.setText("<<");
		gd = new GridData ();
		gd.verticalSpan=1;
		btnOperator.setLayoutData(gd);
		btnOperator.addSelectionListener(this);
	
		cmbOperator = new Combo(comp, SWT.READ_ONLY | SWT.BORDER);
		gd = new GridData ();
		gd.horizontalSpan = 1;
		cmbOperator.setLayoutData(gd);

		return control;
	}

	/**
	 * Needs the widgets from createDialogArea, so call it after the dialog is created and before
	 * it is shown. A null whCls leaves the text as it is, and a null column array leaves the
	 * column combo unfilled. The operator combo is always filled from OPERATORS.
	 */
	public void init(String whCls)
	{
		if(whCls != null)
			this.txtWhere.setText(whCls);
	
		//Initialize the columns 
		if(columns != null)
			WidgetInitializationHelper.initCombo(cmbColumn, columns);
		WidgetInitializationHelper.initCombo(cmbOperator, OPERATORS);
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.title_whereclause);
	}
	
	/**
	 * Returns null when no error text was gathered; okPressed and modifyText treat null as valid.
	 */
	protected String check()
	{
		StringBuffer errors = new StringBuffer();

		if(errors.length() > 0 )
		{
			return errors.toString();
		}
		else
			return null;
	}
	
	/**
	 * The dialog closes with OK only if check returns null and performServerAction returns true;
	 * otherwise it stays open and shows no message.
	 */
	protected void okPressed() {
		String error = check();
		if(error != null) {
			return;
		}
		
		boolean retVal = performServerAction();

		if(retVal == false)
			return;
		
		super.okPressed();
	}
	

	/**
	 * Copies the text while the widget still exists, because getWhereClause is read after close
	 * has disposed the dialog's widgets.
	 */
	protected boolean performServerAction()
	{
		whereClause = txtWhere.getText(); 
		return true;
	}
	
	/**
	 * Both "<<" buttons move focus back to the text box before inserting, and Clear empties it.
	 * The column path passes true so the column's qualified name is used instead of the combo's
	 * display text.
	 */
	public void widgetSelected(SelectionEvent e) {
		if(e.widget == btnOperator)
		{
			txtWhere.setFocus();
			insertText(txtWhere, this.cmbOperator, false);
		}
		else if(e.widget == btnColumnOperator)
		{
			
			txtWhere.setFocus();
			insertText(txtWhere, this.cmbColumn, true);
		}
		else if(e.widget == btnClear)
		{
			txtWhere.setText("");
		}
	}
	
	/**
	 * Inserts at the caret and moves the caret past the insert, with no spaces added. Example:
	 * text X=1 with the caret at 3 and operator AND gives X=1AND with the caret at 6. For a
	 * column, the combo index is looked up in tableInfo's columns. With nothing selected the index
	 * is -1, newData stays empty and the text is unchanged, so a null tableInfo is never read.
	 */
	private void insertText(Text targetText, Combo combo, boolean isColumn)
	{
		//get the current position of the cursor
		int insertPosition = targetText.getCaretPosition();
		
		StringBuffer buffer = new StringBuffer(targetText.getText());
		String newData = "";
		if(isColumn)
		{
			int index = combo.getSelectionIndex();
			if(index >=0)
				newData = QueryBuilder.getQualifiedColumnName(tableInfo.getMColumns().get(index));
		}
		else
		{
			// An operator is inserted exactly as listed, e.g. IS NOT NULL as one piece.
			newData = combo.getText();
		}
		
		buffer.insert(insertPosition, newData);

		targetText.setText(buffer.toString());
		
		// setSelection with a single offset places the caret there and selects nothing.
		targetText.setSelection(insertPosition + newData.length());

	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	
	/**
	 * getButton(0) is the OK button, since IDialogConstants.OK_ID is 0; it is enabled exactly when
	 * check returns null.
	 */
	public void modifyText(ModifyEvent e) {
		
		Button btn = getButton(0); //OK button
		String message = check();
		if(message == null) {
			btn.setEnabled(true);
		} else {
			btn.setEnabled(false);
		}
	}

	/**
	 * Null until OK has been accepted.
	 */
	public String getWhereClause()
	{
		return whereClause;
	}
	/**
	 * Setting doit to false discards the keystroke; only events from txtWhere are filtered.
	 */
	public void keyPressed(KeyEvent e) {
		//only digits and control characters are accepted in the where clause field
		if(e.widget == txtWhere) 
		{
			if (!Character.isDigit(e.character) && !Character.isISOControl(e.character))
				e.doit = false;
			else
				e.doit = true;
		}
	}

	public void keyReleased(KeyEvent e) {
	}
}
