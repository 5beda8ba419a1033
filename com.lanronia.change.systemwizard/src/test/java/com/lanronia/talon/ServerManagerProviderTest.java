package com.lanronia.talon;

import static org.junit.Assert.assertSame;

import com.lanronia.change.tests.TestRegistry;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.talon.core.support.ETConfigurationManager;

import org.junit.Test;

/**
 * The contributed provider hands the framework the data source explorer's server manager, so
 * both see the same registered data sources.
 */
public class ServerManagerProviderTest {

    @Test
    public void frameworkAndExplorerShareOneServerManager() {
        TestRegistry.get();
        assertSame(ETDatasourceManager.getInstance().getServerManager(), ETConfigurationManager.getServerManager());
    }
}
