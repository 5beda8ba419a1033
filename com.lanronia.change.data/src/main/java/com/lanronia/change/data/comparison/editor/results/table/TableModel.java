/*
 * Loads one page of row comparison results from the result's cache handler and sorts its rows into
 * lists by comparison type, so refreshRows can expose the list that matches the three visibility
 * flags through getRows. Page numbers start at 1, while cache keys start at 0. Every page change
 * first calls save to write the current page's results back to the cache, then rebuilds the lists
 * through createRowList. The flag setters only store values, so a caller has to call refreshRows
 * before getRows reflects them.
 */
package com.lanronia.change.data.comparison.editor.results.table;

import com.lanronia.change.data.comparison.editor.results.rows.SelectedTableRow;
import com.lanronia.change.data.result.specification.api.CollectionCacheHandler;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult.ComparisonResultType;
import com.lanronia.change.data.result.specification.api.impl.CacheElementNotFoundException;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * TableModel - This class is the model for the Results Table
 */
public class TableModel {

	private static final Logger LOG = Logger.getLogger(TableModel.class);
	
    private boolean showLeftOnlyRows = true;
    private boolean showRightOnlyRows = true;
    private boolean showMismatchedRows = true;
    
    /**
     * All lists share the same SelectedTableRow objects, so a DIFFERENT row sits in sourceRows,
     * targetRows and diffRows at once.
     */
    private ArrayList<SelectedTableRow> allRows;
    private ArrayList<SelectedTableRow> diffRows;
    private ArrayList<SelectedTableRow> sourceRows;
    private ArrayList<SelectedTableRow> targetRows;
    private ArrayList<SelectedTableRow> onlySourceRows;
    private ArrayList<SelectedTableRow> onlyTargetRows;
    private ArrayList<SelectedTableRow> onlySourceAndTargetRows;

    /**
     * Holds a reference to one of the lists above, or to a fresh empty list, as chosen by
     * refreshRows; it is never a copy.
     */
    private ArrayList<SelectedTableRow> rows;
    private IAtomComparisonResult result;
    private int page = 1;
	/**
	 * Holds the current page's results as read from the cache; save writes this same collection
	 * back.
	 */
	private Collection<IRowComparisonResult> rowResults;
    
    public TableModel(IAtomComparisonResult atomComparisonResult) {
        this.result = atomComparisonResult;
        createRowList();
    }

    /**
     * Rebuilds every list from scratch for the current page. A row of any type other than
     * LEFT_ONLY, RIGHT_ONLY or DIFFERENT lands only in allRows. With no result, all lists stay
     * empty.
     */
    private void createRowList() {
        allRows = new ArrayList<SelectedTableRow>();
        diffRows = new ArrayList<SelectedTableRow>();
        sourceRows = new ArrayList<SelectedTableRow>();
        targetRows = new ArrayList<SelectedTableRow>();
        onlySourceRows = new ArrayList<SelectedTableRow>();
        onlyTargetRows = new ArrayList<SelectedTableRow>();
        onlySourceAndTargetRows = new ArrayList<SelectedTableRow>();

        SelectedTableRow tableRow;
        
        if (result != null) {

        	try {
    			// Cache keys start at 0, so page 1 reads entry 0.
    			rowResults = getCacheHandler().read(page-1);
    			
                if (rowResults != null) {
		            for (IRowComparisonResult r : rowResults) {
			            tableRow = new SelectedTableRow(r);
	        			allRows.add(tableRow);
	        			
	    	        	if ( r.getComparisonResultType() == ComparisonResultType.LEFT_ONLY) {
	        			    sourceRows.add(tableRow);
	        			    onlySourceRows.add(tableRow);
	        			    onlySourceAndTargetRows.add(tableRow);
						} else if ( r.getComparisonResultType() == ComparisonResultType.RIGHT_ONLY) {
						    targetRows.add(tableRow);
    					    onlyTargetRows.add(tableRow);
    					    onlySourceAndTargetRows.add(tableRow);
						} else if ( r.getComparisonResultType() == ComparisonResultType.DIFFERENT) {
	        			    targetRows.add(tableRow);
                            sourceRows.add(tableRow);
                            diffRows.add(tableRow);
	        			}
	        		}
                }
            } catch (CacheElementNotFoundException e) {
            	// Clearing rowResults keeps save from writing the previous page's results under
            	// the new page's key.
            	rowResults = null;
            	LOG.error(e.getLocalizedMessage(), e);
            }
        }
        // Reapplies the current flags, so a new page keeps the same filter.
        refreshRows();
    }

