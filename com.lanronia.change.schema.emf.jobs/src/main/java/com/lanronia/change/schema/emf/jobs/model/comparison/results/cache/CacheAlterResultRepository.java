/*
 * Keeps schema-comparison alter results in a cache handler keyed by result ID, and serves them
 * back as filtered iterators of results, fragment sets or sync DDL strings. The constructors build
 * the handler from the job's result path and a per-instance disk store path. addResult and
 * replaceResult first rebuild a result's parent links and fragments through computeResult, then
 * store it and tell the registered observers. Single results are read through a proxy created
 * around the shared handler. The fragment and DDL iterators wrap the same handler in a
 * CacheAlterRepository. Caller-supplied result filters are turned into commons-collections
 * predicates before any iteration starts.
 */
package com.lanronia.change.schema.emf.jobs.model.comparison.results.cache;

import com.lanronia.change.common.jobs.model.CacheIdentifier;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.schema.common.project.SchemaResourceType;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.util.ChangeCommonRepoConstants;
import com.lanronia.common.cache.manager.CommonCacheHandler;
import com.lanronia.common.cache.manager.ICommonCacheHandler;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.Observer;
import com.lanronia.dbobject.facilities.change.common.IResultFilter;
import com.lanronia.dbobject.facilities.change.common.filters.CompositeFilter;
import com.lanronia.dbobject.facilities.change.common.filters.FilterNamePattern;
import com.lanronia.dbobject.facilities.change.common.filters.defaultimpl.CompositeAndFilterDefaultImpl;
import com.lanronia.dbobject.facilities.change.common.filters.defaultimpl.CompositeOrFilterDefaultImpl;
import com.lanronia.dbobject.facilities.change.common.filters.defaultimpl.NamePatternFilterDefaultImpl;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultIterator;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultRepository;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterFragment;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.EnumAlterFragmentOrder;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.impl.FragmentIterator;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.impl.FragmetSetIterator;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.util.RepositoryUtil;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.walker.AlterFragmentSet;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.walker.FilterPredicate;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.forwarders.DependencyForwarderInfo;
import com.lanronia.dbobject.facilities.objectpopulation.archive.CommonCacheHandlerProxy;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import org.apache.commons.collections.Predicate;
import org.apache.commons.collections.Transformer;

