/* Stand-in for the maker's comparison framework (com.lanronia.comparison): what is
 * told about a comparison while it runs: its start, its progress and its end with the messages it
 * gave. */
package com.lanronia.comparison.framework.api;

import java.util.List;

import org.eclipse.core.runtime.Status;

public interface IComparisonCallback {

    void beforeCompare();

    void notifyProgress(IComparisonEvent event);

    void afterCompare(List<Status> messages);
}
