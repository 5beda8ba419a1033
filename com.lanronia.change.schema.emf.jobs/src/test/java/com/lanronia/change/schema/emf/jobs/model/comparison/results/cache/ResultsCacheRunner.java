/*
 * Stores four schema comparison results in the caches of a job's comparison result, then reads
 * them back through a second result with the same cache identifier, and returns what it read in a
 * map keyed by name. apply first makes "Sales" the current project and registers a JDBC server;
 * result() uses that server's identifier for the target, so the server must exist before any
 * result is built. Results, script fragments, dependencies, result nodes and one synchronization
 * are written to the caches, and the caches are saved and shut down before the second result reads
 * them. The second result then serves scripts, a result tree, statistics and filtered lookups, and
 * any Throwable ends up under "error" instead of propagating.
 */
package com.lanronia.change.schema.emf.jobs.model.comparison.results.cache;

import com.lanronia.change.common.jobs.model.CacheIdentifier;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsFactory;
import com.lanronia.change.schema.emf.jobs.model.results.IResultNodeRepository;
import com.lanronia.common.cache.manager.CommonCacheManager;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;
import com.lanronia.dbobject.facilities.change.common.FactoryResultFilter;
import com.lanronia.dbobject.facilities.change.common.IResultFilter;
import com.lanronia.dbobject.facilities.change.common.filters.CompositeFilter;
import com.lanronia.dbobject.facilities.change.common.filters.EnumResultFilterType;
import com.lanronia.dbobject.facilities.change.common.filters.FilterNamePattern;
import com.lanronia.dbobject.facilities.change.common.filters.FilterResultType;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultIterator;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultRepository;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterFragment;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.forwarders.DependencyForwarderInfo;
import com.lanronia.dbobject.facilities.comparison.AlterType;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.FactoryObjectRoot;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Runs inside the OSGi framework that ResultsCacheTest starts (this bundle is a fragment of the
 * schema job model): a comparison result of a job in a project of the workspace keeps four results
 * in its caches - their links, script fragments, result tree and statistics - one of them is
 * synchronized, and the caches are written and closed as the program does when it ends; a result
 * of the same job then reads them back. Answers what was read, by name.
 */
public class ResultsCacheRunner implements Function<File, Map<String, Object>> {

	/**
	 * Set in apply and read by result(). The nanoTime suffix gives each run a server identifier
	 * not used before.
	 */
	private ServerIdentifier server;

