/*
 * Points schema change jobs at a Schema subfolder of the change jobs folder and claims the schema
 * resource type and the smj, scj and saj extensions.
 */
package com.lanronia.change.schema.common.project;

import com.lanronia.change.common.jobs.project.ChangeJobsFolderProvider;
import com.lanronia.change.projects.IResourceType;

import java.io.File;

public class SchemaFolderProvider extends ChangeJobsFolderProvider {
   private static final String SMJ = "smj"; //$NON-NLS-1$
   private static final String SCJ = "scj"; //$NON-NLS-1$
   private static final String SAJ = "saj"; //$NON-NLS-1$

   @Override
   public String getPath() {
      return super.getPath() + File.separator + "Schema"; //$NON-NLS-1$
   }

   public boolean isForResourceType(final IResourceType type) {
      // Compares by ID, so any resource type object reporting the same ID matches, not only
      // INSTANCE; a null type fails on getId.
      return SchemaResourceType.INSTANCE.getId().equals(type.getId());
   }

   public boolean isForFileExtension(final String extension) {
      return ((SAJ.equals(extension)) || (SCJ.equals(extension)) || (SMJ.equals(extension)));
   }
}
