package com.lanronia.change.data.result.specification.api.impl;

import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.IObjectStateFactory;
import com.lanronia.change.data.result.specification.api.IAtomContainerResult;
import com.lanronia.change.data.result.specification.api.IAtomResult;
import com.lanronia.change.logging.ui.dialog.ChangeError;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * This class maintains and provides access to all of the errors for a given
 * atom.
 */
public abstract class AbstractAtomResult<T extends IAtomContainerResult<? extends IAtomResult>> implements IAtomResult {

	protected String sourceAtomName = null;
	protected String targetAtomName = null;
	protected String sourceOwnerName = null;
	protected String targetOwnerName = null;
	/**
	 * transient keeps the atom state out of Java serialization; the name fields stay serializable.
	 */
	protected transient IAtom atom = null;
	private volatile boolean cancelled = false;
	protected T parent = null;
	private List<ChangeError> sqlErrors = null;

	/**
	 * Constructs the atom result from the given atom and parent.
	 * 
	 * @param newAtom the source atom
	 * @param parentArg the parent container result
	 * @param factory the object state factory
	 */
	public AbstractAtomResult(IAtom newAtom, T parentArg, IObjectStateFactory factory) {
		// Stores the state built by the factory, not newAtom itself; the names below are still
		// read from newAtom.
		atom = factory.createState(newAtom);
		parent = parentArg;
		sourceAtomName = newAtom.getName();
		// newAtom must have a corresponding atom and owner slices, or the dereferences here throw.
		targetAtomName = newAtom.getCorrespondingAtomInMapping().getName();
		sourceOwnerName = newAtom.getOwnerSlice().getOwnerName();
		targetOwnerName = newAtom.getCorrespondingAtomInMapping().getOwnerSlice().getOwnerName();
		sqlErrors = new ArrayList<ChangeError>();
	}

	/**
	 * Gets the source atom name
	 * 
	 * @return the name of the source atom
	 */
	@Override
	public String getSourceAtomName() {
		return sourceAtomName;
	}

	/**
	 * Gets the target atom name
	 * 
	 * @return the name of the target atom
	 */
	@Override
	public String getTargetAtomName() {
		return targetAtomName;
	}

	@Override
	public void setSourceAtomName(String name) {
		this.sourceAtomName = name;
	}

	@Override
	public void setTargetAtomName(String name) {
		this.targetAtomName = name;
	}

	@Override
	public IAtom getAtom() {
		return atom;
	}

	/**
	 * Gets the source owner name
	 * 
	 * @return the owner name of the source atom
	 */
	@Override
	public String getSourceOwnerName() {
		return sourceOwnerName;
	}

	/**
	 * Gets the target owner name
	 * 
	 * @return the owner name of the target atom
	 */
	@Override
	public String getTargetOwnerName() {	
		return targetOwnerName;
	}
	
	@Override
	public void addChangeError(ChangeError outputText) {
		// The error is stored only on this atom result; the parent container's own list never
		// receives it.
		sqlErrors.add(outputText);
		// parent must not be null; errors are reported through the container's callback, which may
		// change after construction.
		if (parent.getErrorCallBack() != null) {
			parent.getErrorCallBack().sqlErrorOccurred(outputText);
		}
	}
	
	@Override
	public List<ChangeError> getChangeErrors(boolean recursiveLookup) {
		// Atom results don't have child results, so a recursive lookup yields the same errors
		return sqlErrors;
	}

	@Override
	public boolean hasChangeError(boolean recursiveSearch) {
		// Atom results have no child results, so there is nothing to search recursively
		boolean containsChangeErrors = !sqlErrors.isEmpty();
		return containsChangeErrors;
	}
	
	@Override
	public boolean isCancelled() {
		return cancelled;
	}
	
	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
