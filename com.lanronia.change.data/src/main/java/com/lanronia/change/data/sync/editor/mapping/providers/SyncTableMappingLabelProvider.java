/*
 * Supplies labels, images and tooltips for the sync mapping bottom table, using the column layout
 * of SyncMappingBottomTableDescriptor. It handles the masking column itself and adds tooltips for
 * the filter and masking columns. All other columns go to the superclass. The data-masking licence
 * is checked once, when the provider is built. That cached flag controls both the masking image
 * and the masking tooltip.
 */
package com.lanronia.change.data.sync.editor.mapping.providers;

import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.data.comparison.editor.DataEditorImageRegistry;
import com.lanronia.change.data.comparison.editor.mapping.providers.IAtomLabelProvider;
import com.lanronia.change.data.editor.internal.mapping.table.IMappingBottomTableDescriptor;
import com.lanronia.change.data.editor.mapping.providers.AbstractTableMappingLabelProvider;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.IColumn;
import com.lanronia.change.data.sync.editor.internal.mapping.table.SyncMappingBottomTableDescriptor;
import com.lanronia.change.masker.sync.algorithm.MaskingRuleType;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.swt.graphics.Image;

public class SyncTableMappingLabelProvider extends AbstractTableMappingLabelProvider {

    /**
     * Set only in the constructor, so a licence change is not seen by an existing instance.
     */
    private final boolean isAllowedDataMasking;

    public SyncTableMappingLabelProvider() {
        this.isAllowedDataMasking = EditionManager.isAllowed(EFeature.DATA_MASKING);
    }

    @Override
    protected IMappingBottomTableDescriptor createTableDescriptor() {
        return new SyncMappingBottomTableDescriptor();
    }

    @Override
    public IAtomLabelProvider createAtomLabelProvider(IAtom atom) {
        return new IAtomLabelProvider(atom, showSourceOwnerName, showTargetOwnerName, true);
    }

    @Override
    protected Image getColumnImage(int columnIndex, IAtom element) {
        // row data masking indication
        if (columnIndex == ((SyncMappingBottomTableDescriptor) tableDescriptor)
                .getMaskingIndex()) {
            // The rule check runs on the atom this row is mapped to, not on the row's own atom.
            // Unlicensed, unmapped or rule-free rows fall to the else branch and get no image.
            if (isAllowedDataMasking && element.isMapped()
                    && hasMaskingRules(element.getCorrespondingAtomInMapping())) {
                // An excluded row with rules shows the disabled variant of the masking icon
                // instead of the normal one.
                if (element.isExcludedFromComparison()) {
                    return DataEditorImageRegistry
                            .getImage(DataEditorImageRegistry.MASKING_RULE_DISABLED);
                } else {
                    return DataEditorImageRegistry.getImage(DataEditorImageRegistry.MASKING_RULE);
                }
            } else {
                // no image
                return null;
            }
        }
        // Every column other than masking, including the filter column, takes its image from the
        // superclass.
        return super.getColumnImage(columnIndex, element);
    }

    @Override
    protected boolean shouldRenderOnPaint(final int column) {
        // The masking column is always drawn on paint, whatever the superclass decides for other
        // columns.
        if (column == ((SyncMappingBottomTableDescriptor) tableDescriptor).getMaskingIndex()) {
            return true;
        }
        return super.shouldRenderOnPaint(column);
    }

    @SuppressWarnings("unchecked")
    private boolean hasMaskingRules(IAtom table) {
        Collection<? extends IColumn> columns = table.getColumns();
        Iterator<IColumn> iter = (Iterator<IColumn>) columns.iterator();
        while (iter.hasNext()) {
            IColumn column = iter.next();
            MaskingRuleType type = column.getMaskingRule();
            if ((type != null && type != MaskingRuleType.NONE)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getColumnTooltipText(Object element, int columnIndex) {
        // The filter index comes from the interface, while the masking index needs the cast.
        if (columnIndex == tableDescriptor.getFilterIndex()) {
            return getFilterText((IAtom) element);
        }
        if (columnIndex == ((SyncMappingBottomTableDescriptor) tableDescriptor).getMaskingIndex()) {
            return getMaskingText((IAtom) element);
        }

        return super.getColumnTooltipText(element, columnIndex);
    }

    /**
     * Returns an empty string unless the atom has a non-empty selective SQL filter. Otherwise it
     * returns two lines, the label with the table name and then the SQL, joined by EOL with no
     * trailing EOL.
     */
    private String getFilterText(final IAtom table) {
        StringBuffer message = new StringBuffer(""); //$NON-NLS-1$
        if (table.hasSelectiveComparisonSqlString()
                && !table.getSelectiveComparisonSqlString().equals("")) { //$NON-NLS-1$
            String tableName = table.getName();
            message.append(Messages.bind(Messages.SyncTableMappingLabelProvider_SyncFilerLabel,
                    new Object[] { tableName, }));
            message.append(EOL);
            message.append(Messages.bind(Messages.SyncTableMappingLabelProvider_SyncFilterInfoLabel,
                    new Object[] { table.getSelectiveComparisonSqlString(), }));
        }
        return message.toString();
    }

    private String getMaskingText(IAtom table) {
        // Unlicensed rows get null, while licensed rows without counted rules get an empty string.
        if (!isAllowedDataMasking) {
            // no masking tooltip if license doesn't permit masking rules
            return null;
        }

        // These counts cover the given atom's own columns. Only SHUFFLE and RANDOMIZE are counted,
        // so null, NONE and any other rule type add nothing.
        int numRandom = 0;
        int numShuffled = 0;
        Collection<? extends IColumn> columns = table.getColumns();
        for (IColumn column : columns) {
            MaskingRuleType type = column.getMaskingRule();
            if (type == MaskingRuleType.SHUFFLE) {
                numShuffled++;
            } else if (type == MaskingRuleType.RANDOMIZE) {
                numRandom++;
            }
        }

        StringBuffer message = new StringBuffer(""); //$NON-NLS-1$
        // For example, two randomized columns and no shuffled ones give the header line and then
        // the randomized line with 2. Each line ends with EOL, so the text has a trailing EOL.
        if (numRandom > 0 || numShuffled > 0) {
            String tableName = table.getName();
            message.append(Messages.bind(Messages.SyncTableMappingLabelProvider_MaskingRulesLabel,
                    new Object[] { tableName, }));
            message.append(EOL);
            if (numRandom > 0) {
                message.append(Messages.bind(Messages.SyncTableMappingLabelProvider_RandomizedRuleLabel,
                        new Object[] { numRandom, }));
                message.append(EOL);
            }
            if (numShuffled > 0) {
                message.append(Messages.bind(Messages.SyncTableMappingLabelProvider_ShuffleRulesLabel,
                        new Object[] { numShuffled, }));
                message.append(EOL);
            }
        }
        return message.toString();
    }
}
