/*
 * Renders the table mapping grid, where each row is one IAtom, as text, icons and tooltips per
 * column. A subclass supplies the column layout through createTableDescriptor, called once in the
 * constructor, and an IAtomLabelProvider per atom that gives names and mapping percentages. Source
 * and target images go through the JFace getColumnImage path, while the selection, mapped,
 * validation and filter columns are painted centred by renderOnPaint; both paths share
 * getColumnImage(int, IAtom). Validation state is derived from the errors and warnings of the atom
 * and its columns, and the same rules feed the validation tooltip.
 */
package com.lanronia.change.data.editor.mapping.providers;

import com.lanronia.change.common.ui.swttable.ICellRendererItem;
import com.lanronia.change.common.ui.swttable.ITooltipProvider;
import com.lanronia.change.data.comparison.editor.DataEditorImageRegistry;
import com.lanronia.change.data.comparison.editor.mapping.providers.IAtomLabelProvider;
import com.lanronia.change.data.comparison.editor.mapping.providers.Messages;
import com.lanronia.change.data.editor.internal.mapping.table.IMappingBottomTableDescriptor;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.IColumn;
import com.lanronia.change.data.mapping.validation.ValidatorMessage;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TableItem;

public abstract class AbstractTableMappingLabelProvider extends LabelProvider implements ITableLabelProvider,
        ICellRendererItem<TableItem>, ITooltipProvider
{
    /**
     * Platform line separator, used to break tooltip text into lines.
     */
    protected static final String EOL = System.getProperty("line.separator"); //$NON-NLS-1$

    /**
     * Smallest row height, in pixels, that renderOnMeasure lets a row take.
     */
    private static final int MIN_ROW_HEIGHT = 18;

    /**
     * Set through the setters below but never read in this class, so only subclasses act on them.
     */
    protected boolean showSourceOwnerName = false;
    protected boolean showTargetOwnerName = false;

    /**
     * Every column lookup goes through this descriptor, so neither it nor any of its index getters
     * may return null, because each index is unboxed with intValue().
     */
    protected IMappingBottomTableDescriptor tableDescriptor;

    public AbstractTableMappingLabelProvider()
    {
        super();
        // The abstract factory runs from this constructor, so a subclass implementation executes
        // before the subclass's own field initializers and must not depend on them.
        this.tableDescriptor = createTableDescriptor();
    }

    @Override
    public Image getColumnImage(Object element, int columnIndex)
    {
        // The cast assumes every element from the viewer is an IAtom; any other element throws
        // ClassCastException.
        IAtom atom = (IAtom) element;

        Image image = null;

        // Only source and target columns get an image on this path; the other columns return null
        // here and are drawn by renderOnPaint instead.
        if (columnIndex == tableDescriptor.getSourceIndex().intValue()
                || columnIndex == tableDescriptor.getTargetIndex().intValue())
        {
            image = getColumnImage(columnIndex, atom);
        }

        return image;
    }

    /**
     * Shared image lookup for every column kind. Source is tested first, so if two descriptor
     * indexes were equal, the earlier branch wins.
     */
    protected Image getColumnImage(int columnIndex, IAtom atom)
    {
        Image image = null;

        if (columnIndex == tableDescriptor.getSourceIndex().intValue())
        {
            // The source icon depends only on whether this atom is a view or a table.
            image = atom.isView() ? DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_VIEW)
                    : DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_TABLE);
        }
        else if (columnIndex == tableDescriptor.getTargetIndex().intValue())
        {
            if (atom.isMapped())
            {
                // The target cell shows the counterpart's kind, so a table mapped to a view shows
                // the view icon; an unmapped atom leaves the target cell without an image.
                atom = atom.getCorrespondingAtomInMapping();
                image = atom.isView() ? DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_VIEW)
                        : DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_TABLE);
            }
        }
        else if (columnIndex == tableDescriptor.getSelectionIndex().intValue())
        {
            // An atom with validation errors gets a disabled unchecked box whatever its exclusion
            // flag is; otherwise the box reflects isExcludedFromComparison.
            DataEditorImageRegistry img = getValidationImage(atom);

            if (img == DataEditorImageRegistry.VALIDATION_ERROR)
            {
                image = DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_UNCHECKED_DISABLED);
            }
            else
            {
                image = atom.isExcludedFromComparison() ? DataEditorImageRegistry
                        .getImage(DataEditorImageRegistry.ICON_UNCHECKED) : DataEditorImageRegistry
                        .getImage(DataEditorImageRegistry.ICON_CHECKED);
            }
        }
        else if (columnIndex == tableDescriptor.getMappedIndex().intValue())
        {
            image = getMappingImage(atom);
        }
        else if (columnIndex == tableDescriptor.getValidationIndex().intValue())
        {
            // Null means neither errors nor warnings count, so the cell stays empty.
            DataEditorImageRegistry img = getValidationImage(atom);

            if (img != null)
            {
                image = DataEditorImageRegistry.getImage(img);
            }
        }
        else if (columnIndex == tableDescriptor.getFilterIndex().intValue())
        {
            image = getFilterImage(atom);
        }

        return image;
    }

    /**
     * Reduces an atom's validation state to one registry key: an error key, a warning key, or
     * null. For example, a mapped and included table with no table errors, whose second column is
     * mapped, included and has an error, yields VALIDATION_ERROR, and the loop stops at that
     * column.
     */
    private DataEditorImageRegistry getValidationImage(IAtom table)
    {
        boolean containsErrors = false;
        boolean containsWarnings = false;

        // ignore any column mapping errors if table is not mapped
        if (table.isMapped())
        {
            // check table mapping errors, these are always considered
            if (!table.getErrors().isEmpty())
            {
                containsErrors = true;
            }

            // don't check columns if table mapping error was already found
            if (!containsErrors)
            {
                // Table-level warnings only count when the table itself is included in the
                // comparison.
                if (!table.isExcludedFromComparison() && !table.getWarnings().isEmpty())
                {
                    containsWarnings = true;
                }

                // check columns
                for (IColumn c : table.getColumns())
                {
                    // A column error counts only when the column is mapped and included; the first
                    // one ends the loop because nothing outranks an error.
                    if (c.isMapped() && !c.isExcludedFromComparison() && !c.getErrors().isEmpty())
                    {
                        containsErrors = true;
                        break;
                    }

                    // Unlike errors, warnings from included columns count even when the column is
                    // unmapped.
                    if (!c.isExcludedFromComparison() && !c.getWarnings().isEmpty())
                    {
                        containsWarnings = true;
                    }
                }
            }
        }

        DataEditorImageRegistry image = null;

        if (containsErrors)
        {
            image = DataEditorImageRegistry.VALIDATION_ERROR;
        }
        else if (containsWarnings)
        {
            // An excluded table gets the disabled warning key. This case arises only from column
            // warnings, because table warnings are skipped for excluded tables.
            if (!table.isExcludedFromComparison())
            {
                image = DataEditorImageRegistry.VALIDATION_WARNING;
            }
            else
            {
                image = DataEditorImageRegistry.DISABLED_VALIDATION_WARNING;
            }
        }

        return image;
    }

    private Image getImage(DataEditorImageRegistry key)
    {
        return DataEditorImageRegistry.getImage(key);
    }

    /**
     * Picks a mapping icon from the source percentage (getPercentage) and the target percentage
     * (getMappedPercentage), each bucketed as all (>=100), some (1 to 99) or none (0). For
     * example, 100 and 40 give ALL_TO_SOME and 60 and 100 give SOME_TO_ALL; an excluded atom gets
     * the DISABLED twin of the same icon.
     */
    private Image getMappingImage(IAtom source)
    {
        Image image = null;

        if (source != null && source.isMapped())
        {
            IAtomLabelProvider atomLabelProvider = createAtomLabelProvider(source);
            int sourceValue = atomLabelProvider.getPercentage();
            int targetValue = atomLabelProvider.getMappedPercentage();
            boolean included = !source.isExcludedFromComparison();

            // A negative value on either side yields no icon.
            if (sourceValue > -1 && targetValue > -1)
            {
                if (sourceValue >= 100)
                { // All sources mapped
                    if (targetValue >= 100)
                    { // All columns mapped
                        image = included ? getImage(DataEditorImageRegistry.MAPPED_ALL_TO_ALL) : getImage(DataEditorImageRegistry.DISABLED_ALL_TO_ALL);
                    }
                    else if (targetValue > 0)
                    { // Some columns mapped
                        image = included ? getImage(DataEditorImageRegistry.MAPPED_ALL_TO_SOME) : getImage(DataEditorImageRegistry.DISABLED_ALL_TO_SOME);
                    }
                }
                else if (sourceValue > 0)
                { // Some sources mapped
                    if (targetValue >= 100)
                    { // All columns mapped
                        image = included ? getImage(DataEditorImageRegistry.MAPPED_SOME_TO_ALL) : getImage(DataEditorImageRegistry.DISABLED_SOME_TO_ALL);
                    }
                    else if (targetValue > 0)
                    { // Some columns mapped
                        image = included ? getImage(DataEditorImageRegistry.MAPPED_SOME_TO_SOME) : getImage(DataEditorImageRegistry.DISABLED_SOME_TO_SOME);
                    }
                }
                else if (sourceValue == 0 && targetValue == 0)
                {
                    // Only the pair 0 and 0 gets a none icon; mixed pairs such as 0 and 50, or 100
                    // and 0, fall through every branch and leave the cell empty.
                    image = included ? getImage(DataEditorImageRegistry.MAPPED_NONE_TO_NONE) : getImage(DataEditorImageRegistry.DISABLED_NONE_TO_NONE);
                }
            }
        }

        return image;
    }

    /**
     * Shows a filter icon when a mapped atom or its counterpart has a selective comparison SQL
     * string; the icon is the disabled variant when the atom is excluded.
     */
    private Image getFilterImage(IAtom atom)
    {
        // isMapped is tested first, so getCorrespondingAtomInMapping is only called on mapped
        // atoms.
        if (atom.isMapped() && (hasFilter(atom) || (hasFilter(atom.getCorrespondingAtomInMapping()))))
        {
            if (atom.isExcludedFromComparison())
            {
                return getImage(DataEditorImageRegistry.FILTER_DISABLED);
            }
            else
            {
                return getImage(DataEditorImageRegistry.FILTER);
            }
        }
        return null;
    }

    private boolean hasFilter(IAtom atom)
    {
        // Both the flag and a non-empty string are needed; a set flag with a null or empty string
        // counts as no filter.
        if (atom.hasSelectiveComparisonSqlString() && !StringUtils.isEmpty(atom.getSelectiveComparisonSqlString()))
        {
            return true;
        }
        return false;
    }

    @Override
    public String getColumnText(Object element, int columnIndex)
    {
        // Non-atom elements get null text in every column; for an atom, only the source and target
        // columns carry text, taken from a label provider built on each call.
        if (element instanceof IAtom)
        {
            IAtom atom = (IAtom) element;

            IAtomLabelProvider atomLabelProvider = createAtomLabelProvider(atom);

            if (columnIndex == tableDescriptor.getSourceIndex().intValue())
            {
                return atomLabelProvider.getName();
            }
            else if (columnIndex == tableDescriptor.getTargetIndex().intValue())
            {
                return atomLabelProvider.getMappedName();
            }
        }

        return null;
    }

    /**
     * Called for every text, mapping-image and tooltip request; this class keeps no cache of the
     * result.
     */
    public abstract IAtomLabelProvider createAtomLabelProvider(IAtom atom);

    public void setShowSourceOwnerName(boolean showOwnerName)
    {
        showSourceOwnerName = showOwnerName;
    }

    public void setShowTargetOwnerName(boolean showOwnerName)
    {
        showTargetOwnerName = showOwnerName;
    }

    /**
     * Called once, from the constructor; the result is kept for the provider's lifetime.
     */
    protected abstract IMappingBottomTableDescriptor createTableDescriptor();

    @Override
    public void renderOnPaint(Event event, TableItem item, int columnIndex, int cellWidth)
    {
        // Item data must be the IAtom the viewer assigned to the row.
        IAtom atom = (IAtom) item.getData();
        Image img = null;

        if (shouldRenderOnPaint(columnIndex))
        {
            img = getColumnImage(columnIndex, atom);
        }

        // Cells one pixel wide or narrower are skipped.
        if(img != null && cellWidth > 1)
        {
            // event.index is the column being painted, and these bounds are that cell's area.
            Rectangle bounds = item.getBounds(event.index);
            Rectangle imgBounds = img.getBounds();

            // Turns width and height into centring offsets. For example, a 40x18 cell and a 16x16
            // image give 20-8=12 and 9-8=1, so drawing starts at x+12, y+1.
            bounds.width /= 2;
            bounds.width -= imgBounds.width / 2;
            bounds.height /= 2;
            bounds.height -= imgBounds.height / 2;

            // When the image is wider or taller than the cell, the offset is zero or negative, and
            // drawing starts at the cell's left or top edge.
            int x = bounds.width > 0 ? bounds.x + bounds.width : bounds.x;
            int y = bounds.height > 0 ? bounds.y + bounds.height : bounds.y;

            event.gc.drawImage(img, x, y);
        }
    }

    /**
     * Together with getColumnImage(Object, int), this decides which path draws each column, so the
     * two lists must stay complementary.
     */
    protected boolean shouldRenderOnPaint(int columnIndex)
    {
        if (columnIndex == tableDescriptor.getSelectionIndex().intValue()
                || columnIndex == tableDescriptor.getMappedIndex().intValue()
                || columnIndex == tableDescriptor.getValidationIndex().intValue()
                || columnIndex == tableDescriptor.getFilterIndex().intValue())
        {
            return true;
        }

        return false;
    }

    @Override
    public void renderOnMeasure(Event event, TableItem item, int columnIndex, int cellWidth)
    {
        // Only ever raises the height; rows measured taller are left as they are.
        if(event.height < MIN_ROW_HEIGHT)
        {
            event.height = MIN_ROW_HEIGHT;
        }
    }

    /**
     * Selection needs no extra drawing, so this does nothing.
     */
    @Override
    public void renderOnSelect(Event event, TableItem item, int columnIndex, int cellWidth)
    {

    }

    /**
     * Formats one percentage for the mapping tooltip: 100 or more gives the all-mapped label, 0
     * the none-mapped label, 1 to 99 a number such as "45%", and a negative value null.
     */
    private static String getPercentString(int matched)
    {
        if (matched >= 100)
        {
            return Messages.DBMappingTableLabelProvider_AllMapped;
        }

        if (matched == 0)
        {
            return Messages.DBMappingTableLabelProvider_NoneMapped;
        }

        if (matched > 0)
        {
            return Integer.toString(matched) + "%"; //$NON-NLS-1$
        }

        return null;
    }

    /**
     * Only the validation and mapped columns have tooltips; every other column returns null.
     */
    public String getColumnTooltipText(Object element, int columnIndex)
    {
        if (columnIndex == tableDescriptor.getValidationIndex().intValue())
        {
            return getValidationTooltip((IAtom) element);
        }
        else if (columnIndex == tableDescriptor.getMappedIndex().intValue())
        {
            IAtom table = (IAtom) element;
            IAtomLabelProvider atomLabelProvider = createAtomLabelProvider(table);
            int sourceValue = atomLabelProvider.getPercentage();
            int targetValue = atomLabelProvider.getMappedPercentage();

            // A source of 0 reports nothing mapped whatever the target is, so 0 and 50 still gives
            // this text.
            if (sourceValue == 0)
            {
                return Messages.DBMappingTableLabelProvider_NothingMapped;
            }

            // Tested before formatting, so exactly 100 on both sides gets its own text rather than
            // two all-mapped labels.
            if (sourceValue == 100 && targetValue == 100)
            {
                return Messages.DBMappingTableLabelProvider_EverythingMapped;
            }

            String source = getPercentString(sourceValue);
            String target = getPercentString(targetValue);

            // A negative percentage on either side makes its string null, and no tooltip is shown.
            if (source != null && target != null)
            {
                // Equal values such as 40 and 40 give the single-value text "40%", while 100 and
                // 40 give the value-to-value text with the all-mapped label and "40%".
                if (sourceValue == targetValue)
                {
                    return NLS.bind(Messages.DBMappingTableLabelProvider_SomeMapped, source);
                }

                return NLS.bind(Messages.DBMappingTableLabelProvider_ValueToValue, source, target);
            }
        }

        return null;
    }

    /**
     * Uses the same inclusion rules as getValidationImage but collects every message instead of
     * stopping at the first error, and still reads column messages when the table has errors. An
     * unmapped table yields an empty string, not null.
     */
    private String getValidationTooltip(IAtom table)
    {
        // get the list of messages based on the severity for this column mapping
        List<ValidatorMessage> errors = new ArrayList<ValidatorMessage>();
        List<ValidatorMessage> warnings = new ArrayList<ValidatorMessage>();

        // don't check columns if table is not mapped
        if (table.isMapped())
        {
            // check all table mapping messages independent of mapping status
            errors.addAll(table.getErrors());

            if (!table.isExcludedFromComparison())
            {
                warnings.addAll(table.getWarnings());
            }

            // check columns
            for (IColumn c : table.getColumns())
            {
                if (c.isMapped() && !c.isExcludedFromComparison() && !c.getErrors().isEmpty())
                {
                    errors.addAll(c.getErrors());
                }

                if (!c.isExcludedFromComparison())
                {
                    warnings.addAll(c.getWarnings());
                }
            }
        }

        // The output is an errors section, then a warnings section, each a heading line followed
        // by one indented line per message, with a blank line between them only when both are
        // present.
        StringBuffer message = new StringBuffer(""); //$NON-NLS-1$

        if (!errors.isEmpty())
        {
            message.append(Messages.AbstractTableMappingLabelProvider_ErrorsFoundLabel);
            message.append(EOL);

            for (ValidatorMessage error : errors)
            {
                message.append(Messages.bind(Messages.AbstractTableMappingLabelProvider_IndentedMessageLabel, error
                        .getMessage()));
                message.append(EOL);
            }
        }

        if (!warnings.isEmpty())
        {
            if (!errors.isEmpty())
            {
                message.append(EOL);
            }

            message.append(Messages.AbstractTableMappingLabelProvider_WarningsFoundLabel);
            message.append(EOL);

            for (ValidatorMessage warning : warnings)
            {
                message.append(Messages.bind(Messages.AbstractTableMappingLabelProvider_IndentedMessageLabel, warning
                        .getMessage()));
                message.append(EOL);
            }
        }

        // When any message was added, the text ends with a trailing EOL after the last message
        // line.
        return message.toString();
    }
}
