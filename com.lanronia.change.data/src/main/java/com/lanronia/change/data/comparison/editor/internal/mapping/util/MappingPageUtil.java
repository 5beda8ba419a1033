package com.lanronia.change.data.comparison.editor.internal.mapping.util;

import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.Database;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.MappingOptions;
import com.lanronia.change.data.mapping.specification.api.OwnerSlice;
import com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.Predicate;
import com.lanronia.change.util.ArgumentOutsideDomainException;
import com.lanronia.change.util.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class MappingPageUtil {
	private MappingPageUtil() {
	}

	/**
	 * Filter used for the top combos.
	 * Takes all Databases that don't allow OwnerSliceAssociations
	 * and all OwnerSlices of Databases that do.
	 */
	public static Predicate<AssociableAtomContainer> getTopPredicate() {
		Predicate<AssociableAtomContainer> topPredicate = new Predicate<AssociableAtomContainer>() {
                    public boolean evaluateOn(AssociableAtomContainer subject) {
                        // A database is kept only when it does not allow owner slice associations,
                        // and a slice only when its database does. So a database shows either as
                        // itself or as its slices, never both.
                        AssociableAtomContainer.Visitor<Boolean> v = new AssociableAtomContainer.Visitor<Boolean>() {
                                public Boolean visitDatabase(Database database) {
                                    return !database.allowsOwnerSliceAssociations();
                                }

                                public Boolean visitOwnerSlice(OwnerSlice ownerSlice) {
                                    return ownerSlice.getDatabase().allowsOwnerSliceAssociations();
                                }
                            };
                        return subject.accept(v);
                    }
                };
		return topPredicate;
	}

	/**
	 * Returns the function that returns a name of an AssociableAtomContainer
	 * to display in the top combos. If a table/OwnersSlice has any
	 * associations, the name is preceded by a '*'.
	 */
	public static Function<AssociableAtomContainer, String> getTopFunction() {
		Function<AssociableAtomContainer, String> topFunction = new Function<AssociableAtomContainer, String> () {
			public String evaluateOn(AssociableAtomContainer argument) 
				throws ArgumentOutsideDomainException {
				// The star is only a display marker. StarredNameComparator skips it when sorting
				// these names.
				return argument.isAssociated()? 
						new StringBuilder("*").append(argument.getName()).toString() : argument.getName(); //$NON-NLS-1$
			}
		};
		return topFunction;
	}

	/**
	 * Applies the function to each element in iteration order. The result is a new list of the
	 * same size, and an empty collection gives an empty list. Any exception from the function
	 * propagates.
	 */
	public static <T, U> List<U> collect(Collection<T> coll, Function<? super T, U> function) {
		ArrayList<U> res = new ArrayList<U>();
		for (T element : coll) {
			res.add(function.evaluateOn(element));
		}

		return res;
	}

	/**
	 * Returns the function that returns a name of an IAtom
	 * to display in the bottom combos. If a column has any
	 * mappings, the name is preceded by a '*'.
	 */
        public static Function<IAtom, String> getBottomFunction() {
            Function<IAtom, String> bottomFunction = new Function<IAtom, String> () {
                public String evaluateOn(IAtom argument)
                    throws ArgumentOutsideDomainException {
                    return argument.isMapped() ? new StringBuilder("*").append(argument.getName()).toString() : argument.getName(); //$NON-NLS-1$
                }
            };
            return bottomFunction;
        }

	/**
	 * Returns the display names of the atoms of the container that are
	 * eligible for the combo box. Views may be excluded depending on the options.
	 */
	public static List<String> getContainerComboBoxItems(AssociableAtomContainer container,
			MappingOptions options) {
		return collect(getAtomsForComboBox(container, options), getBottomFunction());
	}

	public static Collection<? extends IAtom> getAtomsForComboBox(
			AssociableAtomContainer container, MappingOptions options) {
		
		// A null options object means views are left out.
		boolean includeViews = false; 
		if (options != null) {
			includeViews = options.isEnabled(MappingOptions.Option.INCLUDE_VIEWS);
		}
		
		// Auto sync jobs drop views even when INCLUDE_VIEWS is set. Options is non-null here,
		// because includeViews can only be true once it has been read from options.
		if (includeViews) { // Don't show views for auto sync jobs
			includeViews = !options.isEnabled(MappingOptions.Option.AUTOSYNC_JOB);
		}
		
		Collection<? extends IAtom> atoms = container.getContainedAtoms();
		// Sorts a copy, so the container's own collection is never reordered.
		List<? extends IAtom> sortedAtoms = new ArrayList<IAtom> (atoms);
		Collections.sort(sortedAtoms, getAtomComparator());
		
		if(includeViews){
			return sortedAtoms;
		}

		// Filtering keeps the sorted order.
		List<IAtom> atomList = new ArrayList<IAtom>();
		for (IAtom atom : sortedAtoms) {
			if(!atom.isView()){
				atomList.add(atom);
			}
		}
		return atomList;
	}

	public static Comparator<IAtom> getAtomComparator() {
		return new Comparator<IAtom>() {
			public int compare(IAtom arg0, IAtom arg1) {
				
				Boolean arg0View = arg0.isView();
				Boolean arg1View = arg1.isView();
				
				// Autoboxing goes through Boolean.valueOf, which returns the shared TRUE and FALSE
				// instances, so != compares the values. False sorts first, so non-views come
				// before views.
				if(arg0View != arg1View){
					return arg0View.compareTo(arg1View);
				}
				
				return arg0.getName().compareToIgnoreCase(arg1.getName());
			}
		};
	}
	
}
