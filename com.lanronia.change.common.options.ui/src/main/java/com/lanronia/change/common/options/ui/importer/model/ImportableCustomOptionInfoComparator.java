package com.lanronia.change.common.options.ui.importer.model;

import java.util.Comparator;

/**
 * Comparator to order the options by name
 * 
 */
public final class ImportableCustomOptionInfoComparator implements Comparator<IImportableCustomOption>
{
	/**
	 * Holds no state, so one shared instance serves every sorted set.
	 */
	private static final ImportableCustomOptionInfoComparator INSTANCE = new ImportableCustomOptionInfoComparator();

	private ImportableCustomOptionInfoComparator()
	{
	}

	/**
	 * @return instance of this class
	 */
	public static ImportableCustomOptionInfoComparator instance()
	{
		return INSTANCE;
	}

	@Override
	public int compare(IImportableCustomOption o1, IImportableCustomOption o2)
	{
		// Case-sensitive String ordering, so for example "Zeta" sorts before "alpha".
		int compare = o1.getName().compareTo(o2.getName());
		// Only the same instance compares as equal, so distinct options with the same name are all kept in a sorted set
		if (compare != 0 || o1 == o2)
		{
			return compare;
		}
		int tie = Integer.compare(System.identityHashCode(o1), System.identityHashCode(o2));
		return tie != 0 ? tie : -1;
	}
}
