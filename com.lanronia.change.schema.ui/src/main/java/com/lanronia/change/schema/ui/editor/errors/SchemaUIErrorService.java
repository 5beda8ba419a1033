/*
 * Flattens a map of schema job error lists, keyed by object type, into one ChangeErrorContainer
 * for the change logging dialog. The static method walks each key, then each error in that key's
 * list, and copies its message, stack trace and date into a new ChangeError added to a
 * SchemaChangeErrorContainer.
 */
package com.lanronia.change.schema.ui.editor.errors;

import com.lanronia.change.logging.ui.dialog.ChangeError;
import com.lanronia.change.logging.ui.dialog.ChangeErrorContainer;
import com.lanronia.change.schema.emf.jobs.model.errors.Error;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

public final class SchemaUIErrorService {
    /**
     * Only the static method is used; the private constructor stops instances.
     */
    private SchemaUIErrorService(){
    };
    
    
    /**
     * Build {@link ChangeErrorContainer} from {@link EMap}
     * @param errors Map of error lists by object type.
     * @return Container with errors.
     */
    public static ChangeErrorContainer buildChangeErrorContainer(EMap<EnumObjectType, EList<Error>> errors){
        ChangeErrorContainer ret = new SchemaChangeErrorContainer();
        // A null map gives an empty container rather than null, so callers can query the result
        // directly.
        if (errors != null){
            EMap<EnumObjectType, EList<com.lanronia.change.schema.emf.jobs.model.errors.Error>> errorsMap =errors;
            Iterator<EnumObjectType> typesIterator  = errorsMap.keySet().iterator();
            while (typesIterator.hasNext()){
                EnumObjectType currentType= typesIterator.next();
                EList<Error> currentErrorList =errorsMap.get(currentType);
                // A key mapped to a null list adds nothing and the loop moves on.
                if(currentErrorList!=null){
                    Iterator<Error> errorIterator=currentErrorList.iterator();
                    while(errorIterator.hasNext()){
                        Error currentError= errorIterator.next();
                        ChangeError newChangeError =  new ChangeError(currentError.getErrorMsg(), currentError.getStackTrace(),currentError.getDate());
                        ret.addChangeError(newChangeError);
                    }  
                }
            }
            return ret;
        }else
            return ret;
    }
}
