package com.lanronia.change.data.jobs.explorer.model.population;

import com.lanronia.change.jobs.explorer.model.population.IChangeComparisonJobsNodePopulation;
import com.lanronia.change.jobs.explorer.model.population.IComparisonJobsNodePopulationFactory;

/**
 * Factory for data comparison job node populations.
 * It currently provides no population.
 */
public final class  DataComparisonJobsNodePopulationFactory implements IComparisonJobsNodePopulationFactory{

    /**
     * Created on the first getInstance call and then reused. The private constructor keeps this
     * the only instance.
     */
    private static DataComparisonJobsNodePopulationFactory instance = null;

    private DataComparisonJobsNodePopulationFactory(){

    }

    /**
     * Acquires an instance of the factory
     * @return This factory
     */
    public static IComparisonJobsNodePopulationFactory getInstance(){
        if(instance==null){
            instance = new DataComparisonJobsNodePopulationFactory();
        }
        return instance;
    }

    /**
     * Returns null for every parent, so callers must cope with having no population.
     */
    @Override
    public IChangeComparisonJobsNodePopulation getPopulation(Object parentObj) {
        // No population is provided for data comparison jobs
        return null;
    }

}
