package com.lanronia.change.rcp.intro;

import com.lanronia.change.commandline.core.CommandLineProcessor;
import com.lanronia.change.common.application.ApplicationUtils;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.logging.loggers.LoggersService;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * Command Line Application used to run Batch scripts
 * 
 */
public class CommandLineApplication extends BaseApplication {
	private static final Logger LOG = LoggersService
			.createLogger(CommandLineApplication.class);

	/**
	 * When starting the CommandLineApplication, sets
	 * that the application is running in command line mode.
	 */
	public CommandLineApplication() {
		// Set in the constructor so the flag is already in place before start() and anything it
		// triggers reads it.
		ApplicationUtils.setCommandlineApplication(true);
	}

	/**
	 * Starts the Command Line Application
	 */
	@Override
	public Object start(IApplicationContext context) throws Exception {
		if (LOG.isDebugEnabled()) {
			LOG.debug("Application started in command line mode "); //$NON-NLS-1$
		}
		// In an edition without command line execution, the message goes to both the log and
		// standard output, and no script runs.
		if (!EditionManager
				.isAllowed(EFeature.COMMAND_LINE_EXECUTION)) {
			LOG.info(Messages.CommandLineApplication_0);
			System.out.println(Messages.CommandLineApplication_0);
		} else {
			if (checkInstanceLocation()) {
				CommandLineProcessor processor = new CommandLineProcessor();
				processor.execute(getCommandLineArgs());
			} else {
				LOG.info(Messages.Invalid_Workspace);
			}

		}

		// The same exit code is returned whether the script ran, the feature was refused or the
		// workspace check failed.
		return EXIT_OK;
	}

	/**
	 * Retrieves the command arguments when the application was launched
	 * @return the command line options
	 */
	private String[] getCommandLineArgs() {
		// These are the arguments the platform did not consume itself, passed on unchanged to the
		// processor.
		String[] actualArgs = Platform.getApplicationArgs();
		if (LOG.isDebugEnabled()) {
			LOG.debug("Application started with args: "); //$NON-NLS-1$
			int argIndex = 0;
			for (String arg : actualArgs) {
				LOG.debug(new StringBuilder("Arg: ") //$NON-NLS-1$
						.append(argIndex).append(" : ").append(arg).toString()); //$NON-NLS-1$
				argIndex++;
			}
		}
		return actualArgs;

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void showError(String title, String message) {
		// There is no window in batch mode, so errors go to the log only and the title is dropped.
		LOG.info(message);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean confirm(String title, String message) {
		// No dialog can be shown in batch mode, so every confirmation is answered no.
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean canRunMultipleInstances(){
		// Batch runs report that several instances may run at once.
		return true;
	}
}
