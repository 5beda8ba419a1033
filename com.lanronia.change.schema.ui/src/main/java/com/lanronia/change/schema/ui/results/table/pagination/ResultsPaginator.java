package com.lanronia.change.schema.ui.results.table.pagination;

import com.lanronia.change.schema.emf.jobs.model.results.AbstractResultNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A class to paginate the result nodes to show.
 * 
 *
 */
public class ResultsPaginator {

	/** The maximum number of elements to show within a page. */
	private static final int MAX_ELEMENTS = 500;

	/** An iterator on result nodes. */
	private Iterator<? extends AbstractResultNode<?>> iterator;

	/** The number of the current page. */
	private int pageNumber = 0;

	/**
	 * Creates a ResultsPaginator.
	 * 
	 * @param it
	 *            an iterator over the resultNodes
	 */
	public ResultsPaginator(Iterator<? extends AbstractResultNode<?>> it) {
		iterator = it;
	}

	/**
	 * Returns the next page of elements in the iterator.
	 * 
	 * @return the next page of elements in the iterator
	 */
	public List<AbstractResultNode<?>> getNextElements() {
		// The count goes up even when the iterator is empty, so the first call always reports page
		// 1.
		pageNumber++;
		List<AbstractResultNode<?>> result = new ArrayList<AbstractResultNode<?>>();
		// Each page holds at most 500 nodes. For example, 1200 nodes give pages of 500, 500 and
		// 200.
		for (int i = 0; iterator.hasNext() && i < MAX_ELEMENTS; i++) {
			result.add(iterator.next());
		}
		return result;
	}

	/**
	 * Returns true if there is a next elements collection.
	 * 
	 * @return <code>true</code> if there is a next element,
	 *         <code>false</code> otherwise.
	 */
	public boolean hasNext() {
		// No page total is kept. Whether a next page exists depends only on the remaining
		// iterator.
		return iterator.hasNext();
	}

	/**
	 * Returns <code>true</code> if there is a previous page,
	 * <code>false</code> otherwise.
	 * 
	 * @return <code>true</code> if there is a previous page,
	 *         <code>false</code> otherwise.
	 */
	public boolean hasBack() {
		// pageNumber counts the pages read so far, so a previous page exists only after the second
		// read.
		if (pageNumber > 1) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the current page number.
	 * 
	 * @return the current page number.
	 */
	public int getPageNumber() {
		return pageNumber;
	}

}
