/*
 * Builds a workbench preference page that edits the default option values for configuration
 * archive jobs and stores them in the archive plugin. When its contents are created it loads the
 * plugin's current options model. It then shows a description label followed by one expandable
 * section per option category. Each section holds a widget per option, made by the shared widget
 * factory and indexed by option name. Restore Defaults disposes every child of the body, swaps in
 * the plugin's default options model and rebuilds the same layout. Apply and OK hand whichever
 * model is current back to the plugin as the new defaults.
 */
package com.lanronia.change.config.archive.editor.options.preferences;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.OptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.common.options.manager.OptionsManager;
import com.lanronia.change.common.options.ui.page.IDirtyListener;
import com.lanronia.change.common.options.ui.page.IOptionWidget;
import com.lanronia.change.common.options.ui.page.OptionWidgetFactory;
import com.lanronia.change.config.archive.ConfigArchivePlugin;
import com.lanronia.change.config.archive.options.ConfigArchiveOptionsManager;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;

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

public class ConfigurationArchiveOptionsPreferencePage extends PreferencePage
		implements IWorkbenchPreferencePage, IDirtyListener, SelectionListener {

	/**
	 * Model shown by the widgets; initModel takes the plugin's saved options, performDefaults
	 * replaces it with the default options, and Apply and OK store whichever is current.
	 */
	private OptionsModel optionsModel;
	/**
	 * Manager handed to every option widget, built over a job created only for this page rather
	 * than over a job open in an editor.
	 */
	private OptionsManager optionsManager;
	/**
	 * Maps option name to widget so performDefaults can detach this page as a listener before the
	 * widgets are disposed; Hashtable rejects null keys, so an option with a null name throws
	 * while the page is built.
	 */
	private Hashtable<String, IOptionWidget> mapProperty2Widget;
	/**
	 * Single parent of all page content; performDefaults disposes its children and refills it, so
	 * it must already be set by createContents.
	 */
	protected Composite body;

	public ConfigurationArchiveOptionsPreferencePage() {
		super();
		mapProperty2Widget = new Hashtable<String, IOptionWidget>();
	}

	@Override
	protected Control createContents(Composite parent) {
		// The model has to be loaded before populateModelWidgets walks its categories.
		initModel();
		body = new Composite(parent, SWT.FILL);
		body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		body.setLayout(new GridLayout());
		addPageComment(body);
		populateModelWidgets(body);
		return body;
	}

	private void addPageComment(Composite parent) {
		Label descriptionLabel;
		descriptionLabel = new Label(parent, SWT.WRAP);
		descriptionLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		descriptionLabel.setText(Messages.ConfigurationArchiveOptionsPreferencePage_PageDescription);
	}
	
	private void initModel(){
		ConfigurationArchiveJob dummyJob = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJob();
		optionsManager = new ConfigArchiveOptionsManager(dummyJob);
	
		optionsModel = ConfigArchivePlugin.getDefault().getOptionsModel();
	}
	
	/**
	 * Differs from initModel only in taking the plugin's default options model, so the rebuilt
	 * widgets show default values instead of saved ones.
	 */
	private void initModelDefault(){
		ConfigurationArchiveJob dummyJob = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJob();
		optionsManager = new ConfigArchiveOptionsManager(dummyJob);
	
		optionsModel = ConfigArchivePlugin.getDefault().getDefaultOptionsModel();
	}

	private void populateModelWidgets(Composite parent) {

		// Cleared so a rebuild from performDefaults keeps no entries for widgets that have been
		// disposed.
		mapProperty2Widget.clear();

		for (OptionCategory category : optionsModel.getOptions().getCategories()) {

			createSection(category, parent);

		}

	}

	/**
	 * Creates an expanded section with the given title.
	 * 
	 * @param parent
	 * @param title
	 * @return the composite holding the section content
	 */
	private Composite createSection(Composite parent, String title) {
		// TWISTIE lets the user collapse a category, and EXPANDED makes it start open.
		Section section = new Section(parent, ExpandableComposite.TWISTIE
				| ExpandableComposite.CLIENT_INDENT | ExpandableComposite.EXPANDED);

		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		Composite contentHolder = new Composite(section, SWT.NONE);
		GridLayout layout = new GridLayout();
		// Zero spacing keeps the option widgets tight in the single default column.
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		contentHolder.setLayout(layout);
		contentHolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// The content composite must be the section's client so the twistie shows and hides it.
		section.setClient(contentHolder);
		section.setText(title);

		return contentHolder;
	}

	private void createSection(OptionCategory category, Composite parent) {

		Composite contentHolder = createSection(parent, category.getDisplayName());

		for (AbstractOption option : category.getOptions()) {

			// Each widget gets this page as its dirty listener here and as an option listener on
			// the next line; a second option with the same name replaces the first entry in the
			// map.
			IOptionWidget opt = OptionWidgetFactory.createOption(contentHolder, optionsManager, option, this);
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
	protected void performApply(){

		// optionsModel is null until initModel has run in createContents, or when the plugin
		// returned none; then nothing is stored and only the superclass handler runs.
		if (optionsModel != null) {
			ConfigArchivePlugin.getDefault().setNewDefaultOptionsModelValues(optionsModel);
		}
		super.performApply();
	}
	
	@Override
	protected void performDefaults(){
		
		// Listeners are detached before the next step disposes the widgets they belong to.
		for(IOptionWidget widget : mapProperty2Widget.values()){
			widget.removeOptionListener(this);
		}
		
		// This also disposes the description label, which is why addPageComment runs again below
		// to keep the label above the sections.
		for(Control c : body.getChildren()) c.dispose();
		
		// From here on the page edits the default model, so a later Apply or OK stores those
		// default values.
		initModelDefault();
		addPageComment(body);
		populateModelWidgets(body);
		
		// The body must be laid out again because its children were replaced after the page was
		// already shown.
		body.layout();

		super.performDefaults();
	}

	@Override
	public boolean performOk() {

		if (optionsModel != null) {
			ConfigArchivePlugin.getDefault().setNewDefaultOptionsModelValues(optionsModel);

		}
		return super.performOk();
	}
	
}
