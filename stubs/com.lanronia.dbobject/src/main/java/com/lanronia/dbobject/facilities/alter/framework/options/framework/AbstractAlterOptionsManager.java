/* Stand-in for the maker's database object library (com.lanronia.dbobject): the alter options of a
 * source data source and of each target, each an option set that the subclass builds. The values
 * set on the source's options are given to the same options of every target. */
package com.lanronia.dbobject.facilities.alter.framework.options.framework;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.options.Option;
import com.lanronia.dbconnection.utils.options.OptionCategory;
import com.lanronia.dbconnection.utils.options.OptionSet;
import com.lanronia.dbobject.facilities.alter.AlterOptionsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class AbstractAlterOptionsManager implements AlterOptionsManager, OptionValueListener {

	private final String[][] optionsForDisplay;
	private final IIsApplicableInjection isApplicableInjection;
	private OptionSet optionSet;
	private Map<ServerIdentifier, OptionSet> targetsOptionSet = Collections.emptyMap();

	/**
	 * Builds the source's option set, then the targets'.
	 * @param optionsForDisplay the options shown to the user, as {category, option name} pairs
	 * @param isApplicableInjection decides which options apply; may be null
	 */
	protected AbstractAlterOptionsManager(ServerIdentifier sourceServerId, List<ServerIdentifier> targetsId,
			String[][] optionsForDisplay, IIsApplicableInjection isApplicableInjection) {
		this.optionsForDisplay = optionsForDisplay;
		this.isApplicableInjection = isApplicableInjection;
		initSourceOptionSet(sourceServerId);
		initTargetsOptionSets(targetsId);
	}

	protected abstract void initSourceOptionSet(ServerIdentifier sourceServerId);

	protected abstract void initTargetsOptionSets(List<ServerIdentifier> targetsId);

	/** @return the source's option set */
	public OptionSet getOptions() {
		return optionSet;
	}

	public void setOptionSet(OptionSet optionSet) {
		this.optionSet = optionSet;
	}

	protected void setTargetsOptionSet(Map<ServerIdentifier, OptionSet> targetsOptionSet) {
		this.targetsOptionSet = targetsOptionSet;
	}

	/**
	 * @return the source's options shown to the user: those of the display list that the source's
	 *         set holds and that apply (all of them without an applicability decision), in list order
	 */
	public List<Option> getOptionsForDisplay() {
		List<Option> options = new ArrayList<Option>();
		for (String[] entry : optionsForDisplay) {
			Option option = find(optionSet, entry[0], entry[1]);
			if (option != null && (isApplicableInjection == null || isApplicableInjection.isApplicable(option))) {
				options.add(option);
			}
		}
		return options;
	}

	public void setOptionValue(String category, String optionName, Object value) {
		Option option = find(optionSet, category, optionName);
		if (option == null) {
			throw new IllegalArgumentException(category + "/" + optionName); //$NON-NLS-1$
		}
		option.setValue(value);
	}

	public Object getOptionValue(String category, String optionName) {
		Option option = find(optionSet, category, optionName);
		return option == null ? null : option.getValue();
	}

	/** Gives a changed option of the source's set the same value in every target's set. */
	public void optionValueChanged(Option option) {
		String category = categoryOf(optionSet, option);
		if (category == null) {
			return;
		}
		for (OptionSet target : targetsOptionSet.values()) {
			Option targetOption = find(target, category, option.getName());
			if (targetOption != null) {
				targetOption.setValue(option.getValue());
			}
		}
	}

	private static Option find(OptionSet set, String category, String optionName) {
		if (set != null) {
			for (OptionCategory candidate : set.getCategories()) {
				if (candidate.getName().equals(category)) {
					return candidate.getOption(optionName);
				}
			}
		}
		return null;
	}

	private static String categoryOf(OptionSet set, Option option) {
		if (set != null) {
			for (OptionCategory category : set.getCategories()) {
				if (category.getOption(option.getName()) == option) {
					return category.getName();
				}
			}
		}
		return null;
	}
}
