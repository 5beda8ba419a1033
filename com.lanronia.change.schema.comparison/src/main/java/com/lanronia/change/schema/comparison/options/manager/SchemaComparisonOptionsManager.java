/*
 * Manages the options of a schema comparison job. It decides which options apply to the source
 * server, the target servers and the chosen object types, and it moves options between the job's
 * options model and alter options managers. populateOptionsModel builds a model through a
 * translator, then reads PopulateDependencies to choose between two type sets for applicability
 * checks: every valid type for the source, or only the types reported through
 * notifySelectedTypesChanged. The inner injection class sends alter option applicability checks
 * back to isApplicable by option name, so alter managers and the model follow the same rule.
 * isValid ties the synchronization option to the edition's auto-sync feature.
 */
package com.lanronia.change.schema.comparison.options.manager;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.LegacyOption;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.common.jobs.util.OptionsModelTranslator;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.common.options.manager.OptionsManager;
import com.lanronia.change.schema.common.util.TypeValidator;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOption;
import com.lanronia.change.schema.comparison.options.ChangeAlterOptionsManager;
import com.lanronia.change.schema.comparison.options.ComparisonOptionsModelTranslator;
import com.lanronia.change.schema.emf.jobs.model.comparison.EnumSynchronizationType;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.newrefinements.model.ISelectedTypesListener;
import com.lanronia.change.schema.newrefinements.population.internal.type.TypePopulationUtils;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.options.Option;
import com.lanronia.dbconnection.utils.options.OptionSet;
import com.lanronia.dbobject.facilities.alter.AlterOptionsManager;
import com.lanronia.dbobject.facilities.alter.framework.options.framework.IIsApplicableInjection;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectTypeElement;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SchemaComparisonOptionsManager extends OptionsManager implements ISelectedTypesListener {
    
    /**
     * Cached alter options manager. It is passed to every translator and used to filter legacy
     * options for display, and it is created in populateOptionsModel when absent.
     */
    protected ChangeAlterOptionsManager alterOptions;

    /**
     * Types last reported through the listener callback; stays null until the first notification.
     */
    private Set<EnumObjectType> selectedTypes = null;
    /**
     * Types that isApplicable checks against. Null or empty means a single check with a null type
     * instead.
     */
    private Set<EnumObjectType> applicableTypes = null;
    
    protected SchemaComparisonOptionsManager() {
        this(null);
    }
    
    /**
     * Constructor for SchemaComparisonOptionsManager.
     */
    public SchemaComparisonOptionsManager(SchemaComparisonJob schemaComparisonJob) {
        super(schemaComparisonJob);
    }

	public OptionsModel populateOptionsModel(OptionsModel model) {

        // The cached manager is rebuilt when none exists or when no model is passed in; otherwise
        // it is kept across calls.
        if ((alterOptions == null) || (model == null)){
            alterOptions = new ChangeAlterOptionsManager(getSource(), getTargets(), new IsApplicableInjectionImpl());
        }
        
        // A fresh manager supplies the option set for the translator, while the translator still
        // receives the cached alterOptions through getOptionsModelTranslator.
        ChangeAlterOptionsManager tmpAlterOptions = new ChangeAlterOptionsManager(getSource(), getTargets(), new IsApplicableInjectionImpl());
		OptionsModelTranslator translator = getOptionsModelTranslator(tmpAlterOptions.getOptions());
        OptionsModel newModel = translator.createOptionsModel(model);
        // Must run after the new model exists, because it reads PopulateDependencies from that
        // model.
        updateAllApplicable(newModel);
        return newModel;
    }

    protected OptionsModelTranslator getOptionsModelTranslator(OptionSet optionSet) {
        return new ComparisonOptionsModelTranslator(changeJob, optionSet, alterOptions);
    }

    @Override
    public void notifySelectedTypesChanged(Set<EnumObjectType> selectedTypes) {
        this.selectedTypes = selectedTypes;
        
        //if we are not displaying all options, we are only showing applicable options for the
        //selected types, so we need to update
        if (!allApplicable) {
            // In all-applicable mode, applicableTypes keeps the computed full set and is not
            // replaced by the selection.
            applicableTypes = selectedTypes;
        }
        update();
    }
    
    public boolean isApplicable(AbstractOption option) {
        if (option != null) {

            // With no types to check, the option is tested once against the source and all
            // targets, with a null type.
            if ((applicableTypes == null) || (applicableTypes.size() == 0)) {
                if (isApplicableForSource(option, getSource(), null)
                        && isApplicableForTargets(option, getTargets(), null)) {
                    return true;
                } else {
                    return false;
                }
            }

            boolean isForSource = false;
            // The source must accept at least one type, and only then does the target loop run.
            // The targets need one type that every target accepts, which may differ from the
            // source's type. Example: with types {A, B}, a source accepting only A and all targets
            // accepting only B, the method returns true.
            for (EnumObjectType type : applicableTypes) {
                if (isApplicableForSource(option, getSource(), type)) {
                    isForSource = true;
                    break;
                }
            }

            boolean isForTarget = false;
            if (isForSource) {
                for (EnumObjectType type : applicableTypes) {
                    if (isApplicableForTargets(option, getTargets(), type)) {
                        isForTarget = true;
                    }
                }
            }

            if (isForSource && isForTarget) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    private boolean isApplicableForSource(AbstractOption option, ServerIdentifier serverId, EnumObjectType type) {
        return option.isApplicable(serverId, type);
    }

    /**
     * Returns true only if the option is applicable for every target server.
     */
    private boolean isApplicableForTargets(AbstractOption option, List<ServerIdentifier> serversId, EnumObjectType type) {
        for (ServerIdentifier serverId : serversId) {
            if (!option.isApplicable(serverId, type)) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public void allOptionsApplicable(boolean allApplicable) {
        // When true, this uses every type populated from the source and targets that is valid for
        // the source's server type. When false, it uses the last selected types, which may be
        // null.
        applicableTypes = allApplicable ? computeSelectedTypes() : selectedTypes;
        super.allOptionsApplicable(allApplicable);
    }
    
    @Override
    public boolean isOptionForDisplay(AbstractOption option) {
        if (isApplicable(option)) {
            // Legacy options other than custom options are shown only when the cached alter
            // manager lists their underlying option for display.
            if (option instanceof LegacyOption && !(option instanceof CustomOption)) {
                return alterOptions.getOptionsForDisplay().contains(((LegacyOption) option).getTboltOption());
            }
            else {
                return super.isOptionForDisplay(option);
            }
        }
        
        return false;
    }
    
    /**
     * This method returns the alter options built from the coalesced legacy
     * options the user has selected.
     */
    public AlterOptionsManager getAlterOptionsManager() {
    	// Builds a new manager on each call and replaces its option set with one translated from
    	// the current options model, so the result reflects the user's choices.
    	ChangeAlterOptionsManager tmpMgr = new ChangeAlterOptionsManager(getSource(), getTargets(), new IsApplicableInjectionImpl());
        OptionsModelTranslator translator = getOptionsModelTranslator(tmpMgr.getOptions());
        tmpMgr.setOptionSet(translator.getThunderboltOptionSet(getOptionsModel()));
        return tmpMgr;
    }
    
    @Override
    public boolean isValid(AbstractOption option) {
        
        if ("SynchronizationOption".equals(option.getName())) {
            // Without the auto-sync feature, the value is forced to MANUAL and the option is
            // reported invalid, even if the superclass accepts it.
            boolean allowed = EditionManager.isAllowed(EFeature.SCHEMA_COMPARISON_AUTO_SYNC);
            if (!allowed) {
                option.setValue(EnumSynchronizationType.MANUAL.getName());
            }
            
            if (super.isValid(option) && allowed) {
                return true;
            }
            return false;
        }
        
        return super.isValid(option);
    }
    
    private void updateAllApplicable(OptionsModel model) {
        // Only a Boolean TRUE value turns on all-applicable mode; a missing option leaves the
        // current mode unchanged.
        AbstractOption option = model.getOptions().findOption("PopulateDependencies");
        if (option != null) {
            allOptionsApplicable(Boolean.TRUE.equals(option.getValue()));
        }
    }
    
    private Set<EnumObjectType> computeSelectedTypes() {
        Set<EnumObjectType> types = new HashSet<EnumObjectType>();
        for (ObjectTypeElement element : TypePopulationUtils.populateTypes(getSource(), getTargets())) {
            if (TypeValidator.isValidType(element.getObjectType(), getSource().getServerType())) {
                types.add(element.getObjectType());
            }
        }
        return types;
    }
    
    private class IsApplicableInjectionImpl implements IIsApplicableInjection {

        @Override
        public boolean isApplicable(Option option) {
            if (option != null) {
                // Looks up the model option by the alter option's name; when no match is found,
                // isApplicable receives null and returns false.
                AbstractOption abstractOption = getOptionsModel().findOption(option.getName()); 
                return SchemaComparisonOptionsManager.this.isApplicable(abstractOption);
            }
            return false;
        }
    }
}
