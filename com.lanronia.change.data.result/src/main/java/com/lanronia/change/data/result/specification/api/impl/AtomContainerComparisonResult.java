/*
 * Aggregates comparison results for the atoms of a source container against its mapped target. At
 * construction it builds one AtomComparisonResult per eligible source atom. It then tracks
 * progress from messages passed to notifyComparison, which forwards most of them to the parent.
 * Completed-atom counts feed getProgress, while per-atom row and matched-row counts feed
 * getCompareIndex. After an AtomContainerComplete message, setCancelled has no effect. Disposal
 * waits while the inherited lock count is above zero and runs when setLocked brings it back to
 * zero.
 */
package com.lanronia.change.data.result.specification.api.impl;

import com.lanronia.change.data.core.error.callback.IErrorCallBack;
import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;
import com.lanronia.change.data.result.specification.api.IDataComparisonResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * An implementation of the IAtomContainerComparisonResult interface
 * @See {@link IAtomContainerComparisonResult}
 *
 */

public class AtomContainerComparisonResult extends
		AbstractAtomContainerResult<IAtomComparisonResult, IDataComparisonResult>
		implements IAtomContainerComparisonResult {

	/**
	 * Holds only the atoms that passed the filters in initializeAtomComparisonResults; dispose
	 * sets it to null.
	 */
	private Collection<IAtomComparisonResult> atomComparisonResults = new ArrayList<IAtomComparisonResult>();
	/**
	 * Equals the number of results created at construction and is the denominator used by
	 * getProgress.
	 */
	private int estimatedTotalAtomsToCompare = 0;
	private int numberOfAtomsCompleted = 0;
	private int numberOfRowsCompleted = 0;
    /**
     * Set once an AtomContainerComplete message arrives; from then on setCancelled does nothing.
     */
    private boolean done;
    private ResolveState resolveState = ResolveState.NOT_RESOLVED;
    private boolean showViews;

    /**
     * Records a dispose request made while locked, so setLocked can finish the disposal once the
     * lock count returns to zero.
     */
    private boolean mustBeDisposed = false;

	public AtomContainerComparisonResult(AssociableAtomContainer sourceAtomContainer,
			AssociableAtomContainer targetAtomContainer, DataComparisonResult parent,IErrorCallBack errorCallBack) {
		this(sourceAtomContainer, targetAtomContainer, parent, false, errorCallBack);
	}

    /**
     * Data comparison result of all the atoms in the two atom containers
     * @param sourceAtomContainer
     * @param targetAtomContainer
     * @param parent of type {@link DataComparisonResult}
     * @param showViews whether views are included in the comparison
     * @param errorCallBack
     */
	public AtomContainerComparisonResult(AssociableAtomContainer sourceAtomContainer,
			AssociableAtomContainer targetAtomContainer, DataComparisonResult parent, boolean showViews,IErrorCallBack errorCallBack) {
		super(sourceAtomContainer, targetAtomContainer, parent,errorCallBack);
		done = false;
        // Must be assigned before initializeAtomComparisonResults runs, because the view filter
        // reads it.
        this.showViews = showViews;
		initializeAtomComparisonResults(sourceAtomContainer);
	}

	/*
	 * Initializes the collection of AtomComparisonResult objects. The elements
	 * of the collection correspond to the source atom elements.
	 */
	private void initializeAtomComparisonResults(AssociableAtomContainer sourceAtomContainer) {
		for (IAtom atom : sourceAtomContainer.getContainedAtoms()) {
			// Filters in order: excluded atoms, then atoms with no columns to compare, then views
			// unless showViews is set. The mapped atom is asked whether it is a view only when
			// showViews is false and the source atom is not itself a view.
			if (atom.isExcludedFromComparison()) {
				//Avoid include this atom.
			} else if (!atom.containsColumnsForComparison()) {
				//nothing to compare
			} else if (!showViews && (atom.isView()
					|| atom.getCorrespondingAtomInMapping().isView())) {
				// hide atom if we don't want to show views
			} else {
				AtomComparisonResult atomComparisonResult = newAtomComparisonResult(atom);
				atomComparisonResults.add(atomComparisonResult);
				estimatedTotalAtomsToCompare++;
			}
		}
	}

	/*
	 * Creates a new AtomComparisonResult to be hold on Atomcomparisonresult
	 */
	protected AtomComparisonResult newAtomComparisonResult(IAtom atom) {
		return new AtomComparisonResult(atom, this);
	}

	@Override
	public Collection<IAtomComparisonResult> getAtomResults() {
		// Returns a read-only snapshot, so later changes to the internal collection are not seen
		// through it.
		return Collections.unmodifiableCollection(new ArrayList<>(atomComparisonResults));
	}

	@Override
	public Integer getCompareIndex() {
		int  totalRowCount= 0;
		int totalMatchedRowCount = 0;
		for(IAtomComparisonResult atomComparisonResult: atomComparisonResults){
			totalRowCount+=atomComparisonResult.getRowCount();
			totalMatchedRowCount+=atomComparisonResult.getMatchedRowCount();

			}


		// Percentage of matched rows across all atoms, truncated: 2 matched of 3 rows gives 66.67,
		// cast to 66. With no rows at all the index is 100.
		if (totalRowCount> 0) {
			return (int) (((double) totalMatchedRowCount / totalRowCount) * 100);
		} else {
			return new Integer(100);
		}
	}

	@Override
	public Integer getProgress() {
		// Integer percentage of completed atoms; for example, 3 of 8 gives 300 / 8 = 37. If no
		// atoms were estimated, or more completions arrived than estimated, it reports 100.
		if (numberOfAtomsCompleted <= estimatedTotalAtomsToCompare
				&& estimatedTotalAtomsToCompare > 0) {

			return Integer
					.valueOf(numberOfAtomsCompleted * 100 / estimatedTotalAtomsToCompare);
		} else {
			return 100;
		}
	}


	@Override
	public void dispose() {
		// While locked, disposal only records the request, and the children are disposed later
		// through setLocked.
		if (lockCount > 0) {
			mustBeDisposed = true;
			return;
		}
		if (atomComparisonResults != null) {
			for (IAtomComparisonResult atomComparisonResult : atomComparisonResults) {
				atomComparisonResult.dispose();
			}
			atomComparisonResults.clear();
			atomComparisonResults = null;
		}
	}

	int getEstimatedTotalAtomsToCompare() {
		return estimatedTotalAtomsToCompare;
	}

	/**
	 * DataComparisonResult observes for compare progress
	 */
	@Override
	public void notifyComparison(ComparisonMessage msg) {
		ComparisonMessage.MessageType type = msg.getMessageID();

		switch (type) {
		case AtomBegin:
			parent.notifyJob(msg);
			break;

		// Called when each atom comparison is finished
		case AtomComplete:
			numberOfAtomsCompleted++;
			parent.notifyJob(msg);
			break;

		case RowComplete: {
			DataProgressMessage dataProgressMesg = (DataProgressMessage) msg.getMessage();
			dataProgressMesg.getRowsCount();
			numberOfRowsCompleted++;
			parent.notifyJob(msg);
			break;
		}
			
		// Adds the reported row count, whereas RowComplete counts one row per message.
		case MultipleRowsComplete: {
			DataProgressMessage dataMultipleProgressMesg = (DataProgressMessage) msg.getMessage();
			int rowCount = dataMultipleProgressMesg.getRowsCount();
			numberOfRowsCompleted += rowCount;
			parent.notifyJob(msg);
			break;
		}
		
		// Once done, the comparison can no longer be cancelled
		case AtomContainerComplete:
			// Marks the comparison finished, then falls through so the message is still forwarded
			// like a cancel.
			done = true;
			//$FALL-THROUGH$
		case ComparisonCancel:
	        parent.notifyJob(msg);
			break;
			
		default:
			break;
		}
	}

	public int getRowCounts() {
		return this.numberOfRowsCompleted;
	}

	@Override
	public void setCancelled(boolean cancelled) {
	    // Once done is set, cancellation is ignored and a finished comparison keeps its state.
	    if (!done) {
	        super.setCancelled(cancelled);
	    }
	}

	@Override
	public ResolveState getResolveState() {
		return resolveState;
	}

	@Override
	public void setResolveState(ResolveState resolveState) {
		this.resolveState = resolveState;
	}
	@Override
	public ResolvableState getResolvableDirections() {
		boolean sourceHasTable = false;
		boolean targetHasTable = false;

		// Scans only unmatched results and stops as soon as both sides are found. The target side
		// also needs the atom to be mapped and its mapped atom to be included in resolution.
		for (IAtomComparisonResult atomComparisonResult: atomComparisonResults){
			if(atomComparisonResult.matched()){
				 continue;
			} else {
				if (!sourceHasTable && atomComparisonResult.getAtom().isIncludedInResolution()) {
					sourceHasTable = true;
				}
				if (!targetHasTable && atomComparisonResult.getAtom().isMapped() &&
						atomComparisonResult.getAtom().getCorrespondingAtomInMapping().isIncludedInResolution()) {
					targetHasTable = true;
				}
			}
			if (sourceHasTable && targetHasTable) {
				break;
			}
		}

		// Maps the two flags to a state. For example, an unmatched atom that is included in
		// resolution but not mapped sets only sourceHasTable, giving ONLY_TARGET_TO_SOURCE; when
		// both flags are set the result is BOTH.
		ResolvableState state = ResolvableState.BOTH;

		if (!sourceHasTable && !targetHasTable) {
			state = ResolvableState.NEITHER;
		} else if (!sourceHasTable && targetHasTable) {
			state = ResolvableState.ONLY_SOURCE_TO_TARGET;
		} else if (sourceHasTable && !targetHasTable) {
			state = ResolvableState.ONLY_TARGET_TO_SOURCE;
		}

		return state;
	}
	@Override
	public boolean hasRowsForResolution() {

		// Returns true as soon as any atom result has at least one row marked in either direction.
		for(IAtomComparisonResult atomComparisonResult: atomComparisonResults){
			if(atomComparisonResult.getNumberOfMarkedSourceToTargetRows() > 0 ||
					atomComparisonResult.getNumberOfMarkedTargetToSourceRows() > 0){
				return true;
			}
		}
		return false;
	}

	@Override
	public synchronized void setLocked(boolean isLocked){
		super.setLocked(isLocked);
		// Completes a dispose that was put off while the lock count was above zero.
		if (super.lockCount == 0 && mustBeDisposed) {
			dispose();
		}
	}
}
