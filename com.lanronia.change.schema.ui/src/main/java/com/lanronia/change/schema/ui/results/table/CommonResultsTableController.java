package com.lanronia.change.schema.ui.results.table;

import com.lanronia.change.common.ui.swttable.IHyperlinkValidator;
import com.lanronia.change.common.ui.table.AbstractCellModifier;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.emf.jobs.model.results.AbstractResultNode;
import com.lanronia.change.schema.ui.results.IResultsManager;
import com.lanronia.change.schema.ui.results.filter.ResultTypeFilterEvent;
import com.lanronia.change.schema.ui.results.filter.ResultsFilterContainer;
import com.lanronia.change.schema.ui.results.table.pagination.ResultsPaginator;
import com.lanronia.change.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.widgets.TableItem;

/**
 * A class that contains common functionality for any ResultsTableController.
 * 
 *
 */
public abstract class CommonResultsTableController extends ResultsFilterContainer implements IResultsTableController,
		ISelectionChangedListener, AbstractCellModifier.ICellModifierListener, IMenuListener, MouseListener,
		IHyperlinkValidator {

	/** The manager of this controller. */
	protected IResultsManager manager;

	/** The table viewer of this controller. */
	protected TableViewer tableViewer;

	/** A paginator for the results table. */
	protected ResultsPaginator paginator;

	/** The current selection in the tree viewer of the parent. */
	protected AbstractResultNode<?> treeNodeSelection;

	/**
	 * Creates a <code>CommonResultsTableController</code>.
	 * 
	 * @param manager
	 *            the manager for this controller
	 */
	public CommonResultsTableController(IResultsManager manager) {
		this.manager = manager;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public abstract void selectionChanged(SelectionChangedEvent event);

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setTableViewer(TableViewer tableViewer) {
		this.tableViewer = tableViewer;

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public abstract void menuAboutToShow(IMenuManager manager);

	/**
	 * Creates and returns an action for adding or removing all elements in the
	 * table within the current context.
	 * 
	 * @param select
	 *            <code>true</code> to add, <code>false</code> to remove
	 * @return the action
	 */
	protected IAction getSelectAllAction(final boolean select) {
		String label = select ? Messages.CommonResultsTableController_SelectAll
				: Messages.CommonResultsTableController_DeselectAll;

		IAction action = new Action(label) {
			public void run() {
				// Walks every node under the current tree selection, not only the rows on the
				// visible page, so nodes on other pages change too.
				Iterator<? extends AbstractResultNode<?>> it = getResultNodes(treeNodeSelection);
				Collection<AbstractResultNode<?>> nodesToNotify = new ArrayList<AbstractResultNode<?>>();
				while (it.hasNext()) {
					AbstractResultNode<?> node = it.next();
					node.setScope(select ? EnumTreeNodeScope.ALL : EnumTreeNodeScope.NONE);
					nodesToNotify.add(node);
				}
				// Listeners get one notification for the whole batch, sent only after every scope
				// has been set.
				manager.notifyTableCheckstateChanged(nodesToNotify);
				tableViewer.getControl().redraw();
			}
		};
		// The enabled state is fixed when the menu is built, from the tree node's own scope.
		// treeNodeSelection is dereferenced here and must be non-null.
		if ((select && treeNodeSelection.getScope() == EnumTreeNodeScope.ALL)
				|| (!select && treeNodeSelection.getScope() == EnumTreeNodeScope.NONE)) {
			action.setEnabled(false);
		}
		return action;
	}

	/**
	 * Returns an iterator over all result elements that should possibly be
	 * affected by a given selection.
	 * 
	 * @param selection
	 *            the tree node selection
	 * @return an iterator over all result elements in context
	 */
	protected abstract Iterator<? extends AbstractResultNode<?>> getResultNodes(AbstractResultNode<?> selection);

	/**
	 * Creates and returns an action for adding or removing all elements in a
	 * page of the table within the current context.
	 * 
	 * @param select
	 *            <code>true</code> to add, <code>false</code> to remove
	 * @return the action
	 */
	protected IAction getSelectAllInPageAction(final boolean select) {
		final Collection<AbstractResultNode<?>> nodesInPage = new ArrayList<AbstractResultNode<?>>();
		boolean actionEnabled = false;
		// Only the rows now in the table (the current page) count. A node is collected only if its
		// scope would actually change, and the action is enabled only if at least one such node
		// exists.
		for (TableItem item : tableViewer.getTable().getItems()) {
			if (item.getData() instanceof AbstractResultNode<?>) {
				AbstractResultNode<?> node = (AbstractResultNode<?>) item.getData();
				if ((select && node.getScope() == EnumTreeNodeScope.NONE)
						|| (!select && node.getScope() == EnumTreeNodeScope.ALL)) {
					nodesInPage.add(node);
					actionEnabled = true;
				}
			}
		}
		return getSelectAllInPageAction(select, nodesInPage, actionEnabled);

	}

	/**
	 * Creates an action to select all elements in page.
	 * 
	 * @param select
	 *            <code>true</code> to select, <code>false</code> to deselect
	 * @param nodesInPage
	 *            if select, the nodes to select, if false, the nodes to
	 *            deselect
	 * @param enableAction
	 *            the state of the action
	 * @return the action for selecting/deselecting all elements in the page
	 */
	private IAction getSelectAllInPageAction(final boolean select, final Collection<AbstractResultNode<?>> nodesInPage,
			boolean enableAction) {
		String label = select ? Messages.CommonResultsTableController_SelectAllInPage
				: Messages.CommonResultsTableController_DeselectAllInPage;
		IAction action = new Action(label) {
			public void run() {
				for (AbstractResultNode<?> node : nodesInPage) {
					node.setScope(select ? EnumTreeNodeScope.ALL : EnumTreeNodeScope.NONE);
				}
				manager.notifyTableCheckstateChanged(nodesInPage);
				tableViewer.getControl().redraw();
			}
		};
		action.setEnabled(enableAction);
		return action;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public abstract void notifyTreeSelectionChanged(AbstractResultNode<?> treeNode);

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void notifyTreeCheckstateChanged(AbstractResultNode<?> node) {
		tableViewer.getControl().redraw();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void notifyNextPagePressed() {
		// The paginator is null until input has been set. Moving forward keeps reading from the
		// same iterator, so no reset is needed.
		if (paginator != null && paginator.hasNext()) {
			tableViewer.setInput(paginator.getNextElements());
			manager.notifyTablePaginationChanged(paginator.hasBack(), paginator.hasNext());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void notifyBackPagePressed() {
		// get the last page number and open one page backward
		pageNumberChanged(paginator.getPageNumber() - 1);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void notifyPageNumberChanged(int pageNumber) {
		pageNumberChanged(pageNumber);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void updateResultTypeFilter(ResultTypeFilterEvent event) {
		// update super info
		super.updateResultTypeFilter(event);
		// notify change
		notifyTableViewerInputChanged();

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void updateResultNameFilter(String namePattern) {
		if (!CommonUtils.equals(this.namePattern, namePattern)) {
			super.updateResultNameFilter(namePattern);
			notifyTableViewerInputChanged();
		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public abstract void cellModified(boolean cellModified, UIUtil.CellEditorType cellEditorType, String property);

	/**
	 * Updates the {@link TableViewer} input elements.
	 * 
	 */
	protected void notifyTableViewerInputChanged() {
		if (treeNodeSelection == null) {
			return;
		}
		// A fresh paginator is built so the new filter applies, and paging restarts from page 1.
		resetPaginator();
		tableViewer.setInput(paginator.getNextElements());
		manager.notifyTablePaginationChanged(paginator.hasBack(), paginator.hasNext());
		// clear table selection
		manager.notifyTableSelectionChanged(null);
	}

	/**
	 * Resets the internal paginator.
	 */
	protected void resetPaginator() {
		// The paginator uses up its iterator and can only move forward, so any jump to an earlier
		// page needs a new one.
		paginator = new ResultsPaginator(getResultNodes(treeNodeSelection));
	}

	/**
	 * Handle which page has to be open
	 * 
	 * @param pageNumber
	 *            the page number to open.
	 */
	private void pageNumberChanged(int pageNumber) {
		if (paginator == null)
			return;
		// Because the iterator is forward-only, the paginator restarts and reads pages
		// 1..pageNumber, keeping the last one. With 1200 nodes and page 3, it reads 500, then 500,
		// then 200, and shows the 200. A number past the end (for example Integer.MAX_VALUE) stops
		// at the last page. A number of 0 or less shows an empty list.
		resetPaginator();
		List<AbstractResultNode<?>> nextElements = new ArrayList<AbstractResultNode<?>>();
		for (int i = 1; i <= pageNumber && paginator.hasNext(); i++) {
			nextElements = paginator.getNextElements();
		}
		tableViewer.setInput(nextElements);
		manager.notifyTablePaginationChanged(paginator.hasBack(), paginator.hasNext());

	}

	/**
	 * Returns <code>true</code> if the new selection is not the current one,
	 * <code>false</code> otherwise.
	 * 
	 * @param newSelection
	 *            the new selection node
	 * @return <code>true</code> if the new selection is not the current one,
	 *         <code>false</code> otherwise.
	 */
	protected boolean isDifferentSelection(AbstractResultNode<?> newSelection) {
		// if current selection is null and new one not null and vice-versa
		if ((treeNodeSelection == null && newSelection != null)
				|| (treeNodeSelection != null && newSelection == null)) {
			return true;
		} else {
			// When both are null this yields false.
			return treeNodeSelection != null && !treeNodeSelection.equals(newSelection);
		}
	}

	/**
	 * Returns the current page number of the paginator.
	 * 
	 * @return the current page number of the paginator.
	 */
	public int getCurrentPageNumber() {
		// Returns 0 until the first page has been read.
		return paginator.getPageNumber();
	}

	@Override
	public void mouseDoubleClick(MouseEvent e) {
		// nothing happens

	}

	@Override
	public void mouseDown(MouseEvent e) {
		// nothing happens

	}

	@Override
	public abstract void mouseUp(MouseEvent e);

	@Override
	public boolean isValidHyperlink(int columnIndex) {
		// by default all columns accept hyperlink
		return true;
	}

	@Override
	public abstract boolean isValidHyperlink(Object elementColumn);

}
