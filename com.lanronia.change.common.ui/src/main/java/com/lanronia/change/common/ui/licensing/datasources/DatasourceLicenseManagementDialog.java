package com.lanronia.change.common.ui.licensing.datasources;

import com.lanronia.change.common.ui.licensing.datasources.model.IDatasourceLicenseModel;
import com.lanronia.change.common.ui.licensing.datasources.model.IDatasourceLicenseModelListener;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.PatternFilter;
import org.eclipse.ui.dialogs.SelectionStatusDialog;

/**
 * Dialog for choosing which data sources are licensed.
 * 
 */
public class DatasourceLicenseManagementDialog extends SelectionStatusDialog implements IDatasourceLicenseModelListener {

    /**
     * Reference to the view model
     */
    private IDatasourceLicenseModel model = null;

    /**
     * Text used to filter the data sources shown in the table
     */
    private Text txtFilter = null;
    private CheckboxTableViewer viewer = null;
    private Button chkShowLicensedOnly = null;
    private Map<EnumServerType, Label> typeToAvailableMap = null;
    private DatasourceLicensedFilter showLicensedFilter = null;
    private PatternFilter patternFilter = null;

    public DatasourceLicenseManagementDialog(Shell parent, IDatasourceLicenseModel model) {
        super(parent);
        assert model != null;
        this.model = model;
        typeToAvailableMap = new HashMap<EnumServerType, Label>();
        setTitle(Messages.getString("DatasourceLicenseManagementDialog.0")); //$NON-NLS-1$
        setMessage(Messages.getString("DatasourceLicenseManagementDialog.1")); //$NON-NLS-1$
        setHelpAvailable(false);

        // Registered so that availableLicensesChanged can refresh the usage labels when the
        // model's counts change.
        model.addDatasourceLicenseModelListener(this);
    }

    /**
     * Builds the UI
     * 
     */
    protected Control createDialogArea(Composite parent) {
        /* Build the container for all of the controls */
        Composite composite = new Composite(parent, SWT.NONE);
        GridData dComposite = new GridData(GridData.FILL, GridData.FILL, true, true, 1, 1);
        dComposite.minimumWidth = 500;
        dComposite.minimumHeight = 400;
        composite.setLayoutData(dComposite);
        GridLayout lComposite = new GridLayout(1, false);
        lComposite.marginWidth = 8;
        lComposite.marginHeight = 8;
        composite.setLayout(lComposite);

        /* Construct the message area at the top of the UI */
        createMessageArea(composite);

        /* Construct the filter text */
        createFilterText(composite);

        /* Create the area containing the table */
        createTableArea(composite);

        /* Create the button to filter the unlicensed data sources */
        createShowOnlyLicencedCheck(composite);

        /* Create the details section showing the license usage */
        createLicensingDetails(composite);

        /* Return with the top level composite */
        Dialog.applyDialogFont(composite);
        // Sizes the area to its content; the minimum width and height above set its lower bound.
        composite.pack();
        return composite;
    }

