/*
 * Lists the synchronization actions the report shows for a compared object. Each constant
 * overrides getDisplayName to return its own localized label from the Messages bundle, so a new
 * constant needs a matching Messages field and bundle entry.
 */
package com.lanronia.change.schema.export.report.jobinfo.results.comparison;

public enum ESyncAction
{
  NONE
  {
    @Override
    public String getDisplayName()
    {
      return Messages.NONE;
    }
  },
  CREATE
  {
    @Override
    public String getDisplayName()
    {
      return Messages.CREATE;
    }
  },
  DROP
  {
    @Override
    public String getDisplayName()
    {
      return Messages.DROP;
    }
  },
  ALTER
  {
    @Override
    public String getDisplayName()
    {
      return Messages.ALTER;
    }
  },
  EXTENDEDALTER
  {
    @Override
    public String getDisplayName()
    {
      return Messages.EXTENDED_ALTER;
    }
  },
  DEPENDENCIES
  {
    @Override
    public String getDisplayName()
    {
      return Messages.DEPENDENCIES;
    }
  },
  INCOMPATIBLE_CREATE
  {
    @Override
    public String getDisplayName()
    {
      return Messages.INCOMPATIBLE_CREATE;
    }
  },
  INCOMPATIBLE_ALTER
  {
    @Override
    public String getDisplayName()
    {
      return Messages.INCOMPATIBLE_ALTER;
    }
  },
  RECREATE
  {
    @Override
    public String getDisplayName()
    {
      return Messages.RECREATE;
    }
  };

  /**
   * Because this is abstract, every constant must supply its own label.
   */
  abstract public String getDisplayName();
}
