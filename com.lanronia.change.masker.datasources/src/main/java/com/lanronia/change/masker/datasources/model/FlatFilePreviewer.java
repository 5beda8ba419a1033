package com.lanronia.change.masker.datasources.model;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.masker.datasources.model.guess.AbstractGuessWorker;
import com.lanronia.change.masker.datasources.model.guess.DelimitedGuessWorker;
import com.lanronia.change.masker.datasources.model.guess.FixedLengthGuessWorker;
import com.lanronia.change.masker.datasources.model.guess.GuessWorkerException;
import com.lanronia.dt.shared.io.CharsetSupporter;
import com.lanronia.dt.shared.io.FileCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;

/**
 * This a helper class used to perform some common operations required by all
 * flat file types, for eg; peeking into the file to show the first N rows 
 * on the UI. 
 * 
 *
 */
public class FlatFilePreviewer
{
    private static final Logger LOG = Logger.getLogger(FlatFilePreviewer.class);
    private InputStreamReader inputFile = null;
    private EMap<String, String> props  = new BasicEMap<String,String>();
    private ColumnInfo[] columnInfo = null;
    private RowsetTokenizer tokenizer = null;
    private AbstractGuessWorker lastInitGuessWorker = null;
    private FileCache fileSampler;
    /**
     * Set whenever the properties are replaced or a key in PROPERTIESNEEDINGREFRESH changes. It is
     * cleared only by reInitPreviewer.
     */
    private boolean requiresPreviewerReInit;

    /**
     * The datasource type "DELIMITED" used during {@link #guessWorker()}
     */
    static final String DELIMITED = "DELIMITED";
    
    /**
     * The datasource type "FIXEDLENGTH" used during {@link #guessWorker()}
     */
    static final String FIXEDLENGTH = "FIXEDLENGTH";
    
    /**
     * The number of rows to preview; 
     * {@link #unstructuredPreview(int)}, {@link #structuredPreview(int)}
     */
    public static final int MAX_ROWS_PREVIEW = 10;

    /**
     * The list of properties required for the structured view.
     */
    static final String[] MANDATORYPROPERTIES =
    {
        "DATASOURCE",
        "DATAFILE"
    };
    
    /**
     * List of properties which require the previewer to be reinitilized
     */
    static final String[] PROPERTIESNEEDINGREFRESH =
    {
        // whenever datasource changes, consider previewer for refresh
        "DATASOURCE",
        // whenever datafile changes, consider previewer for refresh
        "DATAFILE",
        // whenever datafileformat changes, consider previewer for refresh
        "DATAFILEFORMAT"
    };

    /**
     * A set view of PROPERTIESNEEDINGREFRESH for lookups in setProperty.
     */
    static final Set<String> REFRESHDEPENDENTPROPERTIESSET = new HashSet<String>(Arrays.asList(PROPERTIESNEEDINGREFRESH));
    
    /**
     * Default constructor. 
     */
    public FlatFilePreviewer()
    {
    }
    
    /**
     * Constructor
     * @param colInfo
     *        Array of ColumnInfo describing each column of the data file.
     * @param props
     */
    public FlatFilePreviewer(ColumnInfo[] colInfo, EMap<String, String> props)
    {
        columnInfo = colInfo;
        setProperties(props);
    }
    
    /**
     * Reinitialize the previewer
     */
    private void reInitPreviewer() throws IOException
    {
        // create a file sampler.
        String dataFile = props.get("DATAFILE");
        String dataFileFormat = props.get("DATAFILEFORMAT");
        // The sampler is rebuilt from the current DATAFILE and format. ROWTERMINATOR is not a
        // refresh key, so a change to it alone is picked up only at the next rebuild.
        fileSampler = new FileCache(dataFile, dataFileFormat);
        
        // set the row terminator
        fileSampler.setRowTerminator(props.get("ROWTERMINATOR"));
        requiresPreviewerReInit = false;
    }

    /**
     * Initialize the input stream to read from.
     */
    private void initInputStream()
    {
        String dataFile = props.get("DATAFILE");
        // A null path or missing file leaves inputFile as it was. An open failure is logged, not
        // thrown. The format defaults to "ASCII".
        if (dataFile != null)
        {
        	File file = new File(dataFile);
        	if(!file.exists())
        	{
        		return;
        	}
        	
	    	String dataFileFormat = props.get("DATAFILEFORMAT");
	    	dataFileFormat = (dataFileFormat == null)?"ASCII":dataFileFormat;
	    	
	    	try 
	    	{
	            inputFile = CharsetSupporter.getReader(dataFile, 
	                    dataFileFormat);
	        }
	        catch(IOException ioe)
	        {
	            LOG.error(ioe.getMessage());
	        }
        }
    }
    
    /**
     * Initialize the tokenizer. 
     */
    private void initTokenizer()
    {
        String datasourceType = props.get("DATASOURCE");
        // An unknown or missing DATASOURCE leaves the previous tokenizer in place.
        if(datasourceType != null && inputFile != null)
        {            
	        if(datasourceType.equalsIgnoreCase(DELIMITED))
	        {
	            tokenizer = new RowsetStrTokenizer(inputFile,
	                                               columnInfo,
	                                               props);
	        }
	        else if(datasourceType.equalsIgnoreCase(FIXEDLENGTH))
	        {
	            tokenizer = new FixedLengthTokenizer(inputFile,
	                                                 columnInfo,
	                                                 props);
	        }
        }
    }
    
