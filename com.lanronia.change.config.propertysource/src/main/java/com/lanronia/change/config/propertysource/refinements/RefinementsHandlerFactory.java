package com.lanronia.change.config.propertysource.refinements;

import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;

/**
 * 
 * Refinements hander factory.
 * 
 * 
 */
public final class RefinementsHandlerFactory
{

    private RefinementsHandlerFactory()
    {
    }

    /**
     * Builds and returns a new refinements handler.
     * 
     * @param template
     *            The template to be used.
     * @return The refinements handler to be used by the descriptor.
     */
    public static IRefinementsHandler buildRefinementsHandler(RefinementTemplate template)
    {
        // Without a template the default handler is used, which passes sets through unchanged and
        // ignores updates.
        if (template == null) { return new DefaultRefinementsHandler(template); }
        // The template's flag picks the mode. Inclusive keeps only what the template lists,
        // exclusive drops it.
        if (template.isIsInclusive())
        {
            return new InclusiveRefinementsHandler(template);
        }
        else
        {
            return new ExclusiveRefinementsHandler(template);
        }
    }
}
