/*
 * Provides the overview form page of a dataset job editor. It shows the job's name and
 * description, a source taken from a published data source, and a target that is a database
 * server, a flat file or an XML file. Sources and targets are chosen through hyperlink dialogs or
 * by drag and drop, and each choice is written into the job, mostly into the source and target
 * properties of database mapping 0. The `creationProcess` flag silences the modify listeners while
 * the page fills its own widgets. Target database names load in a background job the first time
 * the combo is expanded, and the UI is updated afterwards through `asyncExec`.
 */
package com.lanronia.change.masker.dataset.editor;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorImageRegistry;
import com.lanronia.change.common.editor.IChangeEditorContentDescriptor;
import com.lanronia.change.common.editor.page.ChangeJobBasePage;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobNameUtil;
import com.lanronia.change.common.jobs.util.MalformedXMLException;
import com.lanronia.change.common.ui.file.FileInformationDialog;
import com.lanronia.change.common.ui.util.ProjectUIUtil;
import com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel;
import com.lanronia.change.dt.emf.model.shared.dt.EnumJDBC;
import com.lanronia.change.dt.emf.model.shared.dt.FFDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.FlatFileModelInstanceTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.XMLDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.XMLModelInstanceTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.masker.dataset.editor.utils.DatasetUtils;
import com.lanronia.change.masker.datasources.FlatFileIdentifier;
import com.lanronia.change.masker.datasources.XMLFileIdentifier;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.DatabaseMapping;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.MappingFactory;
import com.lanronia.change.masker.ui.MaskingRuleImageRegistry;
import com.lanronia.change.masker.ui.dialogs.MaskedDataSourceSelectionDialog;
import com.lanronia.change.masker.ui.explorer.model.PublishedDatasourceExplorerNode;
import com.lanronia.change.masker.ui.model.DatabaseTableTreeObject;
import com.lanronia.change.masker.ui.model.FlatfileTreeObject;
import com.lanronia.change.masker.ui.model.PublishedDatasourceIdentifier;
import com.lanronia.change.masker.ui.utils.CustomComboBox;
import com.lanronia.change.masker.ui.utils.MaskerUtils;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.systemwizard.dialogs.DatasourceNode;
import com.lanronia.change.systemwizard.dialogs.DatasourceSelectionDialog;
import com.lanronia.change.systemwizard.dialogs.DatasourceSelectionLabelProvider;
import com.lanronia.common.datasource.core.ETDatasourceImpl;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.common.datasource.core.model.tree.IETDatasourceNode;
import com.lanronia.common.datasource.core.support.IETDatasource;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.io.File;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.DropTargetListener;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;

/**
 * The page is its own hyperlink listener: `linkActivated` tells the change-source and
 * change-target links apart by the event's widget. It also implements the property listener, but
 * `propertyChange` does nothing.
 */
public class DatasetOverviewPage extends ChangeJobBasePage implements IPropertyChangeListener, IHyperlinkListener {

    public static final String PAGE_ID = "com.lanronia.change.masker.dataset.editor.DatasetOverviewPage"; //$NON-NLS-1$
    
    private static final Logger LOG = Logger.getLogger(DatasetOverviewPage.class);
    /**
     * Text limits for the name and description fields, in characters. Typing stops at the limit,
     * so the model never gets a longer value from this page.
     */
    private static final int MAX_NAME_CHARECTERS = 128;
    private static final int MAX_DESC_CHARECTERS = 256;
    /**
     * Used as a tiny width hint for the text fields. Their preferred width then stays small and
     * the grabbing grid cell sets their real width, instead of the field widening to fit its
     * content.
     */
    private static final int MAX_WIDTH = 10;
    
    protected Text txtName = null;
    private Text txtNotes = null;
    
    private CLabel txtSourceName = null;
    private CLabel txtSourceType = null;
    private CLabel txtSourceHost = null;
    
    private CLabel txtTargetName = null;
    private CLabel txtTargetType = null;
    private CLabel txtTargetHost = null;
    
    private CustomComboBox comboTargetDatabase = null;
    private Text txtSourceDatabase = null;
   
    private ImageHyperlink lnkChangeSource = null;
    private ImageHyperlink lnkChangeTarget = null;

	/**
	 * Cache of target database names for the combo. An empty cache means "not loaded yet", and the
	 * combo's expand listener loads it only then. Both `updateTargetSection(ServerIdentifier)` and
	 * file drops clear it, so the next expand reloads names for the new target.
	 */
	private Vector<String> databases = new Vector<String>();
    
    /**
     * Current target server. It stays null while the target is a flat file, an XML file or unset,
     * and the lazy database load is skipped in that case.
     */
    private ServerIdentifier serverIdentifier = null;

    /**
     * Set on the UI thread and cleared in the background job's finally block. It is volatile so
     * the expand listener sees the reset from the other thread and does not start a second load
     * while one is running.
     */
    private volatile boolean loadingDatabases = false;

	/**
	 * True while the page writes to its own widgets. The name and notes listeners then return at
	 * once, and `setDatabaseMapping` will not create a new mapping.
	 */
	private boolean creationProcess = false;
    
    /**
     * True until the first user edit of the name. That edit removes the job's original name from
     * the `ChangeJobNameUtil` cache once and sets this flag to false.
     */
    private boolean defaultName = true;
    
    @SuppressWarnings("unused")
    public DatasetOverviewPage() {
        // Passes a null editor to the main constructor.
        this(null);
    }


