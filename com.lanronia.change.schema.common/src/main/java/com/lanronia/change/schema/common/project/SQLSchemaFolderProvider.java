/*
 * Places SQL schema resources in a Schema subfolder of the SQL folder and claims any resource type
 * whose ID equals SQLSchemaResourceType.ID.
 */
package com.lanronia.change.schema.common.project;

import com.lanronia.change.common.resolution.project.SQLFolderProvider;
import com.lanronia.change.projects.IResourceType;

import java.io.File;

public class SQLSchemaFolderProvider extends SQLFolderProvider {
   @Override
   public String getPath() {
      return super.getPath() + File.separator + "Schema"; //$NON-NLS-1$
   }

   public boolean isForResourceType(IResourceType type) {
      return SQLSchemaResourceType.ID.equals(type.getId());
   }
}
