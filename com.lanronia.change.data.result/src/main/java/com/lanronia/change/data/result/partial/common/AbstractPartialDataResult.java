/*
 * Wraps a stored EMF DataChangeJobResult as a finished, read-only job result. Getters read from
 * the EMF object or its parent job. The setters, listener registration and comparison hooks shown
 * do nothing, progress is fixed at 100 and cancellation at false. Source and target server
 * identifiers are resolved lazily from the result detail items and cached in fields. When an item
 * cannot be adapted to a ServerIdentifier, a placeholder of type NOTFOUND is built instead.
 */
package com.lanronia.change.data.result.partial.common;

import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.RunType;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataJobType;
import com.lanronia.change.data.mapping.sync.IAtomMappingModel;
import com.lanronia.change.data.result.listener.IResultNotificationListener;
import com.lanronia.change.data.result.specification.api.IAtomContainerResult;
import com.lanronia.change.data.result.specification.api.IAtomResult;
import com.lanronia.change.data.result.specification.api.IDataJobResult;
import com.lanronia.change.logging.ui.dialog.ChangeError;
import com.lanronia.comparison.framework.api.IComparisonEvent;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.Status;

/**
 * This abstract base class provides a default and construction basics for partial data results
 *
 * @param <T> - atom container result type of {@link IAtomContainerResult}
 * @param <S> - atom result type of {@link IAtomResult}
 */
public abstract class AbstractPartialDataResult<T extends IAtomContainerResult<S>, S extends IAtomResult> implements IDataJobResult<T, S> {

	/** Stored emf result object */
	protected DataChangeJobResult result;
	
	/** Source server identifier */
	protected ServerIdentifier sourceServer;
	
	/** Target server identifier */
	protected ServerIdentifier targetServer;

	/**
	 * Constructor
	 * @param result - EMF version of the results
	 */
	public AbstractPartialDataResult(DataChangeJobResult result) {
		// Every getter below reads through this reference without a null check.
		this.result = result;
	}

	/**
	 * Registration is ignored, so no updates are ever sent; removeResultNotificationListener
	 * matches this by reporting true.
	 */
	@Override
	public void addResultNotificationListener(IResultNotificationListener listener) {
		// Don't notify about updates for partial comparison results
	}

	/**
	 * Returns null, so callers must cope with no mapping model for partial results.
	 */
	public IAtomMappingModel getMappingModel() {
		return null;
	}

	@Override
	public String getComparisonName() {
		return result.getParentJob().getName();
	}

	@Override
	public Date getComparisonTime() {
		return result.getRunDate();
	}

	@Override
	public ChangeJobResult<?> getDataChangeJobResult() {
		return result;
	}

	@Override
	public long getElapsedTime() {
		return result.getRunElapsedTime();
	}

	@Override
	public String getHostName() {
		return result.getHostName();
	}

	@Override
	public String getJobDescription() {
		return result.getParentJob().getDescription();
	}

	/**
	 * Always reports completion, since nothing here runs a comparison.
	 */
	@Override
	public Integer getOverallProgress() {
		return 100;
	}

	/**
	 * Completed rows are the total row count stored in the EMF result, in line with the fixed
	 * progress of 100.
	 */
	@Override
	public int getNumberOfRowsCompleted() {
		return result.getTotalRows();
	}

	@Override
	public String getProject() {
		return result.getParentJob().getProject();
	}

	@Override
	public RunType getRunType() {
		return result.getRunType();
	}

	@Override
	public boolean isCancelled() {
		return false;
	}

	@Override
	public DataJobType getType() {
		return result.getJobType();
	}

	/**
	 * showRecursive is ignored; the result is true only when the stored error count is above zero.
	 */
	@Override
	public boolean hasChangeError(boolean showRecursive) {
		if(result.getErrorCount() > 0){
			return true;
		}
		return false;
	}

