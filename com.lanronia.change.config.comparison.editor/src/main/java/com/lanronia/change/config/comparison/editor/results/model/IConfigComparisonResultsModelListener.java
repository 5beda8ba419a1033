/*
 * Receives a results model's notifications: rowCountChanged when its counts change, and
 * comparisonResultChanged with the previous and new result when a result is set.
 */
package com.lanronia.change.config.comparison.editor.results.model;

import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;

public interface IConfigComparisonResultsModelListener {

	void comparisonResultChanged(IConfigComparisonResultsModel model,
			ComparisonResult oldComparisonResult,
			ComparisonResult newComparisonResult);

	void rowCountChanged(IConfigComparisonResultsModel configComparisonResultsModel, int matched, int notMatched, int notFound);
}
