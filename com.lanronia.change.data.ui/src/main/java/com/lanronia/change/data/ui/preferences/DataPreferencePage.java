package com.lanronia.change.data.ui.preferences;

import com.lanronia.change.data.ui.Activator;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * This class represents a preference page that is contributed to the Preferences dialog. By
 * subclassing <samp>FieldEditorPreferencePage </samp>, we can use the field support built into JFace
 * that allows us to create a page that is small and knows how to save, restore and apply itself.
 * <p>
 * This page is used to modify preferences only. They are stored in the preference store that belongs to
 * the main plug-in class. That way, preferences can be accessed directly via the preference store.
 */

public class DataPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage
{
	public DataPreferencePage()
	{
		// GRID lays out each editor's label and controls in aligned columns.
		super(GRID);
		// Values are kept in the plug-in's own store, so other code can read them from that store
		// directly.
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
		setDescription(Messages.DataPreferencePage_0);
		
	}

	/**
	 * Nothing to set up; the store is assigned in the constructor.
	 */
	public void init(IWorkbench workbench)
	{ }

	/**
	 * Creates the field editors. Field editors are abstractions of the common GUI blocks needed to
	 * manipulate various types of preferences. Each field editor knows how to save and restore itself.
	 */

	public void createFieldEditors()
	{
		// These keys name the stored values; renaming one leaves values saved under the old key
		// unread.
		addField(new DirectoryFieldEditor("pathPreference", //$NON-NLS-1$
			Messages.DataPreferencePage_1, getFieldEditorParent()));
		addField(new BooleanFieldEditor("booleanPreference", //$NON-NLS-1$
			Messages.DataPreferencePage_2,
			getFieldEditorParent()));
		// Each inner pair is a shown label then the value stored when it is chosen; one column
		// stacks the buttons.
		addField(new RadioGroupFieldEditor("choicePreference", //$NON-NLS-1$
			Messages.DataPreferencePage_3, 1,
			new String[][] {
					{
							Messages.DataPreferencePage_4, Messages.DataPreferencePage_5
					}, {
							Messages.DataPreferencePage_6, Messages.DataPreferencePage_7
					}
			}, getFieldEditorParent()));
		addField(new StringFieldEditor("stringPreference", Messages.DataPreferencePage_8, //$NON-NLS-1$
			getFieldEditorParent()));
	}

}
