package com.lanronia.change.common.ui.search;

/**
 * Interface to handle find button presses
 * 
 */
public interface IFindHandler<T> {

    /**
     * Invoked whenever the find button is pressed. 
     * 
     * @param query
     */
    public void find(String query, FindOptions findOptions);

    /**
     * Invoked whenever internal string for comparison is changed
     */
    public void keyChanged();

}
