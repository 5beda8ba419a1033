/*
 * Specializes the graph walk for ChangeJob roots, so the root must be a ChangeJob or setRoot fails
 * with a ClassCastException. It also treats a datasource item that cannot be adapted to a
 * ServerIdentifier as an error. For such items it adds a user-visible line saying whether a target
 * or a source datasource is affected.
 */
package com.lanronia.change.common.ui.errorchecking;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.dbconnection.ServerIdentifier;

import org.eclipse.emf.ecore.EObject;

public abstract class AbstractJobErrorHandler extends AbstractErrorHandler {
    protected ChangeJob changeJob;

    @Override
    protected void setRoot(EObject eRoot) {
        super.setRoot(eRoot);
        changeJob = (ChangeJob) eRoot;
    }

    @Override
    protected boolean detectErrors() {
        // Checked first so that a resolved but unusable datasource item is reported even when it
        // is not a proxy.
        if (detectDatasourceErrors()) {
            return true;
        }
        return super.detectErrors();
    }

    protected boolean detectDatasourceErrors() {
        if (eCurrentChild instanceof ChangeJobDatasourceItem) {
            ChangeJobDatasourceItem datasourceItem = (ChangeJobDatasourceItem) eCurrentChild;
            ServerIdentifier serverId = (ServerIdentifier) datasourceItem.adapt(ServerIdentifier.class);
            if (serverId == null) {
                // datasource cannot be adapted to a server
                return true;
            }
        }
        return false;
    }

    @Override
    protected void createErrorMessage() {
        super.createErrorMessage();
        if (eCurrentChild instanceof ChangeJobDatasourceItem) {
            // feature id 3 marks a target datasource reference
            if ((eCurrentFeature.getFeatureID() == 3)
                    || ((eCurrentParentFeature != null) && (eCurrentParentFeature.getFeatureID() == 3))) {
                addErrorString(Messages.ErrorHandler_TargetDatasourceError);
            } else {
                addErrorString(Messages.ErrorHandler_SourceDatasourceError);
            }
        }
    }

    /**
     * Maps the sentinels -1 and -2 to localized words; any other value prints as is, for example 5
     * gives "5".
     */
    protected String getVersionString(Integer versionNumber) {
        if (versionNumber.intValue() == -1) {
            return Messages.ErrorHandler_MostRecentVersion;
        } else if (versionNumber.intValue() == -2) {
            return Messages.ErrorHandler_SecondMostRecentVersion;
        }
        return versionNumber.toString();
    }
}
