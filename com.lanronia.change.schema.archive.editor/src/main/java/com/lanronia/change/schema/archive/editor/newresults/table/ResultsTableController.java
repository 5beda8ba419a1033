/*
 * Drives the archive results table: it tracks the selected result node, reports selection and
 * check-box changes to the results manager, reloads rows when the tree selection changes, and
 * builds the context menu. The object id of the first selected node is kept in a field, and the
 * menu actions use it later to look up the archived object, its DDL and its history. A table
 * selection must therefore come before those actions can find an object. The results, server,
 * editor path and project all come from the manager's current version detail.
 */
package com.lanronia.change.schema.archive.editor.newresults.table;

import com.lanronia.change.common.resolution.utils.ResolutionUtil;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.schema.archive.ddlextraction.ExtractDDLScriptsJobInfo;
import com.lanronia.change.schema.archive.editor.action.CompareArchiveToLiveAction;
import com.lanronia.change.schema.archive.editor.action.DelegateAction;
import com.lanronia.change.schema.archive.editor.action.OpenExtractDDLAction;
import com.lanronia.change.schema.archive.editor.action.OpenSchemaArchiveSQLEditorAction;
import com.lanronia.change.schema.archive.editor.newresults.IArchiveResultsManager;
import com.lanronia.change.schema.archive.editor.newresults.history.ObjectHistoryInfo;
import com.lanronia.change.schema.archive.editor.newresults.history.SchemaArchiveObjectHistoryDialog;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail;
import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.emf.jobs.model.results.AbstractResultNode;
import com.lanronia.change.schema.ui.results.table.CommonResultsTableController;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.change.common.IResultFilter;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Display;

public class ResultsTableController extends CommonResultsTableController {

	/**
	 * Holds the object id of the first ResultNode in the last non-empty selection. An empty
	 * selection, or one whose first element is not a ResultNode, leaves it unchanged.
	 */
	private ObjectIdentifier selectedObjected;
	/**
	 * Created once and then reused, unlike the other menu actions, so enableActions must refresh
	 * its enabled state on each selection change.
	 */
	private HistoryAction historyAction;

