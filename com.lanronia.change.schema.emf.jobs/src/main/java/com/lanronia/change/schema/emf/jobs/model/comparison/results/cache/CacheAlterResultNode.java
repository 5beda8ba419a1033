/*
 * Builds and searches a tree of ResultNode entries for cached comparison results. The grouping
 * path for a result is chosen from its object identifier and from that object's level on the
 * server, using the source object when present and the target otherwise. The is*ResultNode checks
 * decide whether an existing node matches one level of that path, and the createResultNode
 * overloads build grouping and instance nodes and link them to a parent. Lookups and updates find
 * a result's node by filtering its parent's children on the result ID.
 */
package com.lanronia.change.schema.emf.jobs.model.comparison.results.cache;

import com.lanronia.change.common.jobs.model.CacheIdentifier;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.schema.emf.jobs.model.results.CacheResultNode;
import com.lanronia.change.schema.emf.jobs.model.results.EnumGenericResultNode;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.dbobject.facilities.change.common.FactoryResultFilter;
import com.lanronia.dbobject.facilities.change.common.IResultFilter;
import com.lanronia.dbobject.facilities.change.common.filters.EnumResultFilterType;
import com.lanronia.dbobject.facilities.change.common.filters.FilterNamePattern;
import com.lanronia.dbobject.facilities.change.common.filters.FilterResultIDSet;
import com.lanronia.dbobject.facilities.change.common.filters.FilterResultType;
import com.lanronia.dbobject.facilities.change.common.filters.defaultimpl.NamePatternFilterDefaultImpl;
import com.lanronia.dbobject.facilities.change.common.filters.defaultimpl.ResultIDFilterDefaultImpl;
import com.lanronia.dbobject.facilities.change.common.filters.defaultimpl.ResultTypeFilterDefaultImpl;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.utils.objectlevel.EnumObjectLevel;
import com.lanronia.utils.objectlevel.ObjectLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.Predicate;
import org.apache.commons.collections.Transformer;

/**
 * 
 * Implementação de CacheResultNode para AlterResultInfo, com os resultados mantidos em cache.
 * 
 */
public class CacheAlterResultNode extends CacheResultNode<AlterResultInfo, ResultNode> {

	public CacheAlterResultNode(final ChangeJobItem<?> job, final CacheIdentifier cacheIdentifier) {
		super(job, cacheIdentifier);
	}

	@Override
	protected ResultNode getParent(AlterResultInfo result, boolean create) {
		// Same source-then-target choice as in AlterResultStatistics, so a node and its counts
		// fall under one object type.
		ObjectIdentifier objectID = result.getSourceObjectID() != null ? result.getSourceObjectID() : result.getTargetObjectID();
        // The level of this object type on this server is passed on to pick the chain of parent
        // nodes.
        EnumObjectLevel objectLevel = ObjectLevel.getObjectLevel(objectID.getType_(), serverId);
        // With create false no missing parent is added and null can come back; getResultNode
        // handles that case.
        return getParent(objectID, objectLevel, this.getRoot(), create);
	}

	@Override
	protected ResultNode createResultNode(String name, com.lanronia.change.schema.emf.jobs.model.results.EnumResultNodeType resultNodeType, ResultNode parent) {
		// Grouping nodes carry no result ID or alter type; the job-model node type is converted to
		// the kind ResultNode stores.
		ResultNode resultNode = new ResultNode(null, name, null, resultNodeType.convert());
		return linkResultNode(resultNode, parent);
	}

	@Override
	protected ResultNode createResultNode(EnumObjectType objectType, com.lanronia.change.schema.emf.jobs.model.results.EnumResultNodeType resultNodeType, ResultNode parent) {
		// Type grouping nodes take their label from displayNameMap and also keep the object type,
		// which isTypeResultNode compares.
		ResultNode resultNode = new ResultNode(null, displayNameMap.get(objectType), null, resultNodeType.convert());
		resultNode.setObjectType(objectType);
		return linkResultNode(resultNode, parent);
	}

	@Override
	protected ResultNode createResultNode(AlterResultInfo result, ResultNode parent) {

		ObjectIdentifier objectID = result.getSourceObjectID() != null ? result.getSourceObjectID() : result.getTargetObjectID();
		// Instance nodes carry the result ID that the result-ID filter matches, plus the alter
		// type and sync flag that replaceResultNode keeps current.
		final ResultNode node = new ResultNode(result.getResultID(), Utils.getObjectName(serverId, objectID), result.getAlterType(), EnumResultNodeType.INSTANCE);
		node.setObjectType(objectID.getType_());
		node.setSynchronized(result.isSynchronized());

		return linkResultNode(node, parent);
	}

	@Override
	public void replaceResultNode(AlterResultInfo result) {
		// Updates only the alter type and sync flag of an existing node; when no node is found,
		// nothing is created.
		final ResultNode setResultNode = getResultNode(result);

		if (setResultNode != null) {
			setResultNode.setAlterType(result.getAlterType());
			setResultNode.setSynchronized(result.isSynchronized());
		}
	}

