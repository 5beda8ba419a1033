/*
 * Keeps the per-atom outcome of a row comparison: counters for matched, different, left-only and
 * right-only rows, plus the non-matching row results themselves. Row results arrive through
 * addRowComparisonResult. They are buffered in memory and spilled in batches to a lazily created
 * cache handler, keyed 0, 1, 2 and so on, and finishedComparison writes the last batch and
 * flushes. The counters drive matched(), and isIncludedInResolution consults the atom and its
 * mapped counterpart. dispose releases the buffered rows and deletes the cache.
 */
package com.lanronia.change.data.result.specification.api.impl;

import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.ObjectStateFactory;
import com.lanronia.change.data.result.specification.api.CollectionCacheHandler;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;
import com.lanronia.change.data.result.util.ComparisonResultCacheUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Atom-level comparison results - counts of matching and/or non-matching rows
 * 
 */
public class AtomComparisonResult extends AbstractAtomResult<IAtomContainerComparisonResult> implements
    IAtomComparisonResult {

    private static final long serialVersionUID = -5496335901981850516L;

    // Number of row results kept in memory before they are written to the cache
    public static final int MAX_COLLECTION_SIZE = 1000;

    /**
     * Shared by all instances and changed only through the synchronized incrementFileId, so each
     * generated cache name gets a distinct suffix within one JVM; as a static field it is not part
     * of the serialized state.
     */
    private static long fileIdCount = 0;

    /**
     * Total of all counted rows: each add raises it together with one category counter, and
     * setMatchedRowCount adds its argument to it.
     */
    private Integer rowCount = 0;

    private Integer matchedRowCount = 0;

    private Integer leftOnlyRowCount = 0;

    private Integer rightOnlyRowCount = 0;

    private Integer differentRowCount = 0;

    /**
     * In-memory batch of non-matching rows not yet written to the cache; matched rows, passed as
     * null, are only counted and never stored.
     */
    private Collection<IRowComparisonResult> rowComparisonResults = new ArrayList<IRowComparisonResult>();

    private Collection<String> sourceColumnNameList = new ArrayList<String>();
    private Collection<String> targetColumnNameList = new ArrayList<String>();

    private boolean hasDuplicatedSourceToTargetRows;
    private boolean hasDuplicatedTargetToSourceRows;

    private int numberOfDuplicatedTargetToSourceRows;
    private int numberOfDuplicatedSourceToTargetRows;

    private int numberOfMarkedTargetToSourceRows;
    private int numberOfMarkedSourceToTargetRows;

    /**
     * Created on first use by getCacheHandler and reset to null by dispose, so a later call builds
     * a new handler under a new file name with a new id.
     */
    private CollectionCacheHandler<Integer, IRowComparisonResult> cacheHandler;

    /**
     * Creates an instance of comparison results for an atom
     * 
     * @param atom
     *            the atom
     * @param parent
     *            the parent
     */
    public AtomComparisonResult(IAtom atom, AtomContainerComparisonResult parent) {
        super(atom, parent, new ObjectStateFactory());
    }

    /**
     * 
     * @return the cache handler
     */
    @Override
    public CollectionCacheHandler<Integer, IRowComparisonResult> getCacheHandler() {
        if (cacheHandler == null) {
            cacheHandler = new AtomComparisonResultCacheHandler(generateFileName(atom));
        }
        return cacheHandler;
    }

    /**
     * Generate a file name for the object
     * 
     * @param atom
     * @return fileName String
     */
    protected String generateFileName(IAtom atom) {

        String dbName = atom.getOwnerSlice().getDatabase().getName();
        String ownerName = atom.getOwnerSlice().getOwnerName();
        String fileName = ComparisonResultCacheUtil.translateSqlIdentifierIntoIdentifierForFilename(MessageFormat
            .format("{0}.{1}.{2}", dbName, ownerName, atom.getName())); //$NON-NLS-1$

        // The id is taken before trimming so that its digit count can be reserved in the length
        // limit.
        long incrementFileId = incrementFileId();

        // Remove from the name illegal file system characters
        fileName = fileName.replaceAll("[\\\\/:*?\"<>|]", ""); //$NON-NLS-1$ //$NON-NLS-2$

        // Keep the name plus id within 215 characters
        fileName = (fileName + incrementFileId).length() > 215 ? fileName.substring(0,
            215 - String.valueOf(incrementFileId).length()) : fileName;

        // Handle the situation when the object has a name that is empty
        return fileName + incrementFileId;
    }

    /**
     * 
     * @return incremented file id value
     */
    private static synchronized long incrementFileId() {
        // Pre-increment, so the first id handed out is 1.
        return ++fileIdCount;
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public void addRowComparisonResult(IRowComparisonResult rowComparisonResult) {
        // A null argument stands for a matched row: it is counted, but nothing is buffered.
        if (rowComparisonResult == null) {
            ++rowCount;
            ++matchedRowCount;
        } else {

            IRowComparisonResult.ComparisonResultType type = rowComparisonResult.getComparisonResultType();

            if (type == IRowComparisonResult.ComparisonResultType.DIFFERENT) {
                ++rowCount;
                ++differentRowCount;
            } else if (type == IRowComparisonResult.ComparisonResultType.LEFT_ONLY) {
                ++rowCount;
                ++leftOnlyRowCount;
            } else if (type == IRowComparisonResult.ComparisonResultType.RIGHT_ONLY) {
                ++rowCount;
                ++rightOnlyRowCount;
            } else {
                // Any other type stops the add with an exception; no counter has been changed at
                // this point.
                throw new UnSupportedComparisonResultTypeException(type.toString());
            }

            // The full batch is spilled before the new row is added, so a batch never holds more
            // than MAX_COLLECTION_SIZE rows; with 1000, the 1001st non-matching row triggers a
            // write of rows 1 to 1000 under the next key.
            if (rowComparisonResults.size() >= MAX_COLLECTION_SIZE) {
                writeToCache();
                rowComparisonResults.clear();
                rowComparisonResults = new ArrayList<IRowComparisonResult>();
            }

            rowComparisonResults.add(rowComparisonResult);
        }

    }

    private void writeToCache() {
        // The key is the current cache size, so batches land under 0, 1, 2 in write order, which
        // matches the index the cache iterator reads by; the list is copied so that clearing the
        // buffer afterwards does not empty the written batch.
        getCacheHandler().write(getCacheHandler().size(), new ArrayList<IRowComparisonResult>(rowComparisonResults));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void finishedComparison() {
        // Writes the remaining buffer as a last batch even when it is empty, then flushes; the
        // handler's flush also disposes its underlying cache unless the handler is locked, and the
        // handler reopens it lazily on next use.
        writeToCache();
        getCacheHandler().flush();
        rowComparisonResults.clear();
        rowComparisonResults = new ArrayList<IRowComparisonResult>();
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public Integer getDifferentRowCount() {
        return differentRowCount;
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public Integer getLeftOnlyRowCount() {
        return leftOnlyRowCount;
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public Integer getMatchedRowCount() {
        return matchedRowCount;
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public void setMatchedRowCount(Integer matchedRowCount) {
        // Replaces the matched counter but adds to rowCount, so rowCount grows by the argument on
        // every call.
        this.matchedRowCount = matchedRowCount;
        this.rowCount += matchedRowCount;
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public Integer getRightOnlyRowCount() {
        return rightOnlyRowCount;
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public Integer getRowCount() {
        return rowCount;
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public Collection<String> getSourceColumnNameList() {
        return sourceColumnNameList;
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public void addSourceColumnName(String sourceColumnName) {
        sourceColumnNameList.add(sourceColumnName);
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public Collection<String> getTargetColumnNameList() {
        return targetColumnNameList;
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public void addTargetColumnName(String targetColumnName) {
        targetColumnNameList.add(targetColumnName);
    }

    /**
     * Clean up before the object is removed
     */
    @Override
    public void dispose() {
        // Only acts if a cache was ever created; buffered rows are disposed and the cache removed
        // through the handler, whose delete is ignored while an iterator holds it locked.
        if (cacheHandler != null) {
            clearRowComparisonResults();
            getCacheHandler().delete();
            cacheHandler = null;
        }
    }

    private void clearRowComparisonResults() {
        if (rowComparisonResults != null) {
            for (IRowComparisonResult rowComparisonResult : rowComparisonResults) {
                rowComparisonResult.dispose();
            }
            rowComparisonResults.clear();
            rowComparisonResults = null;
        }
    }

    /**
     * Notifies this result of a comparison event; row completion events are
     * passed on to the parent
     * 
     * @param msg
     *            the comparison message
     */
    @Override
    public void notifyComparison(ComparisonMessage msg) {
        ComparisonMessage.MessageType type = msg.getMessageID();
        // Only row-completion messages are forwarded to the parent; every other message type is
        // dropped here.
        switch (type) {
        case RowComplete:
        case MultipleRowsComplete:
            parent.notifyComparison(msg);
            break;
        default:
            return;
        }
    }

    @Override
    public boolean matched() {
        // A null counter counts as zero; the atom matches only when no change error is reported
        // and no row is different, left-only or right-only.
        if (!hasChangeError(true) && ((getDifferentRowCount() == null) || (getDifferentRowCount() == 0))
            && ((getLeftOnlyRowCount() == null) || (getLeftOnlyRowCount() == 0))
            && ((getRightOnlyRowCount() == null) || (getRightOnlyRowCount() == 0))) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isIncludedInResolution(IRowComparisonResult.ResolveDirection direction) {
        IAtom sourceAtom = getAtom();
        IAtom targetAtom = null;
        if (sourceAtom != null) {
            targetAtom = sourceAtom.getCorrespondingAtomInMapping();
        }

        // SOURCE_TO_TARGET checks the mapped atom and TARGET_TO_SOURCE this result's own atom.
        // Example: SOURCE_TO_TARGET with no mapped atom gives true, and with a mapped atom flagged
        // as not included gives false.
        if (((direction == IRowComparisonResult.ResolveDirection.SOURCE_TO_TARGET) && notIncludedInResolution(targetAtom))
            || ((direction == IRowComparisonResult.ResolveDirection.TARGET_TO_SOURCE) && notIncludedInResolution(sourceAtom))) {
            return false;
        } else {
            return true;
        }
    }

    private boolean notIncludedInResolution(IAtom atom) {
        // A missing atom never excludes; only a present atom with its flag off does.
        return (atom != null) && !atom.isIncludedInResolution();
    }

    /**
     * The duplicate flags and the duplicate and marked counts below are plain values set by
     * callers; nothing in this class computes them.
     */
    @Override
    public boolean hasDuplicatedSourceToTargetRows() {
        return hasDuplicatedSourceToTargetRows;
    }

    /**
     * Returns the duplicated count, not numberOfMarkedSourceToTargetRows, which has its own getter
     * below.
     */
    @Override
    public int getNumberOfMarkedDuplicatedSourceToTargetRows() {
        return numberOfDuplicatedSourceToTargetRows;
    }

    @Override
    public boolean hasDuplicatedTargetToSourceRows() {
        return hasDuplicatedTargetToSourceRows;
    }

    @Override
    public int getNumberOfMarkedDuplicatedTargetToSourceRows() {
        return numberOfDuplicatedTargetToSourceRows;
    }

    @Override
    public void setHasDuplicatedSourceToTargetRows(boolean hasRows) {
        hasDuplicatedSourceToTargetRows = hasRows;
    }

    @Override
    public void setNumberOfMarkedDuplicatedSourceToTargetRows(int rows) {
        numberOfDuplicatedSourceToTargetRows = rows;
    }

    @Override
    public void setHasDuplicatedTargetToSourceRows(boolean hasRows) {
        hasDuplicatedTargetToSourceRows = hasRows;
    }

    @Override
    public void setNumberOfMarkedDuplicatedTargetToSourceRows(int rows) {
        numberOfDuplicatedTargetToSourceRows = rows;
    }

    @Override
    public int getNumberOfMarkedSourceToTargetRows() {
        return numberOfMarkedSourceToTargetRows;
    }

    @Override
    public int getNumberOfMarkedTargetToSourceRows() {
        return numberOfMarkedTargetToSourceRows;
    }

    @Override
    public void setNumberOfMarkedSourceToTargetRows(int rows) {
        numberOfMarkedSourceToTargetRows = rows;

    }

    @Override
    public void setNumberOfMarkedTargetToSourceRows(int rows) {
        numberOfMarkedTargetToSourceRows = rows;

    }
}
