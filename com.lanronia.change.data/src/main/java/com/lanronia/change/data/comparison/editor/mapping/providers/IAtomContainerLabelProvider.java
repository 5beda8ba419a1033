/*
 * Turns one association container, plus the mapping options, into display values for the mapping
 * table. Percentages count only when the container and its associate have both been inspected.
 * Otherwise the numeric getters return -1 and the string ones return an empty string. Whether
 * views count toward percentages is taken from the options, and defaults to off when none are
 * given. Both flags are fixed at construction, so a new instance is needed to see a later
 * inspection.
 */
package com.lanronia.change.data.comparison.editor.mapping.providers;

import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.Database;
import com.lanronia.change.data.mapping.specification.api.MappingOptions;
import com.lanronia.change.data.mapping.specification.api.OwnerSlice;
import com.lanronia.change.masker.sync.algorithm.MaskingRuleType;

import java.text.DateFormat;

public class IAtomContainerLabelProvider
{
    private AssociableAtomContainer container;
    private AssociableAtomContainer.Visitor<String> visitor;
    private boolean isFullyInspected;
    private boolean includeViewsInPercentage;

    @SuppressWarnings("nls")
    public IAtomContainerLabelProvider(AssociableAtomContainer container, MappingOptions options)
    {
        this.container = container;
        // Names containers by kind: an owner slice as its database name, a dot, and its owner
        // name; a database by its own name.
        this.visitor = new AssociableAtomContainer.Visitor<String>()
        {
            @Override
            public String visitOwnerSlice(OwnerSlice ownerSlice)
            {
                return new StringBuilder().append(ownerSlice.getDatabase().getName()).append(".").append(ownerSlice.getOwnerName())
                        .toString();
            }

            @Override
            public String visitDatabase(Database database)
            {
                return database.getName();
            }
        };
        // The associate is read only after isAssociated succeeds, so an unassociated container
        // simply counts as not inspected. The container itself must not be null.
        this.isFullyInspected = container.isAssociated() && container.contentsHaveBeenInspected() && container.getAssociate().contentsHaveBeenInspected();
        this.includeViewsInPercentage = options == null ? false : options.isEnabled(MappingOptions.Option.INCLUDE_VIEWS);
    }

    /**
     * Before full inspection this shows a fixed message instead of a time. Afterwards, the last
     * inspection time is formatted with the default locale's date-time format.
     */
    public String getInspected()
    {
        return isFullyInspected ? DateFormat.getDateTimeInstance().format(container.getLastInspectedTime()) : Messages.DBMappingTableLabelProvider_1;
    }

    public String getMappedPercentage()
    {
        return isFullyInspected ? String.valueOf(container.getAssociate().getPercentageMapped(includeViewsInPercentage)) : ""; //$NON-NLS-1$
    }

    public int getMappedPercentageValue()
    {
        return isFullyInspected ? container.getAssociate().getPercentageMapped(includeViewsInPercentage) : -1;
    }

    public String getMappedName()
    {
        // An unassociated container shows the unmapped label instead of a name.
        return container.isAssociated() ? container.getAssociate().accept(visitor) : Messages.LabelProvider_Unmapped;
    }

    public String getPercentage()
    {
        return isFullyInspected ? String.valueOf(container.getPercentageMapped(includeViewsInPercentage)) : ""; //$NON-NLS-1$
    }

    public int getPercentageValue()
    {
        return isFullyInspected ? container.getPercentageMapped(includeViewsInPercentage) : -1;
    }

    /**
     * Three cases. After inspection, the container's measured masked percentage is returned.
     * Before inspection, an associated container whose default masking rule actually masks reports
     * 100, so the masking icon already shows. Otherwise the result is -1, meaning unknown.
     */
    public int getMappedMaskedPercentage()
    {
        if (isFullyInspected)
        {
            return container.getPercentageMasked(includeViewsInPercentage);
        }
        else if (container.isAssociated() && isMasked(container.getDefaultMaskingRule()))
        {
            return 100;
        }
        return -1;
    }

    /** Mask type isn't "None" or "Use Default" **/
    private boolean isMasked(MaskingRuleType type)
    {
        // A null rule, NONE and USE_DEFAULT all count as not masking.
        if (type != null && type != MaskingRuleType.NONE && type != MaskingRuleType.USE_DEFAULT)
        {
            return true;
        }
        return false;
    }

    public int getMappedFilteredPercentage()
    {
        return isFullyInspected ? container.getAssociate().getPercentageFiltered(includeViewsInPercentage) : -1;
    }

    public int getFilteredPercentage()
    {
        return isFullyInspected ? container.getPercentageFiltered(includeViewsInPercentage) : -1;
    }

    public String getName()
    {
        return container.accept(visitor);
    }

    public AssociableAtomContainer getAtomContainer()
    {
        return container;
    }
}
