/*
 * Holds the three result counts (matched, mismatched, not found) for a results page, the current
 * comparison result and a set of listeners. It also gives subclasses protected helpers to notify
 * those listeners. The constructor seeds rowMap with one zero-valued row per ResultsRowType, keyed
 * by the constant name, while the live counts sit in the int fields that updateRowCount and the
 * setters write. Listeners hear of count changes only through updateRowCount, since the plain
 * setters change the fields silently.
 */
package com.lanronia.change.config.comparison.editor.results.model;

import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Initial model for Comparison Results Simple Page.
 * 
 * 
 */
public abstract class AbstractConfigCompareResultsModel implements
		IConfigComparisonResultsModel {

	/**
	 * Insertion-ordered set, so listeners are notified in registration order and registering the
	 * same listener twice has no extra effect. The set is iterated directly, so a callback must
	 * not add or remove listeners.
	 */
	protected LinkedHashSet<IConfigComparisonResultsModelListener> listeners = null;

	protected LinkedHashMap<String, ResultSummaryRow> rowMap = null;

	protected ComparisonResult comparisonResult = null;

	/**
	 * Inner, non-static row keyed by id; its hash is the id's hash, so the id must be non-null
	 * once the row is hashed.
	 */
	public class ResultSummaryRow {
		private String id;
		private Integer value;

		/**
		 * @param id
		 * @param value
		 */
		public ResultSummaryRow(String id, Integer value) {
			super();
			this.id = id;
			this.value = value;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Object#hashCode()
		 */
		@Override
		public int hashCode() {
			return id.hashCode();
		}

		/**
		 * @return the value
		 */
		public Integer getValue() {
			return value;
		}

		/**
		 * @param value
		 *            the value to set
		 */
		public void setValue(Integer value) {
			this.value = value;
		}

		/**
		 * @return the id
		 */
		public String getId() {
			return id;
		}

	}

	public AbstractConfigCompareResultsModel() {
		super();

		listeners = new LinkedHashSet<IConfigComparisonResultsModelListener>();
		rowMap = new LinkedHashMap<String, ResultSummaryRow>();
		// Row ids are the enum names, so getRow(ResultsRowType.MATCHED.name()) finds this row; all
		// three rows start at 0.
		addRow(new ResultSummaryRow(ResultsRowType.MATCHED.name(), 0));
		addRow(new ResultSummaryRow(ResultsRowType.MISMATCHED.name(), 0));
		addRow(new ResultSummaryRow(ResultsRowType.NOTFOUND.name(), 0));
	}

	public void updateRowCount(int matched, int notMatched, int notFound) {
		// Fires only when at least one count differs, so calling it with (5, 2, 1) twice notifies
		// listeners once. The fields are set before firing, so a listener that reads getMatched
		// sees the new value.
		if (this.matched != matched || this.notMatched != notMatched
				|| this.notFound != notFound) {
			this.matched = matched;
			this.notMatched = notMatched;
			this.notFound = notFound;
			fireRowCountChangedEvent(matched, notMatched, notFound);
		}
	}

	/**
	 * Current counts, defaulting to 0; updateRowCount compares against them, so a direct setter
	 * call changes what counts as a difference.
	 */
	protected int matched = 0;
	protected int notMatched = 0;
	protected int notFound = 0;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanronia
	 * .change.config.comparison.editor.results.model.IConfigComparisonResultsModel
	 * #getMatched()
	 */
	@Override
	public int getMatched() {
		return matched;
	}

	/**
	 * @param matched
	 *            the matched to set
	 */
	public void seMatched(int matched) {
		this.matched = matched;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanronia
	 * .change.config.comparison.editor.results.model.IConfigComparisonResultsModel
	 * #getNotFound()
	 */
	@Override
	public int getNotFound() {
		return notFound;
	}

	/**
	 * @param notFound
	 *            the notFound to set
	 */
	public void setNotFound(int notFound) {
		this.notFound = notFound;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanronia
	 * .change.config.comparison.editor.results.model.IConfigComparisonResultsModel
	 * #getNotMatched()
	 */
	@Override
	public int getNotMatched() {
		return notMatched;
	}

	/**
	 * @param notMatched
	 *            the notMatched to set
	 */
	public void setNotMatched(int notMatched) {
		this.notMatched = notMatched;
	}

	/**
	 * Sum of the three counts, e.g. 5 matched + 2 mismatched + 1 not found = 8.
	 */
	public int getRowValueSum() {
		return getMatched() + getNotMatched() + getNotFound();
	}

	/**
	 * A row whose id is already present replaces the earlier one and keeps that id's original
	 * position in the map.
	 */
	protected void addRow(ResultSummaryRow row) {
		rowMap.put(row.getId(), row);
	}

	public ResultSummaryRow getRow(String id) {
		return rowMap.get(id);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanronia
	 * .change.config.comparison.editor.results.model.IConfigComparisonResultsModel
	 * #setComparisonResult
	 * (com.lanronia.change.config.emf.jobs.model.comparison
	 * .results.ComparisonResult)
	 */
	@Override
	public void setComparisonResult(ComparisonResult result) {
		// Stores the result without notifying anyone; subclasses that need events fire them
		// themselves.
		this.comparisonResult = result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanronia
	 * .change.config.comparison.editor.results.model.IConfigComparisonResultsModel
	 * #getComparisonResult()
	 */
	@Override
	public ComparisonResult getComparisonResult() {
		return comparisonResult;
	}

	protected void fireRowCountChangedEvent(int matched, int notMatched,
			int notFound) {
		for (IConfigComparisonResultsModelListener listener : listeners) {
			listener.rowCountChanged(this, matched, notMatched, notFound);
		}
	}

	protected void fireComparisonResultChanged(ComparisonResult oldResult,
			ComparisonResult newResult) {
		for (IConfigComparisonResultsModelListener listener : listeners) {
			listener.comparisonResultChanged(this, oldResult, newResult);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanronia
	 * .change.config.comparison.editor.results.model.IConfigComparisonResultsModel
	 * #addConfigComparisonResultsModelListener
	 * (com.lanronia.
	 * change.config.comparison.editor.results.model.IConfigComparisonResultsModelListener
	 * )
	 */
	@Override
	public void addConfigComparisonResultsModelListener(
			IConfigComparisonResultsModelListener listener) {
		if (listener != null) {
			listeners.add(listener);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanronia
	 * .change.config.comparison.editor.results.model.IConfigComparisonResultsModel
	 * #removeConfigComparisonResultsModelListener
	 * (com.lanronia.
	 * change.config.comparison.editor.results.model.IConfigComparisonResultsModelListener
	 * )
	 */
	@Override
	public void removeConfigComparisonResultsModelListener(
			IConfigComparisonResultsModelListener listener) {
		if (listener != null) {
			listeners.remove(listener);
		}
	}

}
