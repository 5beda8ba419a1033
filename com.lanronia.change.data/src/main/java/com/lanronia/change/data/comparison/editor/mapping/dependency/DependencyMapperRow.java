/*
 * Models one row of the dependency table: a source and target table atom plus an included flag.
 * getValue dispatches on the header strings in COLUMN_NAMES, returning the flag, the atoms, or a
 * status label that getStringValue derives from mapping state, then errors, then warnings, each
 * gathered by validating the source table and its columns. setIncluded reports changes to the
 * registered PropertyChangeListeners under INCLUDED_PROPERTY.
 */
package com.lanronia.change.data.comparison.editor.mapping.dependency;

import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.IColumn;
import com.lanronia.change.data.mapping.validation.ValidatorMessage;
import com.lanronia.change.data.mapping.validation.impl.migration.ChildTablesNotMappedValidator;
import com.lanronia.change.data.mapping.validation.impl.migration.DependencyNotMappedValidator;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class DependencyMapperRow {

	/**
	 * Header order fixes the column indices used by getStringValue and hasStringValue: 0 is the
	 * checkbox column with a blank header, and 3 is the status column.
	 */
	public static final String	COLUMN_NAMES[] = {" ", 
												  Messages.DependencyMapperRow_SourceTableColumnName, 
												  Messages.DependencyMapperRow_TargetTableColumnName, 
												  Messages.DependencyMapperRow_StatusColumnName};
	
	public static final String INCLUDED_PROPERTY = "INCLUDED"; //$NON-NLS-1$
	
	private boolean	included			= false;
	private IAtom	sourceTable			= null;
	private IAtom 	targetTable			= null;
	private List<PropertyChangeListener> listeners = new LinkedList<PropertyChangeListener>();
	
	public boolean isMapped(){
		return targetTable.isMapped();
	}
	
	/**
	 * Returns a new list without messages whose source equals the class name of either validator;
	 * for example, three messages with one from DependencyNotMappedValidator give two.
	 */
	public static List<ValidatorMessage>filterDependencyNotMappedMessages(List<ValidatorMessage> messages){
		List<ValidatorMessage> ret = new LinkedList<ValidatorMessage>();
		for (ValidatorMessage currentMessage : messages){
			if (!(currentMessage.getSource().equals(DependencyNotMappedValidator.class.getName())) &&
				!(currentMessage.getSource().equals(ChildTablesNotMappedValidator.class.getName())))
			{
				ret.add(currentMessage);
			}
		}
		return ret;
	}
	
	/**
	 * Re-runs validation on each call, first on the table and then on every column, adding column
	 * errors before the table's own; a null source table gives an empty list.
	 */
	public List<ValidatorMessage> getErrors(){
		List<ValidatorMessage> ret = new LinkedList<ValidatorMessage>();
		if (sourceTable != null){
			sourceTable.validate();
			Collection<? extends IColumn> columns = sourceTable.getColumns();
			for (IColumn aux : columns){
				aux.validate();
				ret.addAll(aux.getErrors());				
			}
			ret.addAll(sourceTable.getErrors());
			return ret;
		}
		else{
			return ret;
		}
	}
	
	/**
	 * Same validation pass as getErrors, collecting warnings instead.
	 */
	public List<ValidatorMessage> getWarnings(){
		List<ValidatorMessage> ret = new LinkedList<ValidatorMessage>();
		if (sourceTable != null){
			sourceTable.validate();
			Collection<? extends IColumn> columns = sourceTable.getColumns();
			for (IColumn aux : columns){
				aux.validate();
				ret.addAll(aux.getWarnings());				
			}
			ret.addAll(sourceTable.getWarnings());
			return ret;
		}
		else{
			return ret;
		}
	}
	
	/**
	 * Matches by header text, not by index; a header matching no entry returns null.
	 */
	public Object getValue(String columnName){
		if (columnName.equals(COLUMN_NAMES[0])){
			return new Boolean(included);
		}
		else if (columnName.equals(COLUMN_NAMES[1])){
			return sourceTable;
		}
		else if (columnName.equals(COLUMN_NAMES[2])){
			return targetTable;
		}
		else if (columnName.equals(COLUMN_NAMES[3])){
			return getStringValue(3);
		}
		return null;
	}
	
	public String getStringValue(int column){
		if (column == 1){						
			if (sourceTable == null){
				return Messages.DependencyMapperRow_UnmappedSourceLabel;
			}
			else{
				// String.valueOf keeps a null owner name printable; owner HR and table EMP give
				// HR.EMP.
				return new StringBuilder(String.valueOf(sourceTable.getOwnerSlice().getOwnerName())).append(".").append(sourceTable.getName()).toString();//$NON-NLS-1$
			}			
		}
		else if (column == 2){
			return new StringBuilder(String.valueOf(targetTable.getOwnerSlice().getOwnerName())).append(".").append(targetTable.getName()).toString();//$NON-NLS-1$
		}
		else if (column == 3){
			// Precedence is unmapped, then errors, then warnings, then OK; warnings are only
			// validated when no errors were found.
			if (!isMapped()){
				return Messages.DependencyMapperRow_UnmappedErrorLabel;
			}
			else if (getErrors().size() > 0){
				return Messages.DependencyMapperRow_ErrorsLabel;
			}
			else if (getWarnings().size() > 0){
				return Messages.DependencyMapperRow_WarningsLabel;
			}
			else{
				return Messages.DependencyMapperRow_OkLabel;
			}
		}
		return null;
	}
	
	/**
	 * Only the checkbox column has no text form.
	 */
	public boolean hasStringValue(int column){
		if (column == 0){
			return false;
		}
		return true;
	}
	
	protected void firePropertyChanged(String propertyName, Object newValue, Object oldValue){
		// A fresh event is built for each listener, with oldValue and newValue swapped into the
		// order the PropertyChangeEvent constructor takes.
		for (PropertyChangeListener currentListener : listeners){
			currentListener.propertyChange(new PropertyChangeEvent(this, propertyName, oldValue, newValue));
		}
	}

	public boolean isIncluded() {
		return included;
	}

	public void setIncluded(boolean included) {
		boolean oldValue = this.included;
		this.included = included;
		// Fires even when the value did not change, since the old and new values are not compared.
		firePropertyChanged(INCLUDED_PROPERTY, included, oldValue);
	}

	public IAtom getSourceTable() {
		return sourceTable;
	}

	public void setSourceTable(IAtom sourceTable) {
		this.sourceTable = sourceTable;
	}

	public IAtom getTargetTable() {
		return targetTable;
	}

	public void setTargetTable(IAtom targetTable) {
		this.targetTable = targetTable;
	}

	public List<PropertyChangeListener> getListeners() {
		return listeners;
	}

	public void setListeners(List<PropertyChangeListener> listeners) {
		this.listeners = listeners;
	}
	
}
