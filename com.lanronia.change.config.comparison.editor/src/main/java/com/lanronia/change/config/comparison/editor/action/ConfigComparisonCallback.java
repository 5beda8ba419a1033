package com.lanronia.change.config.comparison.editor.action;

import com.lanronia.change.common.ui.dialogs.ShowInformationDialogService;
import com.lanronia.change.config.comparison.algorithm.notification.ConfigComparisonMessage;
import com.lanronia.change.config.comparison.editor.results.ConfigCompareResultsPage;
import com.lanronia.comparison.framework.api.IComparisonCallback;
import com.lanronia.comparison.framework.api.IComparisonEvent;

import java.util.List;

import org.eclipse.core.runtime.Status;

/**
 *
 * Implementation of the IComparisonCallback interface for the
 * ConfigCompareResultsPage.  Sets the progress message to the results page.
 *
 */
public class ConfigComparisonCallback implements IComparisonCallback
{
	// Results page being updated with the progress.
	private ConfigCompareResultsPage page = null;


	/**
	 * Constructor.
	 * 
	 * @param page results page, never null
	 */
	public ConfigComparisonCallback(ConfigCompareResultsPage page)
	{
		this.page = page;
	}

	public void beforeCompare()
	{
		page.setProgressVisible(true);
	}


	public void notifyProgress(IComparisonEvent event)
	{
		if (event.isErrorMessage())
		{
			// Error events show a dialog and leave the progress bar unchanged.
			ShowInformationDialogService.showInformationDialog(event.getMessage().toString());
		}
		else
		{
			ConfigComparisonMessage message = (ConfigComparisonMessage) event.getMessage();
			// Multiplying before dividing keeps integer precision: 3 of 8 completed gives 300 / 8
			// = 37, truncated.
			int percent = message.getCompleted() * 100 / message.getTotal();
			page.updateProgress(percent, message.getDetails());
		}
	}


	public void afterCompare(List<Status> messages)
	{
		page.setProgressVisible(false);
	}
}
