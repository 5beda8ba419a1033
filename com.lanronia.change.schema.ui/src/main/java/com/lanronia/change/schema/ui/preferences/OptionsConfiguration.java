/*
 * Builds and manages the editors for one option set. createContents walks each category, copies
 * its options and filters them if a filter is set, then puts a field editor for every remaining
 * option into a collapsible section and loads its value from the plugin's preference store. The
 * sections list and the editors map filled there are what the later calls act on: performOk and
 * performApply store each editor, performDefaults loads defaults, setEnabled toggles sections and
 * editors, and dispose saves which sections are open. setDisplayFilter and setExpansionAdaptor
 * take effect only when called before createContents.
 */
package com.lanronia.change.schema.ui.preferences;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.EnumOptionType;
import com.lanronia.change.common.jobs.model.options.OptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionChoice;
import com.lanronia.change.common.jobs.model.options.OptionSet;
import com.lanronia.change.schema.comparison.options.OptionsUtils;
import com.lanronia.change.schema.ui.Activator;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Predicate;
import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.ComboFieldEditor;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.events.IExpansionListener;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Contains the controls for a set of options
 * 
 */
public class OptionsConfiguration {
	/**
	 * Prefix for dialog-settings keys. The section index is appended to it, giving "expanded0",
	 * "expanded1" and so on.
	 */
	private static final String SETTINGS_EXPANDED = "expanded"; //$NON-NLS-1$
	private static final Logger LOG = Logger.getLogger(OptionsConfiguration.class);

	private final OptionSet optionSet;
	private final AbstractUIPlugin plugin;
	/**
	 * Names the dialog-settings section and also goes into every editor's preference key through
	 * OptionsUtils.getOptionName.
	 */
	private final String preferenceName;
	/**
	 * Sections are kept in creation order, and the saved expansion state is keyed by position. A
	 * category that gains or loses every visible option therefore shifts which section each saved
	 * state applies to.
	 */
	private final List<Section> sections = new ArrayList<Section>();
	/**
	 * Keeps each editor's own composite, which setEnabled must pass back to
	 * FieldEditor.setEnabled.
	 */
	private final Map<FieldEditor, Composite> editors = new HashMap<FieldEditor, Composite>();
	private IExpansionListener expansionListener;
	
	/**
	 * Null means every option is shown.
	 */
	private Predicate displayFilter;
	/**
	 * Constructor
	 * @param plugin
	 * @param preferenceName
	 * @param optionSet
	 * 
	 */
	public OptionsConfiguration(AbstractUIPlugin plugin, String preferenceName, OptionSet optionSet) {
		this.plugin = plugin;
		this.preferenceName = preferenceName;
		this.optionSet = optionSet;
	}

	/**
	 * Add the contents
	 * 
	 * @param parent
	 * @return the parent
	 */
	public Control createContents(Composite parent) {
		Collection<OptionCategory> categories = optionSet.getCategories();

		for (OptionCategory category : categories) {
			// The copy means filtering removes options from this list only, never from the
			// category's own collection.
			List<AbstractOption> options = new ArrayList<AbstractOption>(category.getOptions()); //copy this bag of options
			performDisplayFilter(options);
			// A category with no options left gets no section, so it is also absent from sections.
			if (options == null || options.size() == 0) {
				continue;
			}

			Section section = createSection(parent);
			section.setText(category.getDisplayName());
			section.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.DIALOG_FONT));
			sections.add(section);

			Composite categoryComposite = createComposite(section);
			section.setClient(categoryComposite);
			
