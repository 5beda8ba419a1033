/*
 * Builds and searches a tree of ResultNode entries for archived objects, on top of the tree logic
 * inherited from CacheResultNode. The isXxxResultNode checks tell that logic which node is the
 * root, a generic group, a catalog, an owner or a type group. getParent turns an identifier's type
 * into an object level and walks down from the root, creating missing nodes through the
 * createResultNode overloads when asked. Searches run the inherited getResultNodes with
 * commons-collections predicates built from result filters.
 */
package com.lanronia.change.schema.emf.jobs.model.archive.results.cache;

import com.lanronia.change.common.jobs.model.CacheIdentifier;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.schema.emf.jobs.model.results.CacheResultNode;
import com.lanronia.change.schema.emf.jobs.model.results.EnumGenericResultNode;
import com.lanronia.change.schema.emf.jobs.model.results.EnumResultNodeType;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.dbobject.facilities.change.common.FactoryResultFilter;
import com.lanronia.dbobject.facilities.change.common.IResultFilter;
import com.lanronia.dbobject.facilities.change.common.filters.EnumResultFilterType;
import com.lanronia.dbobject.facilities.change.common.filters.FilterNamePattern;
import com.lanronia.dbobject.facilities.change.common.filters.FilterObjectIDSet;
import com.lanronia.dbobject.facilities.change.common.filters.defaultimpl.NamePatternFilterDefaultImpl;
import com.lanronia.dbobject.facilities.change.common.filters.defaultimpl.ObjectIDFilterDefaultImpl;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.utils.objectlevel.EnumObjectLevel;
import com.lanronia.utils.objectlevel.ObjectLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.Predicate;
import org.apache.commons.collections.Transformer;

public class CacheArchiveResultNode extends CacheResultNode<ObjectIdentifier, ResultNode> {

	public CacheArchiveResultNode(ChangeJobItem<?> source,
			CacheIdentifier cacheIdentifier) {
		super(source, cacheIdentifier);
	}

	@Override
	protected boolean isDatabaseObjectsResultNode(ResultNode node) {
		// Generic group nodes are told apart only by name.
		if (node.getNodeType() == EnumResultNodeType.GENERIC
				&& CommonUtils.equals(node.getName(),
						EnumGenericResultNode.DATABASE_OBJECTS.getName())) {
			return true;
		}			
		return false;
	}

	@Override
	protected boolean isCatalogResultNode(ObjectIdentifier objectId,
			ResultNode node) {
		// Catalog nodes match when their name equals the identifier's catalog string, and owner
		// nodes do the same with the schema.
		if (node.getNodeType() == EnumResultNodeType.CATALOG
				&& CommonUtils.equals(node.getName(), objectId.getCatalog())) {
			return true;
		}
		return false;
	}

	@Override
	protected boolean isOwnerResultNode(ObjectIdentifier objectId,
			ResultNode node) {
		if (node.getNodeType() == EnumResultNodeType.OWNER
				&& CommonUtils.equals(node.getName(), objectId.getSchema())) {
			return true;
		}
		return false;
	}

	@Override
	protected boolean isServerObjectsResultNode(ResultNode node) {
		if (node.getNodeType() == EnumResultNodeType.GENERIC
				&& CommonUtils.equals(node.getName(),
						EnumGenericResultNode.SERVER_OBJECTS.getName())) {
			return true;
		}
		return false;
	}
	
	@Override
	protected boolean isRootResultNode(ResultNode node) {		
		// The root is the GENERIC node named after the alias of the inherited serverId.
		if (node.getNodeType() == EnumResultNodeType.GENERIC
				&& CommonUtils.equals(node.getName(), serverId.getAlias())) {
			return true;
		}
		return false;
	}

	@Override
	protected boolean isTypeResultNode(ObjectIdentifier objectId,
			ResultNode node) {
		// Type groups match on object type rather than name, which is why the type overload of
		// createResultNode stores the type in the new identifier.
		if (node.getNodeType() == EnumResultNodeType.TYPE
				&& CommonUtils.equals(node.getObjectType(), objectId.getType_())) {
			return true;
		}
		return false;
	}

	@Override
	protected ResultNode getParent(ObjectIdentifier result, boolean create) {
		// The level computed for this type on this server goes to the inherited overload, which
		// starts at getRoot().
		EnumObjectLevel objectLevel = ObjectLevel
				.getObjectLevel(result.getType_(), serverId);
		return getParent(result, objectLevel, getRoot(), create);
	}

