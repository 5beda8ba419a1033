/*
 * Splits character data read from a stream into rows of string fields, using multi-character row
 * and column terminators, an optional start/end string delimiter pair and the escape character
 * held by the base class. getNextRow drives the work: it calls parseRow, which finds the row end
 * through indexOfRowTerminator and records where each column terminator starts in colDelim, then
 * slices the buffer between those positions into field strings capped by per-column limits. When a
 * row runs past the buffered data, the unread tail is moved to the buffer start and reFill is
 * called before parsing resumes. The fields col, isEsc and isStDel carry parse state across these
 * calls within one row.
 */
package com.lanronia.change.masker.datasources.model;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.masker.datasources.utils.StringUtil;
import com.lanronia.dt.shared.util.ParserUtil;

import java.io.IOException;
import java.io.InputStreamReader;

import org.eclipse.emf.common.util.EMap;

public class RowsetStrTokenizer extends RowsetTokenizer {

	/**
	 * Possible values of priorityTerminator.
	 */
	private static final int ROWTERM = 1;
	private static final int COLTERM = 2;
	
	/**
	 * init rejects parsed terminators longer than these bounds.
	 */
	private static final int MAX_ROW_TERM_LENGTH = 32;
	private static final int MAX_COL_TERM_LENGTH = 32;

	private char[] rowt = new char[MAX_ROW_TERM_LENGTH];
	private char[] colt = new char[MAX_COL_TERM_LENGTH];
	
	/**
	 * Character.MAX_VALUE stands for "no delimiter", so a buffer char matches it only when it
	 * equals that value.
	 */
	private char   sdel = Character.MAX_VALUE; // string delimiter - start
	private char   edel = Character.MAX_VALUE; // string delimiter - end

	private int rowTermLength = -1;
	private int colTermLength = -1;
	private int priorityTerminator = ROWTERM; // priority given to rowterminator, value is ROWTERM or COLTERM
	
	private String errorRecord = "";
	private int dataLimit ;
	
	private boolean isEsc = false;
	private boolean isStDel = false;
	/**
	 * Start index in buffer of each column's terminator, -1 while not found; the last column holds
	 * the row terminator index.
	 */
	private int [] colDelim ;
	/**
	 * Index of the next column to slice in the current row, shared by getNextRow and parseRow.
	 */
	private int col = 0;

	
	private int errorReason = 0;
	private boolean isErrorRecord = false;
	private static final String[] MANDATORYPROPERTIES = {"COLTERMINATOR","ROWTERMINATOR", "NOOFCOLS" };

	public RowsetStrTokenizer(InputStreamReader reader, ColumnInfo [] colsInfo, EMap<String, String> props)
		{
			super(reader, colsInfo, props);
			readProps();
	 		// noOfCols here already holds the NOOFCOLS property, which the base constructor set.
	 		colDelim = new int [ noOfCols ];
		}
	
	/**
	 * Turns both terminators into char arrays via ParserUtil and throws IllegalArgumentException
	 * if either exceeds 32 chars.
	 */
	private void init (String rowTerminator, String colTerminator) throws IllegalArgumentException 
	{
		rowt = ParserUtil.parseTerminator(rowTerminator);
		rowTermLength = rowt.length;
		
		if( rowTermLength > MAX_ROW_TERM_LENGTH )
			throw new IllegalArgumentException();
		
		colt = ParserUtil.parseTerminator(colTerminator);
		colTermLength = colt.length;
		
		if (  colTermLength > MAX_COL_TERM_LENGTH )
			throw new IllegalArgumentException();
		
		// When the column terminator is longer and contains the row terminator, e.g. row "\n" and
		// column "|\n", a plain row scan would stop inside a column terminator, so columns take
		// priority.
		if ( colTermLength > rowTermLength && colTerminator.indexOf(rowTerminator) != -1 )
			priorityTerminator = COLTERM;
		
		return;
	}


	@Override
	public String getErrorRecord() {
			return errorRecord;
	}
	

	private void readProps()
	{
		// Defaults apply when COLTERMINATOR or ROWTERMINATOR is absent.
		String colTerminator = ",";
		String rowTerminator = "\n";				
		
		String value = props.get("COLTERMINATOR");

		if (value != null) {
			colTerminator = StringUtil.parseDelimiter(value);			
		}

		value = props.get("ROWTERMINATOR");

		if (value != null){
			rowTerminator = StringUtil.parseDelimiter(value);
		}
		
		init(rowTerminator, colTerminator);
		
		String[] dels = parseCharDelimiters(props.get("STRING_DELIMITER"));
		
		// STRING_DELIMITER such as 'STRING' yields sdel = edel = '\''; either part longer than one
		// char throws IllegalArgumentException.
		if(dels != null && dels[0] != null && dels[1] != null)
		{
			if(dels[0].length() > 1 || dels[1].length() > 1)
				throw new IllegalArgumentException();
			
			sdel = dels[0].charAt(0); 
			edel = dels[1].charAt(0);
		}
		
	}
	
