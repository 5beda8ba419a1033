/*
 * Keeps ChangeError objects in a linked list in the order they are added and serves them through
 * the ChangeErrorContainer interface; SchemaUIErrorService fills one when converting schema job
 * errors.
 */
package com.lanronia.change.schema.ui.editor.errors;

import com.lanronia.change.logging.ui.dialog.ChangeError;
import com.lanronia.change.logging.ui.dialog.ChangeErrorContainer;

import java.util.LinkedList;
import java.util.List;

/**
 *  An implementation of change errors container. 
 */
public class SchemaChangeErrorContainer implements ChangeErrorContainer {
    private List<ChangeError> errors= new LinkedList<ChangeError>();
       
    public void addChangeError(ChangeError error){
        errors.add(error);
    }

    public List<ChangeError> getChangeErrors(boolean showRecursive) {
        // Returns the backing list itself, so errors added later also appear in a list already
        // handed out.
        return errors;
    }

    public boolean hasChangeError(boolean showRecursive) {
        if (errors.size() ==0)  {
            return false;
        }
        return true;
    }
}
