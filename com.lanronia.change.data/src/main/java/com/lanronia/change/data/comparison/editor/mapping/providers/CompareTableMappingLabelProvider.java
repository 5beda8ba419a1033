package com.lanronia.change.data.comparison.editor.mapping.providers;

import com.lanronia.change.data.comparison.editor.internal.mapping.table.CompareMappingBottomTableDescriptor;
import com.lanronia.change.data.editor.internal.mapping.table.IMappingBottomTableDescriptor;
import com.lanronia.change.data.editor.mapping.providers.AbstractTableMappingLabelProvider;
import com.lanronia.change.data.mapping.specification.api.IAtom;

/**
 * Data compare label provider, that deals with the Atom mapping table.
 */
public class CompareTableMappingLabelProvider extends AbstractTableMappingLabelProvider
{
    @Override
    protected IMappingBottomTableDescriptor createTableDescriptor()
    {
        // getColumnText casts the descriptor to CompareMappingBottomTableDescriptor, so this must
        // keep returning that type.
        return new CompareMappingBottomTableDescriptor();
    }

    @Override
    public String getColumnText(Object element, int columnIndex)
    {
        if (element instanceof IAtom)
        {
            IAtom atom = (IAtom) element;
            IAtomLabelProvider atomLabelProvider = createAtomLabelProvider(atom);

            // The comparison key column is handled only for IAtom rows; every other element and
            // column falls through to the inherited text.
            if (columnIndex == ((CompareMappingBottomTableDescriptor) tableDescriptor).getComparisonKeyIndex())
                return atomLabelProvider.getComparisonKeyInfo();
        }
        return super.getColumnText(element, columnIndex);
    }

    @Override
    public IAtomLabelProvider createAtomLabelProvider(IAtom atom)
    {
        // A fresh provider is built on each call, so changes to the owner-name flags show on the
        // next render.
        return new IAtomLabelProvider(atom, showSourceOwnerName, showTargetOwnerName, false);
    }

    @Override
    public String getColumnTooltipText(Object element, int columnIndex)
    {
        // The filter tooltip casts the element to IAtom, so rows in this table must be atoms.
        if (columnIndex == tableDescriptor.getFilterIndex())
        {
            // Compare mappings have multiple filters (different one for every
            // mapped table). Generate a more detailed comparison-specific
            // tooltip.
            return generateFilterMessage((IAtom) element);
        }
        else
        {
            return super.getColumnTooltipText(element, columnIndex);
        }
    }

    /**
     * Generates a tooltip message to display specific filter rules per compare mapping. Since a
     * compare mapping holds a different filter for every compare mapping, the tooltip message in
     * this instance needs to provide a little more detail.
     * 
     * @param table Table for which the tooltip is being displayed
     */
    private String generateFilterMessage(IAtom table)
    {
        // Stays empty, giving an empty tooltip, when the table is unmapped or neither side has a
        // filter.
        StringBuffer message = new StringBuffer(""); //$NON-NLS-1$

        if (table.isMapped())
        {
            IAtom targetTable = table.getCorrespondingAtomInMapping();
            if (table.hasSelectiveComparisonSqlString()
                || targetTable.hasSelectiveComparisonSqlString())
            {
                // An empty string stands for "no filter", so the equals tests below need no null
                // checks.
                String sourceFilter = ""; //$NON-NLS-1$
                String targetFilter = ""; //$NON-NLS-1$

                if (table.hasSelectiveComparisonSqlString())
                    sourceFilter = table.getSelectiveComparisonSqlString();
                if (targetTable.hasSelectiveComparisonSqlString())
                    targetFilter = targetTable.getSelectiveComparisonSqlString();

                // One shared heading is used only when both sides have the same non-empty filter.
                // For example, source "a=1" and target "a=1" give one combined block, while source
                // "a=1" and target "" give only the source block.
                if (sourceFilter.equals(targetFilter) && !sourceFilter.equals("")) //$NON-NLS-1$
                {
                    // Identical source and target filters
                    // "Source Table (name) and Target Table (name) filter on:"
                    message.append(Messages.bind(
                            Messages.CompareTableMappingLabelProvider_SourceTargetFilterLabel,
                            table.getName(), targetTable.getName()));
                    message.append(EOL);
                    // " sourceFilter"
                    message.append(Messages.bind(
                            Messages.CompareTableMappingLabelProvider_SpacedFilterLabel,
                            sourceFilter));
                }
                else
                {
                    if (!sourceFilter.equals("")) //$NON-NLS-1$
                    {
                        // Source filter exists
                        // "Source Table (name) filters on:"
                        message.append(Messages.bind(
                                Messages.CompareTableMappingLabelProvider_SourceOnlyFilterLabel,
                                table.getName()));
                        message.append(EOL);
                        // " sourceFilter"
                        message.append(Messages.bind(
                                Messages.CompareTableMappingLabelProvider_SpacedFilterLabel,
                                sourceFilter));
                        // Each separate block ends with EOL, so the target block starts on its own
                        // line and the message ends with a line break.
                        message.append(EOL);
                    }

                    if (!targetFilter.equals("")) //$NON-NLS-1$
                    {
                        // Target filter exists
                        // "Target Table (name) filters on:"
                        message.append(Messages.bind(
                                Messages.CompareTableMappingLabelProvider_TargetOnlyFilterLabel,
                                targetTable.getName()));
                        message.append(EOL);
                        // " targetFilter"
                        message.append(Messages.bind(
                                Messages.CompareTableMappingLabelProvider_SpacedFilterLabel,
                                targetFilter));
                        message.append(EOL);
                    }
                }
            }
        }
        return message.toString();
    }
}