	@Override
	protected String[] mandatoryProperties() {
		return MANDATORYPROPERTIES;
	}
		
	
	/**
	 * Returns null when no data is left at the start of a row, otherwise the non-skipped field
	 * values; throws IOException after filling errorRecord when a field overflows without
	 * truncation or the row has extra columns.
	 */
	@Override
	public String[] getNextRow() throws IOException
	{
		String[] currentRecord = new String[noOfCols];
		col = 0;
		dataLimit = dataLimits[col];
		isErrorRecord =false;
		errorReason = 0;
		
		// All buffered chars consumed, so the buffer is read anew from index 0.
		if(pointer == endData)
			reFill(0);
        
		if(endData == -1)
			return null;
		
		int rowBegin = 0;
		int rowEnd = endData;
		rowBegin = pointer;
		int count = 0;

		// assuming null values when col terminator is not found
		for(int i = 0 ; i < noOfCols ; i++)
			{
				colDelim[i] = -1;
			}
		
		int startPoint = 0, endPoint = 0;
		while( true )
		{
			// start from pointer to till length of column delimiter
			// only the ones till noofcols will be ok if we break at that 
			rowEnd = parseRow();
			
			// catching up
			while( col < noOfCols && colDelim[ col ] != -1 )
			{
				// A column starts just after the previous terminator, e.g. colDelim[0] = 3 with
				// colTermLength 1 gives start 4.
				if(col > 0 )
					startPoint = colDelim [col - 1] + colTermLength ;
				else 
					startPoint = rowBegin;

				endPoint = colDelim[ col ];
				
				// An empty field (start equal to end) stays null.
				if( endPoint > startPoint )
				{
					count = endPoint - startPoint;
					
					// Overlong fields are cut to dataLimit; only without TRUNCATE_DATA does this
					// also mark the row as an error.
					if( count > dataLimit )
					{
						if( !truncateData )
							{
							 	isErrorRecord = true;	 
								errorReason = OVERFLOW;							
							}
						count = dataLimit;						
					}
					
					if( col < noOfCols && currentRecord[ col ] == null )
						currentRecord[ col ] = new String (buffer, startPoint, count);
					
				}
				
				col++;
				// this if condition is to avoid ArrayIndexOutOfBounds exception
				if(col < noOfCols)
					dataLimit = dataLimits[col];
			}
			
			
			// A row terminator lay inside the buffered data, so the row is complete and pointer
			// steps past the terminator.
			if( rowEnd != endData )
			{
				pointer += rowTermLength ;
				
				if( isErrorRecord )
				{
					prepareErrorRecord(currentRecord);
					
					switch(errorReason)
					{
					case OVERFLOW:
						throw new IOException();
					case MORECOLS:
						Object[] tokens = new Object[] { noOfCols + "" };
						throw new IOException();
					}
				}
				
				if( skipCnt == 0 )
					return currentRecord;
				else
				{
				 	// Skipped columns are dropped, e.g. four columns with one skipped give three
				 	// values.
				 	String data[] = new String[noOfCols - skipCnt];
					int colCnt = 0;
					for( int i = 0 ; i < noOfCols ; i++ )
					{
						if( !skip[ i ] )
							data[ colCnt++ ] = currentRecord[ i ];
					}
					return data;  
				}
			}
			
			// reach here if not full record
			else
			{
				// curCol marks where the unfinished data begins: buffer end if every column was
				// sliced, the row start if none was, else the last found column terminator.
				int curCol = 0;
				if( col == noOfCols )
					curCol = endData;
				else if(col == 0)
					curCol = rowBegin;
				else
					curCol = colDelim[col - 1];
						
				int dataLen ;
				int pos ;
				
				int leftover = endData - curCol;

				// fill complete dataLimits
				if(leftover >= BINARY_DATA_LIMIT)
				{
					// A tail of BINARY_DATA_LIMIT chars or more would leave too little room to
					// refill, so the current column's value (capped at dataLimit) is taken now and
					// only the data after it is kept.
					dataLen = leftover - colTermLength ;
					if(dataLen > dataLimit) 
					{					
						if(!truncateData)
							{
							 	isErrorRecord = true;	 
								errorReason = OVERFLOW;	
							}
						dataLen = dataLimit;
					}
					
					if( currentRecord[col] == null )
					{
						pos = curCol;
						if( col > 0 )
						{
							pos += colTermLength;
							curCol += colTermLength;
						}

						currentRecord[col] = new String(buffer, pos, dataLen);
					}
					
					curCol += dataLen;					
					leftover = endData - curCol;					
				}				
											
			
				for (int i = 0; i < leftover; i++)
					buffer[i] = buffer[curCol + i];
			
				// The tail now sits at the buffer start, so reFill reads after it and resets
				// pointer to 0.
				reFill(leftover);
			
				// resetting needed values
				isEsc = false;
				isStDel = false;
					
				 // parseRow needs current col info to populate colDelim
				if(col > 0)
				{
					// The previous column terminator was moved to index 0, and pointer then steps
					// past it.
					colDelim[col-1] = 0;
					
					// With input exhausted, the end of the leftover data closes the pending
					// column.
					if(endData == -1 && errorReason != MORECOLS)
						colDelim[col] = leftover;
										
					pointer += colTermLength;
				}// should check leftover > colTermLength
				else if( col == 0)
				{
					colDelim[col]= -1;
					
					if(endData == -1)
						colDelim[col] = leftover;
					
					rowBegin = 0; // left over shifted to start of buffer
				}			
			}
						
		}// while(true) ends here
	}
	
