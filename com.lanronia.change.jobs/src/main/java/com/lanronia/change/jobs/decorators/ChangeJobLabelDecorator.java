package com.lanronia.change.jobs.decorators;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.ui.jobs.DefaultChangeJob;
import com.lanronia.change.jobs.JobsPlugin;
import com.lanronia.change.jobs.explorer.model.ChangeJobsNodeType;
import com.lanronia.change.jobs.explorer.model.IChangeJobsExplorerNode;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

/**
 * Decorates the Job nodes with the project as specified by the user.
 */
public class ChangeJobLabelDecorator implements ILabelDecorator {

   /**
    * Read on every decorateText call, so a changed preference shows on the next viewer refresh.
    */
   private IPreferenceStore preferenceStore;
   
   /**
    * Each value names one job property that can be appended to the label, along with the boolean
    * preference key that turns it on.
    */
   private enum JobDecoratorValue {
      PROJECT(LabelDecoratorConstants.KEY_JOB_PROJECT);
      
      private String prefKey;
      JobDecoratorValue(String prefKey) {
         this.prefKey = prefKey;
      }
      
      public String getPrefKey() {
         return this.prefKey;
      }
      
      /**
       * Returns null when no value uses the key.
       */
      public static JobDecoratorValue getValue(String key) {
         for( JobDecoratorValue v : JobDecoratorValue.values() ) {
            if(v == null || v.prefKey == null) continue;
            if(v.prefKey.equals(key)) return v;
         }
         
         return null;
      }

   }
   
   /**
    * Constructor.  Always instantiate a preference store to ensure it always happens.
    */
   public ChangeJobLabelDecorator() {
      // Fetched once at construction, so JobsPlugin must already be available when the decorator
      // is created.
      this.preferenceStore = JobsPlugin.getDefault().getPreferenceStore();
   }
   
   
   /**
    * Decorates the image.  There is no image to decorate.
    * @param image The image to decorate.
    * @param element The model object.
    */
   public Image decorateImage(Image image, Object element) {
      // Returning null leaves the image undecorated.
      return null;
   }

   /**
    * Returns the values to specify.
    * @return Returns the values to specify.
    */
   private List<JobDecoratorValue> getValuesToSpecify() {
      // Keeps enum declaration order, which is the order values appear in the label.
      List<JobDecoratorValue> keys = new ArrayList<JobDecoratorValue>();
      for( JobDecoratorValue v : JobDecoratorValue.values() ) {
         if(preferenceStore.getBoolean(v.getPrefKey())) {
            keys.add(v);
         }
      }
      return keys;
   }

   
   /**
    * Decorates the ChangeJob with the property the user wants them to specify.
    * @return The decorated text.
    */
   public String decorateText(String text, Object element) {      
      // Returning null leaves the label unchanged.
      if(!(element instanceof IChangeJobsExplorerNode)) return null;
      
      IChangeJobsExplorerNode node = (IChangeJobsExplorerNode)element;
      List<JobDecoratorValue> enabledProps = getValuesToSpecify();
      
      // Decorates only CHANGE_JOBS_NODE nodes that have a model object and whose grandparent is a
      // ServerIdentifier, and only when at least one property is enabled.
      if(node == null || node.getModelObject() == null || 
            enabledProps.isEmpty() || 
            node.getType() != ChangeJobsNodeType.CHANGE_JOBS_NODE ||
            node.getParent() == null || !(((IChangeJobsExplorerNode)node.getParent()).getParent() instanceof ServerIdentifier) ) return null;

      // The model object must be a DefaultChangeJob; any other type throws ClassCastException.
      DefaultChangeJob<ChangeJob> job = (DefaultChangeJob<ChangeJob>)node.getModelObject();
      if(job == null) return null;
      
      // Decorate with the 1st value and then continue to comma separate the rest (if there are more than one).
      StringBuffer sb = new StringBuffer();
      // Example: text "Nightly" with PROJECT enabled and project "Sales" gives "Nightly [Sales]".
      sb.append(text);
      sb.append(" [");
      appendValues(sb, enabledProps, job);
      sb.append("]");

      return sb.toString();
   }
   
   /**
    * Comma-separates the values: enabled values yielding A and B append "A, B".
    */
   private static void appendValues(StringBuffer sb, List<JobDecoratorValue> enabledProps, DefaultChangeJob<ChangeJob> job) {
      for(int i = 0; i < enabledProps.size(); i++ ) {
         if(i > 0) {
            sb.append(", ");
         }
         
         // A new JobDecoratorValue needs a case here; otherwise only its separator is appended.
         switch(enabledProps.get(i)) {
         case PROJECT: 
            sb.append(job.getProject());
            break;
         }
      }
   }

   /**
    * Adds a listener.  Does nothing because there is currently no way to track user changes for it to call this.
    */
   public void addListener(ILabelProviderListener listener) {
      // There is currently no listener for changes to the preference store, so this can't call it.
   }

   /**
    * Disposes of the decorator.  Does nothing.
    */
   public void dispose() {
   }

   /**
    * Determines whether or not the property should be attempted to be decorated.
    * @param element The element.
    * @param property  the property.
    * @return Always false.
    */
   public boolean isLabelProperty(Object element, String property) {
      // False means labels are not recomputed when an element property changes.
      return false;
   }

   /**
    * Removes a listener.  Does nothing, because there is currently no way to track user changes for it to call this.
    */
   public void removeListener(ILabelProviderListener listener) {
      // There is currently no listener for changes to the preference store, so this can't remove it.
   }



}
