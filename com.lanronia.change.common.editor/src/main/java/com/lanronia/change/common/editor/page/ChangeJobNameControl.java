package com.lanronia.change.common.editor.page;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Control containing the change job name edit field.
 * This is currently just a thin wrapper around the Text form 
 * part.
 */
public class ChangeJobNameControl extends Composite {

	/** Text limit */
    private static final int TEXT_LIMIT = 128;
	private Text textField;

	
	/**
	 * Show the edit field
	 * @param parent
	 * @param style
	 */
	public ChangeJobNameControl(Composite parent, int style) {
        super(parent, style);
        // The control takes the parent's background, so the wrapper composite does not show around
        // the field.
        this.setBackground(parent.getBackground());

        createContent();
	}

	/**
	 * Creates the edit field
	 */
	protected void createContent() {
		/* Create a single column grid layout without margins
         * for the text field.
         */
		GridLayout grid = new GridLayout();
        // Zero margins and spacing let the text field line up with sibling controls.
        grid.numColumns = 1;
        grid.verticalSpacing = 0;
        grid.marginWidth = 0;
        grid.marginHeight = 0;
        this.setLayout(grid);

        createTextField();
	}


	/**
	 * Create the text field
	 */
	private void createTextField() {
        textField = new Text(this, SWT.BORDER |
                                   SWT.SINGLE);
        // The user can type at most TEXT_LIMIT, which is 128 characters.
        textField.setTextLimit(TEXT_LIMIT);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        textField.setLayoutData(data);
	}

	/**
	 * Listeners are attached to the inner text field, so they see each edit of the name.
	 */
	public void addModifyListener(ModifyListener listener) {
		textField.addModifyListener(listener);
	}

	/**
	 * Get the text of the control
	 */
	public String getText() {
		return textField.getText();
	}

	/**
	 * Set the text of the control
	 * @param text
	 */
	public void setText(String text) {
		textField.setText(text);		
	}

	/**
	 * Get the actual text field
	 * @return
	 */
	public Text getTextField(){
		return this.textField;
	}
}
