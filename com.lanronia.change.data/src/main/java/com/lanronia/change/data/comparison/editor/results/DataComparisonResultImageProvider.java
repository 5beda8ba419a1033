/*
 * Picks the icon for a data change job result by the job's type: migration jobs get the data
 * movement icon, while comparison jobs and any other type share the comparison icon.
 */
package com.lanronia.change.data.comparison.editor.results;

import com.lanronia.change.common.ui.jobs.IChangeJobResult;
import com.lanronia.change.common.ui.jobs.IResultImageProvider;
import com.lanronia.change.data.comparison.editor.DataEditorImageRegistry;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataJobType;

import org.eclipse.swt.graphics.Image;

public class DataComparisonResultImageProvider implements IResultImageProvider {
  /**
   * {@inheritDoc}
   */
  @Override
  public Image getResultIcon(IChangeJobResult result) {
    // Pick the icon from the job type
    Image image = null;
    // The wrapped object must be a DataChangeJobResult; any other type makes this cast throw
    // ClassCastException.
    DataChangeJobResult emfResult = (DataChangeJobResult) result.getChangeJobResultObject();
    switch (emfResult.getJobType()) {
    case MIGRATION:
      image = DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_DATA_MOVEMENT_RESULT);
      break;
    // Sharing this branch with default means a job type not listed here still gets an image rather
    // than null.
    case COMPARISON:
    default:
      image = DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_DATA_COMPARISON_RESULT);
      break;
    }

    return image;
  }
}
