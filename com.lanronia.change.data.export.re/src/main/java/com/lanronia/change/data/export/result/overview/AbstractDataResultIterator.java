/*
 * Produces the rows of a CSV overview of a data job result as a state machine in which each next()
 * call returns one row and moves the state on. The base class walks Overview, Source, Target and
 * Newline, and subclasses handle Databases, TablesHeading and Tables through the abstract hooks.
 * Subclasses share atomContainerIterator to step through container results. The object is its own
 * Iterable, so it can be walked only once. Iteration stops only when some step sets state to End,
 * because hasNext is false for End alone.
 */
package com.lanronia.change.data.export.result.overview;

import com.lanronia.change.data.result.specification.api.IAtomContainerResult;
import com.lanronia.change.data.result.specification.api.IDataJobResult;
import com.lanronia.change.export.impl.CSVRow;
import com.lanronia.change.export.impl.JasperExporter;
import com.lanronia.change.util.TimeFormat;
import com.lanronia.dbconnection.ServerIdentifier;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Iterator;

/**
 * An iterator returning a representation of a data job result
 *
 * @param <T> the data job result type
 * @param <S> the atom container result type
 */
public abstract class AbstractDataResultIterator<T extends IDataJobResult<?, ?>, S extends IAtomContainerResult<?>> implements Iterable<CSVRow>,
        Iterator<CSVRow>
{
    /**
     * Sections in output order; next() dispatches on the current value.
     */
    protected static enum State
    {
        Overview, Source, Target, Newline, Databases, TablesHeading, Tables, End
    }

    // the model to be iterated over
    protected T                            model;

    /**
     * Filled in the constructor from the model's container results. doNewline only checks it for a
     * first element, and subclasses advance it through gotoNextDatabase.
     */
    protected Iterator<S> atomContainerIterator;

    /**
     * Starts at Overview, so the first row returned is always the overview row.
     */
    protected State                        state = State.Overview;

    /**
     * Create a new iterator
     * 
     */
    @SuppressWarnings("unchecked")
    public AbstractDataResultIterator(T model)
    {
        this.model = model;
        // The cast assumes the model's container results are of type S.
        this.atomContainerIterator = (Iterator<S>) model.getAtomContainerResults().iterator();
    }

    @Override
    public Iterator<CSVRow> iterator()
    {
        // Because this returns the same object, a second for-each continues from the current state
        // instead of restarting.
        return this;
    }

    @Override
    public boolean hasNext()
    {
        switch (state)
        {
            case End:
                return false;

            default:
                return true;
        }
    }

    @Override
    public CSVRow next()
    {
        switch (state)
        {
            case Overview:
                return doOverview();
            case Source:
                return doSource();
            case Target:
                return doTarget();
            case Newline:
                return doNewline();
            case Databases:
                return doDatabases();
            case TablesHeading:
                return doTablesHeading();
            case Tables:
                return doTables();
            default:
                // Reached only for End, so callers that check hasNext before each next() never
                // receive this null.
                return null;
        }
    }

    private CSVRow doOverview()
    {
        CSVRow row = new CSVRow();

        // Long date with short time, in the default locale.
        String time = DateFormat.getDateTimeInstance( DateFormat.LONG, DateFormat.SHORT ).format( model.getComparisonTime() );
        row.addValue( MessageFormat.format( Messages.DataResultIterator_DS_Name, model.getComparisonName() ) );
        row.addValue( MessageFormat.format( Messages.DataResultIterator_Host, JasperExporter.getHostName() ) );
        row.addValue( MessageFormat.format( Messages.DataResultIterator_DS_Time, time ) );
        row.addValue( MessageFormat.format( Messages.DataResultIterator_DS_Duration, TimeFormat.formatElapsed( model.getElapsedTime() ) ) );

        state = State.Source;

        return row;
    }

    private CSVRow doSource()
    {
        CSVRow row = new CSVRow();
        ServerIdentifier source = model.getSourceSystem();

        row.addValue( MessageFormat.format( Messages.DataResultIterator_DS_Source, source.getAlias() ) );
        // The platform message takes two arguments: server type and server version.
        row.addValue( MessageFormat.format( Messages.DataResultIterator_DS_Platform, source.getServerType(), source.getServerVersion() ) );
        // The port is turned into a string first so MessageFormat applies no locale grouping; for
        // example, 50000 stays 50000 instead of 50,000.
        row.addValue( MessageFormat.format( Messages.DataResultIterator_DS_Port, Integer.toString( source.getPort() ) ) );
        row.addValue( MessageFormat.format( Messages.DataResultIterator_DS_User, source.getUserName() ) );

        state = State.Target;

        return row;
    }

    private CSVRow doTarget()
    {
        CSVRow row = new CSVRow();
        ServerIdentifier target = model.getTargetSystem();

        row.addValue( MessageFormat.format( Messages.DataResultIterator_DS_Target, target.getAlias() ) );
        // Same layout as the source row, so source and target lines line up column by column.
        row.addValue( MessageFormat.format( Messages.DataResultIterator_DS_Platform, target.getServerType(), target.getServerVersion() ) );
        row.addValue( MessageFormat.format( Messages.DataResultIterator_DS_Port, Integer.toString( target.getPort() ) ) );
        row.addValue( MessageFormat.format( Messages.DataResultIterator_DS_User, target.getUserName() ) );

        state = State.Newline;

        return row;
    }

    private CSVRow doNewline()
    {
        // The row stays empty and is written as a blank separator line.
        CSVRow row = new CSVRow();

        // With no container results, output ends after this blank row; otherwise the first
        // container is selected before the Databases state runs.
        if (atomContainerIterator.hasNext())
        {
            gotoNextDatabase();
            state = State.Databases;
        }
        else
        {
            state = State.End;
        }

        return row;
    }

    /**
     * Must move atomContainerIterator to the next container and hold it for the following database
     * and table rows.
     */
    protected abstract void gotoNextDatabase();
    
    /**
     * Emits the row for the current container and chooses the next state.
     */
    protected abstract CSVRow doDatabases();

    /**
     * Emits the heading row for the current container's tables.
     */
    protected abstract CSVRow doTablesHeading();

    /**
     * Emits table rows and, when done, moves to another container or to End.
     */
    protected abstract CSVRow doTables();

    @Override
    public void remove()
    {
        // Rows are generated on demand, so there is nothing to remove.
        throw new UnsupportedOperationException();
    }
}
