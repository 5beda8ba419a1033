package com.lanronia.change.data.comparison.editor.mapping.providers;

import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.IColumn;
import com.lanronia.change.data.mapping.specification.api.IKey;

import java.util.Collection;
import java.util.List;

/**
 * AtomLabelProvider delivering labels for atoms.
 * 
 */
public class IAtomLabelProvider {

  private IAtom atom;
  private final boolean showSourceOwnerName, showTargetOwnerName;
  private boolean isAutoSync = false;
  /**
   * Provides label and tool tip strings for an Atom element.
   * Using this provider ensures that label lookup is performed only once, regardless of the
   * number of providers required.
   *
   * This class is used to prevent understanding of how an IAtom is drawn into multiple classes, such
   * as the LabelProvider, CellModifier, ToolTip, etc.
   *
   * @param atom
   * @param showSourceOwnerName - true to append the parent container name to source item
   * @param showTargetOwnerName - true to append the parent container name to target item
   * @param isAutoSync - true to show only this atom's filter even if the mapped filter differs
   */
  public IAtomLabelProvider(IAtom atom, boolean showSourceOwnerName, boolean showTargetOwnerName, boolean isAutoSync) {
    this.atom = atom;
    this.showSourceOwnerName = showSourceOwnerName;
    this.showTargetOwnerName = showTargetOwnerName;
    this.isAutoSync = isAutoSync;
  }

  /**
   * Prefixes the owner name only when showSourceOwnerName is set, giving "owner.name"; otherwise
   * the bare atom name.
   */
  public String getName() {
    String name = this.atom.getName();
    if (this.showSourceOwnerName) {
      name = this.atom.getOwnerSlice().getOwnerName() + "."+name;
    }
    return name;
  }

  /**
   * Retrieves the name of the db item mapped to the atom described by this provider.
   * @return A string representing the mapped db item's name.
   */
  public String getMappedName() {
    // An unmapped atom shows the localized unmapped placeholder instead of a target name.
    if (this.atom.isMapped()) {
      final IAtom correspondingAtomInMapping = this.atom.getCorrespondingAtomInMapping();
      String name = correspondingAtomInMapping.getName();
      if (showTargetOwnerName) {
        name = correspondingAtomInMapping.getOwnerSlice().getOwnerName()+"."+name;
      }
      return name;
    }
    return Messages.LabelProvider_Unmapped;
  }

  /**
   * Returns "" when the atom is unmapped or its key has no columns. Predefined keys render as
   * "type: name". Other keys fold their column names left through the comma pattern, so A, B, C
   * becomes bind(bind(A, B), C).
   */
  public String getComparisonKeyInfo() {
    final StringBuffer sb = new StringBuffer();

    if (this.atom.isMapped()) {
      final IKey key = this.atom.getCurrentComparisonKey();
      if (key.isPredefined()) {
        return key.getType().getName() + ": " + key.getPredefinedName();
      } else {
        final List<IColumn> columns = key.getColumns();
        if (columns.size() == 0) {
          return "";
        }

        String value = columns.get(0).getName();
        for (int i=1; i<columns.size(); i++) {
          value = Messages.bind(Messages.TableMappingLabelProvider_CommaListPattern,
                                     value,
                                     columns.get(i).getName());
        }
        sb.append(value);
      }
    }
    return sb.toString();
  }

  public int getPercentage() {
    return this.getPercentage(this.atom);
  }

  /**
   * Returns -1 when this provider's atom is null or unmapped, the same sentinel getPercentage
   * uses.
   */
  public int getMappedPercentage() {
    if (this.atom != null && this.atom.isMapped()) {
      return this.getPercentage(this.atom.getCorrespondingAtomInMapping());
    } else {
      return -1;
    }
  }

  /**
   * Returns -1 for a null or unmapped atom, or one with no columns, so callers can tell "nothing
   * to show" apart from 0%.
   */
  private int getPercentage(IAtom atom) {
    if (atom != null && atom.isMapped()) {
      // Share of columns that are not excluded from comparison.
      int mappedColumnCount = 0;
      int columnCount = 0;
      for (final IColumn column : atom.getColumns()) {
        if (!column.isExcludedFromComparison()) {
          ++mappedColumnCount;
        }
        ++columnCount;
      }

      if (columnCount > 0) {
        int percent = mappedColumnCount * 100 / columnCount;
        // Integer division truncates, so 1 included column out of 150 gives 0. It is raised to 1
        // so any included column never shows as 0%.
        if (percent == 0 && mappedColumnCount > 0) {
          percent = 1;
        }
        return percent;
      }
    }
    return -1;
  }

  /**
   * Retrieves a string describing how many columns are in this Atom and how many of them are mapped
   * @return A string representing the columns statistics.
   */
  public String getColumnInfo() {
    final Collection<? extends IColumn> columns = this.atom.getColumns();
    int count = 0;
    for (final IColumn c : columns) {
      if (c.isMapped() && !c.isExcludedFromComparison()) {
        ++count;
      }
    }

    // Counts only columns that are both mapped and not excluded. An empty collection matches "all"
    // (0 == 0), so the division below never sees a zero size. Example: 2 of 3 gives 66.
    if (count == columns.size()) {
      return Messages.TableMappingLabelProvider_AllColumns;
    } else if (count == 0) {
      return Messages.TableMappingLabelProvider_NoColumns;
    }
    final int percent = count * 100 /columns.size();
    return Messages.bind(Messages.TableMappingLabelProvider_Mapped, new Object[] {
      percent,
      count,
      columns.size()
    });
  }

  public String getFilter() {
    String thisFilter = null;
    String mappedFilter = null;

    if (atom.hasSelectiveComparisonSqlString())
    {
      thisFilter = atom.getSelectiveComparisonSqlString();
    }

    String combo ;

    if (atom.isMapped()) {
      final IAtom mappedAtom = atom.getCorrespondingAtomInMapping();

      if (mappedAtom != null  && mappedAtom.hasSelectiveComparisonSqlString())
      {
        mappedFilter = mappedAtom.getSelectiveComparisonSqlString();
      }
    }

    // Nulls become "" so equals() can compare them. A filter on one side only still differs from
    // the other side's "".
    thisFilter = thisFilter == null? "" : thisFilter; //$NON-NLS-1$
    mappedFilter = mappedFilter == null? "" : mappedFilter; //$NON-NLS-1$

    // Both filters are shown only when they differ and auto-sync is off; otherwise only this
    // atom's filter is shown.
    if ( !thisFilter.equals(mappedFilter)  && !isAutoSync) {
      combo = Messages.bind(Messages.TableMappingLabelProvider_DashSeperator,thisFilter, mappedFilter);
    }
    else {
      combo = thisFilter;
    }

    return combo;
  }

  /**
   * Get the atom for this LabelProvider
   * @return atom for label provider
   */
  public IAtom getAtom() {
    return this.atom;
  }
}
