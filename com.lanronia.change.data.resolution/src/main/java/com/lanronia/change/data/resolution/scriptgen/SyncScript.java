package com.lanronia.change.data.resolution.scriptgen;

/**
 * Class used for encapsulating a couple of SQL scripts for synchronizing two datasources
 */
public class SyncScript
{
  private String sourceToTargetScript;
  
  private String targetToSourceScript;
  
  /**
   * Both values are stored as given; DataSyncScriptsManager passes ScriptBuilder's script paths
   * here.
   */
  public SyncScript( String sourceToTargetScript, String targetToSourceScript )
  {
    this.sourceToTargetScript = sourceToTargetScript;
    this.targetToSourceScript = targetToSourceScript;
  }

  public String getSourceToTargetScript()
  {
    return sourceToTargetScript;
  }
  
  public String getTargetToSourceScript()
  {
    return targetToSourceScript;
  }

}
