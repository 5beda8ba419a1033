/*
 * Orders tree labels so that the server-objects node comes first and the database-objects node
 * next. All other labels follow in the order given by the default locale's collator.
 */
package com.lanronia.change.schema.ui.results;

import com.lanronia.change.schema.emf.jobs.model.results.EnumGenericResultNode;

import java.text.CollationKey;
import java.text.Collator;

public class TreeCollator extends Collator {

    @Override
    public int compare(String source, String target) {
    
        // The checks run in this order. Comparing database objects (source) with server objects
        // (target) therefore hits the second test and returns a positive value, which places
        // server objects first.
        if (source.equals(EnumGenericResultNode.SERVER_OBJECTS.getName()))
            return Integer.MIN_VALUE;
        else if (target.equals(EnumGenericResultNode.SERVER_OBJECTS.getName()))
            return Integer.MAX_VALUE;
        else if (source.equals(EnumGenericResultNode.DATABASE_OBJECTS.getName()))
            return Integer.MIN_VALUE;
        else if (target.equals(EnumGenericResultNode.DATABASE_OBJECTS.getName()))
            return Integer.MAX_VALUE;
        
        return Collator.getInstance().compare(source, target);
    }
    @Override
    public CollationKey getCollationKey(String source) {
        return null;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
