package com.lanronia.change.data.comparison.editor.composites.ktable;

import de.kupzog.ktable.KTableCellEditor;
import de.kupzog.ktable.KTableDefaultModel;

/**
 * this model contains the table for the results summary for comparison or
 * synchronization. It holds the percentage, the number of rows processed (so
 * far), the number of rows still to be processed, a textual description, the
 * elapsed time and the estimated remaining time
 * 
 */
public abstract class ResultsSummaryModel extends KTableDefaultModel {
	protected String text;
	protected Integer percent;
	protected String tableStrs;
	protected boolean done = false;
	protected String rowCounts;
	protected String remainingRowCounts;
	protected String elapsedTime;
	protected String estimatedRemainingTime;
	/**
	 * Fixed pixel height used both as the initial and the minimum row height, so every row stays
	 * 18 pixels tall.
	 */
	private final int rowHeightMin = 18;
	private static final int ROW_COUNT = 7;

	/** model constructor - sets the variables than can vary */
	public ResultsSummaryModel(String text, Integer percent,
			String rowCount, String remainingRowCount, String elapsedTime, String estimatedRemaningTime) {
		this.text = text;
		// A null percent becomes zero so the model starts with a value; setPercent stores its
		// argument as given, null included.
		if (percent != null) {
			this.percent = percent;
		} else {
			this.percent = Integer.valueOf(0);
		}
		// The description starts empty rather than null until setTableStrs supplies one.
		tableStrs = ""; //$NON-NLS-1$
		this.rowCounts = rowCount;
		this.remainingRowCounts = remainingRowCount;
		this.elapsedTime = elapsedTime;
		this.estimatedRemainingTime = estimatedRemaningTime;
	}

	/**
	 * helper method to apply standard singular or plural grammar to the row
	 * count (if given)
	 * 
	 * @return the singular noun if the count is one, the plural noun otherwise
	 */
	protected String getNoun(int rowCount) {
		// Only exactly one takes the singular noun; zero and negative counts take the plural.
		if (rowCount == 1) {
			return Messages.ResultsSummaryTableModel_NounDataSingle;
		} else {
			return Messages.ResultsSummaryTableModel_NounData;
		}
	}

	/**
	 * method that gets the height in pixels of the given row for this model
	 */
	public int getInitialRowHeight(int row) {
		return rowHeightMin;
	}

	/**
	 * method that gets the number of columns for which the header information
	 * is displayed independently of the scrolling. This default implementation
	 * always returns zero (0), as there is no fixed header
	 */
	public int getFixedHeaderColumnCount() {
		return 0;
	}

	/**
	 * method that gets the number of rows for which the header information is
	 * displayed independently of the scrolling. This default implementation
	 * always returns zero (0), as there is no fixed header
	 */
	@Override
	public int getFixedHeaderRowCount() {
		return 0;
	}

	/**
	 * method that returns the number of columns for which the selection of the
	 * cell does not affect the top row or left column (always zero for a read
	 * only model)
	 */
	public int getFixedSelectableColumnCount() {
		return 0;
	}

	/**
	 * method that returns the number of rows for which the selection of the
	 * cell does not affect the top row or left column (always zero for a read
	 * only model)
	 */
	public int getFixedSelectableRowCount() {
		return 0;
	}

	/**
	 * method that gets the minimum row height in pixels (always same as initial
	 * row height for a read only model)
	 */
	public int getRowHeightMinimum() {
		return rowHeightMin;
	}

	/** columns can not be resized */
	public boolean isColumnResizable(int col) {
		return false;
	}

	/** rows can not be resized */
	public boolean isRowResizable(int row) {
		return false;
	}

	/** no cell editor, the model is read only */
	public KTableCellEditor doGetCellEditor(int col, int row) {
		return null;
	}

	/** does nothing, the model is read only */
	public void doSetContentAt(int col, int row, Object value) {
	}

	/** method that sets the new percent value */
	public void setPercent(Integer newPercent) {
		// Stores the value as given; the zero default for null applies only in the constructor.
		this.percent = newPercent;
	}

	/** method that sets the new value of rowCount */
	public void setRowCounts(String string) {
		this.rowCounts = string;
	}

	/** method that sets the new value of remainingRowCount */
	public void setRemainigRowCounts(String string) {
		this.remainingRowCounts = string;
	}

	/** method that sets the new value of elapsedTimeText */
	public void setElapsedTime(String string) {
		this.elapsedTime = string;
	}

	/** method that sets the new value of the estimated remaining time text */
	public void setEstimatedRemainingTime(String string) {
		this.estimatedRemainingTime = string;
	}

	/** method to set the textual description string */
	public void setTableStrs(String string) {
		tableStrs = string;
	}

	/** method that marks the results as done */
	public void setEndResults(int matched, int notMatched) {
		// Only the done flag changes; matched and notMatched are not stored by this class.
		setDone(true);
	}
	
	/**
	 * sets done to true or false
	 * @param isDone
	 */
	public void setDone(boolean isDone){
		this.done=isDone;
	}

	/**
	 * get row count, always seven rows
	 */
	public int doGetRowCount() {
		// The row count is the literal seven, matching ROW_COUNT; changing one means changing the
		// other.
		return 7;
	}
}