	/**
	 * Scans from pointer up to the row terminator (plus colTermLength when columns have priority),
	 * storing column terminator starts in colDelim from col onward, and returns the row terminator
	 * index or endData when none was found. Chars inside a sdel...edel span or right after escChar
	 * are not matched as terminators; more terminators than columns sets MORECOLS.
	 */
	private int parseRow() throws IOException
	{	
		// rowTermIndex is the position of rowTerminator
		int rowTermIndex = indexOfRowTerminator(pointer);
		
		char curChar = 0;
		int curCol = col;		
		int colTermInd = 0;
		int colTermIndex = 0;
		
//		PRIORITY
		int upTo = 0;
		if(priorityTerminator == COLTERM)
		{
			upTo = colTermLength;
			// necessary condition to avoid dup. parsing in case of cross reach
			if (endData != -1 && rowTermIndex + upTo > endData)
			{
				rowTermIndex = endData;
				upTo = 0;
			}
		}
		
		while(pointer < rowTermIndex + upTo)
		{
			curChar = buffer[pointer];
			if(!isEsc)
			{
				if(curChar == sdel)
				{
					isStDel = true;
					pointer++;
				}
				
				if(isStDel)
				{					
					pointer = getNextDelimiter(edel, pointer, rowTermIndex + upTo);
					
					// can happen when edel string not found and row term is end data
					if(pointer >= endData)
						break;

					curChar = buffer[pointer];
					
					if(curChar == edel)
					isStDel = false;
				}


				boolean colTermFlag = true ;
				
				while(colTermFlag )
				{
					if(curChar == colt[colTermInd])
					{
						colTermInd++;
						// col terminator found
						if(colTermInd == colTermLength)
						{
							colTermInd = 0;
							// Start of the terminator just matched, e.g. pointer 5 with
							// colTermLength 2 gives 4.
							colTermIndex = pointer - colTermLength + 1;

							if(curCol < noOfCols-1)
							{
								colDelim[curCol]= colTermIndex;
								curCol ++;
							}
							else
							{
								if(curCol < noOfCols)
								{
									colDelim[curCol]= colTermIndex;
									curCol ++;
								}			
																

								errorReason = MORECOLS;
								isErrorRecord = true;
							}							
						}
					}
					// means terminator is not found, should move to terminator start
					else if(colTermInd > 0)
					{
						// A partial match broke, so the same char is tested again against colt[0].
						colTermInd = 0;
						continue;
					}
					colTermFlag = false;				
				}			
			}
			else
			{
				colTermInd = 0;		
			}			
			
			// An escape covers only the next char; an escaped escape char does not escape again.
			isEsc = escChar != 0 && !isEsc && curChar == escChar; // null check needed
							
			pointer++;
			if(priorityTerminator != COLTERM)
				continue;

			// A column terminator starting at the row terminator index means the row terminator
			// was part of it, so the next row terminator is sought.
			if(colTermIndex == rowTermIndex)
			{
				// we need to move to the next row terminator by moveing the threshold by one
				rowTermIndex = indexOfRowTerminator(rowTermIndex + colTermLength);
				
				if (endData != -1 && rowTermIndex + upTo > endData)
				{
					rowTermIndex = endData;
					upTo = 0;
				}
				colTermIndex = 0;
			}
		
			if(colTermIndex != 0 && colTermIndex < rowTermIndex)
			{
				rowTermIndex = indexOfRowTerminator(rowTermIndex + rowTermLength);
				
				if (endData != -1 && rowTermIndex + upTo > endData)
				{
					rowTermIndex = endData;
					upTo = 0;
				}
				colTermIndex = 0;
			}
			if(pointer > rowTermIndex + rowTermLength && colTermInd == 0)
			{
				pointer =  pointer - (rowTermLength + 1); // we need to keep one char as empty
				break;
			}
		}// while ends here
		
		// The column being parsed ends at the row terminator when one was found inside the
		// buffered data.
		if(curCol < noOfCols && colDelim[curCol] == -1 && rowTermIndex != endData)
			colDelim[curCol] = rowTermIndex;

		return rowTermIndex;
	}
	
	
	/**
	 * Returns the start index of the first row terminator at or after offset, outside delimited
	 * spans and not escaped, or the position where the scan ran out of data.
	 */
	private int indexOfRowTerminator(int offset) throws IOException
	{
		char curChar = 0;
				
		int rowTermInd = 0;
		int tempPointer = offset;

		/*
		 * Use of Endata is intentional : the situation when we are
		 * near the end of buffer and rowt
		 * is not found, endData = -1 must not be returned
		 */
		for (; tempPointer < endData ; tempPointer++)
		{
			curChar = buffer[tempPointer];
			if (!isEsc)
			{ 
				if(curChar == sdel)
				{
					isStDel = true;
					tempPointer++;
				}

				if(isStDel)
				{					
					tempPointer = getNextDelimiter(edel, tempPointer, endData);
					
					if(tempPointer >= endData)
					{
						isStDel = false;
						return tempPointer;
					}
					
					curChar = buffer[tempPointer];
					
					if(curChar == edel)
						isStDel = false;
				}

				if (curChar == rowt[rowTermInd])
				{
					rowTermInd++;
					if (rowTermInd == rowTermLength)
					{
						tempPointer -= (rowTermLength - 1);
						return tempPointer;
					}

				} else if (rowTermInd > 0)
				{
					// After a partial match fails, the char may start a new match, e.g. terminator
					// "\r\n" in "\r\r\n" matches at the second '\r'.
					rowTermInd = (curChar == rowt[0]) ? 1 : 0;
				}
				
			}
			else
			{
				rowTermInd = 0;
			}
			
			isEsc = escChar != 0 && !isEsc && curChar == escChar;
		}

		return tempPointer;
	}
	
	
	/**
	 * Rebuilds the row text for getErrorRecord: fields joined by the column terminator chars, null
	 * fields as empty, row terminator appended.
	 */
	private void prepareErrorRecord(String[] data)
	{
		StringBuffer errorBuffer = new StringBuffer( 512 );
		for( int i = 0 ; i < data.length ; i++ )
		{ 
			if( data[i] != null )
					errorBuffer.append( data[ i ] );
				if(i < data.length - 1 )
					errorBuffer.append( colt );
		}
		
		errorBuffer.append( rowt );
		errorRecord = errorBuffer.toString();
		return;
	}
	
