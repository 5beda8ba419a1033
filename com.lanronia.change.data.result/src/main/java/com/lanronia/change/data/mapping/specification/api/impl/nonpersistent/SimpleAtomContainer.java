package com.lanronia.change.data.mapping.specification.api.impl.nonpersistent;

import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.IColumn;
import com.lanronia.change.data.mapping.specification.api.MappingOptions;
import com.lanronia.change.masker.sync.algorithm.MaskingRuleType;

import java.util.Collection;
import java.util.Date;

/**
 * What databases and owner slices held in memory share: the association with a container of the
 * other side, which maps their atoms by name, the exclusion from the comparison, the time of the
 * last inspection and the default masking rule.
 */
public abstract class SimpleAtomContainer implements AssociableAtomContainer {

	private final String name;
	private SimpleAtomContainer associate;
	private boolean excludedFromComparison;
	private Date lastInspectedTime;
	private MaskingRuleType defaultMaskingRule = MaskingRuleType.NONE;

	protected SimpleAtomContainer(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public abstract SimpleServer getServer();

	@Override
	public abstract Collection<SimpleAtom> getContainedAtoms();

	@Override
	public boolean isAssociated() {
		return associate != null;
	}

	@Override
	public SimpleAtomContainer getAssociate() {
		return associate;
	}

	/**
	 * Ends both containers' former associations, associates the two and maps their atoms by
	 * name. Null dissociates the container.
	 */
	@Override
	public void setAssociate(AssociableAtomContainer container) {
		if (container == associate) {
			return;
		}
		dissociate();
		if (container != null) {
			SimpleAtomContainer other = (SimpleAtomContainer) container;
			other.dissociate();
			associate = other;
			other.associate = this;
			mapAtomsAutomatically();
		}
	}

	@Override
	public void dissociate() {
		if (associate != null) {
			for (SimpleAtom atom : getContainedAtoms()) {
				if (atom.getContainingAssociatedContainer() == this) {
					atom.release();
				}
			}
			associate.associate = null;
			associate = null;
		}
	}

	/**
	 * Maps each unmapped atom of the container to the unmapped atom of the associate that the
	 * atom's owner and name match. Atoms the user unmapped stay unmapped, and views are mapped
	 * only when the options include views.
	 */
	public void mapAtomsAutomatically() {
		if (associate == null) {
			return;
		}
		MappingOptions options = getServer().getSpecification().getOptions();
		boolean includeViews = options.isEnabled(MappingOptions.Option.INCLUDE_VIEWS);
		for (SimpleAtom atom : getContainedAtoms()) {
			if (atom.isMapped() || atom.isMustNotBeMapped() || (atom.isView() && !includeViews)
					|| atom.getContainingAssociatedContainer() != this) {
				continue;
			}
			SimpleAtom match = findMatch(atom, options, includeViews);
			if (match != null) {
				atom.setAssociate(match);
			}
		}
	}

	private SimpleAtom findMatch(SimpleAtom atom, MappingOptions options, boolean includeViews) {
		for (SimpleAtom candidate : associate.getContainedAtoms()) {
			if (!candidate.isMapped() && !candidate.isMustNotBeMapped() && (includeViews || !candidate.isView())
					&& candidate.getContainingAssociatedContainer() == associate
					&& NameMatcher.matches(atom.getName(), candidate.getName(), options)
					&& ownersMatch(atom, candidate, options)) {
				return candidate;
			}
		}
		return null;
	}

	/**
	 * Within an associated pair of owner slices any owners match. Within a pair of databases the
	 * owners must have the same name, unless one of the databases has a single owner.
	 */
	protected boolean ownersMatch(SimpleAtom atom, SimpleAtom candidate, MappingOptions options) {
		return true;
	}

	@Override
	public boolean isExcludedFromComparison() {
		return excludedFromComparison;
	}

	@Override
	public void setIsExcludedFromComparison(boolean excluded) {
		this.excludedFromComparison = excluded;
	}

	@Override
	public boolean contentsHaveBeenInspected() {
		return lastInspectedTime != null;
	}

	@Override
	public Date getLastInspectedTime() {
		return lastInspectedTime;
	}

	@Override
	public void setLastInspectedTime(Date time) {
		this.lastInspectedTime = time;
	}

	@Override
	public int getPercentageMapped(boolean includeViews) {
		int total = 0;
		int mapped = 0;
		for (SimpleAtom atom : getContainedAtoms()) {
			if (includeViews || !atom.isView()) {
				total++;
				if (atom.isMapped()) {
					mapped++;
				}
			}
		}
		return total == 0 ? 0 : mapped * 100 / total;
	}

	@Override
	public int getPercentageFiltered(boolean includeViews) {
		int mapped = 0;
		int filtered = 0;
		for (SimpleAtom atom : getContainedAtoms()) {
			if ((includeViews || !atom.isView()) && atom.isMapped()) {
				mapped++;
				if (atom.hasSelectiveComparisonSqlString()) {
					filtered++;
				}
			}
		}
		return mapped == 0 ? 0 : filtered * 100 / mapped;
	}

	@Override
	public int getPercentageMasked(boolean includeViews) {
		int mapped = 0;
		int masked = 0;
		for (SimpleAtom atom : getContainedAtoms()) {
			if ((includeViews || !atom.isView()) && atom.isMapped()) {
				mapped++;
				for (IColumn column : atom.getColumns()) {
					if (isMasking(column.getMaskingRule())) {
						masked++;
						break;
					}
				}
			}
		}
		return mapped == 0 ? 0 : masked * 100 / mapped;
	}

	private static boolean isMasking(MaskingRuleType rule) {
		return rule != null && rule != MaskingRuleType.NONE && rule != MaskingRuleType.USE_DEFAULT;
	}

	@Override
	public MaskingRuleType getDefaultMaskingRule() {
		return defaultMaskingRule;
	}

	@Override
	public void setDefaultMaskingRule(MaskingRuleType rule) {
		this.defaultMaskingRule = rule == null ? MaskingRuleType.NONE : rule;
	}

	@Override
	public void validate() {
		for (IAtom atom : getContainedAtoms()) {
			if (atom.isMapped()) {
				atom.validate();
			}
		}
	}

	@Override
	public String toString() {
		return name;
	}
}
