/*
 * Supplies the cells of the one-column migration summary table. State depends only on the
 * inherited done flag: while running, row 1 uses a progress renderer and rows 2–6 show the
 * inherited progress texts. Once done, row 0 shows the status text, row 2 is empty, and the other
 * rows keep their inherited values. getInitialColumnWidth measures the rendered rows only after
 * the run is done.
 */
package com.lanronia.change.data.comparison.editor.composites.ktable;

import com.lanronia.change.data.comparison.editor.composites.ktable.renderers.ProgressRenderer;
import com.lanronia.change.data.comparison.editor.composites.ktable.renderers.TextCellRenderer;

import de.kupzog.ktable.KTableCellRenderer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.ui.PlatformUI;

public class ResultsSummaryMigrationModel extends ResultsSummaryModel {

	private enum MigrationSummaryState {
		STATE_NOT_DONE, // Not done compare results
		STATE_ALL_DATA, // comparison finished with a migration
		STATE_NONE_MIGRATED // comparison finished, but no rows were migrated
	}

	public ResultsSummaryMigrationModel(String text, Integer percent, String rows,
			String remainingRows, String elapsedTime,
			String estimatedRemainingTime) {
		super(text, percent, rows, remainingRows, elapsedTime,
				estimatedRemainingTime);
	}

	@Override
	public KTableCellRenderer doGetCellRenderer(int col, int row) {
		// Row 1 holds the percent value, drawn as progress only while the run is not done. After
		// that it is drawn as plain text.
		if (!done && row == 1) {
			return new ProgressRenderer(false, false);
		} else {
			return new TextCellRenderer(SWT.NONE, TextCellRenderer.ALIGN_LEFT, false, false);
		}
	}

	@Override
	public int doGetColumnCount() {
		return 1;
	}

	@Override
	public Object doGetContentAt(int col, int row) {
		MigrationSummaryState state = getState();
		if (col == 0) {
			switch (row) {
			case 0:
				return getRowZero(state);
			case 1:
				return getRowOne(state);
			case 2:
				return getRowTwo(state);
			case 3:
				return getRowThree(state);
			case 4:
				return getRowFour(state);
			case 5:
				return getRowFive(state);
			case 6:
				return getRowSix(state);
			default:
				break;
			}
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * Reads getState() itself rather than its argument. Status text appears only once done is
	 * true, and row 0 is empty while running.
	 */
	private Object getRowZero(MigrationSummaryState state) {
		if (getState() != MigrationSummaryState.STATE_NOT_DONE) {
			return text;
		}
		return "";

	}

	private Object getRowOne(MigrationSummaryState state) {
		return percent;
	}

	/**
	 * While running, row 2 lists the tables being migrated. Once done it is empty for
	 * STATE_ALL_DATA, which getState returns whenever done is true.
	 */
	private Object getRowTwo(MigrationSummaryState state) {
		switch (state) {
		case STATE_NOT_DONE:
			return tableStrs;
		case STATE_NONE_MIGRATED:
			return Messages.No_Rows_Migrated;

		default:
			return "";
		}
	}

	private Object getRowThree(MigrationSummaryState state) {
		return rowCounts;
	}

	private Object getRowFour(MigrationSummaryState state) {
		return remainingRowCounts;
	}

	private Object getRowFive(MigrationSummaryState state) {
		return estimatedRemainingTime;
	}

	private Object getRowSix(MigrationSummaryState state) {
		return elapsedTime;
	}

	/**
	 * Returns -1 while running. After the run it measures every row with a temporary GC on the
	 * workbench display, which must run on the UI thread, then disposes it and adds 50 px to
	 * column 0.
	 */
	public int getInitialColumnWidth(int col) {
		MigrationSummaryState state = getState();
		switch (state) {
		case STATE_NOT_DONE:
			return -1;
		default:
			GC gc = new GC(PlatformUI.getWorkbench().getDisplay());
			int maxWidth = 0;
			for(int i = 0; i<doGetRowCount(); i++) {
				maxWidth = Math.max(maxWidth, doGetCellRenderer(col, i).getOptimalWidth(gc, col, i, doGetContentAt(col, i), true, this));
			}
			gc.dispose();
			if(col == 0) {
				return maxWidth + 50;
			} else {
				return maxWidth;
			}
		}
	}

	/**
	 * Only the done flag is consulted: true gives STATE_ALL_DATA and false gives STATE_NOT_DONE.
	 */
	private MigrationSummaryState getState() {
		if (done) {
			return MigrationSummaryState.STATE_ALL_DATA;
		} else {
			return MigrationSummaryState.STATE_NOT_DONE;
		}
	}
}
