package com.lanronia.change.schema.common.project;

import com.lanronia.change.projects.IResourceType;

/**
 * The constructor is public, so INSTANCE is shared but not guaranteed unique; compare by ID.
 */
public class SchemaResourceType implements IResourceType {
   /**
    * The shared instance.
    */
   public static final SchemaResourceType INSTANCE = new SchemaResourceType();
   
   /**
    * The fully-qualified ID of the resource type.
    */
   public static final String ID = "com.lanronia.change.schema.resourceType"; //$NON-NLS-1$

   @Override
   public String getId() {
      return ID;
   }

}
