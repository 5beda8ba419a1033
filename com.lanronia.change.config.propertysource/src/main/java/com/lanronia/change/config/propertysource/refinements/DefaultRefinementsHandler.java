package com.lanronia.change.config.propertysource.refinements;

import com.lanronia.change.config.emf.jobs.model.refinements.Refinement;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementsFactory;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.internal.IConfigurationPropertySource;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

/**
 * 
 * Implementation of the refinements handler which retrieves all refined
 * properties.
 * 
 */
public class DefaultRefinementsHandler implements IRefinementsHandler
{
    /**
     * Index of the template's refinements, as source identifier to property identifier to
     * refinement. A null property key stands for a refinement of the whole source. The update
     * methods keep this map and the template list in step.
     */
    protected Map<String, Map<String, Refinement>> map = new HashMap<String, Map<String, Refinement>>();

    protected RefinementTemplate refinementTemplate;

    public DefaultRefinementsHandler(RefinementTemplate refinementTemplate)
    {
        this.refinementTemplate = refinementTemplate;
        // we init the Map
        if (refinementTemplate != null)
        {
            EList<Refinement> refinements = refinementTemplate.getRefinements();
            for (Iterator<Refinement> iterator = refinements.iterator(); iterator.hasNext();)
            {
                Refinement currentRefinement = iterator.next();
                Map<String, Refinement> sourceRefinements = map.get(currentRefinement.getSourceIdentifier());
                if (sourceRefinements == null)
                {
                    sourceRefinements = new HashMap<String, Refinement>();
                    map.put(currentRefinement.getSourceIdentifier(), sourceRefinements);
                }
                // Later duplicates stay in the template list but are not indexed, so the update
                // methods never remove them.
                Refinement indexed = sourceRefinements.get(currentRefinement.getProeprtyIdentifier());
                // the first refinement found for a property is kept
                if (indexed == null)
                {
                    sourceRefinements.put(currentRefinement.getProeprtyIdentifier(), currentRefinement);
                }
            }
        }
    }

    /**
     * Returns refined properties contained in {@link IConfigurationProperty}.
     * 
     * @param configProperty
     *            The configuration property array.
     * @return The updated configuration property set.
     */
    @Override
    public Set<IConfigurationProperty> getRefinedProperties(Set<IConfigurationProperty> configProperty)
    {
        // The default handler hands back the same set unchanged.
        return configProperty;
    }

    /**
     * 
     * Returns <code>true</code> in case the provided configuration property is
     * refined. Returns <code>false</code> otherwise.
     * 
     * @param property
     *            the configuration property for which we query the refinement.
     * @return <code>true</code> in case the provided configuration property is
     *         refined. Returns <code>false</code> otherwise.
     */
    protected boolean contains(IConfigurationProperty property)
    {

        boolean ret = false;
        // Reads the template list itself rather than the map, iterating over a copy. A refinement
        // with a null property identifier matches every property of its source.
        List<Refinement> refinements = new LinkedList<Refinement>(refinementTemplate.getRefinements());
        for (Refinement currentRefinement : refinements)
        {
            // refinements from config file
            String propertyIdentifier = currentRefinement.getProeprtyIdentifier();
            // refinements from config file
            String sourceIdentifier = currentRefinement.getSourceIdentifier();
            // base property
            if (property.getSourceIdentifier() != null && property.getSourceIdentifier().equals(sourceIdentifier))
            {
                if (propertyIdentifier != null)
                {
                    // means we check a specific property
                    if (propertyIdentifier.equals(property.getPropertyIdentifier())) { return true; }// end if

                }
                else
                {
                    // means we refine the whole source
                    return true;
                }// end else
            }// end if
        }// end for

        return ret;
    }

    /**
     * 
     * @param source
     *            The Property source for which we wish to refine the property.
     * @param isRefined
     *            <code>true</code> to refine the given property,
     *            <code>false</code> otherwise.
     */
    protected void updateSourceRefinement(IConfigurationPropertySource source, boolean isRefined)
    {
        String sourceIdentifier = source.getSourceIdentifier();
        if (!map.containsKey(sourceIdentifier))
        {
            map.put(sourceIdentifier, new HashMap<String, Refinement>());
        }
        Map<String, Refinement> sourceRefinements = map.get(sourceIdentifier);
        // HashMap allows a null key, and that key holds the whole-source refinement.
        Refinement newRefinement = sourceRefinements.get(null);
        // The new refinement goes into the template now but into the map only after the loop, so
        // the loop below cannot remove it. For example, S with p1 and p2 refined, then refined as
        // a whole, ends as {S: {null: new}} with p1 and p2 gone from the template. Unrefining S
        // removes every entry and leaves {S: {}}.
        if (newRefinement == null && isRefined)
        {
            // we create the source refinement
            newRefinement = createRefinement(sourceIdentifier, null);
        }
        // we clear all existing refinement in the source refinements
        for (String property : sourceRefinements.keySet())
        {
            if (property == null && isRefined) continue;// we do not remove the already set source refinement
            refinementTemplate.getRefinements().remove(sourceRefinements.get(property));
        }// end for

        // we clear all old property refinements for the given source
        sourceRefinements.clear();
        // the new refinement set has only one property: "*" matching the source identifier
        if (isRefined) sourceRefinements.put(null, newRefinement);
    }// end updateSourceRefinement

