/*
 * Shows and edits one configuration standard in a form page with two sections: a name, notes and
 * project area, and a sources area with a table of the standard's sources, add links, a drop
 * target and a panel for the selected row. Changes flow in both directions. The model pushes name,
 * source, object and state changes into the widgets through the two listener interfaces. User
 * edits, drops and item selections go back to the model through listeners from
 * OverviewPageListenerFactory and through ItemSelectionAction. The constructor registers with the
 * model before any widget exists, because widgets are built only in createFormContent. A table
 * selection drives the edit panel through EditorUpdateListener.
 */
package com.lanronia.change.config.standard.editor;

import com.lanronia.change.common.jobs.util.IChangeJobConsistencyUtil;
import com.lanronia.change.common.ui.file.FileInformationDialog;
import com.lanronia.change.common.ui.sourceselection.IEditorItemSelector;
import com.lanronia.change.common.ui.util.ProjectUIUtil;
import com.lanronia.change.config.emf.jobs.model.comparison.util.ConfigConsistencyUtil;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.standard.editor.descriptors.IStandardViewDescriptor;
import com.lanronia.change.config.standard.editor.model.IStandardModel;
import com.lanronia.change.config.standard.editor.model.IStandardModelListener;
import com.lanronia.change.config.standard.editor.model.IStandardSource;
import com.lanronia.change.config.standard.editor.model.StandardModelObjectFactory;
import com.lanronia.change.config.standard.editor.model.StandardModelValidationMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.progress.UIJob;

public class StandardOverviewPage extends FormPage implements IStandardModelListener, IModelStateListener
{
    /**
     * Applied as the text limit of the name field, so at most 128 characters can be typed.
     */
    private static final int MAX_NAME_CHARECTERS = 128;
    /**
     * Pixel width that createTable gives every column except the icon column.
     */
    private static final int P_DEFAULT_COLUMN_WIDTH = 150;
    private static final int P_DEFAULT_ICON_COLUMN_WIDTH = 20;
    /**
     * Header text of the first column; createTable compares each entry of COLUMNS with it by
     * equals to decide which column gets the narrow icon width.
     */
    static final String P_ICON = "";
    static final String P_NAME = Messages.StandardOverviewPage_SOURCE_PROPERTY;
    static final String P_VERSION = Messages.StandardOverviewPage_VERSION_PROPERTY;
    static final String P_TYPE = Messages.StandardOverviewPage_TYPE_PROPERTY;
    /**
     * Column order of the source table, left to right: icon, name, version.
     */
    static final String[] COLUMNS = { P_ICON, P_NAME, P_VERSION };

    /**
     * Page id handed to the FormPage constructor.
     */
    public static final String STANDARD_OVERVIEW_PAGE_ID = "com.lanronia.change.standard.pages.overview";

    protected Text txtName = null;

    private Text txtNotes = null;

    private ImageHyperlink lnkSource = null;

    private ImageHyperlink lnkRemove = null;

    private DropTarget sourceSectionTarget = null;

    private TableViewer viewer = null;

    private IStandardViewerContribution contribution = null;

    /**
     * Obtained once from the view descriptor. createSourceActions builds their widgets,
     * modifiableStateChanged enables or disables them, and dispose releases them.
     */
    private List<EditorSourceLink> sourceLinks = null;

    /**
     * Read only by the UI job in dirtyStateChanged, which checks it for null and disposal before
     * writing the resource path into it.
     */
    private Text resourceText;


    /**
     * Registers the page as both a content listener and a state listener on the editor's model. No
     * widgets exist yet at this point; they are created later in createFormContent.
     */
    public StandardOverviewPage(StandardEditor editor)
    {
        super(editor, STANDARD_OVERVIEW_PAGE_ID, Messages.StandardOverviewPage_OVERVIEW_TITLE);
        editor.getStandardModel().addStandardModelListener(this);
        editor.getStandardModel().addModelStateListener(this);
        this.sourceLinks = editor.getViewDescriptor().getSourceLinks();
    }


    @Override
    public void dispose()
    {
        // The drop target field is cleared after disposal, so a repeated call skips it. The text
        // field references are dropped so the page no longer holds disposed widgets.
        super.dispose();
        for (EditorSourceLink link : this.sourceLinks)
        {
            link.dispose();
        }
        if (this.sourceSectionTarget != null)
        {
            this.sourceSectionTarget.dispose();
            this.sourceSectionTarget = null;
        }
        this.txtName = null;
        this.txtNotes = null;
    }


