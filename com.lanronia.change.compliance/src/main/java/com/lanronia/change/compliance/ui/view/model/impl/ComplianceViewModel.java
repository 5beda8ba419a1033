/*
 * Builds the compliance view's rows by searching the shared index for documents flagged as
 * compliance jobs and wrapping each compliance-capable job in a DefaultComplianceViewModelItem.
 * Each refresh discards the old rows, rebuilds the list in place and then notifies every
 * registered listener in registration order. Documents that fail to convert are logged and
 * skipped, so one bad entry does not stop the rest from loading.
 */
package com.lanronia.change.compliance.ui.view.model.impl;

import com.lanronia.change.common.index.IndexFactory;
import com.lanronia.change.common.index.IndexManager;
import com.lanronia.change.common.index.search.IndexQueryGenerator;
import com.lanronia.change.common.index.search.IndexSearcher;
import com.lanronia.change.common.index.search.IndexSearcherResult;
import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.compliance.ui.view.model.IComplianceViewModel;
import com.lanronia.change.compliance.ui.view.model.IComplianceViewModelItem;
import com.lanronia.change.compliance.ui.view.model.IComplianceViewModelListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.lucene.document.Document;
import org.apache.lucene.search.Query;

public class ComplianceViewModel implements IComplianceViewModel
{
   /**
    * Registration order is kept and duplicates are refused in addListener, so each listener hears
    * each change once.
    */
   private List<IComplianceViewModelListener> listeners = new ArrayList<IComplianceViewModelListener>();
   private List<IComplianceViewModelItem> items = new ArrayList<IComplianceViewModelItem>();

   private static final Logger LOG = Logger.getLogger( ComplianceViewModel.class );
   
   public ComplianceViewModel()
   {
      // Runs before any listener can be added, so the first load notifies nobody.
      refresh();
   }
   
   public void dispose()
   {
   }


   public List<IComplianceViewModelItem> getItems()
   {
      // Returns the live list, so callers holding it see it emptied and refilled by every refresh.
      return items;
   }

   public void addListener( IComplianceViewModelListener listener )
   {
      if ( !listeners.contains( listener ) )
      {
         listeners.add( listener );
      }
   }

   public void removeListener( IComplianceViewModelListener listener )
   {
      listeners.remove( listener );
   }
   
   
   /*
    * Get all compliance documents from the Index and create a ViewModelItem that
    * contains some summary information on the compliance job.
    */
   public void refresh()
   {
      // Clearing first means a refresh that finds no documents leaves the view empty rather than
      // stale.
      items.clear();
      
      // Matches only documents whose compliance-job field holds the text "true".
      Query query = IndexQueryGenerator.generateTermQuery( EnumChangeJobDocumentFields.COMPLIANCE_JOB.toString(), "true" );
      
      IndexSearcher searcher = IndexFactory.createSearcher( IndexManager.INSTANCE.getDirectory() ); 
      
      List<IndexSearcherResult>documents = searcher.search( query );
      
      for( IndexSearcherResult result : documents )
      {
         // Per-document guard: a conversion failure is logged and that document is skipped while
         // the loop continues.
         try
         {
            Document doc = result.getDocument();
            IChangeJob job = ChangeJobDescriptorFactory.createChangeJobDescriptor().getChangeJob( doc );
            
            ChangeJob changeJob = job.getJobObject();
            // Documents can be flagged in the index yet belong to jobs that do not support
            // compliance; those are left out.
            if ( changeJob.isComplianceSupported() )
            {
               items.add( new DefaultComplianceViewModelItem( changeJob ) );               
            }
         } 
         catch ( Exception ex )
         {
            LOG.error( ex );
         }
      }
      
      // Listeners are told even when nothing was found or every document failed.
      notifyListeners();
   }
   
   private void notifyListeners()
   {
      for( IComplianceViewModelListener listener : listeners )
      {
         listener.modelChanged();
      }
   }
}
