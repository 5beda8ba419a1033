/*
 * Supplies the viewer's elements from the DependencyMapperRowList that is set as input, returning
 * its rows as an array and keeping the last list it saw.
 */
package com.lanronia.change.data.comparison.editor.mapping.dependency;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * A content provider for viewing <code>DependencyMapperRow</code>'s in a dialog
 *
 */
public class DependencyMapperContentProvider implements IStructuredContentProvider
{
    private DependencyMapperRowList rowList = new DependencyMapperRowList();
    
    public Object[] getElements(Object inputElement)
    {
        // The input must be a DependencyMapperRowList, or the cast throws a ClassCastException.
        rowList = (DependencyMapperRowList) inputElement;
        return rowList.toArray(new Object[0]);
    }

    public void dispose()
    {   
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
    {
        
    }

    public DependencyMapperRowList getRowList()
    {
        return rowList;
    }

    public void setRowList(DependencyMapperRowList rowList)
    {
        this.rowList = rowList;
    }
}
