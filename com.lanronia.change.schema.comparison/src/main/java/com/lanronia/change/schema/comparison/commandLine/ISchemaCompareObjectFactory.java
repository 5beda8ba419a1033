/*
 * Defines the factory contract for building the refinement manager, mapping manager, options
 * manager and comparator used by a schema comparison job. The refinement manager is an input to
 * the other three, so it is created first.
 */
package com.lanronia.change.schema.comparison.commandLine;

import com.lanronia.change.common.mapping.model.IMappingManager;
import com.lanronia.change.common.options.manager.IOptionsManager;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.comparison.framework.api.IComparator;

public interface ISchemaCompareObjectFactory 
{
	/**
	 * The default factory casts the options manager argument to SchemaComparisonOptionsManager, so
	 * the value passed here should come from createSchemaComparisonOptionsManager.
	 */
	IComparator<SchemaComparisonVersion> createComparator(SchemaComparisonJob comparisonJob, IRefinementManager refinementManager, IMappingManager<?> mappingManager, IOptionsManager schemaComparisonOptionsManager);

	IMappingManager<?> createMappingManager(SchemaComparisonJob job, IRefinementManager refinementManager);

	IRefinementManager createRefinementManager(SchemaComparisonJob comparisonJob);

	IOptionsManager createSchemaComparisonOptionsManager(SchemaComparisonJob comparisonJob, IRefinementManager refinementManager);

}
