package com.lanronia.change.schema.ui.results;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.schema.emf.jobs.model.results.AbstractResultNode;
import com.lanronia.change.schema.ui.results.filter.IResultsTypeFilterController;
import com.lanronia.change.schema.ui.results.filter.ResultTypeFilterEvent;
import com.lanronia.change.schema.ui.results.filter.ResultsNameFilterController;
import com.lanronia.change.schema.ui.results.table.CommonResultsTableController;
import com.lanronia.change.schema.ui.results.table.pagination.ITablePaginationController;
import com.lanronia.change.schema.ui.results.tree.CommonResultsTreeController;

import java.util.Collection;

/**
 * Central point between the results tree, table, pagination and filters. Controllers report user
 * actions through the notify methods, and the manager passes them on to the controllers that must
 * react.
 */
public interface IResultsManager
{
    /**
     * Gets the version.
     * 
     * @return The version.
     */
    ChangeJobResult<?> getVersion();
    
    /**
     * Sets the version.
     * 
     * @param version The version to set.
     */
    void setVersion(ChangeJobResult<?> version);
    
    /**
     * Gets the resultsTreeController
     * 
     * @return The resultsTreeController.
     */
    CommonResultsTreeController getResultsTreeController();
    
    
    /**
     * Gets the resultsTypeFilterController
     * 
     * @return The resultsTypeFilterController.
     */
    IResultsTypeFilterController getResultsTypeFilterController();
    
    
    /**
     * Gets the resultsNameFilterController
     * 
     * @return The resultsNameFilterController.
     */
    ResultsNameFilterController getResultsNameFilterController();
    
    /**
     * Gets the resultsTableController
     * 
     * @return The resultsTableController.
     */
    CommonResultsTableController getResultsTableController();
    
    /**
     * Gets the tablePaginationController
     * 
     * @return The tablePaginationController.
     */
    ITablePaginationController getTablePaginationController();
    
    /**
     * Page navigation from the pagination controls, passed on to the results table.
     */
    void notifyNextPagePressed();
    void notifyBackPagePressed();
    void notifyPageNumberChanged(int pageNumber);
    /**
     * Sent by the table so the pagination controls can enable or disable back and next.
     */
    void notifyTablePaginationChanged(boolean hasBack, boolean hasNext);
    void notifyTableSelectionChanged(Object selection);
    /**
     * Tree selection and check changes, which the table has to reflect.
     */
    void notifyTreeSelectionChanged(AbstractResultNode<?> node);
    void notifyTreeCheckstateChanged(AbstractResultNode<?> node);
    void notifyResultTypeFilterChanged(ResultTypeFilterEvent event);
    void notifyResultNameFilterChanged(String filter);
    /**
     * Table check changes can affect several nodes at once, so they arrive as a collection.
     */
    void notifyTableCheckstateChanged(Collection<AbstractResultNode<?>> nodes);
}
