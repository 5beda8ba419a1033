/*
 * Collects the new option's name and description and shows the chosen server type's properties as
 * a checkbox tree. The name is checked through NameInputValidator against the project and URI set
 * by the wizard, and the page counts as complete only while that check passes. setServerType,
 * called by the first page, only updates the field and the label provider. The tree is rebuilt in
 * setVisible when the page is shown for a type other than its current input. getTreeSelections
 * turns the check marks into the list of chosen items.
 */
package com.lanronia.change.schema.comparison.customoptions.ui.wizards;

import com.lanronia.change.common.jobs.model.EnumJobOptionType;
import com.lanronia.change.common.ui.CommonFontRegistry;
import com.lanronia.change.common.ui.dialogs.NameInputValidator;
import com.lanronia.dbconnection.EnumServerType;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class NewCustomOptionWizardPage2 extends WizardPage {

	private static final String PAGE_ID = "com.lanronia.change.schema.comparison.customoptions.ui.wizards.NewCustomOptionWizardPage2";

	private EnumServerType serverType;

	private String project;

	protected Text nameField;
	
	private String uri;

	private Text descriptionField;

	private CheckboxTreeViewer viewer;

	private PropertiesTreeCheckStateListener propertiesTreeCheckStateListener;
    
    /**
     * Stays true until a showing of the page finds the name invalid. While it is true, that
     * invalid result shows no error message.
     */
    private boolean firstOpen = true;

	/**
	 * Constructor for WizardPage2
	 */
	public NewCustomOptionWizardPage2(final String project, final EnumServerType serverType) {
		super(PAGE_ID);

		setTitle(Messages.NewCustomOptionWizard_wizardTitle);
		setDescription(Messages.NewCustomOptionWizardPage2_SelectProperties);

		this.serverType = serverType;
		this.project = project;
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		final Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout());
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		createInfoSection(container);
		createTreeSection(container);

		setControl(container);
	}

	/**
	 * Creates the section for collecting a custom option info
	 */
	private void createInfoSection(Composite parent) {
		final Composite infoSectionComposite = new Composite(parent, SWT.NONE);
		infoSectionComposite.setLayout(new GridLayout(2, false));
		infoSectionComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		Label nameLabel = new Label(infoSectionComposite, SWT.NONE);
		Font labelFont = CommonFontRegistry.getBoldFont(nameLabel.getFont());
		nameLabel.setFont(labelFont);
		nameLabel.setText(Messages.NewCustomOptionWizardPage2_Name);

		GridData gridDataTexts = new GridData(SWT.FILL, SWT.FILL, true, false);
		gridDataTexts.horizontalIndent = 10;

		nameField = new Text(infoSectionComposite, SWT.BORDER | SWT.SINGLE);
		nameField.setLayoutData(gridDataTexts);
		nameField.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Edits always pass false, so typing an invalid name shows its error message at
				// once.
				validateOptionNameField(false);
			}
		});

		if (infoSectionComposite.isEnabled()) {
			// A newly created composite is enabled, so the page starts incomplete but shows no
			// error before the user types anything.
			invalidateOptionName(null);
		}

		final FieldDecoration contentRequiredProposalImage = FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_REQUIRED);
		final ControlDecoration nameRequiredDecoration = new ControlDecoration(nameField, SWT.TOP | SWT.LEFT);
		nameRequiredDecoration.setImage(contentRequiredProposalImage.getImage());
		nameRequiredDecoration.setDescriptionText(Messages.NewCustomOptionWizardPage2_RequiredField);

		Label descriptionLabel = new Label(infoSectionComposite, SWT.NONE);
		descriptionLabel.setFont(labelFont);
		descriptionLabel.setText(Messages.NewCustomOptionWizardPage2_Description);

		descriptionField = new Text(infoSectionComposite, SWT.BORDER | SWT.SINGLE);
		descriptionField.setLayoutData(gridDataTexts);
	}

	/**
	 * Creates the tree section for viewing properties
	 */
	private void createTreeSection(Composite parent) {
		Composite treeComposite = new Composite(parent, SWT.NONE);
		treeComposite.setLayout(new GridLayout());
		treeComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		viewer = new CheckboxTreeViewer(treeComposite);
		viewer.getControl().setLayoutData(new GridData(GridData.FILL_BOTH));
		viewer.setUseHashlookup(true);
		viewer.setContentProvider(new PropertiesTreeContentProvider());
		viewer.setLabelProvider(new PropertiesTreeLabelProvider());
		// The input item itself is not shown, because the content provider returns its children as
		// the top-level rows. setVisible later compares this input's object with serverType.
		viewer.setInput(new PropertyTreeItem(serverType, true));
		viewer.expandToLevel(2);
		propertiesTreeCheckStateListener = new PropertiesTreeCheckStateListener(viewer);
		viewer.addCheckStateListener(propertiesTreeCheckStateListener);
	}

	public PropertiesTreeCheckStateListener getTreeCheckStateListener() {
		return propertiesTreeCheckStateListener;
	}

	/**
	 * Validates the trimmed option name.
	 * 
	 * @return an error message, or <code>null</code> if the name is valid
	 */
	private String checkOptionNameValidation() {
		String nameText = nameField.getText().trim();
		return NameInputValidator.isValid(nameText, EnumJobOptionType.SCHEMA_COMPARE_OPTION.toString(), project, uri);
	}

	/**
	 * The parameter shadows the field, and only setVisible passes the field's value. If the name
	 * is invalid and the parameter is true, the field is cleared and the page keeps its current
	 * error state. Any other invalid result sets the message and marks the page incomplete. A
	 * valid name clears the message and marks the page complete.
	 */
	private void validateOptionNameField(boolean firstOpen) {
		final String message = checkOptionNameValidation();
		if (message != null) {
			if(firstOpen) {
				this.firstOpen = false;
			} else {
				invalidateOptionName(message);
			}
		} else {
			validateOptionName();
		}
	}

	
	@Override
	public void setVisible(boolean visible) {
		// Nothing happens on hiding. On the first showing with an invalid name, such as an empty
		// field, the page stays incomplete from createInfoSection with no message; later showings
		// report the error.
		if (visible) {
			// validation should be done every time the page is opened
			validateOptionNameField(firstOpen);
			// clear current selection if server type was changed
			if (viewer.getInput() != null && viewer.getInput() instanceof PropertyTreeItem) {
				Object serverTypeObj = ((PropertyTreeItem)viewer.getInput()).getObject();
				// setServerType or setInputViewer may have changed the type or the input since the
				// last showing. When the input's object differs from serverType, every check is
				// cleared and the tree is rebuilt for the current type, so selections from another
				// platform don't carry over.
				if (!serverTypeObj.equals(serverType)) {
					viewer.collapseAll();
					Object[] checkedElements = viewer.getCheckedElements();
					for (Object element : checkedElements) {
						viewer.setChecked(element, false);
					}
					viewer.setInput(new PropertyTreeItem(serverType, true));
					viewer.refresh();
					viewer.expandToLevel(2);
				}
			}
		}
		super.setVisible(visible);
	}
	
	public void setServerType(EnumServerType serverType) {
		// The tree input is not replaced here; setVisible does that later. fireServerTypeChange
		// dereferences the viewer, so this must only be called after createControl.
		this.serverType = serverType;

		//update the label provider for the new server type
		fireServerTypeChange();
	}

	/**
	 * Gets option name as string value
	 * 
	 * @return option name as string
	 */
	public String getOptionName() {
		// Returns the raw text, while validation trims it. A name with surrounding spaces
		// therefore passes validation but comes back with the spaces. An empty string is returned
		// before createControl has made the field.
		if (nameField != null) {
			return nameField.getText();
		}
		return "";
	}

	/**
	 * Gets option description as string value
	 * 
	 * @return option description as string
	 */
	public String getOptionDescription() {
		if (descriptionField != null) {
			return descriptionField.getText();
		}
		return "";
	}

	/**
	 * Sets option name value
	 * 
	 * @param nameField
	 */
	public void setNameField(String nameField) {
		if (this.nameField != null) {
			// Text.setText fires a modify event, so the new name is validated and any error is
			// shown at once.
			this.nameField.setText(nameField);
		}
	}
	
	public void setURI(String uri) {
		// Used by NameInputValidator from the next edit or showing onward.
		this.uri = uri;
	}

	/**
	 * Sets option description value
	 * 
	 * @param descField
	 */
	public void setDescriptionField(String descField) {
		if (descriptionField != null) {
			descriptionField.setText(descField);
		}
	}

	public void setInputViewer(EnumServerType serverType) {
		if (viewer != null) {
			// Replaces the input without clearing checks or changing the serverType field. If the
			// two types differ, the next setVisible rebuilds the tree for the field's type.
			viewer.setInput(new PropertyTreeItem(serverType, true));
		}
	}

	public CheckboxTreeViewer getViewer() {
		return viewer;
	}

	/**
	 * Renders the dialog invalid.
	 */
	public void invalidateOptionName(final String errorMessage) {
		setErrorMessage(errorMessage);
		setPageComplete(false);
	}

	/**
	 * Renders the dialog is valid.
	 */
	public void validateOptionName() {
		setErrorMessage(null);
		setPageComplete(true);
	}

	/**
	 * Collects the selected tree items. If the whole server is selected, its
	 * children are returned; otherwise the fully checked items whose parent is
	 * grayed.
	 * 
	 * @return the selected tree items
	 */
	public List<PropertyTreeItem> getTreeSelections() {
		final Object[] elements = viewer.getCheckedElements();
		final List<PropertyTreeItem> nodes = new LinkedList<PropertyTreeItem>();
		for (Object element : elements) {
			// A fully checked server item wins: its children are returned at once and anything
			// gathered so far is dropped. Otherwise an item is added only if it is fully checked
			// and its parent is grayed. For example, with parent P grayed, child A fully checked
			// and all of A's children checked, only A is returned. A's children are skipped
			// because A is not grayed.
			if (isRootSelected(element)) {
				//Whole server selected
				final Object[] children = ((PropertyTreeItem) element).getChildren();
				for (Object child : children) {
					nodes.add(((PropertyTreeItem) child));
				}
				return nodes;
			} else if (!viewer.getGrayed(element)) {
				PropertyTreeItem parent = ((PropertyTreeItem) element).getParent();
				if(viewer.getGrayed(parent)) {
					nodes.add(((PropertyTreeItem) element));
				}
			}
		}

		return nodes;
	}

	private boolean isRootSelected(Object element) {
		// An item counts only if it wraps an EnumServerType and is checked but not grayed.
		if (!(element instanceof PropertyTreeItem)) {
			return false;
		}
		if (((PropertyTreeItem) element).getObject() instanceof EnumServerType) {
			if (viewer.getChecked(element) && !viewer.getGrayed(element)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * This will invoke
	 * {@link PropertiesTreeLabelProvider#handleServerTypeChange(EnumServerType)}
	 * to pass the changed server type to the label provider.
	 */
	protected void fireServerTypeChange() {
		((PropertiesTreeLabelProvider)viewer.getLabelProvider()).handleServerTypeChange(serverType);
	}
}
