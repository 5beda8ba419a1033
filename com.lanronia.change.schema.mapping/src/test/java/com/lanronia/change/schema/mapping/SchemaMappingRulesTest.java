/*
 * Checks how SchemaMapping answers owner and catalog questions for servers that have databases,
 * and that owner population is refused for a JDBC server. The first test builds source and target
 * trees of mapping nodes with node(), wraps them in a MappingModel that manager() serves, and
 * builds the SchemaMapping over it. The second test asks FactoryPopulation for an owner populator
 * and expects an ETRuntimeException.
 */
package com.lanronia.change.schema.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanronia.change.common.mapping.emf.model.MappingContainer;
import com.lanronia.change.common.mapping.model.IMappingManager;
import com.lanronia.change.common.mapping.model.IMappingModel;
import com.lanronia.change.common.mapping.model.IMappingNode;
import com.lanronia.change.common.mapping.model.IMappingNodeFactory;
import com.lanronia.change.common.mapping.model.IMappingStrategy;
import com.lanronia.change.common.mapping.model.IndependentNodesMappingStrategy;
import com.lanronia.change.common.mapping.model.MappableData;
import com.lanronia.change.common.mapping.model.MappingModel;
import com.lanronia.change.schema.mapping.internal.population.FactoryPopulation;
import com.lanronia.change.schema.mapping.model.SchemaMapping;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.manager.ServerOptionList;
import com.lanronia.dbconnection.utils.ETRuntimeException;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.NoSuchElementException;

import org.junit.Test;

/** How the schema mapping answers the comparison for servers with databases (catalogs). */
public class SchemaMappingRulesTest {

	/**
	 * Source database sales (owners dbo and hr, hr left out by the refinements); dbo mapped to two
	 * owners of the target, in two of its databases.
	 */
	@Test
	public void ownersMappedIntoSeveralTargetDatabasesAreAnsweredPairByPair() {
		// The target root node is named by the unique identifier of a newly registered SQL Server
		// data source, so the same id both names that node and selects the target in every query
		// below.
		String targetId = TestSources.datasource(EnumServerType.SQLSERVER, new ServerOptionList()).getUniqueIdentifier();
		IMappingNode<ObjectIdentifier> source = node(null, EnumObjectType.DATABASE, "src");
		IMappingNode<ObjectIdentifier> sales = node(source, EnumObjectType.DATABASE, "sales");
		IMappingNode<ObjectIdentifier> dbo = node(sales, EnumObjectType.SCHEMA, "dbo");
		// hr stays in the tree but is excluded, so the queries below see it as left out rather
		// than missing.
		node(sales, EnumObjectType.SCHEMA, "hr").setIncluded(false);
		IMappingNode<ObjectIdentifier> target = node(null, EnumObjectType.DATABASE, targetId);
		IMappingNode<ObjectIdentifier> archiveDbo = node(node(target, EnumObjectType.DATABASE, "sales_archive"), EnumObjectType.SCHEMA, "dbo");
		IMappingNode<ObjectIdentifier> crmDbo = node(node(target, EnumObjectType.DATABASE, "crm"), EnumObjectType.SCHEMA, "crm_dbo");
		SchemaMapping mapping = new SchemaMapping(manager(source, target), Collections.singletonList(targetId));
		// The associates are set only after the SchemaMapping exists, and the assertions below
		// still expect to see them. Their list order fixes the pair index: sales_archive/dbo is
		// pair 0 and crm/crm_dbo is pair 1.
		dbo.setTargetAssociates(targetId, Arrays.asList(archiveDbo, crmDbo));

		// Only sales is expected; the source root "src" is not counted as a catalog, and hr's
		// exclusion leaves dbo as the only owner.
		assertEquals(Arrays.asList("sales"), mapping.getSourceCatalogs());
		assertEquals(Arrays.asList("dbo"), mapping.getSourceOwners("sales"));
		assertFalse(mapping.isSourceOwnerIncluded("sales", "hr"));
		assertEquals(Arrays.asList(targetId), mapping.getMappedTargets("sales", "dbo"));
		assertEquals(Arrays.asList("sales_archive", "crm"), Arrays.asList(mapping.getMappedTargetCatalogs("sales", "dbo", targetId).toArray()));
		// Without an index the first pair is answered, here pair 0, sales_archive.
		assertEquals("sales_archive", mapping.getMappedTargetCatalog("sales", "dbo", targetId));
		assertEquals("crm", mapping.getMappedTargetCatalog("sales", "dbo", targetId, 1));
		assertEquals("crm_dbo", mapping.getMappedTargetOwner("sales", "dbo", targetId, 1));
		// Index 2 is one past the two associates, so the lookup must throw rather than return
		// null.
		try {
			mapping.getMappedTargetOwner("sales", "dbo", targetId, 2);
			fail();
		} catch (NoSuchElementException e) {
			// two pairs only
		}

		// A table of the excluded owner hr counts as unmapped, while one of the mapped owner dbo
		// does not.
		assertTrue(mapping.isSourceObjectUnmapped(EnumObjectType.TABLE, "sales", "hr", targetId));
		assertFalse(mapping.isSourceObjectUnmapped(EnumObjectType.TABLE, "sales", "dbo", targetId));
		// server objects are compared whatever the owners' mapping
		assertFalse(mapping.isSourceObjectUnmapped(EnumObjectType.LOGIN, "sales", "hr", targetId));
		// An owner with no associates gives null here, not an exception as for an out-of-range
		// index.
		assertNull(mapping.getMappedTargetOwner("sales", "hr", targetId));
	}

