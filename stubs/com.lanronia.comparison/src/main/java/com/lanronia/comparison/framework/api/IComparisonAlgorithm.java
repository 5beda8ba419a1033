/* Stand-in for the maker's comparison framework (com.lanronia.comparison): an
 * algorithm that runs a comparison (or synchronisation) job and gives its result. */
package com.lanronia.comparison.framework.api;

public interface IComparisonAlgorithm<T> {

    /** @return the result, null when the job gives none (e.g. it was cancelled) */
    T compare();
}