    /**
     * Returns a newly created guess worker for the datasource type.
     * @throws GuessWorkerException
     */
    public AbstractGuessWorker guessWorker() throws GuessWorkerException
    {
    	// This always builds a new worker.
    	return guessWorker(true);
    }

    /**
     * Returns the guess worker for the datasource type, creating a new one
     * if reInit is set or none exists yet.  
     * @throws GuessWorkerException
     */
    public AbstractGuessWorker guessWorker(boolean reInit) 
    throws GuessWorkerException
    {
        // if anything changed since the last time we were here 
        if(requiresPreviewerReInit)
        {
            try
            {
                // The sampler is rebuilt before a worker is created, so the worker gets the
                // current file and format.
                reInitPreviewer();
            }
            catch(IOException ioe)
            {
                throw new GuessWorkerException(ioe);
            }
        }
        
        if(reInit || (lastInitGuessWorker == null))
        {
	        String datasourceType = props.get("DATASOURCE");
	        // A null or unrecognised DATASOURCE returns the previous worker, which may be null.
	        if(datasourceType != null)
	        {
		        if(datasourceType.equalsIgnoreCase(DELIMITED))
		        {
		            lastInitGuessWorker = new DelimitedGuessWorker(fileSampler,
		                                                           props);
		        }
		        else if(datasourceType.equalsIgnoreCase(FIXEDLENGTH))
		        {
		            lastInitGuessWorker = new FixedLengthGuessWorker(fileSampler,
		                                                             props);
		        }
	        }
        }
        
        return lastInitGuessWorker;
    }
    
    /**
     * Is meta data present in file.
     */
    protected boolean containsMetadata()
    {
        String metadataInFile = props.get("METADATA_IN_FILE");
        // Boolean.valueOf is true only for "true", ignoring case; any other text counts as no
        // metadata.
        return (metadataInFile == null) ? 
                false : Boolean.valueOf(metadataInFile).booleanValue();
    }
    
    /**
     * Get the sampled contents of the file. 
     * maxRows is not used. 
     * @return String
     * @throws IOException
     */
    public String unstructuredPreview(final int maxRows) throws IOException
    {
        // refresh the sampled file intially or if anything changed
        if(requiresPreviewerReInit || (fileSampler == null))
        {
            reInitPreviewer();
        }
        
        // maxRows is ignored; the sampler decides how much content is returned.
        return fileSampler.getContents();
    }
    
    /**
     * Get the first N structured rows of the file. 
     * N is indicated by maxRows. 
     * @return List&lt;String[]&gt;
     * @throws IOException
     */
    public List<String[]> structuredPreview(int maxRows) throws IOException
    {
        List<String[]> list = new LinkedList<String[]>();
        
        if(canShowStructuredView())
        {
            // A new reader and tokenizer are made on each call, so the preview always starts at
            // the top of the file.
            inputFile = null;
            tokenizer = null;
            try
            {
            initInputStream();
            initTokenizer();
            
            if(tokenizer != null)
            {    
                if(!tokenizer.checkMandatoryProperties())
                {
                    throw new IOException("Required properties are not set.");
                }
    
                int counter = maxRows;
                String[] row = null;
                
                // The metadata line uses up one of the counts. With metadata and maxRows 10, at
                // most 9 data rows are returned.
                while((counter > 0) && ((row = tokenizer.getNextRow()) != null))
                {
                    if(!(containsMetadata() && (counter == maxRows)))
                    {
                        // Not the metadata line of the file
                        list.add(row);
                        counter--;
                    }
                    else
                    {
                        counter--;
                    }
                }
            }

            }
            finally
            {
                close();
            }
        }
        return list;
    }
    
    /**
     * Check if all properties exist.
     * @param props
     * @param properties
     * @return
     */
    private boolean checkPropertiesExists(String[] props, 
                                          EMap<String, String> properties)
    {
        for (int i = 0 ; i < props.length; i++)
        {
            // A key mapped to null counts as missing.
            if(!properties.containsKey(props[i]) || 
               (properties.get(props[i]) == null))
            {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Return true if structured view can be displayed, false otherwise.
     * @return boolean
     */
    public boolean canShowStructuredView()
    {
        return checkPropertiesExists(MANDATORYPROPERTIES, props);
    }
    
    /**
     * Takes care of closing the file.
     */
    public void close()
    {
        try
        {
            if(inputFile != null)
            {
                inputFile.close();
            }
        }
        catch(IOException ioe)
        {
            LOG.error(ioe.getMessage());
        }
    }
    
    /**
     * @param props the props to set
     */
    public void setProperties(EMap<String, String> props)
    {
        this.props = props;
        requiresPreviewerReInit = true;
    }

    public void setProperty(String key, String value)
    {
        // props may be null after setProperties(null).
        if (props == null)
        {
            props = new BasicEMap<String,String>();
        }

        props.put(key, value);
        
        if(REFRESHDEPENDENTPROPERTIESSET.contains(key))
        {
            requiresPreviewerReInit = true;
        }
    }

    public EMap<String, String> getProperties()
    {
        return props;
    }

    /**
     * @param colInfo the columnInfo to set
     */
    public void setColumnInfo(ColumnInfo[] colInfo)
    {
        columnInfo = colInfo;
        if (colInfo != null)
        {
            // NOOFCOLS is kept in step with the column array; a null array leaves the old value.
            // NOOFCOLS is not a refresh key.
            setProperty("NOOFCOLS", String.valueOf(colInfo.length));
        }
    }

    /**
     * @return the columnInfo
     */
    public ColumnInfo[] getColumnInfo()
    {
        return columnInfo;
    }
}
