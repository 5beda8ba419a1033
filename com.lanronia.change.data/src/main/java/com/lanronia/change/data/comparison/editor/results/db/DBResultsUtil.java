package com.lanronia.change.data.comparison.editor.results.db;

import com.lanronia.change.common.ui.swttable.TableCellRenderer;
import com.lanronia.change.data.comparison.ComparisonOptions;
import com.lanronia.change.data.comparison.editor.results.AtomComparisonResultDataDiffViewModel;
import com.lanronia.change.data.comparison.editor.results.DataDiffView;
import com.lanronia.change.data.comparison.editor.results.DataDiffViewUtil;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IDataComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Table;

/**
 * Utility class for the Database results pages.
 */
public final class DBResultsUtil {

	/**
	 * Private c'tor to prevent instances of this class.
	 */
	private DBResultsUtil() {
		// prevent instances
	}

	/**
	 * Synchronizes two tables. Selections from and to both tables are mirrored.
	 * If one scrolls vertically, the other will scroll as well.
	 * 
	 * Also adds the erase listeners and cell renderers to both tables.
	 */
    public static void syncTables(TableViewer sourceTableViewer, final TableViewer targetTableViewer) {
		// Listeners are registered in this order on each table, and SWT calls listeners of one
		// event type in the order they were added.
		addEraseListeners(sourceTableViewer.getTable(), targetTableViewer.getTable());
		
		syncVerticalScrollBars(sourceTableViewer.getTable(), targetTableViewer.getTable());
		syncHorizontalScrollBars(sourceTableViewer, targetTableViewer);
		syncSelection(sourceTableViewer.getTable(), targetTableViewer.getTable());

		addCellRenderers(sourceTableViewer.getTable(), targetTableViewer.getTable());		
	}

