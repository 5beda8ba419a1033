/* Stand-in for the maker's data source library (com.lanronia.common): a change of the data source
 * model, as told to IETModelChangeListener. Event type 3 is a renamed data source: its source is
 * the IETDatasource and its data the name from before. */
package com.lanronia.common.datasource.core.support;

/**
 * A change of the data source model.
 */
public interface IETModelChangeEvent {

    /** @return the kind of change (3: a data source was renamed) */
    int getEventType();

    /** @return the changed object */
    Object getSource();

    /** @return what the change carries (for a rename, the former name) */
    Object getEventData();
}
