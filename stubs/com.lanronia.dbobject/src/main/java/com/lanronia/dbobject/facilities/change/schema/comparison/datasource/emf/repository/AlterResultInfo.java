/* Stand-in for the maker's database object library (com.lanronia.dbobject): the result of comparing
 * one object - what was found, and the source and target objects (either may be null); as a result
 * kept in a comparison's repository, also its id, whether it was synchronized, the ids of the
 * results it depends on (parents) and that depend on it (children), and the script fragments that
 * run before and after its own; the DDL of the source and target objects, and the rows that
 * synchronizing it moved. */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository;

import com.lanronia.dbobject.facilities.comparison.AlterType;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlterResultInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private final AlterType alterType;
	private final ObjectRoot source;
	private final ObjectRoot target;
	private Long resultID;
	private boolean isSynchronized;
	private final List<Long> parentResultsIDs = new ArrayList<Long>();
	private final List<Long> childResultsIDs = new ArrayList<Long>();
	private final List<AlterFragment> beforeFragments = new ArrayList<AlterFragment>();
	private final List<AlterFragment> afterFragments = new ArrayList<AlterFragment>();
	private String sourceObjectDDL;
	private String targetObjectDDL;
	private long autosyncTableMovedRows;

	public AlterResultInfo(AlterType alterType, ObjectRoot source, ObjectRoot target) {
		this.alterType = alterType;
		this.source = source;
		this.target = target;
	}

	public AlterType getAlterType() {
		return alterType;
	}

	/** @return the object in the source, or null when it is only in the target */
	public ObjectRoot getSource() {
		return source;
	}

	/** @return the object in the target, or null when it is only in the source */
	public ObjectRoot getTarget() {
		return target;
	}

	/** @return the identifier of the object in the source, or null when it is only in the target */
	public ObjectIdentifier getSourceObjectID() {
		return source == null ? null : source.getObjectIdentifier();
	}

	/** @return the identifier of the object in the target, or null when it is only in the source */
	public ObjectIdentifier getTargetObjectID() {
		return target == null ? null : target.getObjectIdentifier();
	}

	/** @return the id of the result in its comparison */
	public Long getResultID() {
		return resultID;
	}

	public void setResultID(Long resultID) {
		this.resultID = resultID;
	}

	/** @return whether the target was made like the source for this object */
	public boolean isSynchronized() {
		return isSynchronized;
	}

	public void setSynchronized(boolean isSynchronized) {
		this.isSynchronized = isSynchronized;
	}

	/** @return the ids of the results this one depends on */
	public List<Long> getParentResultsIDs() {
		return parentResultsIDs;
	}

	/** @return the ids of the results that depend on this one */
	public List<Long> getChildResultsIDs() {
		return childResultsIDs;
	}

	/** @return the fragments that run before this result's script */
	public List<AlterFragment> getBeforeFragments() {
		return beforeFragments;
	}

	/** @return the fragments that run after this result's script */
	public List<AlterFragment> getAfterFragments() {
		return afterFragments;
	}

	/** @return the DDL of the object in the source, or null when it is not known */
	public String getSourceObjectDDL() {
		return sourceObjectDDL;
	}

	public void setSourceObjectDDL(String sourceObjectDDL) {
		this.sourceObjectDDL = sourceObjectDDL;
	}

	/** @return the DDL of the object in the target, or null when it is not known */
	public String getTargetObjectDDL() {
		return targetObjectDDL;
	}

	public void setTargetObjectDDL(String targetObjectDDL) {
		this.targetObjectDDL = targetObjectDDL;
	}

	/** @return the rows the statements synchronizing this object changed */
	public long getAutosyncTableMovedRows() {
		return autosyncTableMovedRows;
	}

	public void setAutosyncTableMovedRows(long autosyncTableMovedRows) {
		this.autosyncTableMovedRows = autosyncTableMovedRows;
	}
}
