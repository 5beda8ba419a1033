/*
 * Lets the user edit an existing custom option in a resizable dialog that shows the server type,
 * an error row and an embedded EditCustomOptionWizardPage. The page is filled with the option's
 * name, description and resource URI, and its property tree is built for the option's server type.
 * The tree is then checked to match the option's stored property chains. On OK, the option's name,
 * description and properties are replaced from the page, and a background job saves it and
 * refreshes each workspace project whose location contains the saved file. The page receives the
 * OK button only after the button bar exists, so that its name validation can enable or disable
 * it.
 */
package com.lanronia.change.schema.comparison.customoptions.ui.wizards;

import com.lanronia.change.common.ui.CommonFontRegistry;
import com.lanronia.change.schema.common.util.DefaultServerVersion;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOption;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOptionProperty;
import com.lanronia.change.schema.comparison.customoptions.ui.util.CustomOptionUtil;
import com.lanronia.change.schema.comparison.customoptions.util.CustomOptionSaveService;
import com.lanronia.change.schema.comparison.customoptions.util.ICustomOptionSaveService;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbobject.facilities.translatorprovider.framework.ObjectPropertiesToObjectTypeMap;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;
import com.lanronia.dbobject.translator.FactoryTranslator;
import com.lanronia.dbobject.translator.Translator;

import java.util.Arrays;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog for editing an existing custom option.
 * 
 */
public class EditCustomOptionDialog extends Dialog {

	private static final Logger LOG = Logger.getLogger(EditCustomOptionDialog.class);

	private EditCustomOptionWizardPage page;
	private CustomOption currentOption;
	private EnumServerType serverType;
	/**
	 * Maps a translator property to the object type it leads to. A null value marks a plain leaf
	 * property, which checkProperties matches by id instead of by object type.
	 */
	private Map<EnumTranslatorProperties, EnumObjectType> propertiesMap;

	public EditCustomOptionDialog(Shell parentShell, CustomOption currentOption) {
		super(parentShell);
		this.currentOption = currentOption;
		// The option stores its server type as an int, and this converts it back to the enum. The
		// enum is used for the label, the tree input and the translator lookups.
		serverType = EnumServerType.get(currentOption.getServerType());
		propertiesMap = new ObjectPropertiesToObjectTypeMap().getMap();
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		getShell().setText(Messages.EditCustomOptionDialog_DialogTitle + currentOption.getDisplayName());
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.minimumWidth = 450;
		gridData.minimumHeight = 400;
		composite.setLayoutData(gridData);

		createServerTypeArea(composite, serverType);
		createEditableInfoArea(composite, serverType);

		return composite;
	}

	/**
	 * Creates the composite used for chosen server type.
	 * 
	 * @param composite
	 * @param serverType
	 */
	private void createServerTypeArea(Composite composite, EnumServerType serverType) {
		Composite serverTypeControl = new Composite(composite, SWT.NONE);
		serverTypeControl.setLayout(new GridLayout(2, false));
		GridData gridDataServerType = new GridData(SWT.FILL, SWT.FILL, false, false);
		gridDataServerType.horizontalIndent = 10;
		serverTypeControl.setLayoutData(gridDataServerType);

		Label serverTypeLabel = new Label(serverTypeControl, SWT.NONE);
		serverTypeLabel.setFont(CommonFontRegistry.getBoldFont(serverTypeLabel.getFont()));
		serverTypeLabel.setText(Messages.EditCustomOptionDialog_ServerType);

		Label serverTypeNameLabel = new Label(serverTypeControl, SWT.NONE);
		serverTypeNameLabel.setText(serverType.getName());
	}

