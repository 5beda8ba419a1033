/*
 * Keeps the job-level node of a three-tier result tree: job, container results supplied by the
 * subclass through getAtomContainerResults, then atom results below them. Errors added here are
 * stored and forwarded to the error callback, and recursive queries walk down through the
 * containers. Lock requests are counted here and forwarded to every container.
 * getDataChangeJobResult builds and caches a job-model summary from the comparison metadata, the
 * two systems and the recursive error count, so the comparison, source system and target system
 * must be set before its first call.
 */
package com.lanronia.change.data.result.specification.api.impl;

import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.RunType;
import com.lanronia.change.data.core.error.callback.IErrorCallBack;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResultDetail;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataComparisonResultsFactory;
import com.lanronia.change.data.result.listener.IResultNotificationListener;
import com.lanronia.change.data.result.specification.api.IAtomContainerResult;
import com.lanronia.change.data.result.specification.api.IAtomResult;
import com.lanronia.change.data.result.specification.api.IDataJobResult;
import com.lanronia.change.logging.ui.dialog.ChangeError;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * T is the container result type whose atom results are of type S, so a recursive error lookup
 * runs job, then containers, then atoms.
 */
public abstract class AbstractDataJobResult<T extends IAtomContainerResult<S>, S extends IAtomResult> implements IDataJobResult<T, S> {

	/**
	 * May be null, in which case the job id, time, name, project and description getters all
	 * return null.
	 */
	private DataComparisonJob comparison = null;
	private ServerIdentifier sourceSystem = null;
	private ServerIdentifier targetSystem = null;
	protected IErrorCallBack errorCallBack = null;
	private Collection<IResultNotificationListener> listeners = null;
	/**
	 * Only errors reported directly against the job; container and atom errors stay in their own
	 * results until a recursive lookup merges them.
	 */
	private List<ChangeError> sqlErrors = null;
	
	/**
	 * Volatile so that a cancel request set on one thread is seen by another thread polling
	 * isCancelled without taking a lock.
	 */
	private volatile boolean cancelled = false;
	
	/**
	 * Changed only inside setLocked under this object's monitor and never goes below zero.
	 */
	protected int lockCount = 0;
	private long elapsedTime;
	private RunType runType;
	private String hostName;
	
	// This is the result of the compare
	protected DataChangeJobResult dataChangeJobResult;
		
	public AbstractDataJobResult(DataComparisonJob comparison, ServerIdentifier sourceSystem, ServerIdentifier defaultTargetSystem, IErrorCallBack errorCallBack) {
		super();
		this.comparison = comparison;
		this.sourceSystem = sourceSystem;
		this.targetSystem = defaultTargetSystem;
		this.errorCallBack = errorCallBack;
		this.listeners = new ArrayList<IResultNotificationListener>();
		this.sqlErrors = new ArrayList<ChangeError>();
	}

	@Override
	public ServerIdentifier getSourceSystem() {
		return sourceSystem;
	}

	@Override
	public ServerIdentifier getTargetSystem() {
		return targetSystem;
	}
	
	@Override
	public void setSourceSystem(ServerIdentifier theSystem) {
		sourceSystem = theSystem;
	}

	@Override
	public void setTargetSystem(ServerIdentifier theSystem) {
		targetSystem = theSystem;
	}

	@Override
	public String getJobId() {
		String jobId = null;
		if (comparison != null) {
			jobId = comparison.getIdentifier();
		}
		
		return jobId;
	}
	
	/**
	 * Stores the error before calling the callback, so a callback that queries this result already
	 * sees the new error; with no callback the error is only stored.
	 */
	@Override
	public void addChangeError(ChangeError outputText) {
		sqlErrors.add(outputText);
		if (errorCallBack != null) {
			errorCallBack.sqlErrorOccurred(outputText);
		}
	}
	
