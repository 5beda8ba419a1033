/*
 * Builds the options page of the schema comparison editor and keeps it in step with refinement
 * population. The first time the page becomes active, if the refinement manager is neither
 * populated nor populating, the page runs a population job behind a connection check. The page
 * registers itself as a population listener in initialize and removes itself in dispose. Each
 * FINISH event updates the options model and then either refreshes the widgets at once or sets
 * needRefresh for later. Default values are read from and written to the plugin preference store,
 * under keys built from the category name, the option name and the source server type.
 */
package com.lanronia.change.schema.comparison.editor.options;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.action.OverviewEditorFallback;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.CustomOptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionCategory;
import com.lanronia.change.common.options.ui.page.BaseOptionsPage;
import com.lanronia.change.common.ui.util.BusyQueue;
import com.lanronia.change.schema.comparison.SchemaComparisonActivator;
import com.lanronia.change.schema.comparison.editor.SchemaComparisonManager;
import com.lanronia.change.schema.comparison.options.OptionsUtils;
import com.lanronia.change.schema.comparison.options.manager.SchemaComparisonOptionsManager;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.population.IPopulationListener;
import com.lanronia.change.schema.newrefinements.population.PopulationEvent;
import com.lanronia.change.schema.newrefinements.ui.action.PopulateRefinementJob;
import com.lanronia.change.schema.ui.preferences.OptionSelectionListener;

import java.util.Collection;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;

public class ComparisonOptionsPage extends BaseOptionsPage implements IPopulationListener{
	
	public static final String PAGE_ID = "com.lanronia.change.schema.comparison.editor.options.OptionsPage"; //$NON-NLS-1$

	/**
	 * Creates the options page.
	 */
	public ComparisonOptionsPage(){
		// Delegates with a null editor; initialize registers the listener and the fallback only
		// when it receives a non-null editor.
		this(null);
	}
	
	public ComparisonOptionsPage(ChangeEditor editor) {
		super(editor, PAGE_ID, Messages.ComparisonOptionsPage_Options_Page, true);
	}

	@Override
	public void initialize(FormEditor editor) {
		super.initialize(editor);
		// The listener added here is removed again in dispose.
		if (editor != null) {
			getEditorManager().getRefinementManager().addPopulationListener(this);
			// Overview Editor action
			getEditorManager().setEditorFallback(new OverviewEditorFallback(getEditor()));
		}
	}
	
	@Override
	protected SchemaComparisonManager getEditorManager() {
		// The cast requires the editor's manager to be a SchemaComparisonManager; any other
		// manager type throws ClassCastException.
		return (SchemaComparisonManager) super.getEditorManager();
	}
	
	@Override
	public SchemaComparisonOptionsManager getOptionsManager() {
		return getEditorManager().getOptionsManager();
	}

	@Override
	public void verifyConnection(Runnable runnable) {
		// Hands the runnable to the manager's verify-connection action together with the manager's
		// busy queue, so the work is tied to a connection check.
		getEditorManager().getVerifyConnectionAction().verify(runnable, null, getBusyQueue());
	}
	
	public BusyQueue getBusyQueue() {
		return getEditorManager().getBusyQueue();
	}
	
	@Override
	public void setActive(boolean active) {
		if (active) {
			IRefinementManager refinementManager = getEditorManager().getRefinementManager();
			// Starts population at most once: activation does nothing here if population has
			// already finished or is still running, so repeated page switches don't queue
			// duplicate jobs.
			if (!refinementManager.isPopulated() && !refinementManager.isPopulating()) {
				populateRefinement();
				// Updates the options model right after the job is started; notifyPopulation
				// updates it again when the job reports FINISH.
				getOptionsManager().update();
			}
		}
		super.setActive(active);
		// Runs after super.setActive, so disabling the buttons overrides whatever button state the
		// base class set while population is still running.
		if (getEditorManager().getRefinementManager().isPopulating()) {
			updateButtons(false);
		}
	}
	
	@Override
	public void dispose() {
		// Pairs with addPopulationListener in initialize, so the refinement manager stops
		// notifying this page once it is disposed.
		getEditorManager().getRefinementManager().removePopulationListener(this);
		super.dispose();
	}
	
	/**
	 * Populates the refinement.
	 */
	private void populateRefinement() {
		// The population job is passed as the runnable to verifyConnection, so population starts
		// only through the connection check.
		verifyConnection(new PopulateRefinementJob(getEditorManager().getRefinementManager(), getEditor()));
	}

