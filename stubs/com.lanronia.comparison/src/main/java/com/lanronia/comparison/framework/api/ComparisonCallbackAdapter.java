/* Stand-in for the maker's comparison framework (com.lanronia.comparison): a comparison callback
 * that does nothing, for callers that follow only some of a comparison's moments. */
package com.lanronia.comparison.framework.api;

import java.util.List;

import org.eclipse.core.runtime.Status;

public class ComparisonCallbackAdapter implements IComparisonCallback {

    public void beforeCompare() {
    }

    public void notifyProgress(IComparisonEvent event) {
    }

    public void afterCompare(List<Status> messages) {
    }
}