	/**
	 * A non-recursive lookup returns the internal list itself, while a recursive one builds a new
	 * list of this job's errors followed by each container's, in container order; for example 2
	 * own errors and containers holding 3 and 0 give a list of 5. Each container's list is fetched
	 * twice, first to presize the result and then to copy it.
	 */
	@Override
	public List<ChangeError> getChangeErrors(boolean recursiveLookup) {
		List<ChangeError> toReturn = null;
		if( !recursiveLookup ) {
			toReturn = sqlErrors;
		}
		else {
			int size = sqlErrors.size();
			// We need to get the changeerrors for the child containers
			List<T> containerResults = getAtomContainerResults();
			for (T result : containerResults) {
				size += result.getChangeErrors(recursiveLookup).size();
			}

			toReturn = new ArrayList<ChangeError>(size);
			toReturn.addAll(sqlErrors);
			for (T result : containerResults) {
				toReturn.addAll(result.getChangeErrors(recursiveLookup));
			}
		}
		return toReturn;
	}
	
	/**
	 * Returns as soon as the job has its own error, otherwise stops at the first container that
	 * reports one, so not every container is always visited.
	 */
	@Override
	public boolean hasChangeError(boolean recursiveSearch) {
		boolean containsChangeErrors = !sqlErrors.isEmpty();
		if (containsChangeErrors) {
			return containsChangeErrors;
		}
		
		if( recursiveSearch ) {
			for (T container : getAtomContainerResults()) {
				if (container.hasChangeError(recursiveSearch)) {
					containsChangeErrors = true;
					break;
				}
			}
		}
		
		return containsChangeErrors;
	}
	
	@Override
	public Date getComparisonTime() {
		Date time = null;
		if( comparison != null ) {
			time = comparison.getRunDate();
		}
		return time;
	}
	
	@Override
	public String getComparisonName() {
		String name = null;
		if( comparison != null ) {
			name = comparison.getName();
		}
		return name;
	}
	
	@Override
	public String getProject() {
		String name = null;
		if( comparison != null ) {
			name = comparison.getProject();
		}
		return name;
	}
	
	@Override
	public String getJobDescription() {
		String desc = null;
		if( comparison != null ) {
			desc = comparison.getDescription();
		}
		return desc;
	}
	
	@Override
	public long getElapsedTime() {
		return elapsedTime;
	}
	
	@Override
	public void setElapsedTime(long elapsedTime) {
		this.elapsedTime = elapsedTime;
	}
	
	@Override
	public boolean isCancelled() {
		return cancelled;
	}
	
	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
	
	/**
	 * Adjusts this job's count and then passes the same request to every container, so one unlock
	 * here decrements each container once; unlocking at zero leaves the count at zero.
	 */
	@Override
	public synchronized void setLocked(boolean locked) {
		if( locked ) {
			lockCount += 1;
		}
		else {
			if( lockCount > 0 ) {
				lockCount -= 1;
			}
		}
		
		List<T> containers = getAtomContainerResults();
		if( containers != null ) {
			for( T container: containers ) {
				container.setLocked(locked);
			}
		}		
	}
	
	@Override
	public void dispose() {
	
	}
	
	/**
	 * The same listener can be added twice and will then be notified twice; removal drops one
	 * occurrence and reports whether it was found.
	 */
	@Override
	public void addResultNotificationListener(IResultNotificationListener listener){
		listeners.add(listener);
	}
	
	@Override
	public boolean removeResultNotificationListener(IResultNotificationListener listener) {
		return listeners.remove(listener);
	}
	
