/*
 * Holds the outcome of one archive run: an elapsed time, a pass flag and a script file. The
 * constructor sets all three and the getters only return them.
 */
package com.lanronia.change.schema.archive;

import java.io.File;

public class ArchiveInfoResult {
  private Long elapsedTime = 0L;
  
  private boolean passed = false;
  
  private File scriptFile = null;
  
  public ArchiveInfoResult(Long elapsedTime, final boolean passed, final File scriptFile){
    this.elapsedTime = elapsedTime;
    this.passed = passed;
    this.scriptFile = scriptFile;
  }
  
  public Long getElapsedTime(){
    return elapsedTime;
  }
  
  public boolean isPassed(){
    return passed;
  }
  
  public File getScriptFile(){
    return scriptFile;
  }

}
