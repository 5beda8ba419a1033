/*
 * Holds the source and target values of one compared column, with their datatypes, a match flag
 * and flags for large-type loading and resolution. The one-argument setters store a fixed Messages
 * string in place of CLOB, STRUCT and BLOB values. The two-argument setters, called with
 * largeDataType true, read the full content from the JDBC Clob or Blob instead. The display
 * getters turn stored values into text by JDBC type: binary data as lowercase hex, dates and times
 * through the default-locale DateFormat plus milliseconds, and numbers through toString. A static
 * list of numeric JDBC types, filled on first construction, drives the number check.
 */
package com.lanronia.change.data.result.specification.api.impl;

import com.lanronia.change.data.comparable.DataTime;
import com.lanronia.change.data.core.basetypes.IDatatype;
import com.lanronia.change.data.core.basetypes.OracleCoreTypes;
import com.lanronia.change.data.core.basetypes.SQLServerCoreTypes;
import com.lanronia.change.data.core.basetypes.SqlServerutil;
import com.lanronia.change.data.result.specification.api.IColumnComparisonResult;
import com.lanronia.dbconnection.datatypes.SqlTypes;

import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.log4j.Logger;
import org.eclipse.osgi.util.NLS;

public class ColumnComparisonResult implements IColumnComparisonResult {

	private static final long serialVersionUID = -5496335901981850517L;
	protected static final Logger LOG = Logger.getLogger(ColumnComparisonResult.class);
    private Object sourceColumnValue;    
    private Object targetColumnValue;
    private boolean isMatched;
    private boolean isPartOfComparisonKey;
    private IDatatype sourceColumnDataType;
    private IDatatype targetColumnDataType;
    /**
     * Become true only when a two-argument setter reads CLOB, STRUCT or BLOB content.
     */
    private boolean sourceColumnLargeTypeLoaded;
	private boolean targetColumnLargeTypeLoaded;
	/**
	 * Set only through their setters and reported back unchanged; nothing in this class reads them
	 * otherwise.
	 */
	private boolean sourceColumnLargeTypeResolvable;
	private boolean targetColumnLargeTypeResolvable;
	/**
	 * Shared by all instances and filled lazily by the constructor; isNumber depends on it being
	 * populated.
	 */
	private static ArrayList<Integer> listNumberType = null;	
	private final static String SPACE = " ";
	
