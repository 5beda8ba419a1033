/*
 * Base for tokenizers that read a character stream into rows of fields: it owns the reader, a
 * buffer of BINARY_DATA_LIMIT + 32 chars with its pointer and endData cursors, per-column size
 * limits and skip flags. The constructor sizes skip flags and limits from colsInfo length before
 * props are read; NOOFCOLS then replaces noOfCols. Subclasses implement getNextRow and
 * mandatoryProperties and call reFill whenever they need more data.
 */
package com.lanronia.change.masker.datasources.model;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.dt.shared.util.TypeUtil;

import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Types;

import org.eclipse.emf.common.util.EMap;

public abstract class RowsetTokenizer {
	public static final int DATA_LIMIT = TypeUtil.BINARY_FIELD_SIZE;
	public static final int BINARY_DATA_LIMIT = 2*TypeUtil.BINARY_FIELD_SIZE;
	
	protected static final int OVERFLOW = 3;
	protected static final int MORECOLS = 4;
	protected int noOfCols;
	protected char[] buffer =new char[ BINARY_DATA_LIMIT  + 32 ];
	protected ColumnInfo[] colInfo = null;
	protected  int pointer;
	/**
	 * Number of valid chars in buffer, or -1 once the reader reports end of stream.
	 */
	protected int endData;
	protected int[] dataLimits;
	
	protected char escChar = 0;
	protected boolean truncateData = false;
		
	protected boolean[] skip = null;
	protected int skipCnt = 0;
	
	protected InputStreamReader reader;
	protected	EMap<String, String> props;
	
	public RowsetTokenizer(InputStreamReader lReader, ColumnInfo[] colsInfo)
	{
		if (lReader == null || colsInfo == null)
			throw new IllegalArgumentException();
		
		colInfo =  colsInfo;
		this.reader = lReader;
		noOfCols = colsInfo.length;
		prepareSkipCols();
		setDataLimits();
		
		return;
	}
	
	public RowsetTokenizer(InputStreamReader lReader, ColumnInfo[] colsInfo, EMap<String, String> props)
	{
		this(lReader, colsInfo);
		
		if (props == null)
			throw new IllegalArgumentException();
		
		this.props = props;
		initProps();
		
		return;
	}
	
	public abstract String[] getNextRow() throws IOException;
		
	public abstract String getErrorRecord();
	
	private void prepareSkipCols()
	{
		int len = colInfo.length;
		skip = new boolean[len];		
		
		for (int i = 0; i < len; i++)
		{	
			// Columns with no info or no name are skipped and counted in skipCnt.
			if (colInfo[i] == null  || colInfo[i].getName() == null)
			{
				skip[i]  = true;
				skipCnt++;
			}
		}
	}
	
	/**
	 * Tells whether the reader has reached the end of the data.
	 * @return true once the end of the data has been read
	 */
	public boolean hasNext()
	{
		if(endData == -1) // data complete
			return true;
		
		return false;
	}
	
	
	//TODO can be replaced by binary data limit
	private void setDataLimits()
	{
		dataLimits = new int[noOfCols];
		
		int dataType = 0;
		
		for(int i = 0 ; i < noOfCols ; i++)
		{
			dataType = (colInfo[i] == null) ? 0 : colInfo[i].getDataType();
			// Binary column types get twice the text limit.
			if(dataType == Types.BINARY || dataType == Types.VARBINARY || dataType == Types.LONGVARBINARY)
				dataLimits[i] = BINARY_DATA_LIMIT;
			else
				dataLimits[i] = DATA_LIMIT;
		}
		
		return;
	}
	
	private void initProps(){
		// NOOFCOLS must be present and parse as an integer, else IllegalArgumentException.
		String cols = props.get("NOOFCOLS");
		
		if((cols == null || cols.equals("")))
		{
			Object [] tokens = {"NOOFCOLS"};
			throw new IllegalArgumentException();
		}else 
			try{
				noOfCols = Integer.parseInt(cols.trim());
			}catch(NumberFormatException e)
			{
				throw new IllegalArgumentException();
			}
		
		String escString = props.get("ESCAPE_CHARACTER");
		
		// Only the first char of the trimmed value is used; escChar 0 means no escape.
		if (escString != null && !escString.trim().equals(""))
			escChar = escString.trim().charAt(0);
			
		String value = props.get("TRUNCATE_DATA");
		
		if (value != null)
			truncateData = value.equalsIgnoreCase("TRUE");
		
		return;
	}
	
	protected abstract String[] mandatoryProperties();
	
	/**
	 * True only when every mandatory key exists in props.
	 */
	public boolean checkMandatoryProperties()
	{
		String[] mProps = mandatoryProperties();
		
		for (int i = 0; i < mProps.length; i++)
		{					
			if (!(props.containsKey(mandatoryProperties()[i])))
			{
				return false;
			}
		}
		
		return true;
	}
	
	protected void reFill(int off) throws IOException 
	{
		try{
			// With off 0 the whole buffer is read; otherwise reading starts after the first off
			// kept chars and off is added back, e.g. off 10 plus 100 read gives endData 110.
			if (off == 0)
				endData = reader.read(buffer);
			else 
			{
				int reqBytes = buffer.length - off;
			
				endData = reader.read(buffer, off, reqBytes);
				endData = (endData == -1) ? -1 : (endData + off);
			}
			
			pointer = 0;
			return;
		}catch(IOException e){
			throw e;
		}
	}

	protected void writeAgentMessage( String agentMessage, Exception e, int msgType, boolean logToConsole)
	{
		return;
	}
	
	/**
	 * Splits around the literal "STRING", e.g. "[STRING]" gives "[" and "]"; returns null when it
	 * is missing or either side is blank.
	 */
	protected String[] parseCharDelimiters(String value) {
		String[] dels = new String[2];

		if (value != null) {
			value = value.trim();

			int index = value.indexOf("STRING");

			if (index != -1) {
				dels[0] = value.substring(0, index);
				dels[1] = value.substring(index + "STRING".length());
			}
		}

		if (dels[0] == null || dels[1] == null || dels[0].trim().equals("")
				|| dels[1].trim().equals("")) {
			return null;
		}

		return dels;
	}
	
}
