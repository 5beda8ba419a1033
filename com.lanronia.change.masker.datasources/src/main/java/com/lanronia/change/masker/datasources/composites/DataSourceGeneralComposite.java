/*
 * Builds the name, project and description fields shared by the data source wizard and editor,
 * checks them, and copies them into an IDataSource. createComposite must run before any setter,
 * getter, initComposite or updateDataSource, since those read the Text and Label widgets it
 * creates. Each edit to name or description goes through modifyText to the modifier's validateUI.
 * validateEntries rejects a blank name or one already keyed in the parent model's data source map,
 * and reports that clash through the wizard page when the modifier is one. In edit mode the
 * project button is disabled and the name loaded by initComposite passes the duplicate check.
 */
package com.lanronia.change.masker.datasources.composites;

import com.lanronia.change.common.editor.action.ProjectHelper;
import com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel;
import com.lanronia.change.dt.emf.model.shared.dt.IDataModel;
import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Composite class for data source general information.
 * This composite is used in wizard as well as Editor. 
 *
 */
public class DataSourceGeneralComposite extends AbstractDataSourceComposite {

	/**
	 * Parent model's data sources keyed by name, used for the duplicate-name check; while null, no
	 * name counts as a duplicate.
	 */
	private EMap<String, IDataSource> dsInstanceSet ;
	private Text txtName = null;
	private Text txtDesc = null;
	/**
	 * Set only when the modifier is a WizardPage; otherwise error messages from the duplicate
	 * check are dropped.
	 */
	private WizardPage wizPage;
	private boolean isEdit = false;
	/**
	 * Name loaded by initComposite; in edit mode a name equal to it, ignoring case, is not treated
	 * as a duplicate.
	 */
	private String oldName = null;
	private Label projName ;
	/**
	 * Shown by the project label only if set before createComposite runs; otherwise the default
	 * project is shown.
	 */
	private String currentProject;



	/**
	 * @param parentModel Model that this DataSource belongs to.
	 * @param isEditMode flag to indicate if used in edit mode (editor)
	 * or Add mode (wizard) 
	 */
	public DataSourceGeneralComposite(IDataSourceModifier modifier,IDataModel parentModel, boolean isEditMode) {
		super(modifier);
		this.isEdit = isEditMode;
		// With a null parentModel the name map stays unset until initComposite(IDataSource) takes
		// it from the data source's parent model.
		if (parentModel != null) {
			dsInstanceSet =  parentModel.getDataSources();
		}
		if (modifier instanceof WizardPage )
			this.wizPage = (WizardPage)modifier;
	}
	/**
	 * Always edit mode, with no name map until initComposite(IDataSource) supplies one.
	 */
	public DataSourceGeneralComposite(IDataSourceModifier modifier) {
		super(modifier);
		isEdit = true;
	}

	/**
	 * Two-column grid with a label in the left cell and its field in the right cell; the project
	 * row holds a nested composite instead of a single field.
	 */
	public Composite createComposite(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);

        GridLayout gl = new GridLayout();
        gl.numColumns = 2;
        composite.setLayout(gl);

        GridData gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        gd.grabExcessVerticalSpace = true;
        gd.verticalAlignment = GridData.FILL;
        composite.setLayoutData(gd);

        Label lblName = new Label(composite, SWT.LEFT);
        lblName.setText(Messages.lbl_text_name);
         txtName = new Text(composite, SWT.BORDER | SWT.LEFT);
        gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        txtName.setLayoutData(gd);
        txtName.setFocus();
        
         Label lblProj = new Label(composite, SWT.LEFT);
         lblProj.setText(Messages.DataSourceGeneralComposite_Project);
         createProjectComp(composite);

        Label lblDesc = new Label(composite, SWT.LEFT);
        lblDesc.setText(Messages.lbl_text_desc);
        txtDesc = new Text(composite, SWT.BORDER | SWT.MULTI | SWT.LEFT);
        gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        gd.verticalAlignment = GridData.FILL;
        gd.grabExcessVerticalSpace = true;
        // The multi-line description spans four rows and takes the spare height.
        gd.verticalSpan = 4;
        txtDesc.setLayoutData(gd);
        
        // From here on every keystroke in either field triggers validation, including text set
        // later through setName, setDescription or initComposite.
        txtName.addModifyListener(this);
        txtDesc.addModifyListener(this);

