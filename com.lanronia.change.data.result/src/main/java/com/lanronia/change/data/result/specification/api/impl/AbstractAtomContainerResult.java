package com.lanronia.change.data.result.specification.api.impl;

import com.lanronia.change.data.core.error.callback.IErrorCallBack;
import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.Database;
import com.lanronia.change.data.mapping.specification.api.OwnerSlice;
import com.lanronia.change.data.result.specification.api.IAtomContainerResult;
import com.lanronia.change.data.result.specification.api.IAtomResult;
import com.lanronia.change.data.result.specification.api.IDataJobResult;
import com.lanronia.change.logging.ui.dialog.ChangeError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * <p/>
 * This class maintains and provides access to all of the errors for a given
 * container. Those containers have one or more atom results associated with it
 * that keep track of the errors for each individual atom.
 */
public abstract class AbstractAtomContainerResult<R extends IAtomResult, S extends IDataJobResult<? extends IAtomContainerResult<R>, R>>
		implements IAtomContainerResult<R> {

	protected AssociableAtomContainer source = null;
	protected AssociableAtomContainer target = null;
	protected String sourceAtomContainerName = null;
	protected String targetAtomContainerName = null;
	protected String sourceCatalogName = null;
	protected String targetCatalogName = null;
	protected S parent = null;
	private IErrorCallBack errorCallBack = null;
	private List<ChangeError> sqlErrors = null;
	
	protected int lockCount = 0;	
	private volatile boolean cancelled = false;

	/**
	 * Constructs the abstract container from the given source, target, and
	 * parent.
	 * 
	 * @param sourceAtomContainer the source atom container
	 * @param targetAtomContainer the target atom container
	 * @param parent the parent data job result
	 * @param errorCallBack the callback to invoke similar to a listener
	 */
	public AbstractAtomContainerResult(AssociableAtomContainer sourceAtomContainer, AssociableAtomContainer targetAtomContainer, S parent, IErrorCallBack errorCallBack) {
		// The four names are computed once here and kept as strings, so renaming the containers
		// later does not change what the getters return.
		this.sourceAtomContainerName = getAtomContainerName(sourceAtomContainer);
		this.targetAtomContainerName = getAtomContainerName(targetAtomContainer);
		this.sourceCatalogName = getCatalogName(sourceAtomContainer);
		this.targetCatalogName = getCatalogName(targetAtomContainer);
		this.source = sourceAtomContainer;
		this.target = targetAtomContainer;
		this.parent = parent;
		this.errorCallBack = errorCallBack;
		// Errors recorded directly on this container, not counting those held by its atom results.
		this.sqlErrors = new ArrayList<ChangeError>();

	}

	/**
	 * @return the name of the source atom container
	 */
	@Override
	public String getSourceAtomContainerName() {
		return sourceAtomContainerName;
	}

	/**
	 * @return the name of the target atom container
	 */
	@Override
	public String getTargetAtomContainerName() {
		return targetAtomContainerName;
	}

	/**
	 * @return the name of the target catalog
	 */
	@Override
	public String getTargetCatalogName() {
		return targetCatalogName;
	}

	/**
	 * @return the name of the source catalog
	 */
	@Override
	public String getSourceCatalogName() {
		return sourceCatalogName;
	}

	/**
	 * @return the parent result
	 */
	@Override
	public S getParent() {
		return parent;
	}

	/**
	 * An owner slice yields "database.owner" and a database yields its own name; an owner "dbo" in
	 * database "sales" gives "sales.dbo".
	 */
	private String getAtomContainerName(AssociableAtomContainer acArg) {
		return acArg.accept(new AssociableAtomContainer.Visitor<String>() {
			@Override
			public String visitOwnerSlice(OwnerSlice os) {
				return os.getDatabase().getName() + "." + os.getOwnerName();
			}

			@Override
			public String visitDatabase(Database db) {
				return db.getName();
			}
		});
	}

	/**
	 * The catalog is always the database name, so the owner slice above gives "sales".
	 */
	private String getCatalogName(AssociableAtomContainer acArg) {
		return acArg.accept(new AssociableAtomContainer.Visitor<String>() {
			@Override
			public String visitOwnerSlice(OwnerSlice os) {
				return os.getDatabase().getName();
			}

			@Override
			public String visitDatabase(Database db) {
				return db.getName();
			}
		});
	}

	/**
	 * @return the callback
	 */
	@Override
	public IErrorCallBack getErrorCallBack() {
		return errorCallBack;
	}

	@Override
	public void setErrorCallBack(IErrorCallBack theErrorCallBack) {
		this.errorCallBack = theErrorCallBack;
	}

	@Override
	public void addChangeError(ChangeError outputText) {
		// The error is stored even when no callback is set.
		sqlErrors.add(outputText);
		if (errorCallBack != null) {
			errorCallBack.sqlErrorOccurred(outputText);
		}
	}

	@Override
	public List<ChangeError> getChangeErrors(boolean recursiveLookup) {
		List<ChangeError> toReturn = null;
		if( !recursiveLookup ) {
			// Returns the live internal list, not a copy, so changes made by the caller alter this
			// result's errors.
			toReturn = sqlErrors;
		}
		else {
			// Sizes the new list from every child first so it is allocated once; child lists are
			// read twice.
			int size = sqlErrors.size();
			// Get the changeerrors for the child atom results
			Collection<R> atomResults = getAtomResults();
			for (R result : atomResults) {
				size += result.getChangeErrors(recursiveLookup).size();
			}
			toReturn = new ArrayList<ChangeError>(size);
			// Order is this container's own errors, then each atom result's errors in
			// getAtomResults() order.
			toReturn.addAll(sqlErrors);
			for (R result : atomResults) {
				toReturn.addAll(result.getChangeErrors(recursiveLookup));
			}
		}
		return toReturn;
	}

	@Override
	public boolean hasChangeError(boolean recursiveSearch) {
		// Returns as soon as this container has its own errors, without visiting any atom result.
		boolean containsChangeErrors = !sqlErrors.isEmpty();
		if (containsChangeErrors) {
			return containsChangeErrors;
		}
		
		if( recursiveSearch ) {
			for (R atom : getAtomResults()) {
				if (atom.hasChangeError(recursiveSearch)) {
					containsChangeErrors = true;
					break;
				}
			}
		}

		return containsChangeErrors;
	}
	
	@Override
	public synchronized void setLocked(boolean locked) {
		// Locks nest, so each true needs a matching false; an unlock at zero is ignored, so the
		// count never goes negative.
		if( locked ) {
			lockCount += 1;
		}
		else {
			if( lockCount > 0 ) {
				lockCount -= 1;
			}
		}
	}
	
	@Override
	public boolean isCancelled() {
		// volatile lets a cancel from one thread be seen by another without locking.
		return cancelled;
	}
	
	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
	
	@Override
	public void dispose() {
		// Nothing to do for this class
	}
}
