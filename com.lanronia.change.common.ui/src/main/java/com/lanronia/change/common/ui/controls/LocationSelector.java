/*
 * A composite that lays out a label, a path text field and a browse button in one row. The
 * constructor builds all three children. Callers get the text field and the button through
 * getters, so they can read the path and attach the browse action.
 */
package com.lanronia.change.common.ui.controls;

import com.lanronia.change.common.ui.scripts.Messages;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class LocationSelector extends Composite {

	private Label  lblName = null;
	private Text   txtPath = null;
	private Button btnFile = null;
	
	public LocationSelector(Composite parent, String label) {
		super(parent, SWT.NONE);
		Assert.isNotNull(label);
		
		// Three columns, one per child; zero margins let the row line up with sibling widgets in
		// the parent's grid.
		final GridLayout layout = new GridLayout(3, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		setLayout(layout);
		
		lblName = new Label(this, SWT.NONE);
		lblName.setText(label);
		
		txtPath = new Text(this, SWT.BORDER);
		// Only the text field takes extra horizontal space, so the label and button keep their
		// natural width.
		txtPath.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		btnFile = new Button(this, SWT.PUSH);
		btnFile.setText(Messages.LocationSelector_BROWSE_BUTTON_LABEL);
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		// Each child is also set explicitly, so every one of them shows its own enabled or
		// disabled state along with the composite.
		super.setEnabled(enabled);
		lblName.setEnabled(enabled);
		txtPath.setEnabled(enabled);
		btnFile.setEnabled(enabled);
	}
	
	public Button getBrowseButton(){
		return btnFile;
	}
	
	public Text getPath(){
		return txtPath;
	}
}
