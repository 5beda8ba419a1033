package com.lanronia.change.schema.comparison.editor.individualresults.table;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.common.resolution.utils.ResolutionUtil;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.logging.ui.dialog.ChangeError;
import com.lanronia.change.logging.ui.dialog.ChangeErrorContainer;
import com.lanronia.change.logging.ui.dialog.ChangeErrorDialog;
import com.lanronia.change.schema.comparison.editor.action.GenerateSyncScriptAction;
import com.lanronia.change.schema.comparison.editor.action.OpenSchemaCompareSQLEditorAction;
import com.lanronia.change.schema.comparison.editor.individualresults.IIndividualResultsManager;
import com.lanronia.change.schema.comparison.editor.individualresults.IndividualResultsPageUtil;
import com.lanronia.change.schema.comparison.editor.individualresults.details.object.ViewDetailsAction;
import com.lanronia.change.schema.comparison.editor.individualresults.details.object.ViewDiffAction;
import com.lanronia.change.schema.comparison.editor.utils.SchemaComparisonUtil;
import com.lanronia.change.schema.comparison.resolution.SchemaCompareSyncUtil;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultDetail;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.ComparisonResultNodeAdapter;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.ResultNode;
import com.lanronia.change.schema.emf.jobs.model.errors.Error;
import com.lanronia.change.schema.emf.jobs.model.results.AbstractResultNode;
import com.lanronia.change.schema.ui.editor.errors.SchemaChangeErrorContainer;
import com.lanronia.change.schema.ui.results.table.CommonResultsTableController;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.change.common.IResultFilter;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TabFolder;

/**
 * Controller for the individual results table. It tracks the selected alter info, builds the
 * context menu, and opens the autosync error dialog for rows that have errors.
 */
public class ResultsTableController extends CommonResultsTableController {
    /**
     * Written only by selectionChanged, from the first selected row. The view diff, details and
     * open DDL actions built in menuAboutToShow all read it, so it holds null until a
     * ComparisonResultNodeAdapter row has been selected.
     */
    private AlterResultInfo selectedResultInfoNode;

    private TabFolder tabFolder;

    /**
     * ResultsTableController constructor.
     * 
     * @param manager {@link IIndividualResultsManager} manager.
     */
    public ResultsTableController(IIndividualResultsManager manager) {
        super(manager);
    }

    @Override
    public void selectionChanged(SelectionChangedEvent e) {
        StructuredSelection selection = (StructuredSelection) e.getSelection();
        // An empty selection is ignored. With several rows selected, only the first one drives the
        // details and the manager notification.
        if (selection.size() == 0) {
            return;
        }

        Object objSelection = selection.getFirstElement();
        if (objSelection instanceof ComparisonResultNodeAdapter) {
            ResultNode node = ((ComparisonResultNodeAdapter) objSelection).getNode();
            selectedResultInfoNode = getResult().getAlterRepository().getAlterResultInfo(node.getResultID());
            manager.notifyTableSelectionChanged(node.getResultID());
        }
    }

    /**
     * Handles the table selection context menu.
     * 
     * @param menuManager {@link IMenuManager} menu manager.
     */
    @Override
    public void menuAboutToShow(IMenuManager menuManager) {
        StructuredSelection selection = (StructuredSelection) tableViewer.getSelection();
        // Single-object actions are disabled for multi-row selections. The select-all entries and
        // script generation stay available.
        boolean multipleSelection = selection.size() > 1;

        menuManager.add(getSelectAllAction(true));
        menuManager.add(getSelectAllInPageAction(true));
        menuManager.add(getSelectAllAction(false));
        menuManager.add(getSelectAllInPageAction(false));
        menuManager.add(new Separator());
        menuManager.add(getViewDiffAction(multipleSelection));
        menuManager.add(getViewDetailsAction(multipleSelection));
        menuManager.add(getOpenSourceDDLAction(multipleSelection));
        menuManager.add(getOpenTargetDDLAction(multipleSelection));
        menuManager.add(getOpenChangeScriptAction(multipleSelection));
        menuManager.add(new Separator());
        menuManager.add(getGenerateScriptAction());
    }

