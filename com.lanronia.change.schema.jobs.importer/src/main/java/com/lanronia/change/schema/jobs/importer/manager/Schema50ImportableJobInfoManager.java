/*
 * Registers the two importable schema job kinds, comparisons and archives, each with its title,
 * icon, job type, file importer and dependency resolver. It also sets the order in which selected
 * jobs are imported. Subclasses only change the application version they apply to and inherit this
 * setup.
 */
package com.lanronia.change.schema.jobs.importer.manager;

import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.importer.provider.EMFImportableJobInfoManager;
import com.lanronia.change.common.jobs.importer.provider.EMFJobTypeDescriptor;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.schema.jobs.importer.SchemaJobsImageRegistry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * Importable job info manager for Schema job version 5.0
 * 
 */

public class Schema50ImportableJobInfoManager extends EMFImportableJobInfoManager {

    public Schema50ImportableJobInfoManager() {
        super();

        // One descriptor per job kind is collected and handed to the base class in a single init
        // call.
        Set<EMFJobTypeDescriptor> typeDescriptors = new HashSet<EMFJobTypeDescriptor>();
        // Comparison jobs get a dependency resolver created with false, archive jobs one created
        // with true.
        typeDescriptors.add(new EMFJobTypeDescriptor(Messages.SchemaImportableJobInfoManager_ComparisonJobs, 
                                                     SchemaJobsImageRegistry.getImage(SchemaJobsImageRegistry.ICON_SCHEMA_COMPARISON),
                                                     EnumJobType.SCHEMA_COMPARE_LITERAL,
                                                     new SchemaCompareFileJobImporter(),
                                                     new SchemaJobDependencyResolver(false)));
        typeDescriptors.add(new EMFJobTypeDescriptor(Messages.SchemaImportableJobInfoManager_ArchiveJobs,
                                                     SchemaJobsImageRegistry.getImage(SchemaJobsImageRegistry.ICON_SCHEMA_ARCHIVE),
                                                     EnumJobType.SCHEMA_ARCHIVE_LITERAL,
                                                     new SchemaArchiveFileJobImporter(),
                                                     new SchemaJobDependencyResolver(true)));

        // init must run after both descriptors are added so the base class sees both kinds.
        this.init(typeDescriptors);
    }

    @Override
    public String getJobTypeTitle() {
        return Messages.SchemaImportableJobInfoManager_SchemaJobs;
    }

    @Override
    protected List<IImportableJobInfo> orderJobs(Set<IImportableJobInfo> selectedJobs) {

        Map<String, List<IImportableJobInfo>> typeToJobsMap = generateTypeToInfoMap(selectedJobs);

        List<IImportableJobInfo> orderedJobs = new ArrayList<IImportableJobInfo>();
        orderedJobs.addAll(getJobs(EnumJobType.SCHEMA_ARCHIVE_LITERAL.toString(), typeToJobsMap));
        orderedJobs.addAll(getJobs(EnumJobType.SCHEMA_COMPARE_LITERAL.toString(), typeToJobsMap));

        return orderedJobs;
    }
}
