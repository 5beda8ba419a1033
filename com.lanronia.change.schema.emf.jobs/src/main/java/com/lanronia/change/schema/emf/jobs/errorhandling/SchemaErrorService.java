/*
 * Static queries over an error container's per-object-type error lists: a total count, and the
 * list for one element type.
 */
package com.lanronia.change.schema.emf.jobs.errorhandling;

import com.lanronia.change.schema.emf.jobs.model.errors.Error;
import com.lanronia.change.schema.emf.jobs.model.errors.IErrorContainer;
import com.lanronia.common.datasource.core.support.ETElementTypeEnum;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.ArrayList;
import java.util.List;

public final class SchemaErrorService {
    private SchemaErrorService() {}

    /**
     * Sums the list sizes across all object types; a null container or a null map gives 0.
     */
    public static Integer getNumberOfErrors(IErrorContainer errorContainer) {
        Integer numberOfErrors = 0;
        if (errorContainer != null && errorContainer.getErrors() != null) {
            for (List<Error> errors : errorContainer.getErrors().values()) {
                numberOfErrors += errors.size();
            }
            return numberOfErrors;
        }
        return numberOfErrors;
    }

    public static List<Error> getErrors(ETElementTypeEnum elementType,
            IErrorContainer errorContainer, ServerIdentifier sid) {
        List<Error> errors = null;
        if (errorContainer == null) {
            return null;
        }
        // A DATABASE element with a server identifier gets every stored error merged into a new
        // list; other types get the container's own list for that type, or null when the type has
        // no mapping or no errors are stored for it.
        EnumObjectType objectType = EnumObjectType.get(elementType.getValue());
        if (objectType == EnumObjectType.DATABASE && sid != null) {
            errors = new ArrayList<Error>();
            for (EnumObjectType type : errorContainer.getErrors().keySet()) {
                errors.addAll(errorContainer.getErrors().get(type));
            }
            return errors;
        }

        if (objectType != null && errorContainer != null) {
            return errorContainer.getErrors().get(objectType);
        }
        return null;
    }
}
