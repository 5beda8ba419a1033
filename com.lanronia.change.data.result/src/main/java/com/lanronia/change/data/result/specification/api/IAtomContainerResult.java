package com.lanronia.change.data.result.specification.api;

import com.lanronia.change.data.core.error.callback.IErrorCallBack;
import com.lanronia.change.logging.ui.dialog.ChangeErrorContainer;

import java.util.Collection;

/**
 * Groups atom results of type T and links back to the owning job result through getParent.
 */
public interface IAtomContainerResult<T extends IAtomResult> extends ChangeErrorContainer{
	Collection<T> getAtomResults();

	String getSourceAtomContainerName();

	/**
	 * The parent's type parameters are tied to this container type and atom type T.
	 */
	IDataJobResult<? extends IAtomContainerResult<T>, T> getParent();

	String getTargetAtomContainerName();

	String getTargetCatalogName();

	String getSourceCatalogName();

	Integer getCompareIndex();

	Integer getProgress();

	/**
	 * Dispose an resources used by atom, readers (on disk etc )
	 */
	public void dispose();

	boolean isCancelled();

	public void setCancelled(boolean cancelled);

	/**
	 * Each container carries its own error callback, set and read through this pair of methods.
	 */
	void setErrorCallBack(IErrorCallBack errorCallBack);

	IErrorCallBack getErrorCallBack();

	/**
	 * Lock the container (now immutable). Cache disk can be written out and no other modification allowed
	 * Disposed(), set cancelled are still possible.
	 */
	public void setLocked(boolean locked);

}
