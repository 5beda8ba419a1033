/*
 * Singleton resource type known only by its ID string; with both constructor and ID private,
 * INSTANCE.getId() is how other code reads the ID, as CustomOptionsSchemaFolderProvider does.
 */
package com.lanronia.change.schema.common.project;

import com.lanronia.change.projects.IResourceType;

public final class CustomOptionsSchemaResourceType implements IResourceType {

   private CustomOptionsSchemaResourceType() {}

   /**
    * The singleton instance.
    */
   public static final CustomOptionsSchemaResourceType INSTANCE = new CustomOptionsSchemaResourceType();

   /**
    * The fully-qualified ID of the resource type.
    */
   private static final String ID = "com.lanronia.change.schema.customOptions.resourceType"; //$NON-NLS-1$

   @Override
   public String getId() {
      return ID;
   }
}
