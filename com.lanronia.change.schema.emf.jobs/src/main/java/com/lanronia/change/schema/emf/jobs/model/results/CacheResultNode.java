/*
 * Builds a tree of result nodes and keeps it in a disk cache handler. Subclasses find a parent for
 * each added result and decide how nodes are built and recognised. The shared
 * getParent/createParent walk goes from the root through catalog, owner, server-objects or
 * database-objects levels down to a type node. The root is read lazily from the cache under a
 * fixed key, or built fresh when nothing is stored, and save writes it back under that key.
 * Filtered traversal hands out leaf nodes through ResultNodeIterator.
 */
package com.lanronia.change.schema.emf.jobs.model.results;

import com.lanronia.change.common.jobs.model.CacheIdentifier;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.common.ui.viewers.ITreeNode;
import com.lanronia.change.schema.common.project.SchemaResourceType;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.util.ChangeCommonRepoConstants;
import com.lanronia.common.cache.manager.CommonCacheHandler;
import com.lanronia.common.cache.manager.ICommonCacheHandler;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.change.common.IResultFilter;
import com.lanronia.dbobject.facilities.change.common.filters.CompositeFilter;
import com.lanronia.dbobject.facilities.change.common.filters.defaultimpl.CompositeAndFilterDefaultImpl;
import com.lanronia.dbobject.facilities.change.common.filters.defaultimpl.CompositeOrFilterDefaultImpl;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.walker.FilterPredicate;
import com.lanronia.dbobject.facilities.objectpopulation.archive.CommonCacheHandlerProxy;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.FactoryGenericUtilities;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.utils.objectlevel.EnumObjectLevel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.Predicate;

public abstract class CacheResultNode<S, T extends ITreeNode<T>> implements IResultNodeRepository<S, T> {

	/**
	 * The whole tree is stored as one entry under this key, which getRoot and save share.
	 */
	protected static final Long RESULT_NODE_KEY = new Long(0);
	
	protected ServerIdentifier serverId;
	protected Map<EnumObjectType, String> displayNameMap;
	protected ICommonCacheHandler cacheHandler;
	protected T root;
	
	public CacheResultNode(ChangeJobItem<?> item, CacheIdentifier cacheIdentifier) {
		serverId = ChangeEMFUtil.getServerId(item);
		// The disk store path is the temporary cache directory plus the job name and the current
		// time in milliseconds, so handlers made at different moments for one job use separate
		// paths.
		String safeDiskStorePath = new StringBuilder(String.valueOf(ChangeCommonRepoConstants.TEMPORARY_CACHE_DIRECTORY))
			.append(File.separator).append(cacheIdentifier.getJobName())
			.append(System.currentTimeMillis()).toString();
						
		displayNameMap = FactoryGenericUtilities.get(serverId).getDisplayNameMap();
		cacheHandler = new CommonCacheHandler(getPath(cacheIdentifier), safeDiskStorePath, cacheIdentifier.getIndexCacheName(), null);
	}

	public void addResultNode(S result) {
		createResultNode(result, getParent(result, true));
	}

	public T getResultNodeTree() {
		return getRoot();
	}
	
	public Iterator<T> getResultNodes(T node, Collection<IResultFilter> filters) {
		return new ResultNodeIterator<T>(node, new FilterPredicate(getPredicateFilters(filters)));
	}

	/**
	 * Writes the root field as it stands, and getRoot is what fills that field.
	 */
	public void save() {
		cacheHandler.write(RESULT_NODE_KEY, root);
		cacheHandler.flush();
	}

	public void setCacheHandler(ICommonCacheHandler cacheHandler) {
		this.cacheHandler = cacheHandler;
	}
	
	protected abstract T getParent(S result, boolean create);
	
	protected abstract T createResultNode(S result, T parent);
	protected abstract T createResultNode(String name, EnumResultNodeType nodeType, T parent);
	protected abstract T createResultNode(EnumObjectType objectType, EnumResultNodeType nodeType, T parent);

	protected T getRoot() {
		if (root == null) {
			// The cast is unchecked, so the cached entry must hold the subclass's node type.
			root = (T)((ICommonCacheHandler)CommonCacheHandlerProxy.newInstance(cacheHandler)).read(RESULT_NODE_KEY);
			if (root == null) {
				// Nothing is stored yet, so a new GENERIC root with no parent is started, named by
				// the server alias.
				root = createResultNode(serverId.getAlias(), EnumResultNodeType.GENERIC, null);
			}
		}

		return root;
	}
	
