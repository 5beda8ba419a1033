package com.lanronia.change.masker.datasources.model;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.masker.datasources.utils.StringUtil;
import com.lanronia.dt.shared.util.ParserUtil;

import java.io.IOException;
import java.io.InputStreamReader;

import org.eclipse.emf.common.util.EMap;

/**
 * Tokenizes a fixed length field based file.
 *  
 *
 */
public class FixedLengthTokenizer extends RowsetTokenizer {
    /** Holds the row data read so far */
    private StringBuffer 			strBuffer = new StringBuffer() ;
    /** Holds the row terminator */
    private String                          rowTerminator = null;
    /** Holds the length of field for each of the columns */
    private int[]                           fieldLengths;
    private static final int			ROWTERM	= 1;
    /** Contains the offending row most recently read. */
    private String 						errorRecord = "";
    /** Escape sequence search flag */
    private boolean 					isEsc = false;
    /** Indicate the limit of data to be read for a column */
    private int 						dataLimit, start;
    /** Whether a row terminator has been specified */
    private boolean 					terminatorSpecified;
    /**
     * Characters in the buffer that belong to the current row: up to the terminator, or up to the
     * last rtl-1 characters when no terminator is in the buffer.
     */
    private int							availableData;
    /* Skip table and characters used by the terminator search */
    private int[] rowLast;
    private char[] rowt;
    private int rtl;
    /**
     * A parsed terminator longer than this makes readProps throw IllegalArgumentException.
     */
    private static final int MAX_ROW_TERM_LENGTH = 32; 
    private int[] dataToCopy;
    private int[] skipData;

    /**
     * Mandatory properties for this class.
     */
    private static final String[] MANDATORYPROPERTIES =
    	{
            "ROWTERMINATOR",	
            "NOOFCOLS",
            "FIELD_LENGTHS"
    	};
    
    public FixedLengthTokenizer(InputStreamReader reader, ColumnInfo[] colInfo, EMap<String,String> props) {
        super(reader,colInfo,props);
        readProps();
    }
    
	protected void readProps()
	{
		String value = props.get("ROWTERMINATOR");
		rowTerminator = StringUtil.parseDelimiter(value);
		// A null or empty terminator switches reading to field lengths only, through getRow.
		if(rowTerminator == null || rowTerminator.equals(""))
		{
			rowTerminator = null;
			terminatorSpecified = false;
		}
		else
		{
			if(rowTerminator.length() > MAX_ROW_TERM_LENGTH) {
				throw new IllegalArgumentException();
			}
			terminatorSpecified = true;
        		rowt = ParserUtil.parseTerminator(rowTerminator);
        		rtl = rowt.length;
        		if (rtl > 1) {
        		    // The skip table is indexed by any char value. Every entry starts at rtl; each
        		    // terminator char except the last gets its distance from the end. For a
        		    // two-char terminator "ab", rowLast['a'] is 1 and every other entry is 2.
        		    rowLast = new int[Character.MAX_VALUE+1];
        		
        		    int i = rowLast.length;
        		    while (--i >= 0) {
        		        rowLast[i] = rtl;
        		    }
        		    for (int j = 1; j < rtl; j ++) {
        		        rowLast[rowt[j-1]] = rtl-j;
        		    }
        		}        
		}
		
		// This must run before the loop below, which reads fieldLengths.
		parseFieldLengths();
		
        dataToCopy = new int[noOfCols];
        skipData = new int[noOfCols];
        
        // Each field is split into a copied part, capped by the column's data limit, and a skipped
        // tail. A field of 10 with limit 6 copies 6 and skips 4.
        for (int i = 0; i < noOfCols; i++)
        {
            if (fieldLengths[i] <= dataLimits[i])
            {
                dataToCopy[i] = fieldLengths[i];
                skipData[i] = 0;
            }
            else
            {
                dataToCopy[i] = dataLimits[i];
                skipData[i] = fieldLengths[i] - dataLimits[i];
            }
        }
	}

    /**
     * Provides an array of mandatory properties that have to be set.
     * @return
     */
    protected String[] mandatoryProperties()
    {
        return MANDATORYPROPERTIES;
    }

