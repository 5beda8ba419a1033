package com.lanronia.change.data.comparison.editor.results;

import com.lanronia.change.data.comparison.ComparisonOptions;
import com.lanronia.change.data.comparison.algorithm.IColumnDataSetFilter;
import com.lanronia.change.data.comparison.editor.dialog.IDiffable;
import com.lanronia.change.data.comparison.util.AtomDataSetProvider;
import com.lanronia.change.data.comparison.util.ColumnValueLoadException;
import com.lanronia.change.data.comparison.util.ColumnValueLoader;
import com.lanronia.change.data.comparison.util.IAtomDataSetProvider;
import com.lanronia.change.data.comparison.util.IColumnValueLoader;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IDataComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;
import com.lanronia.change.data.result.specification.api.impl.CacheElementNotFoundException;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;

/**
 * Presents a subset of the data comparison result for a single atom pair. The
 * subset can be filtered by left only, right only and different rows. The
 * comparison result, which includes the data rows, is read from the result
 * cache one page at a time.
 */
public class AtomComparisonResultDataDiffViewModel implements IDataDiffViewModel {
  /**
   * Any job type other than MIGRATION, including COMPARISON, gets the comparison icon.
   */
  private static final Logger LOG = Logger.getLogger(AtomComparisonResultDataDiffViewModel.class);

  protected IAtomComparisonResult table;

  protected IDataComparisonResult dataComparisonResult;

  protected boolean showLeftOnlyRows = true;

  protected boolean showRightOnlyRows = true;

  protected boolean showMismatchedRows = true;

  // All the rows in the comparison result
  private List<IRowComparisonResult> allRows;

  // Only the different rows
  private List<IRowComparisonResult> diffRows;

  // All rows from the source system, including the row if it is different
  private List<IRowComparisonResult> sourceRows;

  // All rows from the target system, including the row if it is different
  private List<IRowComparisonResult> targetRows;

  // Rows in the source system only
  private ArrayList<IRowComparisonResult> onlySourceRows;

  // Rows in the target system only
  private ArrayList<IRowComparisonResult> onlyTargetRows;

  // The current list of rows that are being presented based on the user's
  // filter
  private List<IRowComparisonResult> currentRows;

  // Options used when loading large column values on demand
  private ComparisonOptions options;

  // The one-based page of the comparison result that is currently presented
  private int page = 1;

  public AtomComparisonResultDataDiffViewModel(IAtomComparisonResult table,
      IDataComparisonResult dataComparisonResult, ComparisonOptions options) {
    // Options must be present now, because loadLargeData passes them on to the data set provider.
    Assert.isNotNull(options);
    this.table = table;
    this.dataComparisonResult = dataComparisonResult;
    this.options = options;
    initRowLists();
  }

  /**
   * Initialize and retrieve the rows for the page that is currently being
   * represented.
   */
  private void initRowLists() {
    // The lists are rebuilt from scratch so that rows from the previously shown page never carry
    // over.
    allRows = new ArrayList<IRowComparisonResult>();
    diffRows = new ArrayList<IRowComparisonResult>();
    sourceRows = new ArrayList<IRowComparisonResult>();
    targetRows = new ArrayList<IRowComparisonResult>();
    onlySourceRows = new ArrayList<IRowComparisonResult>();
    onlyTargetRows = new ArrayList<IRowComparisonResult>();

    // With no table there is nothing to read, so every list stays empty.
    if (table != null) {
      try {
        // Pages are one-based here but the cache is zero-based, so page 3 reads cache element 2.
        for (IRowComparisonResult result : table.getCacheHandler().read(page - 1)) {
          allRows.add(result);

          // Rows of any other type appear only in allRows, which is shown only when all three
          // filters are on.
          if (result.getComparisonResultType() == IRowComparisonResult.ComparisonResultType.LEFT_ONLY) {
            sourceRows.add(result);
            onlySourceRows.add(result);
          } else if (result.getComparisonResultType() == IRowComparisonResult.ComparisonResultType.RIGHT_ONLY) {
            targetRows.add(result);
            onlyTargetRows.add(result);
          } else if (result.getComparisonResultType() == IRowComparisonResult.ComparisonResultType.DIFFERENT) {
            // Different rows go into both the source and target lists, so the left-side and
            // right-side views show them next to the one-sided rows.
            targetRows.add(result);
            sourceRows.add(result);
            diffRows.add(result);
          }
        }
      }
      catch (CacheElementNotFoundException e) {
        // A missing cache page is only logged; the lists keep whatever was read before the
        // failure, often nothing, and the view shows that.
        LOG.error(e.getLocalizedMessage(), e);
      }
    }
    refreshList();
  }

