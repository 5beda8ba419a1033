package com.lanronia.change.schema.comparison.algorithm;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;

/**
 * Receives events for a whole comparison run and for each target within it, including auto-sync of
 * a target. Ended and failed events for a target carry its result, while canceled events carry
 * only the target item. Implementations are registered through SchemaComparator.addListener.
 */
public interface ISchemaComparisonListener {

	/**
	 * The comparison has started
	 */
	void comparisonStarted();

	/**
	 * The comparison has ended
	 * @param version 
	 */
	void comparisonEnded(SchemaComparisonVersion version);
	
	/**
	 * The comparison has been canceled
	 */
	void comparisonCanceled();

	/**
	 * The comparison has failed
	 */
	void comparisonFailed();

	/**
	 * The comparison reports progress
	 */
	void comparisonProgress(String message, int percent, long progress);

	/**
	 * Comparison with a target has started
	 * @param target
	 */
	void targetComparisonStarted(ChangeJobItem<?> target);


	/**
	 * Comparison with a target has ended
	 * @param result
	 */
	void targetComparisonEnded(SchemaComparisonResult result);

	/**
	 * comparison has been canceled
	 * @param target
	 */
	void targetComparisonCanceled(ChangeJobItem<?> target);

	
	/**
	 * comparison has failed
	 * @param result
	 */
	void targetComparisonFailed(SchemaComparisonResult result);


	/**
	 * Auto-sync against a target has started
	 * @param result
	 */
	void targetAutoSyncStarted(SchemaComparisonResult result);

	/**
	 * Target auto-sync progress
	 * @param result
	 * @param percent
	 */
	void targetAutoSyncProgress(SchemaComparisonResult result, Integer percent);

	/**
	 * Auto-sync against a target has ended
	 * @param result
	 */
	void targetAutoSyncEnded(SchemaComparisonResult result);

	/**
	 * Auto-sync against a target has been canceled
	 * @param target
	 */
	void targetAutoSyncCanceled(ChangeJobItem<?> target);
}
