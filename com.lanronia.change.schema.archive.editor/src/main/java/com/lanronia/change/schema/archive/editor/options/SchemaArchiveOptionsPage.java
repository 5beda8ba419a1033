/*
 * Options page of the schema archive editor that keeps its buttons and option widgets in step with
 * the refinement manager's population runs. Once initialized with an editor it listens for
 * population events. START disables the buttons. FINISH reloads the options manager, refreshes the
 * widgets now or marks them for refresh, and re-enables the buttons according to the job's edit
 * flag. The options manager, busy queue and default option models come from the editor's
 * SchemaArchiveManager and the plugin Activator.
 */
package com.lanronia.change.schema.archive.editor.options;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.jobs.model.options.OptionSet;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.common.jobs.model.options.util.OptionsSetUtil;
import com.lanronia.change.common.options.manager.IOptionsManager;
import com.lanronia.change.common.options.ui.page.BaseOptionsPage;
import com.lanronia.change.common.ui.util.BusyQueue;
import com.lanronia.change.schema.archive.Activator;
import com.lanronia.change.schema.archive.editor.SchemaArchiveManager;
import com.lanronia.change.schema.newrefinements.population.IPopulationListener;
import com.lanronia.change.schema.newrefinements.population.PopulationEvent;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.ui.forms.editor.FormEditor;

public class SchemaArchiveOptionsPage extends BaseOptionsPage implements IPopulationListener
{
	public static final String PAGE_ID = "com.lanronia.change.schema.archive.editor.options.OptionsPage"; //$NON-NLS-1$
	
	/**
	 * Default constructor without an editor.
	 */
	public SchemaArchiveOptionsPage()
	{
		this(null);
	}
	
	/**
	 * @param editor - owning editor
	 */
	public SchemaArchiveOptionsPage(final ChangeEditor editor)
	{
		super(editor, PAGE_ID, Messages.SchemaArchiveOptionsPage_Options_Page, true);
		this.pageComplete = true;
	}

	/**
	 * @see com.lanronia.change.common.options.ui.page.BaseOptionsPage#setActive(boolean)
	 */
	@Override
	public void setActive(boolean active)
	{
		super.setActive(active);
		
		// Runs after the superclass call so that, while a population is still running, the buttons
		// end up disabled whatever the superclass set.
		if(getEditorManager().getRefinementManager().isPopulating())
			this.updateButtons(false);
	}
	
	/**
	 * @see com.lanronia.change.common.options.ui.page.BaseOptionsPage#initialize(org.eclipse.ui.forms.editor.FormEditor)
	 */
	@Override
	public void initialize(final FormEditor editor)
	{
		super.initialize(editor);

		// A null editor skips listener registration, so such a page receives no population events.
		if (editor != null)
		{
			getEditorManager().getRefinementManager().addPopulationListener(this);
		}
	}
	
	/**
	 * @see com.lanronia.change.common.options.ui.page.BaseOptionsPage#getEditorManager()
	 */
	@Override
	protected SchemaArchiveManager getEditorManager()
	{
		// Narrows the inherited manager to SchemaArchiveManager; any other manager type fails here
		// with a ClassCastException.
		return (SchemaArchiveManager)super.getEditorManager();
	}
	
	/**
	 * @see com.lanronia.change.common.options.ui.page.BaseOptionsPage#getOptionsManager()
	 */
	@Override
	public IOptionsManager getOptionsManager()
	{
		return getEditorManager().getOptionsManager();
	}

	/**
	 * @see com.lanronia.change.common.options.ui.page.BaseOptionsPage#getBusyQueue()
	 */
	@Override
	public BusyQueue getBusyQueue()
	{
		return getEditorManager().getBusyQueue();
	}

	/**
	 * @see com.lanronia.change.common.options.ui.page.BaseOptionsPage#verifyConnection(java.lang.Runnable)
	 */
	@Override
	public void verifyConnection(final Runnable runnable)
	{
		// Runs the check in a background system job at short priority, so the calling thread does
		// not wait for it; the job reports OK whenever the runnable returns normally.
		Job job = new Job("")
		{
			@Override
			public IStatus run(IProgressMonitor monitor_)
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
	 * @see com.lanronia.change.schema.newrefinements.population.IPopulationListener#notifyPopulation(com.lanronia.change.schema.newrefinements.population.PopulationEvent)
	 */
	@Override
	public void notifyPopulation(PopulationEvent event)
	{
		switch(event.getType())
		{
			case START:
				this.updateButtons(false);
				break;
			case FINISH:
				IOptionsManager optionsManager = getOptionsManager();
				optionsManager.update();
				// Widgets are refreshed at once only while the page is active; otherwise
				// needRefresh records that a refresh is due.
				if(isActive())
					refreshOptionWidgets();
				else
					needRefresh = true;
	
				// Buttons are enabled again only when the change job allows editing.
				this.updateButtons(getChangeJob().isCanEdit());
				break;
			// Other event types leave the page unchanged.
			default:
				break;
		}
	}

	/**
	 * @see com.lanronia.change.common.options.ui.page.BaseOptionsPage#resetToDefaultValues()
	 */
	@Override
	protected void resetToDefaultValues()
	{
		// Copies the values of the plugin's default option set into the option set the options
		// manager currently holds.
		OptionSet defaultSet = Activator.getDefault().loadDefaultSchemaArchiveOptionsModel().getOptions();
		OptionSet optionSet = getOptionsManager().getOptionsModel().getOptions();
		OptionsSetUtil.copyTo(defaultSet, optionSet);
	}

	@Override
	protected void storeDefaultValues()
	{
		// After the superclass stores its values, the job's options model becomes the plugin's new
		// default options model.
		super.storeDefaultValues();
		
		OptionsModel optionsModel = getChangeJob().getOptionsModel();
		Activator.getDefault().setNewSchemaOptionsModelDefault(optionsModel);
	}
	
	@Override
	protected boolean canResetDefaultPreferences()
	{
		// This page always allows resetting to defaults.
		return true;
	}

	/**
	 * @see com.lanronia.change.common.options.ui.page.BaseOptionsPage#getInstructionMessage()
	 */
	@Override
	public String getInstructionMessage()
	{
		return Messages.SchemaArchiveOptionsPage_InstructionMessage;
	}
}
