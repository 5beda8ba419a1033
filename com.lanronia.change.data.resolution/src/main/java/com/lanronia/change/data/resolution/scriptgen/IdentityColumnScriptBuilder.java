/*
 * Emits SET IDENTITY_INSERT and SET IDENTITY_UPDATE statements for the atom's table, so identity
 * column values can be written explicitly. Flags on each instance remember which switches are on,
 * so ON is produced once until its matching OFF, and OFF only after ON. Every result is empty when
 * identity modifications are disabled in the resolution options.
 */
package com.lanronia.change.data.resolution.scriptgen;

import com.lanronia.change.common.resolution.scriptgen.ScriptPlatform;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.resolution.options.ResolutionOptions;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates.IValueTemplate;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates.SqlServerValueTemplate;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates.SybaseValueTemplate;

/**
 * This class helps the script generator to deal with identity column. It is responsible for generating Insert/Update
 * statements for a given column.
 */
public class IdentityColumnScriptBuilder
{
  /**
   * True between an emitted IDENTITY_INSERT ON and its OFF; addedIdentityUpdateOn does the same
   * for IDENTITY_UPDATE.
   */
  private boolean addedIdentityInsertOn = false;
  private boolean addedIdentityUpdateOn = false;

  private boolean resolveAutomatically = false;
  private ResolutionOptions options = null;
  private IValueTemplate valueTemplate;
  private IAtom atom;

  public IdentityColumnScriptBuilder(ResolutionOptions options,
                                     boolean resolveAutomatica,
                                     IAtom atom,
                                     IValueTemplate template)
  {
    super();
    this.options = options;
    resolveAutomatically = resolveAutomatica;
    this.atom = atom;
    valueTemplate = template;
  }

  /**
   * @param update : TRUE for update statemente, FALSE for insert statement.
   * @param on : TRUE if it is identity on.
   * @param scriptPlatform
   * @return generated statement.
   */
  public String genereateIdentityStatement(boolean update,
                                           boolean on,
                                           ScriptPlatform scriptPlatform)
  {
    if (!options.isEnabled(ResolutionOptions.Option.ENABLE_IDENTITY_MODIFICATIONS))
    {
      return "";
    }

    // IDENTITY_UPDATE is produced only for the Sybase template, and IDENTITY_INSERT for Sybase or
    // SQL Server; other templates always get an empty string. For inserts, the calls ON, ON, OFF,
    // OFF give the ON statement, an empty string, the OFF statement, then an empty string.
    if (update)
    {
      if (valueTemplate instanceof SybaseValueTemplate == false
          || (on && addedIdentityUpdateOn)
          || (!on && !addedIdentityUpdateOn))
      {
        return "";
      }
      addedIdentityUpdateOn = on;

    } else
    {
      // && binds tighter than ||, so the two template checks form one group, and either
      // repeated-switch case alone also returns empty.
      if (valueTemplate instanceof SybaseValueTemplate == false
          && valueTemplate instanceof SqlServerValueTemplate == false
          || (on && addedIdentityInsertOn)
          || (!on && !addedIdentityInsertOn))
      {
        return "";
      }
      addedIdentityInsertOn = on;

    }
    return getIdentityStatement(update, on, scriptPlatform);
  }

  /**
   * In automatic resolution nothing is appended. Otherwise Sybase and SQL Server statements get a
   * newline and a go batch separator, and every statement gets a trailing newline.
   */
  private StringBuilder endStatement(StringBuilder statement)
  {
    if (!resolveAutomatically)
    {
      if (valueTemplate instanceof SybaseValueTemplate || valueTemplate instanceof SqlServerValueTemplate)
      {
        statement.append("\n");
        statement.append("go");
      }
      statement.append("\n");
    }
    return statement;
  }

  private String getIdentityStatement(boolean update, boolean on, ScriptPlatform scriptPlatform)
  {
    StringBuilder stmt = new StringBuilder();

    // Builds SET, then the switch name, then the owner and table names, each quoted by the
    // platform and joined by a dot, and finally ON or OFF.
    stmt
        .append(" SET".trim())
        .append(" ")
        .append(update ? "IDENTITY_UPDATE" : "IDENTITY_INSERT")
        .append(" ")
        .append(scriptPlatform.quoteValue(atom.getOwnerSlice().getOwnerName()))
        .append(".")
        .append(scriptPlatform.quoteValue(atom.getName()))
        .append(" ")
        .append(on ? "ON" : "OFF"); //$NON-NLS-1$

    stmt = endStatement(stmt);
    return stmt.toString();
  }
}
