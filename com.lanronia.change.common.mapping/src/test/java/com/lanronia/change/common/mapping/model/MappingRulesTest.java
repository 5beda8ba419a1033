/*
 * Checks mapping rules on small in-memory trees. It covers name comparison options, the errors
 * MappableData raises for a missing source or target, how a target taken by another source ends
 * the first source's children mapping, and the catalog-to-schema strategy both when mapping and
 * when carrying mappings over. It also covers hints kept for one server being applied to another.
 * Trees come from MappingJobTest's tree and node helpers or from identifierNode, and results are
 * read as target associates keyed by target id. The last test registers servers in the
 * process-wide ETDatasourceManager, so its outcome depends on that shared state.
 */
package com.lanronia.change.common.mapping.model;

import static com.lanronia.change.common.mapping.model.MappingJobTest.node;
import static com.lanronia.change.common.mapping.model.MappingJobTest.tree;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanronia.change.common.mapping.emf.model.MappingContainer;
import com.lanronia.change.common.mapping.emf.model.MappingFactory;
import com.lanronia.change.common.mapping.emf.model.MappingHint;
import com.lanronia.change.common.mapping.emf.model.MappingSpecification;
import com.lanronia.change.common.mapping.util.MappingUtils;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import org.junit.Test;

public class MappingRulesTest {

    /**
     * The three booleans are caller-chosen options. With all of them true, "Order_Id" matches
     * "order id". Setting the first flag false makes that pair differ, and setting the second flag
     * false makes "Order_Id" and "orderid" differ.
     */
    @Test
    public void namesCompareByTheChosenOptions() {
        assertTrue(NameComparison.compare("Order_Id", "order id", true, true, true));
        assertFalse(NameComparison.compare("Order_Id", "order id", false, true, true));
        assertFalse(NameComparison.compare("Order_Id", "orderid", true, false, true));
        // without options only the exact name matches
        assertFalse(MappingUtils.stringEquals("Orders", "ORDERS", null));
        // A new specification's options make names that differ only in case compare equal, unlike
        // the null options above.
        MappingSpecification specification = MappingFactory.eINSTANCE.createNewMappingSpecification("t");
        assertTrue(MappingUtils.stringEquals("Orders", "ORDERS", specification.getOptions()));
    }

    @Test
    public void missingSourceOrTargetIsReported() {
        // A fresh MappableData has no source and no targets. Both getters throw
        // MappingRuntimeException with a fixed message instead of returning null, and the test
        // pins that wording.
        MappableData<String> data = new MappableData<String>();
        try {
            data.getSource();
            fail();
        } catch (MappingRuntimeException e) {
            assertEquals("The mapping source is not set.", e.getMessage());
        }
        try {
            data.getTarget("db2");
            fail();
        } catch (MappingRuntimeException e) {
            assertEquals("No mapping target with the id db2.", e.getMessage());
        }
    }

    /** A target taken by another source no longer counts as that first source's children target. */
    @Test
    public void takenTargetEndsTheFormerSourcesChildrenMapping() {
        // SALES and SALESDB each hold one child named ORDERS, so the children mapping has exactly
        // one name to pair up. The model gets no strategies (an empty map).
        MappableData<String> data = new MappableData<String>();
        IMappingNode<String> source = tree("src", "SALES", "HR");
        source.getChild("SALES").addNode(node("ORDERS"));
        IMappingNode<String> target = tree("tgt", "SALESDB");
        target.getChild("SALESDB").addNode(node("ORDERS"));
        data.setSource(source);
        data.addTarget(target);
        MappingModel<String> model = new MappingModel<String>(data, Collections.<String, IMappingStrategy<String>> emptyMap());

        IMappingNode<String> sales = source.getChild("SALES");
        IMappingNode<String> salesDb = target.getChild("SALESDB");
        // SALES must be associated with SALESDB first; automaticallyMapChildrenOf then pairs their
        // children by name, giving ORDERS to ORDERS.
        sales.setTargetAssociates("tgt", Arrays.asList(salesDb));
        model.automaticallyMapChildrenOf(sales, salesDb);
        assertSame(salesDb.getChild("ORDERS"), sales.getChild("ORDERS").getTargetAssociates("tgt").iterator().next());

        // Giving HR the same target SALESDB clears SALES's children mapping. It now reports null,
        // not an empty result, and no hint in the tgt specification stays marked as automatically
        // mapped.
        source.getChild("HR").setTargetAssociates("tgt", Arrays.asList(salesDb));
        assertNull(sales.getChildrenAutomaticallyAssociated("tgt"));
        for (MappingHint hint : model.getMappingContainer().getMappingSpecification("tgt").getMappingHints()) {
            assertFalse(hint.isChildrenAutomaticallyMapped());
        }
    }