        return composite;
	}
	/**
	 * Nested two-column composite with zero margins, so the label and button line up with the
	 * other rows.
	 */
	private void createProjectComp(Composite parent) {

		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;

		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(layout);
		comp.setLayoutData(new GridData (SWT.FILL, SWT.CENTER, true, false));

		projName= new Label(comp, SWT.NONE);
		projName.setLayoutData(new GridData (SWT.FILL, SWT.CENTER, true, false));
		// Uses currentProject when it is set, else ProjectHelper's default project.
		projName.setText((currentProject!= null)? currentProject:ProjectHelper.getDefaultProject());

		final Button projButton = new Button(comp, SWT.PUSH);
		projButton.setText("..."); //$NON-NLS-1$
		// The project can only be chosen when adding, not when editing.
		projButton.setEnabled(!isEdit);
		projButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// A null result leaves the label unchanged.
				String project = ProjectHelper.getProject(true);
				if (project != null) {
					projName.setText(project);
					// Relayout so the label is resized to fit the new project name.
					projName.getParent().layout();
				}
			}
		});
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.masker.datasources.composites.IDataSourceComposite#addListeners()
	 */
	public void addListeners() {
		txtName.addModifyListener(this);
		txtDesc.addModifyListener(this);
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.masker.datasources.composites.AbstractDataSourceComposite#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	@Override
	public void modifyText(ModifyEvent e) {
		super.modifyText(e);
	}

	/**
	 * Set the name of the datasource
	 * @param name
	 */
	public void setName(String name){
		txtName.setText(name);
	}
	public void setDescription(String desc){
		txtDesc.setText(desc);
	}
	public String getName(){
		return txtName.getText();
	}
	public String getProject(){
		return projName.getText();
	}
	public String getDescription(){
		return txtDesc.getText();
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.masker.datasources.composites.IDataSourceComposite#validateEntries()
	 */
	@Override
	public boolean validateEntries(){
		// Example: a name of "  " trims to empty and fails; "Orders" fails if the map already has
		// the key "Orders".
		if  ((txtName.getText().trim().length() > 0) && !checkNameExists() && (getProject()!=null)) {
			return true;
		}
		return false;
	}
	/**
	 * Checks if the current entered name already exists as a data souce in the dsInstanceSet
	 * @return
	 */
	private boolean checkNameExists() {
		boolean exists = false;
		String currentName = txtName.getText();

		// Example: oldName "Orders" and typed "orders" returns false at once, leaving any error
		// message as it is.
		if (isEdit && currentName.equalsIgnoreCase(oldName))
			return exists;
		// containsKey matches the exact key; with no clash any previous error message is cleared.
		if ((dsInstanceSet != null) && dsInstanceSet.containsKey(currentName)) {
			setErrorMessage("Datasource name '" + txtName.getText() + "' already " + "exists!");
			exists = true;
		} else {
			setErrorMessage(null);
		}
		return exists;
	}
	
	/* (non-Javadoc)
	 * @see com.lanronia.change.masker.datasources.composites.IDataSourceComposite#initComposite(com.lanronia.change.dt.emf.model.shared.dt.IDataSource)
	 */
	public void initComposite(IDataSource datasource) {
		// Because listeners were attached in createComposite, this setText already runs
		// validation.
		txtName.setText(datasource.getName());
		oldName = datasource.getName();
		if (datasource.getDescription() != null)
			txtDesc.setText(datasource.getDescription());
		// Takes the map here so a composite built without a parent model can still detect
		// duplicates.
		if (datasource.getParentDataModel()!= null){
			dsInstanceSet=datasource.getParentDataModel().getDataSources();
		}
	}


	/**
	 * Initializes the UI components from the data source model.
	 */
	public void initComposite(DataSourceModel dsModel) {
		// Unlike the IDataSource overload, this leaves the name map unchanged.
		txtName.setText(dsModel.getName());
		oldName = dsModel.getName();
		if (dsModel.getDescription() != null)	
			txtDesc.setText(dsModel.getDescription());
	}
	
	/* (non-Javadoc)
	 * @see com.lanronia.change.masker.datasources.composites.IDataSourceComposite#updateDataSource(com.lanronia.change.dt.emf.model.shared.dt.IDataSource)
	 */
	public void updateDataSource(IDataSource datasource) {
		// Each setter runs only when the widget text differs from the model, so unchanged fields
		// leave the data source untouched; the project comes from the label.
		if (txtName.getText() != null && !(txtName.getText().equals(datasource.getName())))
			datasource.setName(txtName.getText());
		if (txtDesc.getText() != null && !(txtDesc.getText().equals(datasource.getDescription())))
			datasource.setDescription(txtDesc.getText());
		if ((projName.getText()!= null) && (!projName.getText().equals(datasource.getProject())))
			datasource.setProject(projName.getText());
		
	}
	
	/**
	 * Set the error messages if the parent is a WizardPage
	 * @param err
	 */
	private void setErrorMessage(String err ) {
		// Passing null clears the page's message.
		if (wizPage != null)
			wizPage.setErrorMessage(err);
	}
	public String getCurrentProject() {
		return currentProject;
	}
	/**
	 * Only changes the label if called before createComposite.
	 */
	public void setCurrentProject(String currentProject) {
		this.currentProject = currentProject;
	}
}
