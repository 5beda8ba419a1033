/*
 * Tests four parts of the schema archive job. The first test asks ArchiveDependencyStrategy about
 * objects against refinement trees and a data source filter. The others round-trip default options
 * through a PreferenceStore, run SchemaArchiveValidator on a job with no source, and feed
 * DDLExtractionObserver status messages to see which become events. The helpers build refinement
 * nodes, identifiers and objects whose instances sit in schema "sales", plus an IRefinementManager
 * proxy that answers three methods and throws on any other.
 */
package com.lanronia.change.schema.archive.algorithm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.archive.model.ArchiveJobMessage;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.archive.ddlextraction.DDLExtractionObserver;
import com.lanronia.change.schema.archive.options.util.SchemaArchiveOptionsManagerUtil;
import com.lanronia.change.schema.emf.jobs.model.archive.EnumExtractOption;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveFactory;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsFactory;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;
import com.lanronia.dbconnection.utils.status.EnumMessageStatusType;
import com.lanronia.dbobject.facilities.change.schema.archive.listeners.SchemaArchiveEvent;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.FilterFactory;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.utils.status.StatusMessageItem;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.preference.PreferenceStore;
import org.junit.Test;

/** The rules the schema archive job rests on: what counts as a dependency, its options, its checks and events. */
public class SchemaArchiveRulesTest {

	/**
	 * One DB2 server identifier serves both the manager proxy and the extraction observer.
	 */
	private static final ServerIdentifier SERVER = new ServerIdentifier("uid-archive", "archive", EnumServerType.DB2, new ServerOptionList());

	/**
	 * An object is archived as chosen when its type is checked and the instance tree checks it (or
	 * its whole type); a type left out, an unchecked instance or one the data source's filters drop
	 * is a dependency; a type the type tree does not know is no dependency.
	 */
	@Test
	public void dependenciesAreTheObjectsTheRefinementsDoNotChoose() {
		// Type tree: TABLE and SEQUENCE have scope ALL, VIEW has NONE, and FUNCTION has no node at
		// all.
		RefinementNode types = node(null, EnumRefinementNodeType.GENERIC, null, null, EnumTreeNodeScope.SPECIFIC);
		node(types, EnumRefinementNodeType.TYPE, EnumObjectType.TABLE, null, EnumTreeNodeScope.ALL);
		node(types, EnumRefinementNodeType.TYPE, EnumObjectType.VIEW, null, EnumTreeNodeScope.NONE);
		node(types, EnumRefinementNodeType.TYPE, EnumObjectType.SEQUENCE, null, EnumTreeNodeScope.ALL);
		// Instance tree: owner "sales" holds a TABLE folder with three instances and a SEQUENCE
		// folder with scope ALL but no instances.
		RefinementNode instances = node(null, EnumRefinementNodeType.GENERIC, null, null, EnumTreeNodeScope.SPECIFIC);
		RefinementNode sales = node(instances, EnumRefinementNodeType.OWNER, null, "sales", EnumTreeNodeScope.SPECIFIC);
		RefinementNode tables = node(sales, EnumRefinementNodeType.TYPE, EnumObjectType.TABLE, null, EnumTreeNodeScope.SPECIFIC);
		// Only the TABLE folder is marked populated; the SEQUENCE folder is not.
		tables.setPopulated(true);
		node(tables, EnumRefinementNodeType.INSTANCE, EnumObjectType.TABLE, "orders", EnumTreeNodeScope.ALL);
		node(tables, EnumRefinementNodeType.INSTANCE, EnumObjectType.TABLE, "customers", EnumTreeNodeScope.NONE);
		node(tables, EnumRefinementNodeType.INSTANCE, EnumObjectType.TABLE, "audit_log", EnumTreeNodeScope.ALL);
		node(sales, EnumRefinementNodeType.TYPE, EnumObjectType.SEQUENCE, null, EnumTreeNodeScope.ALL);

		// Any other manager call throws UnsupportedOperationException, so the strategy may use
		// only the server identifier and the two trees here.
		ArchiveDependencyStrategy strategy = new ArchiveDependencyStrategy(manager(types, instances));
		// the data source's filters leave out the audit tables
		strategy.setDependencyFilterPopulator(type -> {
			// For whatever type is asked, the populator returns a new list with one LIKE filter on
			// "sales" and "audit%" whose truth is false.
			Filter audit = FilterFactory.create(id(type, "sales", "audit%"), Filter.EnumFilterType.LIKE);
			audit.setTruth(false);
			return new ArrayList<Filter>(Collections.singletonList(audit));
		});

		// orders: its type is ALL, its instance is ALL and it misses the filter, so it is chosen
		// and is no dependency.
		assertFalse(strategy.isDependency(object(EnumObjectType.TABLE, "orders")));
		// customers: its instance has scope NONE, so it is a dependency.
		assertTrue(strategy.isDependency(object(EnumObjectType.TABLE, "customers")));
		// audit_log is checked in the instance tree, but it matches "audit%", so the filter makes
		// it a dependency.
		assertTrue(strategy.isDependency(object(EnumObjectType.TABLE, "audit_log")));
		// VIEW has scope NONE in the type tree, so any view is a dependency, even one absent from
		// the instance tree.
		assertTrue(strategy.isDependency(object(EnumObjectType.VIEW, "open_orders")));
		// a type checked whole in the instance tree takes every object of it
		assertFalse(strategy.isDependency(object(EnumObjectType.SEQUENCE, "order_ids")));
		// FUNCTION appears in neither tree, and an unknown type counts as no dependency.
		assertFalse(strategy.isDependency(object(EnumObjectType.FUNCTION, "total")));
	}