	/**
	 * Reads the source and target systems' aliases, so both systems must be non-null on the first
	 * call. The job items are copied rather than attached, since adding an EMF object to another
	 * containment reference would move it out of the comparison.
	 */
	@Override
	public ChangeJobResult getDataChangeJobResult() {
		if (dataChangeJobResult == null) {
			dataChangeJobResult = DataComparisonResultsFactory.eINSTANCE.createDataChangeJobResult();
			DataChangeJobResultDetail dataChangeJobResultDetail = DataComparisonResultsFactory.eINSTANCE.createDataChangeJobResultDetail();
			dataChangeJobResult.setHostName(getHostName());
			dataChangeJobResult.setChangeJobResultDetail(dataChangeJobResultDetail);		

			dataChangeJobResult.setRunDate(getComparisonTime());
			dataChangeJobResult.setTotalRows(getNumberOfRowsCompleted());
			dataChangeJobResult.setErrorCount(getChangeErrors(true).size());
			dataChangeJobResult.setJobType(getType());
			dataChangeJobResult.setSourceName(getSourceSystem().getAlias());
			
			dataChangeJobResult.getTargetNames().add(getTargetSystem().getAlias());
			
			dataChangeJobResult.setRunElapsedTime(getElapsedTime());
			
			// Checked only when assertions are enabled; otherwise a null comparison fails on the
			// next line instead.
			assert (comparison != null);
			
			ChangeJobItem<?> srcItem = cloneItem(comparison.getSourceItem());
			dataChangeJobResult.getChangeJobResultDetail().setSourceItem(srcItem);

			// Only the first target item is recorded in the detail, even when the comparison has
			// several.
			if (!comparison.getTargetItems().isEmpty()) {
				ChangeJobItem<?> tarItem = cloneItem(comparison.getTargetItems().get(0));
				dataChangeJobResult.getChangeJobResultDetail().setTargetItem(tarItem);
			}
		}
		
		return dataChangeJobResult;
		
	}

	
	/**
	 * Converts logging-side errors into job-model errors, stripping C1 control characters from the
	 * message and stack trace and copying the timestamp unchanged; an empty input gives an empty
	 * list.
	 */
	protected List<com.lanronia.change.common.jobs.model.ChangeError> getChangeErrors(List<ChangeError> errors) {
		List<com.lanronia.change.common.jobs.model.ChangeError> toReturn = new ArrayList<com.lanronia.change.common.jobs.model.ChangeError>();
		ChangeError sqlError;
		com.lanronia.change.common.jobs.model.ChangeError emfError;
		
		for (Iterator<ChangeError> iterator = errors.iterator(); iterator.hasNext();) {
			sqlError = iterator.next();
			
			emfError = ChangeJobFactory.eINSTANCE.createChangeError();
			emfError.setMessage(excludeControlCharacters(sqlError.getMessage()));
			emfError.setStackTrace(excludeControlCharacters(sqlError.getStackTrace()));
			emfError.setDate(sqlError.getTimestamp());
			toReturn.add(emfError);
		}
		
		return toReturn;
		
	}

	/**
	 * Walks the string by code point so surrogate pairs are copied whole, and drops U+0080 to
	 * U+009F; for example a, U+0085, b becomes "ab". Tabs, newlines and other C0 characters are
	 * kept.
	 */
	private String excludeControlCharacters(String inString) {
		StringBuilder toReturn = new StringBuilder();
		
		for (int i = 0; i < inString.length(); ) {
			int codePoint = Character.codePointAt(inString, i);
			i += Character.charCount(codePoint);
			// Skip the C1 control characters
			if (codePoint >= 128 && codePoint <= 159) {
				continue;
			}
			toReturn.appendCodePoint(codePoint);
		}
		
		return toReturn.toString();
	}

	/**
	 * Creates a copy of the given job item.
	 */
	private ChangeJobItem<?> cloneItem(ChangeJobItem<?> item) {
		return (ChangeJobItem<?>) EcoreUtil.copy(item);
	}
	
	/**
	 * Listeners are called on the caller's thread, in the order they were added.
	 */
	protected void notifyListeners(final ComparisonMessage msg) {
		// Notify the listeners of the change
		for( final IResultNotificationListener listener : listeners ) {
			listener.notifyComparisonResultsUpdated(msg);
		}
	}
	
	@Override
	public RunType getRunType() {
		return runType;
	}

	@Override
	public void setRunType(RunType runType) {
		this.runType = runType;
	}
	
	@Override
	public String getHostName() {
		return hostName;
	}

	@Override
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}
}