	/**
	 * Descends recursively. A child on the object's path is entered: server-objects at SERVER
	 * level, catalog or owner otherwise, database-objects at CATALOG level. A matching type node
	 * is returned at once. The first matching child in list order wins. If no child matches,
	 * missing levels are created when create is true, otherwise the result is null.
	 */
	protected T getParent(ObjectIdentifier objectId, EnumObjectLevel level, T node, boolean create) {
		
		for (T child : node.getChildren()) {
			if ((level == EnumObjectLevel.SERVER && isServerObjectsResultNode(child)) ||
				(level != EnumObjectLevel.SERVER && isCatalogResultNode(objectId, child)) ||
				(level == EnumObjectLevel.CATALOG && isDatabaseObjectsResultNode(child)) ||
				(level != EnumObjectLevel.SERVER && isOwnerResultNode(objectId, child))) {
				return getParent(objectId, level, child, create);
			} else if (isTypeResultNode(objectId, child)) {
				return child;
			}
		}
		
		return create ? createParent(objectId, level, node) : null;
	}
	
	protected T createParent(ObjectIdentifier objectId, EnumObjectLevel level, T node) {
		// Example, assuming the subclass recognisers match the nodes made here: a CATALOG-level
		// object with catalog C gets root, catalog C, DATABASE_OBJECTS, then a new type node. A
		// lower-level object with catalog C and schema S gets root, C, owner S, then a type node.
		// A SERVER-level object gets SERVER_OBJECTS, then the type node.
		if (isRootResultNode(node)) {
			if (level == EnumObjectLevel.SERVER) {
				T parent = createResultNode(EnumGenericResultNode.SERVER_OBJECTS.getName(), EnumResultNodeType.GENERIC, node);
				return createParent(objectId, level, parent);
			} else if (objectId.getCatalog() != null) {
				T parent = createResultNode(objectId.getCatalog(), EnumResultNodeType.CATALOG, node);
				return createParent(objectId, level, parent);
			} else if (objectId.getSchema() != null) {
				T parent = createResultNode(objectId.getSchema(), EnumResultNodeType.OWNER, node);
				return createParent(objectId, level, parent);
			}
		} else if (isCatalogResultNode(objectId, node)) {
			T parent = null;
			if (level == EnumObjectLevel.CATALOG) {
				parent = createResultNode(EnumGenericResultNode.DATABASE_OBJECTS.getName(), EnumResultNodeType.GENERIC, node);
			} else {
				parent = createResultNode(objectId.getSchema(), EnumResultNodeType.OWNER, node);
			}
			return createParent(objectId, level, parent);
		} else if (isTypeResultNode(objectId, node)) {
			return node;
		}
		
		// Owner, server-objects and database-objects nodes, and a root with neither catalog nor
		// schema, take the type node directly.
		return createResultNode(objectId.getType_(), EnumResultNodeType.TYPE, node);
	}
	
	/**
	 * Links both directions; a null parent leaves the node with no parent list to join.
	 */
	protected T linkResultNode(T node, T parent) {
		node.setParent(parent);
		
		if (parent != null) {
			parent.getChildren().add(node);
		}

		return node;
	}

	/**
	 * Composite filters become AND or OR predicates over their recursively converted sub-filters.
	 * Other filter types add no predicate, and null filters give an empty list.
	 */
	protected List<Predicate> getPredicateFilters(Collection<IResultFilter> filters) {
		List<Predicate> predicates = new ArrayList<Predicate>();
		
		if (filters != null) {
			for (IResultFilter filter : filters) {
				// 3: composite AND filter, 4: composite OR filter
				switch (filter.getType().getValue()) {
					case 3:
						List<Predicate> subFilters = getPredicateFilters(((CompositeFilter)filter).getFilters());
						predicates.add(new CompositeAndFilterDefaultImpl(subFilters));
						break;
					case 4:
						subFilters = getPredicateFilters(((CompositeFilter)filter).getFilters());
						predicates.add(new CompositeOrFilterDefaultImpl(subFilters));
						break;
				}
			}
		}
		
		return predicates;
	}

	private String getPath(CacheIdentifier cacheIdentifier) {
		return ChangeJobSaveService.getFullResultPath(SchemaResourceType.INSTANCE, cacheIdentifier.getJobName(), cacheIdentifier.getProjectName());
	}

	protected abstract boolean isRootResultNode(T node);
	protected abstract boolean isServerObjectsResultNode(T node);
	protected abstract boolean isCatalogResultNode(ObjectIdentifier objectId, T node);
	protected abstract boolean isDatabaseObjectsResultNode(T node);
	protected abstract boolean isOwnerResultNode(ObjectIdentifier objectId, T node);
	protected abstract boolean isTypeResultNode(ObjectIdentifier objectId, T node);
	/* (non-Javadoc)
	 * @see com.lanronia.change.schema.emf.jobs.model.results.IResultNodeRepository#shutDownCache()
	 */
	public void shutDownCache() {

		// Stops the cache manager for this handler's disk store path; without a handler nothing
		// happens.
		if ( cacheHandler != null){

			Utils.shutdownCacheManager( cacheHandler.getSafeDiskStorePath());	
					
		} 
	}

}