	@Override
	public ResultNode getResultNode(AlterResultInfo result) {
		final ResultNode parent = getParent(result, false);

		if (parent != null) {
			// A result-ID set filter holding just this ID narrows the parent's children to this
			// result's node. The first match is returned, and null comes back when there is no
			// parent or no match.
			final FilterResultIDSet filter = (FilterResultIDSet) FactoryResultFilter.create(EnumResultFilterType.RESULT_ID_SET);
			filter.addResultID(result.getResultID());

			final Collection<IResultFilter> filterList = new ArrayList<IResultFilter>();
			((Collection) filterList).add(filter);

			final Iterator<ResultNode> nodeList = getResultNodes(parent, filterList);

			if (nodeList.hasNext()) {
				return nodeList.next();
			}
		}

		return null;
	}

	@Override
	protected List<Predicate> getPredicateFilters(Collection<IResultFilter> filters) {

		final List<Predicate> resultList = new ArrayList<Predicate>();

		if (filters != null) {

			Predicate newPredicate = null;

			for (IResultFilter filter : filters) {
				// Filter types are told apart by their numeric value; values without a case, such
				// as 1, add no predicate.
				switch (filter.getType().getValue()) {
				case 0:
					// Each predicate gets a transformer that pulls the compared field out of a
					// ResultNode: the result ID here, the alter type for value 2 and the name for
					// value 5.
					newPredicate = new ResultIDFilterDefaultImpl((FilterResultIDSet) filter, ResultIDTransformer.INSTANCE);
					resultList.add(newPredicate);
					break;

				case 2:
					newPredicate = new ResultTypeFilterDefaultImpl((FilterResultType) filter, ResultTypeTransformer.INSTANCE);
					resultList.add(newPredicate);
					break;

				// Values 3 and 4 share this branch and hand the whole filter collection, not only
				// the current filter, to the superclass.
				case 3:

				case 4:
					resultList.addAll(super.getPredicateFilters(filters));
					break;
				case 5:
					newPredicate = new NamePatternFilterDefaultImpl((FilterNamePattern) filter, NamePatternTransformer.INSTANCE);
					resultList.add(newPredicate);
					break;

				default:
					break;
				}
			}
		}

		return resultList;
	}

	/**
	 * Holds no state, so one shared instance serves every predicate; the other two transformers
	 * follow the same pattern.
	 */
	private static final class ResultIDTransformer implements Transformer {

		public static final ResultIDTransformer INSTANCE = new ResultIDTransformer();

		@Override
		public Object transform(Object input) {

			return ((ResultNode) input).getResultID();
		}
	}

	private static final class ResultTypeTransformer implements Transformer {

		public static final ResultTypeTransformer INSTANCE = new ResultTypeTransformer();

		@Override
		public Object transform(Object input) {

			return ((ResultNode) input).getAlterType();
		}
	}

	private static final class NamePatternTransformer implements Transformer {

		public static final NamePatternTransformer INSTANCE = new NamePatternTransformer();

		@Override
		public Object transform(Object input) {

			return ((ResultNode) input).getName();
		}
	}

	@Override
	protected boolean isRootResultNode(ResultNode node) {

		// The root is the generic node named after the server alias.
		if (node.getNodeType() == EnumResultNodeType.GENERIC && CommonUtils.equals(node.getName(), serverId.getAlias())) {
			return true;
		}

		return false;
	}

	@Override
	protected boolean isServerObjectsResultNode(ResultNode node) {

		if (node.getNodeType() == EnumResultNodeType.GENERIC && CommonUtils.equals(node.getName(), EnumGenericResultNode.SERVER_OBJECTS.getName())) {
			return true;
		}

		return false;
	}

	@Override
	protected boolean isCatalogResultNode(ObjectIdentifier objectID, ResultNode node) {

		// Catalog, owner and type nodes match on the identifier's catalog, schema and object type
		// respectively, and each check also requires the matching node type.
		if (node.getNodeType() == EnumResultNodeType.CATALOG && CommonUtils.equals(node.getName(), objectID.getCatalog())) {
			return true;
		}

		return false;
	}

	@Override
	protected boolean isDatabaseObjectsResultNode(ResultNode node) {

		if (node.getNodeType() == EnumResultNodeType.GENERIC && CommonUtils.equals(node.getName(), EnumGenericResultNode.DATABASE_OBJECTS.getName())) {
			return true;
		}

		return false;
	}

	@Override
	protected boolean isOwnerResultNode(ObjectIdentifier objectID, ResultNode node) {

		if (node.getNodeType() == EnumResultNodeType.OWNER && CommonUtils.equals(node.getName(), objectID.getSchema())) {
			return true;
		}

		return false;
	}

	@Override
	protected boolean isTypeResultNode(ObjectIdentifier objectID, ResultNode node) {

		if (node.getNodeType() == EnumResultNodeType.TYPE && CommonUtils.equals(node.getObjectType(), objectID.getType_())) {
			return true;
		}

		return false;
	}

	/**
	 * Delegates unchanged to the superclass; getResultNode calls it with a single-ID filter.
	 */
	public Iterator<ResultNode> getResultNodes(ResultNode parentNode, Collection<IResultFilter> resultFilters) {

		return super.getResultNodes(parentNode, resultFilters);
	}
}
