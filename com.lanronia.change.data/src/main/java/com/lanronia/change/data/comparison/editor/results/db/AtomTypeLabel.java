package com.lanronia.change.data.comparison.editor.results.db;

import com.lanronia.change.data.comparison.editor.DataEditorImageRegistry;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * This class extends the Composite class and provides functionality for displaying a label image representation of a general database object (table, view)
 * and a description of that object.
 */
public class AtomTypeLabel extends Composite {

    private Label imageLabel;

    private CLabel textLabel;

    public AtomTypeLabel(Composite parent, int style) {
	super(parent, style);
	init();
    }

    /**
     * This method adds the UI controls to the composite.
     */
    protected void init() {
    	// Two columns, the image label then the text label. Zero margins let the composite sit
    	// flush inside its parent.
    	GridLayout gl = new GridLayout(2, false);
    	gl.marginHeight = 0;
    	gl.marginWidth = 0;
    	setLayout(gl);
    	imageLabel = new Label(this, SWT.NONE);
    	imageLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
    	textLabel = new CLabel(this, SWT.NONE);
    	// Only the text column grabs extra width, so the image column keeps the image's own size.
    	textLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
    }
    
    /**
     * This method clears the data (values) displayed by the image and text labels.
     */
    public void clearData() {
    	setData(null, null, null);
    }

    /**
     * This method allows data to be set immediately to the image and text labels.  
     * If any are null, that value will be blanked in the UI.
     * 
     * @param description - The text that will be displayed in the text label.
     * @param image - The image that will be displayed in the label.
     * @param imageToolTip - The tooltip text for the image.
     */
    public void setData(String description, Image image, String imageToolTip) {
    	imageLabel.setImage(image);
    	// A null tooltip or description becomes an empty string. The image is passed through as
    	// given, so a null image blanks it.
    	imageLabel.setToolTipText(imageToolTip == null ? "" : imageToolTip); //$NON-NLS-1$
    	textLabel.setText(description == null ? "" : description); //$NON-NLS-1$
    	// Lays out again after each change, so a different image or longer text resizes the
    	// columns.
    	layout();
    }
    
    /**
     * This method sets the store object type image and description to the UI based
     * on if the object is a table or view.
     * @param isTable - The flag indicating if the image and description set is for a table or view.
     * @param description - The text that will be displayed in the text label.
     */
    public void setIsTable(boolean isTable, String description) {
    	// Any value other than true gets the view icon and the view tooltip.
    	Image image = isTable ? DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_TABLE) : DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_VIEW);
    	setData(description, image, isTable ? Messages.AtomTypeLabel_TableToolTip : Messages.AtomTypeLabel_ViewToolTip);
    }
}
