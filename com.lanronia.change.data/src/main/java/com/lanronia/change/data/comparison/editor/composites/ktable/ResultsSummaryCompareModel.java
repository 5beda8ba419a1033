/*
 * Supplies the cells of the comparison results summary table. A state is derived from the done
 * flag and the matched and unmatched counts, and every getter (content, renderer, column count,
 * initial width) switches on that state. While running, the table shows one column, a progress
 * renderer in row 1, and the inherited progress texts. setEndResults stores the counts and marks
 * the run done. In the mixed matched/unmatched case a second column holds percentage bars beside
 * status icons.
 */
package com.lanronia.change.data.comparison.editor.composites.ktable;

import com.lanronia.change.common.editor.ChangeEditorImageRegistry;
import com.lanronia.change.data.comparison.editor.composites.ktable.renderers.BarRenderer;
import com.lanronia.change.data.comparison.editor.composites.ktable.renderers.ImageTextRenderer;
import com.lanronia.change.data.comparison.editor.composites.ktable.renderers.ProgressRenderer;
import com.lanronia.change.data.comparison.editor.composites.ktable.renderers.TextCellRenderer;

import de.kupzog.ktable.KTableCellRenderer;

import java.text.MessageFormat;
import java.text.NumberFormat;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.ui.PlatformUI;

public class ResultsSummaryCompareModel extends ResultsSummaryModel {

	private final String allMatched = Messages.ResultsSummaryTableModel_AllMatched;
	private final String noMatched = Messages.ResultsSummaryTableModel_NoMatched;
	private final String someMatched = Messages.ResultsSummaryTableModel_SomeMatched;
	private final String someNoMatched = Messages.ResultsSummaryTableModel_SomeDidNotMatch;

	/**
	 * Both counts are set only by setEndResults and reset to zero by setDone(false). getState
	 * reads them only once done is true.
	 */
	private int matchCount;
	private int noMatchCount;

	private enum CompareSummaryState {
		STATE_NOT_DONE, // Not done (no results displayed)
		STATE_ALL_DATA, // Results with both matched and unmatched rows
		STATE_MATCHED_DATA, // Results with only matched rows
		STATE_UNMATCHED_DATA, // Results with only unmatched rows
		STATE_NONE_COMPARED // comparison finished, but no rows were compared
	}

	public ResultsSummaryCompareModel(String text, Integer percent, String rows,
			String remainingRows, String elapsedTime,
			String estimatedRemainingTime) {
		super(text, percent, rows, remainingRows, elapsedTime,
				estimatedRemainingTime);
	}

	@Override
	public KTableCellRenderer doGetCellRenderer(int col, int row) {
		CompareSummaryState state = getState();
		if (!done && row == 1) {
			return new ProgressRenderer(false, false);
		} else if (done) {
			while (true) {
				if (row == 0) {
					switch (state) {
					case STATE_ALL_DATA:
						if (col == 1) {
							return new BarRenderer(false, false);
						}
						// falls through to the success icon for the text column
					case STATE_MATCHED_DATA:
						return new ImageTextRenderer(SWT.NONE,
								ChangeEditorImageRegistry
										.getImage(ChangeEditorImageRegistry.IMG_ICON_SUCCESS),
								false, false, false);
					case STATE_UNMATCHED_DATA:
						if (col == 1) {
							// Column 1 of an all-unmatched result is drawn as a bar, like the
							// mixed case, but with its own colour values.
							return new BarRenderer(false, false,
									175, 64, 80,
									227, 88, 95);
						} else {
							return new ImageTextRenderer(SWT.NONE,
									ChangeEditorImageRegistry
											.getImage(ChangeEditorImageRegistry.IMG_ICON_ERROR),
									false, false, false);
						}
					}
				} // end if(row == 0)
				
				if (row == 1) {
					switch (state) {
					case STATE_ALL_DATA:
						if (col == 1) {
							return new BarRenderer(false, false,
									175, 64, 80,
									227, 88, 95);
						} else {
							return new ImageTextRenderer(SWT.NONE,
									ChangeEditorImageRegistry
											.getImage(ChangeEditorImageRegistry.IMG_ICON_ERROR),
									false, false, false);
						}
					}
				} // end if( row == 1 )
				
				// Row 2 carries the warning icon only when the run finished with zero rows
				// compared.
				if (row == 2) {
					switch (state) {
					case STATE_NONE_COMPARED:
						return new ImageTextRenderer(SWT.NONE,
								ChangeEditorImageRegistry
										.getImage(ChangeEditorImageRegistry.IMG_ICON_WARNING),
								false, false, false);
					}
				} // end if( row == 2 )
				break;
			}
		}
		return new TextCellRenderer(SWT.NONE, TextCellRenderer.ALIGN_LEFT, false, false);
	}

	@Override
	public int doGetColumnCount() {
		CompareSummaryState state = getState();
		switch (state) {
		case STATE_NOT_DONE:
		case STATE_MATCHED_DATA:
		case STATE_UNMATCHED_DATA:
		case STATE_NONE_COMPARED:
			return 1;
		default:
			return 2;
		}
	}

