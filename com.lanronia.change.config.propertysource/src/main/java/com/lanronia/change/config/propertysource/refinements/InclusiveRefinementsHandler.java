package com.lanronia.change.config.propertysource.refinements;

import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.internal.IConfigurationPropertySource;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 
 * Inclusive refinement handler class, superseding the default refinement
 * handler.
 * 
 * 
 */
public class InclusiveRefinementsHandler extends DefaultRefinementsHandler
{
    /**
     * Default class constructor.
     * 
     * @param refinementTemplate
     *            The template containing the contents of the refinements.
     */

    public InclusiveRefinementsHandler(RefinementTemplate refinementTemplate)
    {
        super(refinementTemplate);
    }

    /**
     * 
     * @{inheritDoc }
     */
    @Override
    public Set<IConfigurationProperty> getRefinedProperties(Set<IConfigurationProperty> configProperty)
    {
        Set<IConfigurationProperty> ret = new HashSet<IConfigurationProperty>();
        for (Iterator<IConfigurationProperty> i = configProperty.iterator(); i.hasNext();)
        {
            IConfigurationProperty currentProperty = i.next();
            // In inclusive mode, only properties refined directly or through their whole source
            // are kept.
            if (super.containsProperty(currentProperty))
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
     * @return The property sources that are refined.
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
                // Only sources with a whole-source refinement are kept. A source with only
                // property refinements is left out here, although getRefinedProperties keeps those
                // properties.
                if (containsPropertySource(source.getSourceIdentifier()))
                {
                    // the property source belongs to the refined set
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
        // The flag is passed as is: refined means an entry exists in the template.
        super.updatePropertyRefinement(property, isRefined);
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
        super.updateSourceRefinement(source, isRefined);
    }

}
