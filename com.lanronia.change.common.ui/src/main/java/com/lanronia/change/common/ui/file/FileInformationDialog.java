package com.lanronia.change.common.ui.file;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Purpose: <p>FileInformationDialog provides a dialog that users can open when
 * they want to see detailed information concerning a resource.</p>
 *  
 * <p>Current information includes the absolute path to the resource and the
 * project that owns the resource</p>
 */

public class FileInformationDialog extends Dialog{

	/**
	 * Both fields stay null until createDialogArea builds the widgets, so setData must check them
	 * before touching them.
	 */
	private Text txtProject = null;
	private Text txtResource = null;

	/**
	 * These hold the values from setData so that createDialogArea can fill the fields if setData
	 * ran before the dialog opened.
	 */
	private String project = null;
	private String location = null;
	
	/**
	 * Construct a FileInformationDialog with the specified shell.
	 * 
	 * @param parentShell Parent shell.
	 */
	public FileInformationDialog(Shell parentShell) {
		super(parentShell);
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);		
		newShell.setText(Messages.FileInformationDialog_DialogTitle);
		newShell.setDragDetect(true);
		// The shell cannot be resized below 400 by 400 pixels.
		newShell.setMinimumSize(400, 400);
	}

	/**
	 * Sets the project name and the location that can be viewed through this
	 * dialog.
	 * 
	 * @param project Name of the project owning the resource.
	 * @param location Absolute name of the resource.
	 */
	public void setData(String project, String location) {
		assert project != null;
		assert location != null;
		
		this.project = project;
		this.location = location;
		
		// The fields exist only once the dialog area has been created; before that the values are
		// applied later in createDialogArea.
		if (txtProject != null) {
			txtProject.setText(project);
		}
		
		if (txtResource != null) {
			txtResource.setText(location);
		}		
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite control = (Composite) super.createDialogArea(parent);
		
		Composite composite = createComposite(parent, control);
		
		createProjectSection(composite);
		
		// Add a space separator
		Label lblSeperator = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		GridData dLblSeperator = new GridData(SWT.FILL, SWT.CENTER, true, false);
		dLblSeperator.verticalIndent = 4;
		lblSeperator.setLayoutData(dLblSeperator);
		
		createResourceSection(composite);		

		// The project field is made read-only inside createProjectSection, while the resource
		// field is made read-only here.
		txtResource.setEditable(false);
		
		// The values stay null when setData was never called, and the fields are then left empty.
		if (project != null) {
			txtProject.setText(project);
		}
		
		if (location != null) {
			txtResource.setText(location);
		}
		
		return control;
	}

	/**
	 * Creates a composite which will hold all widgets.
	 * 
	 * @param parent The parent parent of this composite.
	 * @param control The parent composite for the new composite.
	 * @return The composite to be used on which to add other widgets.
	 */
	private Composite createComposite(Composite parent, Composite control) {
		
		Composite composite = new Composite(control, SWT.NONE);	
		GridData dComposite = new GridData(SWT.FILL, SWT.FILL, true, true);
		dComposite.verticalIndent = 0;
		dComposite.horizontalIndent = 0;
		composite.setLayoutData(dComposite);	
		
		// A single column with no margins, so each label sits above its field.
		GridLayout layout = new GridLayout(1, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.marginTop = 0;
		layout.marginLeft = 0;
		layout.marginRight = 0;
		layout.marginBottom = 0;
		composite.setLayout(layout);
	
		return composite;
	}

	/**
	 * Creates the widgets within the upper section of the dialog to display
	 * the name of the project that the resource belongs to.
	 * 
	 * @param parent Parent for the widgets.
	 */
	private void createProjectSection(Composite parent) {

		Label lblProject = new Label(parent, SWT.NONE);	
		lblProject.setText(Messages.FileInformationDialog_ProjectLabel);
		
		txtProject = new Text(parent, SWT.BORDER);	
		GridData dTxtProject = new GridData(SWT.FILL, SWT.FILL, true, false);
		// The small width hint keeps a long project name from widening the dialog; the field still
		// stretches to the available width.
		dTxtProject.widthHint = 10;
		txtProject.setLayoutData(dTxtProject);
		
		txtProject.setEditable(false);
	}

	/**
	 * Creates the widgets within the lower section of the dialog to display
	 * the absolute location of a resource.
	 * 
	 * @param parent Parent for the widgets.
	 */
	private void createResourceSection(Composite parent) {
		
		Label lblResource = new Label(parent, SWT.NONE);	
		lblResource.setText(Messages.FileInformationDialog_ResourceLocation);
		GridData dLblResource = new GridData(SWT.LEFT, SWT.CENTER, true, false);
		dLblResource.verticalIndent = 8;
		lblResource.setLayoutData(dLblResource);
		
		// MULTI, WRAP and V_SCROLL let a long absolute path wrap and scroll inside the field.
		txtResource = new Text(parent, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);	
		GridData dTxtResource = new GridData(SWT.FILL, SWT.FILL, true, true);
		dTxtResource.widthHint = 10;
		// The tiny hints keep the text from dictating the dialog size; the field grows in both
		// directions to fill the remaining space.
		dTxtResource.heightHint = 5;
		txtResource.setLayoutData(dTxtResource);		
	}
}
