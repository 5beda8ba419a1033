/*
 * Depth-first iterator over the leaf nodes below a start node that pass the filter predicate, with
 * a nested iterator walking the current branch child. hasNext finds and caches the next match and
 * next consumes it, so calling hasNext again does not move ahead.
 */
package com.lanronia.change.schema.emf.jobs.model.results;

import com.lanronia.change.common.ui.viewers.ITreeNode;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.walker.FilterPredicate;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ResultNodeIterator<T extends ITreeNode<T>> implements Iterator<T> {

	private T node;
	private FilterPredicate filterPredicate;
	/**
	 * Index of the current child; it stays on a branch child while that child's nested iterator
	 * still has matches.
	 */
	private int index;
	private Iterator<T> iterator;
	private boolean hasNextWasCalled;
	private boolean hasNext;

	public ResultNodeIterator(T node, FilterPredicate filterPredicate) {
		this.node = node;
		this.filterPredicate = filterPredicate;
	}

	public boolean hasNext() {
		if (!hasNextWasCalled) {
			hasNextWasCalled = true;
			hasNext = false;

			while (node != null && index < node.getChildren().size()) {
				T child = node.getChildren().get(index);

				if (child.getChildren().isEmpty()) {
					if (filterPredicate.evaluate(child)) {
						hasNext = true;
						break;
					}
				} else {
					if (iterator == null) {
						iterator = new ResultNodeIterator<T>(child, filterPredicate);
					}
					
					hasNext = iterator.hasNext();

					if (hasNext) {
						break;
					} else {
						iterator = null;
					}
				}
				
				index++;
			}
		}

		return hasNext;
	}

	public T next() {
		if (!hasNextWasCalled) {
			hasNext();
		}
		
		// Clearing the flag makes the next hasNext search again. A leaf moves index on here, while
		// a branch waits until its nested iterator is exhausted.
		hasNextWasCalled = false;

		if (hasNext) {
			if (iterator != null) {
				return iterator.next();
			} else {
				T child = node.getChildren().get(index);
				index++;
				return child;
			}
		} else {
			throw new NoSuchElementException();
		}
	}

	public void remove() {
	}
}
