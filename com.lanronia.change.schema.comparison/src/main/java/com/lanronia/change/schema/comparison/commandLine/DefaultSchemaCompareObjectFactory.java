/*
 * Creates the collaborators for a schema comparison job. The refinement manager has to be created
 * first, because the mapping manager, the options manager and the comparator all take it as input.
 * The mapping manager attaches a mapping container to the job if the job lacks one. The options
 * manager is seeded with the object types selected in the refinement tree, and the comparator
 * combines all of these.
 */
package com.lanronia.change.schema.comparison.commandLine;

import com.lanronia.change.common.mapping.emf.model.MappingContainer;
import com.lanronia.change.common.mapping.emf.model.MappingFactory;
import com.lanronia.change.common.mapping.model.IMappingManager;
import com.lanronia.change.common.options.manager.IOptionsManager;
import com.lanronia.change.schema.comparison.algorithm.SchemaComparator;
import com.lanronia.change.schema.comparison.options.manager.SchemaComparisonOptionsManager;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementScope;
import com.lanronia.change.schema.mapping.model.FactoryMappingManager;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.comparison.framework.api.IComparator;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.NullProgressMonitor;

public class DefaultSchemaCompareObjectFactory implements ISchemaCompareObjectFactory 
{
	public IComparator<SchemaComparisonVersion> createComparator(SchemaComparisonJob comparisonJob, IRefinementManager refinementManager, IMappingManager<?> mappingManager, IOptionsManager optionsManager)
	{
		// The options manager is cast to SchemaComparisonOptionsManager, so it must come from
		// createSchemaComparisonOptionsManager or be of that type. NullProgressMonitor means no
		// progress is reported.
		IComparator<SchemaComparisonVersion> comparator = new SchemaComparator(comparisonJob, refinementManager, mappingManager, (SchemaComparisonOptionsManager)optionsManager, new NullProgressMonitor());
		// Error checking is switched off on the comparator this factory returns.
		comparator.setUseErrorChecking(false);
		return comparator;
	}

	public IMappingManager<?> createMappingManager(SchemaComparisonJob job, IRefinementManager refinementManager)
	{
		IMappingManager<?> mappingManager = FactoryMappingManager.create(refinementManager);
		
		MappingContainer mappingContainer = job.getMappingContainer(); 
		// A job without a mapping container gets a new empty one stored on it. The model is then
		// built from the job's container, so this step and the next line always see the same
		// container.
		if (mappingContainer == null)
		{
			mappingContainer = MappingFactory.eINSTANCE.createMappingContainer();
			job.setMappingContainer(mappingContainer);
		}
		
		mappingManager.createMappingModel(job.getMappingContainer());
		return mappingManager;
	}

	public IRefinementManager createRefinementManager(SchemaComparisonJob comparisonJob)
	{
		IRefinementManager refinementManager = new RefinementManager(comparisonJob);
		// The manager is populated before it is returned, so its instance tree is ready when
		// createSchemaComparisonOptionsManager reads the selected types from it.
		refinementManager.populate();
		return refinementManager;
	}

	public IOptionsManager createSchemaComparisonOptionsManager(SchemaComparisonJob comparisonJob, IRefinementManager refinementManager)
	{
		SchemaComparisonOptionsManager manager = new SchemaComparisonOptionsManager(comparisonJob);
		manager.notifySelectedTypesChanged(getSelectedTypes(refinementManager.getInstanceTree()));
		return manager;
	}
	
	/**
	 * Walks the refinement tree and collects selected object types. A TYPE node contributes its
	 * own type only if it is visible and its scope is not NONE, and its children are not visited.
	 * INSTANCE nodes and null nodes contribute nothing. Every other node kind merges the results
	 * of its children. For example, a root whose children are two TYPE nodes, one of which has
	 * scope NONE, yields a set containing only the other node's type.
	 */
	private Set<EnumObjectType> getSelectedTypes(RefinementNode node)
	{
		Set<EnumObjectType> types = new HashSet<EnumObjectType>();
		
		if ((node != null) && (node.getType() == EnumRefinementNodeType.TYPE))
		{
			if (node.isVisible() && !EnumRefinementScope.NONE.equals(node.getScope()))
			{
				types.add(node.getObjectIdentifier().getType_());
			}
		}
		
		else if ((node != null) && (node.getType() != EnumRefinementNodeType.INSTANCE))
		{
			for (RefinementNode child : node.getChildren())
			{
				types.addAll(getSelectedTypes(child));
			}
		}
		
		return types;
	}
}