	public ResultsTableController(IArchiveResultsManager scriptResultsManager) {
		super(scriptResultsManager);
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {

		// An empty selection returns before the field or the manager is touched, so the menu
		// actions keep using the previously selected object.
		StructuredSelection selection = (StructuredSelection) event.getSelection();
		if (selection.size() == 0)
			return;
		Object objSelection = selection.getFirstElement();

		if (objSelection instanceof ResultNode) {
			selectedObjected = ((ResultNode) objSelection).getObjectId();
			manager.notifyTableSelectionChanged(selectedObjected);
			enableActions(selection.size() > 1);
		}
	}

	private void enableActions(boolean multipleSelection) {
		// getHistoryAction sets the enabled state only when it creates the action, so it is
		// re-evaluated here every time.
		getHistoryAction(multipleSelection).setEnabled(enableHistoryCompareAction(multipleSelection));

	}

	@Override
	public void menuAboutToShow(IMenuManager menuManager) {
		// The menu is rebuilt on every show. The compare, DDL and extract actions are new
		// instances built from the current selection, while history is the cached instance.
		StructuredSelection selection = (StructuredSelection) tableViewer.getSelection();
		boolean multipleSelection = selection.size() > 1;
		menuManager.add(getSelectAllAction(true));
		menuManager.add(getSelectAllInPageAction(true));
		menuManager.add(getSelectAllAction(false));
		menuManager.add(getSelectAllInPageAction(false));
		menuManager.add(new Separator());
		menuManager.add(getHistoryAction(multipleSelection));
		menuManager.add(getCompareAction(multipleSelection));
		menuManager.add(getDDLScript(multipleSelection));
		menuManager.add(new Separator());
		menuManager.add(getExtractDDLScripts());
	}

	public void notifyTreeSelectionChanged(AbstractResultNode<?> node) {
		// The node must be a ResultNode because of the cast. The table input is reloaded only when
		// the node differs from the current one.
		if (isDifferentSelection((ResultNode) node)) {
			treeNodeSelection = (ResultNode) node;
			notifyTableViewerInputChanged();
		}
	}

	@Override
	public void cellModified(boolean success, UIUtil.CellEditorType selectionState, String columnId) {

		// Only a check-box edit in the column with this id is handled; edits in other columns and
		// with other editor types are ignored.
		if ("ResultsTableCellModifier".equals(columnId) && selectionState == UIUtil.CellEditorType.CHECK_BOX) {
			// The redraw comes before the selection check, so the check images painted by the
			// label provider update even when nothing is selected.
			tableViewer.getControl().redraw();

			StructuredSelection selection = (StructuredSelection) tableViewer.getSelection();
			if ((selection.size()) == 0)
				return;

			Object objSelection = selection.getFirstElement();

			if (objSelection instanceof ResultNode) {
				// Only the first selected node is reported, wrapped in a one-element collection,
				// even when more rows are selected.
				Collection<AbstractResultNode<?>> nodes = new ArrayList<AbstractResultNode<?>>();
				nodes.add((ResultNode) objSelection);
				manager.notifyTableCheckstateChanged(nodes);
			}

		}
	}

	protected Iterator<? extends AbstractResultNode<?>> getResultNodes(AbstractResultNode<?> nodeSelection) {
		// Applies the current name pattern as filters when the repository fetches the nodes under
		// the given tree node.
		Collection<IResultFilter> filters = SchemaArchiveUtils.createFilters(namePattern);
		return getResult().getResultNodeRepository().getResultNodes((ResultNode) nodeSelection,
				filters);
	}

	public void mouseUp(MouseEvent e) {

	}

	private SchemaArchiveVersion getVersion() {
		// The cast requires the manager's version to be a SchemaArchiveVersion; getResult and the
		// helpers that depend on it all rely on this.
		return (SchemaArchiveVersion) manager.getVersion();
	}

	private SchemaArchiveVersionDetail getResult() {
		return getVersion().getChangeJobResultDetail();
	}

	public boolean isValidHyperlink(Object data) {
		return true;
	}

	private ObjectRoot getSelectedObject() {
		// The lookup runs at call time, so the history dialog gets the object that is selected
		// when the action runs.
		return getResult().getArchiveRepository().getResult(selectedObjected);
	}

	private IAction getDDLScript(boolean multipleSelection) {

		ObjectRoot objectRoot = getResult().getArchiveRepository().getResult(selectedObjected);
		String docName = objectRoot == null ? null : objectRoot.getName();
		// Example: a found object named EMP gives the document name EMP, while a missing object or
		// an empty name gives dummyName.
		if (docName == null || docName.equals("")) {
			docName = "dummyName";
		}
		String header = ResolutionUtil.generateHeader(new Date(), getServerIdentifier().getAlias(), null, docName);
		// The DDL is appended to the generated header only when the object was found; otherwise
		// the script is the header alone and the action is disabled below.
		String script = objectRoot == null ? header
				: header + ((IArchiveResultsManager) manager).getDDLController().getDDL(selectedObjected);
		Action openAction = new OpenSchemaArchiveSQLEditorAction(getServerIdentifier()
				.getUniqueIdentifier(), docName, script, getEditorPath(), false, getProject());
		openAction.setText(Messages.ResultsTableController_Extract);
		openAction.setEnabled(!multipleSelection && objectRoot != null);
		return openAction;
	}

	private IAction getHistoryAction(boolean multipleSelection) {
		if (historyAction == null) {

			historyAction = new HistoryAction(Messages.ResultsTableController_History);
			historyAction.setEnabled(enableHistoryCompareAction(multipleSelection));
		}

		return historyAction;
	}

	private boolean enableHistoryCompareAction(boolean multipleSelection) {
		// Returns true only for a single selection whose version exists and belongs to an EMF
		// resource. For example, a single selection with a version that has no resource gives
		// false.
		if (!multipleSelection) {
			if (manager.getVersion() != null && manager.getVersion().eResource() != null)
				return true;

		}
		return false;
	}

	private IAction getCompareAction(boolean multipleSelection) {
		ObjectRoot objectRoot = getVersion().getChangeJobResultDetail()
				.getArchiveRepository().getResult(selectedObjected);
		DelegateAction action = new DelegateAction(getVersion(), new CompareArchiveToLiveAction(objectRoot), Messages.ResultsTableController_Compare);
		// objectRoot may be null, which disables the action.
		action.setEnabled(enableHistoryCompareAction(multipleSelection) && objectRoot != null);
		return action;
	}

	private IAction getExtractDDLScripts() {
		// Collects the ids of every selected ResultNode and skips other elements. This action is
		// never disabled here, whatever the selection size.
		List<ObjectIdentifier> objectIDs = new ArrayList<ObjectIdentifier>();
		Iterator<?> iterator = ((StructuredSelection) tableViewer.getSelection()).iterator();
		while (iterator.hasNext()) {
			Object object = iterator.next();
			if (object instanceof ResultNode) {
				objectIDs.add(((ResultNode) object).getObjectId());
			}
		}
		ExtractDDLScriptsJobInfo info = new ExtractDDLScriptsJobInfo(getVersion(), objectIDs);
		return new OpenExtractDDLAction(info);
	}

	private class HistoryAction extends Action {

		public HistoryAction(String title) {
			super(title);
		}

		@Override
		public void run() {
			new SchemaArchiveObjectHistoryDialog(Display.getDefault().getActiveShell(),
					new ObjectHistoryInfo(getSelectedObject(), getServerIdentifier(), getVersion()))
					.open();

		}
	}

	private ServerIdentifier getServerIdentifier() {
		// The result's source is adapted to a ServerIdentifier. The header alias, the editor
		// action's identifier and the history dialog all take it from here.
		return (ServerIdentifier) getResult().getSource().adapt(ServerIdentifier.class);
	}

	private String getEditorPath() {
		return getResult().getArchiveJob().getName();
	}

	private String getProject() {
		return getResult().getArchiveJob().getProject();
	}
}
