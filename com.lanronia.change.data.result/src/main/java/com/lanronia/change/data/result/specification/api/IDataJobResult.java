package com.lanronia.change.data.result.specification.api;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.RunType;
import com.lanronia.change.comparison.IDisposeListener;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataJobType;
import com.lanronia.change.data.result.listener.IResultNotificationListener;
import com.lanronia.change.logging.ui.dialog.ChangeErrorContainer;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.Date;
import java.util.List;

/**
 * Top-level job result. It holds a list of T containers, each holding S atom results, and also
 * acts as an error container and a dispose listener.
 */
public interface IDataJobResult<T extends IAtomContainerResult<S>, S extends IAtomResult>
		extends ChangeErrorContainer, IDisposeListener {
	/**
	 * Containers are returned as a List, so their order is kept.
	 */
	List<T> getAtomContainerResults();

	ServerIdentifier getSourceSystem();

	ServerIdentifier getTargetSystem();

	void setSourceSystem(ServerIdentifier sourceServer);

	void setTargetSystem(ServerIdentifier targetServer);
	
	String getJobId();

	Date getComparisonTime();

	/**
	 * The elapsed time is read and written here as a long, through setElapsedTime further down.
	 */
	long getElapsedTime();

	Integer getOverallProgress();

	/**
	 * Dispose and resources used by atom, readers (on disk etc )
	 */
	public void dispose();

	boolean isCancelled();

	void setCancelled(boolean canceled);

	int getNumberOfRowsCompleted();

	String getComparisonName();

	String getJobDescription();

	String getProject();

	void setElapsedTime(long elapsedTime);

	/**
	 * Locking follows the same idea as containers and cache handlers, where a lock ends further
	 * writes.
	 */
	void setLocked(boolean locked);

	DataJobType getType();
	
	/** 
	 * There are areas (such as the cache storage) of the job that get notified as 
	 * events fire. Extensions to the job can register themselves as listeners
	 * here. Implementors of the this job should be able to store them and 
	 * forward data job events to them (via the job).
	 */
	void addResultNotificationListener(IResultNotificationListener listener);

	/**
	 * Let an extension remove them self from the listener list.
	 */
	boolean removeResultNotificationListener(IResultNotificationListener listener);
	
	/**
	 * Returns the original result the wrapper was originally or currently bound to.
	 * @return
	 */
	ChangeJobResult getDataChangeJobResult();

	/**
	 * Set the run type for this result
	 * @param runType
	 */
	public void setRunType(RunType runType);
	
	/**
	 * Return the run mode for this result
	 * @return
	 */
	public RunType getRunType();
	/**
	 * Set and return the name of the host that executed this comparison.
	 */
	void setHostName(String name);
	/**
	 * The host name is stored with the result, next to the source and target servers.
	 */
	String getHostName();
}
