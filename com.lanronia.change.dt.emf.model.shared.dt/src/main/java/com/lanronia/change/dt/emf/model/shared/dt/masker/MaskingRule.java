/*
 * Model interface for a masking rule. It holds a name, description, display name, transformer
 * class name and method to call, a dirty flag, and lists of valid options, valid data types and
 * RuleParameter children. The three lists have no setters, so callers edit them in place.
 */
package com.lanronia.change.dt.emf.model.shared.dt.masker;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface MaskingRule extends EObject {
    String getName();

    void setName(String value);

    String getDescription();

    void setDescription(String value);

    EList<String> getValidOptions();

    EList<String> getValidDataTypes();

    EList<RuleParameter> getParameters();

    boolean isDirty();

    void setDirty(boolean value);

    String getDisplayName();

    void setDisplayName(String value);

    String getTransformerClassName();

    void setTransformerClassName(String value);

    String getMethodToCall();

    void setMethodToCall(String value);

}