	/**
	 * Options kept as defaults read back into a new default model; the purge option, which has no
	 * value, keeps its choices under keys of their own.
	 */
	@Test
	public void defaultOptionsReadBackFromThePreferences() {
		// The test starts from the built-in defaults, then changes two option values and the first
		// choice of the purge option.
		OptionsModel model = SchemaArchiveOptionsManagerUtil.createDefaultOptionsModel();
		model.getOptions().findOption("SCHEMA_ARCHIVE_INCLUDE_DEPENDENCIES_OPTION_NAME").setValue(Boolean.TRUE);
		model.getOptions().findOption("SCHEMA_ARCHIVE_DDL_EXTRACT_OPTION_NAME").setValue(EnumExtractOption.MULTIPLE_FILES.getName());
		model.getOptions().findOption("AUTOMATIC_PURGE_OPTION_NAME").getPossibleChoices().get(0).setValue("5");
		PreferenceStore store = new PreferenceStore();
		SchemaArchiveOptionsManagerUtil.storeOptionsModel(model, store);

		// Keys take the form category name, a dot, then option name, and a Boolean is stored as
		// the string "true".
		assertEquals("true", store.getString("SCHEMA_ARCHIVE_INCLUDE_OBJECTS_CATEGORY_NAME.SCHEMA_ARCHIVE_INCLUDE_DEPENDENCIES_OPTION_NAME"));
		// Loading builds a new default model and overwrites it from the store, so the changes must
		// come back through the keys.
		OptionsModel loaded = SchemaArchiveOptionsManagerUtil.loadDefaultModel(store);
		assertEquals(Boolean.TRUE, loaded.getOptions().findOption("SCHEMA_ARCHIVE_INCLUDE_DEPENDENCIES_OPTION_NAME").getValue());
		assertEquals(EnumExtractOption.MULTIPLE_FILES.getName(),
				loaded.getOptions().findOption("SCHEMA_ARCHIVE_DDL_EXTRACT_OPTION_NAME").getValue());
		AbstractOption purge = loaded.getOptions().findOption("AUTOMATIC_PURGE_OPTION_NAME");
		// The purge option has no value of its own, so its setting is checked on its first choice.
		assertEquals("5", purge.getPossibleChoices().get(0).getValue());
	}

