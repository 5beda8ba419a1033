package com.lanronia.change.config.propertysource.ui.refinements.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementsFactory;
import com.lanronia.change.config.propertysource.descriptor.PropertySourceDescriptorFactory;
import com.lanronia.change.config.propertysource.helpers.DefaultConnectionService;
import com.lanronia.change.config.propertysource.readers.DefaultSystemSourceReader;
import com.lanronia.change.config.propertysource.readers.ISourceReader;
import com.lanronia.change.tests.TestRegistry;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The tree of the refinement page: the property sources of a data source as its roots, their
 * properties loaded in the background when a source is opened, and the refinement template the
 * checked rows are kept in. The data source is an InterBase one whose connection settings lead to
 * this machine's PostgreSQL server (system properties backend.pg.url, backend.db.user,
 * backend.db.password); its version information source is the one contributed for that platform.
 */
public class RefinementTreeTableModelTest {

	private static final String PG_URL = System.getProperty("backend.pg.url", "jdbc:postgresql://localhost:5432/backend");

	@BeforeClass
	public static void registry() {
		TestRegistry.get();
	}

	@Test
	public void aSourceOpensOnItsPropertiesAndCheckedRowsGoToTheTemplate() throws Exception {
		DefaultRefinementTreeTableModel model = new DefaultRefinementTreeTableModel(reader(EnumServerType.INTERBASE));
		RefinementTemplate template = RefinementsFactory.eINSTANCE.createRefinementTemplate();
		template.setIsInclusive(true);
		model.setRefinementTemplate(template);
		assertEquals(1, model.getRootTableRows().size());
		IRefinementTableRow source = model.getRootTableRows().iterator().next();
		assertEquals("InterBase Version Information", source.getName());

		List<IRefinementTableRow> children = open(model, source);
		assertEquals(7, children.size());
		assertEquals("Build Number", children.get(0).getName());
		assertEquals("Revision", children.get(6).getName());
		assertEquals("Major Version", children.get(1).getValue(RefinementTableColumnType.NAME));

		// checking a property records it alone
		model.setRefined(children.get(1), true);
		assertEquals(1, template.getRefinements().size());
		assertTrue(model.isRefined(children.get(1)));
		assertFalse(model.isRefined(children.get(0)));
		assertFalse(model.isRefined(source));

		// checking the source records the source for all its properties
		model.setRefined(source, true);
		assertEquals(1, template.getRefinements().size());
		assertEquals(null, template.getRefinements().get(0).getProeprtyIdentifier());
		for (IRefinementTableRow child : children) {
			assertTrue(child.getName(), model.isRefined(child));
		}
	}

	@Test
	public void onePropertysCheckLeavesItsSiblingsAsTheyWere() throws Exception {
		DefaultRefinementTreeTableModel model = new DefaultRefinementTreeTableModel(reader(EnumServerType.INTERBASE));
		RefinementTemplate template = RefinementsFactory.eINSTANCE.createRefinementTemplate();
		template.setIsInclusive(true);
		model.setRefinementTemplate(template);
		IRefinementTableRow source = model.getRootTableRows().iterator().next();
		List<IRefinementTableRow> children = open(model, source);
		model.setRefined(source, true);

		model.setRefined(children.get(1), false);
		assertFalse(model.isRefined(source));
		assertFalse(model.isRefined(children.get(1)));
		for (IRefinementTableRow child : children) {
			if (child != children.get(1)) {
				assertTrue(child.getName(), model.isRefined(child));
			}
		}
		assertEquals(6, template.getRefinements().size());

		// an exclusive template (the default) lists what is left out: checking one property of a
		// source left out leaves out the others one by one
		RefinementTemplate exclusive = RefinementsFactory.eINSTANCE.createRefinementTemplate();
		model.setRefinementTemplate(exclusive);
		model.setRefined(source, false);
		assertEquals(1, exclusive.getRefinements().size());
		model.setRefined(children.get(1), true);
		assertTrue(model.isRefined(children.get(1)));
		assertFalse(model.isRefined(children.get(0)));
		assertEquals(6, exclusive.getRefinements().size());
	}

	@Test
	public void aSourceThatCannotBeReadFailsAndIsReadAgainWhenOpenedAgain() throws Exception {
		// the SQL Server version source asks for xp_msver, which this server lacks
		DefaultRefinementTreeTableModel model = new DefaultRefinementTreeTableModel(reader(EnumServerType.SQLSERVER));
		IRefinementTableRow source = model.getRootTableRows().iterator().next();
		assertEquals("SQL Server Version Information", source.getName());
		for (int attempt = 0; attempt < 2; attempt++) {
			open(model, source, RefinementRowChildState.LOAD_FAILED);
			assertTrue(source.getChildPopulationMessage().length() > 0);
			try {
				source.getChildren();
				fail();
			} catch (RefinementRowStateException expected) {
				// expected
			}
		}
	}

	private static List<IRefinementTableRow> open(IRefinementTreeTableModel model, final IRefinementTableRow row) throws Exception {
		open(model, row, RefinementRowChildState.LOADED);
		return new ArrayList<IRefinementTableRow>(model.getChildTableRows(row));
	}

	/** Opens the row as the tree does, waiting for the load the request starts to end in that state. */
	private static void open(IRefinementTreeTableModel model, final IRefinementTableRow row, final RefinementRowChildState state)
			throws Exception {
		final CountDownLatch loaded = new CountDownLatch(1);
		model.addRefinementTreeTableModelListener(new IRefinementTreeTableModelListener() {
			public void sourceReaderChanged(IRefinementTreeTableModel m, ISourceReader oldReader, ISourceReader newReader) {
			}

			public void refinementTemplateChanged(IRefinementTreeTableModel m, RefinementTemplate oldTemplate,
					RefinementTemplate newTemplate) {
			}

			public void rowDataChanged(IRefinementTreeTableModel m, IRefinementTableRow changed) {
				if (changed == row && row.getRowChildState() == state) {
					loaded.countDown();
				}
			}

			public void refinementStateChanged(IRefinementTreeTableModel m, RefinementTemplate template) {
			}
		});
		IRefinementTableRow placeholder = model.getChildTableRows(row).iterator().next();
		assertEquals(RefinementRowType.LOADING, placeholder.getRowType());
		assertTrue(loaded.await(30, TimeUnit.SECONDS));
	}

	private static ISourceReader reader(EnumServerType type) {
		ServerOptionList options = new ServerOptionList();
		options.setCustomOption("JDBCDriverClass", "org.postgresql.Driver");
		options.setCustomOption("URL", PG_URL);
		options.setCustomOption("UserName", System.getProperty("backend.db.user", "backend"));
		options.setCustomOption("Password", System.getProperty("backend.db.password", "backend"));
		DefaultConnectionService service = new DefaultConnectionService();
		return new DefaultSystemSourceReader(new ServerIdentifier("uid-" + System.nanoTime(), "Inventory",
				type, options), PropertySourceDescriptorFactory.createPropertySourceDescriptor(service), service);
	}
}