    /**
     * Parses the "field lengths" properties.
     *
     */
    private void parseFieldLengths()
    {
        String value = props.get("FIELD_LENGTHS");
        
        if (value != null)
        {
	        // The number of entries must equal NOOFCOLS. A blank entry leaves that length at 0,
	        // and a non-numeric entry throws NumberFormatException.
	        String[] data = value.split(",");
	        if(data.length != noOfCols) {
	        	throw new IllegalArgumentException("Invalid field length specified.");
	        }
	
	        fieldLengths = new int[noOfCols];
	        
	        for(int i = 0; i < fieldLengths.length; i++)
	        {
	        	if ( (data[i].trim()).length() > 0 )
	        		fieldLengths[i] = Integer.parseInt(data[i].trim());
	        }
        }
    }
    
	/**
	 * If row terminator has been provided use row based get else use column based
	 * get.
	 */
	public String[] getNextRow() throws IOException {
		// determine whether terminator is specified, then call getTerminatedRow or getRow
		if (!terminatorSpecified)
			return getRow();
		else
			return getTerminatedRow();
	}
	

    /**
     * Reads dataLength characters, then leaves the pointer displacePointer characters past the
     * field start. displacePointer is the full field length, and dataLength is at most that. If
     * the stream ends before both are reached, this throws IOException.
     */
    private String getData(int dataLength, int displacePointer)
    throws IOException {
        StringBuffer data = new StringBuffer();
        int dataInBuffer = endData - pointer;
        if (dataLength <= dataInBuffer){
            data.append(buffer,pointer,dataLength);
            movePointer(displacePointer);
        } else {
            int currentData = endData - pointer;
            data.append(buffer,pointer,currentData);
            int dataPending = dataLength - currentData;
            for(;;){
                reFill(0);
                if (endData == -1){
                    throw new IOException();
                }
                if (dataPending <= (endData - pointer)) {
                    data.append(buffer,pointer,dataPending);
                    pointer += dataPending;
                    if (displacePointer != dataLength) {
                        movePointer(displacePointer-dataLength);
                    }
                    break;
                } else {
                    data.append(buffer,pointer,(endData - pointer));
                    dataPending -= (endData - pointer);
                }
            }
        }
        return data.toString();
    }
    
    
    /**
     * Advances offset characters, refilling the buffer as needed. If the stream ends first, this
     * throws IOException.
     */
    private void movePointer(int offset)
    throws IOException {
       if (offset <= (endData - pointer) ){
           pointer += offset;
       } else {
           int count = 0;
           for(;;){
               count += (endData - pointer);
               reFill(0);
               if (endData == -1){
                   throw new IOException();
               }
               if (offset <= count + (endData - pointer)){
                   pointer += (offset - count);
                   break;
               }
           }
       }
    }

