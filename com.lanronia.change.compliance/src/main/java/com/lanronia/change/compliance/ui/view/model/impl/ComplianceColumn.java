package com.lanronia.change.compliance.ui.view.model.impl;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.compliance.ui.view.model.IComplianceViewModelItem;

import java.text.DateFormat;
import java.util.Date;

/**
 * Columns of the compliance view. Each constant's position is its column index (see
 * ComplianceColumnsDescriptor). COMPLIANCE_LEVEL gives the item's ScoreClassification, shown as an
 * icon; every other column gives a String.
 */
public enum ComplianceColumn
{
   COMPLIANCE_LEVEL()
   {
      public String getName()
      {
         // the column only shows the level's icon
         return ""; //$NON-NLS-1$
      }

      public Object getValue( IComplianceViewModelItem item )
      {
         return item.getScoreClassification();
      }

      /**
       * Orders by the percentage of the newest compliance result; items without one come first.
       */
      public int compare( IComplianceViewModelItem item1, IComplianceViewModelItem item2 )
      {
         ScoreClassification score1 = item1.getScoreClassification();
         ScoreClassification score2 = item2.getScoreClassification();
         return compareValues( score1 == null ? null : score1.getPercentage(),
               score2 == null ? null : score2.getPercentage() );
      }
   },

   JOB()
   {
      public String getName()
      {
         return Messages.ComplianceColumn_JobColumnTitle;
      }

      public Object getValue( IComplianceViewModelItem item )
      {
         return item.getJob().getName();
      }
   },

   PROJECT()
   {
      public String getName()
      {
         return Messages.Project;
      }

      public Object getValue( IComplianceViewModelItem item )
      {
         return item.getJob().getProject();
      }
   },

   LAST_RUN()
   {
      public String getName()
      {
         return Messages.ComplianceColumn_LastRunColumnTitle;
      }

      public Object getValue( IComplianceViewModelItem item )
      {
         return getDateText( item.getMostRecentResult() );
      }

      public int compare( IComplianceViewModelItem item1, IComplianceViewModelItem item2 )
      {
         return compareValues( getRunDate( item1.getMostRecentResult() ), getRunDate( item2.getMostRecentResult() ) );
      }
   },

   LAST_FAILED()
   {
      public String getName()
      {
         return Messages.ComplianceColumn_LastFailedColumnTitle;
      }

      public Object getValue( IComplianceViewModelItem item )
      {
         return getDateText( item.getMostRecentFailedResult() );
      }

      public int compare( IComplianceViewModelItem item1, IComplianceViewModelItem item2 )
      {
         return compareValues( getRunDate( item1.getMostRecentFailedResult() ), getRunDate( item2.getMostRecentFailedResult() ) );
      }
   };

   /**
    * @return the column title
    */
   public abstract String getName();

   /**
    * @return what the column shows for the item
    */
   public abstract Object getValue( IComplianceViewModelItem item );

   /**
    * Ascending order of the two items in this column. By default the shown texts are compared,
    * ignoring case; a missing text comes first.
    */
   public int compare( IComplianceViewModelItem item1, IComplianceViewModelItem item2 )
   {
      String text1 = (String) getValue( item1 );
      String text2 = (String) getValue( item2 );
      if ( text1 == null || text2 == null )
      {
         return compareValues( text1, text2 );
      }
      return text1.compareToIgnoreCase( text2 );
   }

   /**
    * A result that does not exist was never run.
    */
   private static String getDateText( ChangeJobResult<?> result )
   {
      Date date = getRunDate( result );
      return date == null ? Messages.ComplianceColumn_NeverDateLabel : DateFormat.getDateTimeInstance().format( date );
   }

   private static Date getRunDate( ChangeJobResult<?> result )
   {
      return result == null ? null : result.getRunDate();
   }

   /**
    * Null values come first.
    */
   private static <T extends Comparable<T>> int compareValues( T value1, T value2 )
   {
      if ( value1 == null )
      {
         return value2 == null ? 0 : -1;
      }
      if ( value2 == null )
      {
         return 1;
      }
      return value1.compareTo( value2 );
   }
}
