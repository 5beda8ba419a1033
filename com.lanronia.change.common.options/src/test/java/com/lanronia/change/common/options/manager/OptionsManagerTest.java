/*
 * Tests OptionsManager through TestManager, which records each populateOptionsModel argument.
 * TestManager returns a given model unchanged or builds a new one holding the single boolean
 * option "ignoreCase". setUp registers the same Recorder twice, and every assertion sees each
 * event only once, so a listener added twice is notified once. The tests cover building the job's
 * model once, adopting a stored model, rebuilding on new sources, forwarding applicability and
 * updates, and validity that depends on whether the job can be edited.
 */
package com.lanronia.change.common.options.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.options.OptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionsFactory;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.dbconnection.utils.options.EnumOptionType;
import com.lanronia.dbconnection.utils.options.framework.OptionBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * The options manager of a change job: one options model built on demand and kept on the job,
 * whose value changes reach the manager's listeners.
 */
public class OptionsManagerTest {

    /** Builds a model with one option; adopts a given model as it is. */
    private static class TestManager extends OptionsManager {
        /**
         * Every argument passed to populateOptionsModel, in call order; null means the manager had
         * no model to hand over.
         */
        final List<OptionsModel> populated = new ArrayList<OptionsModel>();
        /**
         * The option of the most recently built model. A rebuild replaces it, so a test can hold
         * on to the old one.
         */
        OptionBase option;

        TestManager(ChangeJob job) {
            super(job);
        }

        protected OptionsModel populateOptionsModel(OptionsModel model) {
            populated.add(model);
            // A model the manager hands over is returned as it is; only a null argument builds a
            // new one.
            if (model != null) {
                return model;
            }
            option = new OptionBase("ignoreCase", "Ignore case", "", EnumOptionType.BOOLEAN, Boolean.FALSE);
            OptionsModel created = OptionsFactory.eINSTANCE.createOptionsModel();
            created.setOptions(OptionsFactory.eINSTANCE.createOptionSet());
            OptionCategory category = OptionsFactory.eINSTANCE.createOptionCategory();
            category.getOptions().add(OptionsFactory.eINSTANCE.createLegacyOption(option));
            created.getOptions().getCategories().add(category);
            return created;
        }
    }

    /** Records what it is told. */
    private static class Recorder implements IOptionManagerListener {
        final List<String> changed = new ArrayList<String>();
        final List<Boolean> all = new ArrayList<Boolean>();

        public void notifyOptionChanged(String optionName) {
            changed.add(optionName);
        }

        public void notifyAllOptionsChanged(boolean refresh) {
            all.add(refresh);
        }
    }

    private ChangeJob job;
    private TestManager manager;
    private Recorder recorder;

    @Before
    public void setUp() {
        job = ChangeJobFactory.eINSTANCE.createChangeJob();
        manager = new TestManager(job);
        recorder = new Recorder();
        manager.addListener(recorder);
        manager.addListener(recorder);
    }

    @Test
    public void buildsTheJobsModelOnceAndRelaysItsValueChanges() {
        OptionsModel model = manager.getOptionsModel();

        // The built model is stored on the job and returned again, with populateOptionsModel
        // called only once.
        assertSame(model, job.getOptionsModel());
        assertSame(model, manager.getOptionsModel());
        assertEquals(1, manager.populated.size());
        // Changing the option's value reaches the listeners as its name.
        manager.option.setValue(Boolean.TRUE);
        assertEquals(List.of("ignoreCase"), recorder.changed);
    }

    @Test
    public void aModelStoredOnTheJobIsAdoptedOnlyWhenItHasOptions() {
        OptionsModel stored = OptionsFactory.eINSTANCE.createOptionsModel();
        job.setOptionsModel(stored);
        // An empty stored model is not handed over: populate receives null and the job gets the
        // new model.
        manager.getOptionsModel();
        assertEquals(null, manager.populated.get(0));
        assertNotSame(stored, job.getOptionsModel());

        OptionsModel withOptions = job.getOptionsModel();
        // A second manager on the same job is handed the stored model, now with options, and keeps
        // it.
        TestManager second = new TestManager(job);
        assertSame(withOptions, second.getOptionsModel());
        assertSame(withOptions, second.populated.get(0));
    }

    @Test
    public void newSourcesRebuildABuiltModelAndDetachTheOldOne() {
        // Setting a source before any model exists builds nothing.
        manager.setSource(null);
        assertTrue(manager.populated.isEmpty());

        manager.getOptionsModel();
        OptionBase oldOption = manager.option;
        // New targets rebuild the existing model. Changes to the old option then reach no
        // listener, while the new option's do.
        manager.setTargets(new ArrayList<>());
        assertEquals(2, manager.populated.size());
        oldOption.setValue(Boolean.TRUE);
        assertTrue(recorder.changed.isEmpty());
        manager.option.setValue(Boolean.TRUE);
        assertEquals(List.of("ignoreCase"), recorder.changed);
    }

    @Test
    public void applicabilityAndUpdatesReachTheListenersAndValidityNeedsAnEditableJob() {
        manager.allOptionsApplicable(true);
        manager.update();
        // allOptionsApplicable(true) reports true, and update then reports false.
        assertEquals(List.of(true, false), recorder.all);

        OptionsModel model = manager.getOptionsModel();
        // The same option is invalid while the job cannot be edited and valid once it can.
        job.setCanEdit(false);
        assertFalse(manager.isValid(model.getOptions().getCategories().get(0).getOptions().get(0)));
        job.setCanEdit(true);
        assertTrue(manager.isValid(model.getOptions().getCategories().get(0).getOptions().get(0)));
    }
}
