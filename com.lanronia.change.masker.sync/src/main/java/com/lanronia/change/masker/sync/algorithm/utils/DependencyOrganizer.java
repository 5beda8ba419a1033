package com.lanronia.change.masker.sync.algorithm.utils;

import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public final class DependencyOrganizer {

	private DependencyOrganizer() {}
	
	/**
	 * Mappings with no dependants go first, in reverse input order; the rest keep input order.
	 * Passes then repeat until nothing moves, or until an order repeats, which happens only when
	 * dependencies form a cycle. A null list returns an empty list.
	 */
	public static List<ITableMapping> orderByDependency(final List<ITableMapping> list) {
		
		final EList resultList = new BasicEList();

		if(list != null) {
			for(final ITableMapping t : list) {
				final List<ITableMapping> dmaps = t.getDependantMappings();
				if(dmaps != null && dmaps.size() != 0) {
					resultList.add(t);
				} else {
					// insert at the beginning
					resultList.add(0, t);
				}
			}
	
			final Set<List<ITableMapping>> seenOrders = new HashSet<List<ITableMapping>>();
			boolean changed = true;
			while(changed) {
				changed = doFurtherPasses(resultList) && seenOrders.add(new ArrayList<ITableMapping>(resultList));
			}
		}
		
		return resultList;
	}
	
	/**
	 * Makes at most one move per call and reports whether it moved anything. Dependants missing
	 * from the list give index -1 and are ignored.
	 */
	private static boolean doFurtherPasses(final EList<ITableMapping> list) {
		boolean changed = false;
		find : for(int i=0; i<list.size(); i++) {
			final ITableMapping t = list.get(i);
			final List<ITableMapping> mapList = t.getDependantMappings();
			if(mapList != null && mapList.size() > 0) {
				for(int j=0; j<mapList.size(); j++) {
					final int k = list.indexOf(mapList.get(j));
					if(k > i) {
						// move the dependency in front of the dependant mapping
						list.move(i, k);
						changed = true;
						break find;
					}
				}
			}
		}
		return changed;
	}
}