	@Override
	public Object doGetContentAt(int col, int row) {
		CompareSummaryState state = getState();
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
		if (col == 1) {
			// Percentages of the total. For example, 3 matched and 1 unmatched give total 4, so
			// matched is 75.0 and unmatched 25.0, shown in rows 0 and 1. The total > 0 check
			// avoids dividing by zero.
			double total = matchCount + noMatchCount;
			if (total > 0) {
				double matched = (matchCount <= 0) ? 0 : (matchCount * 100.0)
						/ total;
				double unmatched = (noMatchCount <= 0) ? 0
						: (noMatchCount * 100.0) / total;
				if (row == 0) {
					switch (state) {
					case STATE_ALL_DATA:
						return new Double(matched);
					case STATE_UNMATCHED_DATA:
						return new Double(unmatched);
					default:
						break;
					}
				}
				if (row == 1) {
					switch (state) {
					case STATE_ALL_DATA:
						return new Double(unmatched);
					default:
						break;
					}
				}
			}
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * While running (the default case) row 0 shows the inherited status text. After the run it
	 * shows the formatted matched summary.
	 */
	private Object getRowZero(CompareSummaryState state) {
		switch (state) {
		case STATE_ALL_DATA:
			return MessageFormat.format(someMatched, formatNumber(matchCount),
					getNoun(matchCount));
		case STATE_MATCHED_DATA:
			return MessageFormat.format(allMatched, getNoun(matchCount));
		case STATE_UNMATCHED_DATA:
			return MessageFormat.format(noMatched, getNoun(noMatchCount));
		case STATE_NONE_COMPARED:
			return "";
		default:
			return text;
		}
	}

	/**
	 * While running, row 1 holds the percent value, which ProgressRenderer draws.
	 */
	private Object getRowOne(CompareSummaryState state) {
		switch (state) {
		case STATE_ALL_DATA:
			return MessageFormat.format(someNoMatched,
					formatNumber(noMatchCount), getNoun(noMatchCount));
		case STATE_MATCHED_DATA:
		case STATE_UNMATCHED_DATA:
		case STATE_NONE_COMPARED:
			return "";
		default:
			return percent;
		}
	}

	private Object getRowTwo(CompareSummaryState state) {
		switch (state) {
		case STATE_NOT_DONE:
			return tableStrs;
		case STATE_MATCHED_DATA:
		case STATE_UNMATCHED_DATA:
			return rowCounts;
		case STATE_NONE_COMPARED:
			// Reached only when both counts are zero, so the noun is built from a count of 0.
			return MessageFormat.format(Messages.ResultsSummaryTableModel_0, getNoun(matchCount));

		default:
			return "";
		}
	}

	private Object getRowThree(CompareSummaryState state) {
		switch (state) {
		case STATE_MATCHED_DATA:
		case STATE_UNMATCHED_DATA:
		case STATE_NONE_COMPARED:
			return "";
		default:
			return rowCounts;
		}
	}

	private Object getRowFour(CompareSummaryState state) {
		switch (state) {
		case STATE_MATCHED_DATA:
		case STATE_UNMATCHED_DATA:
		case STATE_NONE_COMPARED:
			return "";
		default:
			return remainingRowCounts;
		}
	}

	private Object getRowFive(CompareSummaryState state) {
		return estimatedRemainingTime;
	}

	private Object getRowSix(CompareSummaryState state) {
		return elapsedTime;
	}

	/**
	 * Formats with the default locale's integer grouping. For example, 12345 becomes "12,345" in
	 * an English locale.
	 */
	private String formatNumber(int number) {
		NumberFormat numberFormat = NumberFormat.getIntegerInstance();
		return numberFormat.format(number);
	}

	/**
	 * Returns -1 for the single-column states. In the two-column state it measures every row's
	 * optimal width with a temporary GC on the workbench display, which has to run on the UI
	 * thread. The GC is disposed before returning, and column 0 gets 50 px extra for its icon and
	 * padding.
	 */
	public int getInitialColumnWidth(int col) {
		CompareSummaryState state = getState();
		switch (state) {
		case STATE_NOT_DONE:
		case STATE_MATCHED_DATA:
		case STATE_UNMATCHED_DATA:
		case STATE_NONE_COMPARED:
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

	@Override
	public void setEndResults(int rowsMatched, int rowsNotMatched) {
		matchCount = rowsMatched;
		noMatchCount = rowsNotMatched;
		setDone(true);
	}

	@Override
	public void setDone(boolean done) {
		this.done = done;
		if (!done) {
			matchCount = 0;
			noMatchCount = 0;
		}
	}

	/**
	 * Order matters: both counts zero wins first, then each one-sided case, and anything else,
	 * including negative counts, counts as mixed data.
	 */
	private CompareSummaryState getState() {
		if (done) {
			if (noMatchCount == 0 && matchCount == 0) {
				return CompareSummaryState.STATE_NONE_COMPARED;
			} else if (noMatchCount == 0 && matchCount > 0) {
				return CompareSummaryState.STATE_MATCHED_DATA;
			} else if (matchCount == 0 && noMatchCount > 0) {
				return CompareSummaryState.STATE_UNMATCHED_DATA;
			} else {
				return CompareSummaryState.STATE_ALL_DATA;
			}
		} else {
			return CompareSummaryState.STATE_NOT_DONE;
		}
	}
}