	/**
	 * Checks whether the chars after pointer match ch; running into limit counts as a match.
	 */
	private boolean isTerminator(char [] ch, int pointer, int limit)
	{
		int index = 0;
		int curPos = pointer + 1;
		
		while(index < ch.length && ch[index] == buffer[curPos])
		{
			index++;
			
			if(++curPos >= limit)
				return true;
		}
		
		if(index == ch.length)
			return true;
		
		return false;
	}
	
	/**
	 * Finds the closing delim that is followed by a column or row terminator or sits at upto, e.g.
	 * in "a"b", only the second quote closes; chars after escChar are ignored, and upto is
	 * returned when none is found.
	 */
	private int getNextDelimiter(char delim, int pointer, int upto)
	{
		char curChar = 0;		
		boolean isInStrEsc = false;
		
		for(; pointer < upto; pointer++)
		{
			curChar = buffer[pointer];
			
			if(!isInStrEsc && curChar == delim )
			{					
				int lookAheadPointer = pointer + 1;
				if(lookAheadPointer >= upto)
					return pointer;
				
				if(isTerminator(colt, pointer, upto) || isTerminator(rowt, pointer, upto))
				{
					return pointer;
				}
			}	
			
			isInStrEsc = !isInStrEsc && curChar == escChar;
		}
		
		return pointer;
	}
	
}
