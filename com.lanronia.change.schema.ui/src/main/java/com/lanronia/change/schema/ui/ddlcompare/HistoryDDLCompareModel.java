/*
 * Holds one history entry for display: the source and target DDL, the source-to-target alter type,
 * the SQL parser version, and a synchronization script for each direction.
 * HistoryDDLCompareEditorInput reads all of these, and openHistoryDDLCompareDialog also checks the
 * alter type. The script getters turn null into an empty string, so viewers always get text. The
 * DDL getters return whatever was stored, including null.
 */
package com.lanronia.change.schema.ui.ddlcompare;

import com.lanronia.dbobject.facilities.comparison.AlterType;
import com.idera.sql.model.infrastructure.EnumParserVersion;

public class HistoryDDLCompareModel {

	private String sourceDDL;
	private String targetDDL;
	private AlterType sourceToTargetAlterType;
	private EnumParserVersion parserVersion;
	private String sourceToTargetSyncScript;
	private String targetToSourceSyncScript;
		
	/**
	 * The last argument (targettoSourceSyncScript) is stored as the target-to-source script.
	 */
	public HistoryDDLCompareModel(String sourceDDL, String targetDDL, AlterType sourceToTargetAlterType, EnumParserVersion parserVersion, 
			                      String sourceToTargetSyncScript, String targettoSourceSyncScript) {
		this.sourceDDL = sourceDDL;
		this.targetDDL = targetDDL;
		this.sourceToTargetAlterType = sourceToTargetAlterType;
		this.parserVersion = parserVersion;
		this.sourceToTargetSyncScript = sourceToTargetSyncScript;
		this.targetToSourceSyncScript = targettoSourceSyncScript;
	}

	public String getSourceDDL() {
		return sourceDDL;
	}
	
	public void setSourceDDL(String sourceDDL) {
		this.sourceDDL = sourceDDL;
	}
	
	public String getTargetDDL() {
		return targetDDL;
	}
	
	public void setTargetDDL(String targetDDL) {
		this.targetDDL = targetDDL;
	}
	
	/**
	 * Only the source-to-target alter type is kept. The compare input uses it to decide which side
	 * to blank.
	 */
	public AlterType getAlterType() {
		return sourceToTargetAlterType;
	}
	
	public void setAlterType(AlterType sourceToTargetAlterType) {
		this.sourceToTargetAlterType = sourceToTargetAlterType;
	}
	
	public EnumParserVersion getParserVersion() {
		return parserVersion;
	}
	
	public void setParserVersion(EnumParserVersion parserVersion) {
		this.parserVersion = parserVersion;
	}

	/**
	 * A null script reads as "", so the script viewer and the radio listeners never receive null.
	 */
	public String getSourceToTargetSyncScript() {
		return (sourceToTargetSyncScript != null ? sourceToTargetSyncScript : ""); //$NON-NLS-1$
	}
	
	public void setSourceToTargetSyncScript(String sourceToTargetSyncScript) {
		this.sourceToTargetSyncScript = sourceToTargetSyncScript;
	}

	public String getTargetToSourceSyncScript() {
		return (targetToSourceSyncScript != null ? targetToSourceSyncScript : ""); //$NON-NLS-1$
	}
	
	public void setTargetToSourceSyncScript(String targetToSourceSyncScript) {
		this.targetToSourceSyncScript = targetToSourceSyncScript;
	}			
}
