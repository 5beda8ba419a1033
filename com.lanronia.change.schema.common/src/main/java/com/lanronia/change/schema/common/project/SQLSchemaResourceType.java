package com.lanronia.change.schema.common.project;

import com.lanronia.change.projects.IResourceType;

/**
 * Singleton resource type. The ID is public so providers can compare against it without going
 * through INSTANCE.
 */
public final class SQLSchemaResourceType implements IResourceType {
   private SQLSchemaResourceType() {}

   /**
    * The singleton instance.
    */
   public static final SQLSchemaResourceType INSTANCE = new SQLSchemaResourceType();

   /**
    * The fully-qualified ID of the resource type.
    */
   public static final String ID = "com.lanronia.change.sql.schema.resourceType"; //$NON-NLS-1$

   @Override
   public String getId() {
      return ID;
   }
}
