/* Stand-in for the maker's database object library (com.lanronia.dbobject): the result of comparing
 * one object - what was found, and the source and target objects (either may be null); as a result
 * kept in a comparison's repository, also its id, whether it was synchronized, the ids of the
 * results it depends on (parents) and that depend on it (children), and the script fragments that
 * run before and after its own; the DDL of the source and target objects, what differs in them
 * (details), and the rows that synchronizing it moved. */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository;

import com.lanronia.dbobject.facilities.comparison.AlterType;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class AlterResultInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private final AlterType alterType;
	private final ObjectRoot source;
	private final ObjectRoot target;
	/* The identifiers the objects had when compared, kept when an object's is given to another model. */
	private final ObjectIdentifier sourceObjectID;
	private final ObjectIdentifier targetObjectID;
	private Long resultID;
	private boolean isSynchronized;
	private final List<Long> parentResultsIDs = new ArrayList<Long>();
	private final List<Long> childResultsIDs = new ArrayList<Long>();
	private final List<AlterFragment> beforeFragments = new ArrayList<AlterFragment>();
	private final List<AlterFragment> afterFragments = new ArrayList<AlterFragment>();
	private String sourceObjectDDL;
	private String targetObjectDDL;
	private long autosyncTableMovedRows;
	private final BasicEList<ModificationDetails> modificationDetails = new BasicEList<ModificationDetails>();

	public AlterResultInfo(AlterType alterType, ObjectRoot source, ObjectRoot target) {
		this.alterType = alterType;
		this.source = source;
		this.target = target;
		this.sourceObjectID = source == null ? null : source.getObjectIdentifier();
		this.targetObjectID = target == null ? null : target.getObjectIdentifier();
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
		return sourceObjectID;
	}

	/** @return the identifier of the object in the target, or null when it is only in the source */
	public ObjectIdentifier getTargetObjectID() {
		return targetObjectID;
	}

	/**
	 * @return the catalog of the target's object, where its script runs: that of the object in the
	 *         target, else (an object only in the source) the source object's
	 */
	public String getTargetCatalog() {
		ObjectIdentifier id = getTargetObjectID() != null ? getTargetObjectID() : getSourceObjectID();
		return id == null ? null : id.getCatalog();
	}

	/**
	 * @return the catalog of the source's object: that of the object in the source, else (an object
	 *         only in the target) the target object's
	 */
	public String getSourceCatalog() {
		ObjectIdentifier id = getSourceObjectID() != null ? getSourceObjectID() : getTargetObjectID();
		return id == null ? null : id.getCatalog();
	}

	/** @return what differs in the object, changed in place; empty when it is the same or only on one side */
	public EList<ModificationDetails> getModificationDetails() {
		return modificationDetails;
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

	/** @return the DDL of the object in the source, empty when it is not known (the reports wrap it as text) */
	public String getSourceObjectDDL() {
		return sourceObjectDDL == null ? "" : sourceObjectDDL; //$NON-NLS-1$
	}

	public void setSourceObjectDDL(String sourceObjectDDL) {
		this.sourceObjectDDL = sourceObjectDDL;
	}

	/** @return the DDL of the object in the target, empty when it is not known (the reports wrap it as text) */
	public String getTargetObjectDDL() {
		return targetObjectDDL == null ? "" : targetObjectDDL; //$NON-NLS-1$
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
