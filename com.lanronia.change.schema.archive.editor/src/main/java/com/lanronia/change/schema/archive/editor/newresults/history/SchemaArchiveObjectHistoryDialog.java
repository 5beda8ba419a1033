/*
 * Shows every archived version of one database object held by an ObjectHistoryInfo in a modal,
 * resizable dialog, listed in a multi-select table of version name and run date, and lets the user
 * compare, restore or view the DDL of the chosen versions. Each action reads the table selection
 * through getSelectedSchemaArchives and looks the object up in that version's archive repository
 * with getObjectFromArchive. It resolves the source server with getServerIdFromVersion. Comparing
 * two versions and restoring both run inside a forked, cancelable ProgressMonitorDialog. The
 * comparison leaves its result in the model field, and the restore hands back an IStatus whose
 * severity decides whether the dialog closes. JFace builds the dialog area before the button bar,
 * so the table's selection listener must tolerate buttons that do not exist yet.
 */
package com.lanronia.change.schema.archive.editor.newresults.history;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.ui.CommonFontRegistry;
import com.lanronia.change.schema.archive.editor.action.CompareArchiveToLiveAction;
import com.lanronia.change.schema.archive.editor.action.DelegateAction;
import com.lanronia.change.schema.archive.editor.action.RestoreObjectAction;
import com.lanronia.change.schema.common.action.CompareObjectsAction;
import com.lanronia.change.schema.common.util.DDLExtractor;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.schema.emf.jobs.errorhandling.ISchemaErrorObserver;
import com.lanronia.change.schema.emf.jobs.errorhandling.SchemaErrorObserverImpl;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.ui.ddlcompare.DDLComparisonUtil;
import com.lanronia.change.schema.ui.ddlcompare.HistoryDDLCompareModel;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.CollectionUtils;
import com.lanronia.dbconnection.utils.Observer;
import com.lanronia.dbobject.core.ExecutableCollection;
import com.lanronia.dbobject.facilities.comparison.AlterType;
import com.lanronia.dbobject.facilities.objectpopulation.DBPopulation;
import com.lanronia.dbobject.facilities.objectpopulation.PopulationManager;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.FilterFactory;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.SetFilter;
import com.lanronia.dbobject.generic.EnumPopulationType;
import com.lanronia.dbobject.generic.FactoryObjectRoot;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.translator.FactoryTranslator;
import com.idera.sql.model.infrastructure.EnumParserVersion;

import java.lang.reflect.InvocationTargetException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;

/**
 * This is a modal dialog which shows the object history by schema archive job for the provided ObjectHistoryInfo.
 */
public class SchemaArchiveObjectHistoryDialog extends Dialog {

    /**
     * Receives the errors from progress runs and server lookups that are logged rather than shown
     * to the user.
     */
    private static final Logger LOG = Logger.getLogger(SchemaArchiveObjectHistoryDialog.class);

    private ObjectHistoryInfo objectInfo;

    private Label objectNameLabel;

    private Label objectNameText;

    private Label datasourceNameLabel;

    private Label datasourceNameText;

    private Label archiveLabel;

    private Label archiveNameText;

    private Label archiveVersionsLabel;

    /**
     * Table whose input is objectInfo's version list; its selection is what every button handler
     * acts on.
     */
    private TableViewer viewer;

    private Button compareButton;

    private Button restoreButton;

    private Button viewButton;

    /**
     * The shell passed to the constructor, used as owner of the information messages and of the
     * DDL view dialog.
     */
    private Shell currentShell;

    /**
     * Derived once in the constructor from the history's server type and version, and handed to
     * both the compare model and the DDL view, so both use the same parser version.
     */
    private EnumParserVersion parserVersion;

    /**
     * Written by the background job in compareArchiveToArchive and read on the UI thread after the
     * progress dialog returns; it holds only the latest comparison.
     */
    private HistoryDDLCompareModel model;

    /**
     * Reads the server type and version from objectInfo at once, so objectInfo and its server must
     * be non-null when the dialog is created.
     */
    public SchemaArchiveObjectHistoryDialog(Shell parent, ObjectHistoryInfo objectInfo) {
        super(parent);
        this.currentShell = parent;
        this.objectInfo = objectInfo;
        this.parserVersion = ChangeEMFUtil.getParserVersion(objectInfo.getServer().getServerType(), objectInfo
                .getServer().getServerVersion());
    }

