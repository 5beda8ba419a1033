/*
 * Writes each generated DDL script to a .sql file in a folder chosen by a subclass, and keeps a
 * list of the files written. For each notifyScriptGenerated call it first switches the current
 * content provider to the target's data source. It then creates the file, writes the script text,
 * records the file in scriptFiles only if writing succeeded, and refreshes the folder so the
 * workspace sees a file written through java.io. Subclasses supply getOutputFolder and
 * notifyGenerationComplete, where scriptFiles can be used.
 */
package com.lanronia.change.common.resolution.scriptgen;

import com.lanronia.change.util.CommonUtils;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.talon.core.support.ETConfigurationManager;
import com.lanronia.talon.core.support.IETContentProvider;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

public abstract class AbstractDDLGenCallback implements IDDLGenCallback {
    private static final Logger LOG = Logger.getLogger(AbstractDDLGenCallback.class);
    
    protected static final String SCRIPT_SUFFIX = ".sql"; //$NON-NLS-1$
    
    private static final String NEW_LINES = "\n\n"; //$NON-NLS-1$
    
    /**
     * Shared with subclasses; it only grows, with one entry per successfully written script, so a
     * name written twice appears twice.
     */
    protected List<File> scriptFiles = new ArrayList<File>();
    
    public AbstractDDLGenCallback() {
    }
 
    public abstract IContainer getOutputFolder();
    
    /** {@inheritDoc} */
    @Override
    public void notifyGenerationStarted() {
       // do nothing here
    }
    
    /** {@inheritDoc} */
    @Override
    public void notifyScriptGenerated(ServerIdentifier target, String scriptName, String script) {
    	// A null name or script drops the notification without writing or refreshing anything.
    	if (scriptName == null || script == null) {
    		return;
    	}
    	
    	configure(target);
    	
    	IContainer outputFolder = getOutputFolder();
    	//create the file and write the script
    	File scriptFile = createScriptFile(outputFolder, scriptName);
    	
        BufferedWriter out = null;
        try {
        	// FileWriter truncates any existing file of the same name, so a repeated script name
        	// replaces the earlier script.
        	out = new BufferedWriter(new FileWriter(scriptFile));
            out.write(script);
            scriptFiles.add(scriptFile);
        	
        } catch (IOException io) {
    		// Write failures are only logged; the file is then left out of scriptFiles, but the
    		// folder is still refreshed.
    		LOG.error(io.getLocalizedMessage(), io);
        } finally {
        	CommonUtils.close(out);
        }

    	//refresh the folder
        refresh(outputFolder);
    }

    /** {@inheritDoc} */
    @Override
    public void notifyScriptGenerated(ServerIdentifier target, String scriptName, String preamble, Iterator<String> scriptIterator) {
    	if (scriptName == null || scriptIterator == null) {
    		return;
    	}
    	
    	configure(target);
    	
    	IContainer outputFolder = getOutputFolder();
    	//create the file and write the script
    	File scriptFile = createScriptFile(outputFolder, scriptName);
    	
        BufferedWriter out = null;
        try {
        	out = new BufferedWriter(new FileWriter(scriptFile));
            out.write(preamble);
            
            // Each part is followed by a blank line, so parts A and B give the preamble followed
            // by "A\n\nB\n\n".
            while (scriptIterator.hasNext()) {
            	out.write(scriptIterator.next());
            	out.write(NEW_LINES);
            }
            
            scriptFiles.add(scriptFile);
        	
        } catch (IOException io) {
    		LOG.error(io.getLocalizedMessage(), io);
        } finally {
        	CommonUtils.close(out);
        }

    	//refresh the folder
        refresh(outputFolder);
    }

    /**
     * Does nothing when the target, its unique identifier or a content provider for it is missing,
     * leaving the previous current provider in place.
     */
    protected void configure(ServerIdentifier target) {
        if (target == null) {
            return;
        }
        String targetId = target.getUniqueIdentifier();
        if (targetId == null) {
        	return;
        }
    	IETContentProvider targetContentProvider = ETConfigurationManager.getContentProviderforDatasource(targetId);
        if (targetContentProvider != null) {
            ETConfigurationManager.setCurrentContentProvider(targetContentProvider);
        }    	
    }
    
    private File createScriptFile(IContainer outputFolder, String scriptName) {
    	File file = new File(outputFolder.getLocationURI());
    	
    	if (!file.exists()) {
    		file.mkdirs();
    	}

    	String fileName = scriptName;
    	// Case is ignored: "Alter.SQL" stays as it is, while "Alter" becomes "Alter.sql".
    	if (!fileName.toLowerCase().endsWith(SCRIPT_SUFFIX)) {
    		fileName = fileName + SCRIPT_SUFFIX;
    	}
    	
    	return new File(file, fileName);
    }
    
    /**
     * DEPTH_INFINITE also picks up folders created by mkdirs; a CoreException is logged rather
     * than thrown, so a failed refresh does not stop the callback.
     */
    protected void refresh(IContainer folder) {
    	try {
			folder.refreshLocal(IResource.DEPTH_INFINITE, null);
		} catch (CoreException ce) {
			// just log the error
			LOG.error(ce.getLocalizedMessage(), ce);
		}
    }
    
}
