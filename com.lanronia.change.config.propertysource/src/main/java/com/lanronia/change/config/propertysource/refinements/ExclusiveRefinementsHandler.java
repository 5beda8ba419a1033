package com.lanronia.change.config.propertysource.refinements;

import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.internal.IConfigurationPropertySource;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Exclusive refinements handler to be used in case a refinements handler is
 * requested.
 * 
 */
public class ExclusiveRefinementsHandler extends DefaultRefinementsHandler
{

    /**
     * Default class constructor.
     * 
     * @param refinementTemplate
     *            The template containing the contents of the refinements.
     */
    public ExclusiveRefinementsHandler(RefinementTemplate refinementTemplate)
    {
        super(refinementTemplate);
    }

    /**
     * 
     * @{inheritDoc}
     */
    @Override
    public Set<IConfigurationProperty> getRefinedProperties(Set<IConfigurationProperty> configProperty)
    {

        Set<IConfigurationProperty> ret = new HashSet<IConfigurationProperty>();
        for (Iterator<IConfigurationProperty> iterator = configProperty.iterator(); iterator.hasNext();)
        {
            IConfigurationProperty currentProperty = iterator.next();

            // In exclusive mode, refinements list what to leave out. A property is kept only if
            // neither it nor its whole source is refined.
            if (!super.containsProperty(currentProperty))
            {
                ret.add(currentProperty);
            }// end if
        }// end for

        return ret;
    }// end getRefinedProperties

    /**
     * @param sources
     *            The property sources for which we resolve the refinements.
     * 
     * @return The property sources that are not refined.
     */
    @Override
    public Set<IConfigurationPropertySource> getRefinedPropertySources(Set<IConfigurationPropertySource> sources)
    {
        Set<IConfigurationPropertySource> ret = new HashSet<IConfigurationPropertySource>();
        // A null input gives an empty set, not null.
        if (sources != null)
        {

            for (IConfigurationPropertySource source : sources)
            {
                // Drops only sources with a whole-source refinement. Sources with only property
                // refinements stay, minus those properties in getRefinedProperties.
                if (!containsPropertySource(source.getSourceIdentifier()))
                {
                    // the property source is not refined
                    ret.add(source);
                }// end if
            }// end for
            return ret;
        }
        else
        {
            return ret;
        }// end else
    }// end getRefinedPropertySources

    /**
     * 
     * @param property
     *            The Property for which we want to wish to set the refinement.
     * @param isRefined
     *            <code>true</code> in case we want the given property to be
     *            refined, <code>false</code> otherwise.
     */
    @Override
    public void setPropertyRefinement(IConfigurationProperty property, boolean isRefined)
    {
        // The flag is inverted. Refining here means including the property, which removes its
        // exclusion entry, while false records one.
        super.updatePropertyRefinement(property, !isRefined);
    }

    /**
     * 
     * @param source
     *            The property source for which we want to wish to set the
     *            refinement.
     * @param isRefined
     *            <code>true</code> in case we want the given property to be
     *            refined, <code>false</code> otherwise.
     */
    @Override
    public void setPropertySourceRefinement(IConfigurationPropertySource source, boolean isRefined)
    {
        // Inverted as for properties. False records a whole-source exclusion and drops the
        // source's property entries. True removes all of them.
        super.updateSourceRefinement(source, !isRefined);
    }
}