    private void createFilterText(Composite parent) {
        /* Construct the filter text box */
        txtFilter = new Text(parent, SWT.BORDER | SWT.SINGLE);
        txtFilter.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        txtFilter.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                // Runs only on user edits, after createTableArea has created patternFilter and
                // viewer.
                patternFilter.setPattern(txtFilter.getText());
                viewer.refresh(true);
                // Rows that reappear after filtering have their check marks set again from the
                // model, which is the source of truth.
                synchronizeTableToModel();
            }
        });
    }

    private void createTableArea(Composite parent) {
        /* Build the table description label */
        Label lblTableDescription = new Label(parent, SWT.HORIZONTAL);
        lblTableDescription.setText(Messages.getString("DatasourceLicenseManagementDialog.2")); //$NON-NLS-1$
        GridData dLblTableDescription = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        dLblTableDescription.verticalIndent = 4;
        lblTableDescription.setLayoutData(dLblTableDescription);

        /* Create the table viewer */
        createTable(parent);
        // The single column is packed at the end of createTableArea, so it is sized after the
        // content has been loaded.
        TableColumn column = new TableColumn(viewer.getTable(), SWT.NONE);

        /* Set the content of the table */
        viewer.setInput(new Object());
        // Must run after setInput. setChecked only affects rows that already exist in the table.
        synchronizeTableToModel();
        viewer.addCheckStateListener(new DatasourceCheckStateListener());

        /* Configure the table layout */
        GridData dViewer = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        dViewer.widthHint = 300;
        dViewer.heightHint = 200;
        viewer.getTable().setLayoutData(dViewer);
        column.pack();
    }

    private void createTable(Composite parent) {
        /* Build the table viewer */
        viewer = new CheckboxTableViewer(new Table(parent, SWT.BORDER | SWT.CHECK | SWT.HIDE_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL));

        /* Set the content and label providers */
        viewer.setContentProvider(new DatasourceLicenseContentProvider(model));
        viewer.setLabelProvider(new DatasourceLicenseLabelProvider());
        viewer.setSorter(new DatasourceLicenseTableSorter());

        /* Create the show only licensed filter */
        showLicensedFilter = new DatasourceLicensedFilter(model);

        /* Create the pattern filter */
        patternFilter = new DatasourceLicensePatternFilter();

        /* Add the two filters */
        viewer.addFilter(patternFilter);
        // Both filters must pass for a row to be shown.
        viewer.addFilter(showLicensedFilter);
    }

    private void synchronizeTableToModel() {
        /* Get all the data sources */
        List<ServerIdentifier> datasources = model.getDatasources();
        for (ServerIdentifier datasource : datasources) {
            /* Determine if this table is checked */
            boolean isLicensed = model.isLicensed(datasource);
            // Only rows whose state differs are touched, so rows that already agree are left
            // alone.
            if (viewer.getChecked(datasource) != isLicensed) {
                viewer.setChecked(datasource, isLicensed);
            }
        }
    }

    private void createShowOnlyLicencedCheck(Composite parent) {
        /* Create the check box control */
        chkShowLicensedOnly = new Button(parent, SWT.CHECK);
        chkShowLicensedOnly.setText(Messages.getString("DatasourceLicenseManagementDialog.3")); //$NON-NLS-1$
        chkShowLicensedOnly.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                /* Update the filters */
                showLicensedFilter.setFilterUnlicensedDatasources(chkShowLicensedOnly.getSelection());
                // Changing the flag alone does not re-filter; the refresh applies it.
                viewer.refresh(true);
            }

            public void widgetDefaultSelected(SelectionEvent e) {
                // Default selection is handled the same way as a normal toggle.
                widgetSelected(e);
            }
        });
    }

    private void createLicensingDetails(Composite parent) {
        /* Create the license details group */
        Group group = new Group(parent, SWT.NONE);
        group.setText(Messages.getString("DatasourceLicenseManagementDialog.4")); //$NON-NLS-1$
        group.setLayout(new GridLayout(2, false));

        /* Populate the type to license details list */
        List<EnumServerType> types = model.getLicensedPlatforms();
        for (EnumServerType type : types) {
            /* Create the platform label */
            Label lblPlatform = new Label(group, SWT.NONE);
            lblPlatform.setText(type.getName() + ":"); //$NON-NLS-1$
            lblPlatform.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));

            /* Create the details label */
            Label lblAvailable = new Label(group, SWT.NONE);
            String msg = Messages.getString("DatasourceLicenseManagementDialog.NumLicensesUsed"); //$NON-NLS-1$
            lblAvailable.setText(MessageFormat.format(msg, model.getUsedLicenseCount(type), getValue(model.getLicenseCount(type))));
            // Keeps the label for each type so updateDetails can rewrite it. updateDetails expects
            // a label for every type returned by getLicensedPlatforms.
            typeToAvailableMap.put(type, lblAvailable);
        }

        /* Set the initial label text */
        updateDetails(model);

        /* Set the layout data */
        group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
    }

    private String getValue(int count) {
        // Integer.MAX_VALUE is shown as the "unlimited" message instead of a number.
        if (count == Integer.MAX_VALUE) {
            return Messages.getString("DatasourceLicenseManagementDialog.UnlimitedLicenses"); //$NON-NLS-1$
        }
        return Integer.toString(count);
    }

    private void updateDetails(IDatasourceLicenseModel model) {
        List<EnumServerType> types = model.getLicensedPlatforms();
        for (EnumServerType type : types) {
            Label lblAvailable = typeToAvailableMap.get(type);
            String msg = Messages.getString("DatasourceLicenseManagementDialog.NumLicensesUsed"); //$NON-NLS-1$
            lblAvailable.setText(MessageFormat.format(msg, model.getUsedLicenseCount(type), getValue(model.getLicenseCount(type))));
            typeToAvailableMap.put(type, lblAvailable);
        }
    }

    static String resolveLicenseString(int count) {
        // Here -1 maps to a message instead of a number. Note that getValue above treats
        // Integer.MAX_VALUE as the special value, not -1.
        return count == -1 ? Messages.getString("DatasourceLicenseManagementDialog.8") : Integer.toString(count); //$NON-NLS-1$
    }

    /**
     * Computes the result when the OK button is pressed
     * 
     * @see org.eclipse.ui.dialogs.SelectionStatusDialog#computeResult()
     */
    protected void computeResult() {

        /* Perform the commit */
        model.commit();
    }

    /**
     * Checks each toggle against the license limits. A rejected toggle is undone in the viewer and
     * the model is not changed.
     */
    class DatasourceCheckStateListener implements ICheckStateListener {
        /**
         * This method is called when the user checks or unchecks a data
         * source in the table. The model is notified of the change and the
         * detailed information is updated
         * 
         * @param event
         *            The check sate changed event
         * @see org.eclipse.jface.viewers.ICheckStateListener#checkStateChanged(org.eclipse.jface.viewers.CheckStateChangedEvent)
         */
        public void checkStateChanged(CheckStateChangedEvent event) {
            /* Get the data source whose check state changed */
            ServerIdentifier datasource = (ServerIdentifier) event.getElement();
            if (datasource != null) {
                /* Determin if we can update the model */
                EnumServerType type = datasource.getServerType();
                // With zero licenses for the type, the row is always left unchecked, whatever the
                // user clicked.
                if (model.getLicenseCount(type) == 0) {
                    /* No license, don't allow this one */
                    viewer.setChecked(datasource, false);
                    MessageDialog.openError(getShell(), Messages.getString("DatasourceLicenseManagementDialog.9"), //$NON-NLS-1$
                            Messages.getString("DatasourceLicenseManagementDialog.11")); //$NON-NLS-1$
                } else if (model.getLicenseCount(type) != -1 && model.getUsedLicenseCount(type) >= model.getLicenseCount(type) && !model.isLicensed(datasource)) {
                    /*
                     * We have a max number of licenses and they have all been
                     * used so we cannot allow this one to be selected
                     */
                    viewer.setChecked(datasource, false);
                    MessageDialog.openError(getShell(), Messages.getString("DatasourceLicenseManagementDialog.9"), //$NON-NLS-1$
                            Messages.getString("DatasourceLicenseManagementDialog.10")); //$NON-NLS-1$
                } else if (!model.canUpdateLicense(datasource)) {
                    // The model refuses the change, so the row goes back to its previous state.
                    viewer.setChecked(datasource, !event.getChecked());
                } else {
                    /* Update the model for the new checked state */
                    model.setLicensed(datasource, event.getChecked());
                    // Refresh so the licensed-only filter is reapplied to the new state.
                    viewer.refresh();
                }
            }
        }
    }

    @Override
    public void availableLicensesChanged(IDatasourceLicenseModel model, int oldValue, int newValue, int total) {
        // Only the usage labels are refreshed here; the table rows are left as they are.
        updateDetails(model);
    }
}