	@Test
	public void ownersOfAnUnsupportedServerCannotBeMapped() {
		try {
			// A JDBC server must be rejected with exactly this message.
			FactoryPopulation.getOwnerPopulator(TestSources.datasource(EnumServerType.JDBC, new ServerOptionList()), false);
			fail();
		} catch (ETRuntimeException e) {
			assertEquals("Schema mapping is not supported for the DBMS JDBC.", e.getMessage());
		}
	}

	/**
	 * Builds an identifier of the given type and name, then a node that sorts in natural string
	 * order. The name is used as both the node's name and its id, and the node is attached to
	 * parent unless parent is null.
	 */
	private static IMappingNode<ObjectIdentifier> node(IMappingNode<ObjectIdentifier> parent, EnumObjectType type, String name) {
		ObjectIdentifier id = GenericFactory.eINSTANCE.createObjectIdentifier();
		id.setType_(type);
		id.setName(name);
		IMappingNode<ObjectIdentifier> node = IMappingNodeFactory.INSTANCE.createMappingNode(id, Comparator.<String> naturalOrder(),
				new IndependentNodesMappingStrategy<ObjectIdentifier>());
		node.setName(name);
		node.setId(name);
		if (parent != null) {
			parent.addNode(node);
		}
		return node;
	}

	/**
	 * One source and one target go into the MappableData, and the model gets an empty strategy
	 * map.
	 */
	private static IMappingManager<ObjectIdentifier> manager(IMappingNode<ObjectIdentifier> source, IMappingNode<ObjectIdentifier> target) {
		MappableData<ObjectIdentifier> data = new MappableData<ObjectIdentifier>();
		data.setSource(source);
		data.addTarget(target);
		final MappingModel<ObjectIdentifier> model = new MappingModel<ObjectIdentifier>(data,
				Collections.<String, IMappingStrategy<ObjectIdentifier>> emptyMap());
		// Only getMappingModel does anything; the create and update methods are empty, so the
		// model built above is never rebuilt during the test.
		return new IMappingManager<ObjectIdentifier>() {
			public void createMappingModel() {
			}

			public void createMappingModel(MappingContainer mappingContainer) {
			}

			public IMappingModel<ObjectIdentifier> getMappingModel() {
				return model;
			}

			public void update() {
			}

			public void update(String rid) {
			}

			public void updatedInclusionState() {
			}
		};
	}
}
