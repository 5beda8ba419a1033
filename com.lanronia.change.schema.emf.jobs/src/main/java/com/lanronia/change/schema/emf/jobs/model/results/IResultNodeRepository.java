/*
 * Contract for a store of result nodes made from results of type S: add or replace nodes, look one
 * up, get the tree or a filtered iterator, then save and shut down the backing cache.
 */
package com.lanronia.change.schema.emf.jobs.model.results;

import com.lanronia.change.common.ui.viewers.ITreeNode;
import com.lanronia.common.cache.manager.ICommonCacheHandler;
import com.lanronia.dbobject.facilities.change.common.IResultFilter;

import java.util.Collection;
import java.util.Iterator;

public interface IResultNodeRepository<S, T extends ITreeNode<T>> {

	public void addResultNode(S result);
	public void replaceResultNode(S result);
	public T getResultNode(S result);
	public T getResultNodeTree();
	public Iterator<T> getResultNodes(T parent, Collection<IResultFilter> filters);
	public void save();
	public void setCacheHandler(ICommonCacheHandler cacheHandler);
	public void shutDownCache();

}
