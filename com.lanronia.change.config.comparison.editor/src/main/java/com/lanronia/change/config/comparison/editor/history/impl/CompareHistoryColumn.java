/*
 * Defines the columns of the comparison history table as enum constants, each reading one piece of
 * a ComparisonResult passed in as a plain Object. Every constant supplies a localized header
 * through getName, a value through getValue and display text through getString, and reports a
 * column type that defaults to STRING. The percentage columns and the date column share the static
 * helpers at the end. The declaration order is also the table's column order, because
 * CompareHistoryColumnDescriptor maps indexes to constants through values(), so reordering
 * constants moves columns.
 */
package com.lanronia.change.config.comparison.editor.history.impl;

import com.lanronia.change.common.editor.page.history.ChangeHistoryColumnType;
import com.lanronia.change.common.editor.page.history.IChangeHistoryColumn;
import com.lanronia.change.common.jobs.model.RunType;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Defines columns for comparison history compatible with generic page classes.
 *
 */
public enum CompareHistoryColumn implements IChangeHistoryColumn {
    
    /**
     * STATUS always yields empty text; it is typed ICON, and CompareHistoryLabelProvider draws a
     * warning icon in it when the result's file is missing.
     */
    STATUS() 
    {
        public String getName()
        { 
            return Messages.CompareHistoryLabelProvider_STATUS_COLUMN;
        }
        
        public String getValue(Object o)
        {
            // for this implementation, value should be a comparison result
            return "";
        }
        
        @Override
        public String getString(Object o)
        {
            return getValue(o);
        }
        
        @Override
        public ChangeHistoryColumnType getType()
        {
            return ChangeHistoryColumnType.ICON;
        }
    },

    SOURCE() {
    	public String getName()
    	{
    		return Messages.CompareHistoryLabelProvider_SOURCE_COLUMN;
    	}
    	
    	// The element is cast without a check, so anything other than a ComparisonResult throws a
    	// ClassCastException here, as in the other columns that cast.
    	public String getValue(Object o)
        {
            // for this implementation, value should be a comparison result
    		ComparisonResult result = (ComparisonResult)o;
    		return result.getSourceName();
        }

		@Override
		public String getString(Object o) 
		{
			return getValue(o);
		}
    },
    
    TARGET() {
    	public String getName()
    	{
    		return Messages.CompareHistoryLabelProvider_TARGET_COLUMN;
    	}
    	
    	public String getValue(Object o)
        {
            // for this implementation, value should be a comparison result
        	StringBuffer nameString = new StringBuffer();
    		ComparisonResult result = (ComparisonResult)o;
    		List<String> targets = result.getTargetNames();
    		 
    		// A separator is added only once the buffer already holds text, so targets a, b and c
    		// give "a, b, c", one target gives just its name and an empty list gives an empty
    		// string.
    		for(String target : targets) {
                if((nameString.toString() != null) && (!nameString.toString().equals(""))) {
                	  nameString.append(", ");
                }
                nameString.append(target);
            }
    		
        	return nameString.toString();
        }

		@Override
		public String getString(Object o) 
		{
			return getValue(o);
		}
    },
    
    /**
     * DATE is the only column whose getValue returns a Date rather than text and whose type is
     * DATE; the formatted text shown in the table comes from getString.
     */
    DATE()
    {
        @Override
        public ChangeHistoryColumnType getType()
        {
            return ChangeHistoryColumnType.DATE;
        }

        public String getName()
        {
            return Messages.CompareHistoryLabelProvider_RUN_COLUMN;
        }
        
        public Date getValue(Object o)
        {
            return ((ComparisonResult) o).getRunDate();
        }
        
        @Override
        public String getString(Object o)
        {
            return getDateText((ComparisonResult)o);
        }
    },
    
    SAME()
    {
        public String getName() 
        { 
            return Messages.CompareHistoryLabelProvider_PCNT_SAME_COLUMN; 
        }
        
        public String getValue(Object o)
        {
            ComparisonResult res = (ComparisonResult)o;
            // All three percentage columns divide by the same total of pass, fail and not-found
            // counts, so they add up to about 100; with 3 passes, 1 fail and 0 not found, SAME
            // shows 75.0.
            return getFormattedNumeric(res.getPassCount(), res.getPassCount() + res.getFailCount() + res.getNotFoundCount());
        }
        
        @Override
        public String getString(Object o)
        {
            return getValue(o);
        }
    },
    
