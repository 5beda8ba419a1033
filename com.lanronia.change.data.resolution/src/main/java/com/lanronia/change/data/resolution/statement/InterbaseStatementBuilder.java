/*
 * Builds table identifiers for Interbase as a path with a single table name. The resolve direction
 * decides which side of the atom mapping that name is taken from.
 */
package com.lanronia.change.data.resolution.statement;

import com.lanronia.change.data.resolution.TableIdentifier;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * InterbaseStatementBuilder is implementation of StatementBuilder for Interbase databases
 */
public class InterbaseStatementBuilder extends StatementBuilder {
    /**
     * Constructs InterbaseStatementBuilder
     *
     * @param monitor The progress monitor.
     */
    public InterbaseStatementBuilder(IProgressMonitor monitor) {
        super(monitor);
    }

    @Override
    protected TableIdentifier getTableIdentifier(IAtomComparisonResult atomComparisonResult, IRowComparisonResult.ResolveDirection resolveDirection) {
        String[] paths = null;
        String tableName = null;
        // For SOURCE_TO_TARGET the name comes from the atom's corresponding atom in the mapping.
        // Every other direction, including null, uses the atom's own name.
        if (resolveDirection == IRowComparisonResult.ResolveDirection.SOURCE_TO_TARGET) {
            tableName = atomComparisonResult.getAtom().getCorrespondingAtomInMapping().getName();
        } else {
            tableName = atomComparisonResult.getAtom().getName();
        }
        // The path array holds only the table name, so the identifier always has exactly one path
        // element.
        paths = new String[]{tableName};
        return new TableIdentifier(paths);
    }
}
