package com.lanronia.change.schema.archive.algorithm;

import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail;
import com.lanronia.dbobject.facilities.change.schema.archive.listeners.ISchemaArchiveListener;
import com.lanronia.dbobject.facilities.change.schema.archive.listeners.SchemaArchiveEvent;

/** SchemaArchiveListener for populated objects on the Destination Tree. */
public class ResultNodeListener implements ISchemaArchiveListener {

  /** Version Detail. */
  private SchemaArchiveVersionDetail versionDetail;

  /**
   * Constructor.
   * 
   * @param versionDetail version detail receiving the archived objects
   */
  public ResultNodeListener(SchemaArchiveVersionDetail versionDetail) {
    this.versionDetail = versionDetail;
  }

  /** {@inheritDoc} */
  @Override
  public void archiveEventOccured(SchemaArchiveEvent event) {
    // Only PROGRESS events record anything; each adds its object identifier to the version's
    // result repository, and all other event types are ignored.
    if (event.getType() == SchemaArchiveEvent.SchemaArchiveEventType.PROGRESS) {

      // repository used when filtering types
      versionDetail.getResultNodeRepository().addResultNode(event.getObjectIdentifier());

    }

  }

}
