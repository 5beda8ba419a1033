/*
 * Builds a schema comparison job with one source and one target data source, a synchronization
 * option, refinement hints and a one-owner refinement tree, and saves it as XMI to a temporary
 * folder. The tree goes into its own Nightly.scr resource and the job into Nightly.scj, and both
 * are saved before a fresh resource set loads the job file. The assertions then check each part
 * read back from disk: scalar fields, data source items, the option value found by name, the hints
 * including shared object references, and the tree with its parent link and the file it was loaded
 * from.
 */
package com.lanronia.change.schema.emf.jobs.model.comparison;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.schema.emf.jobs.SchemaPackages;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.model.options.OptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionSet;
import com.lanronia.change.common.jobs.model.options.OptionsFactory;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsFactory;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementType;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsFactory;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel;
import com.lanronia.change.schema.emf.jobs.model.refinements.util.RefinementManagerUtil;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.io.File;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A schema comparison job - its data sources, options and refinements - written to its job file
 * (its new refinement tree to a refinement file of its own, as the job's save service does) and
 * read back.
 */
public class SchemaComparisonJobFileTest {

	@BeforeClass
	public static void packages() {
		// Runs once before any test, so the model packages are registered before the factories
		// build objects and the XMI loader meets their namespaces.
		SchemaPackages.register();
	}

	/**
	 * Each test gets a new temporary folder, so the files it writes never meet files from another
	 * run.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void savedJobIsReadBackWithItsDataSourcesOptionsAndRefinements() throws Exception {
		SchemaComparisonJob job = SchemaComparisonFactory.eINSTANCE.createSchemaComparisonJob();
		job.setName("Nightly");
		job.setProject("Sales");
		job.setSourceItem(item("uid-prod"));
		job.getTargetItems().add(item("uid-test"));
		job.setOptionsModel(synchronization(EnumSynchronizationType.AUTOMATIC));
		RefinementsModel refinements = RefinementManagerUtil.createDefaultRefinementsModel();
		refinements.addHint(EnumRefinementType.OWNER,
				RefinementsFactory.eINSTANCE.createOwnerRefinement(identifier(EnumObjectType.SCHEMA, "sales")));
		job.setRefinementsModel(refinements);
		RefinementModel tree = NewrefinementsFactory.eINSTANCE.createRefinementModel();
		RefinementNode root = NewrefinementsFactory.eINSTANCE.createRefinementNode();
		RefinementNode owner = NewrefinementsFactory.eINSTANCE.createRefinementNode();
		owner.setType(EnumRefinementNodeType.OWNER);
		owner.setObjectIdentifier(identifier(EnumObjectType.SCHEMA, "sales"));
		owner.setScope(EnumTreeNodeScope.SPECIFIC);
		owner.setParent(root);
		root.getChildren().add(owner);
		tree.setOwnerTree(root);
		job.setNewrefinementModel(tree);

		ResourceSet resources = resourceSet();
		Resource refinementFile = resources.createResource(uri("Nightly.scr"));
		refinementFile.getContents().add(tree);
		Resource jobFile = resources.createResource(uri("Nightly.scj"));
		jobFile.getContents().add(job);
		// The refinement file is saved before the job file, so the file that the job refers to is
		// on disk when the job is written.
		refinementFile.save(Collections.emptyMap());
		jobFile.save(Collections.emptyMap());

		// A new resource set has no objects loaded, so everything asserted below comes from the
		// saved file. assertNotSame confirms that the object read is not the one built above.
		SchemaComparisonJob read = (SchemaComparisonJob) resourceSet().getResource(uri("Nightly.scj"), true).getContents().get(0);
		assertNotSame(job, read);
		assertEquals("Nightly", read.getName());
		// The job type is never set above, so this value comes from the job class itself and must
		// survive the save.
		assertEquals(EnumJobType.SCHEMA_COMPARE_LITERAL, read.getJobType());
		assertEquals("uid-prod", ((ChangeJobDatasourceItem) read.getSourceItem()).getUniqueIdentifier());
		assertEquals("uid-test", ((ChangeJobDatasourceItem) read.getTargetItems().get(0)).getUniqueIdentifier());
		assertEquals(EnumSynchronizationType.AUTOMATIC.getName(),
				read.getOptionsModel().findOption("SynchronizationOption").getValue());
		RefinementsModel readRefinements = read.getRefinementsModel();
		// The model still counts as default-selected after an owner hint is added.
		assertTrue(readRefinements.isDefaultSelected());
		assertEquals(EnumRefinementType.ALL_DATABASES, readRefinements.getDatabaseHints().get(0).getType());
		assertEquals(2, readRefinements.getOwnerHints().size());
		assertEquals("sales", readRefinements.getOwnerHints().get(1).getObjectIdentifier().getName());
		// The cached identifier and the hint's identifier must load as one shared object, not two
		// equal copies, so the reference between them survives serialization.
		assertSame(readRefinements.getObjectCache().get(0), readRefinements.getOwnerHints().get(1).getObjectIdentifier());
		RefinementNode readRoot = read.getNewrefinementModel().getOwnerTree();
		RefinementNode readOwner = readRoot.getChildren().get(0);
		assertEquals("Nightly.scr", read.getNewrefinementModel().eResource().getURI().lastSegment());
		assertEquals(EnumRefinementNodeType.OWNER, readOwner.getType());
		assertEquals(EnumTreeNodeScope.SPECIFIC, readOwner.getScope());
		// Compares with a newly built identifier, so this passes through the identifiers' equals
		// and not identity.
		assertEquals(identifier(EnumObjectType.SCHEMA, "sales"), readOwner.getObjectIdentifier());
		assertSame(readRoot, readOwner.getParent());
		// Visibility is never set above, so this checks the value the node has after loading.
		assertTrue(readOwner.isVisible());
	}

	private static ChangeJobDatasourceItem item(String uniqueIdentifier) {
		ChangeJobDatasourceItem item = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
		item.setUniqueIdentifier(uniqueIdentifier);
		return item;
	}

	private static ObjectIdentifier identifier(EnumObjectType type, String name) {
		ObjectIdentifier identifier = GenericFactory.eINSTANCE.createObjectIdentifier();
		identifier.setType_(type);
		identifier.setCatalog("crm");
		identifier.setName(name);
		return identifier;
	}

	private static OptionsModel synchronization(EnumSynchronizationType type) {
		SynchronizationOption option = SchemaComparisonFactory.eINSTANCE.createSynchronizationOption();
		option.setValue(type.getName());
		OptionCategory category = OptionsFactory.eINSTANCE.createOptionCategory();
		category.setName("Synchronization");
		category.getOptions().add(option);
		OptionSet set = OptionsFactory.eINSTANCE.createOptionSet();
		set.setName("Options");
		set.getCategories().add(category);
		OptionsModel model = OptionsFactory.eINSTANCE.createOptionsModel();
		model.setOptions(set);
		return model;
	}

	/**
	 * The same file name always maps to the same file in the test's folder, so the save and the
	 * later load reach the same file.
	 */
	private URI uri(String fileName) {
		return URI.createFileURI(new File(folder.getRoot(), fileName).getPath());
	}

	private static ResourceSet resourceSet() {
		ResourceSet resources = new ResourceSetImpl();
		// Maps the default extension to the XMI factory, so both .scr and .scj files become XMI
		// resources. Without a factory, createResource returns null.
		resources.getResourceFactoryRegistry().getExtensionToFactoryMap().put(Resource.Factory.Registry.DEFAULT_EXTENSION,
				new XMIResourceFactoryImpl());
		return resources;
	}
}
