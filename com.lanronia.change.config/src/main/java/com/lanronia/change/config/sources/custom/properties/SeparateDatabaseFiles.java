/*
 * Checks that no two databases share a physical file: for each name from getDatabaseNames it runs
 * sp_helpfile in that database and compares the returned file list with those of all databases
 * already seen, logging the pair and returning false on the first overlap; true means all lists
 * were disjoint.
 */
package com.lanronia.change.config.sources.custom.properties;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class SeparateDatabaseFiles extends CustomSQLServerConfigProperty { 
	
	private static final Logger LOG = Logger.getLogger(SeparateDatabaseFiles.class);
    public static final String NAME = "separate database files"; //$NON-NLS-1$
    
    /**
     * In MessageFormat the quoted braces stay literal, so database pubs gives {call
     * [pubs]..sp_helpfile} as a JDBC call escape.
     */
    private static final String QUERY_DATABASE_FILES = 
        "'{' call [{0}]..sp_helpfile '}' ";  //$NON-NLS-1$
    
    @Override
    public Object getDefaultValue() {
        return Boolean.TRUE;
    }

    @Override
    public String getPropertyName() {
        return NAME;
    }

    @Override
    public Boolean getValue() throws Exception {
        List<String> databaseNames = getDatabaseNames();
        Map<String, List<String>> databasesFiles = new HashMap<String, List<String>>();
        
        for (String databaseName: databaseNames) {
            List<String> files = getDatabaseUsedFiles(databaseName);
            
            for (String existingDb : databasesFiles.keySet()) {

                if (!Collections.disjoint(files, databasesFiles.get(existingDb))) {
                    LOG.info(Messages.bind(Messages.SeparateDatabaseFiles_0, databaseName, existingDb));
                    return false;
                }    
            }
            
            // Stored only after the comparison, so a database is never compared with its own
            // files.
            databasesFiles.put(databaseName, files);
        }
        
        return true;
    }

    private List<String> getDatabaseUsedFiles(String dbName) throws Exception {
        return executeQuery(MessageFormat.format(QUERY_DATABASE_FILES, dbName), String.class, true, 3);
    }
}