	/** A job without a source data source is refused before any licence or job check. */
	@Test
	public void archiveJobWithoutSourceIsRefused() {
		// The second argument is false; a job without a source gets exactly one error, the
		// no-source message.
		List<ArchiveJobMessage> errors = SchemaArchiveValidator.validate(SchemaArchiveFactory.eINSTANCE.createSchemaArchiveJob(), false);

		assertEquals(1, errors.size());
		assertEquals(Messages.SchemaArchiver_NoSourceError, errors.get(0).getMessage());
	}

	/**
	 * Of the extraction's status messages, only the one of each object's create script is progress
	 * and an error is an error event carrying the message; others are not passed on.
	 */
	@Test
	public void extractionStatusBecomesArchiveEvents() {
		DDLExtractionObserver observer = new DDLExtractionObserver(SERVER);
		List<SchemaArchiveEvent> events = new ArrayList<SchemaArchiveEvent>();
		// The listener appends every event, so the list records both their order and their count.
		observer.addListener(events::add);

		// Five inputs go in: the create-script info, another info, a warning, an error, and a
		// plain string that is no status item.
		observer.observe(new StatusMessageItem(EnumMessageStatusType.INFO,
				com.lanronia.change.schema.archive.ddlextraction.Messages.DDLExtractionObserver_GeneratingCreate, null), null);
		observer.observe(new StatusMessageItem(EnumMessageStatusType.INFO, "Connecting", null), null);
		observer.observe(new StatusMessageItem(EnumMessageStatusType.WARNING, "Slow", null), null);
		observer.observe(new StatusMessageItem(EnumMessageStatusType.ERROR, "No such table", null), null);
		observer.observe("not a status message", null);

		// Only two events come out: progress for the create script and an error; "Connecting",
		// "Slow" and the string produce none.
		assertEquals(2, events.size());
		assertEquals(SchemaArchiveEvent.SchemaArchiveEventType.PROGRESS, events.get(0).getType());
		assertEquals(SchemaArchiveEvent.SchemaArchiveEventType.ERROR, events.get(1).getType());
		// The error event's exception carries the same text as the event's message.
		assertEquals(events.get(1).getMessage(), events.get(1).getException().getMessage());
	}

	private static IRefinementManager manager(RefinementNode types, RefinementNode instances) {
		return (IRefinementManager) Proxy.newProxyInstance(IRefinementManager.class.getClassLoader(),
				new Class<?>[] { IRefinementManager.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getSourceServerIdentifier":
						return SERVER;
					case "getTypeTree":
						return types;
					case "getInstanceTree":
						return instances;
					default:
						// Failing loudly here shows at once if the strategy needs more of the
						// manager than the three answers.
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}

	/**
	 * Links the node to its parent in both directions, so either tree can be walked downward and
	 * upward.
	 */
	private static RefinementNode node(RefinementNode parent, EnumRefinementNodeType kind, EnumObjectType type, String name,
			EnumTreeNodeScope scope) {
		RefinementNode node = NewrefinementsFactory.eINSTANCE.createRefinementNode();
		node.setType(kind);
		// Only INSTANCE nodes get the schema "sales"; owner and type nodes have a null schema, and
		// type nodes also have a null name.
		node.setObjectIdentifier(id(type, kind == EnumRefinementNodeType.INSTANCE ? "sales" : null, name));
		node.setScope(scope);
		if (parent != null) {
			node.setParent(parent);
			parent.getChildren().add(node);
		}
		return node;
	}

	/**
	 * Any of type, schema or name may be null; the setters store each value as given.
	 */
	private static ObjectIdentifier id(EnumObjectType type, String schema, String name) {
		ObjectIdentifier id = GenericFactory.eINSTANCE.createObjectIdentifier();
		id.setType_(type);
		id.setSchema(schema);
		id.setName(name);
		return id;
	}

	/**
	 * Every object under test lives in schema "sales", the same owner the instance tree uses.
	 */
	private static ObjectRoot object(EnumObjectType type, String name) {
		ObjectRoot object = GenericFactory.eINSTANCE.createObjectRoot();
		object.setObjectIdentifier(id(type, "sales", name));
		return object;
	}
}