	@Override
	public void replaceResultNode(ObjectIdentifier result) {

	}

	@Override
	public ResultNode getResultNode(ObjectIdentifier result) {
		// With create set to false, a lookup never adds nodes and returns null when the path is
		// absent.
		ResultNode parent = getParent(result, false);
		if (parent != null) {
			// A one-identifier object-ID filter selects nodes under the parent whose identifier
			// matches result, and only the first match is returned.
			FilterObjectIDSet resultFilter = (FilterObjectIDSet) FactoryResultFilter
					.create(EnumResultFilterType.OBJECT_ID);
			resultFilter.addObjectID(result);
			Collection<IResultFilter> resultFilters = new ArrayList<IResultFilter>();
			resultFilters.add(resultFilter);
			Iterator<ResultNode> resultNodes = getResultNodes(parent, resultFilters);
			if (resultNodes.hasNext()) {
				return resultNodes.next();
			}
		}
		return null;
	}
		
	@Override
	protected ResultNode createResultNode(String name,
			EnumResultNodeType nodeType, ResultNode parent) {
		// Named group nodes get a fresh identifier that carries only the name.
		ObjectIdentifier newID = GenericFactory.eINSTANCE
				.createObjectIdentifier();
		newID.setName(name);
		ResultNode newNode = new ResultNode(newID, name, nodeType);
		linkResultNode(newNode, parent);
		return newNode;
	}
	
	@Override
	protected ResultNode createResultNode(EnumObjectType type,
			EnumResultNodeType nodeType, ResultNode parent) {
		ObjectIdentifier newID = GenericFactory.eINSTANCE
				.createObjectIdentifier();
		// Type group nodes take their name from the inherited displayNameMap.
		newID.setName(displayNameMap.get(type));
		newID.setType_(type);
		ResultNode newNode = new ResultNode(newID,
				newID.getName(), nodeType);
		linkResultNode(newNode, parent);
		return newNode;
	}
	
	@Override
	protected ResultNode createResultNode(ObjectIdentifier result,
			ResultNode parent) {
		// Instance nodes reuse the caller's identifier and take their name from
		// Utils.getObjectName for the current server.
		ResultNode newNode = new ResultNode(result, Utils.getObjectName(serverId, result),
				EnumResultNodeType.INSTANCE);
		linkResultNode(newNode, parent);
		return newNode;
	}
	
	@Override
	protected List<Predicate> getPredicateFilters(
			Collection<IResultFilter> filters) {
		List<Predicate> predicateFilters = new ArrayList<Predicate>();
		// A null filter collection yields an empty predicate list.
		if (filters == null) {
			return predicateFilters;
		}		
		for (IResultFilter filter : filters) {
			// switch on the numeric value of the filter type
			switch (filter.getType().getValue()) {
			// Name patterns are matched against ResultNode.getName through NamePatternTransformer.
			case 5:
				predicateFilters.add(new NamePatternFilterDefaultImpl(
						(FilterNamePattern) filter,
						NamePatternTransformer.INSTANCE));
				break;
			case 3:
			case 4:
				// These cases pass the whole filters collection to the superclass and add all it
				// returns, once for each filter that lands here.
				predicateFilters.addAll(super.getPredicateFilters(filters));
				break;
			case 1:
				// Object-ID sets are checked against ResultNode.getObjectId.
				predicateFilters.add(new ObjectIDFilterDefaultImpl(
						(FilterObjectIDSet) filter,
						ObjectIDTransformer.INSTANCE));
				break;
			// Other filter types add no predicate and do not narrow the search.
			default:
				break;
			}
		}
		return predicateFilters;
	}
	
	/**
	 * These are shared stateless transformers, and the cast throws ClassCastException for input
	 * that is not a ResultNode.
	 */
	private static final class ObjectIDTransformer implements Transformer {
		public static final ObjectIDTransformer INSTANCE = new ObjectIDTransformer();

		@Override
		public Object transform(Object arg0) {			
			return ((ResultNode) arg0).getObjectId();
		}
	}
	
	private static final class NamePatternTransformer implements Transformer {
		public static final NamePatternTransformer INSTANCE = new NamePatternTransformer();

		@Override
		public Object transform(Object arg0) {			
			return ((ResultNode) arg0).getName();
		}
	}

}