    public DatasetOverviewPage(ChangeEditor editor) {
        super(editor, PAGE_ID, "DataSetOverview"); //$NON-NLS-1$
    }

    
    /**
     * The flag is raised before any widget exists and lowered only after `populatePage`. The texts
     * and selections it sets therefore don't reach the listeners or mark the editor dirty.
     * `populatePage` must run after both sections are built, because it writes into their fields.
     */
    protected void createFormContent(IManagedForm form) {
        creationProcess = true;
        FormToolkit toolkit = form.getToolkit();
        form.getForm().getBody().setLayout(new GridLayout());
        String title = Messages.PublishPage_OVERVIEW_TITLE_LABEL;
        form.getForm().setText(title);
        form.getForm().setImage(getEditor().getTitleImage());
        
        Composite composite = toolkit.createComposite(form.getForm().getBody());        
        composite.setLayout(new GridLayout());
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));        
        
        createInfoSection(composite, form);
        createSourceTargetSection(composite, form);
        populatePage();
        
        creationProcess = false;
        
    }
    
    /**
     * Returns the target database name of mapping 0. It gives "" when there is no job or no
     * mapping, and it can return null if the mapping stores no name.
     */
    private String getTargetDatabase() {
    	String retVal = ""; //$NON-NLS-1$
        DataSetJob job = (DataSetJob)getChangeJob();
        if (job != null) {
        	EList<DatabaseMapping> dbMap = job.getDatabaseMappings();
        	if (dbMap != null && dbMap.size() > 0) {
        		retVal = dbMap.get(0).getTargetDatabaseName();
        	}
        }
        return retVal;
    }
    
    /**
     * Copies the job model into the widgets, and for database targets pushes the stored names back
     * into mapping 0. `updateSource` also calls it after each new source is chosen. At that point
     * `creationProcess` is false, so the equality checks below keep unchanged values from firing
     * the modify listeners.
     */
    private void populatePage() {
        DataSetJob job = (DataSetJob)getChangeJob();
        if (job != null) {
        	// Compared first because setting equal text still fires a modify event. Outside
        	// creation that event would rename the job through the editor and mark it dirty.
        	if (! txtName.getText().equals(job.getName())) {
        		txtName.setText(job.getName());
        	}
        	// A null description leaves the notes field as it is instead of clearing it.
        	if(job.getDescription()!=null&&!job.getDescription().equals(txtNotes.getText()))
        	{
        		txtNotes.setText(job.getDescription());
        	}
	        PublishedDataSource model = job.getPublishedDatasource();
	        if (model != null) {
	        	String srcType = model.getSourceType();
		        // Database sources show the driver's display string as the type, the machine as
		        // the host, and the published database in the read-only source database field.
		        // File sources show the raw type literal, and the DATAFILE property as the host.
		        if ("DSTypeDatabase".equals(srcType)) { //$NON-NLS-1$
		        	DataSourceModel dsModel = (DataSourceModel)model.getDataSource();
		            txtSourceType.setText(dsModel.getDbDisplayString());	            
		            txtSourceName.setText(model.getName());
		            txtSourceHost.setText(dsModel.getMachine());
		            txtSourceDatabase.setText(model.getDatabase());
		            
		        } else if ("DSTypeFlatfile".equals(srcType)) { //$NON-NLS-1$
		            txtSourceType.setText(srcType);
		            txtSourceHost.setText(model.getProperties().get("DATAFILE")); //$NON-NLS-1$
		            txtSourceName.setText(model.getName());
		        } else if ("DSTypeXML".equals(srcType)) { //$NON-NLS-1$
		            txtSourceType.setText(srcType);
		            txtSourceHost.setText(model.getProperties().get("DATAFILE")); //$NON-NLS-1$
		            txtSourceName.setText(model.getName());
		        }  	   
		        // Merges the source's own properties into mapping 0's source properties,
		        // overwriting keys that already exist. This needs the job to hold at least one
		        // database mapping already.
		        job.getDatabaseMappings().get(0).getSourceProperties().putAll(model.getDataSource().toProperties());
		        lnkChangeSource.setText(Messages.DatasetPage_CHANGE_SOURCE);
	        }

	        // Only the first target item is read; `updateComparisonModel` keeps at most one.
	        if (job.getTargetItems().size() > 0) {
		        ChangeJobItem<?> cjItem0 = (ChangeJobItem<?>)job.getTargetItems().get(0);

		        // A target that adapts to a server is treated as a database target. Its database
		        // name is taken from the mapping, not from the server.
		        ServerIdentifier serverId = (ServerIdentifier)cjItem0.adapt(ServerIdentifier.class);
		        if (serverId != null) {
		        	serverIdentifier = serverId;
			        updateTargetSection(serverIdentifier);
					EList<DatabaseMapping> dbMap = job.getDatabaseMappings();
					if (dbMap != null && dbMap.size() > 0) {
						String dbName = dbMap.get(0).getTargetDatabaseName();
				        // The name is selected when it is among the loaded names. Before the first
				        // expand the list is empty, so the name is shown as plain text instead.
				        if (comboTargetDatabase.isEnabled()) {
				        	int index = comboTargetDatabase.indexOf(dbName);
				        	if (index >= 0) {
				        		comboTargetDatabase.select(index);
				        	} else {
				        		comboTargetDatabase.setText(dbName);
				        	}
				        }
				        // Rewrites the source and target names and properties of mapping 0 from
				        // the widgets and the target server type.
				        setDatabaseMapping(getChangeJob(), dbName);
			        }		        	
		        } else {
		        	
		        	// Non-server targets are tried first as flat files, then as XML files. The
		        	// result is used only if it is an `AbstractDataSource`; otherwise the target
		        	// labels stay blank.
		        	Object obj = cjItem0.adapt(FlatFileIdentifier.class);
		        	if (obj == null) {
		        		obj = cjItem0.adapt(XMLFileIdentifier.class);		        		
		        	}
		        	if (obj != null && obj instanceof AbstractDataSource) {
		        		AbstractDataSource dsModel = (AbstractDataSource)obj;
		        		updateTargetSection(dsModel);		        		
		        	}
		        	
		        }
	        }
        }
    }

	/**
	 * Builds just the info section in a fresh composite and refreshes the managed form. Unlike
	 * `createFormContent`, it does not fill the page from the model.
	 */
	protected void createContent(IManagedForm managedForm, Composite parent) {
        Composite comp = managedForm.getToolkit().createComposite(parent, SWT.NONE);
        comp.setLayout(new GridLayout());
        GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
        comp.setLayoutData(data);
        
        createInfoSection(comp, managedForm);
        managedForm.refresh();
    }

    /**
     * Lays the info section out in two columns: the name and description labels in the first row,
     * then the text fields below them. The description spans four rows next to the name field and
     * the project composite.
     */
    private void createInfoSection(Composite parent, IManagedForm form) {
        FormToolkit toolkit = form.getToolkit();
        Composite composite = createSection(parent, toolkit, Messages.PublishPage_INFO_SECTION_LABEL);
        GridLayout layout = new GridLayout(2, false);
        layout.horizontalSpacing = 30;
        composite.setLayout(layout);
        
        Label lblName = toolkit.createLabel(composite, Messages.PublishPage_NAME_LABEL);
        lblName.setLayoutData(new GridData(SWT.FILL, SWT.BOTTOM, true, false)); 
        
        Label lblNotes = toolkit.createLabel(composite, Messages.PublishPage_DESCRIPTION_LABEL);
        lblNotes.setLayoutData(new GridData(SWT.FILL, SWT.BOTTOM, true, false));
        
        txtName = toolkit.createText(composite, "", SWT.SINGLE | SWT.BORDER); //$NON-NLS-1$
        txtName.setTextLimit(MAX_NAME_CHARECTERS);
        GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
        gd.widthHint=MAX_WIDTH;
        txtName.setLayoutData(gd);
        // The initial name is set before the modify listeners are attached, so it never counts as
        // a user edit.
        txtName.setText(getEditor().getChangeJob().getName());
       
        txtNotes = toolkit.createText(composite, "", SWT.WRAP|SWT.MULTI|SWT.BORDER|SWT.V_SCROLL); //$NON-NLS-1$
        txtNotes.setTextLimit(MAX_DESC_CHARECTERS);
        GridData dTxtNotes = new GridData(SWT.FILL, SWT.FILL, true, true);
        // Gives the description field room for about two lines. See `calculateHeightHint` for the
        // arithmetic.
        dTxtNotes.heightHint=calculateHeightHint(txtNotes);
        dTxtNotes.widthHint=MAX_WIDTH;
        // Spanning four rows keeps the name column and the project composite beside the
        // description instead of below it.
        dTxtNotes.verticalSpan=4;
        txtNotes.setLayoutData(dTxtNotes);
        
        txtName.addModifyListener(new ModifyListener() {
        	public void modifyText(ModifyEvent e) {
        		if (creationProcess) {
        			return;
        		}
        		if(defaultName)
        		{
        			// Still the old name here, because `setName` runs only after this block.
        			String oldName=getChangeJob().getName();
        			ChangeJobNameUtil.removeNameFromCache(oldName);
        			defaultName=false;
        		}
        		// The editor is told about the old and new names before the model is renamed.
        		// Reversing the two calls would hand the editor the new name twice.
        		getEditor().jobNameChanged(getChangeJob().getName(),txtName.getText());
        		getChangeJob().setName(txtName.getText());
        		getEditor().markDirty(true);
        	}
        });
        // Writes every description edit straight into the model and marks the editor dirty, except
        // while the page is filling itself.
        txtNotes.addModifyListener(new ModifyListener() {
        	public void modifyText(ModifyEvent e) {
        		if (creationProcess) {
        			return;
        		}
        		getChangeJob().setDescription(txtNotes.getText());
        		getEditor().markDirty(true);
        	}
        });      
        
        // The project composite goes into the same two-column grid, below the name field.
        createProjectComposite(composite, toolkit);
       
    }
    
    private void createProjectComposite(Composite parent, FormToolkit toolkit) 	
    {
		// Both a click and default selection open a dialog with the job's project and the job file
		// location from `getResourceLocation`.
		SelectionListener listener = new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {
				FileInformationDialog dialog = new FileInformationDialog(PlatformUI
						.getWorkbench().getActiveWorkbenchWindow().getShell());
				dialog.setData(getChangeJob().getProject(), getResourceLocation());
				dialog.open();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
		};

		ProjectUIUtil.createProjectComposite(parent, toolkit, new GridData(
				SWT.FILL, SWT.FILL, true, true), getChangeJob().getProject(),
				listener);
	}

    /**
     * Height of two text lines plus 9 pixels. For example, a line height of 15 gives 15*2+9 = 39
     * pixels.
     */
    private int calculateHeightHint(Text text){
    	int titleTxtHeight=text.getLineHeight()*2+9;
    	return titleTxtHeight;
    }
    /**
     * For a job with a resource, returns that resource's file path. For an unsaved job, returns
     * "(Unsaved)", the project folder location and the file name the editor derives from the
     * current name text, joined with the platform separator. It returns null when there is no job
     * or any step throws; the exception is logged.
     */
    private String getResourceLocation() {
		if (getChangeJob() != null) {
			try {
				ProjectsManager manager = new ProjectsManager(getChangeJob()
						.getProject());
				IContainer folder = manager
						.getFolder(Messages.DatasetOverviewPage_4);
				if(getChangeJob().eResource() ==null)
				{
					return "(Unsaved)" + File.separator //$NON-NLS-1$
					+ folder.getLocation().toOSString() + File.separator
					+ getEditor().getNewFileName(txtName.getText());
				}
				else
					return getEditor().getChangeJob().eResource().getURI().toFileString();
			} catch (Exception e) {
				LOG.error(e.getLocalizedMessage(), e);
			}
		}
		return null;
	}

    
    /**
     * Creates a title-bar section that fills the width and keeps its natural height. It returns
     * the section's client composite, which callers fill and lay out themselves.
     */
    private static Composite createSection(Composite parent, FormToolkit toolkit,String title) {
        Section information = toolkit.createSection(parent,Section.TITLE_BAR);
        information.setLayout(new GridLayout());
        information.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
        information.setText(title);
        Composite composite = toolkit.createComposite(information, SWT.NONE);
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        information.setClient(composite);
        return composite;
    }
    
    private void createSourceTargetSection(Composite parent, IManagedForm managedForm) {
        FormToolkit toolkit = managedForm.getToolkit();
        Composite composite = createSection(parent, toolkit, Messages.PublishPage_DATASOURCE_SECTION_NAME);
        // Two equal-width columns, so the source group sits on the left and the target group on
        // the right at the same width.
        GridLayout layout = new GridLayout(2, true);

        layout.horizontalSpacing = 20;
        composite.setLayout(layout);
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));        

        createSourceView(composite, managedForm);
        createTargetView(composite, managedForm);
    }
    
    // source
    private void createSourceView(Composite parent, IManagedForm form) {
        FormToolkit toolkit = form.getToolkit();
        
        // The group itself is the drop target, so items dropped anywhere on it are handled by
        // `SourceDropListener`.
        Group group = new Group(parent, SWT.NONE);
        // dnd
        createSourceDropTarget(group, getEditor().getChangeJob());
        
        toolkit.adapt(group);
        GridLayout layout = new GridLayout(2, false);
        layout.horizontalSpacing = 5;
        group.setLayout(layout);
        group.setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false));        

        ImageHyperlink link = toolkit.createImageHyperlink(group, SWT.WRAP);
        link.setText(Messages.PublishPage_Datasource_LABEL); 
        link.setImage(ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_SERVER_SOURCE));
        link.setFont(new Font(Display.getDefault(), "SectionTitleFont", 13, SWT.BOLD)); //$NON-NLS-1$
        // Disabled, not underlined and grayed, the hyperlink acts only as a titled heading with an
        // icon.
        link.setEnabled(false);
        link.setLayout(new GridLayout());
        link.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 2));
        link.setUnderlined(false);
        link.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY));

        Label lblName = toolkit.createLabel(group, Messages.PublishPage_NAME_PROPERTY);
        lblName.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));        
        txtSourceName = new CLabel(group, SWT.NONE);
        toolkit.adapt(txtSourceName); 
        txtSourceName.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
        
        Label lblType = toolkit.createLabel(group, Messages.PublishPage_TYPE_PROPERTY);
        lblType.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));        
        txtSourceType = new CLabel(group, SWT.NONE);
        toolkit.adapt(txtSourceType);
        txtSourceType.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
        
        Label lblHost = toolkit.createLabel(group, Messages.PublishPage_HOST_PROPERTY);
        lblHost.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));        
        txtSourceHost = new CLabel(group, SWT.NONE);
        toolkit.adapt(txtSourceHost);
        txtSourceHost.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
        
        // Inserts a blank row, the change-source link in the second column and a separator between
        // the property rows and the database row.
        createSourceActions(group, toolkit);

        Composite databaseGroup = new Composite(group, SWT.NONE);
        toolkit.adapt(databaseGroup);
        databaseGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true,2,2));
        // The database row reuses the group's two-column layout object, so its label and field
        // line up the same way.
        databaseGroup.setLayout(layout);
        Label lblDatabase = toolkit.createLabel(databaseGroup, Messages.PublishPage_Database_LABEL);
        lblDatabase.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));        
        // Read-only, and filled only from the published data source. `setDatabaseMapping` and
        // `setSourceDatabase` read it back as the source database or owner.
        txtSourceDatabase = toolkit.createText(databaseGroup, "", SWT.BORDER | SWT.READ_ONLY); //$NON-NLS-1$
        txtSourceDatabase.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

    }

    // target
    private void createTargetView(Composite parent, IManagedForm form) {
        FormToolkit toolkit = form.getToolkit();
        
        Group group = new Group(parent, SWT.NONE);
        // dnd
        createTargetDropTarget(group, getEditor().getChangeJob());
        
        toolkit.adapt(group);
        GridLayout layout = new GridLayout(2, false);
        layout.horizontalSpacing = 5;
        group.setLayout(layout);
        group.setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false));        

        ImageHyperlink link = toolkit.createImageHyperlink(group, SWT.WRAP);
        link.setLayout(new GridLayout());
        GridData data = new GridData(SWT.FILL, SWT.TOP, true, false);
        data.horizontalSpan = 2;
        link.setLayoutData(data);
        link.setText(Messages.PublishPage_TargetDatasource_LABEL); 
        link.setImage(ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_SERVER_TARGET));
        link.setFont(new Font(Display.getDefault(), "SectionTitleFont", 13, SWT.BOLD)); //$NON-NLS-1$
        link.setEnabled(false);
        link.setUnderlined(false);
        link.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY));

        Label lblName = toolkit.createLabel(group, Messages.PublishPage_NAME_PROPERTY);
        lblName.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));        
        txtTargetName = new CLabel(group, SWT.NONE);
        toolkit.adapt(txtTargetName); 
        txtTargetName.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
        
        Label lblType = toolkit.createLabel(group, Messages.PublishPage_TYPE_PROPERTY);
        lblType.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));        
        txtTargetType = new CLabel(group, SWT.NONE);
        toolkit.adapt(txtTargetType);
        txtTargetType.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
        
        Label lblHost = toolkit.createLabel(group, Messages.PublishPage_HOST_PROPERTY);
        lblHost.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));        
        txtTargetHost = new CLabel(group, SWT.NONE);
        toolkit.adapt(txtTargetHost);
        txtTargetHost.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

        createTargetActions(group, toolkit);
        
        Composite databaseGroup = new Composite(group, SWT.NONE);
        toolkit.adapt(databaseGroup);
        databaseGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true,2,2));
        databaseGroup.setLayout(layout);
        Label lblDatabase = toolkit.createLabel(databaseGroup, Messages.PublishPage_Database_LABEL);
        lblDatabase.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));        
        // A read-only drop-down, so only loaded names can be picked. A stored name can still be
        // shown as text through `setText` in `populatePage` and `populateTargetView`.
        comboTargetDatabase = new CustomComboBox(databaseGroup, SWT.DROP_DOWN|SWT.READ_ONLY|SWT.MULTI|SWT.BORDER|SWT.FLAT);
        toolkit.adapt(comboTargetDatabase, true, false);
        comboTargetDatabase.setLayout(new GridLayout());
        comboTargetDatabase.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        // Disabled until a server target is set by `updateTargetSection(ServerIdentifier)`. File
        // targets have no database list.
        comboTargetDatabase.setEnabled(false);
        
        comboTargetDatabase.addListener(SWT.Selection, new Listener() {
            public void handleEvent(final Event event) 
            {
            	targetComboSelectionChanged();
            }
        });
        
        // database names are loaded lazily, the first time the list is expanded
        comboTargetDatabase.addExpandListener(new Listener()
        {
        	public void handleEvent(final Event e)
        	{
    			// A load starts only when there is a server target, no load is running and no
    			// names are cached. Later expands reuse the cache until the target changes.
    			if (serverIdentifier != null && !loadingDatabases && (databases == null || databases.size() == 0)) {
    				// Set on the UI thread before scheduling, so a second expand before the job
    				// starts cannot schedule another load.
    				loadingDatabases = true;
        			makeFormBusy(Messages.LoadingDatabases); 
        			final Display display = Display.getDefault();
        			Job job = new Job (Messages.LoadingDatabases)
        			{
        				protected IStatus run(IProgressMonitor monitor)
        				{
        					try 
        					{
        						monitor.beginTask(Messages.LoadingDatabases,2);
        						// With no connection, nothing is loaded and no UI update is
        						// queued. The flag is still reset in finally, so the next expand
        						// tries again.
        						if (MaskerUtils.ensureConnection(serverIdentifier)) {
        				        	monitor.worked(1);
        				        	// Runs on the job thread and fills the `Vector` through its
        				        	// synchronized `add`. The combo is filled only later, on the
        				        	// UI thread.
        				        	populateDatabaseNames();
        				        	monitor.worked(2);
        							// Widget and model updates must run on the display thread.
        							// This one first makes sure mapping 0 exists and records the
        							// server's driver URL under the JDBC URL key of its target
        							// properties.
        							display.asyncExec(new Runnable(){
        								public void run() {
        									try {
                				        		ensureDatabaseMappingIsCreated().getTargetProperties().put(EnumJDBC.URL.getLiteral(), serverIdentifier.getConnectionDef().getDriverUrl());
        										populateTargetView();
        									} catch (Exception e) {
        										LOG.error(e.getMessage(), e.fillInStackTrace());
        									}
        								}
        								});
        				        }
        					}catch (Exception e) {
        						LOG.error(e.getMessage(), e.fillInStackTrace());
        					} finally {
            					// Runs after the UI update has been queued, not after it has run.
            					// The form's busy state is cleared by another queued runnable.
            					loadingDatabases = false;
            					makeFormNormal();        						
        					}
        			        // Failures are only logged, and the job always reports OK.
        			        return Status.OK_STATUS;
        				}
        			};	
        			job.schedule();
    			}
    			
        	}
       	
        });
    }


    /**
     * Writes the chosen name into mapping 0, then sets the OWNER or TARGETDATABASE target property
     * through `setTargetDatabase`. An index of -1 (nothing selected) is ignored.
     */
    private void targetComboSelectionChanged() {

    	ChangeJob model = getEditor().getChangeJob();
    	
        int index = comboTargetDatabase.getSelectionIndex();
        if(index >= 0) {
            String targetDatabase = comboTargetDatabase.getItem(index);

            ((DataSetJob)model).getDatabaseMappings().get(0).setTargetDatabaseName(targetDatabase);
            
            // update target properties
            setTargetDatabase(model, targetDatabase);        	
        }
    }
    
    /**
     * Refills the target database combo from the loaded database names and shows the target
     * database of mapping 0: selected when it is among them, else as plain text.
     */
    private void populateTargetView() {
        String dbName = getTargetDatabase();
        // Rebuilt from scratch each time. With an empty cache the combo ends up empty and shows
        // only the stored name as text.
        comboTargetDatabase.removeAll();
        for (int i = 0; i < databases.size(); i++) {
            comboTargetDatabase.add(databases.get(i));
        }
        if (dbName != null && dbName.length() > 0) {
            int index = comboTargetDatabase.indexOf(dbName);
            if (index >= 0) {
                comboTargetDatabase.select(index);
            } else {
                comboTargetDatabase.setText(dbName);
            }
        }
    }

    /**
     * Appends the name of each returned database root whose identifier is not null. It never
     * clears the cache first: callers clear it, or call only when it is empty. An exception is
     * logged and keeps whatever names were added before it.
     */
    private void populateDatabaseNames() {
		try {
			List<ObjectRoot> objRoots = MaskerUtils.getDatabases(serverIdentifier);
			if(objRoots!=null)
			{
				for(int i = 0; i < objRoots.size(); i++)
				{
					ObjectIdentifier oId = objRoots.get(i).getObjectIdentifier();
					if (oId != null)
						databases.add(oId.getName());
				}
			}
		} catch (Exception e) {
		   LOG.error(e.getLocalizedMessage(), e);
		}
    }
    
    /**
     * Stores the source database in mapping 0's source properties. For an Oracle or DB2 server,
     * the field's text goes under OWNER and the server's service goes under SOURCEDATABASE; for
     * other servers and non-server sources, the text goes under SOURCEDATABASE. Example: Oracle,
     * field "SALES", service "svc" gives OWNER=SALES and SOURCEDATABASE=svc.
     */
    private void setSourceDatabase(ChangeJob model) {
        Object srcObj = DatasetUtils.getSourceIdentifier(model.getSourceItem());
        DatabaseMapping dbmapping = ((DataSetJob)model).getDatabaseMappings().get(0);
        if (srcObj instanceof ServerIdentifier) {
        	EnumServerType  srcType = ((ServerIdentifier)srcObj).getServerType();
        	if (srcType.equals(EnumServerType.ORACLE) || srcType.equals(EnumServerType.DB2)) {
                dbmapping.getSourceProperties().put("OWNER", txtSourceDatabase.getText()); //$NON-NLS-1$
                dbmapping.getSourceProperties().put("SOURCEDATABASE",((ServerIdentifier)srcObj).getService()); //$NON-NLS-1$
            } else {
            	dbmapping.getSourceProperties().put("SOURCEDATABASE",txtSourceDatabase.getText()); //$NON-NLS-1$
            }
        } else {
        	dbmapping.getSourceProperties().put("SOURCEDATABASE",txtSourceDatabase.getText()); //$NON-NLS-1$
        }
    }
    
    /**
     * Mirror of `setSourceDatabase` for the target, using the first target item. With no target
     * item, `tgtObj` stays null and the plain TARGETDATABASE key is used.
     */
    private void setTargetDatabase(ChangeJob model, String targetDatabase) {
    	   // update target properties
        Object tgtObj =null;
        
        if(model.getTargetItems()!=null && model.getTargetItems().size()>0)
            tgtObj = DatasetUtils.getTargetIdentifier((ChangeJobItem<?>)model.getTargetItems().get(0));
        DatabaseMapping dbmapping = ((DataSetJob)model).getDatabaseMappings().get(0);
        // Example: DB2 target, chosen name "SALES", service "svc" gives OWNER=SALES and
        // TARGETDATABASE=svc. For SQL Server, "SALES" goes only under TARGETDATABASE.
        if (tgtObj instanceof ServerIdentifier) {
        	EnumServerType  tgtType = ((ServerIdentifier)tgtObj).getServerType();
            if (tgtType.equals(EnumServerType.ORACLE) || tgtType.equals(EnumServerType.DB2)) {
                dbmapping.getTargetProperties().put("OWNER",targetDatabase); //$NON-NLS-1$
                dbmapping.getTargetProperties().put("TARGETDATABASE",((ServerIdentifier)tgtObj).getService()); //$NON-NLS-1$
            } else {
            	dbmapping.getTargetProperties().put("TARGETDATABASE",targetDatabase); //$NON-NLS-1$
            }
        } else {
        	dbmapping.getTargetProperties().put("TARGETDATABASE",targetDatabase); //$NON-NLS-1$

        }
    }
    
    /**
     * Mapping 0 is updated in place when it exists. Otherwise a new mapping is built, filled and
     * added, but only outside page creation; during creation a job without mappings gets none
     * here. Either way, the source database name comes from the read-only source field.
     */
    private void setDatabaseMapping(ChangeJob model, String targetDatabase) {
    	int count = ((DataSetJob)model).getDatabaseMappings().size();
        if (count > 0) {
        	DatabaseMapping dbmapping = ((DataSetJob)model).getDatabaseMappings().get(0);
            dbmapping.setTargetDatabaseName(targetDatabase);
            if (txtSourceDatabase.getText() != null) {
            	dbmapping.setSourceDatabaseName(txtSourceDatabase.getText());
            	setSourceDatabase(model);
            }
        	setTargetDatabase(model, targetDatabase);        	
        } else if (!creationProcess) {
        	// The new mapping is linked to the job and filled with names and properties before
        	// being added to the job's mapping list.
        	DatabaseMapping dbmapping = MappingFactory.eINSTANCE.createDatabaseMapping();
        	dbmapping.setDatasetJob((DataSetJob)model);
            dbmapping.setTargetDatabaseName(targetDatabase);
            if (txtSourceDatabase.getText() != null) {
                dbmapping.setSourceDatabaseName(txtSourceDatabase.getText());
                setSourceDatabase(model);
            }
        	setTargetDatabase(model, targetDatabase);

        	((DataSetJob)model).getDatabaseMappings().add(dbmapping);
        }
    }
    
    // dnd
    private DropTarget createSourceDropTarget(Composite composite, ChangeJob model) {
        // Accepts only local selection transfers, such as drags from views in the same workbench,
        // with the move operation.
        DropTarget target = new DropTarget(composite, DND.DROP_MOVE);
        target.setTransfer(new Transfer[] {LocalSelectionTransfer.getTransfer()});
        target.addDropListener(createSourceDropListener(model));
        return target;
    }

    private DropTarget createTargetDropTarget(Composite composite, ChangeJob model) {
        DropTarget target = new DropTarget(composite, DND.DROP_MOVE);
        target.setTransfer(new Transfer[] {LocalSelectionTransfer.getTransfer()});
        target.addDropListener(createTargetDropListener(model));
        return target;
    }
    
    /**
     * Builds a full-width blank row, a blank first cell, a right-aligned change-source link and a
     * full-width separator. The link reads "select" at first, and `populatePage` and
     * `updateSource` switch it to "change" once a source exists.
     */
    private void createSourceActions(Composite parent, FormToolkit toolkit) {
        Label labelBlank = toolkit.createLabel(parent, ""); //$NON-NLS-1$
        labelBlank.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,2,1));
        
        toolkit.createLabel(parent, "", SWT.NONE); //$NON-NLS-1$
        
        lnkChangeSource = toolkit.createImageHyperlink(parent, SWT.WRAP);
        lnkChangeSource.setText(Messages.DatasetPage_Select_SOURCE);
        lnkChangeSource.setImage(MaskingRuleImageRegistry.getImage(MaskingRuleImageRegistry.ICON_DATASOURCE));
        lnkChangeSource.setLayoutData(new GridData(SWT.END, SWT.END, true, false));
        MaskerUtils.enableLink(lnkChangeSource);
        lnkChangeSource.addHyperlinkListener(this);

        Label separator = toolkit.createSeparator (parent, SWT.HORIZONTAL);
        separator.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,2,1));
    }

    /**
     * Same layout as `createSourceActions`, for the target link.
     * `updateTargetSection(ServerIdentifier)` switches its text to "change".
     */
    private void createTargetActions(Composite parent, FormToolkit toolkit) {
        Label labelBlank = toolkit.createLabel(parent, ""); //$NON-NLS-1$
        labelBlank.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,2,1));
        
        toolkit.createLabel(parent, "", SWT.NONE); //$NON-NLS-1$
        
        lnkChangeTarget = toolkit.createImageHyperlink(parent, SWT.NONE);
        lnkChangeTarget.setText(Messages.DatasetPage_Select_TARGET);
        lnkChangeTarget.setImage(MaskingRuleImageRegistry.getImage(MaskingRuleImageRegistry.ICON_DATASOURCE));
        lnkChangeTarget.setLayoutData(new GridData(SWT.END, SWT.END, true, false));
        MaskerUtils.enableLink(lnkChangeTarget);
        lnkChangeTarget.addHyperlinkListener(this);
        
        Label separator = toolkit.createSeparator (parent, SWT.HORIZONTAL);
        separator.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,2,1));
    }

    private DropTargetListener createSourceDropListener(final ChangeJob model) {
        
        // Each call makes a new listener; it works on the page's current job rather than a
        // captured model.
        DropTargetListener retVal = new SourceDropListener();
        
        return retVal;
    }

    /**
     * Accepts, as a source, a table tree object, an explorer node of a published data source, or a
     * workspace file whose first EMF content object is a published data source. Only the first
     * element of the selection is used.
     */
    public class SourceDropListener extends DropTargetAdapter
    {
		private boolean validateSelectionData (Object obj)
			{
			if (obj instanceof IStructuredSelection)
				{
				Object selElem = ((IStructuredSelection)obj).getFirstElement();
				if (selElem != null)
					{
					if (selElem instanceof DatabaseTableTreeObject)
						return true;
					if (selElem instanceof PublishedDatasourceExplorerNode)
						return true;
					if (selElem instanceof IFile)
						try
							{
							IFile file = (IFile)selElem;
							// The file is loaded as an EMF resource just to check its first root
							// object's type. Malformed XML is logged and rejected.
							EObject eObj = ChangeEMFUtil.getResource(file.getLocation().toString(), true).getContents().get(0);
							if (! (eObj instanceof PublishedDataSource))
								return false;
							return true;
							}
						catch (MalformedXMLException e)
							{
							LOG.error(e);
							return false;
							}
					}
				}
			return false;
			}
    	@Override
		public void dragEnter(DropTargetEvent event)
    		{
    		// In `dragEnter`, SWT's `event.data` is not yet filled, so the dragged selection is
    		// read from the local transfer. Setting the detail to `DROP_NONE` shows the drop as
    		// not allowed.
    		Object data = LocalSelectionTransfer.getTransfer().getSelection();
    		if (! validateSelectionData(data))
    			event.detail = DND.DROP_NONE;
    		}
		@Override
		public void drop(DropTargetEvent event) {
            IStructuredSelection selection = (IStructuredSelection) event.data;
            Object value = selection.getFirstElement();
            PublishedDataSource model = null;
            if (value instanceof DatabaseTableTreeObject) {
            	model =  ((DatabaseTableTreeObject)value).getDataSourceModel();
            	IFile res =  ((DatabaseTableTreeObject)value).getResourceFile();
            	if(res!=null)
            	{
            		((DataSetJob)getChangeJob()).setSourcePublishedDatasource(res.getProjectRelativePath().toOSString());
            	}                       
            } 
            else if (value instanceof PublishedDatasourceExplorerNode) {
            	model = ((PublishedDatasourceExplorerNode)value).getPublishedDatasource();
            	Resource res = model.eResource();
        	    if(res!=null){
        	        String fileExtension="dso"; //$NON-NLS-1$
            	    // Builds the file name from the trimmed model name plus the extension. For
            	    // example, a model named " Customers " maps to "Customers.dso" in the
            	    // project's "dso" folder.
            	    String fileName =  model.getName().trim()+ "." + fileExtension;//$NON-NLS-1$
    				ProjectsManager manager = new ProjectsManager(getChangeJob().getProject());
            	    IFile file = manager.getFile("dso",fileName); //$NON-NLS-1$
            		((DataSetJob)getChangeJob()).setSourcePublishedDatasource(file.getProjectRelativePath().toOSString());
            	}
            }
            else if (value instanceof IFile) {
    			try
                {
                    IFile file = (IFile)value;
                    EObject eObj = ChangeEMFUtil.getResource(file.getLocation().toString(), true).getContents().get(0);
                    if(eObj instanceof PublishedDataSource)
                    {
                        model = (PublishedDataSource)eObj;
                		((DataSetJob)getChangeJob()).setSourcePublishedDatasource(file.getProjectRelativePath().toOSString());
                    }
                } catch (MalformedXMLException e) {
                    LOG.error(e);
                }
            }
            if (model != null)
            	updateSource(model);
		}
    }
    
    /**
     * Applies a newly chosen source. It validates the source, creates the job's source item,
     * merges the source properties into mapping 0, refreshes the page and clears mapping 0's table
     * mappings. A validation message stops it with an error dialog before the job's source item or
     * mapping is touched.
     */
    @SuppressWarnings("unchecked")
    private void updateSource(PublishedDataSource model) {
    	// check dataModel 
    	String errMsg = MaskerUtils.validataPublishedDatasource(model);
    	if (errMsg != null && errMsg.length() > 0) {
			MessageDialog.openError(Display.getDefault().getActiveShell(), "Error", errMsg); //$NON-NLS-1$
    		return;
    	}

		String srcType = model.getSourceType();
        if ("DSTypeDatabase".equals(srcType)) { //$NON-NLS-1$
        	// The published source stores only a server id string. The live `ServerIdentifier` is
        	// looked up from the datasource manager.
        	String serverId = model.getServerIdentifier();
        	ServerIdentifier svrId =	ETDatasourceManager.getInstance().getServerIdentifier(serverId);
        	PublishedDatasourceIdentifier sId = new PublishedDatasourceIdentifier(model,svrId);
	        IChangeEditorContentDescriptor descriptor = getEditor().getContentDesciptor();
	        ChangeJobItem<?> item = descriptor.createDefaultChangeJobItem(sId.getClass());
	        if (item != null) {
	            ((ChangeJobItem<PublishedDataSource>)item).init(model);
	        }
	        ((DataSetJob)getChangeJob()).setSourceItem(item);
	        // Connects to the server and copies its properties, so this may block the UI thread
	        // while connecting.
	        updateSourceProperties(sId);
        } else if ("DSTypeFlatfile".equals(srcType) || "DSTypeXML".equals(srcType)){ //$NON-NLS-1$ //$NON-NLS-2$
	        IChangeEditorContentDescriptor descriptor = getEditor().getContentDesciptor();
	        ChangeJobItem<PublishedDataSource> item = (ChangeJobItem<PublishedDataSource>)(ChangeJobItem<?>)descriptor.createDefaultChangeJobItem(PublishedDatasourceIdentifier.class);
	        if (item != null) {
	            item.init(model);
		        ((DataSetJob)getChangeJob()).setSourceItem(item);
	        }
	        // File sources copy their properties straight from the data source model; no
	        // connection is needed.
	        updateSourceProperties(model.getDataSource());
        }
        populatePage();
        ((DataSetJob)getChangeJob()).getDatabaseMappings().get(0).getTableMappings().clear();
        getEditor().markDirty(true);
        getEditor().setFocus();
		lnkChangeSource.setText(Messages.DatasetPage_CHANGE_SOURCE);
    }

    /**
     * Accepts, as a target, a datasource tree node or a flat-file tree object. Which kind of job
     * item it becomes is decided in `getChangeJobItem` and `drop`.
     */
    public class TargetDropListener extends DropTargetAdapter
    {
    	private boolean validateSelectionData (Object obj)
    		{
    		if (obj instanceof IStructuredSelection)
    			{
    			Object selElem = ((IStructuredSelection)obj).getFirstElement();
    			if (selElem != null)
    				{
    				if (selElem instanceof IETDatasourceNode)
    					return true;
    				if (selElem instanceof FlatfileTreeObject)
    					return true;
    				}
    			}
    		return false;
    		}
		public void dragEnter(DropTargetEvent event)
			{
    		Object data = LocalSelectionTransfer.getTransfer().getSelection();
    		if (! validateSelectionData(data))
    			event.detail = DND.DROP_NONE;
    		}
		/**
		 * Turns a tree selection into a target job item. A datasource node gives an item for the
		 * class of the wrapped datasource's data, initialised with that data. A flat-file tree
		 * object gives a flat-file or XML identifier item, initialised with its user object. Any
		 * other input returns null.
		 */
		@SuppressWarnings({ "rawtypes", "unchecked" })
		private ChangeJobItem<?> getChangeJobItem(Object data) {
			ChangeJobItem<?> item = null;
			if (data instanceof TreeSelection) {
				Object obj = ((TreeSelection)data).getFirstElement();
				if (obj instanceof IETDatasourceNode) {
					IETDatasourceNode datasourceNode = (IETDatasourceNode)obj;
					if (datasourceNode.getData() != null && datasourceNode.getData() instanceof IETDatasource) {
						IETDatasource datasource = (IETDatasource)datasourceNode.getData();
						if (datasource.getData() != null) {
					        IChangeEditorContentDescriptor descriptor = getEditor().getContentDesciptor();
					        item = descriptor.createDefaultChangeJobItem(datasource.getData().getClass());
					        if (item != null) {
					            ((ChangeJobItem)item).init(datasource.getData());
					        }							
				        }						
					}					
				} else if (obj instanceof FlatfileTreeObject) {
					Object usrObj = ((FlatfileTreeObject)obj).getUserObject();
					if (usrObj instanceof FlatFileModelInstanceTreeObject) {
						IChangeEditorContentDescriptor descriptor = getEditor().getContentDesciptor();
				        item = descriptor.createDefaultChangeJobItem(FlatFileIdentifier.class);
				        if (item != null) {
				            ((ChangeJobItem)item).init(usrObj);
				        }
					} else if (usrObj instanceof XMLModelInstanceTreeObject) {
						IChangeEditorContentDescriptor descriptor = getEditor().getContentDesciptor();
				        item = descriptor.createDefaultChangeJobItem(XMLFileIdentifier.class);
				        if (item != null) {
				            ((ChangeJobItem)item).init(usrObj);
				        }
					}
				}				
			}
			return item;
		}
		
		public void drop(DropTargetEvent event) {
            // The target item is replaced before the widgets and mapping are updated, so
            // `setTargetDatabase` and later reads see the new target. A null item is still stored
            // as the only target.
            ChangeJobItem<?> item = getChangeJobItem(event.data);
            updateComparisonModel(item);
            
            IStructuredSelection selection = (IStructuredSelection) event.data;
            Object value = selection.getFirstElement();
            
            if (value instanceof IETDatasourceNode) {
            	// Cleared first so a node that doesn't wrap a server leaves no stale server behind
            	// for the lazy database load.
            	serverIdentifier = null;
            	Object data = ((IETDatasourceNode)value).getData();
            	if (data instanceof ETDatasourceImpl) {
            		Object dsData = ((ETDatasourceImpl)data).getData();
            		if (dsData instanceof ServerIdentifier) {
            			serverIdentifier = (ServerIdentifier)dsData;
				        updateTargetSection(serverIdentifier);
            		}
            	}
            } else if (value instanceof FlatfileTreeObject) {
            	Object usrObj = ((FlatfileTreeObject)value).getUserObject();
            	if (usrObj instanceof FlatFileModelInstanceTreeObject) {
                	serverIdentifier = null;
                	databases.removeAllElements();
                	Object model = ((FlatFileModelInstanceTreeObject)usrObj).getUserObject();
                	if (model instanceof FFDataSource) {
                		// The labels and target properties are set before the tree's column infos
                		// are appended to the data source model. Those column infos are therefore
                		// not part of the merged properties.
                		updateTargetSection((AbstractDataSource)model);
                		((FFDataSource)model).getColInfo().addAll(((FlatFileModelInstanceTreeObject)usrObj).getColumnInfos());
                	}
            	} else if (usrObj instanceof XMLModelInstanceTreeObject) {
                	serverIdentifier = null;
                	databases.removeAllElements();
                	Object model = ((XMLModelInstanceTreeObject)usrObj).getUserObject();
                	if (model instanceof XMLDataSource) {
                		updateTargetSection((AbstractDataSource)model);
                		((XMLDataSource)model).getColInfo().addAll(((XMLModelInstanceTreeObject)usrObj).getColumnInfos());
                	}            		
            	}
            }
            
	        // Each drop resets the target database name to "". `canLeaveThePage` then blocks a
	        // server target until a database is picked again.
	        setDatabaseMapping(getChangeJob(), ""); //$NON-NLS-1$

	        getEditor().markDirty(true);
            getEditor().setFocus();
		}
    }

    private DropTargetListener createTargetDropListener(final ChangeJob model) {
        
        DropTargetListener retVal = new TargetDropListener();
            
        return retVal;
    }

    /**
     * Keeps exactly one target item: the list is emptied, then the given item is added, even when
     * that item is null.
     */
    private void updateComparisonModel(ChangeJobItem<?> newTargetItem) {
		ChangeJob changeJob = getChangeJob();
		
		// clear old target items
		changeJob.getTargetItems().clear();
		
		// add the new target item
    	changeJob.getTargetItems().add(newTargetItem);
    }
    
    /**
     * Reruns `setDatabaseMapping` with the current target name, so the names and OWNER/database
     * keys are rewritten every time, and returns mapping 0. Outside page creation it creates the
     * mapping when it is missing; during creation it needs one to exist already.
     */
    private DatabaseMapping ensureDatabaseMappingIsCreated() {
    	setDatabaseMapping(getChangeJob(), getTargetDatabase());
    	return  ((DataSetJob)getChangeJob()).getDatabaseMappings().get(0);
    }

    /**
     * Merges the data source's properties into mapping 0's source properties; matching keys are
     * overwritten and other keys are kept.
     */
    private void updateSourceProperties(AbstractDataSource src) {
    	ensureDatabaseMappingIsCreated().getSourceProperties().putAll(src.toProperties());
    }

    private void updateSourceProperties(ServerIdentifier serverId) {
    	// Without a working connection, the source properties are left unchanged.
    	if (MaskerUtils.ensureConnection(serverId)) {
        	EMap<String,String> props = DatasetUtils.getProperties(serverId);
        	
        	AbstractDataSource ds = ((DataSetJob)getChangeJob()).getPublishedDatasource().getDataSource();
        	if (ds instanceof DataSourceModel) {
            	// The published data source's own URL, when set, replaces the JDBC URL taken from
            	// the server properties before the merge.
            	String url = ((DataSourceModel)ds).getUrl();
            	if (url != null) {
            		props.put(EnumJDBC.URL.getLiteral(), url);
            	}        		
        	}
        	
        	ensureDatabaseMappingIsCreated().getSourceProperties().putAll(props);        	
    	}
    }

    /**
     * Flat files show their file path as the host and XML sources show their data file; both show
     * their name and type literal. Any other subtype leaves the labels as they were. In all cases
     * the properties are merged into mapping 0's target properties and the combo is rebuilt.
     */
    private void updateTargetSection(AbstractDataSource src) {
    	if (src instanceof FFDataSource) {
    		FFDataSource ffSrc = (FFDataSource)src;
    		txtTargetHost.setText(ffSrc.getFilePath());
    		txtTargetType.setText("DSTypeFlatfile"); //$NON-NLS-1$
    		txtTargetName.setText(ffSrc.getName());
    	} else if (src instanceof XMLDataSource) {
    		XMLDataSource ffSrc = (XMLDataSource)src;
    		txtTargetHost.setText(ffSrc.getDataFile());
    		txtTargetType.setText("DSTypeXML"); //$NON-NLS-1$
    		txtTargetName.setText(ffSrc.getName());
    	}
        ensureDatabaseMappingIsCreated().getTargetProperties().putAll(src.toProperties());
		populateTargetView();
    }
    
    /**
     * Clears the cached names so the next expand loads them from this server. It merges the
     * server's properties into the target properties and shows the host name as both name and
     * host. Enabling the combo here is what allows database selection for server targets only.
     */
    private void updateTargetSection(ServerIdentifier serverId) {
    	databases.removeAllElements();
    	ensureDatabaseMappingIsCreated().getTargetProperties().putAll(DatasetUtils.getProperties(serverId));

    	txtTargetName.setText(serverId.getHostName());
    	txtTargetType.setText(serverId.getServerType().getLiteral());
    	txtTargetHost.setText(serverId.getHostName());

		comboTargetDatabase.setEnabled(true);
		lnkChangeTarget.setText(Messages.DatasetPage_CHANGE_TARGET);
		// The cache was just cleared, so this leaves the combo empty with only the stored target
		// name as text.
		populateTargetView();
    }
    
    public void propertyChange(PropertyChangeEvent event) {
    }

    /**
     * Blocks leaving the page when the published source fails validation, or when a server target
     * has a blank target database name; for example, "  " trims to empty and is rejected. It reads
     * the first target item directly, so the job needs a target item here.
     */
    @Override
    public boolean canLeaveThePage() {
    	DataSetJob job = (DataSetJob)getChangeJob();
        PublishedDataSource model = job.getPublishedDatasource();
        if (model != null) {
			String errMsg = MaskerUtils.validataPublishedDatasource(model);
			if (errMsg != null && errMsg.length() > 0) {
				MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.TITLE_ERROR, errMsg); 
				return false;
			}        	
        }
        
        ChangeJobItem<?> chgJob = (ChangeJobItem<?>)job.getTargetItems().get(0);
        Object obj = chgJob.adapt(ServerIdentifier.class);
        if(obj != null && obj instanceof ServerIdentifier) {
        	EList<DatabaseMapping> dbMap = job.getDatabaseMappings();
        	if (dbMap != null && dbMap.size() > 0) {
        		String tgtName = dbMap.get(0).getTargetDatabaseName();
                if(tgtName==null || tgtName.trim().length()==0) {
                	MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.TITLE_ERROR, Messages.ErrorMsg_TargetDBMissing); 
                    return false;
                }            	
        	}
        }
        return super.canLeaveThePage();
    }
 
	@Override
	public void setActive(boolean active) 
		{
		// Only delegates to the base page.
		super.setActive(active);
		}

    @SuppressWarnings("unchecked")
    public void linkActivated(HyperlinkEvent e) {
        // check if open Connection Dialog
        if (e.widget == lnkChangeTarget) {
        	// The dialog opens with the current server, which may be null. On OK, the node's child
        	// becomes the new target server.
        	DatasourceSelectionDialog dialog = new DatasourceSelectionDialog(PlatformUI.getWorkbench()
				.getDisplay().getActiveShell(), new DatasourceSelectionLabelProvider(), serverIdentifier);
        
			if (dialog.open() == Dialog.OK) {
	            DatasourceNode node = (DatasourceNode) dialog.getFirstResult();
	            serverIdentifier = node.getChild(); 
		        IChangeEditorContentDescriptor descriptor = getEditor().getContentDesciptor();
		        ChangeJobItem<?> item = descriptor.createDefaultChangeJobItem(serverIdentifier.getClass());
		        // The target list is replaced only when the descriptor returns an item. The
		        // section is updated with the new server either way.
		        if (item != null) {
		            ((ChangeJobItem<ServerIdentifier>)item).init(serverIdentifier);
		        	updateComparisonModel(item);       		
		        	setFocus();		        	
		        }
		        updateTargetSection(serverIdentifier);
			}
		} else if (e.widget == lnkChangeSource) {
        // The source dialog lists every published data source in the job's project. With none, an
        // information message is shown instead.
        Vector<PublishedDataSource> dss = MaskerUtils.getAllPublishedDataSources(getEditor().getChangeJob().getProject());

    	//Open MaskedDataSourceSelectionDialog
            if (dss != null && dss.size() != 0) {
                MaskedDataSourceSelectionDialog dlg = new MaskedDataSourceSelectionDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell(), getChangeJob().getProject());
                dlg.setElements(dss);
                if (dlg.open() == Dialog.OK) {
                    PublishedDataSource model = (PublishedDataSource)dlg.getFirstResult();
                    if (model != null) {
	                    IFile file = MaskerUtils.getPublishedDataSourceFile(model.getName(), model.getProject());
	                    // The file path is stored only when the file can be found. `updateSource`
	                    // runs either way.
	                    if (file != null) {
	                    ((DataSetJob)getChangeJob()).setSourcePublishedDatasource(file.getProjectRelativePath().toOSString());
	                    }
                    	updateSource(model);
                    }
                }
            } else {
	        	MessageDialog.openInformation(Display.getDefault().getActiveShell(), Messages.TITLE_INFO, Messages.NoPublishedDataSource);
            }
        } 
    }

    public void linkEntered(HyperlinkEvent e) {
    }

    public void linkExited(HyperlinkEvent e) {
    }

	/**
	 * After the base handling, the name field is synced to the model on the UI thread. The
	 * runnable runs later, so it checks the field still exists. `creationProcess` is raised around
	 * `setText` so the name listener doesn't write the name back into the model or mark the job
	 * dirty, and the old displayed name is dropped from the name cache.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);

		Display.getDefault().asyncExec(new Runnable(){
			public void run() {
				if (txtName != null && ! txtName.isDisposed()) {
			    	String jobName = getChangeJob().getName();
			    	String oldName = txtName.getText();
			    	if (jobName != null && ! jobName.equals(oldName)) {
			    		creationProcess = true;
			    		txtName.setText(jobName);
			    		ChangeJobNameUtil.removeNameFromCache(oldName);
                       creationProcess = false;
			    	}
				}
			}
			});
	}

	/**
	 * Posts to the display thread so the background loading job can call it. It clears the busy
	 * indicator and restores the page title that `makeFormBusy` replaced.
	 */
	private void makeFormNormal() {
		Display.getDefault().asyncExec(
				new Runnable() {
					public void run() {
						getManagedForm().getForm().getForm().setBusy(false);
						getManagedForm().getForm().setText(Messages.PublishPage_OVERVIEW_TITLE_LABEL);
					}
				});
	}

	/**
	 * Posts to the display thread; it shows the message as the form title and turns on the busy
	 * indicator until `makeFormNormal` runs.
	 */
	private void makeFormBusy(final String msg) {
		Display.getDefault().asyncExec(
				new Runnable() {
					public void run() {
						getManagedForm().getForm().getForm().setBusy(true);
				        getManagedForm().getForm().getForm().setText(msg);
					}
				});
	}

	public String getInstructionMessage() {
		// This page provides no instruction message.
		return null;
	}

	public boolean supportsProgress() {
		// This page reports no progress support; the background load uses its own job instead.
		return false;
	}
	
}
