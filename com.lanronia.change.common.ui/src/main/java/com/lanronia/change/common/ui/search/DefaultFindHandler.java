package com.lanronia.change.common.ui.search;

import java.util.ArrayList;
import java.util.List;

/**
 * Default find handler implementation <br>
 * Note: This class is not thread safe.
 * <P>
 * 
 */
public class DefaultFindHandler<T> implements IFindHandler<T> {

    /**
     * -1 means no query has run since construction or the last keyChanged. In that state find
     * queries the finder once, and later calls only step through the cached matches.
     */
    private int currentPosition = -1;
    private T currentTarget = null;
    private IFinder<T> findTarget;
    private FindCallback<T> findCallback = null;

    private List<T> matchingTargets = new ArrayList<T>();

    /**
     * Constructor 
     * 
     * @param findTarget
     * @param findCallback
     */
    public DefaultFindHandler(IFinder<T> findTarget, FindCallback<T> findCallback) {
        this.findTarget = findTarget;
        this.findCallback = findCallback;
    }

    /**
     * Implements {@link IFindHandler#find(String, FindOptions)}
     */
    public void find(String key, FindOptions findOptions) {
        // Do not process nulls or empty string
        if (key == null || key.trim().length() <= 0) {
            return;
        }

        // Test whether we are searching for the first time. If so, we should
        // perform the query to get list of matching targets.
        if (currentPosition == -1) {
            // The finder must return a list, never null. An empty result leaves the position at
            // -1, so the next find queries again.
            List<T> foundTargets = findTarget.find(key, findOptions);
            if (foundTargets.size() > 0) {
                matchingTargets.addAll(foundTargets);
            }
            if (matchingTargets.size() > 0) {
                currentPosition = 0;
            }
        }

        if (currentPosition >= 0) {
            if (currentPosition < matchingTargets.size()) {
                currentTarget = matchingTargets.get(currentPosition);
                findCallback.found(currentTarget);
            }

            // adjust position to next element in the list
            // when we reach the end of list, we go back to the first element
            if (currentPosition + 1 < matchingTargets.size()) {
                currentPosition++;
            }
            else {
                currentPosition = 0;
            }
        }
    }

    /**
     * Invoked whenever the query key or configuration has changed 
     */
    public void keyChanged() {
        // Resetting the state forces the next find to rerun the query with the new key or options.
        currentPosition = -1;
        matchingTargets.clear();
        currentTarget = null;
    }
}
