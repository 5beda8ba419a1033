/* Stand-in for the maker's comparison framework (com.lanronia.comparison): a progress
 * or error message an algorithm reports while it runs. */
package com.lanronia.comparison.framework.api;

public interface IComparisonEvent {

    Object getMessage();

    void setMessage(Object message);

    boolean isErrorMessage();
}