			for (AbstractOption option : options) {
				// A failure in one option is logged and skipped, and the rest of the category
				// still builds.
				try {
					FieldEditor editor = getFieldEditor(category, option,categoryComposite);
					// Unknown types give null and stay out of editors, so performOk,
					// performDefaults and setEnabled never touch them.
					if (editor != null) {
						// The store must be set before load, because load reads the value from it.
						editor.setPreferenceStore(plugin.getPreferenceStore());
						editor.load();
						editors.put(editor, categoryComposite);
					}
				} catch (RuntimeException e) {
					LOG.error(Messages.ErrorLoadingOptions, e);
				}
			}
			// The listener is added only to sections built after setExpansionAdaptor was called.
			if (expansionListener != null) {
				section.addExpansionListener(expansionListener);
			}
		}

		// Returns the parent it was given, not a new control.
		return parent;
	}

	/**
	 * Create a section control at the current location
	 * 
	 * @param parent
	 * @return an expandable section
	 */
	protected Section createSection(Composite parent) {
		// TWISTIE gives the expand toggle and CLIENT_INDENT indents the contents; being protected,
		// this method can be overridden.
		return new Section(parent, Section.TWISTIE | Section.CLIENT_INDENT);
	}

	/**
	 * @param parent 
	 * @return a composite
	 */
	protected Composite createComposite(Composite parent) {
		return new Composite(parent, SWT.NONE);
	}

	/**
	 * Get a field editor for a given option
	 * 
	 * @param category
	 * @param option
	 * @param parent 
	 * 
	 * @return a field editor or null if unknown
	 */
	private FieldEditor getFieldEditor(OptionCategory category, AbstractOption option, Composite parent) {
		// The preference key combines the category name, the option name and preferenceName.
		String name = OptionsUtils.getOptionName(category.getName(), option.getName(), preferenceName);
		String displayName = option.getDisplayName();

		switch (option.getType().getValue()) {
		case EnumOptionType.BOOLEAN_VALUE:
			//boolean
			TooltipBooleanFieldEditor booleanFieldEditor = new TooltipBooleanFieldEditor(name, displayName,parent);
			booleanFieldEditor.setTooltip(parent, option.getDescription());
			booleanFieldEditor.addSelectionListener(parent,new OptionSelectionListener(option));
			return booleanFieldEditor;
		case EnumOptionType.STRINGLIST_VALUE:
			//choice
			TooltipComboFieldEditor comboFieldEditor = new TooltipComboFieldEditor(name, displayName, getEntryNamesAndValues(option.getPossibleChoices()) , parent);
			comboFieldEditor.setTooltip(parent, option.getDescription());
			return comboFieldEditor;
		case EnumOptionType.STRING_VALUE:
			//string
			return new StringFieldEditor(name, displayName, parent);
		case EnumOptionType.INTEGER_VALUE:
			//integer
			return new IntegerFieldEditor(name, displayName, parent);
		default:
			// The type is logged and the method falls through to return null.
			LOG.error(MessageFormat.format(Messages.UnhandledOption, option.getType().toString()));
		}
		return null;
	}

	/**
	 * Builds the table that ComboFieldEditor expects, one name/value row per choice. For example,
	 * two choices give {{name0, value0}, {name1, value1}}, and an empty list gives an empty array.
	 */
	private String[][] getEntryNamesAndValues(List<OptionChoice> choices) {
		int size = choices.size();
		// each entry is a name/value pair
		String[][] entryNamesAndValues = new String[size][2];
		OptionChoice entry;
		for (int i = 0; i < size; i++) {
			entry = choices.get(i);
			entryNamesAndValues[i][0] = entry.getName();
			entryNamesAndValues[i][1] = entry.getValue();
		}
		return entryNamesAndValues;
	}
	
	/**
	 * Gives access to the inherited check box control so a tooltip and a listener can be attached
	 * to it; parent should be the composite the editor was built in.
	 */
	private class TooltipBooleanFieldEditor extends BooleanFieldEditor {
		TooltipBooleanFieldEditor(String name, String label, Composite parent) {
			super(name, label, DEFAULT, parent);
		}
		void setTooltip(Composite parent, String tooltip) {
			super.getChangeControl(parent).setToolTipText(tooltip);
		}
		
		/**
		 * @param parent
		 * @param adapter
		 */
		void addSelectionListener(Composite parent,SelectionAdapter adapter) {
			super.getChangeControl(parent).addSelectionListener(adapter);
		}
	}

	/**
	 * The combo editor's tooltip goes on its label, not on the combo itself.
	 */
	private class TooltipComboFieldEditor extends ComboFieldEditor {
		public TooltipComboFieldEditor(String name, String labelText, String[][] entryNamesAndValues, Composite parent) {
			super(name, labelText, entryNamesAndValues, parent);
		}
		void setTooltip(Composite parent, String tooltip) {
			super.getLabelControl(parent).setToolTipText(tooltip);
		}
	}
	
	/**
	 * CollectionUtils.filter removes, in place, every element for which the predicate returns
	 * false.
	 */
	private void performDisplayFilter(List<AbstractOption> options) {
		if(displayFilter != null){
			CollectionUtils.filter(options, displayFilter);
		}
	}

	/**
	 * @param expansionListener
	 */
	public void setExpansionAdaptor(IExpansionListener expansionListener) {
		this.expansionListener = expansionListener;
	}

	/**
	 * @param displayFilter
	 */
	public void setDisplayFilter(Predicate displayFilter) {
		this.displayFilter = displayFilter;
	}

	/**
	 * Only saves the expansion states; it disposes no controls.
	 */
	public void dispose() {
		storeSectionExpansionStates();
	}

	/**
	 * Store the expansion state of the sections
	 */
	protected void storeSectionExpansionStates() {
		IDialogSettings settings = plugin.getDialogSettings().getSection(preferenceName);
		// A missing section is created under preferenceName so the states can be written.
		if (settings == null) {
			settings =Activator.getDefault().getDialogSettings().addNewSection(preferenceName);
		}
		int i = 0;
		for (Section section : sections) {
			// Writes one boolean per section, keyed by its position.
			settings.put(new StringBuilder(SETTINGS_EXPANDED).append(String.valueOf(i)).toString(), section.isExpanded());
			i++;
		}
	}

	/**
	 * Restore the state of the section expansion
	 */
	protected void restoreSectionExpansionStates() {
		IDialogSettings settings = Activator.getDefault().getDialogSettings().getSection(preferenceName);
		int i = 0;
		for (Section section : sections) {
			// With no saved settings, only the first section is opened and the loop stops there,
			// leaving the others as created.
			if (settings == null) {
				section.setExpanded(i == 0);
				break;
			}
			section.setExpanded(settings.getBoolean(new StringBuilder(SETTINGS_EXPANDED).append(String.valueOf(i)).toString()));
			i++;
		}
	}

	/**
	 * @return always true
	 */
	public boolean performOk() {
		// Stores every editor that was built; the HashMap gives no fixed order.
		for (FieldEditor editor : editors.keySet()) {
			editor.store();
		}
		return true;
	}

	public void performDefaults() {
		for (FieldEditor editor : editors.keySet()) {
			// Shows the default values in the editors; the store changes only when performOk runs.
			editor.loadDefault();
		}
	}

	public void performApply() {
		// Apply does exactly what OK does.
		performOk();
	}

	/**
	 * @param enabled
	 */
	public void setEnabled(boolean enabled) {
		for (Section section : sections) {
			section.setEnabled(enabled);
		}
		
		// Each editor is enabled or disabled through the composite recorded for it in
		// createContents.
		for (Map.Entry<FieldEditor, Composite> entry : editors.entrySet()) {
			entry.getKey().setEnabled(enabled, entry.getValue());
		}
	}
}
