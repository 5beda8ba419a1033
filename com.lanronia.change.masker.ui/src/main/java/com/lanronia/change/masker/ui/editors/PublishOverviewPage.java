/*
 * Builds the overview page of the publish editor, where the user edits the published data source's
 * name and description and picks its source, either a database server and database or a dropped
 * flat-file or XML source. Edits in the widgets are written straight into the editor's
 * PublishedDataSource model, and the editor is then marked dirty. populateView copies the model
 * back into the widgets, and the creationProcess flag keeps those writes from counting as user
 * edits. Database names load lazily on a background Job the first time the combo is expanded. They
 * are stored in a shared Vector and shown later on the UI thread by updateCombo. validate reports
 * the source or database that is still missing.
 */
package com.lanronia.change.masker.ui.editors;

import com.lanronia.change.common.editor.util.IDirtyStateListener;
import com.lanronia.change.common.jobs.util.ChangeJobNameUtil;
import com.lanronia.change.common.ui.file.FileInformationDialog;
import com.lanronia.change.common.ui.util.ProjectUIUtil;
import com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel;
import com.lanronia.change.dt.emf.model.shared.dt.DtFactory;
import com.lanronia.change.dt.emf.model.shared.dt.FlatFileModelInstanceTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.TableInfo;
import com.lanronia.change.dt.emf.model.shared.dt.XMLModelInstanceTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerFactory;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;
import com.lanronia.change.masker.ui.MaskingRuleImageRegistry;
import com.lanronia.change.masker.ui.model.FlatfileTreeObject;
import com.lanronia.change.masker.ui.utils.CustomComboBox;
import com.lanronia.change.masker.ui.utils.MaskerUtils;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.systemwizard.dialogs.DatasourceNode;
import com.lanronia.change.systemwizard.dialogs.DatasourceSelectionDialog;
import com.lanronia.change.systemwizard.dialogs.DatasourceSelectionLabelProvider;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.common.datasource.core.model.tree.IETDatasourceNode;
import com.lanronia.common.datasource.core.support.IETDatasource;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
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
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.progress.UIJob;

/**
 * Acts as a form page of PublishTableEditor, as the listener for the change-source hyperlink, as a
 * dirty-state listener, and as a validator of the published model.
 */