    /**
     * the constructor
     * 
     * @param isPartOfComparisonKey whether the column is part of the comparison key
     * @param sourceColumnDataType source column data type
     * @param targetColumnDataType target column data type
     */
    public ColumnComparisonResult(boolean isPartOfComparisonKey, IDatatype sourceColumnDataType, IDatatype targetColumnDataType) {
        super();
        this.isPartOfComparisonKey = isPartOfComparisonKey;
        this.sourceColumnDataType = sourceColumnDataType;
        this.targetColumnDataType = targetColumnDataType;
        // Fills the shared list only when it is null or empty, so later instances reuse it.
        if (listNumberType == null || listNumberType.isEmpty()) {
            initNumericTypes();
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
	public boolean isMatched() {
        return isMatched;
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public void setMatched(boolean isMatched) {
        this.isMatched = isMatched;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
	public Object getSourceColumnValue() {
        return sourceColumnValue;
    }
    
    private Object getColumnValueToDisplay(IDatatype dataTypeObject, Object columnValue) {
        int dataType = dataTypeObject.getJdbcDataType();
        
        // Binary types are cast straight to byte[], and a null value gives null from
        // convertBinaryToString.
        if (dataType == SqlTypes.BINARY.intValue() 
                || dataType == SqlTypes.VARBINARY.intValue()
                || dataType == SqlTypes.LONGVARBINARY.intValue()) {
        	return convertBinaryToString((byte[]) columnValue);
        } else if (dataType == SqlTypes.BLOB.intValue() && columnValue instanceof byte[]) {
        	// A BLOB is shown as hex only when it was loaded as a byte array. Otherwise the stored
        	// message or empty string falls through to the final branch unchanged.
        	return convertBinaryToString((byte[])columnValue);
        } else if (columnValue != null && dataType == SqlTypes.DATE.intValue()) {
             return DateFormat.getDateInstance().format(columnValue);
         
        } else if (columnValue != null && dataType == SqlTypes.TIME.intValue()) {
            // TIME values arrive wrapped in DataTime and are shown with a time-only format.
            DataTime<Time> time = (DataTime<Time>) columnValue;
            return formatDateWithMillis((Date) time.getTime(),true);
        
        } else if (columnValue != null && dataType == SqlTypes.TIMESTAMP.intValue()) {
        	Timestamp timestamp = null;
            // Time-zone timestamps are detected by base type name and expect a DataTime holding a
            // Calendar. SQL Server datetime2 expects a DataTime holding a Timestamp, and any other
            // timestamp is expected as a plain Timestamp.
            if (isTimestampWithTimezone(dataTypeObject.getBaseTypeName())) {
                return formatDateWithTimeZone((Calendar)((DataTime<?>)columnValue).getTime());
            } else if (SqlServerutil.isDateTime2(dataTypeObject)) {
            	DataTime<Timestamp> dataTime = (DataTime<Timestamp>)columnValue; 
            	timestamp = dataTime.getTime();
            } else {
            	timestamp =  (Timestamp) columnValue;
            }
            return formatDateWithMillis(timestamp, false);
        } else if (columnValue != null && isNumber(dataType)) { 
        	/*convert number to use dot separator instead of local separator*/
            return columnValue.toString();		
        } else { 
            // Everything else is returned unchanged, including null values and the fixed
            // large-type messages.
            return columnValue;
        }
    }
    
    @Override
	public Object getSourceColumnValueToDisplay() {
        return getColumnValueToDisplay(sourceColumnDataType, sourceColumnValue);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
	public void setSourceColumnValue(Object sourceColumnValue) throws Exception{
       int sourceColumnDataType = this.sourceColumnDataType.getJdbcDataType();
		// CLOB and STRUCT columns keep one fixed message string instead of the passed value, and
		// BLOB columns a second one; real content is stored only by the two-argument setter.
		if (sourceColumnDataType == SqlTypes.CLOB.intValue()
				|| sourceColumnDataType == SqlTypes.STRUCT.intValue()) {
			this.sourceColumnValue = Messages.ColumnComparisonResult_0;
		} else if (sourceColumnDataType == SqlTypes.BLOB.intValue()) {
			this.sourceColumnValue = Messages.ColumnComparisonResult_1;
		} else {
			this.sourceColumnValue = sourceColumnValue;
		}
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
	public void setSourceColumnValue(Object sourceColumnValue, boolean largeDataType) throws Exception{    	
    	int sourceColumnDataType = this.sourceColumnDataType.getJdbcDataType();
    	// Without largeDataType this defers to the one-argument setter. With it, only CLOB, STRUCT
    	// and BLOB types are read and flagged as loaded, and any other type leaves the stored
    	// value unchanged.
    	if (!largeDataType) {
            setSourceColumnValue(sourceColumnValue);
        } else {
            if (sourceColumnDataType == SqlTypes.CLOB.intValue()
				|| sourceColumnDataType == SqlTypes.STRUCT.intValue()) {
            	this.sourceColumnValue = readClobValue(sourceColumnValue);
            	sourceColumnLargeTypeLoaded = true;
            } else if (sourceColumnDataType == SqlTypes.BLOB.intValue()) {
            	this.sourceColumnValue = readBlobValue(sourceColumnValue);
            	sourceColumnLargeTypeLoaded = true;     	
            }		
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
	public Object getTargetColumnValue() {
        return targetColumnValue;
    }
    
    @Override
	public Object getTargetColumnValueToDisplay() {
        return getColumnValueToDisplay(targetColumnDataType, targetColumnValue);
    }

    private Object formatDateWithTimeZone(Calendar calendar) {
        StringBuilder result = new StringBuilder();
     
        DateFormat formatter = DateFormat.getDateTimeInstance();
        // The formatter uses the value's own zone, so the text shows the stored local time rather
        // than the time in the JVM default zone.
        formatter.setTimeZone(calendar.getTimeZone());
        String date = formatter.format(calendar.getTime());
        result.append(date);
        result.append(SPACE);
        // Appends the zone ID after the date, then the milliseconds only when they are nonzero.
        // The StringBuilder itself is returned as the display object.
        result.append(calendar.getTimeZone().getID());
        
        int milisecods = calendar.get(Calendar.MILLISECOND);
        if (milisecods > 0) {
            result.append(SPACE);
            result.append(NLS.bind(Messages.MILLISECONDS, milisecods));
        }
        return result;
    }
    
    private String formatDateWithMillis(Date date,boolean isTime) {
		StringBuilder time = new StringBuilder();
		// The default-style formatters print no milliseconds, so they are appended separately. For
		// example, a time with 250 ms becomes the formatted time, a space, and the MILLISECONDS
		// message bound to 250.
		DateFormat formatter = isTime ? DateFormat.getTimeInstance() : DateFormat.getDateTimeInstance();
		time.append(formatter.format(date));

		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(date.getTime());

		int milisecods = c.get(Calendar.MILLISECOND);
		if (milisecods > 0) {
			time.append(SPACE);
			time.append(NLS.bind(Messages.MILLISECONDS, milisecods));
		}
		return time.toString();
	}
    
    /**
     * {@inheritDoc}
     */
    @Override
	public void setTargetColumnValue(Object targetColumnValue) throws Exception{
        int targetColumnDataType = this.targetColumnDataType.getJdbcDataType();        
		if (targetColumnDataType == SqlTypes.CLOB.intValue()
				|| targetColumnDataType == SqlTypes.STRUCT.intValue()) {
			this.targetColumnValue = Messages.ColumnComparisonResult_0;
		} else if (targetColumnDataType == SqlTypes.BLOB.intValue()) {
			this.targetColumnValue = Messages.ColumnComparisonResult_1;
		} else {
			this.targetColumnValue = targetColumnValue;
		}
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
	public void setTargetColumnValue(Object targetColumnValue, boolean largeDataType) throws Exception{
		int targetColumnDataType = this.targetColumnDataType.getJdbcDataType();
		// Mirrors the source-side two-argument setter for the target value.
		if (!largeDataType) {
			setTargetColumnValue(targetColumnValue);
		} else {
			if (targetColumnDataType == SqlTypes.CLOB.intValue()
					|| targetColumnDataType == SqlTypes.STRUCT.intValue()) {
				this.targetColumnValue = readClobValue(targetColumnValue);
				targetColumnLargeTypeLoaded = true;
			} else if (targetColumnDataType == SqlTypes.BLOB.intValue()) {
				this.targetColumnValue = readBlobValue(targetColumnValue);
				targetColumnLargeTypeLoaded = true;
			}
		}
	}
    
    /**
     * Get the actual clob string
     * @param columnValue
     * @return
     */
    private Object readClobValue(Object columnValue) {
    	if (columnValue!= null){
			Clob clob = (Clob)columnValue;
	    	try {
	    		// A CLOB of zero length gives an empty string. Otherwise the whole content is read
	    		// from position 1, since JDBC positions are 1-based, with the length cast to int.
	    		if (clob.length() <= 0){
	    			return "";//$NON-NLS-1$
	    		}
				return clob.getSubString(1, (int)clob.length());
			} catch (SQLException e1) {
				// On a read error the failure is logged and the fixed CLOB message is returned
				// instead of the content; a null Clob gives null.
				LOG.error(e1.getLocalizedMessage(), e1);
				return Messages.ColumnComparisonResult_0;
			} 
		}
		
    	return null;
    }
    
    /**
     * Get binary array of byte
     * @param columnValue
     * @return
     */
    private Object readBlobValue(Object columnValue) {
		if (columnValue != null) {
			Blob blob = (Blob) columnValue;
			try {
				// An empty BLOB yields an empty String rather than a byte array, which the display
				// getter then returns as is.
				if (blob.length() <= 0) {
					return "";//$NON-NLS-1$
				}
				// Reads all bytes from 1-based position 1; on SQLException the fixed BLOB message
				// is returned after logging.
				return blob.getBytes(1, (int) blob.length());
			} catch (SQLException e1) {
				LOG.error(e1.getLocalizedMessage(), e1);
				return Messages.ColumnComparisonResult_1;
			}
		}

		return null;
    }
    
    @Override
	public void dispose() {
        // Only the values are released; datatypes and flags stay readable.
        sourceColumnValue = null;
        targetColumnValue = null;
    }
    /**
     * return the sourceColumnDataType
     */
    @Override
	public IDatatype getSourceColumnDataType() {
        return sourceColumnDataType;
    }
    /**
     * return this targetColumnDataType
     */
    @Override
	public IDatatype getTargetColumnDataType() {
        return targetColumnDataType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public boolean isPartOfComparisonKey() {
        return isPartOfComparisonKey;
    }
    
    /**
     * {@inheritDoc}
     */	
	@Override
	public boolean isSourceColumnLargeTypeLoaded() {
		return sourceColumnLargeTypeLoaded;
	}
	
    /**
     * {@inheritDoc}
     */
	@Override
	public boolean isTargetColumnLargeTypeLoaded() {
		return targetColumnLargeTypeLoaded;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isSourceColumnLargeTypeResolvable() {
		return sourceColumnLargeTypeResolvable;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setSourceColumnLargeTypeResolvable(boolean sourceColumnLargeTypeResolvable) {
		this.sourceColumnLargeTypeResolvable = sourceColumnLargeTypeResolvable;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isTargetColumnLargeTypeResolvable() {
		return targetColumnLargeTypeResolvable;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setTargetColumnLargeTypeResolvable(boolean targetColumnLargeTypeResolvable) {
		this.targetColumnLargeTypeResolvable = targetColumnLargeTypeResolvable;
	}

	public static String convertBinaryToString(byte[] bytes) {
		// A null array gives null, so null binary columns display as null.
		if(bytes == null) {
			return null;
		}
		
		StringBuffer buf = new StringBuffer();
		// Each byte becomes two lowercase hex digits, high nibble first: 26 gives 1a. The byte -1
		// gives ff because it is sign-extended to int before shifting, and the & 0xf mask keeps
		// only the nibble.
		for (byte singleByte : bytes) {
			buf.append(toHexChar((singleByte >>> 4) & 0xf));
			buf.append(toHexChar(singleByte & 0xf));
		}
		return buf.toString();
	}

	/**
	 * Callers pass a nibble from 0 to 15: 0 to 9 map to digits, and 10 to 15 map to 'a' through
	 * 'f'.
	 */
	public static char toHexChar(int i) {
		if ((0 <= i) && (i <= 9)) {
			return (char) ('0' + i);
		} else {
			return (char) ('a' + (i - 10));
		}
	}

	/**
	 * Nine JDBC numeric codes, whose values the display getter shows through toString.
	 */
	private void initNumericTypes() {
		listNumberType = new ArrayList<Integer>();
		listNumberType.add(SqlTypes.INTEGER);
		listNumberType.add(SqlTypes.REAL);
		listNumberType.add(SqlTypes.DOUBLE);
		listNumberType.add(SqlTypes.FLOAT);
		listNumberType.add(SqlTypes.DECIMAL);
		listNumberType.add(SqlTypes.BIGINT);
		listNumberType.add(SqlTypes.TINYINT);
		listNumberType.add(SqlTypes.NUMERIC);
		listNumberType.add(SqlTypes.SMALLINT);
	}
	
	private boolean isNumber(Integer type) {
		// Matches by Integer equality against the shared list, so the boxed JDBC code is compared
		// by value.
		return listNumberType.contains(type);
	}
	
	private boolean isTimestampWithTimezone(String typeName) {
        // Compared case-insensitively against the DATETIMEOFFSET and TIMESTAMPWITHTIMEZONE core
        // type names.
        if (SQLServerCoreTypes.DATETIMEOFFSET.getTypeName().equalsIgnoreCase(typeName)) {
        	return true;
        } else if (OracleCoreTypes.TIMESTAMPWITHTIMEZONE.getTypeName().equalsIgnoreCase(typeName)) {
        	return true;
        }
        return false;
	}
 }
