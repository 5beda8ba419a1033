package com.lanronia.change.schema.export.report.jobinfo.results.comparison;

import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.errors.Error;
import com.lanronia.change.schema.export.util.SchemaReportUtil;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultIterator;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.comparison.AlterType;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * Default implementation for the ISchemaObjectComparisonResult interface.
 * 
 */
public class DefaultSchemaObjectComparisonResult implements ISchemaObjectComparisonResult
{
  /**
   * Every getter looks the object up again in the alter repository by resultId; nothing is cached.
   */
  private SchemaComparisonResult result;
  private Long resultId;
  private boolean includeSyncDDL;

  /**
   * Builds an instance of the default schema object comparison result.
   * @param result the comparison result instance of the result that we are transforming.
   * @param resultId the result id of the object.
   * @param includeSyncDDL
   *          a flag which is true if the synchronization DDL should be included.
   */
  public DefaultSchemaObjectComparisonResult( SchemaComparisonResult result, Long resultId, boolean includeSyncDDL )
  {
    this.result = result;
    this.resultId = resultId;
    this.includeSyncDDL = includeSyncDDL;
  }

  /**
   * {@inheritDoc}
   */
  public String getObjectType()
  {
    return getObjectIdentifier().getType_().getName();
  }

  /**
   * {@inheritDoc}
   */
  public String getObjectName()
  {
    ObjectIdentifier objectId = getObjectIdentifier();
    // With a catalog, the ObjectName pattern gets the catalog as {0} and the archived name as {1};
    // without one, the name stands alone.
    return objectId.getCatalog() != null ? MessageFormat.format( Messages.ObjectName, objectId.getCatalog(),
        SchemaReportUtil.generateArchivedObjectName( objectId ) ) : SchemaReportUtil.generateArchivedObjectName( objectId );
  }

  /**
   * {@inheritDoc}
   */
  public EExistence getExistence()
  {
    AlterResultInfo resultInfo = result.getAlterRepository().getAlterResultInfo( resultId );
    // numeric alter type codes: 5 and 7 create, 6 drops, the rest exist on both sides
    switch( resultInfo.getAlterType().getValue() )
    {
      case 3:
      case 9:
      case 1:
      case 2:
      case 4:
      case 8:
        return EExistence.EXISTS_ON_BOTH;
      case 7:
      case 5:
        return EExistence.EXISTS_ON_SOURCE_ONLY;
      case 6:
        return EExistence.EXISTS_ON_TARGET_ONLY;
    }
    // Any alter type code not listed above gives null existence.
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public String getSyncSQL()
  {
    AlterResultInfo resultInfo = result.getAlterRepository().getAlterResultInfo( resultId );
    // No script when sync DDL is not requested or nothing is to change; the result is then null,
    // not empty.
    if( includeSyncDDL && resultInfo.getAlterType() != AlterType.NONE )
    {
      // The repository takes a set of result ids; only this object's id is passed.
      Set<Long> resultIds = new HashSet<Long>();
      resultIds.add( resultId );
      StringBuffer syncScript = new StringBuffer();
      AlterResultIterator<String> results = result.getAlterRepository().getSyncDDLBasedOnResultIds( resultIds );
      while( results.hasNext() )
      {
        syncScript.append( results.next() );
        // Each statement is followed by a blank line; an empty iterator yields an empty string.
        syncScript.append( "\n\n" ); //$NON-NLS-1$
      }
      return syncScript.toString();
    }
    return null;

  }

  /**
   * {@inheritDoc}
   */
  public ESyncAction getSyncAction()
  {
    AlterResultInfo resultInfo = result.getAlterRepository().getAlterResultInfo( resultId );
    // numeric alter type codes mapped to the report's synchronization actions
    switch( resultInfo.getAlterType().getType() )
    {
      case 5:
        return ESyncAction.CREATE;
      case 6:
        return ESyncAction.DROP;
      case 4:
        return ESyncAction.DEPENDENCIES;
      case 2:
        return ESyncAction.ALTER;
      case 1:
        return ESyncAction.EXTENDEDALTER;
      case 8:
        return ESyncAction.INCOMPATIBLE_ALTER;
      case 7:
        return ESyncAction.INCOMPATIBLE_CREATE;
      case 9:
        return ESyncAction.RECREATE;
      // Unlisted codes fall back to NONE, whereas getExistence gives null for them.
      default:
        return ESyncAction.NONE;
    }
  }

  /**
   * {@inheritDoc}
   */
  public String getSourceDDL()
  {
    return result.getAlterRepository().getAlterResultInfo( resultId ).getSourceObjectDDL();
  }

  /**
   * {@inheritDoc}
   */
  public String getTargetDDL()
  {
    return result.getAlterRepository().getAlterResultInfo( resultId ).getTargetObjectDDL();
  }

  /**
   * {@inheritDoc}
   */
  public String getCatalog()
  {
    return getObjectIdentifier().getCatalog();
  }

  /**
   * returns the status of the synchronization of this object.
   * @return a boolean that indicates the result of the synchronization
   */
  public boolean getSynchronizationOutcome()
  {
    AlterResultInfo resultInfo = result.getAlterRepository().getAlterResultInfo( resultId );
    // An object with nothing to change counts as synchronized whatever its isSynchronized flag
    // says.
    return resultInfo.getAlterType() == AlterType.NONE ? true : resultInfo.isSynchronized();
  }

  /**
   * returns the synchronization affected rows of this object.
   * @return a number that indicates the affected rows of the synchronization
   */
  public long getSynchronizationAffectedRows()
  {
    return result.getAlterRepository().getAlterResultInfo( resultId ).getAutosyncTableMovedRows();
  }

  /**
   * returns the errors.
   * @return a string with the errors of the synchronization of this object.
   */
  public String getSynchronizationErrorText()
  {
    // One error per line, each ending in a newline; no errors gives an empty string.
    StringBuffer buffer = new StringBuffer();
    for( Error err : getAutoSyncErrors() )
    {
      buffer.append( err.toString() );
      buffer.append( "\n" ); //$NON-NLS-1$
    }
    return buffer.toString();
  }

  private ObjectIdentifier getObjectIdentifier()
  {
    AlterResultInfo resultInfo = result.getAlterRepository().getAlterResultInfo( resultId );
    // The source id is preferred; objects that exist only on the target have none, so the target
    // id is used.
    return resultInfo.getSourceObjectID() == null ? resultInfo.getTargetObjectID() : resultInfo.getSourceObjectID();
  }

  private EList<Error> getAutoSyncErrors()
  {
    // Autosync errors are grouped by object type and filtered below by result id.
    EList<Error> typeErrors = (EList) result.getAutoSyncErrors().get( getObjectIdentifier().getType_() );

    if( typeErrors == null )
    {
      // A type with no errors gives an empty list, never null.
      return new BasicEList<Error>();
    }
    AlterResultInfo resultInfo = result.getAlterRepository().getAlterResultInfo( resultId );
    EList<Error> errors = new BasicEList<Error>();
    for( Error err : typeErrors )
    {
      // Matches on the result id read back from the repository entry.
      if( err.getResultId() == resultInfo.getResultID().longValue() )
      {
        errors.add( err );
      }
    }
    return errors;
  }
}
