/*
 * Gives the project folder for SQL data resources, which is the parent provider's path plus a
 * "Data" subfolder, and matches resource types by their identifier.
 */
package com.lanronia.change.data.resolution.project;

import com.lanronia.change.common.resolution.project.SQLFolderProvider;
import com.lanronia.change.projects.IResourceType;

import java.io.File;

public class SQLDataFolderProvider extends SQLFolderProvider
{
  @Override
  public String getPath ()
  {
    return super.getPath () + File.separator + "Data";
  }

  public boolean isForResourceType (IResourceType resourceType)
  {
    return SQLDataResourceType.ID.equals (resourceType.getId ());
  }
}