    /** A database maps to the schema of its name; its default schema takes what no schema matched. */
    @Test
    public void catalogToSchemaGivesTheDatabasesTargetToItsDefaultSchema() {
        // The source root has a null name, so identifierNode gives it the id "src". Its schemas
        // carry SALES as their catalog, which yields the ids "SALES.dbo" and "SALES.hr" that
        // getChild looks up below.
        IMappingNode<ObjectIdentifier> source = identifierNode(null, null, EnumObjectType.DATABASE);
        IMappingNode<ObjectIdentifier> sales = identifierNode("SALES", null, EnumObjectType.DATABASE);
        source.addNode(sales);
        sales.addNode(identifierNode("dbo", sales, EnumObjectType.SCHEMA));
        sales.addNode(identifierNode("hr", sales, EnumObjectType.SCHEMA));
        // The target root holds schemas SALES and HR; neither is named dbo or hr.
        IMappingNode<ObjectIdentifier> target = identifierNode(null, null, EnumObjectType.SCHEMA);
        target.setId("tgt");
        target.addNode(identifierNode("SALES", null, EnumObjectType.SCHEMA));
        target.addNode(identifierNode("HR", null, EnumObjectType.SCHEMA));

        MappingSpecification specification = MappingFactory.eINSTANCE.createNewMappingSpecification("tgt");
        // The strategy is called directly with a bare specification, with no model around it.
        new CatalogToSchemaMappingStrategy<ObjectIdentifier>().automaticallyMapChildrenOf(source, Arrays.asList(target), specification);

        // Only dbo receives a target: the schema named like its database. Neither hr nor the
        // database node itself gets one, although the target also holds HR.
        assertSame(target.getChild("SALES"), sales.getChild("SALES.dbo").getTargetAssociates("tgt").iterator().next());
        assertFalse(sales.getChild("SALES.hr").hasTargetAssociate("tgt"));
        assertFalse(sales.hasTargetAssociate("tgt"));
    }

    /** A schema whose target is gone does not cost the next schema of its database its mapping. */
    @Test
    public void catalogToSchemaKeepsTheMappingsAfterASchemaWhoseTargetIsGone() {
        // In the old trees A maps to X and B maps to Y. The new target keeps only Y, so A's target
        // is gone.
        IMappingNode<String> oldSource = tree("src", "SALES");
        oldSource.getChild("SALES").addNode(node("A"));
        oldSource.getChild("SALES").addNode(node("B"));
        IMappingNode<String> oldTarget = tree("tgt", "X", "Y");
        oldSource.getChild("SALES").getChild("A").setTargetAssociates("tgt", Arrays.asList(oldTarget.getChild("X")));
        oldSource.getChild("SALES").getChild("B").setTargetAssociates("tgt", Arrays.asList(oldTarget.getChild("Y")));
        IMappingNode<String> newSource = tree("src", "SALES");
        newSource.getChild("SALES").addNode(node("A"));
        newSource.getChild("SALES").addNode(node("B"));
        IMappingNode<String> newTarget = tree("tgt", "Y");

        new CatalogToSchemaMappingStrategy<String>().preserveMappedNodes(oldSource, newSource, oldTarget, newTarget, "tgt",
                "tgt", MappingFactory.eINSTANCE.createNewMappingSpecification("tgt"));

        // B still maps to the new Y, so the vanished X does not stop the schemas after A from
        // being carried over.
        assertSame(newTarget.getChild("Y"),
                newSource.getChild("SALES").getChild("B").getTargetAssociates("tgt").iterator().next());
    }

