/*
 * Holds the key name of the default population translator and the resource path of its XML
 * properties; the private constructor keeps the class from being instantiated.
 */
package com.lanronia.change.schema.common.translator;

public final class PopulationTranslatorConstants {
   public static final String DEFAULT_POPULATION_TRANSLATOR =
         "DEFAULT_POPULATION_TRANSLATOR"; //$NON-NLS-1$

   public static final String DEFAULT_POPULATION_TRANSLATOR_XML =
         "com/lanronia/change/schema/common/translator/defaultPopulationProperties.xml"; //$NON-NLS-1$

   private PopulationTranslatorConstants() {
   }
}
