/*
 * Renders the top mapping table, where each row is an AssociableAtomContainer. Text columns come
 * from getColumnText. Status icons are not returned through the standard image callback; instead
 * renderOnPaint draws them centred in owner-drawn cells. Tooltips come from getColumnTooltipText.
 * Every column decision compares the index against the top-table descriptor. Each call builds a
 * fresh IAtomContainerLabelProvider from the container and the options given to setMappingOptions,
 * so the values are never cached between calls. The masking column is served only for MIGRATION
 * jobs, and its icon and tooltip appear only when the edition allows data masking.
 */
package com.lanronia.change.data.comparison.editor.mapping.providers;

import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.common.ui.swttable.ICellRendererItem;
import com.lanronia.change.common.ui.swttable.ITooltipProvider;
import com.lanronia.change.data.comparison.editor.DataEditorImageRegistry;
import com.lanronia.change.data.comparison.editor.internal.mapping.table.AbstractTopTableDescriptor;
import com.lanronia.change.data.comparison.editor.internal.mapping.table.AutoSyncTopTableDescriptor;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataJobType;
import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.IColumn;
import com.lanronia.change.data.mapping.specification.api.MappingOptions;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TableItem;

public class DBMappingTableLabelProvider extends LabelProvider implements ITableLabelProvider,
        ICellRendererItem<TableItem>, ITooltipProvider
{
    /**
     * renderOnMeasure raises any shorter row to this height in pixels, so the centred icons have
     * room.
     */
    private static final int MIN_ROW_HEIGHT = 18;

    private MappingOptions options;
    private AbstractTopTableDescriptor topTableDescriptor;

    private final static String EOL = System.getProperty("line.separator"); // $NON-NLS-1$

    /**
     * Read once when the provider is created. A masking licence change after that is not seen by
     * this instance.
     */
    private final boolean isAllowedDataMasking = EditionManager.isAllowed(EFeature.DATA_MASKING);

    public DBMappingTableLabelProvider(AbstractTopTableDescriptor topTableDescriptor)
    {
        super();
        this.topTableDescriptor = topTableDescriptor;
    }

    /**
     * Always null, so the table draws no image itself; the icons are painted in renderOnPaint
     * instead.
     */
    @Override
    public Image getColumnImage(Object element, int columnIndex)
    {
        return null;
    }

    private Image getImage(DataEditorImageRegistry key)
    {
        return DataEditorImageRegistry.getImage(key);
    }

    private Image getValidationImage(AssociableAtomContainer container)
    {
        DataEditorImageRegistry key = getValidationImageKey(container);
        return key != null ? getImage(key) : null;
    }

    /**
     * Returns null unless the container is associated and its contents have been inspected. Only
     * atoms that are mapped and not excluded are examined. Any error wins: it yields
     * VALIDATION_ERROR even when the container is excluded, and it stops the scan. Warnings yield
     * the normal warning key for an included container and the disabled one for an excluded
     * container. With neither errors nor warnings, the result is null.
     */
    private DataEditorImageRegistry getValidationImageKey(AssociableAtomContainer container)
    {
        DataEditorImageRegistry imageKey = null;
        if (container != null && container.isAssociated() && container.isAssociated()
                && container.contentsHaveBeenInspected())
        {
            boolean containsErrors = false;
            boolean containsWarnings = false;
            for (IAtom a : container.getContainedAtoms())
            {
                if (a.isMapped() && !a.isExcludedFromComparison())
                {
                    if (!a.getErrors().isEmpty())
                    {
                        containsErrors = true;
                        break;
                    }
                    if (!a.isExcludedFromComparison() && !a.getWarnings().isEmpty())
                    {
                        containsWarnings = true;
                    }
                    // A column error ends only this inner loop; the check after it then ends the
                    // outer loop. Column warnings count whether or not the column is mapped, as
                    // long as it is not excluded.
                    for (IColumn c : a.getColumns())
                    {
                        if (c.isMapped() && !c.isExcludedFromComparison() && !c.getErrors().isEmpty())
                        {
                            containsErrors = true;
                            break;
                        }
                        if (!c.isExcludedFromComparison() && !c.getWarnings().isEmpty())
                        {
                            containsWarnings = true;
                        }
                    }
                }
                if (containsErrors)
                {
                    break;
                }
            }
            boolean included = !container.isExcludedFromComparison();
            if (containsErrors)
            {
                imageKey = DataEditorImageRegistry.VALIDATION_ERROR;
            }
            else if (containsWarnings)
            {
                imageKey = included ? DataEditorImageRegistry.VALIDATION_WARNING : DataEditorImageRegistry.DISABLED_VALIDATION_WARNING;
            }
        }
        return imageKey;
    }

    /**
     * Chooses an icon from the source and target mapped percentages, where -1 means not inspected
     * and gives no icon. For example, 100/100 gives ALL_TO_ALL, 100/40 gives ALL_TO_SOME, 30/100
     * gives SOME_TO_ALL, and 0/0 gives NONE_TO_NONE. Combinations with a zero on only one side,
     * such as 100/0 or 0/50, give no icon. An excluded container gets the DISABLED variant.
     */
    private Image getMappingImage(AssociableAtomContainer source)
    {
        Image image = null;
        if (source != null && source.isAssociated())
        {
            IAtomContainerLabelProvider containerLabelProvider = getContainerLabelProvider(source);
            int sourceValue = containerLabelProvider.getPercentageValue();
            int targetValue = containerLabelProvider.getMappedPercentageValue();
            boolean included = !source.isExcludedFromComparison();
            if (sourceValue > -1 && targetValue > -1)
            {
                if (sourceValue >= 100)
                {
                    if (targetValue >= 100)
                    {
                        image = included ? getImage(DataEditorImageRegistry.MAPPED_ALL_TO_ALL) : getImage(DataEditorImageRegistry.DISABLED_ALL_TO_ALL);
                    }
                    else if (targetValue > 0)
                    {
                        image = included ? getImage(DataEditorImageRegistry.MAPPED_ALL_TO_SOME) : getImage(DataEditorImageRegistry.DISABLED_ALL_TO_SOME);
                    }
                }
                else if (sourceValue > 0)
                {
                    if (targetValue >= 100)
                    {
                        image = included ? getImage(DataEditorImageRegistry.MAPPED_SOME_TO_ALL) : getImage(DataEditorImageRegistry.DISABLED_SOME_TO_ALL);
                    }
                    else if (targetValue > 0)
                    {
                        image = included ? getImage(DataEditorImageRegistry.MAPPED_SOME_TO_SOME) : getImage(DataEditorImageRegistry.DISABLED_SOME_TO_SOME);
                    }
                }
                else if (sourceValue == 0 && targetValue == 0)
                {
                    image = included ? getImage(DataEditorImageRegistry.MAPPED_NONE_TO_NONE) : getImage(DataEditorImageRegistry.DISABLED_NONE_TO_NONE);
                }
            }
        }
        return image;
    }

    /**
     * Shows an icon only when the masked percentage is positive; both -1 (unknown) and 0 give
     * none. Excluded containers get the disabled masking icon.
     */
    private Image getMaskingImage(AssociableAtomContainer source)
    {
	    Image image = null;
        if(isAllowedDataMasking)
        {
            if (source != null && source.isAssociated())
            {
                IAtomContainerLabelProvider containerLabelProvider = getContainerLabelProvider(source);
                Integer percentageMasked = containerLabelProvider.getMappedMaskedPercentage();
                if (percentageMasked > 0)
                {
                    if(source.isExcludedFromComparison())
                    {
                        image = getImage(DataEditorImageRegistry.MASKING_RULE_DISABLED);
                    }
                    else
                    {
                        image = getImage(DataEditorImageRegistry.MASKING_RULE);
                    }
                }
            }
        }
        return image;
    }

    /**
     * The target percentage is fetched only when the source percentage is not positive. For
     * example, source 20 shows the icon immediately, while source 0 and target 15 shows it through
     * the target side. When both are 0 or -1, there is no icon.
     */
    private Image getFilterImage(AssociableAtomContainer source)
    {
        Image image = null;
        if (source != null && source.isAssociated())
        {
            IAtomContainerLabelProvider labelProvider = getContainerLabelProvider(source);

            Integer sourcePercentage = labelProvider.getFilteredPercentage();
            Integer targetPercentage = 0;
            if (sourcePercentage <= 0)
            {
                targetPercentage = labelProvider.getMappedFilteredPercentage();
            }

            if (sourcePercentage > 0 || targetPercentage > 0)
            {
                if(source.isExcludedFromComparison())
                {
                    image = getImage(DataEditorImageRegistry.FILTER_DISABLED);
                }
                else
                {
                    image = getImage(DataEditorImageRegistry.FILTER);
                }
            }
        }
        return image;
    }

    public void setMappingOptions(MappingOptions options)
    {
        this.options = options;
    }

    /**
     * Builds a new provider on every call, so its inspection state and view option reflect the
     * container and options as they are now. The options may still be null if setMappingOptions
     * has not been called.
     */
    public IAtomContainerLabelProvider getContainerLabelProvider(AssociableAtomContainer container)
    {
        return new IAtomContainerLabelProvider(container, options);
    }

    /**
     * Assumes every element is an AssociableAtomContainer. Columns not matched here, including the
     * image-only ones, get null text.
     */
    @Override
    public String getColumnText(Object element, int columnIndex)
    {
        String str = null;
        AssociableAtomContainer container = (AssociableAtomContainer) element;
        IAtomContainerLabelProvider containerLabelProvider = getContainerLabelProvider(container);
        if (columnIndex == topTableDescriptor.getSourceIndex())
        {
            str = containerLabelProvider.getName();
        }
        else if (columnIndex == topTableDescriptor.getMappedIndex())
        {
            str = null;
        }
        else if (columnIndex == topTableDescriptor.getTargetIndex())
        {
            str = containerLabelProvider.getMappedName();
        }
        else if (columnIndex == topTableDescriptor.getInspectIndex())
        {
            str = containerLabelProvider.getInspected();
        }
        return str;
    }

    private Image getColumnImage(int columnIndex, AssociableAtomContainer db)
    {
        Image img = null;
        // A container with validation errors shows a disabled unchecked box whatever its exclusion
        // state. Otherwise the box mirrors whether the container is included.
        if (columnIndex == topTableDescriptor.getSelectionIndex())
        {
            DataEditorImageRegistry validationKey = getValidationImageKey(db);
            if (DataEditorImageRegistry.VALIDATION_ERROR == validationKey)
            {
                img = getImage(DataEditorImageRegistry.ICON_UNCHECKED_DISABLED);
            }
            else
            {
                img = db.isExcludedFromComparison() ? getImage(DataEditorImageRegistry.ICON_UNCHECKED)
                        : getImage(DataEditorImageRegistry.ICON_CHECKED);
            }
        }
        else if (columnIndex == topTableDescriptor.getMappedIndex())
        {
            img = getMappingImage(db);
        }
        else if (columnIndex == topTableDescriptor.getValidationIndex())
        {
            img = getValidationImage(db);
        }
        else if (columnIndex == topTableDescriptor.getFilterIndex())
        {
            img = getFilterImage(db);
        }
        else if (topTableDescriptor.getJobType() == DataJobType.MIGRATION
                && columnIndex == ((AutoSyncTopTableDescriptor)topTableDescriptor).getMaskingIndex())
        {
            // Reached only for MIGRATION jobs. The short-circuit in the condition keeps the cast
            // to AutoSyncTopTableDescriptor from running for other job types.
            img = getMaskingImage(db);
        }
        return img;
    }

    @Override
    public void renderOnPaint(Event event, TableItem item, int columnIndex, int cellWidth)
    {
        AssociableAtomContainer db = (AssociableAtomContainer) item.getData();
        Image img = getColumnImage(columnIndex, db);
        if (img != null && cellWidth > 1)
        {
            // Centres the icon in the cell. For example, a cell at x=10, y=0 that is 40x20, with a
            // 16x16 icon: width becomes 20-8=12 and height 10-8=2, so the icon is drawn at (22,
            // 2). If the icon is wider or taller than half the cell, that offset is not positive
            // and the icon sits at the cell's left or top edge.
            Rectangle bounds = item.getBounds(event.index);
            Rectangle imgBounds = img.getBounds();
            bounds.width /= 2;
            bounds.width -= imgBounds.width / 2;
            bounds.height /= 2;
            bounds.height -= imgBounds.height / 2;
            int x = bounds.width > 0 ? bounds.x + bounds.width : bounds.x;
            int y = bounds.height > 0 ? bounds.y + bounds.height : bounds.y;

            event.gc.drawImage(img, x, y);
        }
    }
    
    @Override
    public void renderOnMeasure(Event event, TableItem item, int columnIndex, int cellWidth)
    {
        // Only raises the height; taller rows keep their measured height.
        if (event.height < MIN_ROW_HEIGHT)
        {
            event.height = MIN_ROW_HEIGHT;
        }
    }

    @Override
    public void renderOnSelect(Event event, TableItem item, int columnIndex, int cellWidth)
    {
        // nothing to do
    }

    /**
     * Maps a percentage to tooltip text. 100 or more gives the all-mapped label, 0 gives the
     * none-mapped label, and 1 to 99 gives for example "40%". A negative value, such as the -1 for
     * an uninspected container, gives null.
     */
    private static String getPercentString(int matched)
    {
        if (matched >= 100)
        {
            return Messages.DBMappingTableLabelProvider_AllMapped;
        }
        else if (matched == 0)
        {
            return Messages.DBMappingTableLabelProvider_NoneMapped;
        }
        else if (matched > 0)
        {
            return Integer.toString(matched)+"%"; //$NON-NLS-1$
        }
        return null;
    }

    @Override
    public String getColumnTooltipText(Object element, int columnIndex)
    {
        // Traced cases: source 0 returns the nothing-mapped message whatever the target is, and
        // 100/100 returns everything-mapped. For 40/40, the result is SomeMapped bound with "40%".
        // For 40/100, the result is ValueToValue bound with "40%" and the all-mapped label. For
        // -1/-1 (not inspected), both strings are null, so control falls through to the final
        // null.
        if (columnIndex == topTableDescriptor.getMappedIndex())
        {
            AssociableAtomContainer container = (AssociableAtomContainer) element;
            IAtomContainerLabelProvider containerLabelProvider = getContainerLabelProvider(container);
            int sourceValue = containerLabelProvider.getPercentageValue();
            int targetValue = containerLabelProvider.getMappedPercentageValue();
            if (sourceValue == 0)
            {
                return Messages.DBMappingTableLabelProvider_NothingMapped;
            }
            if (sourceValue == 100 && targetValue == 100)
            {
                return Messages.DBMappingTableLabelProvider_EverythingMapped;
            }
            else
            {
                String source = getPercentString(sourceValue);
                String target = getPercentString(targetValue);
                if (source != null && target != null)
                {
                    if (sourceValue == targetValue)
                    {
                        return NLS.bind(Messages.DBMappingTableLabelProvider_SomeMapped, source);
                    }
                    else
                    {
                        return NLS.bind(Messages.DBMappingTableLabelProvider_ValueToValue, source, target);
                    }
                }
            }
        }
        else if (columnIndex == topTableDescriptor.getFilterIndex())
        {
            AssociableAtomContainer container = (AssociableAtomContainer) element;
           return getFilterTooltip(container);
        }
        else if (topTableDescriptor.getJobType() == DataJobType.MIGRATION
                && columnIndex == ((AutoSyncTopTableDescriptor)topTableDescriptor).getMaskingIndex())
        {
            AssociableAtomContainer container = (AssociableAtomContainer) element;
            return getMaskingTooltip(container);
        }
        return null;
    }

    /**
     * Returns null when masking is not licensed, the container is unassociated, or the percentage
     * is -1. A positive percentage is shown as masked, and 0 shows the nothing-masked message.
     * Before inspection, an associated container whose default rule masks reports 100 here.
     */
    private String getMaskingTooltip(AssociableAtomContainer container)
    {
        if(isAllowedDataMasking)
        {
            if(container != null && container.isAssociated())
            {
                IAtomContainerLabelProvider containerLabelProvider = getContainerLabelProvider(container);
                Integer percentage = containerLabelProvider.getMappedMaskedPercentage();

                if(percentage.intValue() != -1)
                {
                    if (percentage > 0)
                    {
                        return NLS.bind(Messages.Percentage_Masked, percentage);
                    }
                    else
                    {
                        return Messages.Nothing_Masked;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Both percentages must be known, not -1, otherwise the result is null. Each side's line is
     * added only when its percentage is positive. When neither is added, the nothing-filtered
     * message is returned instead of an empty tooltip.
     */
    private String getFilterTooltip(AssociableAtomContainer container)
    {
        if(container != null && container.isAssociated())
        {
            IAtomContainerLabelProvider labelProvider = getContainerLabelProvider(container);

            Integer sourcePercentage = labelProvider.getFilteredPercentage();
            Integer targetPercentage = labelProvider.getMappedFilteredPercentage();

            if (sourcePercentage.intValue() != -1 && targetPercentage.intValue() != -1)
            {
                StringBuffer buffer = new StringBuffer(""); //$NON-NLS-1$
                if (sourcePercentage > 0)
                {
                    buffer.append(NLS.bind(Messages.Source_Filtered, container.getName(), sourcePercentage));
                }
                if (targetPercentage > 0)
                {
                    buffer.append(EOL);
                    buffer.append(NLS.bind(Messages.Target_Filtered, container.getAssociate().getName(), targetPercentage));
                }

                String percentageToolTip = buffer.toString();
                if (!StringUtils.isEmpty(percentageToolTip))
                {
                    return percentageToolTip;
                }
                else
                {
                    return Messages.Nothing_Filter;
                }
            }
        }
        return null;
    }
}
