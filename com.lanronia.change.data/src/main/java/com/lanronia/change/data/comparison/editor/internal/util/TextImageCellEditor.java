package com.lanronia.change.data.comparison.editor.internal.util;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Cell editor TextImageCellEditor which is a label with an image in the far corner on the right.
 * 
 *
 */
public class TextImageCellEditor extends CellEditor {
	/**
	 * The labels exist only between createControl and dispose. The image and the action may be set
	 * before the control exists.
	 */
	private Label lblText = null;
	private Label lblImage = null;
	private Image image = null;
	private Action action = null;
	
	/**
	 * @see org.eclipse.jface.viewers.CellEditor#createControl(Composite)
	 */
	protected Control createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);  
		composite.setBackground(parent.getBackground());
		
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.verticalSpacing = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);
		
		lblText = new Label(composite, SWT.HORIZONTAL);
		GridData dLblText = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		dLblText.horizontalIndent = 4;
		lblText.setLayoutData(dLblText);
		lblText.setFont(parent.getFont());
		lblText.setBackground(parent.getBackground());
		lblText.setText("");
		
		lblImage = new Label(composite, SWT.HORIZONTAL);
		// An image set before the control was created is applied here. Later changes go through
		// setImage.
		if (image != null) {
			lblImage.setImage(image);
		}
		lblImage.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));	
		// The action runs on mouse up over the image label only, not on text clicks or value
		// changes.
		lblImage.addMouseListener(new ImagePressedListener());
		
		return composite;
	}

	@Override
	protected Object doGetValue() {
		// Nothing here edits the label, so the value changes only through doSetValue.
		return lblText.getText();
	}

	/**
	 * @see org.eclipse.jface.viewers.CellEditor#doSetFocus()
	 */
	@Override
	protected void doSetFocus() {
        // intentionally does nothing
	}

	@Override
	/**
	 * Must be a String. Sets the text in the label.
	 */
	protected void doSetValue(Object value) {
		// Any non-String value, including null, clears the label.
		if (value instanceof String) {
			lblText.setText((String) value);
		} else {
			lblText.setText("");
		}
	}

	/**
	 * @return the image associated with the label
	 */
	public Image getImage() {
		return image;
	}

	/**
	 * Set the image to be displayed next to the label
	 * @param image the image to be set to be displayed next to the label
	 */
	public void setImage(Image image) {
		this.image = image;
		if (lblImage != null) {
			lblImage.setImage(image);
		}
	}

	/**
	 * @return the action executed when the image is clicked
	 */
	public Action getAction() {
		return action;
	}

	/**
	 * Set the action to be run when the image is pressed
	 * @param action the action to be run when the image is pressed
	 */
	public void setAction(Action action) {
		this.action = action;
	}
	
	/**
	 * @see org.eclipse.jface.viewers.CellEditor#dispose()
	 */
	@Override
	public void dispose() {
		super.dispose();
		// Requires that createControl has run, because both labels are disposed unconditionally.
		lblText.dispose();
		lblText = null;
		lblImage.dispose();
		lblImage = null;
		image = null;
		action = null;
	}
    
    /** Runs an action when the image is clicked */
	class ImagePressedListener extends MouseAdapter {
		@Override
		public void mouseUp(MouseEvent e) {
			if (action != null) {
				action.run();
			}
		}
	}
}
