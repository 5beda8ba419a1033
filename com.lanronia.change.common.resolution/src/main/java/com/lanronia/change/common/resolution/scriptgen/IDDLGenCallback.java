package com.lanronia.change.common.resolution.scriptgen;

import com.lanronia.dbconnection.ServerIdentifier;

import java.util.Iterator;

/**
 * A callback used during DDL generation when the calling context
 * wants to process the resolution SQL in some way other than
 * generating a progress dialog with a single SQL option.  
 *
 */
public interface IDDLGenCallback {
    /**
     * generation is just getting started
     */
    public void notifyGenerationStarted();
    
    /**
     * generation has successfully generated script code for a single 
     * server.
     * @param target The target server identifier.
     * @param scriptName The name of the script, will be unique in this context.
     * @param script The script as a String.
     */
    public void notifyScriptGenerated(ServerIdentifier target, String scriptName, String script);

    /**
     * generation has successfully generated script code for a single
     * server, split into multiple strings.
     * @param target The target server identifier.
     * @param scriptName The name of the script.
     * @param preamble Text written before the script parts.
     * @param scriptIterator The parts of the script.
     */
    public void notifyScriptGenerated(ServerIdentifier target, String scriptName, String preamble, Iterator<String> scriptIterator);
    
    /**
     * The resolution generation is complete.
     * @param success true means the generation was successful.  false means unsuccessful.
     * @param errorMessage in case of unsuccessful generation contains an error message. 
     */
    public void notifyGenerationComplete(boolean success, String errorMessage);
    

}
