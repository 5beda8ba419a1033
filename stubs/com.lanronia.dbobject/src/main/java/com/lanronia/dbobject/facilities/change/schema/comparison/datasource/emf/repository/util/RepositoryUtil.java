/* Stand-in for the maker's database object library (com.lanronia.dbobject): helpers of the comparison
 * result repositories: linking script fragments to a result, and turning result filters into
 * predicates over results. */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.util;

import com.lanronia.dbobject.facilities.change.common.IResultFilter;
import com.lanronia.dbobject.facilities.change.common.filters.CompositeFilter;
import com.lanronia.dbobject.facilities.change.common.filters.FilterNamePattern;
import com.lanronia.dbobject.facilities.change.common.filters.FilterObjectIDSet;
import com.lanronia.dbobject.facilities.change.common.filters.FilterResultIDSet;
import com.lanronia.dbobject.facilities.change.common.filters.FilterResultType;
import com.lanronia.dbobject.facilities.change.common.filters.defaultimpl.CompositeAndFilterDefaultImpl;
import com.lanronia.dbobject.facilities.change.common.filters.defaultimpl.CompositeOrFilterDefaultImpl;
import com.lanronia.dbobject.facilities.change.common.filters.defaultimpl.NamePatternFilterDefaultImpl;
import com.lanronia.dbobject.facilities.change.common.filters.defaultimpl.ObjectIDFilterDefaultImpl;
import com.lanronia.dbobject.facilities.change.common.filters.defaultimpl.ResultIDFilterDefaultImpl;
import com.lanronia.dbobject.facilities.change.common.filters.defaultimpl.ResultTypeFilterDefaultImpl;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterFragment;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.EnumAlterFragmentOrder;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections.Predicate;
import org.apache.commons.collections.Transformer;

public final class RepositoryUtil {

	/** The id of a result. */
	private static final Transformer RESULT_ID = new Transformer() {
		public Object transform(Object result) {
			return ((AlterResultInfo) result).getResultID();
		}
	};

	/** The alter type of a result. */
	private static final Transformer ALTER_TYPE = new Transformer() {
		public Object transform(Object result) {
			return ((AlterResultInfo) result).getAlterType();
		}
	};

	/** The identifier of the object of a result: the source object's, else the target object's. */
	private static final Transformer OBJECT_ID = new Transformer() {
		public Object transform(Object result) {
			AlterResultInfo info = (AlterResultInfo) result;
			return info.getSourceObjectID() != null ? info.getSourceObjectID() : info.getTargetObjectID();
		}
	};

	/** The name of the object of a result. */
	private static final Transformer NAME = new Transformer() {
		public Object transform(Object result) {
			ObjectIdentifier objectID = (ObjectIdentifier) OBJECT_ID.transform(result);
			return objectID == null ? null : objectID.getName();
		}
	};

	private RepositoryUtil() {
	}

	/**
	 * Links the fragments to the result as fragments that run before or after its script, after
	 * those it has already.
	 */
	public static void linkFragments(Collection<AlterFragment> fragments, EnumAlterFragmentOrder order,
			AlterResultInfo result) {
		if (fragments == null) {
			return;
		}
		if (order == EnumAlterFragmentOrder.BEFORE) {
			result.getBeforeFragments().addAll(fragments);
		} else {
			result.getAfterFragments().addAll(fragments);
		}
	}

	/** @return one predicate over results (AlterResultInfo) for each filter, in order */
	public static List<Predicate> getPredicateFilters(Collection<IResultFilter> filters) {
		List<Predicate> predicates = new ArrayList<Predicate>();
		if (filters == null) {
			return predicates;
		}
		for (IResultFilter filter : filters) {
			switch (filter.getType()) {
			case RESULT_ID_SET:
				predicates.add(new ResultIDFilterDefaultImpl((FilterResultIDSet) filter, RESULT_ID));
				break;
			case OBJECT_ID:
				predicates.add(new ObjectIDFilterDefaultImpl((FilterObjectIDSet) filter, OBJECT_ID));
				break;
			case RESULT_TYPE:
				predicates.add(new ResultTypeFilterDefaultImpl((FilterResultType) filter, ALTER_TYPE));
				break;
			case COMPOSITE_AND:
				predicates.add(new CompositeAndFilterDefaultImpl(getPredicateFilters(((CompositeFilter) filter).getFilters())));
				break;
			case COMPOSITE_OR:
				predicates.add(new CompositeOrFilterDefaultImpl(getPredicateFilters(((CompositeFilter) filter).getFilters())));
				break;
			case NAME_PATTERN:
				predicates.add(new NamePatternFilterDefaultImpl((FilterNamePattern) filter, NAME));
				break;
			default:
				break;
			}
		}
		return predicates;
	}
}
