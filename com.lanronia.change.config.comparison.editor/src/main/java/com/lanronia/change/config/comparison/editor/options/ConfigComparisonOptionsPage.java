package com.lanronia.change.config.comparison.editor.options;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.util.DefaultChangeEditorManager;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.common.jobs.model.options.util.OptionsSetUtil;
import com.lanronia.change.common.options.manager.IOptionsManager;
import com.lanronia.change.common.options.ui.page.BaseOptionsPage;
import com.lanronia.change.common.ui.util.BusyQueue;
import com.lanronia.change.config.comparison.ConfigComparisonPlugin;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * A class to define a new Options Page (tab) in the Config Comparison Editor. 
 *
 */
public class ConfigComparisonOptionsPage extends BaseOptionsPage
{

	/**
	 * Identifier under which the base page registers this tab.
	 */
	public static final String PAGE_ID = "com.lanronia.change.config.archive.editor.options.ConfigArchiveOptionsPage"; //$NON-NLS-1$
	
	/**
	 * Creates a page with no editor; see the other constructor for what that limits.
	 */
	public ConfigComparisonOptionsPage()
	{
		this(null);
	}
	
	/**
	 * Creates the options page
	 * @param editor the editor to which it belongs to. It might be null if no editor is being used. 
	 * (In this case the Options Page won't be able to access to any resources in the job editor)  
	 */
	public ConfigComparisonOptionsPage(ChangeEditor editor) {
		super(editor, PAGE_ID, 
				Messages.ConfigComparisonOptionsPage_OptionsPageName, true);
	}

	/**
	 * Narrows the inherited manager so its options manager and busy queue can be reached; a
	 * manager of any other type makes this cast throw.
	 */
	@Override
	protected DefaultChangeEditorManager getEditorManager()
	{
		return (DefaultChangeEditorManager)super.getEditorManager();
	}
	
	@Override
	public IOptionsManager getOptionsManager() {
		return getEditorManager().getOptionsManager();
	}

	/**
	 * Copies the plugin's stored default options into this page's own model, overwriting its
	 * current values in place.
	 */
	@Override
	protected void resetToDefaultValues() {
		OptionsModel defaultModel = ConfigComparisonPlugin.getDefault().getOptionsModel();
		OptionsSetUtil.copyTo(defaultModel.getOptions(), getOptionsManager().getOptionsModel().getOptions());
	}

	/**
	 * Saves this page's current options as the plugin-wide defaults.
	 */
	@Override
	protected void storeDefaultValues() {
		ConfigComparisonPlugin.getDefault().setNewDefaultOptionsModelValues(getOptionsManager().getOptionsModel());
	}

	@Override
	protected boolean canResetDefaultPreferences() {
		return true;
	}

	@Override
	public BusyQueue getBusyQueue()
	{
		return getEditorManager().getBusyQueue();
	}
	
	/**
	 * There is no connection to check, so the callback only runs on a short-priority system job.
	 * It still runs later on a background thread, not during this call.
	 */
	@Override
	public void verifyConnection(final Runnable runnable) 
	{
		Job job = new Job(Messages.ConfigComparisonOptionsPage_NoConnectionRequired)
		{
			@Override
			public IStatus run(IProgressMonitor monitor)
			{
				runnable.run();
				return Status.OK_STATUS;
			}
		};
		job.setSystem(true);
		job.setPriority(Job.SHORT);
		job.schedule();
	}

	/**
	 * Each time the page becomes active it is marked complete, so it never blocks completion.
	 */
	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		if (active) {
			setPageComplete(true);
		}
	}
	
	@Override
	public String getInstructionMessage()
	{
		return Messages.ConfigComparisonOptionsPage_InstructionMessage;
	}
}