	/**
	 * Copies dataToCopy chars and skips skipData chars per column until the terminator. An exact
	 * row is returned. Extra chars before the terminator throw IOException with errorRecord set.
	 * At end of stream, the last unterminated row is returned.
	 */
	private String[] getTerminatedRow() throws IOException {
		String[] record = new String[noOfCols];
		int rowTermLoc = -1;
		int col = 0;
		int dataCount = dataToCopy[col];
		int skipCount = skipData[col];
		if (pointer == endData) {
			reFill(0);
		}
		// An endData of -1 after a refill means the stream is exhausted, so no row is returned.
		if (endData == -1) {
			return null;
		}

		for (;;) {
			rowTermLoc = indexOfTerminator(buffer, pointer, endData);
			if (rowTermLoc == -1) {
		        // The last rtl-1 chars are held back because they may be the start of a terminator
		        // split across refills. With a two-char terminator, one char is held.
		        availableData = (endData-(rtl-1))-pointer;
			} else {
				availableData = rowTermLoc - pointer;
			}
			// Consumes availableData column by column. It stops when this part of the buffer is
			// used up or every column is complete.
			for (;;) {
   				if (dataCount != 0) {
				        if ( availableData>= dataCount) {
                                                strBuffer.append(buffer,pointer,dataCount);
						pointer += dataCount;
						availableData -= dataCount;
    			                dataCount = 0;
                                                continue;
					}
				        strBuffer.append(buffer,pointer,availableData);
					dataCount -= availableData;
					pointer += availableData;
					availableData = 0;
				} else if (skipCount != 0) {
					if (availableData >= skipCount) {
						pointer += skipCount;
						availableData -= skipCount;
						skipCount = 0;
						continue;
					}
					skipCount -= availableData;
					pointer += availableData;
					availableData = 0;
				} else {
					if (++col < noOfCols) {
						dataCount = dataToCopy[col];
						skipCount = skipData[col];
						continue;
					}
				}
				break;
			}
			// Characters left before the terminator after all fields mean the row is longer than
			// the sum of the field lengths.
			if (rowTermLoc != -1 && availableData > 0) {
				// row length is more than what it should be
				prepareColumns(record, strBuffer.length());
				prepareErrorRecord(record);
				strBuffer.setLength(0);
				// The pointer is moved past the terminator before throwing, so the next call
				// starts on the following row.
				pointer = rowTermLoc+rtl;
				throw new IOException();
			}
			// A row shorter than the fields also ends here without error. Columns with no data
			// stay null.
			if (rowTermLoc != -1 && availableData == 0) {
				// row length is exact
				prepareColumns(record, strBuffer.length());
				pointer = rowTermLoc+rtl;
				strBuffer.setLength(0);
				break;
			}
			// Every field is complete but more data follows and no terminator is in sight. The
			// rest of the row is skipped up to the next terminator.
			if (rowTermLoc == -1 && availableData > 0) {
				// row length is more than what it should be
				prepareColumns(record, strBuffer.length());
				prepareErrorRecord(record);
				strBuffer.setLength(0);
				terminatorSearch(); 	// Search for Terminator
				throw new IOException();
			} 
			// terminator not found and no data left in this buffer - read more data
			if (rowTermLoc == -1 && availableData == 0) {
				// keep the last rtl-1 chars, they may hold part of a terminator
				System.arraycopy(buffer, endData - (rtl - 1), buffer, 0, rtl - 1);
				// read data into the buffer after the kept chars
				reFill(rtl - 1);
				// At end of stream, the held-back characters belong to the final row, which had no
				// terminator.
				if (  endData == -1) {
					strBuffer.append(buffer,pointer,rtl-1);
					prepareColumns(record, strBuffer.length());
					strBuffer.setLength(0);
					pointer =  endData;
					break;
				}
			}
		}
		return skipColumns(record);
	}
	
	/**
	 * Parses extra (offending) characters until it gets the terminator
	 * or encounters end of stream, ignoring all field search. Once this
	 * function is called method getTerminatedRow should be ending with exception.
	 * @throws IOException
	 */
	private void terminatorSearch() throws IOException 
	{
		for ( ;; ) 
		{
			int rowTermLoc = indexOfTerminator(buffer, pointer, endData);
			if (rowTermLoc != -1) 
			{
				// found the terminator, move pointer past it
				pointer = rowTermLoc + rtl;
				return;
			}
			// keep the last rtl-1 chars, they may hold part of a terminator
			System.arraycopy(buffer, (endData-(rtl-1)), buffer, 0, rtl-1);
			// read data into the buffer after the kept chars
			reFill(rtl-1);
			if (endData == -1) 
			{
				// end of stream, stop searching
				pointer = endData;
				return;				
			}
		}
	}