    @Override
    public void notifyTreeSelectionChanged(AbstractResultNode<?> nodeSelection) {
        // Reloads the table input only when the tree selection actually changed, so reselecting
        // the same node does not refresh the table.
        if (isDifferentSelection(nodeSelection)) {
            treeNodeSelection = nodeSelection;
            notifyTableViewerInputChanged();
        }
    }

    @Override
    public void cellModified(boolean editorOpen, UIUtil.CellEditorType cellEditorType, String cellModifier) {
        // Reacts only to check box edits coming from the cell modifier named
        // "ResultsTableCellModifier".
        if (!"ResultsTableCellModifier".equals(cellModifier) || cellEditorType != UIUtil.CellEditorType.CHECK_BOX) {
            return;
        }

        // Redraws before the selection checks, so the check box repaints even when nothing is
        // selected.
        tableViewer.getControl().redraw();

        // notify the manager about the check state change of the selection
        StructuredSelection selection = (StructuredSelection) tableViewer.getSelection();
        if (selection.size() == 0) {
            return;
        }

        Object objSelection = selection.getFirstElement();
        if (objSelection instanceof ComparisonResultNodeAdapter) {
            // Only the first selected row is reported as changed, even if several are selected.
            Collection<AbstractResultNode<?>> nodes = new ArrayList<AbstractResultNode<?>>();
            nodes.add((ComparisonResultNodeAdapter) objSelection);
            manager.notifyTableCheckstateChanged(nodes);
        }
    }

    @Override
    public void mouseUp(MouseEvent e) {
        if (e.x != 4) {
            return;
        }

        StructuredSelection selection = (StructuredSelection) tableViewer.getSelection();
        if (selection.size() == 0) {
            return;
        }

        Object objSelection = selection.getFirstElement();
        if (!(objSelection instanceof ComparisonResultNodeAdapter)) {
            return;
        }

        ResultNode node = ((ComparisonResultNodeAdapter) objSelection).getNode();
        // The dialog opens only when the first selected row has autosync errors for its own result
        // id.
        List<Error> errors = getAutosyncErrors(node);
        if (errors.isEmpty()) {
            return;
        }

        SchemaChangeErrorContainer container = new SchemaChangeErrorContainer();
        // Each matching error becomes one ChangeError carrying its message, stack trace and date.
        for (Error currentError : errors) {
            ((ChangeErrorContainer) container).addChangeError(new ChangeError(currentError.getErrorMsg(), currentError.getStackTrace(), currentError
                    .getDate()));
        }
        ChangeErrorDialog dialog = new ChangeErrorDialog(Display.getCurrent().getActiveShell(), (ChangeErrorContainer) container, true);
        dialog.create();
        // Blocks until the user closes the dialog.
        dialog.setBlockOnOpen(true);
        dialog.open();
    }

    @Override
    public boolean isValidHyperlink(Object data) {
        // Rows count as hyperlinks only when they have autosync errors. This is the same condition
        // under which ErrorNodeImageRenderer draws its link.
        if (data instanceof ComparisonResultNodeAdapter) {
            return !getAutosyncErrors(((ComparisonResultNodeAdapter) data).getNode()).isEmpty();
        }
        return false;
    }

    /**
     * Never returns null. The list is empty when no errors exist for the node's object type or
     * none carry its result id.
     */
    private List<Error> getAutosyncErrors(ResultNode node) {
        List<Error> errors = new ArrayList<Error>();
        EList<Error> autosyncErrors = getResult().getAutoSyncErrors().get(node.getObjectType());
        if (autosyncErrors == null) {
            return errors;
        }
        for (Error err : autosyncErrors) {
            if (err.getResultId() == node.getResultID().longValue()) {
                errors.add(err);
            }
        }
        return errors;
    }

