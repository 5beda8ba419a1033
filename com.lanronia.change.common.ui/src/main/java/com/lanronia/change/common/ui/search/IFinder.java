package com.lanronia.change.common.ui.search;

import java.util.List;

/**
 * find must return a list, possibly empty, never null. DefaultFindHandler calls size() on the
 * result without a null check.
 */
public interface IFinder<T> {

    /**
     * Query to find 0 or more targets that match the key.  The finder will
     * also use the options in someway, as defined by the find options.  For
     * example, if case sensitive searches are turned on in the FindOptions
     * argument, that information should be used in the search.
     * 
     * @param key
     * @param findOptions
     * @return list of matching targets
     */
    public List<T> find(String key, FindOptions findOptions);
}