    /**
     * 
     * Returns <code>true</code> in case the provided configuration property is
     * refined. If the whole source is refined, results contains the specific
     * property is considered to be inheriting the properties: as such, should
     * return <code>true</code>.
     * 
     * Returns <code>false</code> otherwise.
     * 
     * @param property
     *            the configuration property for which we query the refinement
     *            inheritance information.
     * @return <code>true</code> in case the provided configuration property is
     *         refined. If the whole source is refined, results contains the
     *         specific property is considered to be inheriting the properties:
     *         as such, should return <code>true</code>.
     * 
     *         Returns <code>false</code> otherwise.
     */
    protected boolean containsProperty(IConfigurationProperty property)
    {
        // A whole-source refinement covers every property of that source, whether or not the
        // property has its own entry.
        Map<String, Refinement> sourceRefinements = map.get(property.getSourceIdentifier());
        if (sourceRefinements == null) { return false; }// end if
        Refinement refinement = sourceRefinements.get(null);
        if (refinement != null)
        {
            // the source is refined, this is enough to say the property is
            // refined
            return true;
        }// end if
         // the source is not refined, we check the actual property
        refinement = sourceRefinements.get(property.getPropertyIdentifier());
        if (refinement == null) { return false; }
        return true;
    }// end containsProperty

    /**
     * 
     * Returns <code>true</code> in case the provided source is refined. Returns
     * <code>false</code> otherwise.
     * 
     * @param sourceIdentifier
     *            The identifier of the property source whose existence for a
     *            refinement we try to identify.
     * @return <code>true</code> in case the provided source is refined. Returns
     *         <code>false</code> otherwise.
     */
    protected boolean containsPropertySource(String sourceIdentifier)
    {
        Map<String, Refinement> sources = map.get(sourceIdentifier);
        if (sources != null)
        {
            // True only when a whole-source refinement is indexed. Refinements of single
            // properties do not count.
            return sources.containsKey(null);
        }
        return false;
    }// end containsPropertySource

    /**
     * @param property
     *            The configuration property for which we wish to refine the
     *            property.
     * @param isRefined
     *            <code>true</code> to refine the given property,
     *            <code>false</code> otherwise.
     */
    protected void updatePropertyRefinement(IConfigurationProperty property, boolean isRefined)
    {
        String sourceIdentifier = property.getSourceIdentifier();
        String propertyIdentifier = property.getPropertyIdentifier();
        // we check if it already exists an entry for the source
        if (!map.containsKey(sourceIdentifier))
        {
            map.put(sourceIdentifier, new HashMap<String, Refinement>());
        }
        Map<String, Refinement> idToRefinementMap = map.get(sourceIdentifier);
        // we do not have an entry for the property, we create it
        if (!idToRefinementMap.containsKey(propertyIdentifier) && isRefined)
        {
            Refinement refinement = createRefinement(sourceIdentifier, propertyIdentifier);
            idToRefinementMap.put(propertyIdentifier, refinement);
        }
        else if (idToRefinementMap.containsKey(propertyIdentifier) && !isRefined)
        {
            Refinement refinement = idToRefinementMap.get(propertyIdentifier);
            // we remove it
            refinementTemplate.getRefinements().remove(refinement);
            idToRefinementMap.remove(propertyIdentifier);
        }
    }

    /**
     * Creates a refinement factory method.
     * 
     * @param sourceIdentifier
     *            Source identifier that we need to set.
     * @param propertyIdentifier
     *            Property identifier that we need to set.
     * @return The refinement.
     */
    private Refinement createRefinement(String sourceIdentifier, String propertyIdentifier)
    {
        // Adds the refinement to the template only. Callers put it into the map themselves.
        Refinement refinement = RefinementsFactory.eINSTANCE.createRefinement();

        refinement.setSourceIdentifier(sourceIdentifier);
        refinement.setProeprtyIdentifier(propertyIdentifier);
        refinementTemplate.getRefinements().add(refinement);
        return refinement;
    }

    /**
     * @param sources
     *            The sources to refine.
     * @return The refined source set.
     */
    @Override
    public Set<IConfigurationPropertySource> getRefinedPropertySources(Set<IConfigurationPropertySource> sources)
    {
        return sources;
    }

    @Override
    public void setPropertyRefinement(IConfigurationProperty property, boolean isRefined)
    {
        // the default handler does not record refinements
    }

    @Override
    public void setPropertySourceRefinement(IConfigurationPropertySource source, boolean isRefined)
    {
        // the default handler does not record refinements
    }

    /**
     * @param property
     *            {@link IConfigurationProperty} for which we want to know the
     *            refinement state.
     * @return <code>true</code> in case the provided configuration property
     *         should inherit the refinement state, <code>false</code>
     *         otherwise.
     */
    @Override
    public boolean isInheritedRefinementState(IConfigurationProperty property)
    {
        // Inherits only when the whole source is refined. A refinement of the property alone gives
        // false.
        return containsPropertySource(property.getSourceIdentifier());
    }
}