	@Override
	public void notifyPopulation(PopulationEvent event) {
		// Only FINISH events are handled; every other event type is ignored.
		if (event.getType() == PopulationEvent.PopulationEventType.FINISH) {
			getOptionsManager().update();
			if (isActive()) {
				refreshOptionWidgets();
			} else {
				// An inactive page does not refresh its widgets now; it sets the inherited
				// needRefresh flag instead.
				needRefresh = true;
			}
		}
	}

	/**
	 * Gets the selection listener to use for specified option.
	 * 
	 * @param option The option for which to create the listener.
	 * 
	 * @return The selection listener to use for specified option.
	 */
	@Override
	protected SelectionListener getSelectedListener(AbstractOption option) {
		// Matches the option by its exact name: PopulateDependencies gets a listener that switches
		// whether all options apply, and every other option gets the generic listener tied to the
		// change job.
		if ("PopulateDependencies".equals(option.getName())) { //$NON-NLS-1$
			return new IncludeTableDependenciesListener(getOptionsManager());
		} else {
			return new OptionSelectionListener(option, getChangeJob());
		}
	}
	
	@Override
	protected void resetToDefaultValues() {
		IPreferenceStore preferenceStore = SchemaComparisonActivator.getDefault().getPreferenceStore();
		Collection<OptionCategory> categories = getOptionsManager().getOptionsModel().getOptions().getCategories();
		for (OptionCategory option : categories) {
			Collection<AbstractOption> optionList = option.getOptions();
			for (AbstractOption abstractOption : optionList) {
				// The preference key combines the category name, the option name and a base name
				// derived from the source server type, so each server type keeps its own defaults.
				String defaultOptionName = OptionsUtils.getOptionName(option.getName(), abstractOption.getName(), OptionsUtils.getOptionBaseName(getOptionsManager().getSource().getServerType()));
				OptionsUtils.getDefaultValue(preferenceStore, defaultOptionName, abstractOption);
			}
		}
	}

	/**
	 * Stores option values as new default values
	 */
	public void storeDefaultValues() {
		IPreferenceStore preferenceStore = SchemaComparisonActivator.getDefault().getPreferenceStore();
		Collection<OptionCategory> categories = getOptionsManager().getOptionsModel().getOptions().getCategories();
		for (OptionCategory option : categories) {
			Collection<AbstractOption> optionList = option.getOptions();
			for (AbstractOption abstractOption : optionList) {
				String defaultOptionName = OptionsUtils.getOptionName(option.getName(), abstractOption.getName(), OptionsUtils.getOptionBaseName(getOptionsManager().getSource().getServerType()));
				// Stores the option's current value under the same key scheme that
				// resetToDefaultValues reads, so a later reset restores the values saved here.
				OptionsUtils.setDefaultPreference(preferenceStore, abstractOption.getType(), defaultOptionName, abstractOption.getValue());
			}
		}
	}
	
	@Override
	protected void createCustomOptionsSection(CustomOptionCategory option, FormToolkit toolkit, Composite parent) {
		Composite sectionComposite = createSection(option.getDisplayName(), option.getCustomOptions(), toolkit, parent);
		// createSection can return null; in that case no refresh link is added.
		if (sectionComposite != null) {
			Hyperlink refreshCustomOptions = toolkit.createHyperlink(sectionComposite, Messages.ComparisonOptionsPage_RefreshLink, SWT.NONE);
			// Right-aligns the link and lets it take extra space horizontally and vertically
			// within the section's grid.
			refreshCustomOptions.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, true, true));
			refreshCustomOptions.setEnabled(true);
			refreshCustomOptions.setUnderlined(true);
			refreshCustomOptions.addHyperlinkListener(new HyperlinkAdapter() {
				@Override
				public void linkActivated(HyperlinkEvent e) {
					refreshCustomOptions();
				}
			});
		}
	}
	
	/**
	 * Refreshes the options model
	 */
	private void refreshCustomOptions() {
		// The model is refreshed before the widgets are rebuilt, so the widgets show the refreshed
		// options.
		getOptionsManager().refreshModel();
		refreshOptionWidgets();
	}
	
	@Override
	protected boolean canResetDefaultPreferences() {
		return true;
	}
	
	@Override
	public String getInstructionMessage() {
		return Messages.ComparisonOptionsPage_InstructionMessage;
	}
}
