/*
 * Builds an importer for schema archive jobs. The constructor creates a new archive job, gives it
 * a default refinements model and adds its dynamic archive versions. It then places the detail of
 * each resulting version into the supplied output resource. Job options are not supported, so the
 * option methods do nothing, and no mapping container is offered.
 */
package com.lanronia.change.schema.jobs.importer.jobs;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.mapping.emf.model.MappingContainer;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveFactory;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel;
import com.lanronia.change.schema.emf.jobs.model.refinements.util.RefinementManagerUtil;

import org.eclipse.emf.ecore.resource.Resource;

public class SchemaArchiveJobImporter extends AbstractSchemaJobImporter
{

    public SchemaArchiveJobImporter(Resource output)
    {
        super(SchemaArchiveFactory.eINSTANCE.createSchemaArchiveJob(),
                output);

        SchemaArchiveJob job = (SchemaArchiveJob) getChangeJob();
        job.setRefinementsModel(RefinementManagerUtil
                .createDefaultRefinementsModel());
        // Versions must be added before the loop below, because the loop only sees the results the
        // job holds at that point.
        SchemaArchiveUtils.addDynamicArchiveVersions(job);
        // add each result detail to the output resource
        for (ChangeJobResult<?> result : job.getResults())
        {
            output.getContents().add(result.getChangeJobResultDetail());
        }
    }

    @Override
    protected RefinementsModel getRefinementsModel()
    {
        return ((SchemaArchiveJob) getChangeJob()).getRefinementsModel();
    }

    @Override
    public boolean isJobOptionsSupported()
    {
        // False matches the empty setOptionSetName and addJobOption bodies below.
        return false;
    }

    @Override
    public void setOptionSetName(String setName)
    {
    }

    @Override
    public void addJobOption(String categoryType, String categoryName, String optionName, boolean optionValue)
    {
    }

    @Override
    protected MappingContainer getMappingContainer()
    {
        // Archive jobs carry no mapping container, so this hook yields null instead of creating
        // one.
        return null;
    }

}
