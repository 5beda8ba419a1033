package com.lanronia.change.common.ui.scripts;

import com.lanronia.change.common.ui.actions.SelectExistingJobs;
import com.lanronia.change.common.ui.actions.schedule.CommandlineDescriptorFactory;
import com.lanronia.change.common.ui.actions.schedule.ICommandlineDescriptor;
import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobDescriptor;
import com.lanronia.change.common.ui.jobs.IChangeJobPopulator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A custom ui action to wrap the job selecting logic; this gets the table and allows the system to store the objects.
 */
public class WizardSelectExistingJobs extends SelectExistingJobs {

    /**
     * This stays null until handleSelection has been called.
     */
    private Object[] selection;

    public WizardSelectExistingJobs() {
    }

    @Override
    public void handleSelection(Object[] objects) {
        // The array is kept as given, without a copy.
        selection = objects;
    }

    /**
     * Ascertain the selection.
     * 
     * @return a selection of objects that are in fact the jobs to add
     */
    public Object[] getSelection() {
        // This never returns null: before any selection it returns an empty array.
        return selection == null ? new Object[0] : selection;
    }

    /**
     * Gets the jobs that can be scheduled on the command line.
     * 
     * @see com.lanronia.change.common.ui.actions.SelectExistingJobs#getJobs()
     * 
     * @return list of jobs
     */
    @Override
    protected List<IChangeJob> getJobs() {
        final ICommandlineDescriptor clDescriptor = CommandlineDescriptorFactory.createCommandlineDescriptor();
        final List<IChangeJob> jobs = new ArrayList<IChangeJob>();
        final IChangeJobDescriptor descriptor = ChangeJobDescriptorFactory.createChangeJobDescriptor();
        final Collection<IChangeJobPopulator> populators = descriptor.getChangeJobPopulators();
        // A null collection of populators gives an empty job list.
        if (populators != null) {

            Iterator<IChangeJobPopulator> populatorsIter = populators.iterator();
            while (populatorsIter.hasNext()) {
                IChangeJobPopulator populator = populatorsIter.next();
                // check whether the populator supports the CLI
                if (clDescriptor.supportsExtraction(populator.getJobIdentifier())) {
                    jobs.addAll(populator.getChangeJobs());
                }
            }
        }
        // The list is never null and keeps populator iteration order.
        return jobs;
    }
}