    /**
     * A mapping kept for a schema server, applied to a catalog server, maps to a schema of the
     * database that has the old schema's name (here its first schema: none is named like the
     * source schema).
     */
    @Test
    public void hintOfASchemaServerFindsTheDatabaseOfThatNameOnACatalogServer() throws Exception {
        // Both servers are registered so their types can be looked up by id. The hint is stored
        // under the Oracle id but applied to the SQL Server target.
        register("rules-oracle", EnumServerType.ORACLE);
        register("rules-mssql", EnumServerType.SQLSERVER);
        IMappingNode<ObjectIdentifier> source = identifierNode(null, null, EnumObjectType.SCHEMA);
        source.addNode(identifierNode("HR", null, EnumObjectType.SCHEMA));
        IMappingNode<ObjectIdentifier> target = identifierNode(null, null, EnumObjectType.DATABASE);
        target.setId("rules-mssql");
        // The catalog server target holds the database Payroll, which holds the single schema dbo.
        IMappingNode<ObjectIdentifier> payroll = identifierNode("Payroll", null, EnumObjectType.DATABASE);
        target.addNode(payroll);
        IMappingNode<ObjectIdentifier> dbo = identifierNode("dbo", payroll, EnumObjectType.SCHEMA);
        payroll.addNode(dbo);
        MappableData<ObjectIdentifier> data = new MappableData<ObjectIdentifier>();
        data.setSource(source);
        data.addTarget(target);

        // kept while the target was the Oracle server: HR mapped to its schema PAYROLL
        MappingContainer container = MappingFactory.eINSTANCE.createMappingContainer();
        MappingSpecification specification = MappingFactory.eINSTANCE.createNewMappingSpecification("rules-oracle");
        MappingHint hint = MappingFactory.eINSTANCE.createMappingHint();
        hint.getSourcePath().add("HR");
        hint.getTargetPaths().add(Arrays.asList("PAYROLL"));
        specification.getMappingHints().add(hint);
        container.getMappingSpecifications().add(specification);

        // Unlike the earlier model, this one starts from an existing container that already holds
        // the specification.
        MappingModel<ObjectIdentifier> model = new MappingModel<ObjectIdentifier>(data, container,
                Collections.<String, IMappingStrategy<ObjectIdentifier>> emptyMap());
        model.applyHintsToTheModel(specification, "rules-mssql");

        // The hint's target name PAYROLL leads to the database Payroll. With no schema there named
        // HR, the mapping goes to dbo.
        assertSame(dbo, source.getChild("HR").getTargetAssociates("rules-mssql").iterator().next());
    }

    /**
     * Wraps an ObjectIdentifier of the given name and type in a node that sorts names naturally
     * and maps with IndependentNodesMappingStrategy. A parent sets the identifier's catalog and
     * parent, which is what qualifies its unique name; for example, dbo under SALES gets the id
     * "SALES.dbo". A null name gives the id "src", and target roots overwrite it afterwards.
     */
    private static IMappingNode<ObjectIdentifier> identifierNode(String name, IMappingNode<ObjectIdentifier> parent,
            EnumObjectType type) {
        ObjectIdentifier identifier = GenericFactory.eINSTANCE.createObjectIdentifier();
        identifier.setName(name);
        identifier.setType_(type);
        if (parent != null) {
            identifier.setCatalog(parent.getName());
            identifier.setParent(parent.getMappedObject());
        }
        IMappingNode<ObjectIdentifier> node = IMappingNodeFactory.INSTANCE.createMappingNode(identifier,
                Comparator.<String> naturalOrder(), new IndependentNodesMappingStrategy<ObjectIdentifier>());
        node.setName(name);
        node.setId(name == null ? "src" : identifier.getUniqueName());
        return node;
    }

    private static void register(String id, EnumServerType type) throws Exception {
        // The datasource manager outlives a single test, so an id that is already known is not
        // added again.
        if (ETDatasourceManager.getInstance().getServerIdentifier(id) == null) {
            ETDatasourceManager.getInstance().getServerManager().addServer(new ServerIdentifier(id, id, type, new ServerOptionList()),
                    null);
        }
    }
}