    /**
     * Calls view diff action.
     * 
     * @param multipleSelection {@link Boolean} multiple selection flag.
     * @return {@link Action} view diff action.
     */
    private Action getViewDiffAction(boolean multipleSelection) {
        SchemaComparisonResultDetail resultDetail = getVersion().getChangeJobResultDetail();
        OptionsModel optionsModel = resultDetail.getSchemaComparisonJob().getOptionsModel();
        Action viewDiffAction = new ViewDiffAction(selectedResultInfoNode, optionsModel);
        // Enabled only for a single selection whose alter info passes isNotNone.
        viewDiffAction.setEnabled(!multipleSelection && IndividualResultsPageUtil.isNotNone(selectedResultInfoNode));
        return viewDiffAction;
    }

    /**
     * Calls view object details action.
     * 
     * @param multipleSelection {@link Boolean} multiple selection flag.
     * @return {@link Action} view object details action.
     */
    private Action getViewDetailsAction(boolean multipleSelection) {
        Action viewDetailsAction = new ViewDetailsAction(selectedResultInfoNode, getSourceName(), getTargetName());
        viewDetailsAction
                .setEnabled(!multipleSelection && IndividualResultsPageUtil.isViewDetailsEnable(selectedResultInfoNode));
        return viewDetailsAction;
    }

    /**
     * Calls open target DDL action.
     * 
     * @param multipleSelection {@link Boolean} multiple selection flag.
     * @return {@link Action} open target DDL action.
     */
    private Action getOpenTargetDDLAction(boolean multipleSelection) {
        // Target DDL is built from the comparison result's target item, while source DDL comes
        // from the version's result detail. Both are passed through getObjectDDL, so both get a
        // header.
        Action openTargetDDLAction = new OpenSchemaCompareSQLEditorAction(getTargetServerId().getUniqueIdentifier(),
                IndividualResultsPageUtil.getEditorName(getTargetServerId().getAlias()), selectedResultInfoNode == null ? null : getObjectDDL(getResult().getTarget(),
                        selectedResultInfoNode.getTargetCatalog(), selectedResultInfoNode.getTargetObjectDDL(),
                        getObjectType(selectedResultInfoNode.getTargetObjectID())), getEditorPath(), false, getProject());
        openTargetDDLAction.setText(Messages.ResultsTableController_OpenTargetDDL);
        openTargetDDLAction.setEnabled(!multipleSelection && selectedResultInfoNode != null
                && IndividualResultsPageUtil.isOpenTargetDDLEnable(selectedResultInfoNode));
        return openTargetDDLAction;
    }

    private String getEditorPath() {
        SchemaComparisonResultDetail resultDetail = getVersion().getChangeJobResultDetail();
        return resultDetail.getSchemaComparisonJob().getName();
    }
    
    /**
     * Gets the project name
     * @return {@link String} project name.
     */
    private String getProject() {
        SchemaComparisonResultDetail resultDetail = getVersion().getChangeJobResultDetail();
        return resultDetail.getSchemaComparisonJob().getProject();
    }

    /**
     * Calls open source DDL action.
     * 
     * @param multipleSelection {@link Boolean} multiple selection flag.
     * @return {@link Action} open source DDL action.
     */
    private Action getOpenSourceDDLAction(boolean multipleSelection) {
        Action openSourceDDLAction = new OpenSchemaCompareSQLEditorAction(getSourceServerId().getUniqueIdentifier(),
                IndividualResultsPageUtil.getEditorName(getSourceServerId().getAlias()), selectedResultInfoNode == null ? null : getObjectDDL(getSourceItem(),
                        selectedResultInfoNode.getSourceCatalog(), selectedResultInfoNode.getSourceObjectDDL(),
                        getObjectType(selectedResultInfoNode.getSourceObjectID())), getEditorPath(), false, getProject());
        openSourceDDLAction.setText(Messages.ResultsTableController_OpenSourceDDL);
        openSourceDDLAction.setEnabled(!multipleSelection && selectedResultInfoNode != null
                && IndividualResultsPageUtil.isOpenSourceDDLEnable(selectedResultInfoNode));
        return openSourceDDLAction;
    }

