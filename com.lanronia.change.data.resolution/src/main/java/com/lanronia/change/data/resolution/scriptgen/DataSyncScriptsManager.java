/*
 * Runs a ScriptBuilder over a data comparison result and reports to a DDL generation callback.
 * Each generation call builds fresh and writes scripts under the job's SQL data resource folder.
 * It wraps the builder's two script paths in a SyncScript, then notifies the callback with the
 * script for the target and, when bidirectional, the one for the source. Failures are logged and
 * reported to the callback instead of being thrown.
 */
package com.lanronia.change.data.resolution.scriptgen;

import com.lanronia.change.common.resolution.scriptgen.IDDLGenCallback;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.resolution.options.ResolutionOptions;
import com.lanronia.change.data.resolution.options.ResolutionOptionsUtil;
import com.lanronia.change.data.resolution.project.SQLDataResourceType;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;
import com.lanronia.change.data.result.specification.api.IDataComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;
import com.lanronia.change.util.CommonUtils;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Proxy class for ScriptBuilder
 */
public class DataSyncScriptsManager
{
  
  private DataComparisonJob job = null;
  
  private IDataComparisonResult result = null;
  
  private boolean bidirectionalSync = false;
  
  private static Logger logger = Logger
      .getLogger( DataSyncScriptsManager.class );
  
  /**
   * Resolved from the job's project and name; stays null when the manager was built without a job.
   */
  private String syncScriptLocation;
  
  /**
   * @param job the comparison job
   * @param result the data synch comparison result
   * @param bidirectionalSync true for bidirectional scripts
   */
  public DataSyncScriptsManager( DataComparisonJob job,
                                 IDataComparisonResult result,
                                 boolean bidirectionalSync )
  {
    this.job = job;
    this.result = result;
    this.bidirectionalSync = bidirectionalSync;
    if ( job != null )
    {
      this.syncScriptLocation = CommonUtils.getResourceFolder( SQLDataResourceType.INSTANCE,
                                                               job.getProject(),
                                                               job.getName() );
    }
  }
  
  /**
   * A shortcut with defaults: manual resolution, a progress monitor that never cancels, options
   * read from the job, duplicates kept, and source to target direction.
   */
  public SyncScript getSyncScript( final IDDLGenCallback callback )
  {
    return generateSyncScriptWithHeader( callback, false,
                                         new NullProgressMonitor(),
                                         ResolutionOptionsUtil
                                             .getResolutionOptions( job ),
                                         false,
                                         IRowComparisonResult.ResolveDirection.SOURCE_TO_TARGET );
  }
  
  /**
   * Requires a job and a result, checked only when assertions are enabled, and a non-null
   * callback, since the callback is notified before the try block. Returns null when building
   * fails; if the failure comes while notifying, the built script is still returned.
   */
  public SyncScript generateSyncScriptWithHeader( final IDDLGenCallback callback,
                                                  boolean resolveAutomaticaly,
                                                  IProgressMonitor monitor,
                                                  ResolutionOptions resolutionOptions,
                                                  boolean excludeDuplicateRows,
                                                  IRowComparisonResult.ResolveDirection direction )
  {
    assert (job != null);
    assert (result != null);
    
    SyncScript syncScript = null;
    
    // Generation start is signalled before building, so each call that gets past this line ends
    // with one completion notice, unless the monitor is null or cancelled.
    callback.notifyGenerationStarted();
    try
    {
      ScriptBuilder scriptBuilder = new ScriptBuilder( result.getSourceSystem(),
                                                       result.getTargetSystem(),
                                                       resolveAutomaticaly,
                                                       monitor,
                                                       resolutionOptions,
                                                       excludeDuplicateRows,
                                                       this.syncScriptLocation );
      scriptBuilder.buildScriptWithHeader( result, direction );
      
      // The SyncScript stores the script file paths from the builder, and those paths are what the
      // callback receives.
      syncScript = new SyncScript( scriptBuilder
          .getSourceToTargetScriptPath(), scriptBuilder
          .getTargetToSourceScriptPath() );
      
      scriptGeneratedCallBack( callback, syncScript, monitor );
    } catch ( Exception ex )
    {
      // Any exception thrown in the try, including one from the success callback, is logged here
      // and reported as a failure instead of reaching the caller.
      logger.error( ex.getMessage(), ex );
      scriptErrorCallBack( callback, syncScript, monitor );
    }
    
    return syncScript;
  }
  
  /**
   * Follows the same flow as generateSyncScriptWithHeader, but builds from a single container
   * result, takes no direction, and asserts that result is non-null.
   */
  public SyncScript generateSyncScriptForAtomResult( final IDDLGenCallback callback,
                                                     IAtomContainerComparisonResult atomResult,
                                                     boolean resolveAutomaticaly,
                                                     IProgressMonitor monitor,
                                                     ResolutionOptions resolutionOptions,
                                                     boolean excludeDuplicateRows )
  {
    assert (job != null);
    assert (result != null);
    assert (atomResult != null);
    
    SyncScript syncScript = null;
    
    callback.notifyGenerationStarted();
    try
    {
      ScriptBuilder scriptBuilder = new ScriptBuilder( result.getSourceSystem(),
                                                       result.getTargetSystem(),
                                                       resolveAutomaticaly,
                                                       monitor,
                                                       resolutionOptions,
                                                       excludeDuplicateRows,
                                                       this.syncScriptLocation );
      scriptBuilder.buildScript( atomResult, true );
      
      syncScript = new SyncScript( scriptBuilder
          .getSourceToTargetScriptPath(), scriptBuilder
          .getTargetToSourceScriptPath() );
      
      scriptGeneratedCallBack( callback, syncScript, monitor );
    } catch ( Exception ex )
    {
      logger.error( ex.getMessage(), ex );
      scriptErrorCallBack( callback, syncScript, monitor );
    }
    
    return syncScript;
  }
  
  // /////////////////////////////////////////////////////////////////////////////
  // ///////////////////////////////Helpper Methods///////////////////////////////
  // /////////////////////////////////////////////////////////////////////////////
  
  private void scriptGeneratedCallBack( IDDLGenCallback callback,
                                        SyncScript syncScript,
                                        IProgressMonitor monitor )
  {
    // Nothing is reported when the monitor is null or cancelled, so the callback then gets no
    // completion notice at all. The target system receives the source-to-target script, and the
    // source system receives the reverse one.
    if ( callback != null && monitor != null && !monitor.isCanceled() )
    {
      callback
          .notifyScriptGenerated( result.getTargetSystem(),
                                  "", syncScript.getSourceToTargetScript() ); //$NON-NLS-1$
      
      // The reverse script is reported only in bidirectional mode.
      if ( bidirectionalSync )
      {
        callback
            .notifyScriptGenerated( result.getSourceSystem(),
                                    "", syncScript.getTargetToSourceScript() ); //$NON-NLS-1$
      }
      
      // Completion is signalled once, after all scripts, with success and no message.
      callback.notifyGenerationComplete( true, null );
    }
  }
  
  private void scriptErrorCallBack( IDDLGenCallback callback,
                                    SyncScript syncScript,
                                    IProgressMonitor monitor )
  {
    // Reports failure with the localized error text; like the success path, it stays silent when
    // the monitor is cancelled or null.
    if ( callback != null && monitor != null && !monitor.isCanceled() )
    {
      callback.notifyGenerationComplete( false, Messages.SyncScriptError );
    }
  }
  
}
