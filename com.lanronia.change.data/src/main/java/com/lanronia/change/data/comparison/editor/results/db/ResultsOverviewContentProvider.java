/*
 * Serves the results overview table. inputChanged keeps the container comparison result in a field
 * and renames the source and target columns after its two databases. getElements then hands out
 * that result's atom results as the table rows, and dispose releases the kept result.
 */
package com.lanronia.change.data.comparison.editor.results.db;

import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;

import java.text.MessageFormat;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Provides the atom comparison results of the input container result to the
 * results overview table and names its source and target columns after the
 * compared databases.
 */
public class ResultsOverviewContentProvider implements IStructuredContentProvider {
    private static final String EMPTY_STRING = "";
    
    /**
     * Set only by inputChanged when the new input is a container result. Read by getElements and
     * cleared by dispose.
     */
    private IAtomContainerComparisonResult comparisonResult;
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    public void dispose() {
        // The null check and reset make a second dispose call do nothing.
        if(comparisonResult != null) {
            comparisonResult.dispose();
            comparisonResult = null;
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
     */
    public void inputChanged(Viewer v, Object oldInput, Object newInput) {
        // Stays empty when the input is null or of another type, so the headers are formatted with
        // an empty name.
        String sourceDBName = EMPTY_STRING;
        String targetDBName = EMPTY_STRING;
        
        if (newInput != null) {
            if(newInput instanceof IAtomContainerComparisonResult) {
                comparisonResult = (IAtomContainerComparisonResult)newInput;
                sourceDBName = comparisonResult.getSourceAtomContainerName();
                targetDBName = comparisonResult.getTargetAtomContainerName();
            }
        }

        // The viewer must be a TableViewer whose table has at least three columns, because the
        // indices come from ResultsOverviewTableDescriptor.
        TableColumn[] cols = ((TableViewer)v).getTable().getColumns();
        cols[ResultsOverviewTableDescriptor.SOURCE_INDEX].setText(MessageFormat.format(Messages.TableDescriptor_0, sourceDBName));
        cols[ResultsOverviewTableDescriptor.TARGET_INDEX].setText(MessageFormat.format(Messages.TableDescriptor_1, targetDBName));
    }


    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
     */
    public Object[] getElements(Object parent) {
        if(comparisonResult != null && comparisonResult.getAtomResults() != null) {
            return comparisonResult.getAtomResults().toArray();
        }
        // With no result or no atom list, the table shows no rows.
        return new Object[0];
    }
}
