/*
 * Represents one archived schema object for the report: its name, its type and, on request, its
 * creation DDL. The DDL extractor is created once in the constructor for the server the archive
 * version came from. getDDL then looks the object up in the version's archive repository on each
 * call and hands it to that extractor.
 */
package com.lanronia.change.schema.export.report.jobinfo.results.archive;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.schema.common.util.DDLExtractor;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail;
import com.lanronia.change.schema.export.util.SchemaReportUtil;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

public class DefaultSchemaObjectArchiveResult implements ISchemaObjectArchiveResult
{
  private SchemaArchiveVersionDetail versionDetail;
  private ObjectIdentifier objectId;
  private String objectType;
  private DDLExtractor extractor;

  /**
   * Builds an instance of the default ISchemaObjectArchiveResult implementation.
   * @param versionDetail version detail of an archive.
   * @param objectId archived object identifier.
   * @param objectType type of the archived object.
   */
  public DefaultSchemaObjectArchiveResult( SchemaArchiveVersionDetail versionDetail, ObjectIdentifier objectId,
      String objectType )
  {
    this.versionDetail = versionDetail;
    this.objectId = objectId;
    this.objectType = objectType;
    // The server identifier comes from the version detail's source, so every DDL this instance
    // produces is extracted for that server.
    ServerIdentifier source = ChangeEMFUtil.getServerId( versionDetail.getSource() );
    extractor = new DDLExtractor( source );
  }

  /**
   * {@inheritDoc}
   */
  public String getObjectName()
  {
    return SchemaReportUtil.generateArchivedObjectName( objectId );
  }

  /**
   * {@inheritDoc}
   */
  public String getObjectType()
  {
    return objectType;
  }

  /**
   * {@inheritDoc}
   */
  public String getDDL()
  {
    // Nothing is cached: each call repeats the repository lookup and the extraction.
    ObjectRoot objectRoot = versionDetail.getArchiveRepository().getResult( objectId );
    if( objectRoot != null )
    {
      return extractor.getDDL( objectRoot );
    }
    else
    {
      // An object missing from the repository yields an empty string rather than null.
      return "";
    }
  }
}
