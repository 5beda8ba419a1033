/*
 * Registers the schema archive job type with the job framework. It builds DefaultChangeJob
 * wrappers from Lucene documents and reports the job's enum type and display strings. It allows no
 * targets, and it supplies a result filter that hides every result except archive versions
 * numbered above zero.
 */
package com.lanronia.change.schema.jobs.archive;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.ui.jobs.AbstractChangeJobPopulator;
import com.lanronia.change.common.ui.jobs.DefaultChangeJob;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;

import java.util.LinkedList;
import java.util.List;

import org.apache.lucene.document.Document;

/**
 * An extension contribution for each implemented job type. Provides basic
 * functionality for job explorer tree and editor
 */
public class SchemaArchiveJobPopulator extends
AbstractChangeJobPopulator <SchemaArchiveJob>
{

    protected DefaultChangeJob<SchemaArchiveJob> createChangeJob(
    		Document document) 
    {
        return new DefaultChangeJob<SchemaArchiveJob>(document);
    }

    protected EnumJobType getEnumJobType() {
        return EnumJobType.SCHEMA_ARCHIVE_LITERAL;
    }

    public String getJobModel() {
        return Messages.SchemaArchiveJobPopulator_0;
    }
    
    public String getJobType() {
        return Messages.SchemaArchiveJobPopulator_1;
    }
    
    /**
     * A maximum of zero targets means a schema archive job works on its source item alone.
     */
    public int getMaxTargets() 
    {
        return 0;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected ChangeJobResultFilter getChangeJobResultFilter() 
    {
    	return new ChangeJobResultFilter() 
    	{
    		
			// The filter builds a new list and leaves the input unchanged, and kept results stay
			// in input order. For example, versions numbered 0, 1 and 2 come out as 1 and 2, and
			// results that are not archive versions are dropped.
			@Override
			public List<ChangeJobResult<?>> filter(List<ChangeJobResult<?>> results) {
				List<ChangeJobResult<?>> ret = new LinkedList<ChangeJobResult<?>>();
				for(ChangeJobResult<?> currentResult : results)
				{
					
					if( currentResult instanceof SchemaArchiveVersion )
					{
						
						if( ((SchemaArchiveVersion)currentResult).getVersionNumber().intValue() > 0)
						{
							ret.add(currentResult);
						}
					}
				}
				return ret;
			}
    	};
    }

}