	/**
	 * Creates the area which can be edited by the user (i.e. the navigation
	 * tree, the option name and description).
	 * 
	 * @param parent
	 * @param serverType
	 */
	private void createEditableInfoArea(Composite parent, EnumServerType serverType) {
		// The error icon and the bold label start hidden. The page's validateOptionName and
		// invalidateOptionName show, hide and fill them.
		Composite errorPart = new Composite(parent, SWT.NONE);
		errorPart.setLayout(new GridLayout(2, false));
		GridData gridDataErrorPart = new GridData(SWT.FILL, SWT.FILL, true, false);
		gridDataErrorPart.horizontalIndent = 10;
		errorPart.setLayoutData(gridDataErrorPart);
		Label errorLabelImage = new Label(errorPart, SWT.NONE);
		errorLabelImage.setImage(JFaceResources.getImage(Dialog.DLG_IMG_MESSAGE_ERROR));
		errorLabelImage.setVisible(false);
		Label errorLabel = new Label(errorPart, SWT.NONE);
		errorLabel.setFont(CommonFontRegistry.getBoldFont(errorLabel.getFont()));
		GridData gridDataErrorLabel = new GridData(SWT.FILL, SWT.FILL, true, false);
		gridDataErrorLabel.minimumWidth = 100;
		errorLabel.setLayoutData(gridDataErrorLabel);

		Composite control = new Composite(parent, SWT.NONE);
		control.setLayout(new GridLayout());
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		// The negative indent pulls the page area 20 pixels up, toward the error row.
		gd.verticalIndent = -20;
		control.setLayoutData(gd);
		// The page is given the error controls, so its name validation reports inside this dialog.
		page = new EditCustomOptionWizardPage(errorLabel, errorLabelImage,
				currentOption.getProject(), serverType);
		// createControl must run before the setters below, because they fill widgets that it
		// creates. setInputViewer must also run before initializePropertiesViewer, which reads the
		// viewer's input.
		page.createControl(control);
		page.setURI(currentOption.eResource().getURI().toString());
		page.setNameField(currentOption.getName());
		page.setDescriptionField(currentOption.getDescription());
		page.setInputViewer(serverType);
		page.fireServerTypeChange();
		// Expands the first two levels of the tree.
		page.getViewer().expandToLevel(2);

		initializePropertiesViewer();
	}

	/**
	 * Method that makes the navigation tree visually available for the user by
	 * checking the properties that are already on the model.
	 */
	private void initializePropertiesViewer() {
		// The input root's first child is taken as the server type node, and its children are the
		// object type items. Each top-level stored property holds an object type id, which
		// EnumObjectType.get turns into the type that is matched against those items by equality.
		PropertyTreeItem emptyTree = (PropertyTreeItem) page.getViewer().getInput();
		for (CustomOptionProperty prop : currentOption.getProperties()) {
			PropertyTreeItem treeItem = null;
			EnumObjectType objectType = EnumObjectType.get(prop.getPropertyID());
			for (Object item : ((PropertyTreeItem) emptyTree.getChildren()[0]).getChildren()) {
				if (((PropertyTreeItem) item).getObject().equals(objectType)) {
					treeItem = (PropertyTreeItem) item;
					break;
				}
			}
			// A top-level property with no children means the whole object type was chosen, so its
			// tree item is checked directly. Otherwise its sub-properties are matched one level
			// down.
			if (!prop.getProperties().isEmpty()) {
				checkProperties(treeItem, objectType, prop.getProperties());
			} else {
				page.getTreeCheckStateListener().notifyCheckStateChanged(treeItem, true);
			}
		}
	}