@SuppressWarnings("deprecation")
public class CacheAlterResultRepository implements
        com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultRepository {

    /**
     * Look-ahead iterator over the handler's keys that yields only results that can be read and
     * that pass the FilterPredicate. hasNext finds the next match and keeps its ID in resultId.
     * wasHasNextCalled stops repeated hasNext calls from skipping a match, and next clears it so
     * that the following hasNext advances again.
     */
    private class CacheAlterResultIterator implements AlterResultIterator<AlterResultInfo> {

        private FilterPredicate filterPredicate;
        private Iterator<Object> keys;
        private Long resultId;
        private boolean hasNext;
        private boolean wasHasNextCalled = false;

        public CacheAlterResultIterator(List<Predicate> predicateFilters) {
            this.hasNext = false;
            filterPredicate = new FilterPredicate(predicateFilters);
            // The key iterator is taken once here; the cached results themselves are read later,
            // one key at a time, as hasNext advances.
            this.keys = cacheHandler.getKeys().iterator();
        }

        @Override
        public void close() {
        }

        @Override
        public boolean hasNext() {

            // A second hasNext without a next in between returns the stored answer instead of
            // moving past the pending match.
            if (wasHasNextCalled) {

                return hasNext;
            }

            wasHasNextCalled = true;

            AlterResultInfo result;
            // Skips keys whose read returns null and results the filter rejects. For example, with
            // keys 1, 2, 3 where 1 is not cached and 2 fails the filter, the loop stops with
            // resultId 3.
            do {

                if (!keys.hasNext()) {

                    hasNext = false;

                    return hasNext;
                }

                // The cast requires every cache key to be a Long result ID; any other key type
                // throws ClassCastException here.
                resultId = (Long) keys.next();

                result = (AlterResultInfo) ((ICommonCacheHandler) CommonCacheHandlerProxy
                        .newInstance(cacheHandler)).read(resultId);

            } while (result == null || !filterPredicate.evaluate(result));

            hasNext = true;

            return hasNext;
        }

        @Override
        public AlterResultInfo next() {

            AlterResultInfo result = null;

            // Lets a caller use next without calling hasNext first, because the look-ahead is done
            // here instead.
            if (!wasHasNextCalled) {
                hasNext();
            }

            // Cleared before the read so that the following hasNext call advances to the next key.
            wasHasNextCalled = false;

            if (hasNext) {

                // Reads the cache again by the matched ID instead of reusing the object found
                // during hasNext.
                result = (AlterResultInfo) ((ICommonCacheHandler) CommonCacheHandlerProxy
                        .newInstance(cacheHandler)).read(resultId);

            } else {
                // Thrown once the keys run out, which follows the Iterator contract.
                throw new NoSuchElementException();
            }

            return result;
        }

        @Override
        public void remove() {
        }
    }

    /**
     * Shared by every iterator and repository view this class creates. The inner iterator reads
     * through this field on each call, so setCacheHandler also changes what open iterators read.
     */
    private ICommonCacheHandler cacheHandler;

    /**
     * Taken from the job. It supplies the server type and version for generated statements and is
     * used to resolve object names for name-pattern filters.
     */
    private ServerIdentifier serverId;

    /**
     * Notified from addResult and from replaceResult, in the order they were added.
     */
    private List<Observer> observers = new ArrayList<Observer>();

    public CacheAlterResultRepository(ChangeJobItem<?> job,
            CacheIdentifier cacheIdentifier) {

        initialize(job, cacheIdentifier, null);
    }

    public CacheAlterResultRepository(ChangeJobItem<?> job,
            CacheIdentifier cacheIdentifier, Integer maxElementsInMemory) {

        initialize(job, cacheIdentifier, maxElementsInMemory);
    }

    /**
     * A null maxElementsInMemory is passed to the handler unchanged. The disk store path joins the
     * job name and the current time in milliseconds with no separator: job "cmp" at time 1000
     * gives the temporary cache directory, a file separator, then "cmp1000". Repositories for the
     * same job therefore get separate directories unless they are created in the same millisecond.
     */
    private void initialize(ChangeJobItem<?> job,
            CacheIdentifier cacheIdentifier, Integer maxElementsInMemory) {

        serverId = ChangeEMFUtil.getServerId(job);

        String path = ChangeJobSaveService.getFullResultPath(
                SchemaResourceType.INSTANCE, cacheIdentifier.getJobName(),
                cacheIdentifier.getProjectName());

        String safeDiskStorePath = ChangeCommonRepoConstants.TEMPORARY_CACHE_DIRECTORY
                + File.separator
                + cacheIdentifier.getJobName()
                + System.currentTimeMillis();

        cacheHandler = new CommonCacheHandler(path,
                safeDiskStorePath, cacheIdentifier.getCacheName(),
                maxElementsInMemory);
    }

    @Override
    public AlterResultInfo addResult(AlterResultInfo parentResult,
            Collection<DependencyForwarderInfo> forwarders,
            Collection<AlterFragment> subSequentbeforeDDLFrgmnts,
            Collection<AlterFragment> subSequentAfterDDLFrgmnts) {

        computeResult(parentResult, forwarders, subSequentbeforeDDLFrgmnts,
                subSequentAfterDDLFrgmnts);

        // Observers get the result, with a null previous result, before it is written. The method
        // returns the same instance it was given.
        notifyObservers(parentResult, null);

        cacheHandler.write(parentResult.getResultID(),
                parentResult);

        return parentResult;
    }

    @Override
    public void cleanUp() {

        cacheHandler.dispose();
    }

    @Override
    public AlterResultIterator<AlterFragmentSet> getAlterFragmentSetIterator(
            Collection rootFilters) {

        // The root filters become predicates that restrict which fragment sets the
        // CacheAlterRepository view over the shared handler yields. The raw cast fits
        // FragmetSetIterator to the declared element type.
        return (AlterResultIterator) new FragmetSetIterator(
                new CacheAlterRepository(cacheHandler), new FilterPredicate(
                        getPredicateFilters(rootFilters)));
    }

    @Override
    public AlterResultInfo getAlterResultInfo(Long resultId) {

        return (AlterResultInfo) ((ICommonCacheHandler) CommonCacheHandlerProxy
                .newInstance(cacheHandler)).read(resultId);
    }

    @Override
    public AlterResultIterator<AlterResultInfo> getResults() {

        // Null filters produce an empty predicate list in getPredicateFilters.
        return getResults(null);
    }

    @Override
    public AlterResultIterator<AlterResultInfo> getResults(
            Collection ddlreviewContextFilters) {

        return new CacheAlterResultIterator(
                getPredicateFilters(ddlreviewContextFilters));
    }

    @Override
    public AlterResultIterator<String> getSyncDDL(boolean shuffleFragments) {

        return getSyncDDL(null, shuffleFragments);
    }

    @Override
    public AlterResultIterator<String> getSyncDDL(Collection rootFilters,
            boolean shuffleFragments) {

        // DDL strings come from the fragments of results that the converted root filters accept.
        return (AlterResultIterator) new FragmentIterator(
                new CacheAlterRepository(cacheHandler), new FilterPredicate(
                        getPredicateFilters(rootFilters)));
    }

    @Override
    public AlterResultIterator<String> getSyncDDLBasedOnResultIds(
            Set<Long> resultIds) {

        // Defaults to not generating statements.
        return getSyncDDLBasedOnResultIds(resultIds, false);
    }

    @Override
    public AlterResultIterator<String> getSyncDDLBasedOnResultIds(
            Set<Long> resultIds, boolean generateStatement) {

        // When true, the server type and version are also passed to the iterator. Otherwise it is
        // built from the result IDs alone.
        if (generateStatement) {

            return (AlterResultIterator) new FragmentIterator(new CacheAlterRepository(cacheHandler),
                    resultIds, serverId.getServerType(),
                    serverId.getServerVersion());
        }

        return (AlterResultIterator) new FragmentIterator(new CacheAlterRepository(cacheHandler),
                resultIds);
    }

    @Override
    public void removeAllResults() {

        cacheHandler.delete();
    }

    @Override
    public AlterResultInfo replaceResult(AlterResultInfo currentResult,
            Collection<DependencyForwarderInfo> parentResultIds,
            Collection<AlterFragment> subSequentbeforeDDLFrgmnts,
            Collection<AlterFragment> subSequentAfterDDLFrgmnts) {

        // Rebuilds the links first, then stores the result through the single-argument overload.
        computeResult(currentResult, parentResultIds,
                subSequentbeforeDDLFrgmnts, subSequentAfterDDLFrgmnts);

        return replaceResult(currentResult);
    }

    @Override
    public AlterResultInfo replaceResult(AlterResultInfo currentResult) {

        // replace returns the previously cached value. Observers hear about the change only when
        // that value is not null, and they receive both the new and the old result. The current
        // result is returned in either case.
        AlterResultInfo modelResult = (AlterResultInfo) cacheHandler.replace(
                currentResult.getResultID(), currentResult);

        if (modelResult != null) {
            notifyObservers(currentResult, modelResult);
        }

        return currentResult;
    }

    @Override
    public int getSize() {

        return cacheHandler.getSize();
    }

    @Override
    public void save() {

        cacheHandler.flush();
    }

    @Override
    public void addObserver(Observer observer) {

        observers.add(observer);
    }

    @Override
    public void removeObserver(Observer observer) {

        observers.remove(observer);
    }

    @Override
    public void cancel() {
    }

    /**
     * Rebuilds a result's links: it empties the before and after fragments, adds a two-way link to
     * each parent that can be read from the cache, then attaches the subsequent fragments. A null
     * forwarder collection throws NullPointerException in the loop. Each parent is written here,
     * while the caller writes the result itself.
     */
    private AlterResultInfo computeResult(AlterResultInfo result,
            Collection<DependencyForwarderInfo> parentResultIds,
            Collection<AlterFragment> subSequentbeforeDDLFrgmnts,
            Collection<AlterFragment> subSequentAfterDDLFrgmnts) {

        // Clean result fragments
        result.getBeforeFragments().clear();
        result.getAfterFragments().clear();

        // Links to parents
        for (DependencyForwarderInfo parentInfo : parentResultIds) {

            // Example: with forwarders for parents 10 and 11 where only 10 is cached, parent 10
            // gains this result's ID as a child and the result gains 10 as a parent. Parent 11 is
            // skipped, so no link to it is made.
            Long parentId = parentInfo.getParentID();

            AlterResultInfo parentResult = (AlterResultInfo) ((ICommonCacheHandler) CommonCacheHandlerProxy
                    .newInstance(cacheHandler)).read(parentId);

            if (parentResult != null) {

                parentResult.getChildResultsIDs().add(result.getResultID());

                // Set child parent link too
                result.getParentResultsIDs().add(parentId);

                // Update parent
                cacheHandler.write(parentResult.getResultID(), parentResult);
            }
        }

        // Before-DDL fragments are attached with BEFORE order and after-DDL fragments with AFTER
        // order.
        RepositoryUtil.linkFragments(subSequentbeforeDDLFrgmnts,
                EnumAlterFragmentOrder.BEFORE, result);

        RepositoryUtil.linkFragments(subSequentAfterDDLFrgmnts,
                EnumAlterFragmentOrder.AFTER, result);

        return result;
    }

    private void notifyObservers(AlterResultInfo newResult,
            AlterResultInfo previousResult) {

        for (Observer observer : observers) {
            observer.observe(newResult, previousResult);
        }
    }

    /**
     * Turns result filters into predicates recursively, keeping the input order. AND and OR
     * composites become composite predicates over their converted sub-filters, and name-pattern
     * filters match against the object name. Any other type is passed to RepositoryUtil on its
     * own. A null collection gives an empty list. For example, an AND of two name patterns becomes
     * one CompositeAndFilterDefaultImpl holding two NamePatternFilterDefaultImpl.
     */
    private List<org.apache.commons.collections.Predicate> getPredicateFilters(
            Collection<IResultFilter> filters) {

        List<Predicate> predicateFilters = new LinkedList<Predicate>();

        if (filters != null) {

            for (IResultFilter filter : filters) {

                // 3: AND composite, 4: OR composite, 5: name pattern
                switch (filter.getType().getValue()) {

                case 3: {

                    Collection<IResultFilter> subFiltersAnd = ((CompositeFilter) filter)
                            .getFilters();
                    List<Predicate> subFiltersPredAnd = getPredicateFilters(subFiltersAnd);
                    predicateFilters.add(new CompositeAndFilterDefaultImpl(
                            subFiltersPredAnd));
                    // continue skips the RepositoryUtil fallback below, which only the default
                    // branch reaches.
                    continue;
                }

                case 4: {

                    Collection<IResultFilter> subFiltersOr = ((CompositeFilter) filter)
                            .getFilters();
                    List<Predicate> subFiltersPredOr = getPredicateFilters(subFiltersOr);
                    predicateFilters.add(new CompositeOrFilterDefaultImpl(
                            subFiltersPredOr));
                    continue;
                }

                case 5:

                    predicateFilters.add(new NamePatternFilterDefaultImpl(
                            ((FilterNamePattern) filter),
                            new NamePatternTransformer()));
                    continue;

                default:
                    break;
                }

                // RepositoryUtil takes a collection, so the single filter is wrapped in a
                // one-element list.
                Collection<IResultFilter> newFilters = new ArrayList<IResultFilter>();
                newFilters.add(filter);
                predicateFilters.addAll(RepositoryUtil
                        .getPredicateFilters(newFilters));
            }
        }
        return predicateFilters;
    }

    /**
     * Supplies the string that name patterns are matched against: the object name of the result,
     * resolved by Utils for this repository's server.
     */
    private final class NamePatternTransformer implements Transformer {
        @Override
        public Object transform(Object input) {
            AlterResultInfo result = (AlterResultInfo) input;

            // Uses the source object, and falls back to the target object when the result has no
            // source ID.
            ObjectIdentifier objectIdentifier = (result.getSourceObjectID() != null) ? result
                    .getSourceObjectID() : result.getTargetObjectID();

            return Utils.getObjectName(serverId, objectIdentifier);
        }
    }

    /**
     * Replaces the handler for every later read, write and iterator, including reads by existing
     * CacheAlterResultIterators.
     */
    public void setCacheHandler(ICommonCacheHandler cacheHandler) {

        this.cacheHandler = cacheHandler;
    }

    public void shutDownCache() {

        // With no handler set, this does nothing. Otherwise the cache manager is shut down through
        // the handler's disk store path.
        if (cacheHandler != null) {
            Utils.shutdownCacheManager(cacheHandler.getSafeDiskStorePath());
        }
    }
}