    public void setShowLeftOnlyRows(boolean value) {
        showLeftOnlyRows = value;
    }

    public void setShowRightOnlyRows(boolean value) {
        showRightOnlyRows = value;
    }

    public void setShowMismatchedRows(boolean value) {
        showMismatchedRows = value;
    }

    /**
     * Maps the seven combinations with at least one flag set onto the prebuilt lists. Example:
     * left-only shown, right-only hidden and mismatched shown selects sourceRows, which holds the
     * LEFT_ONLY and DIFFERENT rows. With all three hidden, a new empty list is used.
     */
    public void refreshRows() {
        if (showLeftOnlyRows && showRightOnlyRows && showMismatchedRows)
            rows = allRows;
        else if (showLeftOnlyRows && !showRightOnlyRows && showMismatchedRows)
            rows = sourceRows;
        else if (!showLeftOnlyRows && showRightOnlyRows && showMismatchedRows)
            rows = targetRows;
        else if (showLeftOnlyRows && !showRightOnlyRows && !showMismatchedRows)
            rows = onlySourceRows;
        else if (!showLeftOnlyRows && showRightOnlyRows && !showMismatchedRows)
            rows = onlyTargetRows;
        else if (!showLeftOnlyRows && !showRightOnlyRows && showMismatchedRows)
            rows = diffRows;
        else if (showLeftOnlyRows && showRightOnlyRows && !showMismatchedRows)
            rows = onlySourceAndTargetRows;
        else
            rows = new ArrayList<SelectedTableRow>();
    }

    
    public ArrayList<SelectedTableRow> getRows() {
        return rows;
    }

    public IAtomComparisonResult getResult() {
        return result;
    }

    
    public void firstPage() {
		// Saving before the page changes keeps any changes to the current page's results in the
		// cache before the lists are replaced.
		if ( page != 1 ) {
			save();
	        page = 1;
	        createRowList();
		}
	}

	public void lastPage() {
		// The cache size is the page count, so the last page is numbered size().
		if ( page != getCacheHandler().size()) {
			save();
	        page = getCacheHandler().size();
	        createRowList();
		}
	}

	public void previousPage() {
		if ( page > 1 ) {
			save();
	        page--;
	        createRowList();
		}
	}

	public void nextPage() {
		if ( page < getCacheHandler().size()) {
			save();
	        page++;
	        createRowList();
		}
	}

	public int getPageNumber() {
		return page;
	}

	public int getPageCount() {
		return getCacheHandler().size();
	}

	private CollectionCacheHandler<Integer, IRowComparisonResult> getCacheHandler() {
		return result.getCacheHandler();
	}

	public void setPage(int page) {
		// This range check runs only when assertions are enabled.
		assert page >= 1 && page <= getCacheHandler().size();
		
		if ( this.page != page) {
			save();
			this.page = page;
	        createRowList();
		}
	}
	
	public void save() {
		// Writes the current page back under key page-1; nothing is written when the last read
		// failed.
		if ( rowResults != null ) {
			getCacheHandler().write(page-1, rowResults);
		}
	}
	
	/**
	 * Saves first so the current page reaches the cache before the handler's dispose runs.
	 */
	public void dispose() {
		save();
		getCacheHandler().dispose();
	}
}