	/**
	 * Adapts the item to a ServerIdentifier. If that yields null, the data source's unique
	 * identifier is used to build a placeholder; that identifier is null when the data source
	 * adapt also fails.
	 */
	private ServerIdentifier getSystem(ChangeJobItem<?> item) {
		ServerIdentifier system = (ServerIdentifier) item.adapt(ServerIdentifier.class);
		if (system == null) {
			String uniqueId = null;
			ChangeJobDatasourceItem dsItem = (ChangeJobDatasourceItem) item.adapt(ChangeJobDatasourceItem.class);
			if (dsItem != null) {
				uniqueId = dsItem.getUniqueIdentifier();
			}
			system = createIDForDeleted(uniqueId);
		}
		return system;
	}

	/**
	 * Resolved on the first call and cached, so later calls return the same object without
	 * adapting again.
	 */
	@Override
	public ServerIdentifier getSourceSystem() {
		if (sourceServer == null) {
			ChangeJobItem<?> item = result.getChangeJobResultDetail().getSourceItem();
			sourceServer = getSystem(item);
		}
		return sourceServer;
	}

	@Override
	public ServerIdentifier getTargetSystem() {
		// Resolved only when target names exist. With an empty list it returns null, and the check
		// repeats on each call because the field stays null.
		if (targetServer == null && !result.getTargetNames().isEmpty()) {
			ChangeJobItem<?> item = result.getChangeJobResultDetail().getTargetItem();
			targetServer = getSystem(item);
		}
		return targetServer;
	}

	/**
	 * Alias and host name use the localized deleted-data-source text, the type is NOTFOUND, and
	 * the other text fields are empty strings, so none of them are null.
	 */
	private ServerIdentifier createIDForDeleted(String uniqueIdentifier) {
		ServerIdentifier id = new ServerIdentifier();
		id.setAlias(Messages.AbstractPartialDataResult_DeletedDSAlias);
		id.setUniqueIdentifier(uniqueIdentifier);
		id.setCatalog(""); //$NON-NLS-1$
		id.setDatabaseName(""); //$NON-NLS-1$
		id.setDomain(""); //$NON-NLS-1$
		id.setServerType(EnumServerType.NOTFOUND);
		id.setUserName(""); //$NON-NLS-1$
		id.getPreConnectionDef().setHostName(Messages.AbstractPartialDataResult_DeletedDSAlias);
		return id;
	}

	@Override
	public boolean removeResultNotificationListener(IResultNotificationListener listener) {
		return true;
	}

	/**
	 * This and the following setters through setTargetSystem discard their argument, so the
	 * getters keep reporting the stored values.
	 */
	@Override
	public void setCancelled(boolean cancelled) {
	}

	@Override
	public void setElapsedTime(long elapsedTime) {
	}

	@Override
	public void setHostName(String hostName) {
	}

	@Override
	public void setLocked(boolean locked) {
	}

	@Override
	public void setRunType(RunType runType) {
	}

	@Override
	public void setSourceSystem(ServerIdentifier system) {
	}

	@Override
	public void setTargetSystem(ServerIdentifier system) {
	}

	/**
	 * Added errors are dropped; getChangeErrors returns a new empty list on every call, whatever
	 * showRecursive is.
	 */
	@Override
	public void addChangeError(ChangeError error) {
	}

	@Override
	public List<ChangeError> getChangeErrors(boolean showRecursive) {
		return new ArrayList<>();
	}

	/**
	 * The three comparison lifecycle hooks do nothing.
	 */
	public void afterCompare(List<Status> messages) {
		//Do Nothing, we are the Partial result
	}

	public void beforeCompare() {
		//Do Nothing, we are the Partial result
	}

	public void notifyProgress(IComparisonEvent event) {
		//Do Nothing, we are the Partial result
	}

	/**
	 * Gathers recursive errors from each container in list order; an empty list gives an empty
	 * result. The loop variable shadows the result field.
	 */
	protected List<ChangeError> getErrors(List<T> results) {
		List<ChangeError> errors = new ArrayList<>();
		for(IAtomContainerResult<?> result : results) {
			errors.addAll(result.getChangeErrors(true));
		}
		
		return errors;
	}
	
	@Override
	public void dispose() {
		
	}

	/**
	 * The parent job's numeric id as a decimal string, so 42 becomes "42".
	 */
	@Override
	public String getJobId() {
		return Integer.toString(result.getParentJob().getJobId());
	}
}
