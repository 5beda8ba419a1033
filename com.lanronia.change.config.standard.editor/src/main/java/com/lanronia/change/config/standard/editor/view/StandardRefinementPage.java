/*
 * Shows one standard's refinement properties as a checkable tree table on a page of the standard
 * editor. updateSource turns each of the standard's sources into a source reader, combines them
 * into one composite reader and gives it to the refinement model. It runs again whenever the
 * standard object or its sources change. Two radio buttons switch between showing all properties
 * and only selected ones, and the choice is saved as a preference. Row loading events are counted
 * on the UI thread to drive the form's busy indicator and title. initializePage must run before
 * the viewer is built, because the viewer and filter are given the model it creates.
 */
package com.lanronia.change.config.standard.editor.view;

import com.lanronia.change.common.editor.IgnoreChildrenLayout;
import com.lanronia.change.common.ui.dialogs.ShowInformationDialogService;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.propertysource.descriptor.IPropertySourceDescriptor;
import com.lanronia.change.config.propertysource.descriptor.PropertySourceDescriptorFactory;
import com.lanronia.change.config.propertysource.helpers.DefaultConnectionService;
import com.lanronia.change.config.propertysource.readers.CompositeSourceReader;
import com.lanronia.change.config.propertysource.readers.DefaultArchiveJobVersionSourceReader;
import com.lanronia.change.config.propertysource.readers.DefaultNestedStandardSourceReader;
import com.lanronia.change.config.propertysource.readers.DefaultStaticSourceReader;
import com.lanronia.change.config.propertysource.readers.DefaultSystemSourceReader;
import com.lanronia.change.config.propertysource.readers.ISourceReader;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTableRow;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTreeTableModel;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTreeTableModelListener;
import com.lanronia.change.config.propertysource.ui.refinements.model.RefinementRowChildState;
import com.lanronia.change.config.propertysource.ui.view.PropertyViewer;
import com.lanronia.change.config.standard.editor.StandardEditor;
import com.lanronia.change.config.standard.editor.model.IStandardModel;
import com.lanronia.change.config.standard.editor.model.IStandardModelListener;
import com.lanronia.change.config.standard.editor.model.IStandardSource;
import com.lanronia.change.config.standard.editor.refinement.model.DefaultStandardRefinementModel;
import com.lanronia.change.config.ui.preferences.ConfigPreferenceManager;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class StandardRefinementPage extends FormPage implements IStandardModelListener,
        IRefinementTreeTableModelListener {

    /**
     * Refinement tree table model, created in initializePage only when the page has an editor. The
     * viewer, the selection filter and updateSource all work on this one instance.
     */
    private IRefinementTreeTableModel model;

    /**
     * The editor's standard model. updateSource reads its standard sources, and this page listens
     * to it for changes to the standard and its sources.
     */
    private IStandardModel standardModel;

    private PropertyViewer viewer;

    private Button rdoAllProperties;

    private Button rdoSelectedProperties;

    /**
     * Built once in initializeFilterState and kept so the "selected properties" radio can apply
     * the same filter again after it has been cleared.
     */
    private SelectionFilter filter;

    /**
     * Created once in the constructor from the shared service and handed to every system, archive
     * job version and nested standard reader.
     */
    private IPropertySourceDescriptor descriptor = null;

    /**
     * One connection service shared by the descriptor and every reader that updateSource builds.
     */
    private DefaultConnectionService service = new DefaultConnectionService();

    // Number of rows whose children are still being populated.
    private int loadingQueue;

    /**
     * Passes a null editor, so initializePage later does nothing and model and standardModel stay
     * null.
     */
    public StandardRefinementPage() {

        this(null);

    }

    /**
     * The descriptor is built here so it exists before initializePage first calls updateSource.
     */
    public StandardRefinementPage(final StandardEditor editor) {

        super(editor, "com.lanronia.change.config.standard.editor.refinement", // $NON-NLS-1$
                Messages.StandardRefinementPage_REFINEMENT_PAGE_TITLE);

        this.descriptor = PropertySourceDescriptorFactory.createPropertySourceDescriptor(service);

    }

    /**
     * Order matters: the standard model listener is registered first, then the model is created
     * with the standard's refinement template and this page as its listener. Only then does
     * updateSource give the model its first source reader.
     */
    private void initializePage(FormEditor parent) {

        if (parent != null) {

            this.standardModel = ((StandardEditor) parent).getStandardModel();
            this.standardModel.addStandardModelListener(this);

            this.model = new DefaultStandardRefinementModel(null, standardModel);
            this.model.setRefinementTemplate(standardModel.getStandard().getRefinementTemplate());
            this.model.addRefinementTreeTableModelListener(this);
            updateSource();
        }
    }

    /**
     * Unregisters from both models so they stop calling back into this page, then disposes the
     * viewer before the form page itself.
     */
    @Override
    public void dispose() {

        if (this.standardModel != null) {

            this.standardModel.removeStandardModelListener(this);
        }

        if (this.model != null) {

            this.model.removeRefinementTreeTableModelListener(this);
        }

        if (this.viewer != null) {

            this.viewer.dispose();
        }

        super.dispose();
    }

    /**
     * initializePage runs before the section is built because the viewer needs the model.
     * updateSource runs again once the viewer exists. initializeFilterState comes last because it
     * needs the radio buttons, the viewer and the model. The title is cleared here;
     * ProgressRunnable sets it while rows load.
     */
    @Override
    protected void createFormContent(IManagedForm managedForm) {

        super.createFormContent(managedForm);
        initializePage(getEditor());
        getManagedForm().getForm().getForm().setText(""); //$NON-NLS-1$
        managedForm.getForm().getBody().setLayout(new GridLayout(1, false));

        createRefinementSection(managedForm.getForm().getBody());
        updateSource();
        initializeFilterState();
    }

    private void createRefinementSection(Composite parent) {

        FormToolkit toolkit = this.getManagedForm().getToolkit();

        Composite composite = createSection(parent, toolkit,
                Messages.StandardRefinementPage_RefinementSectionName);
        Composite container = toolkit.createComposite(composite);
        composite.setLayout(new IgnoreChildrenLayout(container));

        // Four columns: the spacer, the label and the two radio buttons share the top row, and the
        // viewer spans all four below them.
        container.setLayout(new GridLayout(4, false));

        // The spacer has a height of one pixel and grabs the spare horizontal space, which pushes
        // the label and radio buttons to the right-hand edge.
        Composite spacer = toolkit.createComposite(container);
        GridData dSpacer = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        dSpacer.heightHint = 1;
        spacer.setLayoutData(dSpacer);

        toolkit.createLabel(container, Messages.StandardRefinementPage_SHOW_PROPERTIES_MESSAGE);
        this.rdoAllProperties = toolkit.createButton(container,
                Messages.StandardRefinementPage_ALL_PROPERTIES_LABEL, SWT.RADIO);
        this.rdoAllProperties.setLayoutData(new GridData(SWT.FILL, SWT.BOTTOM, false, false, 1, 1));
        this.rdoSelectedProperties = toolkit.createButton(container,
                Messages.StandardRefinementPage_SELECTED_PROPERTIES_LABEL, SWT.RADIO);
        this.rdoSelectedProperties.setLayoutData(new GridData(SWT.FILL, SWT.BOTTOM, false, false,
                1, 1));

        this.viewer = new StandardPropertyViewer(container, toolkit, model,
                new StandardRefinementViewerDescriptor(), standardModel);
        viewer.getBody().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1));

        // When the viewer is filtered, checking or unchecking a row must refresh it, because the
        // filter decides visibility by selection.
        viewer.getTreeViewer().addCheckStateListener(new FilterSelectionListener());

    }

    /**
     * IPreferenceStore.getBoolean returns false for an unset key, so by default only selected
     * properties are shown and the filter is applied at once. The listeners are attached only
     * after the initial radio state has been set.
     */
    private void initializeFilterState() {

        IPreferenceStore store = ConfigPreferenceManager.getPreferenceStore();
        boolean showAllProperties = store
                .getBoolean("P_SHOW_ALL_STANDARD_PROPERTIES"); //$NON-NLS-1$
        this.rdoSelectedProperties.setSelection(!showAllProperties);
        this.rdoAllProperties.setSelection(showAllProperties);
        this.filter = new SelectionFilter(this.model);

        if (!showAllProperties) {
            this.viewer.setFilter(filter);
        }

        this.rdoAllProperties.addSelectionListener(new ShowAllSelectionListener());
        this.rdoSelectedProperties.addSelectionListener(new ShowSelectedSelectionListener());
    }

    // <editor-fold defaultstate="collapsed" desc="Javadoc">
    /**
     * <code>createSection</code> creates a client section that is
     * embedded within the configuration editor.
     * 
     * @param parent
     *            The composite that the section will be a part of.
     * @param toolkit
     *            The form toolkit to assist with creating controls.
     * @param title
     *            The title of the section.
     * @return The composite defining the body of the section.
     */
    // </editor-fold>
    private static Composite createSection(final Composite parent,
            final FormToolkit toolkit, final String title) {

        // The section is created expanded with a twistie and title bar. Its single client
        // composite is returned so the caller can fill it.
        Section information = toolkit.createSection(parent, ExpandableComposite.TWISTIE
                | ExpandableComposite.TITLE_BAR | ExpandableComposite.EXPANDED);
        information.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        information.setText(title);
        information.setLayout(new TableWrapLayout());

        Composite composite = toolkit.createComposite(information, SWT.NONE);
        composite.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));

        information.setClient(composite);
        return composite;
    }

    /**
     * Each source is checked separately against every supported type, so one source can add
     * several readers, for example both a system reader and a static reader. A source whose adapt
     * call returns null for a type adds nothing for that type. The HashSet removes readers that
     * are equal to each other and keeps no fixed order. When no reader is built, the model's
     * source is set to null.
     */
    public void updateSource() {

        Set<ISourceReader> readers = new HashSet<ISourceReader>();

        for (IStandardSource source : this.standardModel.getStandardSources()) {

            // Processing for system sources.
            if (source.getStandardSource().getSupportedTypes().contains(ServerIdentifier.class)) {
                Object object = source.getStandardSource().adapt(ServerIdentifier.class);
                if (object != null) {
                    ServerIdentifier serverIdentifier = (ServerIdentifier) object;
                    ISourceReader reader = new DefaultSystemSourceReader(serverIdentifier,
                            this.descriptor, this.service);
                    readers.add(reader);
                }
            }

            // Processing for Configuration Archive Job Versions
            if (source.getStandardSource().getSupportedTypes().contains(
                    ConfigurationArchiveJobVersion.class)) {

                Object object = source.getStandardSource().adapt(
                        ConfigurationArchiveJobVersion.class);
                if (object != null) {
                    ConfigurationArchiveJobVersion version = (ConfigurationArchiveJobVersion) object;

                    ISourceReader reader = new DefaultArchiveJobVersionSourceReader(
                            this.descriptor, this.service, version, true);
                    readers.add(reader);
                }
            }

            // Processing for nested standards
            if (source.getStandardSource().getSupportedTypes().contains(ConfigurationStandard.class)) {
                Object object = source.getStandardSource().adapt(ConfigurationStandard.class);

                if (object != null) {
                    ConfigurationStandard nestedStandard = (ConfigurationStandard) object;

                    ISourceReader reader = new DefaultNestedStandardSourceReader(this.descriptor,
                            this.service, nestedStandard, true);
                    readers.add(reader);
                }
            }

            // Static sources are wrapped directly, whatever other types they support.
            if (source.isStatic()) {

                readers.add(new DefaultStaticSourceReader(source.getStandardSource()));
            }
        }

        if (!readers.isEmpty()) {
            ISourceReader[] readerArray = new ISourceReader[readers.size()];
            readerArray = readers.toArray(readerArray);
            CompositeSourceReader reader = new CompositeSourceReader(readerArray);

            this.model.setSource(reader);
        } else {

            this.model.setSource(null);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void standardNameChanged(IStandardModel model, String oldName, String newName) {

    }

    /**
     * {@inheritDoc}
     */
    public void standardObjectChanged(IStandardModel model, ConfigurationStandard oldStandard,
            ConfigurationStandard newStandard) {

        // A new standard object may have different sources, so the composite reader is rebuilt.
        updateSource();
    }

    /**
     * {@inheritDoc}
     */
    public void standardSourcesChanged(IStandardModel model, Collection<IStandardSource> sources) {

        updateSource();
    }

    /**
     * {@inheritDoc}
     */
    public void refinementStateChanged(IRefinementTreeTableModel model, RefinementTemplate template) {

    }

    /**
     * {@inheritDoc}
     */
    public void refinementTemplateChanged(IRefinementTreeTableModel model, RefinementTemplate oldTemplate,
            RefinementTemplate newTemplate) {

    }

    /**
     * {@inheritDoc}
     */
    public void rowDataChanged(IRefinementTreeTableModel model, IRefinementTableRow row) {

        // A row whose child state is neither LOADED nor LOAD_FAILED counts as loading and
        // increments the counter; any other state decrements it. The update is posted to the UI
        // thread with asyncExec. For example, two rows start loading (count 2, busy); one finishes
        // (1, still busy); the second finishes (0), which clears the busy state and empties the
        // title.
        Display.getDefault().asyncExec(
                new ProgressRunnable(
                        row.getRowChildState() != RefinementRowChildState.LOADED
                                && row.getRowChildState() != RefinementRowChildState.LOAD_FAILED,
                        row));

    }

    /**
     * {@inheritDoc}
     */
    public void sourceReaderChanged(IRefinementTreeTableModel model, ISourceReader oldReader,
            ISourceReader newReader) {

    }

    /**
     * <code>ShowAllSelectionListener</code>
     */
    class ShowAllSelectionListener implements SelectionListener {

        /**
         * {@inheritDoc}
         */
        public void widgetSelected(SelectionEvent e) {

            // SWT also fires selection on a radio button that loses its selection, so only the
            // button that became selected acts.
            if (!StandardRefinementPage.this.rdoAllProperties.getSelection()) {
                return;
            }

            // Shows every property and saves the choice so the next page opens the same way.
            StandardRefinementPage.this.viewer.clearFilter();

            IPreferenceStore store = ConfigPreferenceManager.getPreferenceStore();
            store.setValue("P_SHOW_ALL_STANDARD_PROPERTIES", true); //$NON-NLS-1$
        }

        /**
         * {@inheritDoc}
         */
        public void widgetDefaultSelected(SelectionEvent e) {

            widgetSelected(e);
        }
    }

    /**
     * <code>ShowSelectedSelectionListener</code>
     */
    class ShowSelectedSelectionListener implements SelectionListener {

        /**
         * {@inheritDoc}
         */
        public void widgetSelected(SelectionEvent e) {

            // Same guard as the "all" listener: this ignores the event fired when this radio
            // button is deselected.
            if (!StandardRefinementPage.this.rdoSelectedProperties.getSelection()) {
                return;
            }

            // Reapplies the filter instance created in initializeFilterState and saves the choice.
            StandardRefinementPage.this.viewer.setFilter(StandardRefinementPage.this.filter);

            IPreferenceStore store = ConfigPreferenceManager.getPreferenceStore();
            store.setValue("P_SHOW_ALL_STANDARD_PROPERTIES", false); //$NON-NLS-1$
        }

        /**
         * {@inheritDoc}
         */
        public void widgetDefaultSelected(SelectionEvent e) {

            widgetSelected(e);
        }
    }

    /**
     * Applies one row loading notification to the counter and the form header; one instance is
     * posted per rowDataChanged call.
     */
    private class ProgressRunnable implements Runnable {

        private boolean increment = false;

        private IRefinementTableRow row = null;

        public ProgressRunnable(boolean increment, IRefinementTableRow row) {

            this.increment = increment;
            this.row = row;
        }

        public void run() {

            // Locks on the page so that changes to loadingQueue and the header updates based on it
            // happen together.
            synchronized (StandardRefinementPage.this) {

                if (this.increment) {

                    loadingQueue++;
                } else {

                    loadingQueue--;
                }

                // The busy indicator and the "populating rows" title both depend only on whether
                // any row is still counted as loading.
                getManagedForm().getForm().getForm().setBusy(loadingQueue > 0);
                getManagedForm().getForm().getForm().setText(
                        (loadingQueue > 0) ? Messages.StandardRefinementPage_POPULATING_ROWS_LABEL
                                : ""); //$NON-NLS-1$

                // A row whose children failed to load is collapsed with its whole subtree, so it
                // no longer shows as expanded.
                if (!this.increment
                        && this.row.getRowChildState() == RefinementRowChildState.LOAD_FAILED) {

                    viewer.getTreeViewer().collapseToLevel(this.row, AbstractTreeViewer.ALL_LEVELS);
                }
            }

            // The dialog is opened outside the lock and only when the failed row carries a
            // message.
            if (this.row.getRowChildState() == RefinementRowChildState.LOAD_FAILED
                    && this.row.getChildPopulationMessage() != null) {

                ShowInformationDialogService.showInformationDialog(this.row
                        .getChildPopulationMessage());
            }

        }

    }

    /**
     * <code>FilterSelectionListener</code>
     */
    public class FilterSelectionListener implements ICheckStateListener {

        /**
         * FilterSelectionListener Constructor
         */
        public FilterSelectionListener() {

        }

        /**
         * {@inheritDoc}
         */
        public void checkStateChanged(CheckStateChangedEvent event) {

            // Refreshing the parent makes the filter re-evaluate the changed row and its siblings.
            // Without a filter, visibility does not depend on check state, so no refresh is
            // needed.
            if (viewer.isFiltered()) {

                IRefinementTableRow row = (IRefinementTableRow) event.getElement();
                viewer.getTreeViewer().refresh(row.getParent());
            }

        }
    }

    /**
     * {@inheritDoc}
     */
    public void modifiableStateChanged(IRefinementTreeTableModel model) {

    }

}