    /**
     * Adds three buttons with ids CLIENT_ID+1 to CLIENT_ID+3; each handler acts only for the
     * selection sizes it supports and ignores the rest, for example Compare with three rows
     * selected does nothing.
     */
    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        // create compare button, with selection listener
        compareButton = createButton(parent, IDialogConstants.CLIENT_ID + 1, Messages.SchemaArchiveObjectHistoryDialog_Compare1, true);
        compareButton.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                StructuredSelection selection = (StructuredSelection) viewer.getSelection();
                // One selected version is compared with the live object; two are compared with
                // each other, and the first one in selection order becomes the source.
                if (selection.size() == 1) {
                    SchemaArchiveVersion version = (SchemaArchiveVersion) selection.getFirstElement();
                    compareArchiveToLive(version);

                } else if (selection.size() == 2) {
                    Iterator<SchemaArchiveVersion> iterator = selection.iterator();
                    SchemaArchiveVersion sourceVersion = iterator.next();
                    SchemaArchiveVersion targetVersion = iterator.next();
                    compareArchiveToArchive(sourceVersion, targetVersion);
                }
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });

        // create restore button, with selection listener
        restoreButton = createButton(parent, IDialogConstants.CLIENT_ID + 2, Messages.SchemaArchiveObjectHistoryDialog_Restore1, true);
        restoreButton.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                List<SchemaArchiveVersion> selectedSchemaArchives = getSelectedSchemaArchives();

                if (selectedSchemaArchives.size() == 1) {
                    IStatus status = restore(selectedSchemaArchives.get(0));

                    // Only OK and ERROR close this dialog; INFO keeps it open after the message,
                    // and CANCEL (no server found or monitor cancelled) or any other severity
                    // leaves it open with no message at all.
                    switch (status.getSeverity()) {
                    case IStatus.OK:
                        close();
                        break;

                    case IStatus.INFO:
                        MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
                                Messages.SchemaArchiveObjectHistoryDialog_Restore, status.getMessage());
                        break;

                    case IStatus.ERROR:
                        close();
                        MessageDialog.openError(Display.getCurrent().getActiveShell(),
                                Messages.SchemaArchiveObjectHistoryDialog_Restore, status.getMessage());
                        break;
                    }
                }
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });

        // create view button, with selection listener
        viewButton = createButton(parent, IDialogConstants.CLIENT_ID + 3, Messages.SchemaArchiveObjectHistoryDialog_View, true);
        viewButton.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                // The button press requires exactly one selected row, while the default-selection
                // path below opens the view directly using the first selected row.
                if (getSelectedSchemaArchives().size() == 1) {
                    openDDLView();
                }
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
                openDDLView();
            }
        });
    }

    /**
     * Compares one archived version with the live database object. If the object is not in that
     * version's archive, only a message is shown and this dialog stays open; otherwise this dialog
     * is closed first and then the DelegateAction runs for that version.
     */
    private void compareArchiveToLive(SchemaArchiveVersion version) {
        ObjectRoot archivedObject = getObjectFromArchive(version);

        if (archivedObject != null) {
            close();
            new DelegateAction(version, new CompareArchiveToLiveAction(archivedObject)).run();
        } else {
            MessageDialog
                    .openInformation(currentShell, Messages.SchemaArchiveObjectHistoryDialog_Compare,
                            Messages.SchemaArchiveObjectHistoryDialog_ObjectNotExists);
        }
    }

    /**
     * Tolerates one side being absent from its archive: that side stays null, extractDDL turns it
     * into empty text, and CompareObjectsAction receives the null. Only when both versions lack
     * the object does it stop with a message.
     */
    private void compareArchiveToArchive(SchemaArchiveVersion sourceVersion, SchemaArchiveVersion targetVersion) {
        final ObjectRoot sourceObj = getObjectFromArchive(sourceVersion);
        final ObjectRoot targetObj = getObjectFromArchive(targetVersion);

        if (sourceObj == null && targetObj == null) {
            MessageDialog
                    .openInformation(currentShell, Messages.SchemaArchiveObjectHistoryDialog_Compare,
                            Messages.SchemaArchiveObjectHistoryDialog_NoObj);
            return;
        }

        // Compares in both directions. Source-to-target yields the alter type and the forward
        // script, and target-to-source yields only the reverse script. Both DDL texts and both
        // scripts go into a new HistoryDDLCompareModel.
        IRunnableWithProgress compareObjectsJob = new IRunnableWithProgress() {

            @Override
            public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
                monitor.beginTask(Messages.SchemaArchiveObjectHistoryDialog_PleaseWait, IProgressMonitor.UNKNOWN);

                // Takes the source version's server without connecting or forcing a connection,
                // and uses that one server for both objects' DDL.
                ServerIdentifier server = getServerIdFromVersion(sourceVersion, false, false);

                CompareObjectsAction action = new CompareObjectsAction(sourceObj, targetObj, server);
                action.run();
                String sourceToTargetScript = action.getSyncDDL();
                AlterType sourceToTargetAlterType = action.getAlterType();

                String leftDDL = extractDDL(server, sourceObj);

                action = new CompareObjectsAction(targetObj, sourceObj, server);
                action.run();
                String targetToSourceScript = action.getSyncDDL();

                String rightDDL = extractDDL(server, targetObj);

                model = new HistoryDDLCompareModel(leftDDL, rightDDL, sourceToTargetAlterType, parserVersion,
                        sourceToTargetScript, targetToSourceScript);

                monitor.done();
            }
        };

        // The job is forked and cancelable, and run blocks until it ends. Any exception from run
        // is logged and no compare dialog opens, so model is read only after a successful run.
        ProgressMonitorDialog dialog = new ProgressMonitorDialog(Display.getDefault().getActiveShell());
        try {
            dialog.run(true, true, compareObjectsJob);
        } catch (Exception exception) {
            LOG.error(exception.getLocalizedMessage(), exception);
            return;
        }

        // open compare dialog
        DDLComparisonUtil.openHistoryDDLCompareDialog(model);
    }

    /**
     * Restores one archived version onto its source server. The server is resolved with a
     * connection first; if that fails, CANCEL_STATUS is returned, which the caller treats as doing
     * nothing. The work runs in a forked, cancelable progress dialog. Its result comes back
     * through RestoreRunnable's status field, because IRunnableWithProgress.run returns nothing.
     */
    private IStatus restore(final SchemaArchiveVersion version) {
        final ServerIdentifier server = getServerIdFromVersion(version, true, true);
        if (server == null) {
            return Status.CANCEL_STATUS;
        }

        ProgressMonitorDialog dialog = new ProgressMonitorDialog(Display.getCurrent().getActiveShell());

        try {
            // A named local class rather than an anonymous one, so its status can be read through
            // getStatus after dialog.run returns.
            class RestoreRunnable implements IRunnableWithProgress {

                private IStatus status;

                @Override
                public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
                    monitor.beginTask(Messages.SchemaArchiveObjectHistoryDialog_RestoreProgress, IProgressMonitor.UNKNOWN);

                    // A null source means the object is absent from this version's archive;
                    // getTargetObjectId then falls back to the history's selected object, and the
                    // restore action receives a null source with the live object as target.
                    final ObjectRoot sourceObj = getObjectFromArchive(version);

                    ObjectIdentifier targetObjectId = getTargetObjectId(sourceObj);
                    if (targetObjectId != null) {
                        // Loads the object's current state from the live server; the result is
                        // null when it does not exist there.
                        ObjectRoot targetObj = populateObject(server, targetObjectId);

                        // Cancellation is checked only here, after the live lookup and before the
                        // restore action makes any change.
                        if (monitor.isCanceled()) {
                            status = Status.CANCEL_STATUS;
                            return;
                        }

                        // The object is absent both from the archive and from the server, so there
                        // is nothing to restore; reporting INFO keeps the history dialog open.
                        if (sourceObj == null && targetObj == null) {
                            status = new Status(IStatus.INFO, "com.lanronia.change.schema.archive.editor", //$NON-NLS-1$
                                    Messages.SchemaArchiveObjectHistoryDialog_NoDifferences);
                        } else {
                            // The server alias and the version display name fill the first and
                            // second arguments of the SourceName pattern; for example, alias
                            // "prod" and version "v3" are inserted as is, and a null alias becomes
                            // empty text.
                            final String sourceName = MessageFormat.format(
                                    Messages.SchemaArchiveObjectHistoryDialog_SourceName,
                                    server.getAlias() != null ? server.getAlias() : "", //$NON-NLS-1$
                                    SchemaArchiveUtils.getArchiveJobVersionDisplayName(version));

                            // The action gets the archived object as source, the live object as
                            // target, the connected server and the version's parent job project;
                            // its own status becomes the result.
                            final RestoreObjectAction restoreAction = new RestoreObjectAction(sourceObj, targetObj, server,
                                    sourceName, version.getParentJob().getProject());
                            // run the restore action
                            restoreAction.run();
                            status = restoreAction.getStatus();
                        }
                    } else {
                        // Reached only when getTargetObjectId returns null.
                        status = new Status(IStatus.ERROR, "com.lanronia.change.schema.archive.editor", //$NON-NLS-1$
                                Messages.SchemaArchiveObjectHistoryDialog_InvalidRestore);
                    }

                    monitor.done();
                }

                public IStatus getStatus() {
                    return status;
                }
            }

            RestoreRunnable restoreJob = new RestoreRunnable();
            dialog.run(true, true, restoreJob);
            return restoreJob.getStatus();
        } catch (Exception exception) {
            LOG.error(exception.getLocalizedMessage(), exception);
        }

        // This is reached only when dialog.run throws. The exception is logged, and returning ERROR
        // makes the caller close the dialog and show the error.
        return new Status(IStatus.ERROR, "com.lanronia.change.schema.archive.editor", //$NON-NLS-1$
                Messages.SchemaArchiveObjectHistoryDialog_InvalidRestore);
    }

    /**
     * Get the target object identifier based on the source object
     *
     * @param sourceObj
     *            the source object
     * @return the target object identifier
     */
    private ObjectIdentifier getTargetObjectId(ObjectRoot sourceObj) {
        // Either identifier is cloned, so later use of the returned identifier does not change the
        // one owned by the archived or selected object. When sourceObj is null, the history's
        // selected object must be non-null.
        ObjectIdentifier targetObjectId = null;
        if (sourceObj == null) {
            ObjectRoot selectedObject = objectInfo.getSelectedObject();
            targetObjectId = (ObjectIdentifier) selectedObject.getObjectIdentifier().clone();
        } else {
            targetObjectId = (ObjectIdentifier) sourceObj.getObjectIdentifier().clone();
        }
        return targetObjectId;
    }

    /**
     * @return the selected schema archive versions
     */
    private List<SchemaArchiveVersion> getSelectedSchemaArchives() {
        // Always returns a new list, empty when nothing is selected; elements are cast unchecked,
        // relying on the content provider showing only SchemaArchiveVersion rows.
        List<SchemaArchiveVersion> selectedArchiveVersions = new LinkedList<SchemaArchiveVersion>();
        if (viewer.getSelection() instanceof StructuredSelection
                && ((StructuredSelection) viewer.getSelection()).size() > 0) {
            List<?> objSelection = ((StructuredSelection) viewer.getSelection()).toList();
            selectedArchiveVersions.addAll((Collection<? extends SchemaArchiveVersion>) objSelection);
        }
        return selectedArchiveVersions;
    }

    /**
     * Needs at least one selected row and views the first. A version lacking the object gets a
     * message instead of the view, and this history dialog stays open either way.
     */
    private void openDDLView() {
        ObjectRoot object = getObjectFromArchive(getSelectedSchemaArchives().get(0));
        if (object != null) {
            new DDLViewDialog(currentShell, object).open();
        } else {
            MessageDialog
                    .openInformation(currentShell, Messages.SchemaArchiveObjectHistoryDialog_DDLView,
                            Messages.SchemaArchiveObjectHistoryDialog_ObjectNotExists);
        }
    }

    /**
     * A null object yields empty text, so a version missing from the archive shows as an empty
     * pane. Extraction runs synchronously on the calling thread.
     */
    private String extractDDL(ServerIdentifier server, ObjectRoot object) {
        if (object != null) {
            DDLExtractor ddlExtractor = new DDLExtractor(server, object);
            ddlExtractor.startExtractingDDL();
            return ddlExtractor.getDDL();
        }
        return ""; //$NON-NLS-1$
    }

    @Override
    protected boolean isResizable() {
        return true;
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        getShell().setText(Messages.SchemaArchiveObjectHistoryDialog_ObjectHistory);

        Composite control = new Composite(parent, SWT.NONE);
        // Two columns: the info area puts its labels in the first and their values in the second,
        // while the versions label and table span both.
        control.setLayout(new GridLayout(2, false));

        // At least 400 wide by 300 high, filling and growing with the resizable shell; the
        // 10-pixel indent shifts the whole area right.
        GridData gd = new GridData();
        gd.minimumHeight = 300;
        gd.minimumWidth = 400;
        gd.horizontalAlignment = GridData.FILL;
        gd.verticalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        gd.grabExcessVerticalSpace = true;
        gd.horizontalIndent = 10;
        control.setLayoutData(gd);

        createObjectInfoArea(control);
        createArchiveVersionsViewer(control);

        // The versions list must be non-empty, because its first entry is preselected; this
        // selection fires the viewer's listener before the button bar exists.
        viewer.setInput(objectInfo.getVersions());
        viewer.setSelection(new StructuredSelection(objectInfo.getVersions().get(0)));

        return control;
    }

    /**
     * Adds two composites, one per grid column. Labels go into the first and values into the
     * second, paired by creation order: object, data source, archive. The bold font is derived
     * once from the first label's font through CommonFontRegistry and reused for the other two
     * labels.
     */
    private void createObjectInfoArea(Composite parent) {
        // column 1 of labels
        Composite firstColumnPart = new Composite(parent, SWT.NONE);
        firstColumnPart.setLayout(new GridLayout());
        GridData gd = new GridData();
        firstColumnPart.setLayoutData(gd);

        // column 2 of labels
        Composite secondColumnPart = new Composite(parent, SWT.NONE);
        secondColumnPart.setLayout(new GridLayout());
        GridData gd2 = new GridData();
        gd2.horizontalIndent = 40;
        secondColumnPart.setLayoutData(gd2);

        objectNameLabel = new Label(firstColumnPart, SWT.LEFT);
        objectNameLabel.setText(Messages.SchemaArchiveObjectHistoryDialog_Object);

        // make object name label bold
        Font labelsBoldFont = CommonFontRegistry.getBoldFont(objectNameLabel.getFont());
        objectNameLabel.setFont(labelsBoldFont);

        objectNameText = new Label(secondColumnPart, SWT.LEFT);
        objectNameText.setText(getObjectNameText());

        datasourceNameLabel = new Label(firstColumnPart, SWT.LEFT);
        datasourceNameLabel.setText(Messages.SchemaArchiveObjectHistoryDialog_Datasource);
        datasourceNameLabel.setFont(labelsBoldFont);

        datasourceNameText = new Label(secondColumnPart, SWT.LEFT);
        datasourceNameText.setText(getDatasourceNameText());

        archiveLabel = new Label(firstColumnPart, SWT.LEFT);
        archiveLabel.setText(Messages.SchemaArchiveObjectHistoryDialog_ArchiveName);
        archiveLabel.setFont(labelsBoldFont);

        archiveNameText = new Label(secondColumnPart, SWT.LEFT);
        archiveNameText.setText(getArchiveNameText());
    }

    private void createArchiveVersionsViewer(Composite parent) {
        archiveVersionsLabel = new Label(parent, SWT.LEFT);
        archiveVersionsLabel.setText(Messages.SchemaArchiveObjectHistoryDialog_AllArchiveVersions);
        archiveVersionsLabel.setFont(CommonFontRegistry.getBoldFont(archiveVersionsLabel.getFont()));

        GridData gdArchiveVersion = new GridData();
        gdArchiveVersion.horizontalSpan = 2;
        gdArchiveVersion.horizontalIndent = 5;
        archiveVersionsLabel.setLayoutData(gdArchiveVersion);

        // MULTI allows the two-row selection that archive-to-archive comparison needs.
        viewer = new TableViewer(parent, SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);

        TableViewerColumn versionCol = new TableViewerColumn(viewer, SWT.LEFT);
        versionCol.getColumn().setText(Messages.SchemaArchiveObjectHistoryDialog_VersionNumber);

        TableViewerColumn dateCapturedCol = new TableViewerColumn(viewer, SWT.LEFT);
        dateCapturedCol.getColumn().setText(Messages.SchemaArchiveObjectHistoryDialog_CreateDate);

        // Weights 50 and 150 split the width 1:3; for example, a 400-pixel table gives the version
        // column about 100 pixels and the date column about 300.
        TableLayout tableLayout = new TableLayout();
        tableLayout.addColumnData(new ColumnWeightData(50, true));
        tableLayout.addColumnData(new ColumnWeightData(150, true));

        Table table = viewer.getTable();
        table.setLayout(tableLayout);
        table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
        table.setHeaderVisible(true);
        table.setLinesVisible(true);

        viewer.setContentProvider(new IStructuredContentProvider() {

            @Override
            public void dispose() {
            }

            @Override
            public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
            }

            @Override
            public Object[] getElements(Object inputElement) {
                // Expects the input set in createDialogArea, a List of versions; any other input
                // type fails this cast.
                List<SchemaArchiveVersion> versions = (List<SchemaArchiveVersion>) inputElement;

                return versions.toArray();
            }
        });

        viewer.setLabelProvider(new ArchiveObjectHistoryLabelProvider());

        viewer.addSelectionChangedListener(new ISelectionChangedListener() {

            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                // Guards against the first selection made in createDialogArea, which arrives
                // before createButtonsForButtonBar runs; compareButton is created in the same call
                // as the other two. Compare stays enabled for up to two rows, restore and view for
                // up to one. With no rows selected all three remain enabled, but their handlers do
                // nothing.
                if (viewButton != null && restoreButton != null) {
                    compareButton.setEnabled(getSelectedSchemaArchives().size() <= 2); // disable compare when more than two
                                                                                       // items selected
                    restoreButton.setEnabled(getSelectedSchemaArchives().size() <= 1);
                    viewButton.setEnabled(getSelectedSchemaArchives().size() <= 1);
                }
            }
        });
    }

    /**
     * Read-only view of one archived object's DDL, owned by the parent shell. Its single Close
     * button uses CANCEL_ID, so the standard cancel handling closes it.
     */
    private class DDLViewDialog extends Dialog {

        private ObjectRoot object;

        protected DDLViewDialog(Shell parentShell, ObjectRoot object) {
            super(parentShell);
            this.object = object;

        }

        @Override
        protected void createButtonsForButtonBar(Composite parent) {
            createButton(parent, IDialogConstants.CANCEL_ID, Messages.SchemaArchiveObjectHistoryDialog_Close, false);
        }

        @Override
        protected Control createDialogArea(Composite parent) {
            getShell().setText(Messages.SchemaArchiveObjectHistoryDialog_DDLView);

            Composite control = new Composite(parent, SWT.NONE);
            control.setLayout(new GridLayout());

            // Size hints of 500 by 300 rather than minimums, so the view starts at that size.
            GridData gd = new GridData();
            gd.heightHint = 300;
            gd.widthHint = 500;
            control.setLayoutData(gd);

            // Create the source DDL viewer
            ServerIdentifier server = getServerIdFromVersion(getSelectedSchemaArchives().get(0), false, true);
            DDLComparisonUtil.createDDLView(control, extractDDL(server, object), parserVersion);

            return control;
        }

    }

    /**
     * Supplies text for the version and run-date columns and no images.
     */
    private class ArchiveObjectHistoryLabelProvider extends LabelProvider implements ITableLabelProvider {

        @Override
        public Image getColumnImage(Object element, int columnIndex) {
            return null;
        }

        @Override
        public String getColumnText(Object element, int columnIndex) {
            SchemaArchiveVersion archiveVersion = (SchemaArchiveVersion) element;

            switch (columnIndex) {
            case 0:
                return SchemaArchiveUtils.getArchiveJobVersionDisplayName(archiveVersion);
            case 1:
                // Formats the run date in the default locale with a long date and short time,
                // creating a new formatter on each call.
                return DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT).format(
                        archiveVersion.getRunDate());
            default:
                return ""; //$NON-NLS-1$
            }
        }
    }

    /**
     * @return archive name text
     */
    public String getArchiveNameText() {
        return objectInfo.getArchiveName();
    }

    /**
     * @return data source name text
     */
    public String getDatasourceNameText() {
        // Prefers the server alias, falls back to the host name, and returns empty text when the
        // history has no server.
        StringBuilder datasourceNameText = new StringBuilder(""); //$NON-NLS-1$

        ServerIdentifier server = objectInfo.getServer();
        if (server != null) {
            datasourceNameText.append(server.getAlias() != null ? server.getAlias() : server.getHostName());
        }
        return datasourceNameText.toString();
    }

    /**
     * @return object name text
     */
    public String getObjectNameText() {
        // Uses Utils.getObjectName only when FactoryTranslator has a translator for this server
        // and object type; otherwise it shows the identifier's bare name. Returns empty text when
        // no object is selected.
        if (objectInfo.getSelectedObject() != null) {
            ObjectRoot object = objectInfo.getSelectedObject();

            boolean objectNamesSupported = FactoryTranslator.create(objectInfo.getServer(),
                    object.getObjectIdentifier().getType_()) != null;

            return objectNamesSupported ? Utils
                    .getObjectName(objectInfo.getServer(), object.getObjectIdentifier()) : object.getObjectIdentifier()
                    .getName();
        }
        return ""; //$NON-NLS-1$
    }

    /**
     * Get the object with the selected object from the schema archive
     *
     * @param selectedVersion
     *            the selected schema archive
     * @return object, or null if there is no selected object or it is not in the schema archive
     */
    private ObjectRoot getObjectFromArchive(SchemaArchiveVersion selectedVersion) {
        // The lookup key is always the history's selected object, so every version is searched for
        // the same identifier.
        ObjectRoot object = objectInfo.getSelectedObject();
        if (object != null) {
            return selectedVersion.getChangeJobResultDetail().getArchiveRepository()
                    .getResult(object.getObjectIdentifier());
        }
        return null;
    }

    /**
     * Get the server identifier used by the schema version
     *
     * @param version
     *            the schema archive version
     * @param connect
     *            whether to connect to the source server or not
     * @param validProperties
     *            whether to make the server connection for the ServerIdentifier object if it is not connected
     * @return the server identifier
     */
    private ServerIdentifier getServerIdFromVersion(SchemaArchiveVersion version, boolean connect,
            boolean validProperties) {
        // With connect=true (restore), getServerIdentifier is used, validProperties is ignored,
        // and null is returned if the lookup throws. With connect=false, getServerId is used. If
        // validProperties is also set (DDL view), a disconnected server gets a connection attempt;
        // a failure is logged and the unconnected server is still returned. The comparison passes
        // false, false and gets the server as it is.
        ServerIdentifier server = null;
        // if we need to connect to the source server
        if (connect) {
            try {
                server = ChangeEMFUtil.getServerIdentifier(version.getParentJob().getSourceItem());
            } catch (Exception e) {
                LOG.error(e.getLocalizedMessage(), e);
            }
        } else {
            server = ChangeEMFUtil.getServerId(version.getParentJob().getSourceItem());
            if (validProperties) {
                if (!server.isConnected()) {
                    try {
                        ETDatasourceManager.getInstance().getServerManager().makeServerConnection(server);
                    } catch (Exception e) {
                        LOG.error(e.getLocalizedMessage(), e);
                    }
                }
            }
        }
        return server;
    }

    /**
     * Fetches the live object for one identifier. It builds a SetFilter limited to a single object
     * created from the identifier in its catalog, plus a population for that object type with an
     * error observer tied to the identifier, then executes it with ATTRIBUTES_USED_BY. Returns the
     * first result, or null when the result collection is null or empty.
     */
    private ObjectRoot populateObject(ServerIdentifier server, ObjectIdentifier targetObjectId) {
        ISchemaErrorObserver observer = new SchemaErrorObserverImpl();
        observer.setObjectIdentifier(targetObjectId);

        SetFilter filter = FilterFactory.create(CollectionUtils.createLinkedList(FactoryObjectRoot.create(targetObjectId)),
                targetObjectId.getCatalog());

        DBPopulation population = PopulationManager.getDBPopulation(server, targetObjectId.getType_());
        population.addErrorObserver((Observer) observer);

        ExecutableCollection executableCollection = population.populate(CollectionUtils.createLinkedList(filter),
                EnumPopulationType.ATTRIBUTES_USED_BY);
        Collection<ObjectRoot> objects = executableCollection.executeCollection();

        if (objects != null) {
            // The loop body returns on its first pass, so only the first populated object is ever
            // used.
            for (Iterator<ObjectRoot> iterator = objects.iterator(); iterator.hasNext();) {
                return iterator.next();
            }
        }
        return null;
    }
}
