/*
 * Preference page that shows the comparison options as editable widgets and stores them as the
 * plugin's default option values. createContents loads the plugin's current options model, then
 * builds one expandable section per option category, with one widget per option made by
 * OptionWidgetFactory against an options manager wrapped around a freshly created
 * ConfigComparisonJob. Apply and OK hand the whole model to the plugin through
 * setNewDefaultOptionsModelValues, while Restore Defaults disposes the body's children and
 * rebuilds them from the plugin's default options model.
 */
package com.lanronia.change.config.comparison.editor.options.preferences;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.OptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.common.options.manager.OptionsManager;
import com.lanronia.change.common.options.ui.page.IDirtyListener;
import com.lanronia.change.common.options.ui.page.IOptionWidget;
import com.lanronia.change.common.options.ui.page.OptionWidgetFactory;
import com.lanronia.change.config.comparison.ConfigComparisonPlugin;
import com.lanronia.change.config.comparison.options.ConfigComparisonOptionsManager;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonFactory;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;

import java.util.Hashtable;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.Section;

public class ConfigComparisonOptionsPreferencePage extends PreferencePage implements IWorkbenchPreferencePage, IDirtyListener, SelectionListener
{
	private OptionsModel optionsModel;
	private OptionsManager optionsManager;
	/**
	 * Widgets keyed by option name and refilled on each rebuild, so a later option with the same
	 * name replaces the earlier entry; performDefaults uses it to detach this page as listener
	 * before the widgets are disposed.
	 */
	private Hashtable<String, IOptionWidget> mapProperty2Widget = new Hashtable<String, IOptionWidget>(); 
	/**
	 * Root composite set by createContents; performDefaults disposes and rebuilds its children, so
	 * it relies on createContents having run first.
	 */
	protected Composite body;
	
	@Override
	protected Control createContents(Composite parent) {
		// Must come first, because populateModelWidgets reads both optionsModel and
		// optionsManager.
		initModel();
		
		body = new Composite(parent, SWT.FILL);
		body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		body.setLayout(new GridLayout());

		addPageComment(body);
		
		populateModelWidgets(body);
		return body;
	}

	private void addPageComment(Composite parent) {
		Label descriptionLabel = new Label(parent, SWT.WRAP);
		descriptionLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,false));
		descriptionLabel.setText(Messages.ConfigComparisonOptionsPreferencePage_ConfigComparisonOptionsPreferencePageDescription);
	}

	private void initModel() {
        ConfigComparisonJob dummyJob = ConfigComparisonFactory.eINSTANCE.createConfigComparisonJob();
        // The manager wraps a newly created job rather than one taken from an editor, and every
        // option widget is bound to this manager.
        optionsManager = new ConfigComparisonOptionsManager(dummyJob );
        optionsModel = 	ConfigComparisonPlugin.getDefault().getOptionsModel();		
	}
	
	/**
	 * Differs from initModel only in taking the plugin's default options model instead of its
	 * current one, which is how Restore Defaults changes the values shown.
	 */
	private void initModelDefault() {
        ConfigComparisonJob dummyJob = ConfigComparisonFactory.eINSTANCE.createConfigComparisonJob();
        optionsManager = new ConfigComparisonOptionsManager(dummyJob );

        optionsModel = 	ConfigComparisonPlugin.getDefault().getDefaultOptionsModel();		
	}

	private void populateModelWidgets(Composite parent) {
		// Cleared so that entries for widgets disposed by a rebuild do not linger in the map.
		mapProperty2Widget.clear();
		for (OptionCategory category: optionsModel.getOptions().getCategories())
		{
			createSection(category, parent);
		}
	}

	
	/**
	 * Builds an expanded, collapsible section titled with the category name and returns its client
	 * composite, laid out as a grid with zero spacing, to hold the option widgets.
	 */
	private Composite createSection(Composite parent, String title) {
		Section section = new Section(parent,
				ExpandableComposite.TWISTIE
				| ExpandableComposite.CLIENT_INDENT
				| ExpandableComposite.EXPANDED);
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		Composite contentHolder = new Composite(section, SWT.NONE);
		
		GridLayout cHolderLayout = new GridLayout();
		cHolderLayout.horizontalSpacing = 0;
		cHolderLayout.verticalSpacing = 0;
		contentHolder.setLayout(cHolderLayout);
		contentHolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		section.setClient(contentHolder);
		section.setText(title);
		return contentHolder;
	}

	private void createSection(OptionCategory category, Composite parent) {

		Composite contentHolder = createSection(parent, category.getDisplayName());

		for (AbstractOption option: category.getOptions())
		{
			IOptionWidget opt = OptionWidgetFactory.createOption(contentHolder,
					optionsManager, option, this); 

			// Registered here and removed again in performDefaults before the widget is disposed.
			opt.addOptionListener(this);
			mapProperty2Widget.put(option.getName(), opt);
		}
	}

	
	@Override
	public void init(IWorkbench workbench) {
	}
	
	@Override
	public void markDirty(String optionId, Object newValue) {
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
	}
		
	@Override
	protected void performApply() {
		//update model in memory
		if (optionsModel != null) {
			// Stores the whole model as the plugin's new defaults; skipped while optionsModel is
			// still null, that is before createContents has run.
			ConfigComparisonPlugin.getDefault().setNewDefaultOptionsModelValues(optionsModel);
		}
		super.performApply();
	}

	@Override
	protected void performDefaults() {
		for (IOptionWidget widget: mapProperty2Widget.values()) {
			widget.removeOptionListener(this);
		}
		
		// Disposing every child also removes the description label, which is why the label is
		// recreated before the widgets so that it stays above them.
		for (Control c :body.getChildren())
		{
			c.dispose();
		}
		
		initModelDefault();
		// re-add page comment
		addPageComment(body);
		populateModelWidgets(body);
		// A new layout pass is needed because the children were added after the body was first
		// laid out.
		body.layout();

		super.performDefaults();
	}

	@Override
	public boolean performOk() {
		// Same store step as performApply, so pressing OK without Apply still hands the edited
		// values to the plugin.
		if (optionsModel != null) {
			ConfigComparisonPlugin.getDefault().setNewDefaultOptionsModelValues(optionsModel);
		}
		return super.performOk();
	}

	
}
