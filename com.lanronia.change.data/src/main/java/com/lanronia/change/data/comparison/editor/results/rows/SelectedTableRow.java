/*
 * Wraps one compared row and serves its per-column values for either the source or the target
 * side.
 */
package com.lanronia.change.data.comparison.editor.results.rows;

import com.lanronia.change.data.result.specification.api.IColumnComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;

public class SelectedTableRow
{
	private IRowComparisonResult result;

	public SelectedTableRow(IRowComparisonResult result)
	{
		super();
		this.result = result;
	}

	public IRowComparisonResult getResultObject()
	{
		return result;
	}
	
	public int getColumnCount(){
		if(result!=null){
			return result.getColumnComparisonResults().size();
		}
		
		return 0;
	}
	
	public Object getColumnValue(int index, boolean source){
		
		// Column 0 is a blank leading cell. From index 1 on, value n comes from column result n-1;
		// for example, index 3 gives the third result's source or target display value. An index
		// past the end gives null.
		if(index==0){
			
			return "";    //$NON-NLS-1$
		}
		
		index--;
		
		if(index>=0){
		
			int count=0;
			
			for(IColumnComparisonResult r: result.getColumnComparisonResults()){
				if(count==index){
					if(source){
						return r.getSourceColumnValueToDisplay();
					}
					else{
						return r.getTargetColumnValueToDisplay();
					}
				}			
				count++;
			}			
		}		
		return null;
	}
	
	public IColumnComparisonResult getColumnComparisonResult(int index){
		
		// Unlike getColumnValue, this uses the index as given, with no leading blank column, so
		// index 0 is the first column result.
		int count=0;
		
		for(IColumnComparisonResult r: result.getColumnComparisonResults()){
			if(count==index){
				return r;
			}			
			count++;
		}
		
		return null;		
	}
	
	public Object getSourceColumnValue(int index){
		return getColumnValue(index,true);
	}
	
	public Object getTargetColumnValue(int index){
		return getColumnValue(index,false);
	}	
}
