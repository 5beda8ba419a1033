/*
 * Represents a yes, no or always-ask answer whose localized name is both shown and stored.
 * getDecisionForId reads a preference by key and maps the name back; setDecisionForId writes a
 * name and saves the preferences at once.
 */
package com.lanronia.change.data.comparison.editor.preference;

import com.lanronia.change.data.comparison.editor.DataComparisonEditorPlugin;

import org.eclipse.jface.preference.IPreferenceStore;

public enum Decisions {
	YES(Messages.GeneralDataPreferencePage_DecisionYes),
	NO(Messages.GeneralDataPreferencePage_DecisionNo),
	ALWAYS_ASK(Messages.GeneralDataPreferencePage_DecisionPrompt);

	private String name;
	/**
	 * Lists ALWAYS_ASK first, unlike declaration order, for use as choice lists. It is built after
	 * the constants exist, so getName already has its value here.
	 */
	private static String[] valueNames = {ALWAYS_ASK.getName(), YES.getName(), NO.getName()}; 
	
	private Decisions(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
	
	public static String[] getStringValus()
	{
		return valueNames;
	}
	
	/**
	 * Null or an unmatched name gives ALWAYS_ASK. Because matching uses the localized text, a
	 * value stored under another language's text also comes back as ALWAYS_ASK.
	 */
	public static Decisions getDecision(String name)
	{
		if(name != null){
			for(Decisions d: Decisions.values())
			{
				if(name.equals(d.getName()))
				{
					return d;
				}
			}
		}
		return ALWAYS_ASK;
	}
	
	public static Decisions getDecisionForId(String id)
	{
		IPreferenceStore store = DataComparisonEditorPlugin.getDefault().getPreferenceStore();
		String key = store.getString(id);
		return getDecision(key);
	}
	
	public static void setDecisionForId(String id, Decisions decision)
	{
		if(id != null && decision != null){
			IPreferenceStore store = DataComparisonEditorPlugin.getDefault().getPreferenceStore();
			store.setValue(id, decision.getName());
			DataComparisonEditorPlugin.getDefault().savePluginPreferences();
		}
	}
}
