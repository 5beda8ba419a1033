/*
 * Shared base for the coordinator of the results view. The tree, table, pagination and filter
 * controllers report user actions to it through the notify methods, and it forwards each event to
 * the controllers that must react. The name filter and pagination controllers are created lazily,
 * with this manager as their callback target. The tree, table and type filter controllers are not
 * assigned here and must be set before any event that uses them arrives.
 */
package com.lanronia.change.schema.ui.results;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.schema.emf.jobs.model.results.AbstractResultNode;
import com.lanronia.change.schema.ui.results.filter.IResultsTypeFilterController;
import com.lanronia.change.schema.ui.results.filter.ResultsNameFilterController;
import com.lanronia.change.schema.ui.results.table.CommonResultsTableController;
import com.lanronia.change.schema.ui.results.table.pagination.ITablePaginationController;
import com.lanronia.change.schema.ui.results.table.pagination.TablePaginationController;
import com.lanronia.change.schema.ui.results.tree.CommonResultsTreeController;

import java.util.ArrayList;
import java.util.Collection;

public abstract class ResultsManager implements IResultsManager {
	
	protected ChangeJobResult<?> version;
	protected CommonResultsTreeController treeController;
	protected CommonResultsTableController tableController;
	protected ITablePaginationController paginationController;
	protected IResultsTypeFilterController typeFilterController;
	protected ResultsNameFilterController nameFilterController;
	
	public ResultsManager(ChangeJobResult<?> version)
	{
		this.version = version;
	}
	
	public ChangeJobResult<?> getVersion() {
		return version;
	}
	
	public void setVersion(ChangeJobResult<?> version) {
		this.version = version;
	}
	
	public ResultsNameFilterController getResultsNameFilterController() {
		if(nameFilterController == null)
			nameFilterController = new ResultsNameFilterController(this);
		return nameFilterController;
	}
		
	public void notifyTableCheckstateChanged(Collection<AbstractResultNode<?>> nodes)
	{
		// A check change in the table is mirrored in the tree. It is also passed to the type
		// filter controller, which is obtained through its getter.
		treeController.notifyTableCheckstateChanged(nodes);
		getResultsTypeFilterController().notifyCheckstateChanged(nodes);
	}
	
	public ITablePaginationController getTablePaginationController()
	{
		if(paginationController == null)
			paginationController = new TablePaginationController(this);
		return paginationController;
	}
	
	public void notifyTablePaginationChanged(boolean hasBack, boolean hasNext)
	{
		// Uses the field directly, so getTablePaginationController must have been called first to
		// create it.
		paginationController.notifyTablePaginationChanged(hasBack, hasNext);
	}
	
	public void notifyNextPagePressed()
	{
		tableController.notifyNextPagePressed();
	}
	
	public void notifyBackPagePressed()
	{
		tableController.notifyBackPagePressed();
	}
	
	public void notifyPageNumberChanged(int pageNumber)
	{
		tableController.notifyPageNumberChanged(pageNumber);
	}

	@Override
	public void notifyTreeSelectionChanged(AbstractResultNode<?> node) {
		tableController.notifyTreeSelectionChanged(node);
	}
	
	@Override
	public void notifyTreeCheckstateChanged(AbstractResultNode<?> node) {
		tableController.notifyTreeCheckstateChanged(node);
		
		// The type filter takes a collection, so the single node is wrapped in a one-element list.
		Collection<AbstractResultNode<?>> nodes = new ArrayList<AbstractResultNode<?>>();
		nodes.add(node);
		getResultsTypeFilterController().notifyCheckstateChanged(nodes);
	}
}
