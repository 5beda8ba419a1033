/*
 * Tells the editable property viewer how each column may be edited: the value column takes typed
 * input, the operator and source columns take a choice from a selection, and every other column is
 * read-only. No column has a validator.
 */
package com.lanronia.change.config.standard.editor.view;

import com.lanronia.change.config.propertysource.ui.edit.view.EditableColumnType;
import com.lanronia.change.config.propertysource.ui.edit.view.IColumnValueValidator;
import com.lanronia.change.config.propertysource.ui.edit.view.IEditablePropertyViewerDescriptor;
import com.lanronia.change.config.standard.editor.refinement.model.StandardRefinementPropertyType;

// <editor-fold defaultstate="collapsed" desc="Javadoc">
/**
 * Defines the editing attributes of a viewer.
 * 
 * 
 */
// </editor-fold>
public class StandardRefinementViewerDescriptor implements IEditablePropertyViewerDescriptor {

    /**
     * {@inheritDoc}
     */
    public EditableColumnType getType(String column) {

        // Columns are matched by the property type's name; an unknown or null column name falls
        // through to NONE.
        if (StandardRefinementPropertyType.VALUE.getName().equals(column)) {

            return EditableColumnType.INPUT;
        } else if (StandardRefinementPropertyType.OPERATOR.getName().equals(column)
                || StandardRefinementPropertyType.SOURCE.getName().equals(column)) {

            return EditableColumnType.SELECTON;
        }

        return EditableColumnType.NONE;
    }

    /**
     * {@inheritDoc}
     */
    public IColumnValueValidator getValidator(String column) {

        return null;
    }

}
