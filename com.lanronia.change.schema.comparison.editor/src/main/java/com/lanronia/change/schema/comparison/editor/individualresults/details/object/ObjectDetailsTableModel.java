package com.lanronia.change.schema.comparison.editor.individualresults.details.object;

import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.generic.ObjectIdentifier;

/**
 * ObjectDetailsTableModel. This encapsulates object details.
 * 
 */
public class ObjectDetailsTableModel {

    /** The result info */
    private AlterResultInfo resultInfo;

    /** The server identifier */
    private ServerIdentifier serverId;

    /**
     * Create a new instance of ObjectDetailsTableModel.
     * 
     * @param resultInfo the result Info
     * @param serverId the server identifier
     */
    public ObjectDetailsTableModel(AlterResultInfo resultInfo, ServerIdentifier serverId) {
        this.resultInfo = resultInfo;
        this.serverId = serverId;
    }

    /**
     * Get the cartridge specific object name.
     * 
     * @return ServerIdentifier object name
     */
    public String getName() {
        return Utils.getObjectName(serverId, getObjectIdentifier());
    }

    /**
     * Return the object type
     * 
     * @return the object type
     */
    public String getType() {
        // Uses the same identifier as getName, preferring source, so the name and type always
        // describe one object.
        ObjectIdentifier objectID = getObjectIdentifier();
        return objectID.getType_().getName();
    }

    /**
     * Return the existence of the object
     * 
     * @return the existence object
     */
    public String getExistence() {
        // values are the alter type codes of the result
        switch (resultInfo.getAlterType().getValue()) {
        // Codes 1 to 4 exist on both sides, 5 only in the source and 6 only in the target. Any
        // other code, including 9, gives empty text.
        case 1:
        case 2:
        case 3:
        case 4:
            return Messages.Details_SourceTarget;
        case 5:
            return Messages.Details_SourceOnly;
        case 6:
            return Messages.Details_TargetOnly;
        default:
            return ""; //$NON-NLS-1$
        }
    }

    /**
     * Return the action.
     * 
     * @return the action
     */
    public String getAction() {

        // Only codes 1 and 2 have localized labels; other codes show the alter type's own name,
        // which is not translated.
        switch (resultInfo.getAlterType().getValue()) {
        case 1: // extended alter
            return Messages.Details_ExtendedAlter;
        case 2: // alter
            return Messages.Details_Alter;
        default:
            return resultInfo.getAlterType().getName();
        }
    }

    /**
     * get object identifier
     * 
     * @return objectIdentifier
     */
    private ObjectIdentifier getObjectIdentifier() {
        // The source is preferred and the target is the fallback. If both are null, getName and
        // getType fail.
        ObjectIdentifier objID = resultInfo.getSourceObjectID() != null ? resultInfo.getSourceObjectID() : resultInfo
                .getTargetObjectID();
        return objID;
    }

}
