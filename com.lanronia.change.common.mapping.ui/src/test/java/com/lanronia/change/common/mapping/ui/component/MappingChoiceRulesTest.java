/*
 * Tests two rules of the mapping UI. The first is which nodes MappingUIUtils.getValidAssociates
 * offers for a schema, given the objects currently chosen. The second is how the
 * independent-mapping label provider marks a database whose children are mapped somewhere other
 * than its own target's children. Nodes come from MappingCompositeTest's tree and node helpers.
 * The objects helper casts them to a common type, and names renders them as a bracketed,
 * comma-separated list for comparison.
 */
package com.lanronia.change.common.mapping.ui.component;

import static com.lanronia.change.common.mapping.ui.component.MappingCompositeTest.node;
import static com.lanronia.change.common.mapping.ui.component.MappingCompositeTest.tree;
import static org.junit.Assert.assertEquals;

import com.lanronia.change.common.mapping.model.IMappingNode;
import com.lanronia.change.common.mapping.model.IMappingStrategy;
import com.lanronia.change.common.mapping.model.MappableData;
import com.lanronia.change.common.mapping.model.MappingModel;
import com.lanronia.change.common.mapping.ui.util.MappingUIUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import org.junit.Test;

public class MappingChoiceRulesTest {

    /** A schema chooses schemas: a database chosen alone stands for all its schemas. */
    @Test
    public void chosenDatabaseStandsForItsSchemasUnlessSomeAreChosen() {
        IMappingNode<String> target = tree("Target", "SALES");
        IMappingNode<String> sales = target.getChild("SALES");
        sales.addNode(node("dbo"));
        sales.addNode(node("hr"));
        IMappingNode<String> schema = node("HR");

        // With only the database SALES chosen, both of its schemas are returned, dbo then hr.
        assertEquals("[dbo, hr]", names(MappingUIUtils.getValidAssociates(schema, objects(sales))));
        // Once one schema is chosen as well, only that schema is kept and the database no longer
        // stands for the rest.
        assertEquals("[hr]", names(MappingUIUtils.getValidAssociates(schema, objects(sales, sales.getChild("hr")))));
        // When UNMAPPED is among the choices, the result is UNMAPPED alone, even though a database
        // is chosen too.
        assertEquals(Arrays.asList(ComboBoxContentProvider.UNMAPPED),
                MappingUIUtils.getValidAssociates(schema, objects(ComboBoxContentProvider.UNMAPPED, sales)));
    }

    /** A database whose schemas are mapped elsewhere than to its own target's schemas says so. */
    @Test
    public void childrenMappedApartFromTheirParentAreNoted() {
        MappableData<String> data = new MappableData<String>();
        data.setSource(tree("Source", "SALES"));
        data.getSource().getChild("SALES").addNode(node("dbo"));
        data.addTarget(tree("Target", "SALESDB", "ARCHIVE"));
        data.getTarget("Target").getChild("SALESDB").addNode(node("dbo"));
        data.getTarget("Target").getChild("ARCHIVE").addNode(node("old"));
        MappingModel<String> mapping = new MappingModel<String>(data, Collections.<String, IMappingStrategy<String>> emptyMap());
        MappingCompositeModel model = new MappingCompositeModel();
        model.setInput(mapping);
        IndependentMappingTableLabelProvider labels = new IndependentMappingTableLabelProvider(model, new MappingCompositeDescriptor());
        IMappingNode<String> sales = data.getSource().getChild("SALES");
        sales.setTargetAssociates("Target", Arrays.asList(data.getTarget("Target").getChild("SALESDB")));
        // With SALES's children mapped under SALESDB by the model's rules, column 0 shows the
        // plain name.
        mapping.automaticallyMapChildrenOf(sales, data.getTarget("Target").getChild("SALESDB"));
        assertEquals("SALES", labels.getColumnText(sales, 0));

        // Remapping dbo to a schema of ARCHIVE rather than of SALESDB adds the note to column 0,
        // while column 1 still shows SALESDB.
        sales.getChild("dbo").setTargetAssociates("Target", Arrays.asList(data.getTarget("Target").getChild("ARCHIVE").getChild("old")));
        assertEquals("SALES (children mapped independently)", labels.getColumnText(sales, 0));
        assertEquals("SALESDB", labels.getColumnText(sales, 1));
    }

    @SafeVarargs
    private static Collection<IMappingNode<Object>> objects(IMappingNode<?>... nodes) {
        // The unchecked cast changes only the generic type: the same node instances are kept, in
        // argument order.
        Collection<IMappingNode<Object>> objects = new java.util.LinkedList<IMappingNode<Object>>();
        for (IMappingNode<?> node : nodes) {
            @SuppressWarnings("unchecked")
            IMappingNode<Object> object = (IMappingNode<Object>) node;
            objects.add(object);
        }
        return objects;
    }

    private static String names(Collection<IMappingNode<Object>> nodes) {
        StringBuilder names = new StringBuilder();
        for (IMappingNode<Object> node : nodes) {
            // The separator goes before every name but the first, so three names give "[a, b, c]"
            // and none gives "[]".
            names.append(names.length() == 0 ? "" : ", ").append(node.getName());
        }
        return "[" + names + "]";
    }
}
