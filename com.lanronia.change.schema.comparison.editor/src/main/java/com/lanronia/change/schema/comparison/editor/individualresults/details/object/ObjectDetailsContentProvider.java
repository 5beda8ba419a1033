package com.lanronia.change.schema.comparison.editor.individualresults.details.object;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Object details content provider
 */
public class ObjectDetailsContentProvider implements IStructuredContentProvider {

    /**
     * Any other input, such as the plain Object set when no result exists, still gives four rows
     * with empty values, so the table keeps its shape.
     */
    public Object[] getElements(Object inputElement) {
        if (inputElement instanceof ObjectDetailsTableModel) {
            final ObjectDetailsTableModel model = (ObjectDetailsTableModel) inputElement;
            return getElements(model.getName(), model.getType(), model.getExistence(), model.getAction());
        }
        return getElements("", "", "", ""); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Construct expanded rows for display in table
     * 
     * @param name object name
     * @param type object type
     * @param existence in source/target
     * @param action change to apply
     * @return rows
     */
    private Object[] getElements(String name, String type, String existence, String action) {
        // Each row is a one-element array holding the text of the single column, with the value
        // bound as argument {0} of its message.
        return new Object[] {new Object[] {Messages.bind(Messages.Details_Name, name)},
                new Object[] {Messages.bind(Messages.Details_Type, type)},
                new Object[] {Messages.bind(Messages.Details_Existence, existence)},
                new Object[] {Messages.bind(Messages.Details_Action, action)}};
    }

    public void dispose() {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }

}