    /**
     * Get the erase listener that paints the background of selected items itself.
     * 
     * @return Listener the erase listener
     */
    private static Listener getEraseListener() {
        return new Listener() {
            @Override
            public void handleEvent(Event event) {
                // Only selected items are painted here; unselected items keep the default erase.
                if((event.detail & SWT.SELECTED) != 0) {
                    GC gc = event.gc;
                    Rectangle rect = event.getBounds();
                    gc.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT));
                    gc.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION));
                    gc.fillRectangle(rect);
                    // Clearing the SELECTED bit keeps the platform from drawing its own selection
                    // highlight over the background filled above.
                    event.detail &= ~SWT.SELECTED;
                }                
            }
        };
    }

    /**
     * Creates a new listener on every call, so calling this twice on one table registers two
     * listeners.
     */
    public static void addEraseListener(Table table) {
        table.addListener(SWT.EraseItem, getEraseListener());
    }

    /**
	 * Adds the erase listener to both tables.
	 * 
	 * @param sourceTable the source table
	 * @param targetTable the target table
	 */
	private static void addEraseListeners(Table sourceTable, Table targetTable) {
		// One instance is shared by both tables because the listener keeps no state of its own.
		Listener eraseListener = getEraseListener();
		sourceTable.addListener(SWT.EraseItem, eraseListener);
		targetTable.addListener(SWT.EraseItem, eraseListener);
	}
	
	/**
	 * Make sure both tables scroll in unison.
	 * 
	 * @param source The table to the left.
	 * @param target The table to the right.
	 */
	private static void syncVerticalScrollBars(final Table source, final Table target) {
		ScrollBar vBarLeft = source.getVerticalBar();
		vBarLeft.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				// Copies the top row index across, so both tables show the same row range. Rows at
				// equal indices are assumed to correspond.
				target.setTopIndex(source.getTopIndex());				
			}
		});

		ScrollBar vBarRight = target.getVerticalBar();
		vBarRight.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				source.setTopIndex(target.getTopIndex());
			}
		});
	}

	/**
	 * Registers listeners on the horizontal scroll bars of both tables; they currently do nothing.
	 * 
	 * @param source The table viewer to the left.
	 * @param target The table viewer to the right.
	 */
    @SuppressWarnings("unused")
	private static void syncHorizontalScrollBars(final TableViewer source, final TableViewer target) {
		// These listeners do nothing, so the horizontal positions of the two tables stay
		// independent.
		ScrollBar hBarLeft = source.getTable().getHorizontalBar();
		hBarLeft.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
			}
		});

		ScrollBar hBarRight = target.getTable().getHorizontalBar();
		hBarRight.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
			}
		});		
	}

	/**
	 * Inner class to keep selections in sync.
	 */
	private static class SelectionSyncListener implements SelectionListener {

		private Table sourceTable;
		private Table targetTable;

		public SelectionSyncListener(Table sourceTable, Table targetTable) {
			super();
			this.sourceTable = sourceTable;
			this.targetTable = targetTable;
		}

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
			// A default selection, such as a double-click or Enter, is mirrored like a plain
			// selection.
			widgetSelected(e);
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			// When this table has no selection but the other still has one, the other table's
			// items are cleared for repainting. Its selection itself is not changed here.
			if(sourceTable.getSelectionCount() == 0 && targetTable.getSelectionCount() > 0) {
				// needed for the renderer to 'sync' the items on paint
				// otherwise, it is possible that only the source is rendered and not the target afterwards
				targetTable.clearAll();
				return;
			}
			// Copies the selection by index. setSelection sends no selection event, so the two
			// listeners do not call each other back and forth.
			targetTable.setSelection(sourceTable.getSelectionIndices());	
		}
	};
	

	/**
	 * Sync the selection from one table to the other, in both directions.
	 * 
	 * @param source the source table
	 * @param target the target table 
	 */
	private static void syncSelection(Table source, Table target) {
		// One listener per direction, with the source and target roles swapped.
		source.addSelectionListener(new SelectionSyncListener(source, target));
		target.addSelectionListener(new SelectionSyncListener(target, source));			
	}

	/**
	 * Updates the data diff view pane.
	 * 
	 * @param allResults		all the result data
	 * @param selectedContainer	the currently selected table/view container results
	 * @param result			the row comparison result
	 * @param sourceTableViewer the source results table viewer
	 * @param targetTableViewer	the target results table viewer
	 * @param selectedRow		the selected row
	 * @param doubleClicked		indicates if the event that caused this update is a double click
	 * @param options			the comparison options of the job, used to load large column values
	 */
    public static void updateDataDiffView(IDataComparisonResult allResults,
            						 	  IAtomComparisonResult selectedContainer,
            						 	  IRowComparisonResult result,
            						 	  final TableViewer sourceTableViewer,
            						 	  final TableViewer targetTableViewer,
            						 	  int selectedRow, 
            						 	  boolean doubleClicked,
            						 	  ComparisonOptions options) {
        // A null container clears the diff view and registers no modification listener.
        if (selectedContainer == null) {
            DataDiffViewUtil.clearContent();
        } else {
            // A new model is built on every call.
            DataDiffViewUtil.setModel(new AtomComparisonResultDataDiffViewModel(selectedContainer, allResults, options));
            DataDiffViewUtil.setContent(selectedRow, doubleClicked);
            DataDiffView.IDiffViewModificationListener diffListener = new DataDiffView.IDiffViewModificationListener() {
				@Override
				public void actionModified(int commandMask, int targetRow) {
					// Both tables are refreshed so their labels and renderers reflect the changed
					// action.
					sourceTableViewer.refresh();
					targetTableViewer.refresh();
				}

				@Override
				public void selectionChanged(int newSelection) {
					// synchronize selection in results
					sourceTableViewer.getTable().setSelection(newSelection);
					// The same index is selected in both tables, which assumes their rows line up.
					targetTableViewer.getTable().setSelection(newSelection);
				}
			};
            DataDiffViewUtil.setModificationListener(diffListener);
        }
    }

    
    /**
    * Adds cell renderers to the tables to mark the rows' data.
    * 
    * @param sourceTable the source table
    * @param targetTable the target table
    */
   private static void addCellRenderers(final Table sourceTable, final Table targetTable) {
	   TableCellRenderer sourceTextTableCellRenderer = new TableCellRenderer(sourceTable);
	   TableCellRenderer targetTextTableCellRenderer = new TableCellRenderer(targetTable);

	   // true marks the source-side renderer and false the target side. The flag decides which
	   // table grays out one-sided rows.
	   sourceTextTableCellRenderer.addCellRendererItem(new SelectedTableCellRenderer(true));
	   targetTextTableCellRenderer.addCellRendererItem(new SelectedTableCellRenderer(false));
   }
}