    /**
     * Calls open a new change script editor that shows the available change script.
     * 
     * @param multipleSelection {@link Boolean} multiple selection flag.
     * @return {@link Action} open change script action.
     */
    private Action getOpenChangeScriptAction(boolean multipleSelection) {
        Action openChangeScriptAction = new OpenSchemaCompareSQLEditorAction(getTargetServerId().getUniqueIdentifier(),
                IndividualResultsPageUtil.getEditorName(getTargetServerId().getAlias()), selectedResultInfoNode == null ? null : getObjectDDL(getResult().getTarget(),
                        selectedResultInfoNode.getTargetCatalog(), IndividualResultsPageUtil.getChangeScript(tabFolder),
                        getObjectType(selectedResultInfoNode.getTargetObjectID())), getEditorPath(), false, getProject());
        openChangeScriptAction.setText(Messages.ResultsTableController_OpenChangeScript);
        openChangeScriptAction.setEnabled(!multipleSelection && selectedResultInfoNode != null && IndividualResultsPageUtil.isOpenChangeScriptEnable(tabFolder));
        return openChangeScriptAction;
    }

    /**
     * Calls generate script action.
     * 
     * @return {@link Action} generate script action.
     */
    private Action getGenerateScriptAction() {
        StructuredSelection selection = (StructuredSelection) tableViewer.getSelection();
        // Unchecked conversion: every selected element is treated as a
        // ComparisonResultNodeAdapter. A selected element of another type fails with a
        // ClassCastException in the loop below.
        List<ComparisonResultNodeAdapter> adaptedNodes = selection.toList();
        List<ResultNode> nodes = new ArrayList<ResultNode>(adaptedNodes.size());
        for (ComparisonResultNodeAdapter adaptedNode : adaptedNodes) {
            nodes.add(adaptedNode.getNode());
        }
        Action generateScriptAction = new GenerateSyncScriptAction(getResult(), nodes, getSourceName(), getProject(), getEditorPath());
        // Enablement depends on the whole node list, not on the selection size.
        generateScriptAction.setEnabled(IndividualResultsPageUtil.isNotNone(nodes));
        return generateScriptAction;
    }

    /**
     * Appends header to the given script.
     * 
     * @param script {@link String} script to generate the header for.
     * @param scriptName {@link String} script name.
     * @return {@link String} result string.
     */
    private String appendHeader(String script, String scriptName) {
        // The header always comes first and the script follows it unchanged.
        StringBuilder result = new StringBuilder();

        // generate header
        result.append(ResolutionUtil.generateHeader(new Date(), getSourceName(), getTargetName(), scriptName));

        // append the script
        result.append(script);

        return result.toString();
    }

    /**
     * The type of the given identifier, or of the other side's when it is null: an object only in
     * the source has no target identifier, and one only in the target no source identifier.
     */
    private EnumObjectType getObjectType(ObjectIdentifier objectID) {
        return objectID != null ? objectID.getType_() : (selectedResultInfoNode.getSourceObjectID() != null
                ? selectedResultInfoNode.getSourceObjectID() : selectedResultInfoNode.getTargetObjectID()).getType_();
    }

    /**
     * Gets the object DDL.
     * 
     * @param jobItem {@link ChangeJobItem} change job item.
     * @param catalog {@link String} catalog.
     * @param objectDDL {@link String} object DDL.
     * @param objectType {@link EnumObjectType} object type.
     * @return {@link String} object DDL.
     */
    private String getObjectDDL(ChangeJobItem<?> jobItem, String catalog, String objectDDL, EnumObjectType objectType) {
        SchemaCompareSyncUtil syncUtil = new SchemaCompareSyncUtil();
        String script = syncUtil.getSyncScript(jobItem, catalog, objectDDL, objectType);
        // append the header
        return appendHeader(script, IndividualResultsPageUtil.getEditorName(getTargetServerId().getAlias()));
    }

