package com.lanronia.change.data.export.result.overview;

import com.lanronia.change.data.result.specification.api.IAtomContainerResult;

import java.text.MessageFormat;

/**
 * Gives the display values of one database result and returns empty strings when the result is
 * null.
 */
class DatabaseRow {

	/** There are no tables to compare. */
	public static final int PROGRESS_NOTHING_TO_COMPARE = -3;
	/** Process has been cancelled. */
	public static final int PROGRESS_CANCELLED = -2;
	/** Process has failed. */
	public static final int PROGRESS_FAILED = -1;
	/** Process is done. */
	public static final int PROGRESS_DONE = 0;

	private static final String EMPTY_STRING = ""; //$NON-NLS-1$

	public static final int COLUMN_SOURCE = 0;
	public static final int COLUMN_TARGET = 1;
	public static final int COLUMN_PROGRESS = 2;
	public static final int COLUMN_INDEX = 3;

	private IAtomContainerResult<?> result;

	DatabaseRow(IAtomContainerResult<?> result) {
		super();
		this.result = result;
	}

	String getColumnValue(int index) {
		// Index values are the COLUMN constants; any other index gives an empty string.
		switch (index) {
		case COLUMN_SOURCE:
			return getSourceName();
		case COLUMN_TARGET:
			return getTargetName();
		case COLUMN_PROGRESS:
			return getProgressLabel();
		case COLUMN_INDEX:
			return getCompareIndexString();
		default:
			return EMPTY_STRING;
		}

	}

	String getSourceName() {
		if (result != null) {
			return result.getSourceAtomContainerName();

		}
		return EMPTY_STRING;
	}

	String getTargetName() {
		if (result != null) {
			return result.getTargetAtomContainerName();

		}
		return EMPTY_STRING;
	}

	public int getProgress() {
		// Checks run in a fixed order: errors first, then no tables, then cancelled, then the real
		// progress. So a database with errors and no tables reports FAILED.
		if (result != null) {
			if (hasErrors()) {
				return PROGRESS_FAILED;
			}
			if (hasTables()) {
				if (result.isCancelled()) {
					return PROGRESS_CANCELLED;
				} else {
					return result.getProgress().intValue();
				}
			}
		}
		return PROGRESS_NOTHING_TO_COMPARE;
	}

	String getProgressLabel() {
		int progress = getProgress();
		switch (progress) {
		case PROGRESS_NOTHING_TO_COMPARE:
			return Messages.DatabaseRow_NothingToCompare;
		case PROGRESS_CANCELLED:
			return Messages.DatabaseRow_Cancelled;
		case PROGRESS_FAILED:
			return Messages.DatabaseRow_Failed;
		// Any other value, including partial progress such as 50, gets the Done label.
		default:
			return Messages.DatabaseRow_Done;
		}
	}

	public int getCompareIndex() {
		// Any result that is not complete, or that has no tables, gives -1.
		if (result != null && getProgress() == 100) {
			if (hasTables()) {
				return result.getCompareIndex();
			} else {
				// When we dont have any tables we cannot compare anything
				return PROGRESS_FAILED;
			}
		}
		return PROGRESS_FAILED;
	}

	String getCompareIndexString() {
		// Text is shown only for a complete result with tables, e.g. progress 100.
		if (result != null && getProgress() == 100) {
			if (hasTables()) {
				return MessageFormat.format(Messages.DatabaseRow_Match,
						result.getCompareIndex());
			} else {
				return EMPTY_STRING;
			}
		}
		return EMPTY_STRING;
	}

	/**
	 * Helper that checks the database row has errors.
	 * 
	 * @return True if the row has a change error, false otherwise.
	 */
	boolean hasErrors() {
		return result.hasChangeError(true);
	}

	/**
	 * Helper that checks that the database row has tables.
	 * 
	 * @return True if tables exist. False otherwise.
	 */
	boolean hasTables() {
		// No null check here; callers check the result first.
		if (result.getAtomResults().size() > 0) {
			return true;
		} else {
			return false;
		}
	}
}
