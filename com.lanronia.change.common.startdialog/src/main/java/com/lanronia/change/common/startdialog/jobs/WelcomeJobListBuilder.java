package com.lanronia.change.common.startdialog.jobs;

import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobPopulator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * <code>WelcomeJobListBuilder</code> has static methods for getting List<WelcomeJob> objects.
 * 
 */
public final class WelcomeJobListBuilder {

    /**
     * Upper bound on how many jobs each list considers.
     */
    private static final int COUNT = 10;

    /**
     * Descending by last modified date, with null dates last.
     */
    private static class EditDateComparator implements Comparator<IChangeJob> {
        @Override
        public int compare(IChangeJob o1, IChangeJob o2) {
            Date a = o1.getLastModifiedDate();
            Date b = o2.getLastModifiedDate();

            if (a == null && b == null) {
                return 0;
            } else if (a == null && b != null) {
                return 1;
            } else if (a != null && b == null) {
                return -1;
            } else {
                return b.compareTo(a);
            }
        }
    }

    /**
     * Descending by last run date, with jobs never run sorting last.
     */
    private static class RunDateComparator implements Comparator<IChangeJob> {
        @Override
        public int compare(IChangeJob o1, IChangeJob o2) {
            Date a = o1.getLastRun();
            Date b = o2.getLastRun();
            return (a == null || b == null) ? WelcomeJobListBuilder.compareDates(a, b) : b.compareTo(a);
        }
    }

    /*
     * Private constructor to prevent this util-like class from being instantiated.
     */
    private WelcomeJobListBuilder() {
        // do nothing.
    }

    /**
     * Gets a List<WelcomeJob> objects ordered by edit date, most recent first, with jobs that have
     * no edit date last. The number of jobs returned is limited by WelcomeJobListBuilder.COUNT.
     * 
     * @return a list of edited jobs.
     */
    public static List<WelcomeJob> getRecentlyEditedJobs() {
        List<WelcomeJob> recentlyEditedJobs = new ArrayList<WelcomeJob>();

        // Collects the jobs of every populator into one list so they can be sorted together.
        List<IChangeJob> allJobs = new ArrayList<IChangeJob>();
        for (IChangeJobPopulator populator : ChangeJobDescriptorFactory.createChangeJobDescriptor()
                .getChangeJobPopulators()) {
            allJobs.addAll(populator.getChangeJobs());
        }

        // Descending sort, so the first COUNT entries are the most recently edited jobs, and undated jobs
        // come last.
        Collections.sort(allJobs, new EditDateComparator());

        // Stops at COUNT or at the end of the list, whichever comes first, so fewer than COUNT
        // jobs are returned when fewer exist.
        for (int i = 0; i < COUNT && i < allJobs.size(); i++) {
            recentlyEditedJobs.add(new WelcomeJob(allJobs.get(i)));
        }

        return recentlyEditedJobs;
    }

    /**
     * Gets a List<WelcomeJob> objects ordered by run date, most recent first, with jobs that have no
     * run date last. Only the first WelcomeJobListBuilder.COUNT jobs are considered, and of those
     * only jobs that have results are returned.
     * 
     * @return a list of run jobs.
     */
    public static List<WelcomeJob> getRecentlyRunJobs() {
        List<WelcomeJob> recentlyRunJobs = new ArrayList<WelcomeJob>();

        List<IChangeJob> allJobs = new ArrayList<IChangeJob>();
        for (IChangeJobPopulator populator : ChangeJobDescriptorFactory.createChangeJobDescriptor()
                .getChangeJobPopulators()) {
            allJobs.addAll(populator.getChangeJobs());
        }

        Collections.sort(allJobs, new RunDateComparator());

        // The cap is applied before the filter. For example, if 3 of the first 10 jobs have no
        // results, only 7 are returned, even when later jobs do have results.
        for (int i = 0; i < COUNT && i < allJobs.size(); i++) {
            // Skipping jobs without results keeps WelcomeJob.getChangeJobResult from reading an
            // empty list.
            if (allJobs.get(i).getChangeJobResults().size() > 0) {
                recentlyRunJobs.add(new WelcomeJob(allJobs.get(i)));
            }
        }

        return recentlyRunJobs;
    }

    /**
     * Compares two dates in ascending order. Null values are treated as greater-than real dates,
     * so they sort to the end of the list.
     * @param a
     *            the first date.
     * @param b
     *            the second date.
     * @return a negative value if <code>a</code> sorts before <code>b</code>, 0 if they are
     *         equal, a positive value if <code>a</code> sorts after <code>b</code>.
     */
    static int compareDates(Date a, Date b) {
        // Null sorts after any date. For example, (null, d) gives 1, (d, null) gives -1, and
        // (null, null) gives 0.
        if (a == null && b == null) {
            return 0;
        } else if (a == null && b != null) {
            return 1;
        } else if (a != null && b == null) {
            return -1;
        } else {
            return a.compareTo(b);
        }
    }
}
