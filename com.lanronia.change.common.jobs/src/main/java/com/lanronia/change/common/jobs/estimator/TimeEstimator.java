package com.lanronia.change.common.jobs.estimator;

import java.util.Observable;

import org.apache.log4j.Logger;

/**
 * <p>
 * This class uses job units which are arbitrary units defined by the task runner to
 * represent a job. TimeEstimator receives a given number of job units and notifies observers with 
 * an estimate of the remaining work. 
 * To obtain a time estimate, the job units must be finished at somewhat constant rate. 
 * If this rate is too irregular, the estimates won't be accurate.
 * 
 */
public class TimeEstimator extends Observable {

  /**
   * Logger.
   */
  private static final Logger LOG = Logger.getLogger(TimeEstimator.class);

  /**
   * Number of job units.
   */
  private double jobUnits;

  /**
   * Number of job units finished so far.
   */
  private double jobUnitsIndex = 0;

  /**
   * Moment that the job started.
   */
  private long startTime = -1;

  /**
   * Time that is estimated remain to finish the job.
   */
  private long remainingJobTime = -1;

  /**
   * Whether the next estimation is the first one.
   */
  private boolean firstEstimation = true;

  /**
   * Constructor.
   * 
   * @param jobUnits
   *          Number of work units the job has.
   */
  public TimeEstimator(final double jobUnits) {

    this.jobUnits = jobUnits;

    if (LOG.isDebugEnabled()) {
      LOG.debug(Messages.TimeEstimator_EstimatedWorkUnits + jobUnits);
    }
  }

  /**
   * Performs an estimation with one finished job unit.
   */
  public void jobUnitFinished() {
    processJobUnitsFinished(1);
  }

  /**
   * Performs an estimation using the number of jobs units finished.
   * 
   * @param finishedJobUnits
   *          Job units finished since the last call.
   */
  public void jobUnitsFinished(final double finishedJobUnits) {
    processJobUnitsFinished(finishedJobUnits);
  }

  /**
   * The job unit being processed has finished.
   * 
   * @param finishedJobUnits
   *          Number of job units finished.
   */
  private void processJobUnitsFinished(final double finishedJobUnits) {
    jobUnitsIndex += finishedJobUnits;

    // The first call only sets the clock and does not notify observers. Its units are still
    // counted, but elapsed time runs from this moment, not from construction.
    if (startTime == -1) {

      // Get the moment when the first job unit was finished.
      startTime = System.currentTimeMillis();
      return;
    }

    if (jobUnitsIndex < jobUnits) {
      long lapsTime = System.currentTimeMillis() - startTime;

      // On the first estimate, the units reported by the first call happened before the clock
      // started. For example, with 1 unit then 1 unit after 2000 ms and 10 total units: 2000 * 8 /
      // 1 = 16000 ms remaining.
      if (firstEstimation) {

        // Divide by the units finished before this call.
        remainingJobTime = (long) ( (lapsTime * (jobUnits - jobUnitsIndex)
            / (jobUnitsIndex - finishedJobUnits)));

        // Next calculations will be more accurate.
        firstEstimation = false;
      } else {
        // Later estimates divide by every finished unit. For example, 4000 ms elapsed with 4 of 10
        // units done gives 4000 * 6 / 4 = 6000 ms.
        remainingJobTime = (long) (lapsTime * (jobUnits - jobUnitsIndex) / jobUnitsIndex);
      }

    } else {
      // Reaching or passing the total reports zero remaining time.
      remainingJobTime = 0;
    }

    // notifyObservers() does nothing unless setChanged() is called first. Observers receive the
    // remaining time as a Long in milliseconds.
    setChanged();
    notifyObservers(Long.valueOf(remainingJobTime));
  }

  /**
   * @return Units that compose the job.
   */
  public double getJobUnits() {
    return jobUnits;
  }

  /**
   * @return Index of the job unit in execution. ie. 5.0 when job units = 10.0
   *         is 50% complete.
   */
  public double getJobUnitsIndex() {
    return jobUnitsIndex;
  }

  /**
   * @return Remaining time estimation for the job.
   */
  public long getRemainingJobTime() {
    return remainingJobTime;
  }

  /**
   * @return Percentage of the job that is already done.
   */
  public int getCompletionPercent() {
    // The value is 100 when jobUnits is 0 or more units were finished than planned. Otherwise it
    // is truncated; for example, 2.99 of 10 gives 29.
    int completion = 100;

    if (jobUnits != 0 && !(jobUnitsIndex > jobUnits)) {
      completion = (int) (jobUnitsIndex * 100 / jobUnits);
    }

    return completion;
  }
}
