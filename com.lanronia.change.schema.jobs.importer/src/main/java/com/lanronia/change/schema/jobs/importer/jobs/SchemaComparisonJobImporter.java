/*
 * Builds an importer for schema comparison jobs, which, unlike archive jobs, accept job options
 * and a mapping container. The constructor creates the job and attaches a default refinements
 * model. Options arrive through addJobOption, which creates the options model and its option set
 * on first use, then files each option under a category found or created by type. The option set
 * name can be given before or after the first option: an existing set is renamed directly,
 * otherwise the name waits in a field until createOptionsModel builds the set.
 */
package com.lanronia.change.schema.jobs.importer.jobs;

import com.lanronia.change.common.jobs.model.options.LegacyOption;
import com.lanronia.change.common.jobs.model.options.OptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionSet;
import com.lanronia.change.common.jobs.model.options.OptionsFactory;
import com.lanronia.change.common.mapping.emf.model.MappingContainer;
import com.lanronia.change.common.mapping.emf.model.MappingFactory;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonFactory;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel;
import com.lanronia.change.schema.emf.jobs.model.refinements.util.RefinementManagerUtil;

import org.eclipse.emf.ecore.resource.Resource;

public class SchemaComparisonJobImporter extends AbstractSchemaJobImporter
{

    /**
     * Holds the last name passed to setOptionSetName so a set built later still gets it; null
     * means no name was given.
     */
    private String optionSetName;

    public SchemaComparisonJobImporter(Resource results)
    {
        super(SchemaComparisonFactory.eINSTANCE.createSchemaComparisonJob(),
              results);
        optionSetName = null;
        ((SchemaComparisonJob) getChangeJob()).setRefinementsModel(RefinementManagerUtil
                .createDefaultRefinementsModel());
    }

    @Override
    protected RefinementsModel getRefinementsModel()
    {
        return ((SchemaComparisonJob) getChangeJob()).getRefinementsModel();
    }

    @Override
    public boolean isJobOptionsSupported()
    {
        return true;
    }

    @Override
    public void setOptionSetName(String name)
    {
        SchemaComparisonJob job = (SchemaComparisonJob) getChangeJob();
        // Before any option has been added the options model does not exist yet, so the name is
        // only stored and applied later.
        if (job.getOptionsModel() != null && job.getOptionsModel().getOptions() != null)
        {
            job.getOptionsModel().getOptions().setName(name);
        }

        this.optionSetName = name;
    }

    @Override
    public void addJobOption(String categoryType, String categoryName, String optionName, boolean optionValue)
    {
        SchemaComparisonJob job = (SchemaComparisonJob) getChangeJob();
        // The options model is created only for the first option; later calls reuse it and its
        // option set.
        if (job.getOptionsModel() == null)
        {
            createOptionsModel(job);
        }

        // Categories are matched by type only, so two calls with the same type but different
        // display names share the category created by the first call.
        OptionCategory category = getOptionCategory(job, categoryName, categoryType);

        LegacyOption option = OptionsFactory.eINSTANCE.createLegacyOption();
        option.setName(optionName);
        option.setValue(optionValue);
        // Names are not checked for duplicates: adding the same option name twice gives two
        // entries in the category.
        category.getOptions().add(option);
    }

    private static OptionCategory getOptionCategory(SchemaComparisonJob job,
            String categoryName,
            String categoryType)
    {
        // Linear scan; the first category whose name equals categoryType is used, and a new one is
        // appended when none does.
        OptionCategory category = null;
        for (OptionCategory curCategory : job.getOptionsModel()
                .getOptions().getCategories())
        {
            if (curCategory.getName().equals(categoryType))
            {
                category = curCategory;
                break;
            }
        }

        if (category == null)
        {
            category = OptionsFactory.eINSTANCE.createOptionCategory();
            category.setName(categoryType);
            category.setDisplayName(categoryName);
            job.getOptionsModel()
                    .getOptions().getCategories().add(category);
        }
        return category;
    }
    private void createOptionsModel(SchemaComparisonJob job)
    {
        job.setOptionsModel(OptionsFactory.eINSTANCE
                .createOptionsModel());

        OptionSet optionSet = OptionsFactory.eINSTANCE.createOptionSet();
        // Without a stored name the set is left unnamed.
        if ( optionSetName != null )
            optionSet.setName(optionSetName);
        
        job.getOptionsModel().setOptions(optionSet);
    }

    @Override
    protected MappingContainer getMappingContainer()
    {
        SchemaComparisonJob job = (SchemaComparisonJob) getChangeJob();
        // The container is created on first request and kept on the job, so repeated calls return
        // the same instance.
        if (job.getMappingContainer() == null)
        {
            job.setMappingContainer(MappingFactory.eINSTANCE.createMappingContainer());
        }

        return ((SchemaComparisonJob) getChangeJob()).getMappingContainer();
    }

}
