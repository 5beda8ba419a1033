package com.lanronia.change.data.result.listener;

import com.lanronia.change.data.result.specification.api.impl.ComparisonMessage;

/**
 * This interface represents method functions that can be provide tracking of an results
 */
public interface IResultNotificationListener {

	/**
	 * This method notifies the listener that the Results for this comparison IDataJobResult have been updated
	 * @param comparisonMessage comparison message describing the event the caused the notification 
	 */
	void notifyComparisonResultsUpdated(ComparisonMessage comparisonMessage);
}
