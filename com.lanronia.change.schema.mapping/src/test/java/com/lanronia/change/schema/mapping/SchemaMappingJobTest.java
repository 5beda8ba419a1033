package com.lanronia.change.schema.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.mapping.model.IMappableData;
import com.lanronia.change.common.mapping.model.IMappingManager;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonFactory;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.mapping.model.FactoryMappingManager;
import com.lanronia.change.schema.mapping.model.SchemaMapping;
import com.lanronia.change.schema.newrefinements.model.IEnableListener;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The schema mapping's job: the owners of a comparison's source are mapped to the target's, by name
 * where the names match, and the user maps a schema to a differently named one - which the
 * comparison then takes as the schema to compare it with, also after the target is read again. The
 * source and target are data sources on this machine's PostgreSQL server (standing in for DB2
 * servers), whose schema is compared with a copy of it in the same database.
 */
public class SchemaMappingJobTest {

	private final ChangeJobDatasourceItem source = TestSources.postgres(EnumServerType.DB2);
	private final ChangeJobDatasourceItem target = TestSources.postgres(EnumServerType.DB2);
	private final String dev = "mapping_" + Long.toString(System.nanoTime(), 36) + "_dev";
	private final String qa = dev.replace("_dev", "_qa");

	@Before
	public void createSchemas() throws Exception {
		TestSources.execute(source, "CREATE SCHEMA " + dev, "CREATE SCHEMA " + qa);
	}

	@After
	public void dropSchemas() throws Exception {
		TestSources.execute(source, "DROP SCHEMA " + dev, "DROP SCHEMA " + qa);
	}

	/** @return the populated refinements of a comparison of the source with the target */
	private RefinementManager refinements() {
		SchemaComparisonJob job = SchemaComparisonFactory.eINSTANCE.createSchemaComparisonJob();
		job.setSourceItem(source);
		job.getTargetItems().add(target);
		RefinementManager refinements = new RefinementManager(job);
		refinements.populate();
		refinements.setEnableListener(new IEnableListener() {
			public void disable() {
			}

			public void enable() {
			}
		});
		return refinements;
	}

	@SuppressWarnings("unchecked")
	@Test
	public void aSchemaIsMappedToADifferentlyNamedOne() {
		RefinementManager refinements = refinements();

		IMappingManager<ObjectIdentifier> mapping = (IMappingManager<ObjectIdentifier>) FactoryMappingManager.create(refinements);
		mapping.createMappingModel();
		String targetId = target.getUniqueIdentifier();
		SchemaMapping schemaMapping = new SchemaMapping(mapping, Collections.singletonList(targetId));
		assertEquals(dev, schemaMapping.getMappedTargetOwner(null, dev, targetId));

		// the user maps the dev schema to the qa schema
		IMappableData<ObjectIdentifier> data = mapping.getMappingModel().getMappableData();
		data.getSource().getChild(dev).setTargetAssociates(targetId, Arrays.asList(data.getTarget(targetId).getChild(qa)));
		assertEquals(qa, schemaMapping.getMappedTargetOwner(null, dev, targetId));
		assertEquals(null, schemaMapping.getMappedTargetCatalog(null, dev, targetId));
		assertFalse(schemaMapping.isSourceObjectUnmapped(EnumObjectType.TABLE, null, dev, targetId));
		// the qa schema's namesake is taken: its objects have nothing to be compared with
		assertTrue(schemaMapping.isSourceObjectUnmapped(EnumObjectType.TABLE, null, qa, targetId));

		// the target's owners are read again; the user's mapping stays
		mapping.update(targetId);
		assertEquals(qa, schemaMapping.getMappedTargetOwner(null, dev, targetId));
		assertTrue(schemaMapping.isSourceObjectUnmapped(EnumObjectType.TABLE, null, qa, targetId));
	}

	/** A schema the user left out of the refinements stays out when the mapping is built again. */
	@SuppressWarnings("unchecked")
	@Test
	public void aSchemaLeftOutStaysOutWhenTheMappingIsBuiltAgain() {
		RefinementManager refinements = refinements();
		owner(refinements.getInstanceTree(), qa).setScope(EnumTreeNodeScope.NONE);

		IMappingManager<ObjectIdentifier> mapping = (IMappingManager<ObjectIdentifier>) FactoryMappingManager.create(refinements);
		mapping.createMappingModel();
		SchemaMapping schemaMapping = new SchemaMapping(mapping, Collections.singletonList(target.getUniqueIdentifier()));
		assertFalse(schemaMapping.isSourceOwnerIncluded(null, qa));

		mapping.update();
		assertFalse(schemaMapping.isSourceOwnerIncluded(null, qa));
		assertTrue(schemaMapping.isSourceOwnerIncluded(null, dev));
	}

	private static RefinementNode owner(RefinementNode tree, String name) {
		for (RefinementNode child : tree.getChildren()) {
			if (child.getType() == EnumRefinementNodeType.OWNER && name.equals(child.getObjectIdentifier().getName())) {
				return child;
			}
			RefinementNode found = owner(child, name);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