	/**
	 * Checks the sub-properties recursively.
	 * 
	 * @param treeItem
	 * @param objectType
	 * @param properties
	 */
	private void checkProperties(PropertyTreeItem treeItem, EnumObjectType objectType,
			EList<CustomOptionProperty> properties) {
		// For each stored sub-property, this finds the translator property with the same id among
		// those the translator requests for this server type (at its default version) and object
		// type. A sub-property with no match is skipped.
		for (CustomOptionProperty prop : properties) {
			EnumTranslatorProperties property = null;
			// The translator depends only on serverType and objectType, yet it is created again
			// for each stored property.
			Translator translator = FactoryTranslator.create(serverType,
					DefaultServerVersion.getDefaultServerVersion(serverType), objectType);
			if (translator != null) {
				for (EnumTranslatorProperties requestedProp : translator
						.getAllRequestedProperties()) {
					if (requestedProp.getId() == prop.getPropertyID()) {
						property = requestedProp;
						break;
					}
				}
			}

			if (property == null) {
				continue;
			}

			// This is a leaf property, so the child tree item with the same id is checked.
			if (propertiesMap.get(property) == null) {
				for (Object item : treeItem.getChildren()) {
					if (((PropertyTreeItem) item).getId() == property.getId()) {
						page.getTreeCheckStateListener()
								.notifyCheckStateChanged((PropertyTreeItem) item, true);
						break;
					}
				}
			} else if (propertiesMap.get(property) != null && prop.getProperties().isEmpty()) {

				// The property leads to an object type but no deeper choice is stored. A child
				// that has children is matched by the value of the object type its object maps to.
				// A childless child is matched by id.
				for (Object item : treeItem.getChildren()) {
					if (((PropertyTreeItem) item).getChildren().length > 0) {
						if (propertiesMap.get(((PropertyTreeItem) item).getObject()).getValue() == propertiesMap
								.get(property).getValue()) {
							page.getTreeCheckStateListener().notifyCheckStateChanged(
									(PropertyTreeItem) item, true);
							break;
						}
					} else if (((PropertyTreeItem) item).getId() == property.getId()) {
						page.getTreeCheckStateListener()
								.notifyCheckStateChanged((PropertyTreeItem) item, true);
						break;
					}
				}
			} else {
				// The stored chain goes deeper, so the walk descends into the child whose mapped
				// object type has the same value. If no child matches, it stays on treeItem and
				// recurses with the new object type.
				PropertyTreeItem newPropTreeItem = treeItem;
				for (Object item : treeItem.getChildren()) {
					if (((PropertyTreeItem) item).getChildren().length > 0) {
						if (propertiesMap.get(((PropertyTreeItem) item).getObject()).getValue() == propertiesMap
								.get(property).getValue()) {
							newPropTreeItem = (PropertyTreeItem) item;
							break;
						}
					}
				}

				checkProperties(newPropTreeItem, propertiesMap.get(property), prop.getProperties());
			}
		}
	}

	@Override
	protected void okPressed() {
		// The page fields are read here before super.okPressed closes the dialog and disposes its
		// widgets.
		saveCustomOption();
		super.okPressed();
	}

	/**
	 * Method that saves the changes brought by the user.
	 */
	private void saveCustomOption() {
		currentOption.setName(page.getOptionName());
		currentOption.setDescription(page.getOptionDescription());
		// The old properties are dropped and rebuilt from the current tree selections, so
		// unchecked items disappear. addCustomOptionProperties merges chains that share a common
		// prefix.
		currentOption.getProperties().clear();
		CustomOptionUtil.addCustomOptionProperties(currentOption, page.getTreeSelections());

		// The save runs in a background Job, so the dialog closes before the file is written.
		Job saveJob = new Job(Messages.NewCustomOptionWizard_SaveJobTitle) {

			@Override
			protected IStatus run(IProgressMonitor monitor) {
				ICustomOptionSaveService saveService = new CustomOptionSaveService();
				try {
					saveService.save(currentOption, null);
					refresh(monitor);
				} catch (Exception exception) {
					LOG.error(exception.getLocalizedMessage(), exception);
					// A failure is logged and returned as an ERROR status that carries this
					// plugin's id and the exception.
					return new Status(IStatus.ERROR, "com.lanronia.change.schema.comparison.customoptions.ui", //$NON-NLS-1$
							exception.getLocalizedMessage(), exception);
				}
				// Failures are logged and reported through the returned job status.
				return Status.OK_STATUS;
			}

			/**
			 * Method that refreshes the workspace after saving changes.
			 * @param monitor
			 * @throws CoreException
			 */
			private void refresh(IProgressMonitor monitor) throws CoreException {
				// The file path comes from the option's resource URI. Each workspace project whose
				// location is a prefix of that path is refreshed at full depth.
				IPath path = Path
						.fromOSString(currentOption.eResource().getURI().toFileString());
				for (IProject project : Arrays.asList(ResourcesPlugin.getWorkspace().getRoot()
						.getProjects())) {
					if (project.getLocation().isPrefixOf(path)) {
						project.refreshLocal(IResource.DEPTH_INFINITE, monitor);
					}
				}
			}
		};
		saveJob.schedule();
	}

	@Override
	protected boolean isResizable() {
		return true;
	}

	/*
	 * Makes possible the setting of ok button by a page even though it is
	 * accessible only to Dialog class.
	 */
	@Override
	protected Control createButtonBar(Composite parent) {
		Control control = super.createButtonBar(parent);
		if (page != null) {
			// Button id 0 is the JFace OK id. The page can be null if the button bar is created
			// before the dialog area.
			page.setOkButton(getButton(0));
		}

		return control;
	}
}
