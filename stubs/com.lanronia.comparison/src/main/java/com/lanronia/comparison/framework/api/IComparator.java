/* Stand-in for the maker's comparison framework (com.lanronia.comparison): a comparator
 * of a comparison job, as the command-line jobs check and run it. */
package com.lanronia.comparison.framework.api;

import java.util.List;

import org.eclipse.core.runtime.Status;

public interface IComparator<T> {

    /** @return the problems that keep the job from running; empty if none */
    List<Status> isValid();

    /** @return the result of the comparison, null when it gave none */
    T compare();

    /** Whether isValid also runs the consistency checks of the job's kind. */
    void setUseErrorChecking(boolean useErrorChecking);
}
