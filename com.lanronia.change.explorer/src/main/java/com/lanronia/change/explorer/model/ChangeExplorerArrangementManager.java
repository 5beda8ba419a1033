/*
 * Owns the master list of change jobs and every loaded arrangement, and keeps them in step.
 * Construction fills the jobs from the job descriptor's populators, hooks the index listener,
 * loads and initialises the arrangements, picks an initial one, and starts a once-a-minute check
 * for a date rollover. Index events and the timer change jobs and arrangements while holding the
 * manager's monitor, then notify the items-changed listeners. Sort and selection changes notify
 * their own listener lists.
 */
package com.lanronia.change.explorer.model;

import com.lanronia.change.common.index.IndexChangeEvent;
import com.lanronia.change.common.index.IndexChangeListener;
import com.lanronia.change.common.index.IndexManager;
import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobDescriptor;
import com.lanronia.change.common.ui.jobs.IChangeJobPopulator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.Path;

public final class ChangeExplorerArrangementManager
  implements IChangeExplorerArrangementManager {

	/**
	 * Each arrangement's getGroups reads this flag to choose between its ascending and descending
	 * group lists.
	 */
	private boolean sortAscending = true;

	private ArrayList<IChangeExplorerArrangement> arrangements = new ArrayList<IChangeExplorerArrangement>();

	/**
	 * Arrangements are built from this list, and addItem and removeItem update them alongside it.
	 */
	private List<IChangeJob> allItems;

	private ListenerList arrangementSelectionListeners = new ListenerList();

	private ListenerList sortListeners = new ListenerList();

	private ListenerList itemsChangedListener = new ListenerList();

	private IChangeExplorerArrangement currentArrangement;

	/**
	 * Runs as a daemon timer, so a pending check never keeps the JVM alive.
	 */
	private Timer timer = new Timer(true);

	private TimerTask task = null;

	/**
	 * Starts at the current instant, so the first check on the same day compares today's midnight
	 * with a later time and reports no change.
	 */
	private GregorianCalendar lastCheckedTime = new GregorianCalendar();

	private final int checkForDayChangeInterval = 1;

	private IChangeJobDescriptor descriptor = null;
	
	
	/**
	 * A job the descriptor recognises is added, removed or replaced according to the event type. A
	 * removal with no recognisable job falls back to matching the file by name. Changes are made
	 * under the manager's lock, and listeners are notified after the lock is released.
	 */
	private final IndexChangeListener changeJobListener = new IndexChangeListener(){
		@Override
		public void indexChanged(IndexChangeEvent event) {
			IChangeJob job = ChangeJobDescriptorFactory.createChangeJobDescriptor()
					.getChangeJob(event.getDocument());
			if(job != null){
				synchronized (ChangeExplorerArrangementManager.this) {
					updateComparison(job, event.getType());
				}
				fireItemsChangedEvent();
			} else if(event.getType() == IndexChangeEvent.IndexChangeType.REMOVE){
				if(event.getResource() != null && event.getResource() instanceof IFile){
					IFile file = (IFile) event.getResource();
					synchronized (ChangeExplorerArrangementManager.this) {
						removeItem(file);
					}
					fireItemsChangedEvent();
				}
			}
				
		}
	};

	/**
	 * This constructor uses the default change job provider, and the
	 * default arrangement descriptor
	 */
	public ChangeExplorerArrangementManager() {
		this(new ChangeExplorerArrangementContentDescriptor(), ChangeJobDescriptorFactory.createChangeJobDescriptor());
	}

	/**
	 * Use this constructor when using custom File Populators
	 * 
	 * @param arrangementDescriptor
	 * @param jobDescriptor
	 */
	public ChangeExplorerArrangementManager(
			IChangeExplorerArrangementContentDescriptor arrangementDescriptor, IChangeJobDescriptor jobDescriptor) {
		// The job descriptor must be set before populateItems runs, and the jobs must exist before
		// initDescriptors, because adding an arrangement builds it from allItems.
		this.descriptor = jobDescriptor;
		populateItems();
		IndexManager.INSTANCE.addIndexChangeListener(changeJobListener);
		arrangements = new ArrayList<IChangeExplorerArrangement>();
		initDescriptors(arrangementDescriptor);
		currentArrangement = setInitialArrangement();
		
		task = new TimerTask() {

			@Override
			public void run() {
				if (dayHasChanged()) {
					synchronized (ChangeExplorerArrangementManager.this) {
						ArrayList<IChangeExplorerArrangement> arrangements = getArrangements();
						for (IChangeExplorerArrangement arrangement : arrangements) {
							arrangement.dayChanged(allItems);
							fireItemsChangedEvent();
						}
					}
					return;
				}
				return;
			}
		};
		
		// The first run lands on the next whole minute, and runs then repeat every 60 000 ms.
		timer.schedule(task, getBeginningOfNextInterval(), getInterval());
	}

	private long getInterval() {
		return 60 * 1000;
	}

	/**
	 * Compares today's midnight with the stored value, and the finally block always stores the new
	 * midnight. For example, if day N's midnight is stored, a check on day N+1 yields a later
	 * midnight, so true is returned once and later checks that day return false.
	 */
	private boolean dayHasChanged() {
		GregorianCalendar today = getToday();
		try {
			if (today.after(lastCheckedTime))
				return true;
		} finally {
			this.lastCheckedTime = today;
		}
		return false;
	}

	/**
	 * Truncates now to the minute and adds the minutes up to the next multiple of
	 * checkForDayChangeInterval. For example, at 10:37:25 the value is 10:37, min % 1 is 0 and add
	 * is 1, so the result is 10:38:00.
	 */
	private Date getBeginningOfNextInterval() {
		GregorianCalendar now = new GregorianCalendar();
		GregorianCalendar nextInterval = new GregorianCalendar(now.get(Calendar.YEAR),
				now.get(Calendar.MONTH), now.get(Calendar.DATE),
				now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
		int min = nextInterval.get(Calendar.MINUTE);
		int add = checkForDayChangeInterval
				- min % checkForDayChangeInterval;
		nextInterval.add(Calendar.MINUTE, add);
		return nextInterval.getTime();
	}

	/**
	 * Returns midnight at the start of the current day in the default time zone.
	 */
	public static GregorianCalendar getToday() {
		GregorianCalendar now = new GregorianCalendar();
		return new GregorianCalendar(now.get(Calendar.YEAR), now
				.get(Calendar.MONTH), now.get(Calendar.DATE));
	}

	/**
	 * Prefers the arrangement whose name is that message constant, otherwise the first one loaded.
	 * With no arrangements, get(0) throws.
	 */
	private IChangeExplorerArrangement setInitialArrangement() {
		for (IChangeExplorerArrangement arrangement : arrangements) {
			if (arrangement.getName() == com.lanronia.change.explorer.arrangements.Messages.TypeArrangement_0) {
				return arrangement;
			}
		}
		return getArrangement(0);
	}

	/**
	 * Event types other than ADD and REMOVE count as an update: the job is removed and added again
	 * so every arrangement places it afresh.
	 */
	private void updateComparison(IChangeJob job, IndexChangeEvent.IndexChangeType type) {
		switch(type){
			case ADD: addItem(job); break;
			case REMOVE: removeItem(job); break;
			default: removeItem(job);addItem(job);break;
		}
	}

	public void addItem(IChangeJob job) {
		if(job == null)
			return;
		allItems.add(job);
		addItemToArrangements(job);
	}

	/**
	 * Arrangements are cleaned first, then the first equal entry in allItems is removed. Breaking
	 * right after the removal keeps the loop off the changed list.
	 */
	public void removeItem(IChangeJob job) {
		for (IChangeExplorerArrangement arrangement : arrangements) {
			arrangement.removeItem(job);
		}
		
		for (IChangeJob item : allItems) {
			if (item.equals(job)) {
				allItems.remove(item);
				break;
			}
		}
	}
	
	/**
	 * Jobs are matched only by the last segment of their job file path, so the first job with the
	 * same file name is removed. An empty or missing name does nothing.
	 */
	public void removeItem(IFile file) {
		String jobFileName = file.getFullPath().makeAbsolute().lastSegment();
		if(jobFileName == null || jobFileName.length() == 0)
			return;
		IChangeJob job = null;
		for (IChangeJob item : allItems) {
			IPath tempPath = new Path(item.getJobFilePath());
			if (jobFileName.equals(tempPath.lastSegment())) {
				job = item;
				break;
			}
		}
		if(job != null)
			removeItem(job);
	}

	private void addItemToArrangements(IChangeJob item) {
		for (IChangeExplorerArrangement arrangement : arrangements) {
			arrangement.addItem(item);
		}
	}

	public IChangeExplorerArrangement getArrangement(int index) {
		return arrangements.get(index);
	}

	@Override
	public ArrayList<IChangeExplorerArrangement> getArrangements() {
		return arrangements;
	}

	/**
	 * Builds the arrangement from the current jobs before registering it. initDescriptors calls
	 * init first, so the arrangement can already read this manager.
	 */
	public void add(IChangeExplorerArrangement arrangement) {
		arrangement.createArrangement(allItems);
		arrangements.add(arrangement);
	}

	public List<IChangeJob> getAllComparisons() {
		return allItems;
	}

	private void initDescriptors(
			IChangeExplorerArrangementContentDescriptor descriptor) {
		List<IChangeExplorerArrangement> arrangementList = descriptor
				.getArrangements();

		for (IChangeExplorerArrangement arrangement : arrangementList) {
			arrangement.init(this);
			this.add(arrangement);
		}
	}
	
	private void populateItems(){
		allItems = new ArrayList<IChangeJob>();
		for (IChangeJobPopulator populator : descriptor.getChangeJobPopulators()) {
			allItems.addAll(populator.getChangeJobs());
		}			
	}

	@Override
	public void setCurrentArrangement(IChangeExplorerArrangement arrangement) {
		this.currentArrangement = arrangement;
		fireArrangementSelectionEvent(arrangement);
	}

	@Override
	public IChangeExplorerArrangement getCurrentArrangement() {
		return currentArrangement;
	}

	@Override
	public void addArrangementSelectionListener(
			IChangeExplorerArrangementSelectionListener listener) {
		arrangementSelectionListeners.add(listener);
	}

	@Override
	public void removeArrangementSelectionListener(
			IChangeExplorerArrangementSelectionListener listener) {
		arrangementSelectionListeners.remove(listener);
	}

	private void fireArrangementSelectionEvent(
			final IChangeExplorerArrangement arrangement) {
		for (Object listener : arrangementSelectionListeners.getListeners()) {
			final IChangeExplorerArrangementSelectionListener l = (IChangeExplorerArrangementSelectionListener) listener;
			l.arrangementSelected(arrangement);
		}
	}

	@Override
	public void addSortListener(IChangeExplorerSortListener listener) {
		sortListeners.add(listener);

	}

	@Override
	public void removeSortListener(IChangeExplorerSortListener listener) {
		sortListeners.remove(listener);

	}

	private void fireSortEvent() {
		for (Object listener : sortListeners.getListeners()) {
			final IChangeExplorerSortListener l = (IChangeExplorerSortListener) listener;
			l.newSort();
		}
	}

	@Override
	public void addItemsChangedListener(
			IChangeExplorerItemsChangedListener listener) {
		itemsChangedListener.add(listener);
	}

	@Override
	public void removeItemsChangedListener(
			IChangeExplorerItemsChangedListener listener) {
		itemsChangedListener.remove(listener);
	}

	private void fireItemsChangedEvent() {
		for (Object listener : itemsChangedListener.getListeners()) {
			final IChangeExplorerItemsChangedListener l = (IChangeExplorerItemsChangedListener) listener;
			l.itemsChanged();
		}
	}

	@Override
	public void setSortAscending(boolean sortAscending) {
		this.sortAscending = sortAscending;
		fireSortEvent();
	}

	@Override
	public boolean isSortAscending() {
		return sortAscending;
	}

	/**
	 * Call no other member afterwards, since the timer, the listener lists and allItems are set to
	 * null here.
	 */
	@Override
	public void dispose() {
		this.timer.cancel();
		this.timer = null;
		this.arrangementSelectionListeners.clear();
		this.arrangementSelectionListeners = null;
		this.sortListeners.clear();
		this.sortListeners = null;
		this.itemsChangedListener.clear();
		this.itemsChangedListener = null;
		for (IChangeExplorerArrangement arrangement : this.arrangements)
			arrangement.clearArrangement();
		this.allItems.clear();
		this.allItems = null;
		IndexManager.INSTANCE.removeIndexChangeListener(changeJobListener);
	}

}
