/*
 * Holds a script file being written. The constructor creates or truncates the file and opens a
 * stream on it, and closing deletes the file unless it was flagged as holding a sync script.
 */
package com.lanronia.change.data.resolution.scriptgen;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Basic util for generating Data Sync Scripts
 */
public class DataSyncScript
{
  private String filePath;
  
  private FileOutputStream stream;
  
  private String header;
  
  private boolean hasSyncScript;
  
  public DataSyncScript( String filePath, String header )
      throws FileNotFoundException
  {
    this.filePath = filePath;
    this.stream = new FileOutputStream(filePath);
    this.header = header;
  }
  
  public String getFilePath()
  {
    return filePath;
  }
  
  public String getHeader()
  {
    return header;
  }
  
  public FileOutputStream getStream()
  {
    return stream;
  }
  
  public boolean hasSyncScript()
  {
    return hasSyncScript;
  }
  
  public void setHasSyncScript( boolean hasSyncScript )
  {
    this.hasSyncScript = hasSyncScript;
  }
  
  /**
   * Callers must call setHasSyncScript(true) before this to keep the file; otherwise the file is
   * removed after the stream is closed.
   */
  public void closeFile()
      throws IOException
  {
    if ( stream != null )
    {
      stream.close();
      if ( !hasSyncScript )
        new File(filePath).delete();
    }
  }
}
