package com.lanronia.change.jobs.decorators;

import com.lanronia.change.jobs.JobsImageRegistry;
import com.lanronia.common.datasource.core.ETDatasourceEnum;
import com.lanronia.common.datasource.core.model.sqlfilter.IETFilterProvider;
import com.lanronia.common.datasource.core.support.IETDatasource;
import com.lanronia.common.datasource.explorer.ui.tree.ETDatasourceNodeImpl;
import com.lanronia.common.datasource.sqlfilter.manager.ui.preferences.ETFilterProvider;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;

/**
 * Adds a badge to the image of data sources that have SQL filters.
 */
public class DatasourceFiltersImageDecorator implements ILabelDecorator {

   private static final Logger LOG = Logger.getLogger(DatasourceFiltersImageDecorator.class);

   /** Composite images already built, keyed by base image; disposed with the decorator. */
   private final Map<Image, Image> decoratedImages = new HashMap<Image, Image>();

   /**
    * Decorates an image.
    * @param image The image to decorate.
    * @param element -
    */
   public Image decorateImage(Image image, Object element) {
      // Any exception, including a failed cast of element, is logged and null is returned, so the
      // image stays undecorated.
      try {
         ETDatasourceNodeImpl datasourceNode = (ETDatasourceNodeImpl) element;
         if (datasourceNode.getType() == ETDatasourceEnum.DATASOURCE) {

            IETDatasource datasource = (IETDatasource) datasourceNode.getData();

            // Filters are read from a fresh provider on every call.
            IETFilterProvider provider = new ETFilterProvider(datasource);
            provider.initialize();

            List<Filter> filter = new LinkedList<Filter>();

            // Stops at the first object type that has any filter, since only the existence of a
            // filter matters.
            for (Object type : EnumObjectType.VALUES) {
               filter.addAll(provider.getFilters((EnumObjectType) type));
               if (filter.size() > 0) {
                  break;
               }
            }

            if (filter.size() > 0) {
               // The composite image is fixed at 16x16. The base image is drawn at the origin and
               // the badge over it, 6 pixels to the right.
               Image newImage = decoratedImages.get(image);
               if (newImage == null) {
                  newImage = new Image(image.getDevice(), 16, 16);
                  GC graphicContext = new GC(newImage);
                  graphicContext.drawImage(image, 0, 0);
                  graphicContext.drawImage(JobsImageRegistry.getImage(JobsImageRegistry.ICON_BADGE), 6, 0);
                  // The GC holds native resources and is released once drawing is done. The new image
                  // is cached and returned to the caller.
                  graphicContext.dispose();
                  decoratedImages.put(image, newImage);
               }
               image = newImage;
            }
         }
      }
      catch (Exception exception) {
         LOG.error(exception.getLocalizedMessage(), exception);
         return null;
      }

      // Non-datasource nodes and datasources without filters get the original image back.
      return image;
   }

   /**
    * Decorates text (there is no text to decorate).
    */
   public String decorateText(String text, Object element) {
      return null;
   }

   /**
    * Adds a listener.  Does nothing, because there is nothing being listened to.
    */
   public void addListener(ILabelProviderListener listener) { }

   /**
    * Disposes of the decorator.
    */
   public void dispose() {
      for (Image decorated : decoratedImages.values()) {
         if (!decorated.isDisposed()) {
            decorated.dispose();
         }
      }
      decoratedImages.clear();
   }

   /**
    * Determines whether or not the property should be attempted to be decorated.
    * @param element The element.
    * @param property  The property.
    * @return Always false.
    */
   public boolean isLabelProperty(Object element, String property) {
      return false;
   }

   /**
    * Removes a listener.  Does nothing, because there is nothing being listened to.
    */
   public void removeListener(ILabelProviderListener listener) { }

}