	public Map<String, Object> apply(File area) {
		Map<String, Object> outcome = new HashMap<String, Object>();
		// Makes code that loads through the thread's context class loader use this bundle's
		// loader.
		Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
		// Everything runs in this block so that a failure, even an Error, becomes an "error" entry
		// that the caller can assert on, rather than an exception thrown back to it.
		try {
			new ProjectsManager("Sales").createCurrentProject();
			server = new ServerIdentifier("uid-crm-" + System.nanoTime(), "crm", EnumServerType.JDBC, new ServerOptionList());
			ETDatasourceManager.getInstance().getServerManager().addServer(server, null);

			// The repository and the node repository come from the same result, so they share one
			// set of caches named by its cache identifier.
			SchemaComparisonResult result = result();
			AlterResultRepository repository = result.getAlterRepository();
			IResultNodeRepository<AlterResultInfo, ResultNode> nodes = result.getResultNodeRepository();
			// A created object has only a source, a dropped one only a target, and an unchanged
			// one both. Ids 1 to 4 are what the read-back entries and filters refer to.
			AlterResultInfo orders = info(1L, AlterType.CREATE, table("orders"), null);
			AlterResultInfo items = info(2L, AlterType.DROP, null, table("items"));
			AlterResultInfo customers = info(3L, AlterType.NONE, table("customers"), table("customers"));
			AlterResultInfo view = info(4L, AlterType.CREATE, object(EnumObjectType.VIEW, "v_orders"), null);
			repository.addResult(orders, none(), fragments("CREATE TABLE orders"), none());
			repository.addResult(items, none(), fragments("DROP TABLE items"), none());
			repository.addResult(customers, none(), none(), none());
			// The view depends on result 1. After reading back, result 1 lists 4 among its
			// children and result 4 lists 1 among its parents, as "parents[1]" and "children[4]".
			// Its two fragment lists are both emitted into the script, in the order CREATE then
			// GRANT.
			repository.addResult(view, Arrays.asList(new DependencyForwarderInfo(1L, null)),
					fragments("CREATE VIEW v_orders"), fragments("GRANT SELECT ON v_orders TO report"));
			// Nodes are added only once every result is in the repository, in id order.
			for (AlterResultInfo info : Arrays.asList(orders, items, customers, view)) {
				nodes.addResultNode(info);
			}
			// the drop of items ran on the target
			AlterResultInfo dropped = repository.getAlterResultInfo(2L);
			// The synchronized flag is set on the copy read from the repository by id. It is then
			// written back to both the results and the node tree, so the two caches agree: result
			// 2 and its drop node both read back as synchronized.
			dropped.setSynchronized(true);
			repository.replaceResult(dropped);
			nodes.replaceResultNode(dropped);
			// The results, statistics and nodes are each saved before every cache is shut down.
			// What the second result reads therefore comes only from what was written, not from
			// caches still open.
			repository.save();
			result.getAlterStatistics().save();
			nodes.save();
			CommonCacheManager.shutdownAll();

			// A new result with the same target and cache identifier, so it opens the caches that
			// were just written.
			SchemaComparisonResult read = result();
			List<String> results = new ArrayList<String>();
			for (AlterResultIterator<AlterResultInfo> it = read.getAlterRepository().getResults(); it.hasNext();) {
				AlterResultInfo info = it.next();
				// Each line looks like "4 CREATE v_orders parents[1] children[]". The synchronized
				// marker appears only for result 2.
				results.add(info.getResultID() + " " + info.getAlterType() + " " + name(info) + (info.isSynchronized() ? " synchronized" : "") //$NON-NLS-1$ //$NON-NLS-2$
						+ " parents" + info.getParentResultsIDs() + " children" + info.getChildResultsIDs()); //$NON-NLS-1$ //$NON-NLS-2$
			}
			outcome.put("results", results); //$NON-NLS-1$
			outcome.put("script", list(read.getAlterRepository().getSyncDDL(false))); //$NON-NLS-1$
			// Limited to id 4, this yields only the view's two fragments, while the full script
			// above holds all four fragments from results 1, 2 and 4.
			outcome.put("viewScript", list(read.getAlterRepository().getSyncDDLBasedOnResultIds(new HashSet<Long>(Arrays.asList(4L))))); //$NON-NLS-1$
			outcome.put("tree", tree(read.getResultNodeRepository().getResultNodeTree(), "")); //$NON-NLS-1$ //$NON-NLS-2$
			// The qualified name that the server gives "orders"; the caller builds the other
			// expected names from it by replacing the table name.
			outcome.put("tableName", Utils.getObjectName(server, table("orders").getObjectIdentifier())); //$NON-NLS-1$
			outcome.put("statistics", statistics(read.getAlterStatistics().getStatistics())); //$NON-NLS-1$

			// filters: either of two qualified names; the drops among the result nodes
			CompositeFilter either = (CompositeFilter) FactoryResultFilter.create(EnumResultFilterType.COMPOSITE_OR);
			either.addFilter(namePattern(Utils.getObjectName(server, table("orders").getObjectIdentifier()))); //$NON-NLS-1$
			either.addFilter(namePattern(Utils.getObjectName(server, object(EnumObjectType.VIEW, "v_orders").getObjectIdentifier()))); //$NON-NLS-1$
			List<Long> chosen = new ArrayList<Long>();
			for (AlterResultIterator<AlterResultInfo> it = read.getAlterRepository().getResults(filters(either)); it.hasNext();) {
				chosen.add(it.next().getResultID());
			}
			outcome.put("eitherName", chosen); //$NON-NLS-1$
			// Keeps result nodes whose alter type is DROP, which here leaves only the synchronized
			// node for items.
			FilterResultType drops = (FilterResultType) FactoryResultFilter.create(EnumResultFilterType.RESULT_TYPE);
			drops.setResultType(Arrays.asList(AlterType.DROP));
			List<String> dropNodes = new ArrayList<String>();
			ResultNode root = read.getResultNodeRepository().getResultNodeTree();
			for (Iterator<ResultNode> it = read.getResultNodeRepository().getResultNodes(root, filters(drops)); it.hasNext();) {
				ResultNode node = it.next();
				dropNodes.add(node.getName() + (node.isSynchronized() ? " synchronized" : "")); //$NON-NLS-1$ //$NON-NLS-2$
			}
			outcome.put("dropNodes", dropNodes); //$NON-NLS-1$
			// Looked up with the info object built before the caches were shut down, so this
			// checks that a node is found from an info that was not read back.
			ResultNode viewNode = read.getResultNodeRepository().getResultNode(view);
			outcome.put("viewNode", viewNode == null ? null : viewNode.getResultID()); //$NON-NLS-1$
		} catch (Throwable e) {
			// The stack trace is kept as text, and the caller shows it as the message of its
			// failed assertion.
			StringWriter trace = new StringWriter();
			e.printStackTrace(new PrintWriter(trace));
			outcome.put("error", trace.toString()); //$NON-NLS-1$
		}
		return outcome;
	}