public class PublishOverviewPage extends FormPage implements IHyperlinkListener, IDirtyStateListener,
        IPublishedValidator {

    /**
     * The page id passed to FormPage, by which the editor can find this page.
     */
    public static final String PUBLISH_PAGE_ID = "com.lanronia.change.masker.ui.pages.publishOverview"; //$NON-NLS-1$

    /**
     * Used as the width hint for the name and description texts, so their width is set by the FILL
     * layout and not by their content.
     */
    private static final int MAX_WIDTH = 10;

    protected static final Logger LOG = Logger.getLogger(PublishOverviewPage.class);

    /**
     * Name cannot be more than this many chars
     */
    private static final int MAX_NAME_CHARECTERS = 128;

    /**
     * Desc cannot be more than this many chars
     */
    private static final int MAX_DESC_CHARECTERS = 255;

    /*
     * Constants for the table columns in the detail viewer
     */
    static final String P_ICON = "";
    /**
     * The header labels that follow come from the Messages bundle, so they are resolved when the
     * class is initialised.
     */
    static final String P_TABLENAME = Messages.PublishPage_TABLENAME;
    static final String P_WHERECLAUSE = Messages.PublishPage_WHERECLAUSE;
    static final String P_ISMASKED = Messages.PublishPage_ISMASKED;

    static final String P_COLUMNNAME = Messages.PublishPage_COLUMNNAME;
    static final String P_DATATYPE = Messages.PublishPage_DATATYPE;
    static final String P_MASKINGRULE = Messages.PublishPage_MASKINGRULE;

    /**
     * Labels for the table-level rows, in the order they are displayed.
     */
    static final String[] COLUMNS = new String[] { P_ICON , P_TABLENAME , P_WHERECLAUSE , P_ISMASKED };

    /**
     * Labels for the column-level rows, in the order they are displayed.
     */
    static final String[] COLCOLUMNS = new String[] { P_ISMASKED , P_COLUMNNAME , P_DATATYPE , P_MASKINGRULE };

    protected Text txtName = null;

    private Text txtNotes = null;

    private CustomComboBox comboDatabase = null;

    private Label txtDatasource = null;

    private Label txtType = null;

    private Label txtHost = null;

    private ImageHyperlink lnkChangeSource = null;

    /**
     * While true, the name and notes modify listeners return at once, so text set by code does not
     * rename the model or mark the editor dirty.
     */
    private boolean creationProcess = false;

    /**
     * True until the first user edit of the name, which then removes the old model name from the
     * job-name cache once.
     */
    private boolean defaultName = true;

    /**
     * Database names of the current server, filled on the job thread by populateDatabaseNames and
     * read on the UI thread by updateCombo. Callers empty it whenever the server changes, so the
     * next combo expansion reloads it.
     */
    private Vector<String> databases = new Vector<String>();

    /**
     * The selected database server. It stays null for flat-file and XML sources and until a
     * database source is chosen, and the expand listener loads nothing while it is null.
     */
    private ServerIdentifier serverIdentifier = null;

    /**
     * Volatile because it is set on the UI thread and cleared in the background job's finally
     * block. It stops a second expansion from starting a parallel load.
     */
    private volatile boolean loadingDatabases = false;

    /**
     * Constructor
     */
    public PublishOverviewPage(PublishTableEditor editor) {
        super(editor, PUBLISH_PAGE_ID, Messages.PublishOverview_Title);
    }

    /**
     * Both sections must exist before populateView runs, because populateView writes into their
     * widgets. The whole build runs with creationProcess set, so that initial fill does not dirty
     * the editor.
     */
    @Override
    protected void createFormContent(IManagedForm managedForm) {

        // Raised first so that the modify listeners added below ignore the text that populateView
        // sets.
        creationProcess = true;

        final FormToolkit toolkit = managedForm.getToolkit();

        managedForm.getForm().getBody().setLayout(new GridLayout());

        final String title = Messages.PublishPage_OVERVIEW_TITLE_LABEL;
        managedForm.getForm().setText(title);
        managedForm.getForm().setImage(this.getEditor().getTitleImage());

        final Composite composite = toolkit.createComposite(managedForm.getForm().getBody());

        composite.setLayoutData(new GridData(SWT.FILL,
                SWT.FILL,
                true,
                true));

        composite.setLayout(new GridLayout());

        createInformationSection(composite);

        createDataSourceSection(composite);

        populateView();

        // From here on, text changes come from the user and reach the model.
        creationProcess = false;

    }

    /**
     * Builds a two-column grid. The labels fill the first row, the name and description texts fill
     * the next, and the project composite follows.
     */
    private void createInformationSection(Composite parent) {
        final FormToolkit toolkit = getManagedForm().getToolkit();
        final Composite composite = createSection(parent, toolkit, Messages.PublishPage_INFO_SECTION_LABEL); // $NON-NLS-N$

        final GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        layout.horizontalSpacing = 30;
        composite.setLayout(layout);

        // Name
        Label lblName = toolkit.createLabel(composite, Messages.PublishPage_NAME_LABEL);
        lblName.setLayoutData(new GridData(SWT.FILL,
                SWT.CENTER,
                true,
                false));

        // Description
        Label lblNotes = toolkit.createLabel(composite, Messages.PublishPage_DESCRIPTION_LABEL);
        lblNotes.setLayoutData(new GridData(SWT.FILL,
                2,
                true,
                false));

        // Name
        txtName = toolkit.createText(composite, "", SWT.SINGLE | SWT.BORDER);
        // The text limit of 128 chars stops input beyond that length at the widget, so the model
        // name can never be longer.
        txtName.setTextLimit(MAX_NAME_CHARECTERS);

        GridData gd = new GridData(SWT.FILL,
                SWT.TOP,
                true,
                false);
        gd.widthHint = MAX_WIDTH;
        txtName.setLayoutData(gd);

        // Description
        txtNotes = toolkit.createText(composite, "", SWT.MULTI | SWT.WRAP | SWT.BORDER
                | SWT.V_SCROLL);
        // Description input is likewise capped at 255 chars.
        txtNotes.setTextLimit(MAX_DESC_CHARECTERS);

        GridData dTxtNotes = new GridData(SWT.FILL,
                SWT.FILL,
                true,
                true,
                1,
                4);

        // Sizes the box to two text lines plus 9 pixels. For example, a line height of 15 gives
        // 39.
        dTxtNotes.heightHint = txtNotes.getLineHeight() * 2 + 9;
        dTxtNotes.widthHint = MAX_WIDTH;
        txtNotes.setLayoutData(dTxtNotes);

        // Each user edit writes the text into the model name and the editor tab title, then marks
        // the editor dirty.
        txtName.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent e) {

                if (creationProcess)

                    return;

                // On the first user edit only, the model's current name is removed from the
                // job-name cache before it is replaced.
                if (defaultName) {
                    String oldName = ((PublishTableEditor) getEditor()).getDataSourceModel()
                            .getName();
                    ChangeJobNameUtil.removeNameFromCache(oldName);
                    defaultName = false;
                }

                ((PublishTableEditor) getEditor()).getDataSourceModel()
                        .setName(txtName.getText());
                ((PublishTableEditor) getEditor()).setPartName(txtName.getText());
                setModelDirty(true);
            }
        });

        // Copies the description into the model on each user edit and marks the editor dirty.
        txtNotes.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent e) {

                if (creationProcess)

                    return;

                ((PublishTableEditor) getEditor()).getDataSourceModel()
                        .setDescription(txtNotes.getText());
                setModelDirty(true);
            }
        });

        createProjectComposite(composite, toolkit);

    }

    /**
     * The link's listener opens a FileInformationDialog for the model's project. The dialog shows
     * the saved file path, or the expected path for an unsaved model, as computed by
     * getResourceLocation.
     */
    private void createProjectComposite(Composite parent, FormToolkit toolkit) {
        SelectionListener listener = new SelectionListener() {

            @Override
            public void widgetSelected(SelectionEvent e) {

                PublishedDataSource dataSource = ((PublishTableEditor) getEditor()).getDataSourceModel();

                FileInformationDialog dialog = new FileInformationDialog(PlatformUI.getWorkbench()
                        .getActiveWorkbenchWindow()
                        .getShell());

                dialog.setData(dataSource.getProject(), getResourceLocation());
                dialog.open();

            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
                // A default selection behaves the same as a plain click.
                widgetSelected(e);
            }
        };

        PublishedDataSource dataSource = ((PublishTableEditor) getEditor()).getDataSourceModel();
        GridData gridData = new GridData(SWT.FILL,
                SWT.FILL,
                true,
                true);
        ProjectUIUtil.createProjectComposite(parent, toolkit, gridData, dataSource.getProject(), listener);

    }

    /**
     * Runs as a hidden system UIJob, so it works from any thread. Once the model is saved, which
     * means it has a resource and is not dirty, a name that differs from the text is copied into
     * txtName.
     */
    @Override
    public void dirtyStateChanged() {

        UIJob job = new UIJob("Updating page...") {

            @Override
            public IStatus runInUIThread(IProgressMonitor monitor) {
                IEditorInput input = getEditor().getEditorInput();
                if (input instanceof DataSourceEditorInput) {
                    PublishedDataSource model = ((PublishTableEditor) getEditor()).getDataSourceModel();
                    // Only a saved model is synced, so text the user is still editing is not
                    // overwritten.
                    if (model != null && model.eResource() != null && !model.isDirty()) {
                        if (txtName != null && !txtName.isDisposed()) {
                            String oldName = txtName.getText();
                            String newName = model.getName();
                            if (newName != null && !newName.equals(oldName)) {
                                // The flag wraps setText so the name listener does not mark the
                                // just-saved model dirty again.
                                creationProcess = true;
                                txtName.setText(newName);
                                creationProcess = false;
                            }
                        }
                    }
                }
                return Status.OK_STATUS;
            }
        };
        job.setSystem(true);
        job.schedule();

    }

    /**
     * The argument is ignored, and each call marks the editor dirty.
     */
    private void setModelDirty(boolean val) {
        ((PublishTableEditor) getEditor()).markDirty();
    }

    /**
     * Creates a title-bar section that fills the width but not the height. It returns the inner
     * composite set as the section's client, and callers lay out their widgets in that composite.
     */
    private static Composite createSection(Composite parent, FormToolkit toolkit, String title) {
        final Section information = toolkit.createSection(parent, Section.TITLE_BAR);
        information.setLayoutData(new GridData(SWT.FILL,
                SWT.TOP,
                true,
                false));

        information.setText(title);

        information.setLayout(new GridLayout());
        final Composite composite = toolkit.createComposite(information, SWT.NONE);
        composite.setLayoutData(new GridData(SWT.FILL,
                SWT.FILL,
                true,
                true));
        information.setClient(composite);

        return composite;
    }

    /**
     * Wraps createDatasourceView in a section whose client grows in both directions.
     */
    private void createDataSourceSection(Composite parent) {
        final FormToolkit toolkit = getManagedForm().getToolkit();
        final Composite composite = createSection(parent, toolkit, Messages.PublishPage_DATASOURCE_SECTION_NAME);
        final GridData gd = new GridData(SWT.FILL,
                SWT.FILL,
                true,
                true);
        composite.setLayoutData(gd);
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        layout.horizontalSpacing = 20;
        composite.setLayout(layout);

        createDatasourceView(composite);
    }

    /**
     * Lays out the drop-target group with the disabled heading link, three label rows (name,
     * version, type), the select or change source link, and a nested composite holding the
     * database combo.
     */
    private void createDatasourceView(Composite parent) {

        FormToolkit toolkit = getManagedForm().getToolkit();

        Group group = new Group(parent, SWT.SHADOW_NONE);

        // The whole group accepts drops of data source nodes or flat-file tree objects. The
        // listener is bound to the model current at creation.
        createDropTarget(group, ((PublishTableEditor) getEditor()).getDataSourceModel());

        toolkit.adapt(group);
        group.setLayoutData(new GridData(SWT.FILL,
                SWT.FILL,
                true,
                true,
                1,
                2));
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        layout.horizontalSpacing = 30;
        layout.verticalSpacing = 10;
        group.setLayout(layout);

        ImageHyperlink link = toolkit.createImageHyperlink(group, SWT.WRAP);
        link.setText(Messages.PublishPage_Datasource_LABEL);
        link.setImage(MaskingRuleImageRegistry.getImage(MaskingRuleImageRegistry.ICON_DATASOURCE));
        // The font is created here, so the Dispose listener below frees it together with the link.
        final Font linkFont = new Font(Display.getDefault(), "SectionTitleFont", 13, SWT.BOLD); //$NON-NLS-1$
        link.setFont(linkFont);
        link.addListener(SWT.Dispose, new Listener() {

            @Override
            public void handleEvent(Event event) {
                linkFont.dispose();
            }
        });
        // The link only serves as a section heading, so it is disabled and drawn without underline
        // in dark gray.
        link.setEnabled(false);
        link.setLayout(new GridLayout());
        link.setLayoutData(new GridData(SWT.FILL,
                SWT.FILL,
                true,
                false,
                2,
                1));
        link.setUnderlined(false);
        link.setForeground(Display.getDefault()
                .getSystemColor(SWT.COLOR_DARK_GRAY));

        Label lblName = toolkit.createLabel(group, Messages.PublishPage_NAME_PROPERTY);
        lblName.setLayoutData(new GridData(SWT.FILL,
                SWT.CENTER,
                false,
                false));

        // Shows the server alias, or the flat-file or XML source name.
        txtDatasource = toolkit.createLabel(group, "", SWT.SINGLE);
        txtDatasource.setLayoutData(new GridData(SWT.FILL,
                SWT.CENTER,
                true,
                false));

        Label lblVersion = toolkit.createLabel(group, Messages.PublishPage_VERSION_PROPERTY);
        lblVersion.setLayoutData(new GridData(SWT.FILL,
                SWT.CENTER,
                false,
                false));
        txtType = toolkit.createLabel(group, "", SWT.SINGLE);
        txtType.setLayoutData(new GridData(SWT.FILL,
                SWT.CENTER,
                true,
                false));

        Label lblType = toolkit.createLabel(group, Messages.PublishPage_SOURCETYPE_PROPERTY);
        lblType.setLayoutData(new GridData(SWT.FILL,
                SWT.CENTER,
                false,
                false));
        txtHost = toolkit.createLabel(group, "", SWT.SINGLE);
        txtHost.setLayoutData(new GridData(SWT.FILL,
                SWT.CENTER,
                true,
                false));

        // Adds an empty cell and the source link, so the link lands in the second column.
        createSourceActions(group, toolkit);

        Composite group2 = new Composite(group, SWT.NONE);
        toolkit.adapt(group2);
        group2.setLayoutData(new GridData(SWT.FILL,
                SWT.FILL,
                true,
                true,
                2,
                2));
        layout = new GridLayout();
        layout.numColumns = 1;
        layout.horizontalSpacing = 30;
        group2.setLayout(layout);

        Label lblDatabase = toolkit.createLabel(group2, Messages.PublishPage_Database_LABEL);
        lblDatabase.setLayoutData(new GridData(SWT.FILL,
                SWT.CENTER,
                false,
                false));

        comboDatabase = new CustomComboBox(group2, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.MULTI
                | SWT.BORDER | SWT.FLAT);
        toolkit.adapt(comboDatabase, true, false);
        comboDatabase.setLayoutData(new GridData(SWT.FILL,
                SWT.CENTER,
                true,
                false));
        // Stays disabled until populateView finds a database source that has a data source.
        comboDatabase.setEnabled(false);

        // A user selection stores the database and clears the chosen tables, making the editor
        // dirty.
        comboDatabase.addListener(SWT.Selection, new Listener() {

            @Override
            public void handleEvent(Event event) {
                handleComboSelectionChange(true);

            }
        });

        // Database names are loaded only on expansion, and only when a server is known, no load is
        // running and the list is still empty.
        comboDatabase.addExpandListener(new Listener() {

            @Override
            public void handleEvent(Event e) {

                if (serverIdentifier != null && !loadingDatabases && (databases == null || databases.size() == 0)) {
                    loadingDatabases = true;

                    // The form goes busy at once and the combo shows the loading text until
                    // updateCombo replaces its items.
                    makeFormBusy(Messages.LoadingDatabases);
                    comboDatabase.setText(Messages.LoadingDatabases);

                    final Display display = Display.getDefault();
                    // Runs off the UI thread because opening a connection and listing databases
                    // may block. The monitor reports two units but records only one.
                    Job job = new Job(Messages.LoadingDatabases) {

                        @Override
                        protected IStatus run(IProgressMonitor monitor) {
                            try {
                                monitor.beginTask(Messages.LoadingDatabases, 2);
                                // When the connection check fails, no names are loaded, yet
                                // updateCombo still runs below. It then shows an empty list, or
                                // only the model's stored database name.
                                if (MaskerUtils.ensureConnection(serverIdentifier)) {
                                    PublishedDataSource model = ((PublishTableEditor) getEditor()).getDataSourceModel();
                                    // For a database source, the data source's URL is refreshed
                                    // from the connection's driver URL. This assumes the data
                                    // source is a DataSourceModel.
                                    if (model.getSourceType().equals("DSTypeDatabase")) { //$NON-NLS-1$
                                        ((DataSourceModel) model.getDataSource()).setUrl(serverIdentifier.getConnectionDef()
                                                .getDriverUrl());
                                    }
                                    monitor.worked(1);
                                    // Fills the shared Vector from this job thread before
                                    // updateCombo reads it on the UI thread.
                                    populateDatabaseNames();
                                    monitor.done();
                                }

                                // Widget updates must run on the display thread, hence asyncExec.
                                display.asyncExec(new Runnable() {

                                    @Override
                                    public void run() {
                                        updateCombo();
                                    }

                                });

                            } catch (RuntimeException e) {
                                LOG.error(e.getMessage(),
                                        e);
                            } finally {
                                // Cleared in finally so that a RuntimeException does not leave
                                // later expansions blocked, and the busy state is always lifted.
                                loadingDatabases = false;
                                makeFormNormal();
                            }
                            return Status.OK_STATUS;
                        }
                    };
                    // Schedules the loader, and the listener returns at once.
                    job.schedule();

                }

            }
        });

    }

    /**
     * Copies the selected combo item into the model. With makeDirty true, meaning a user
     * selection, it also empties the published tables and marks the editor dirty. Code-driven
     * selections pass false, so only the database name is synced.
     */
    private void handleComboSelectionChange(boolean makeDirty) {

        PublishedDataSource model = ((PublishTableEditor) getEditor()).getDataSourceModel();

        // Get the table source and set the selected name
        int index = comboDatabase.getSelectionIndex();
        // Index -1 (nothing selected) leaves the model's database unchanged.
        if (index >= 0) {
            String databaseName = comboDatabase.getItem(index);
            model.setDatabase(databaseName);
        }

        // Clearing the tables drops any chosen under the previous database.
        if (makeDirty) {
            model.getMTables()
                    .clear();

            setModelDirty(true);
        }
    }

    /**
     * The empty label fills the first grid column, so the link sits right-aligned in the second.
     */
    private void createSourceActions(Composite group, FormToolkit toolkit) {
        toolkit.createLabel(group, "", SWT.NONE);
        lnkChangeSource = toolkit.createImageHyperlink(group, SWT.NONE);
        lnkChangeSource.setText(Messages.PublishPage_Select_Source);
        lnkChangeSource.setImage(MaskingRuleImageRegistry.getImage(MaskingRuleImageRegistry.ICON_DATASOURCE));
        lnkChangeSource.setLayoutData(new GridData(SWT.RIGHT,
                SWT.CENTER,
                true,
                false));
        // Enabled at creation. populateView later disables it for flat-file and XML sources.
        MaskerUtils.enableLink(lnkChangeSource);
        lnkChangeSource.addHyperlinkListener(this);

    }

    /**
     * Accepts only DROP_MOVE operations carrying a LocalSelectionTransfer selection.
     */
    private DropTarget createDropTarget(Composite composite, PublishedDataSource model) {
        DropTarget target = new DropTarget(composite, DND.DROP_MOVE);
        target.setTransfer(new Transfer[] { LocalSelectionTransfer.getTransfer() });
        target.addDropListener(createSourceDropListener(model));
        return target;
    }

    private DropTargetListener createSourceDropListener(PublishedDataSource model) {
        DropTargetListener retVal = new SourceDropListener(model);
        return retVal;
    }

    /**
     * Copies the model into the widgets, setting texts only where they differ from what is shown.
     * For a database source with a data source, it resolves the ServerIdentifier from the stored
     * id, fills the three labels, enables the combo and refreshes it. For flat-file or XML sources
     * it shows the source name, the type and the DATAFILE property, and disables the change-source
     * link.
     */
    private void populateView() {
        PublishedDataSource model = ((PublishTableEditor) getEditor()).getDataSourceModel();
        if (model != null) {
            // Compared first so that an unchanged name does not fire the modify listener.
            if (model.getName() != null && !model.getName()
                    .equals(txtName.getText())) {
                txtName.setText(model.getName());
            }

            if (model.getDescription() != null && !model.getDescription()
                    .equals(txtNotes.getText())) {
                txtNotes.setText(model.getDescription());
            }

            if (model.getSourceType()
                    .equals("DSTypeDatabase")) { //$NON-NLS-1$
                MaskerUtils.enableLink(lnkChangeSource);
                // With no data source yet, the labels stay as they are and the combo stays
                // disabled.
                if (model.getDataSource() != null) {
                    // The field is refreshed from the id stored in the model, and it becomes null
                    // if the manager no longer knows that id.
                    serverIdentifier = ETDatasourceManager.getInstance()
                            .getServerIdentifier(model.getServerIdentifier());
                    if (serverIdentifier != null) {
                        lnkChangeSource.setText(Messages.PublishPage_Change_Source);
                        txtDatasource.setText(serverIdentifier.getAlias());
                        txtType.setText(serverIdentifier.getServerType()
                                .getLiteral());
                        txtHost.setText(serverIdentifier.getHostName());
                    }
                    // Enabled even when the identifier cannot be resolved. The expand listener
                    // then loads nothing, because serverIdentifier is null.
                    comboDatabase.setEnabled(true);
                    updateCombo();
                }
            } else if (model.getSourceType()
                    .equals("DSTypeFlatfile") || model.getSourceType() //$NON-NLS-1$
                    .equals("DSTypeXML")) { //$NON-NLS-1$
                AbstractDataSource src = model.getDataSource();
                txtDatasource.setText(src.getName());
                txtType.setText(model.getSourceType());
                // For files, the host label shows the DATAFILE property of the model.
                txtHost.setText(model.getProperties()
                        .get("DATAFILE"));
                MaskerUtils.disableLink(lnkChangeSource);

            }

        }
    }

    /**
     * Rebuilds the combo from the databases Vector and selects the model's database. Example: with
     * names [A, B] and model database B, it selects index 1 and stores B again without dirtying.
     * With model database C, it appends C and selects index 2, leaving the model as is. With no
     * model database, it selects A and writes it to the model.
     */
    private void updateCombo() {
        PublishedDataSource model = ((PublishTableEditor) getEditor()).getDataSourceModel();

        // Reset the combo
        int index = -1;
        // Removes all items first so that repeated calls do not pile up duplicates.
        comboDatabase.removeAll();

        // Repopulate
        for (int i = 0; i < databases.size(); i++) {
            comboDatabase.add(databases.get(i));
        }

        // Now select current item in combo

        String dbName = model.getDatabase();
        if (dbName != null && dbName.length() > 0) {
            index = databases.indexOf(dbName);
            if (index >= 0) {
                comboDatabase.update();
                comboDatabase.select(index);

                handleComboSelectionChange(false);
            } else {
                // Just add the displayed database name
                comboDatabase.add(dbName);
                // The appended name is the last item, at index item count minus one.
                comboDatabase.select(comboDatabase.getItemCount() - 1);
            }
        } else {
            // With no stored database, the first name becomes the default and is saved into the
            // model.
            int count = comboDatabase.getItemCount();
            if (count > 0) {
                comboDatabase.update();
                comboDatabase.select(0);

                handleComboSelectionChange(false);
            } else {
                // Neither a stored name nor a loaded list exists, so the combo is blanked.
                comboDatabase.setText(""); //$NON-NLS-1$
            }
        }
    }

    /**
     * Rewrites the model for the current serverIdentifier. It sets the database source type,
     * version and server id, and builds a fresh DataSourceModel from the server's alias, type,
     * driver class and credentials. It then resets the database, refreshes the widgets and marks
     * the editor dirty. serverIdentifier must be non-null here, and both callers check or set it
     * first.
     */
    private void updateSource() {
        PublishedDataSource model = ((PublishTableEditor) getEditor()).getDataSourceModel();
        // The source type is set before populateView runs, so that it takes the database branch.
        model.setSourceType("DSTypeDatabase"); //$NON-NLS-1$
        if (serverIdentifier.getServerVersion() != null) {
            model.setVersion(serverIdentifier.getServerVersion()
                    .toString());
        }
        model.setServerIdentifier(serverIdentifier.getUniqueIdentifier());

        DataSourceModel src = DtFactory.eINSTANCE.createDataSourceModel();
        src.setMachine(serverIdentifier.getAlias());
        src.setDbDisplayString(serverIdentifier.getServerType()
                .getLiteral());
        src.setDbType(serverIdentifier.getServerType()
                .getClassName());
        src.setDriverClassName(serverIdentifier.getJdbcDriverClass());

        src.setPassword(serverIdentifier.getPassword());
        src.setUserName(serverIdentifier.getUserName());

        model.setDataSource(src);
        // The old database belongs to the previous server. It is cleared so that updateCombo falls
        // back to the first loaded name.
        model.setDatabase(null);

        // The view is refreshed while the model already holds the new data source, so the labels
        // and combo show the new server.
        populateView();
        setModelDirty(true);
    }

    /**
     * Handles drops on the data source group. A data source node switches the model to that
     * database server. A flat-file tree object replaces the model's tables, source type, data
     * source and properties with those of the file.
     */
    public class SourceDropListener extends DropTargetAdapter {
        /**
         * The model is captured when the listener is created, not read again from the editor.
         */
        private PublishedDataSource model = null; // A reference to the data source in this editor

        /**
         * Constructor, added to allow pre-specifying to the model
         */
        public SourceDropListener(PublishedDataSource mdl) {
            this.model = mdl;
        }

        /**
         * Only the first element of a structured selection is checked. A valid drop carries a data
         * source node or a flat-file tree object.
         */
        private boolean validateSelectionData(Object obj) {
            if (obj instanceof IStructuredSelection) {
                Object selElem = ((IStructuredSelection) obj).getFirstElement();
                if (selElem != null && (selElem instanceof IETDatasourceNode)) {
                    return true;
                } else if (selElem != null && selElem instanceof FlatfileTreeObject) {
                    return true;
                }

            }

            return false;
        }

        /**
         * Refuses the drag as soon as it enters, so an unsupported selection shows the no-drop
         * cursor.
         */
        @Override
        public void dragEnter(DropTargetEvent event) {
            Object data = LocalSelectionTransfer.getTransfer()
                    .getSelection();
            if (!validateSelectionData(data)) {
                event.detail = DND.DROP_NONE;
            }
        }

        @Override
        public void drop(DropTargetEvent event) {
            IStructuredSelection selection = (IStructuredSelection) event.data;
            Object value = selection.getFirstElement();
            // Database nodes go through performSourceDrop, which sets serverIdentifier only when
            // the node wraps a ServerIdentifier.
            if (value instanceof IETDatasourceNode) {
                performSourceDrop((IETDatasourceNode) value);
            } else if (value instanceof FlatfileTreeObject) {
                // The tree object's user object is cast to IDataSource, so the dropped source must
                // carry one.
                IDataSource dtSource = (IDataSource) ((FlatfileTreeObject) value).getUserObject();
                // Any previously published tables are dropped. A file source yields exactly one
                // table, named after its DATAFILE property.
                model.getMTables()
                        .clear();
                PublishedTableInfo info = MaskerFactory.eINSTANCE.createPublishedTableInfo();
                TableInfo tInfo = DtFactory.eINSTANCE.createTableInfo();
                tInfo.setTableName(dtSource.getProperties()
                        .get("DATAFILE"));
                info.setMTable(tInfo);
                // Adds one MaskedColumnInfo for each column of the file, in file order. A null
                // column list leaves the table without columns.
                EList<ColumnInfo> cols = dtSource.getColumnInfos();
                if (cols != null) {
                    for (int i = 0; i < cols.size(); i++) {
                        MaskedColumnInfo colInfo = MaskerFactory.eINSTANCE.createMaskedColumnInfo();
                        colInfo.setMColumn(cols.get(i));
                        info.getMColumns()
                                .add(colInfo);
                    }
                }
                model.getMTables()
                        .add(info);
                // Picks the source type from the concrete tree-object class. Any other IDataSource
                // leaves the type and data source unchanged.
                if (dtSource instanceof FlatFileModelInstanceTreeObject) {
                    model.setSourceType("DSTypeFlatfile"); //$NON-NLS-1$
                    model.setDataSource(((FlatFileModelInstanceTreeObject) dtSource).getUserObject());
                } else if (dtSource instanceof XMLModelInstanceTreeObject) {
                    model.setSourceType("DSTypeXML"); //$NON-NLS-1$
                    model.setDataSource(((XMLModelInstanceTreeObject) dtSource).getUserObject());
                }

                // The source's properties map is given to the model, after its name is stored
                // under the SERVER_IDENTIFIER key.
                EMap<String, String> props = dtSource.getProperties();
                props.put("SERVER_IDENTIFIER",
                        dtSource.getName()); //$NON-NLS-1$
                model.setProperties(props);
                populateView();
                setModelDirty(true);
            }
            // Focus returns to the editor after every drop, whatever was dropped.
            getEditor().setFocus();
        }
    }

    /**
     * Clears the current server and cached names first, so a node that does not wrap an
     * IETDatasource with a ServerIdentifier leaves serverIdentifier null and the model untouched.
     */
    public void performSourceDrop(IETDatasourceNode value) {
        serverIdentifier = null;
        databases.removeAllElements();
        Object data = value.getData();
        if (data instanceof IETDatasource) {
            Object dsData = ((IETDatasource) data).getData();
            if (dsData instanceof ServerIdentifier) {
                serverIdentifier = (ServerIdentifier) dsData;
                updateSource();
            }
        }
    }

    /**
     * Runs on the loader job's thread and appends the names of roots that have an identifier. A
     * null list adds nothing. Any exception is logged, and names added before it are kept.
     */
    private void populateDatabaseNames() {
        try {
            List<ObjectRoot> objRoots = MaskerUtils.getDatabases(serverIdentifier);
            if (objRoots != null) {
                for (int i = 0; i < objRoots.size(); i++) {
                    ObjectIdentifier oId = objRoots.get(i)
                            .getObjectIdentifier();
                    if (oId != null) {
                        databases.add(oId.getName());
                    }
                }
            }
        } catch (Exception e) {
            LOG.error(e.getLocalizedMessage(),
                    e);
        }
    }

    /**
     * Only the change-source link reacts. The dialog opens with the current server preselected,
     * and on OK the node's child becomes the new server and the model is rebuilt through
     * updateSource.
     */
    @Override
    public void linkActivated(HyperlinkEvent e) {
        if (e.widget == lnkChangeSource) {
            DatasourceSelectionDialog dialog = new DatasourceSelectionDialog(PlatformUI.getWorkbench()
                    .getDisplay()
                    .getActiveShell(), new DatasourceSelectionLabelProvider(), serverIdentifier);

            if (dialog.open() == Window.OK) {
                DatasourceNode node = (DatasourceNode) dialog.getFirstResult();
                serverIdentifier = node.getChild();
                // Cached names belong to the old server, so they are cleared and the next
                // expansion loads the new list.
                databases.removeAllElements();
                updateSource();
            }
        }
    }

    @Override
    public void linkEntered(HyperlinkEvent e) {

    }

    @Override
    public void linkExited(HyperlinkEvent e) {

    }

    /**
     * Returns the error messages for the model, and an empty list means valid. A null model yields
     * an empty list.
     */
    @Override
    public List<String> validate(PublishedDataSource model, IFormPage newPage) {
        List<String> retVal = new ArrayList<String>();
        if (model != null) {
            String srvId = null;
            String srcType = model.getSourceType();
            // A database source needs a non-empty server id, and any other source type needs a
            // non-empty DATAFILE property.
            if ("DSTypeDatabase".equals(srcType)) {
                srvId = model.getServerIdentifier();

                if (srvId == null || srvId.length() == 0) {
                    retVal.add(Messages.ErrorMsg_SourceMissing);
                }

            } else {
                srvId = model.getProperties()
                        .get("DATAFILE");

                if (srvId == null || srvId.length() == 0) {
                    retVal.add(Messages.ErrorMsg_SourceMissing);
                }

            }
            String dbName = model.getDatabase();

            // Database sources also need a database name. Example: a database source with a server
            // id but no database yields exactly one message, ErrorMsg_DatabaseMissing.
            if ("DSTypeDatabase".equals(srcType) && (dbName == null || dbName.length() == 0)) {
                // No database specified
                retVal.add(Messages.ErrorMsg_DatabaseMissing);
            }

        }
        // A database source with neither a server id nor a database yields two messages,
        // SourceMissing first.
        return retVal;
    }

    /**
     * Will get the location of the file
     */
    private String getResourceLocation() {

        // Returns the file path of the model's resource once saved. Before that it returns
        // "(Unsaved)" followed by the project's dso folder path, the current name text and ".dso".
        // It returns null when there is no model or building the unsaved path throws.
        PublishedDataSource dataSource = ((PublishTableEditor) getEditor()).getDataSourceModel();

        if (dataSource != null) {

            // The dso folder is looked up even for a saved model, although only the unsaved path
            // uses it.
            ProjectsManager manager = new ProjectsManager(dataSource.getProject());
            IContainer folder = manager.getFolder("dso");

            if (dataSource.eResource() != null) {
                return dataSource.eResource()
                        .getURI()
                        .toFileString();
            } else {
                // We need to return an expected location of the resource
                try {
                    // The path is built from the text field, not the model name, so it follows the
                    // user's unsaved typing.
                    return "(Unsaved)" + File.separator + folder.getLocation()
                            .toOSString() + File.separator + txtName.getText() + ".dso";
                } catch (Exception e) {
                    LOG.error(e.getLocalizedMessage(),
                            e);
                }
            }
        }
        return null;

    }

    /**
     * Posts through asyncExec so the job's finally block can call it from a background thread. It
     * clears the busy indicator and restores the page title that makeFormBusy replaced.
     */
    private void makeFormNormal() {
        Display.getDefault()
                .asyncExec(new Runnable() {

                    @Override
                    public void run() {
                        getManagedForm().getForm()
                                .getForm()
                                .setBusy(false);
                        getManagedForm().getForm()
                                .setText(Messages.PublishPage_OVERVIEW_TITLE_LABEL);

                    }

                });

    }

    /**
     * Posts through asyncExec like makeFormNormal. It turns on the form's busy indicator and shows
     * the given message as the form text until makeFormNormal resets it.
     */
    private void makeFormBusy(final String msg) {
        Display.getDefault()
                .asyncExec(new Runnable() {

                    @Override
                    public void run() {
                        getManagedForm().getForm()
                                .getForm()
                                .setBusy(true);
                        getManagedForm().getForm()
                                .getForm()
                                .setText(msg);

                    }

                });

    }

}
