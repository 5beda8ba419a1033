package com.lanronia.change.data.result.partial.common;

import com.lanronia.change.data.core.error.callback.IErrorCallBack;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTableContainer;
import com.lanronia.change.data.result.specification.api.IAtomContainerResult;
import com.lanronia.change.data.result.specification.api.IAtomResult;
import com.lanronia.change.data.result.specification.api.IDataJobResult;
import com.lanronia.change.logging.ui.dialog.ChangeError;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * This abstract base class provides a default and construction basics for partial table container results
 *
 * @param <R> - Atom result type of {@link IAtomResult} corresponding to the table results
 * @param <S> - Parent data job result of {@link IDataJobResult} corresponding to the parent of the container results
 */
public abstract class AbstractPartialTableContainer<R extends IAtomResult, S extends IDataJobResult<? extends IAtomContainerResult<R>, R>> implements IAtomContainerResult<R> {

	/** Emf table container object */
	protected DataResultTableContainer tableContainer;
	
	/** Parent data job result for the container results */
	private IDataJobResult<?, ?> parentResult;

	/** List of change errors */
	private List<ChangeError> errors;

	
	/**
	 * Constructor
	 * @param tableContainer - emf object for the table container
	 * @param parentResult - parent data job result for the container
	 */
	public AbstractPartialTableContainer(DataResultTableContainer tableContainer, IDataJobResult<?, ?> parentResult) {
        this.tableContainer = tableContainer;
        this.parentResult = parentResult;
	}

	/**
	 * Initialize the list of change errors
	 */
	private void initErrors(){
		errors = new ArrayList<>();
		for(com.lanronia.change.common.jobs.model.ChangeError emfError : tableContainer.getErrors()){
			ChangeError error = new ChangeError(emfError.getMessage(), emfError.getStackTrace(), emfError.getDate());
			errors.add(error);
		}
	}
	
    public void dispose() {
    }

    public Integer getCompareIndex() {
        return tableContainer.getCompareIndex();
    }

    public IErrorCallBack getErrorCallBack() {
        // A new callback that discards every error is returned on each call. The one passed to
        // setErrorCallBack is ignored.
        return new IErrorCallBack() {

			@Override
			public void sqlErrorOccurred(ChangeError error) {
				
			}        	
        };
    }

    public IDataJobResult getParent() {
        return parentResult;
    }

    public Integer getProgress() {
        return 100;
    }

    public String getSourceAtomContainerName() {
        return tableContainer.getSourceName();
    }

	/**
	 * The catalog name is the same value as the container name; the target getter below works the
	 * same way.
	 */
	public String getSourceCatalogName() {
		return tableContainer.getSourceName();
	}
    public String getTargetAtomContainerName() {
        return tableContainer.getTargetName();
    }

	public String getTargetCatalogName() {
		return tableContainer.getTargetName();
	}
    public boolean isCancelled() {
        return false;
    }

    public void setCancelled(boolean cancelled) {
    }

    public void setErrorCallBack(IErrorCallBack errorCallBack) {
    }

    public void setLocked(boolean locked) {
    }

	@Override
	public void addChangeError(ChangeError error) {
	}

	@Override
	public List<ChangeError> getChangeErrors(boolean showRecursive) {
		// Built on the first call and then cached. Later additions to the EMF error list are not
		// picked up, but hasChangeError still sees them. showRecursive is ignored.
		if(errors == null){
			initErrors();
		}
		return errors;
	}

	@Override
	public boolean hasChangeError(boolean showRecursive) {
		if(tableContainer.getErrors().size() > 0){
			return true;
		}
		return false;
	}
}