    DIFFERENT()
    {
        public String getName() 
        { 
            return Messages.CompareHistoryLabelProvider_PCNT_DIFFERENT_COLUMN; 
        }
        
        public String getValue(Object o)
        {
            ComparisonResult res = (ComparisonResult)o;
            // Same denominator as SAME; with 3 passes, 1 fail and 0 not found this gives 25.0.
            return getFormattedNumeric(res.getFailCount(), res.getPassCount() + res.getFailCount() + res.getNotFoundCount());
        }
        
        @Override
        public String getString(Object o)
        {
            return getValue(o);
        }
    },
    
    NOT_FOUND()
    {
        public String getName()
        {
            return Messages.CompareHistoryLabelProvider_PCNT_NOT_FOUND_COLUMN;
        }
        
        public String getValue(Object o)
        {
            ComparisonResult res = (ComparisonResult)o;
            // Same denominator again; a result with all three counts at zero shows 0.0 here and in
            // the other two percentage columns.
            return getFormattedNumeric(res.getNotFoundCount(), res.getPassCount() + res.getFailCount() + res.getNotFoundCount());
        }
        
        @Override
        public String getString(Object o)
        {
            return getValue(o);
        }
    },
    
    RUN_BY()
    {
        public String getName()
        {
            return Messages.CompareHistoryColumn_RUN_BY_COLUMN_NAME;
        }
        
        public String getValue(Object o) 
        {
            ComparisonResult res = (ComparisonResult)o;
            
            // A missing run type is shown as workbench; every other run type value is shown as
            // command line.
            if(res.getRunType() == null || res.getRunType().equals(RunType.WORKBENCH)) {
            	return Messages.CompareHistoryColumn_WORKBENCH_COLUMN_VALUE;
            } else {
            	return Messages.CompareHistoryColumn_COMMANDLINE_COLUMN_VALUE;
            }
        }
        
        @Override
        public String getString(Object o)
        {
            return getValue(o);
        }
    },
    
    FILE()
    {
        public String getName()
        {
            return Messages.CompareHistoryColumn_FileColumnLabel;
        }
        
        public String getValue(Object o)
        {
            // for this implementation, value should be a comparison result
            String fileName = null;
        
            // does this object point into a file?
            try
            {
                // Any exception during the lookup, including a failed cast of the element, is
                // caught and handled like a missing file name.
                fileName = ChangeEMFUtil.getFileName(((ComparisonResult)o).getChangeJobResultDetail());
            }
            catch(Exception e)
            {
                fileName = null;
            }
        
            // Both a null file name and a failed lookup end in the same "not available" text, so
            // this column never returns null.
            if(fileName == null)
            {
                fileName = Messages.CompareHistoryColumn_FileNotAvailableValue;
            }
        
            return fileName;
        }
        
        @Override
        public String getString(Object o)
        {
            return getValue(o);
        }
    },
    
    HOSTNAME()
    {
        public String getName() 
        {
            return Messages.CompareHistoryLabelPrvider_HOSTNAME_COLUMN;
        }
        
        public String getValue(Object o)
        {
            return ((ComparisonResult) o).getHostName();
        }
        
        @Override
        public String getString(Object o)
        {
            return getValue(o);
        }
    };

    /**
     * Default type for constants that don't override it; only STATUS (ICON) and DATE (DATE) report
     * something else.
     */
    public ChangeHistoryColumnType getType()
    {
        return ChangeHistoryColumnType.STRING;
    }
    
    /**
     * Every constant must supply its header; the descriptor uses these names both as the header
     * list and to find a column by name.
     */
    public abstract String getName();

 // Static utility methods
    
    private static String getDateText(ComparisonResult result) {
    	Assert.isNotNull(result);
    	// Formats with the default locale's date-time style; a null result fails the assertion
    	// before formatting.
    	return DateFormat.getDateTimeInstance().format(result.getRunDate());
    }
    
    /**
     * Returns numeric as a percentage of total with exactly one fraction digit in the default
     * locale's format: 1 of 3 gives 33.3, and a total of zero gives 0.0 instead of dividing by
     * zero.
     */
    private static String getFormattedNumeric(int numeric, int total) {
        NumberFormat fmt = NumberFormat.getNumberInstance();
        fmt.setMaximumFractionDigits(1);
        fmt.setMinimumFractionDigits(1);
        
        Double percentage = 0.0;
        
        if(total != 0) {
            // The cast to double comes before the division, otherwise integer division would give
            // 0 whenever numeric is smaller than total.
            percentage = (numeric / (double) total) * 100;
        }
        
        return fmt.format(percentage);
    }
}