  @Override
  public int getRowCount() {
    // Returns -1 only when no filter combination has ever selected a list.
    return (currentRows == null) ? -1 : currentRows.size();
  }

  @Override
  public void setShowLeftOnlyRows(boolean showLeftOnlyRows) {
    this.showLeftOnlyRows = showLeftOnlyRows;
    refreshList();
  }

  @Override
  public void setShowRightOnlyRows(boolean showRightOnlyRows) {
    this.showRightOnlyRows = showRightOnlyRows;
    refreshList();
  }

  @Override
  public void setShowMismatchedRows(boolean showMismatchedRows) {
    this.showMismatchedRows = showMismatchedRows;
    refreshList();
  }

  private void refreshList() {
    if (showLeftOnlyRows && showRightOnlyRows && showMismatchedRows) {
      currentRows = allRows;
    }
    else if (showLeftOnlyRows && !showRightOnlyRows && showMismatchedRows) {
      currentRows = sourceRows;
    }
    else if (!showLeftOnlyRows && showRightOnlyRows && showMismatchedRows) {
      currentRows = targetRows;
    }
    else if (showLeftOnlyRows && !showRightOnlyRows && !showMismatchedRows) {
      currentRows = onlySourceRows;
    }
    else if (!showLeftOnlyRows && showRightOnlyRows && !showMismatchedRows) {
      currentRows = onlyTargetRows;
    }
    else if (!showLeftOnlyRows && !showRightOnlyRows && showMismatchedRows) {
      currentRows = diffRows;
    }
    else if (showLeftOnlyRows && showRightOnlyRows && !showMismatchedRows) {
      // The one-sided rows keep their page order, as in the results table, so both number the
      // rows alike.
      currentRows = new ArrayList<IRowComparisonResult>();
      for (IRowComparisonResult result : allRows) {
        if (result.getComparisonResultType() == IRowComparisonResult.ComparisonResultType.LEFT_ONLY
            || result.getComparisonResultType() == IRowComparisonResult.ComparisonResultType.RIGHT_ONLY) {
          currentRows.add(result);
        }
      }
    }
    else {
      currentRows = new ArrayList<IRowComparisonResult>();
    }
  }

  @Override
  public IDiffable getContentAt(int index) {
    // The index must be between 0 and getRowCount() - 1, or the list throws
    // IndexOutOfBoundsException.
    return (currentRows == null) ? null : new DiffDialogRowResultWrapper(currentRows.get(index),
        table);
  }

  @Override
  public IRowComparisonResult getRowResultAt(int index) {
    return (currentRows == null) ? null : currentRows.get(index);
  }

  @Override
  public boolean canResolveToSource() {
    if ((table != null) && (table.getAtom().isIncludedInResolution())) {
      return true;
    }
    return false;
  }

  @Override
  public boolean canResolveToTarget() {
    // Resolving to the target checks the corresponding atom in the mapping, not this atom.
    if ((table != null) && (table.getAtom().getCorrespondingAtomInMapping().isIncludedInResolution())) {
      return true;
    }
    return false;
  }

  @Override
  public void loadLargeData(int rowIndex, int columnIndex) throws ColumnValueLoadException {
    IAtomComparisonResult table = this.table;
    // The row index refers to the currently filtered list, not to the whole page.
    IRowComparisonResult currentRow = getRowResultAt(rowIndex);
    if (currentRow != null) {

      // Create a filter for a single column
      IColumnDataSetFilter filter = ColumnValueLoader.createSingleColumnFilter(table, currentRow,
          columnIndex);

      // Associate the filter to a data set provider
      IAtomDataSetProvider atomDataSetProvider = new AtomDataSetProvider(
          dataComparisonResult.getSourceSystem(), dataComparisonResult.getTargetSystem(),
          table.getAtom(), filter, options);

      // Create a column value loader to do the work
      IColumnValueLoader columnValueLoader = new ColumnValueLoader(atomDataSetProvider, null);

      // Let the loader update the computed results.
      columnValueLoader.load(table, currentRow, columnIndex);
    }
  }

  public void setPage(int page) {
    // Setting the same page again skips reading the cache.
    if (this.page != page) {
      this.page = page;
      initRowLists();
    }
  }
}
