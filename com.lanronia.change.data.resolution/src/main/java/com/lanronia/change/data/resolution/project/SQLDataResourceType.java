/*
 * A singleton resource type whose only state is a fixed identifier, which SQLDataFolderProvider
 * compares against to match types.
 */
package com.lanronia.change.data.resolution.project;

import com.lanronia.change.projects.IResourceType;

public final class SQLDataResourceType implements IResourceType
{
  public static final SQLDataResourceType INSTANCE = new SQLDataResourceType ();

  public static final String ID = "com.lanronia.change.sql.data.resourceType";

  private SQLDataResourceType ()
  {
  }

  public String getId ()
  {
    return ID;
  }
}
