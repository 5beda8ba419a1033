package com.lanronia.change.masker.sync.algorithm.impl.query;

/**
 * Interface for a factory that creates IQueryBuilder instances of the specified type.
 *
 */
public interface IQueryBuilderFactory {
    /**
     * Returns an IQueryBuilder instance or an object implementing the subinterface.
     * @param type the QueryBuilderType describing the client's needs.
     * @return an IQueryBuilder or one of its subinterfaces.
     */
    public IQueryBuilder createQueryBuilder(QueryBuilderType type);
}
