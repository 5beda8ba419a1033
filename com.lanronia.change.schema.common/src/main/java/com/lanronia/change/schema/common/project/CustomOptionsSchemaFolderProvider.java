/*
 * Places custom schema options in a Schema subfolder of the custom options folder and claims sco
 * files and the custom options schema resource type.
 */
package com.lanronia.change.schema.common.project;

import com.lanronia.change.common.options.project.CustomOptionsFolderProvider;
import com.lanronia.change.projects.IResourceType;

import java.io.File;

public class CustomOptionsSchemaFolderProvider extends CustomOptionsFolderProvider {
   public static final String SCO = "sco"; //$NON-NLS-1$

   @Override
   public String getPath() {
      return super.getPath() + File.separator + "Schema"; //$NON-NLS-1$
   }

   public boolean isForFileExtension(String extension) {
      // Exact, case-sensitive match with no leading dot, so "SCO" or ".sco" is rejected.
      return SCO.equals(extension);
   }

   public boolean isForResourceType(IResourceType type) {
      return CustomOptionsSchemaResourceType.INSTANCE.getId().equals(type.getId());
   }
}