	/**
	 * Splits the buffered row data into the record's columns by field length.
	 * @param record
	 */
	private void prepareColumns(String[] record, int termIndex) {
		// A zero length leaves every column null. Data is cut by the copied lengths of the fields. The column
		// where the data runs out takes the remainder, and later columns stay null. With lengths
		// 3,4 and 5 chars "abcde", the columns are "abc" and "de".
		if (termIndex == 0)
			return;

		int dataLength = termIndex;
		char[] rowData = new char[dataLength];
		strBuffer.getChars(0, dataLength, rowData, 0);
		int fieldLength = 0;
		int loc = 0;
		for(int col = 0; col < noOfCols; col++) 
		{
			fieldLength = dataToCopy[col];
			if (fieldLength+loc >= dataLength) 
			{
				record[col] = new String(rowData, loc, (dataLength - loc));
				break;
			}
			record[col] = new String(rowData, loc, fieldLength);
			loc = loc + fieldLength;
		}
		return;
	}
	/**
	 * Without a terminator, fields are read back to back. Each read takes min(field length, data
	 * limit) chars and advances by the full field length. A stream ending mid-row sets errorRecord
	 * and throws.
	 */
	private String[] getRow() throws IOException {
        if (pointer == endData) {
            reFill(0);
        }
        if (endData == -1){
            return null;
        }
        
        int fieldLength = -1;
        int dataLimit = -1;
        String[] colData = new String[noOfCols];
        for(int col=0; col < noOfCols; col++) {
            fieldLength = fieldLengths[col];
            dataLimit = dataLimits[col];

            int dataToBeRead = -1;
            if (fieldLength < dataLimit) {
                dataToBeRead = fieldLength;
            } else {
            	dataToBeRead = dataLimit;
            }

            try {
            	colData[col] = getData(dataToBeRead, fieldLength);
            } 
            catch (IOException e) {            	
                prepareErrorRecord(colData);            
                throw new IOException();
            }
        }
        if (skipCnt == 0) {
            return colData;
        } else {
            return skipColumns(colData);
        }
    }

    private String[] skipColumns(String [] colData){
        // skip and return all other columns selected
        if (skipCnt == 0){
            return colData;
        }
        // The result keeps the original order of the non-skipped columns and has noOfCols -
        // skipCnt entries.
        String[] data = new String[noOfCols - skipCnt];
        int colCnt = 0;
        for(int i=0; i < noOfCols; i++) {
            if (!skip[i]){
                data[colCnt++] = colData [i];
            }
        }
        return data;
    }

    /**
     * If a malformed or offending row is identified then this function returns
     * the row content as a string without processing. 
     * @return
     */
    public String getErrorRecord()
    {
        return errorRecord;
    }

    /**
     * If the input row contains fewer or more columns than required, 
     * function gets called to identify the columns in the row 
     * and prepare corresponding error record. 
     */
    private void prepareErrorRecord(String []record)
    {
        // The empty column terminator makes the error record the columns concatenated, with null
        // columns left out.
        String colTerminator = "";
        StringBuffer errorBuffer = new StringBuffer(512);
        for(int i=0; i < record.length; i++) {
            if (record[i] != null){
                errorBuffer.append(record[i]);
            }
            if ( i < (record.length - 1)){
                errorBuffer.append(colTerminator);
            }
        }

        if (rowTerminator != null) {
            errorBuffer.append(rowTerminator);
        }
        errorRecord = errorBuffer.toString();
    }

	/**
	 * Returns the index of the first char of the first terminator in [start, end), or -1. For
	 * longer terminators, it compares backward from the terminator's last char and shifts by
	 * rowLast on a mismatch.
	 */
	private int indexOfTerminator(char[] buffer, int start, int end) {
		int rowTermLoc = -1;
		// if row terminator length is '1', directly check for terminator char
		if (rtl == 1) {
			char rowTermChar = rowt[0];
			char curChar;
			while (start < end) {
				curChar = buffer[start];
				if (curChar == rowTermChar) { 
					rowTermLoc = start;
					break;	
				}
				start++;
			}
			return rowTermLoc;
		} else {
		    // Perform the search
		    int i;
			int k = rtl - 1;
			int j = k;
			i = start + j;
			// Fewer than rtl chars remain, so no terminator can fit.
			if (i >= end)
			        return -1;
		    for (;;) {
		        if (rowt[j] != buffer[i]) {
		            i += (k - j) + rowLast[buffer[i + (k - j)]];
		            // jump to next chunk
		            j = k;
		            if (i >= end)
		                return -1;
		        } else {
		            // matched the first char of the terminator
		            if (j == 0) {
		                // save location of the terminator found
					rowTermLoc = i;
					break;
		            } else {
					j--;
		                i--;	// check previous
		            }
		        }
		    }
		    return rowTermLoc;
		}
	}
}
