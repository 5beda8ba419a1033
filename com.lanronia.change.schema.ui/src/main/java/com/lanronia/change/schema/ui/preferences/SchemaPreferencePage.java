/*
 * Defines a preference page laid out as a field-editor grid. It shows only its description text,
 * because it adds no field editors and takes nothing from the workbench.
 */
package com.lanronia.change.schema.ui.preferences;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * General preferences for the schema comparison.
 */
public class SchemaPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage
{
    /**
     * Creates an instance.
     */
    public SchemaPreferencePage()
    {
        // GRID lays any field editors out in columns aligned across rows.
        super(FieldEditorPreferencePage.GRID);

        setDescription(Messages.SchemaPreferencesDescription);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.preference.FieldEditorPreferencePage#createFieldEditors()
     */
    @Override
    protected void createFieldEditors()
    {
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
     */
    @Override
    public void init(IWorkbench workbench)
    {
    }
}
