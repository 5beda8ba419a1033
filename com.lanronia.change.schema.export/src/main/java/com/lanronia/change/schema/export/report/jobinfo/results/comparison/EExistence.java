/*
 * Says where a compared object exists (source only, target only or both), and each constant
 * supplies its report label from the comparison Messages bundle.
 */
package com.lanronia.change.schema.export.report.jobinfo.results.comparison;

public enum EExistence
{
  EXISTS_ON_SOURCE_ONLY
  {
    @Override
    public String getDisplayName()
    {
      return Messages.EXISTS_ON_SOURCE;
    }
  },
  EXISTS_ON_TARGET_ONLY
  {
    @Override
    public String getDisplayName()
    {
      return Messages.EXISTS_ON_TARGET;
    }
  },
  EXISTS_ON_BOTH
  {
    @Override
    public String getDisplayName()
    {
      return Messages.EXISTS_ON_BOTH;
    }
  };

  abstract public String getDisplayName();
}
