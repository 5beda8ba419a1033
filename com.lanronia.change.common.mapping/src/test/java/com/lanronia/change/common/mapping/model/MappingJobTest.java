/*
 * Exercises the mapping model end to end without a UI. A model built with an empty strategy map
 * pairs source and target children by name, and one association is then set by hand. The model's
 * mapping container is written to an XMI file and read back through a new resource set. A second
 * model, built from new data and the loaded container, must show the same associations. The data
 * helper builds the same trees each time, so the reopened model works on new node objects.
 */
package com.lanronia.change.common.mapping.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.lanronia.change.common.mapping.emf.model.MappingContainer;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The mapping's job: the objects of the source are mapped to those of a target by name, the user
 * maps a differently named object explicitly, and the mapping is saved and loaded again.
 */
public class MappingJobTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void mapsByNameAndExplicitlyAndSurvivesSaveAndLoad() throws Exception {
        MappableData<String> data = data();
        MappingModel<String> model = new MappingModel<String>(data, Collections.<String, IMappingStrategy<String>> emptyMap());

        IMappingNode<String> orders = data.getSource().getChild("Orders");
        IMappingNode<String> custData = data.getSource().getChild("CUST_DATA");
        // by name, with the default options (case ignored)
        assertSame(data.getTarget("tgt").getChild("ORDERS"), orders.getTargetAssociates("tgt").iterator().next());
        // CUST_DATA has no equally named target child, so it starts without an associate.
        assertFalse(custData.hasTargetAssociate("tgt"));
        // the user maps CUST_DATA to Customers
        custData.setTargetAssociates("tgt", Collections.singletonList(data.getTarget("tgt").getChild("Customers")));

        File file = new File(folder.getRoot(), "mapping.xmi");
        ResourceSetImpl resourceSet = new ResourceSetImpl();
        // Each resource set needs the XMI factory registered for the "xmi" extension before it can
        // create or load the file.
        resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
        Resource resource = resourceSet.createResource(URI.createFileURI(file.getPath()));
        // Adding the container to the resource's contents is what makes save write it to the file.
        resource.getContents().add(model.getMappingContainer());
        resource.save(null);

        ResourceSetImpl loadSet = new ResourceSetImpl();
        loadSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
        // A separate resource set makes the load come from the file and not from the resource
        // already in memory.
        MappingContainer loaded = (MappingContainer) loadSet.getResource(URI.createFileURI(file.getPath()), true).getContents().get(0);

        MappableData<String> reopened = data();
        // The constructor applies the loaded container to the new data; the model itself is not
        // kept, and the assertions read the nodes.
        new MappingModel<String>(reopened, loaded, Collections.<String, IMappingStrategy<String>> emptyMap());
        assertEquals("ORDERS", reopened.getSource().getChild("Orders").getTargetAssociates("tgt").iterator().next().getName());
        assertEquals("Customers", reopened.getSource().getChild("CUST_DATA").getTargetAssociates("tgt").iterator().next().getName());
        // Archive had no association before saving, and none appears after loading.
        assertFalse(reopened.getTarget("tgt").getChild("Archive").hasSourceAssociate());
    }

    private static MappableData<String> data() {
        MappableData<String> data = new MappableData<String>();
        data.setSource(tree("src", "Orders", "CUST_DATA"));
        data.addTarget(tree("tgt", "ORDERS", "Customers", "Archive"));
        return data;
    }

    static IMappingNode<String> tree(String root, String... children) {
        IMappingNode<String> rootNode = node(root);
        for (String child : children) {
            rootNode.addNode(node(child));
        }
        return rootNode;
    }

    /**
     * Both id and name are set to the given string, so each node is identified and shown by it.
     */
    static IMappingNode<String> node(String name) {
        IMappingNode<String> node = IMappingNodeFactory.INSTANCE.createMappingNode(name, Comparator.<String> naturalOrder(),
                new IndependentNodesMappingStrategy<String>());
        node.setId(name);
        node.setName(name);
        return node;
    }
}