	/** @return the result of the job's comparison with the target, its caches named as the job's */
	private SchemaComparisonResult result() {
		// The target's identifier is the registered server's, so this must run after apply has set
		// server.
		ChangeJobDatasourceItem target = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
		target.setUniqueIdentifier(server.getUniqueIdentifier());
		// The job, project and cache names together locate the caches. Both calls to result()
		// build identical names and so share the same caches.
		CacheIdentifier cache = ChangeJobFactory.eINSTANCE.createCacheIdentifier();
		cache.setJobName("Nightly"); //$NON-NLS-1$
		cache.setProjectName("Sales"); //$NON-NLS-1$
		cache.setCacheName("results"); //$NON-NLS-1$
		cache.setIndexCacheName("results.index"); //$NON-NLS-1$
		SchemaComparisonResult result = SchemaComparisonResultsFactory.eINSTANCE.createSchemaComparisonResult();
		result.setTarget(target);
		result.setCacheIdentifier(cache);
		return result;
	}

	private static AlterResultInfo info(Long id, AlterType type, ObjectRoot source, ObjectRoot target) {
		// The id is set after construction; the repository and node lookups go by this id.
		AlterResultInfo info = new AlterResultInfo(type, source, target);
		info.setResultID(id);
		return info;
	}

	private static ObjectRoot table(String name) {
		return object(EnumObjectType.TABLE, name);
	}

	private static ObjectRoot object(EnumObjectType type, String name) {
		// Every object is in catalog crm and schema sales, which gives the tree its CATALOG crm
		// and OWNER sales levels.
		ObjectIdentifier identifier = GenericFactory.eINSTANCE.createObjectIdentifier();
		identifier.setType_(type);
		identifier.setCatalog("crm"); //$NON-NLS-1$
		identifier.setSchema("sales"); //$NON-NLS-1$
		identifier.setName(name);
		return FactoryObjectRoot.create(identifier);
	}

	private static String name(AlterResultInfo info) {
		// Uses the source side, or the target side for a drop. Every result built here has at
		// least one of the two.
		return (info.getSourceObjectID() != null ? info.getSourceObjectID() : info.getTargetObjectID()).getName();
	}

	private static List<AlterFragment> fragments(String... ddl) {
		List<AlterFragment> fragments = new ArrayList<AlterFragment>();
		for (String statement : ddl) {
			fragments.add(new AlterFragment(statement));
		}
		return fragments;
	}

	private static <T> List<T> none() {
		// One empty list serves as the empty dependency list and as the empty fragment lists,
		// typed for each use.
		return Collections.emptyList();
	}

	private static FilterNamePattern namePattern(String pattern) {
		FilterNamePattern filter = (FilterNamePattern) FactoryResultFilter.create(EnumResultFilterType.NAME_PATTERN);
		filter.setNamePattern(pattern);
		return filter;
	}

	private static Collection<IResultFilter> filters(IResultFilter filter) {
		// A single-filter collection, as the repository and node lookups take a collection of
		// filters.
		Collection<IResultFilter> filters = new ArrayList<IResultFilter>();
		filters.add(filter);
		return filters;
	}

	private static List<String> list(Iterator<String> it) {
		List<String> items = new ArrayList<String>();
		while (it.hasNext()) {
			items.add(it.next());
		}
		return items;
	}

	/** @return the counts, one "type value=count" each, sorted */
	private static List<String> statistics(Map<EnumObjectType, Map<StatisticType<?>, Long>> sizes) {
		// Each entry reads "type statistic=count", for example "TABLE CREATE=1". Sorting gives a
		// fixed order whatever order the maps iterate in.
		List<String> counts = new ArrayList<String>();
		for (Map.Entry<EnumObjectType, Map<StatisticType<?>, Long>> type : sizes.entrySet()) {
			for (Map.Entry<StatisticType<?>, Long> count : type.getValue().entrySet()) {
				counts.add(type.getKey() + " " + count.getKey().getValue() + "=" + count.getValue()); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		Collections.sort(counts);
		return counts;
	}

	/** @return the tree, one node a line: its type and name, indented under its parent */
	private static String tree(ResultNode node, String indent) {
		// Each level adds two spaces: "GENERIC crm" at the root, "  CATALOG crm" below it, and so
		// on down to each INSTANCE line.
		StringBuilder text = new StringBuilder(indent + node.getNodeType() + " " + node.getName() + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
		for (ResultNode child : node.getChildren()) {
			text.append(tree(child, indent + "  ")); //$NON-NLS-1$
		}
		return text.toString();
	}
}