    /** {@inheritDoc} */
    @Override
    protected Iterator<? extends AbstractResultNode<?>> getResultNodes(AbstractResultNode<?> nodeSelection) {
        // Filters are rebuilt on every call from the current alter types and name pattern, so a
        // filter change takes effect on the next input refresh.
        Collection<IResultFilter> filters = SchemaComparisonUtil.createFilters(alterTypes, namePattern);
        // nodeSelection must be a ComparisonResultNodeAdapter; any other node type fails the cast.
        return new ComparisonResultNodeIteratorAdapter(getResult().getResultNodeRepository().getResultNodes(
                ((ComparisonResultNodeAdapter) nodeSelection).getNode(), filters)
        );
    }

    /**
     * Gets the source item.
     * 
     * @return {@link ChangeJobItem} source item.
     */
    private ChangeJobItem<?> getSourceItem() {
        SchemaComparisonResultDetail resultDetail = getVersion().getChangeJobResultDetail();
        return resultDetail.getSource();
    }
    
    /**
     * Gets the source server id.
     * 
     * @return {@link ServerIdentifier} source change server id.
     */
    private ServerIdentifier getSourceServerId() {
        return (ServerIdentifier) getSourceItem().adapt(ServerIdentifier.class);
    }

    /**
     * Gets the comparison result.
     * 
     * @return {@link SchemaComparisonResult} comparison result.
     */
    private SchemaComparisonResult getResult() {
        // The constructor accepts only an IIndividualResultsManager, so this cast holds while the
        // inherited field keeps that instance.
        return ((IIndividualResultsManager) manager).getResult();
    }

    /**
     * Gets the target server id.
     * 
     * @return {@link ServerIdentifier} target change server id.
     */
    private ServerIdentifier getTargetServerId() {
        return (ServerIdentifier) getResult().getTarget().adapt(ServerIdentifier.class);
    }

    /**
     * Gets the current version of the result.
     * 
     * @return {@link SchemaComparisonVersion} result for the current version.
     */
    private SchemaComparisonVersion getVersion() {
        return (SchemaComparisonVersion) manager.getVersion();
    }

    /**
     * Gets the source name from the schema comparison version.
     * 
     * @return the source name
     */
    private String getSourceName() {
        return getVersion().getSourceName();
    }

    /**
     * Gets the target name.
     * 
     * @return the target name
     */
    private String getTargetName() {
        return getResult().getTarget().getName();
    }

    /**
     * Sets the tab folder.
     * 
     * @param tabFolder {@link TabFolder} tab folder.
     */
    public void setTabFolder(TabFolder tabFolder) {
        this.tabFolder = tabFolder;
    }

    /**
     * Adapter for the Iterator for ComparisonResultNodeAdapter from the ResultNode
     * 
     */
    private class ComparisonResultNodeIteratorAdapter implements Iterator<ComparisonResultNodeAdapter> {
        /**
         * Wraps lazily. Each next() creates a fresh ComparisonResultNodeAdapter, so two passes
         * over the same nodes yield different adapter objects.
         */
        private final Iterator<ResultNode> resultNodes;

        public ComparisonResultNodeIteratorAdapter(Iterator<ResultNode> resultNodes) {
            this.resultNodes = resultNodes;
        }

        @Override
        public boolean hasNext() {
            return resultNodes.hasNext();
        }

        @Override
        public ComparisonResultNodeAdapter next() {
            return new ComparisonResultNodeAdapter(resultNodes.next());
        }

        /**
         * Default implementation for remove(), does nothing.
         */
        @Override
        public void remove() {
        }
    }
}
