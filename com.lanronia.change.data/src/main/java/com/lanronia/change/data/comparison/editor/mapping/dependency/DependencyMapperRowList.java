/*
 * LinkedList of rows with two checks over the included flags; both return true for an empty list,
 * because no row can break either condition.
 */
package com.lanronia.change.data.comparison.editor.mapping.dependency;

import java.util.LinkedList;

public class DependencyMapperRowList extends LinkedList<DependencyMapperRow>{
	
	public boolean isAllRowsIncluded(){
		for (DependencyMapperRow currentRow : this){
			if (!currentRow.isIncluded()){
				return false;
			}
		}
		return true;
	}
	
	public boolean isAllRowExcluded(){
		for (DependencyMapperRow currentRow : this){
			if (currentRow.isIncluded()){
				return false;
			}
		}
		return true;
	}

}
