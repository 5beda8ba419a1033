/*
 * Holds what a report needs about a data-masking run: the job, a start time taken at construction,
 * and results with table mappings set later through setResults. The getters read the job name,
 * project, source and target items, and the first database mapping. They return "" or null when no
 * DataSetJob was given. Elapsed time is measured up to each getElapsedTime call, so it keeps
 * growing.
 */
package com.lanronia.change.masker.dataset.editor.report;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.DatabaseMapping;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.TableMapping;
import com.lanronia.change.masker.ui.model.PublishedDatasourceIdentifier;
import com.lanronia.change.report.jobinfo.IReportJobResult;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.Calendar;
import java.util.Date;

import org.eclipse.emf.common.util.EMap;

public class DataMaskerResult implements IReportJobResult {
	/**
	 * Stays null when the constructor receives something that is not a DataSetJob, including null,
	 * and each job-based getter checks for that.
	 */
	private DataSetJob job = null;
	/**
	 * Null until setResults is called.
	 */
	private EMap<String,TableMapping> taskMapping = null;
	private Date startTime = null;
	private Object results = null; 
	
	public DataMaskerResult(ChangeJob chJob){
		super();
		// The start time is fixed at construction, and both the file-name stamps and the elapsed
		// time build on it.
		this.startTime = Calendar.getInstance().getTime();
		if (chJob instanceof DataSetJob) {
			this.job = (DataSetJob) chJob;
		}
	}
	
	public Date getStartTime(){
		return this.startTime;
	}
	
	public long getElapsedTime(){
		// For example, a start at 1000 ms and a call at 4500 ms give 3500.
		long currTime = System.currentTimeMillis();
		return currTime - this.startTime.getTime();
	}
	
	public String getJobName(){
		if (this.job != null) {
			return this.job.getName();
		}
		return "";
	}
	
	public String getProject(){
		if( this.job != null)
			return this.job.getProject();
		return "";
	}
	
	public String getJobDescription(){
		if (this.job != null) {
			return this.job.getDescription();
		}
		return "";
	}
	
	public PublishedDatasourceIdentifier getSourceSystem(){
		if (this.job != null) {
			ChangeJobItem<?> chItem = this.job.getSourceItem();
			// Only an adapter of type PublishedDatasourceIdentifier is returned; anything else, or
			// null, gives null.
			Object obj = chItem.adapt(PublishedDatasourceIdentifier.class);
			if (obj instanceof PublishedDatasourceIdentifier) {
				return (PublishedDatasourceIdentifier)obj;
			}
		}
		return null;
	}
	
	public ChangeJobItem<?> getSourceChangeJobItem(){
		if(this.job != null)
			return this.job.getSourceItem();
		return null;
	}

	public ServerIdentifier getTargetSystem(){
		if (this.job != null) {
			// Only the first target item is used, so the job must have at least one.
			ChangeJobItem<?> chItem = (ChangeJobItem<?>) this.job.getTargetItems().get(0);
			Object obj = chItem.adapt(ServerIdentifier.class);			
			if (obj instanceof ServerIdentifier) {
				return (ServerIdentifier)obj;
			}
		}
		return null;
	}
	
	public Object getResults(){
		return this.results;
	}
	
	public EMap<String, TableMapping> getTaskMapping(){
		return this.taskMapping;
	}
	/**
	 * 
	 * @param res Results
	 * @param map Mapping
	 */
	public void setResults(Object res, EMap<String, TableMapping> map){
		this.results = res;
		this.taskMapping = map;
	}
	
	public String getSourceDatabase() {
		if (this.job != null) {
			// Only the first database mapping is read, and a null entry there yields "".
			DatabaseMapping dbMap = this.job.getDatabaseMappings().get(0);
			if (dbMap != null) {
				return dbMap.getSourceDatabaseName();
			}
		}
		return "";
	}
	
	public String getTargetDatabase() {
		if (this.job != null) {
			DatabaseMapping dbMap = this.job.getDatabaseMappings().get(0);
			if (dbMap != null) {
				return dbMap.getTargetDatabaseName();
			}
		}
		return "";
	}
}
