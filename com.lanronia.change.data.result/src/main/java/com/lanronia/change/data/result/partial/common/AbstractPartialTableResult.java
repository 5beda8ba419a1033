package com.lanronia.change.data.result.partial.common;

import com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.result.specification.api.IAtomContainerResult;
import com.lanronia.change.data.result.specification.api.IAtomResult;
import com.lanronia.change.logging.ui.dialog.ChangeError;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * This abstract base class provides a default and construction basics for partial table result result
 *
 * @param <T> - atom container result type of {@link IAtomContainerResult} corresponding to the parent of the results
 */
public abstract class AbstractPartialTableResult<T extends IAtomContainerResult<? extends IAtomResult>> implements IAtomResult {

	/** Emf table result object */
	protected DataResultTable tableResult;

	/**
	 * Constructor
	 * @param tableResult - emf object for the table result
	 */
	public AbstractPartialTableResult(DataResultTable tableResult){
		this.tableResult = tableResult;
	}
	
	/**
	 * Partial table results have no mapping atom; callers must handle null.
	 */
	@Override
	public IAtom getAtom() {
		return null;
	}

	@Override
	public String getSourceAtomName(){
		return tableResult.getSourceName();
	}

	@Override
	public String getTargetAtomName(){
		return tableResult.getTargetName();
	}

	@Override
	public String getSourceOwnerName(){
		return tableResult.getSourceOwner();
	}

	@Override
	public String getTargetOwnerName(){
		return tableResult.getTargetOwner();
	}

	@Override
	public boolean isCancelled() {
		return false;
	}

	@Override
	public void setCancelled(boolean cancelled) {
	}

	/**
	 * Name setters are ignored; names always come from the stored EMF table result.
	 */
	@Override
	public void setSourceAtomName(String nameToCompare) {
	}

	@Override
	public void setTargetAtomName(String secondaryName) {
	}

	@Override
	public void addChangeError(ChangeError error) {
	}

	/**
	 * Table-level errors are never reported: this returns a new empty list, and hasChangeError is
	 * always false.
	 */
	@Override
	public List<ChangeError> getChangeErrors(boolean showRecursive) {
		return new ArrayList<>();
	}

	@Override
	public boolean hasChangeError(boolean showRecursive) {
		return false;
	}
}
