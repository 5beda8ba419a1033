package com.lanronia.change.jobs.decorators;

/**
 * The constants to be used with the change job label decorator.
 */
public final class LabelDecoratorConstants {
   
   /**
    * Boolean preference key that turns on appending the job's project to job labels.
    */
   public static final String KEY_JOB_PROJECT = "decorateJobProject";

   // The class is not meant to be instantiated.
   private LabelDecoratorConstants() { }
   
   

}
