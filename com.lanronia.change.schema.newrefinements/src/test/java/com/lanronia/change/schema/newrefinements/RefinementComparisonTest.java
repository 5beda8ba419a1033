/*
 * Builds a comparison job on two INTERBASE data sources without settings and fills its type tree
 * with every database type. It then unchecks the VIEW type node and runs the object model's alter
 * generator over two in-memory source objects against an empty target. The generator compares only
 * the types RefinementNodeUtil.getSelectedTypes reports from the type tree. With the view
 * unchecked one difference is reported; checked again, two. typeNode is a shared tree search that
 * the other tests import.
 */
package com.lanronia.change.schema.newrefinements;

import static org.junit.Assert.assertEquals;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.ui.viewers.DefaultCheckstateStrategy;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.change.schema.newrefinements.population.util.RefinementNodeUtil;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.alter.AlterOptionsManager;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterDBPopulation;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.DatasourceAlterGenerator;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.repository.AlterResultRepository;
import com.lanronia.dbobject.facilities.dependencymanager.framework.IterativeLegacyDependencyManager;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/**
 * The refinements' job: the user leaves an object type out of a schema comparison in its type tree,
 * and the comparison (the object model's comparison of the types the refinements select) reports no
 * difference of that type.
 */
public class RefinementComparisonTest {

	@Test
	public void aTypeLeftOutOfTheRefinementsIsNotCompared() throws Exception {
		SchemaComparisonJob job = TestSources.comparison(EnumServerType.INTERBASE);
		RefinementManager manager = new RefinementManager(job);
		job.getNewrefinementModel().setTypeTree(new TestSources.DatabaseTypes(manager).populate());

		RefinementNode views = typeNode(manager.getTypeTree(), EnumObjectType.VIEW);
		// Unchecking the type node takes VIEW out of getSelectedTypes, which counts only wholly
		// checked types.
		new DefaultCheckstateStrategy().checkstateChanged(views, false);

		// the source has a table and a view the target lacks
		List<ObjectRoot> source = Arrays.asList(object(EnumObjectType.TABLE, "ORDERS"), object(EnumObjectType.VIEW, "OPEN_ORDERS"));
		// Against an empty target each source object of a compared type yields one result, so
		// ORDERS alone gives exactly one.
		List<AlterResultInfo> results = compare(ChangeEMFUtil.getServerId(job.getSourceItem()), source,
				ChangeEMFUtil.getServerId(job.getTargetItems().get(0)), RefinementNodeUtil.getSelectedTypes(manager.getTypeTree()));

		assertEquals(1, results.size());
		assertEquals("ORDERS", results.get(0).getSource().getName());

		// checked again, the view's difference is reported too
		new DefaultCheckstateStrategy().checkstateChanged(views, true);
		// getSelectedTypes is read again after the view is checked, so TABLE and VIEW are both
		// compared and each source object gives a result.
		assertEquals(2, compare(ChangeEMFUtil.getServerId(job.getSourceItem()), source,
				ChangeEMFUtil.getServerId(job.getTargetItems().get(0)), RefinementNodeUtil.getSelectedTypes(manager.getTypeTree())).size());
	}

	/**
	 * Depth-first and pre-order: each child is tested before its own subtree and before the next
	 * sibling, and the first match is returned. The node passed in is never tested itself.
	 * Instance nodes with the same object type are skipped because only TYPE nodes match. Returns
	 * null when no TYPE node of that type exists.
	 */
	static RefinementNode typeNode(RefinementNode tree, EnumObjectType type) {
		for (RefinementNode child : tree.getChildren()) {
			if (child.getType() == EnumRefinementNodeType.TYPE && child.getObjectIdentifier().getType_() == type) {
				return child;
			}
			RefinementNode found = typeNode(child, type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Builds a bare object whose identifier carries only the type and name; no schema or catalog
	 * is set.
	 */
	private static ObjectRoot object(EnumObjectType type, String name) {
		ObjectIdentifier id = GenericFactory.eINSTANCE.createObjectIdentifier();
		id.setType_(type);
		id.setName(name);
		ObjectRoot object = GenericFactory.eINSTANCE.createObjectRoot();
		object.setObjectIdentifier(id);
		return object;
	}

	/* Compares the source's objects with an empty target, over the types given. */
	private static List<AlterResultInfo> compare(ServerIdentifier sourceId, List<ObjectRoot> sourceObjects,
			ServerIdentifier targetId, Collection<EnumObjectType> types) {
		// Stores nothing and answers null for every option.
		AlterOptionsManager options = new AlterOptionsManager() {
			public void setOptionValue(String category, String optionName, Object value) {
			}

			public Object getOptionValue(String category, String optionName) {
				return null;
			}
		};
		DatasourceAlterGenerator generator = new DatasourceAlterGenerator(population(sourceId, sourceObjects), options);
		AlterResultRepository repository = new AlterResultRepository();
		// The target population iterates an empty list. The selected types are copied into a new
		// list for addTarget, whatever collection getSelectedTypes returned.
		generator.addTarget(population(targetId, new ArrayList<ObjectRoot>()), repository, new ArrayList<EnumObjectType>(types));
		// The target must be added before generateResults; the results are then read from the
		// repository passed to addTarget.
		generator.generateResults();
		return repository.getResults();
	}

	private static AlterDBPopulation population(ServerIdentifier server, final List<ObjectRoot> objects) {
		// iterator is overridden so the population yields exactly the given objects. It is raw,
		// hence the suppressed warning.
		return new AlterDBPopulation(new IterativeLegacyDependencyManager(server, false) {
			@SuppressWarnings("rawtypes")
			@Override
			public Iterator iterator() {
				return objects.iterator();
			}
		}, server);
	}
}