    /**
     * Builds the information section, then the sources section, fills the text fields, and
     * attaches listeners last.
     */
    @Override
    protected void createFormContent(IManagedForm managedForm)
    {
        FormToolkit toolkit = managedForm.getToolkit();
        managedForm.getForm().getBody().setLayout(new TableWrapLayout());
        String title = Messages.StandardOverviewPage_OVERVIEW_TITLE_LABEL;
        managedForm.getForm().setText(title);
        managedForm.getForm().setImage(getEditor().getTitleImage());
        Composite composite = toolkit.createComposite(managedForm.getForm().getBody());
        composite.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
        composite.setLayout(new TableWrapLayout());
        createInformationSection(composite);
        createStandardSourcesSection(composite);
        // Runs before applyListeners, so the setText calls that load the initial name and notes
        // reach no modify listener and are not sent back to the model.
        populateView();
        applyListeners();
    }


    /**
     * Lays out two equal columns. Both labels form the first row. The name field goes in column
     * one, and the notes field takes column two across four rows. The project composite follows in
     * column one below the name field.
     */
    private void createInformationSection(Composite parent)
    {
        FormToolkit toolkit = this.getManagedForm().getToolkit();
        Composite composite = createSection(parent, toolkit, Messages.StandardOverviewPage_INFO_SECTION_LABEL);
        TableWrapLayout layout = new TableWrapLayout();
        layout.numColumns = 2;
        layout.makeColumnsEqualWidth = true;
        layout.horizontalSpacing = 30;
        composite.setLayout(layout);
        Label lblName = toolkit.createLabel(composite, Messages.StandardOverviewPage_NAME_LABEL);
        lblName.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.MIDDLE));
        Label lblNotes = toolkit.createLabel(composite, Messages.StandardOverviewPage_DESCRIPTION_LABEL);
        lblNotes.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.MIDDLE));
        this.txtName = toolkit.createText(composite, "", SWT.SINGLE | SWT.BORDER); //$NON-NLS-1$
        this.txtName.setTextLimit(MAX_NAME_CHARECTERS);
        this.txtName.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.TOP));
        this.txtNotes = toolkit.createText(composite, "", SWT.MULTI | SWT.WRAP | SWT.BORDER | SWT.VERTICAL | SWT.V_SCROLL);
        TableWrapData dTxtNotes = new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL);
        // Sizes the notes field to four text lines plus 9 pixels of padding; with a 15-pixel line
        // height that gives 69 pixels.
        dTxtNotes.heightHint = this.txtNotes.getLineHeight() * 4 + 9;
        dTxtNotes.rowspan = 4;
        this.txtNotes.setLayoutData(dTxtNotes);
        createProjectComposite(composite, toolkit);
    }


    /**
     * Adds the project display from ProjectUIUtil and attaches a listener that opens a file
     * information dialog with the standard's project and storage location.
     */
    private void createProjectComposite(Composite parent, FormToolkit toolkit)
    {
        SelectionListener listener = new SelectionListener()
        {
            public void widgetSelected(SelectionEvent e)
            {
                // Used as the location when the standard has no EMF resource yet.
                String location = Messages.StandardOverviewPage_UnsavedLocation + "\n";

                ConfigurationStandard standard =
                    ((StandardEditor)getEditor()).getStandardModel().getStandard();
                if (standard.eResource() != null)
                {
                    org.eclipse.emf.common.util.URI uri = standard.eResource().getURI();
                    // A file URI is shown as a local file path; any other URI is shown in its full
                    // string form.
                    location = uri.isFile() ? uri.toFileString() : uri.toString();
                }

                FileInformationDialog dialog = new FileInformationDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
                dialog.setData(standard.getProject(), location);
                dialog.open();
            }


            // Default selection, such as pressing Enter, opens the same dialog as a click.
            public void widgetDefaultSelected(SelectionEvent e)
            {
                widgetSelected(e);
            }
        };

        ProjectUIUtil.createProjectComposite(parent, toolkit, new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL),
            ((StandardEditor)this.getEditor()).getStandardModel().getStandard().getProject(), listener);
    }


    /**
     * Creates a titled section and returns its client composite. Callers place their content in
     * that composite and set its layout themselves.
     */
    private static Composite createSection(Composite parent, FormToolkit toolkit, String title)
    {
        Section information = toolkit.createSection(parent, ExpandableComposite.TITLE_BAR);
        information.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
        information.setText(title);
        information.setLayout(new TableWrapLayout());
        Composite composite = toolkit.createComposite(information, SWT.NONE);
        composite.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
        information.setClient(composite);
        return composite;
    }


    /**
     * Lays out two equal columns. A hint row spans both columns, then the source table with its
     * add links sits in column one and the edit panel in column two.
     */
    private void createStandardSourcesSection(Composite parent)
    {
        FormToolkit toolkit = this.getManagedForm().getToolkit();
        Composite composite = createSection(parent, toolkit, Messages.StandardOverviewPage_SOURCES_SECTION_NAME);
        composite.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
        TableWrapLayout layout = new TableWrapLayout();
        layout.numColumns = 2;
        layout.makeColumnsEqualWidth = true;
        layout.horizontalSpacing = 20;
        composite.setLayout(layout);
        ImageHyperlink dragLink = toolkit.createImageHyperlink(composite, SWT.NONE);
        dragLink.setImage(ConfigurationStandardImageRegistry.getImage(ConfigurationStandardImageRegistry.ICON_ADD_SOURCE));
        dragLink.setText(Messages.StandardOverviewPage_DRAG_DROP_DESCRIPTION);
        // Disabled, gray and not underlined, so the hyperlink reads as a hint rather than a link.
        dragLink.setEnabled(false);
        dragLink.setUnderlined(false);
        dragLink.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY));
        // The last two arguments are row span 1 and column span 2, which let the hint cover both
        // columns.
        TableWrapData dDragLink = new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL, 1, 2);
        dragLink.setLayoutData(dDragLink);
        createSourceSelectionView(composite);
        createSourceEditView(composite);
    }


    /**
     * The drop target is attached to the group that holds the table and the add links, so drops
     * land anywhere in that area. The group uses a four-column grid, with the table across all
     * four columns and the actions in the cells below it.
     */
    private void createSourceSelectionView(Composite parent)
    {
        FormToolkit toolkit = this.getManagedForm().getToolkit();
        Composite group = new Composite(parent, SWT.NONE);
        this.sourceSectionTarget = createDropTarget(group, ((StandardEditor)getEditor()).getStandardModel());
        toolkit.adapt(group);
        group.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
        group.setLayout(new GridLayout(4, false));
        this.viewer = createTable(group);
        GridData dViewer = new GridData(SWT.FILL, SWT.FILL, true, false, 4, 1);
        // Sizes the table to six rows plus 9 pixels of padding.
        dViewer.heightHint = this.viewer.getTable().getItemHeight() * 6 + 9;
        this.viewer.getTable().setLayoutData(dViewer);
        createSourceActions(group, toolkit);
    }


    /**
     * A 1-pixel-high spacer grabs the spare width and pushes the links to the right. With four
     * grid columns, the spacer and three links fill one row, and further links wrap to new rows.
     * Each link gets its own ItemSelectionAction.
     */
    private void createSourceActions(Composite parent, FormToolkit toolkit)
    {
        Composite spacer = toolkit.createComposite(parent, SWT.NONE);
        GridData dSpacer = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        dSpacer.heightHint = 1;
        spacer.setLayoutData(dSpacer);
        for (EditorSourceLink link : this.sourceLinks)
        {
            Composite linkWidget = link.createContent(parent, toolkit, new ItemSelectionAction());
            linkWidget.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        }
    }


    private TableViewer createTable(Composite parent)
    {
        FormToolkit toolkit = this.getManagedForm().getToolkit();
        // Multi-selection is allowed, but EditorUpdateListener uses only the first selected
        // element.
        TableViewer viewer = new TableViewer(toolkit.createTable(parent,
            SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.HIDE_SELECTION | SWT.FULL_SELECTION));
        viewer.setContentProvider(new SourceTableContentProvider(((StandardEditor)getEditor()).getStandardModel()));
        viewer.setLabelProvider(new SourceTableLabelProvider(((StandardEditor)getEditor()).getViewDescriptor()));
        for (String column : COLUMNS)
        {
            TableColumn source = new TableColumn(viewer.getTable(), SWT.NONE);
            if (column.equals(P_ICON))
            {
                source.setWidth(P_DEFAULT_ICON_COLUMN_WIDTH);
            }
            else
            {
                source.setWidth(P_DEFAULT_COLUMN_WIDTH);
            }
            source.setText(column);
        }
        // Setting the input makes the viewer fill itself from the content provider, which was
        // built with the standard model. The columns must exist before this call.
        viewer.setInput(new Object());
        viewer.getTable().setLinesVisible(true);
        viewer.getTable().setHeaderVisible(true);
        return viewer;
    }


    /**
     * Builds the panel for the selected source: a name hyperlink, a separator, the descriptor's
     * contribution control and a remove link. The contribution gets the model only after
     * applyDefaultEditView has cleared its source.
     */
    private void createSourceEditView(Composite parent)
    {
        this.contribution = ((StandardEditor)getEditor()).getViewDescriptor().getViewerContribution();
        FormToolkit toolkit = this.getManagedForm().getToolkit();
        Composite composite = toolkit.createComposite(parent);
        composite.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.FILL_GRAB));
        composite.setLayout(new GridLayout(1, false));
        this.lnkSource = toolkit.createImageHyperlink(composite, SWT.NONE);
        this.lnkSource.setLayoutData(new GridData(SWT.FILL, SWT.LEFT, false, false, 1, 1));
        Label seperator = toolkit.createSeparator(composite, SWT.HORIZONTAL);
        seperator.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        Control control = null;
        if (contribution != null)
        {
            control = this.contribution.createContribution(getManagedForm(), composite);
        }
        else
        {
            // Without a contribution, an empty composite takes its place, so the layout data below
            // always has a control to apply to.
            control = toolkit.createComposite(composite);
        }
        GridData dControl = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        dControl.widthHint = 300;
        control.setLayoutData(dControl);
        this.lnkRemove = toolkit.createImageHyperlink(composite, SWT.WRAP);
        lnkRemove.setText(Messages.StandardOverviewPage_REMOVE_SOURCE_LABEL);
        lnkRemove.setImage(ConfigurationStandardImageRegistry.getImage(ConfigurationStandardImageRegistry.ICON_REMOVE_SOURCE));
        lnkRemove.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        applyDefaultEditView();
        if (contribution != null)
        {
            this.contribution.setStandardModel(((StandardEditor)getEditor()).getStandardModel());
        }
    }


    @Override
    public void setActive(boolean active)
    {
        // Called on both activation and deactivation. Re-running standardSourcesChanged with the
        // current sources refreshes the table and, when exactly one source exists, selects it.
        super.setActive(active);
        StandardEditor editor = (StandardEditor)this.getEditor();
        this.standardSourcesChanged(editor.getStandardModel(), editor.getStandardModel().getStandardSources());
    }


    /**
     * Returns the panel to its no-selection state: a gray, disabled placeholder link, no source in
     * the contribution, and a disabled remove link.
     */
    private void applyDefaultEditView()
    {
        this.lnkSource.setText(Messages.StandardOverviewPage_NO_SOURCE_LABEL);
        this.lnkSource.setToolTipText(Messages.StandardOverviewPage_NO_SOURCE_LABEL);
        this.lnkSource.setEnabled(false);
        this.lnkSource.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY));
        this.lnkSource.setUnderlined(false);
        if (this.contribution != null)
        {
            this.contribution.setStandardSource(null);
        }
        this.lnkRemove.setEnabled(false);
    }


    private void applyListeners()
    {
        IStandardModel model = ((StandardEditor)this.getEditor()).getStandardModel();
        // The last argument differs between the name field and the notes field; the factory
        // receives it along with the model and the field.
        this.txtName.addModifyListener(OverviewPageListenerFactory.createInformationListener(model, this.txtName, true));
        this.txtNotes.addModifyListener(OverviewPageListenerFactory.createInformationListener(model, this.txtNotes, false));
        // The remove listener is given the viewer together with the model.
        this.lnkRemove.addHyperlinkListener(OverviewPageListenerFactory.createRemoveSourceListener(model, this.viewer));
        this.viewer.addSelectionChangedListener(new EditorUpdateListener());
    }


    /**
     * Accepts only move operations and only LocalSelectionTransfer data. The factory listener
     * handles what is dropped, using the model.
     */
    private static DropTarget createDropTarget(Composite composite, IStandardModel model)
    {
        DropTarget target = new DropTarget(composite, DND.DROP_MOVE);
        target.setTransfer(new Transfer[] { LocalSelectionTransfer.getTransfer() });
        target.addDropListener(OverviewPageListenerFactory.createSourceDropListener(model));
        return target;
    }


    private void populateView()
    {
        IStandardModel model = ((StandardEditor)getEditor()).getStandardModel();
        // getDisplayValue turns a null name or description into an empty string, because SWT
        // Text.setText rejects null.
        this.txtName.setText(this.getDisplayValue(model.getName()));
        this.txtNotes.setText(this.getDisplayValue(model.getDescription()));
    }


    /**
     * Returns an empty string for null and any other value unchanged.
     */
    protected String getDisplayValue(String value)
    {
        if (value == null)
        {
            return "";
        }
        return value;
    }


    /**
     * Fills the panel for one source: its name as text and tooltip, black text, the icon from the
     * view descriptor, the source passed to the contribution, and the remove link enabled.
     */
    private void setSelectedSource(IStandardSource source)
    {
        this.lnkSource.setText(source.getName());
        this.lnkSource.setToolTipText(source.getName());
        this.lnkSource.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_BLACK));
        IStandardViewDescriptor descriptor = ((StandardEditor)this.getEditor()).getViewDescriptor();
        this.lnkSource.setImage(descriptor.getIcon(source));
        if (this.contribution != null)
        {
            this.contribution.setStandardSource(source);
        }
        this.lnkRemove.setEnabled(true);
    }


    // ===========================================================================
    // Interface implementations
    // ===========================================================================

    /**
     *
     * @see com.lanronia.change.config.standard.editor.model.IStandardModelListener#standardNameChanged(com.lanronia.change.config.standard.editor.model.IStandardModel, java.lang.String, java.lang.String)
     */
    public void standardNameChanged(IStandardModel model, String oldName, String newName)
    {
        // Skips setText when the field already shows the value. setText would fire the field's
        // modify listener again and reset the caret in the field being typed into.
        if (!this.txtName.getText().equals(this.getDisplayValue(newName)))
        {
            this.txtName.setText(this.getDisplayValue(newName));
        }
    }


    public void standardSourcesChanged(IStandardModel model, Collection<IStandardSource> sources)
    {
        // Refresh keeps any selection whose element is still present. Only when the model holds
        // exactly one source is that source selected, revealed and focused. That selection then
        // reaches EditorUpdateListener, which fills the edit panel.
        this.viewer.refresh();
        if (sources.size() == 1)
        {
            this.viewer.setSelection(new StructuredSelection(sources.iterator().next()), true);
            this.viewer.getControl().setFocus();
        }
    }


    public void standardObjectChanged(IStandardModel model, ConfigurationStandard oldStandard, ConfigurationStandard newStandard)
    {
        // The old standard is ignored; the name, notes and sources are reloaded from the model.
        this.standardNameChanged(model, null, newStandard.getName());
        // The name comes from the new standard object, but the description is read from the model.
        // It is compared first, as in standardNameChanged, to avoid a redundant setText.
        if (!this.txtNotes.getText().equals(this.getDisplayValue(model.getDescription())))
        {
            this.txtNotes.setText(this.getDisplayValue(model.getDescription()));
        }
        this.standardSourcesChanged(model, model.getStandardSources());
    }
    
    
    /**
     * Used by ItemSelectionAction to pass the standard's project to an item selector.
     */
    private ConfigurationStandard getStandard()
    {
    	return ((StandardEditor) this.getEditor()).getStandardModel().getStandard();
    }


    /**
     * Keeps the edit panel in step with the table. A non-empty selection shows its first element,
     * and an empty one restores the default view. The cast assumes every table row is an
     * IStandardSource.
     */
    class EditorUpdateListener implements ISelectionChangedListener
    {
        public void selectionChanged(SelectionChangedEvent event)
        {
            IStructuredSelection selection = (IStructuredSelection)event.getSelection();
            if ((selection != null) && (!selection.isEmpty()))
            {
                IStandardSource source = (IStandardSource)selection.getFirstElement();
                setSelectedSource(source);
            }
            else
            {
                applyDefaultEditView();
            }
        }
    }


    /**
     * This class provides a way to select objects to add to the standard.
     */
    private class ItemSelectionAction extends Action
    {
        /**
         * 
         * @see org.eclipse.jface.action.Action#runWithEvent(org.eclipse.swt.widgets.Event)
         */
        @Override
        public void runWithEvent(Event event)
        {
            // Only events carrying an item selector are handled; any other event does nothing.
            if (event instanceof EditorSourceLink.ItemSelectionEventData)
            {
                List<Status> errors = new ArrayList<Status>();
                ConfigConsistencyUtil util = new ConfigConsistencyUtil();
                IEditorItemSelector selector = ((EditorSourceLink.ItemSelectionEventData)event).getSelector();
                ConfigurationStandard std = getStandard();
                // The selector receives the project only when a standard is present; it is then
                // asked for the items.
                if (std != null)
                {
                    selector.setProject(std.getProject());
                }
                Object[] objects = selector.getItems();
                // A null result ends the action without adding anything or showing a dialog.
                if (objects == null)
                {
                    return;
                }
                // Each object is checked and added on its own. Valid objects are added even when
                // others fail, and all failures are gathered into a single error dialog.
                for (Object object : objects)
                {
                    errors.addAll(this.addStandardSource(object, util));
                }
                if (!errors.isEmpty())
                {
                    String allErrors = util.conctenateErrors(errors);
                    // The message consists of the general invalid-object text, a blank line, the
                    // joined error texts and a trailing newline.
                    MessageDialog.openError(
                        Display.getDefault().getActiveShell(),
                        Messages.Invalid_Object_Title,
                        new StringBuilder(String.valueOf(Messages.Invalid_Object_Informations))
                            .append("\n\n").append(allErrors).append("\n").toString());
                }

            }
        }


        /**
         * Adds one object and returns its problems. A null result from the consistency check
         * counts as no problems. Only a consistent object is turned into a source. If the factory
         * returns null, nothing is added and no error is reported. A source with model validation
         * errors is rejected, and only the first error becomes a Status. For example, two ERROR
         * messages yield one Status and the source is not added.
         */
        private List<Status> addStandardSource(Object object, IChangeJobConsistencyUtil consistencyUtil)
        {
            List<Status> errors = consistencyUtil.validateConsistency(object);
            if (errors == null)
            {
                errors = new ArrayList<Status>();
            }
            if (errors.isEmpty())
            {
                IStandardModel model = ((StandardEditor)getEditor()).getStandardModel();
                IStandardSource source = StandardModelObjectFactory.createStandardSource(model.getStandardModelDescriptor(), null, object);
                if (source != null)
                {
                    List<StandardModelValidationMessage> validationErrors = StandardEditorValidationUtil.getMessages(model.validateSource(source),
                        StandardModelValidationMessage.MessageType.ERROR);
                    if (!validationErrors.isEmpty())
                    {
                        // The plugin id is used as the status origin.
                        errors.add(new Status(IStatus.ERROR, "com.lanronia.change.config.standard.editor", validationErrors.get(0).getMessage()));
                    }
                    else
                    {
                        model.addStandardSource(source);
                    }
                }
            }
            return errors;
        }
    }


    /**
     *
     * @see com.lanronia.change.config.standard.editor.IModelStateListener#modifiableStateChanged(com.lanronia.change.config.standard.editor.model.IStandardModel,
     *      boolean)
     */
    public void modifiableStateChanged(IStandardModel model, boolean newValue)
    {
        // The branch reads model.isModifiable() rather than the newValue argument. Becoming
        // modifiable re-enables the table and add links but not the remove link, which is enabled
        // again only when setSelectedSource runs on a later selection.
        if (model.isModifiable())
        {
            this.viewer.getTable().setEnabled(true);
            for (EditorSourceLink link : this.sourceLinks)
            {
                link.setEnable(true);
            }
        }
        else
        {
            this.viewer.getTable().setEnabled(false);
            this.lnkRemove.setEnabled(false);
            for (EditorSourceLink link : this.sourceLinks)
            {
                link.setEnable(false);
            }
        }
    }


    /**
     *
     * @see com.lanronia.change.config.standard.editor.IModelStateListener#dirtyStateChanged(com.lanronia.change.config.standard.editor.model.IStandardModel,
     *      boolean)
     */
    public void dirtyStateChanged(IStandardModel model, boolean isDirty)
    {
        // Updates the resource path shown on the page.

        UIJob job = new UIJob(Messages.StandardOverviewPage_JobUpdatingPage)
        {
            // Runs later on the UI thread, by which time the page may be disposed, so the widget
            // is checked first. Only ConfigurationStandardEditorInput inputs whose standard has an
            // EMF resource update the text, using the resource URI as a file path.
            public IStatus runInUIThread(IProgressMonitor monitor)
            {
                if ((resourceText != null) && (!resourceText.isDisposed()))
                {
                    IEditorInput input = getEditor().getEditorInput();
                    if (input instanceof ConfigurationStandardEditorInput)
                    {
                        ConfigurationStandard standard = ((ConfigurationStandardEditorInput)input).getConfigurationStandard();
                        if ((standard != null) && (standard.eResource() != null))
                        {
                            resourceText.setText(standard.eResource().getURI().toFileString());
                        }
                    }
                }
                return Status.OK_STATUS;
            }
        };
        // A system job is kept out of the progress views; scheduling it queues the update to run
        // on the display thread.
        job.setSystem(true);
        job.schedule();
    }
}
