package com.lanronia.change.commandline.internal.parser;

import com.lanronia.change.commandline.internal.job.JobFactory;

import org.apache.commons.cli.BasicParser;
import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.OptionBuilder;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

/**
 * Parser of the command line arguments.
 */
public class CommandLineParser {

	private Options options = new Options();

	private org.apache.commons.cli.CommandLineParser parser = new BasicParser();
	private static final String PDE_LAUNCH_OPTION = "pdelaunch";

	public CommandLineParser() {
		addGlobalOptions(options);
	}

	private void addGlobalOptions(Options opts) {
		final boolean REQUIRED = false;
		opts.addOption(Messages.CommandLineParser_CommandLineArg,
				REQUIRED,
				Messages.CommandLineParser_CommandLineDescr);
		
		/* put an option in to the cli parser to prevent "pdelaunch" from causing an
		 * error. */
		final boolean HAS_ARG = false;
		// Takes no argument, so the token that follows pdelaunch is not swallowed as its value.
		Option aux = new Option(PDE_LAUNCH_OPTION, HAS_ARG, "");
		aux.setRequired(false);
		aux.setArgs(0);
		aux.setOptionalArg(false);
		opts.addOption(aux);

		OptionBuilder.withArgName(Messages.CommandLineParser_OutputDirParam);
		// hasArgs lets the output-dir option collect more than one value.
		OptionBuilder.hasArgs();
		OptionBuilder.withDescription(Messages.CommandLineParser_OutputDirDescr);
		Option outputDirOption = OptionBuilder.create(Messages.CommandLineParser_OutputDirArg);
		opts.addOption(outputDirOption);

		// OptionBuilder settings are consumed by the previous create, so this option has no
		// argument and no description.
		Option dontsaveresults = OptionBuilder.create(Messages.CommandLineParser_DontStoreArgValue);
		opts.addOption(dontsaveresults);

		JobFactory.addParserOptions(opts);
	}

	/**
	 * Parses the given command line.
	 * 
	 * @param args the command line.
	 * @return the result of the parsing
	 * @throws ParseException if the parsing failed
	 */
	public CommandLine parse(String[] args) throws ParseException {
		// Plain tokens left over after parsing are rejected below. A line holding only pdelaunch
		// counts as having no options.
		CommandLine ret = parser.parse(options, args, false);
		if (ret.getArgs().length > 0)
			throw new ParseException(Messages.CommandLineParser_ArgumentsNotRecognized);
		else if (ret.getOptions().length == 0
			|| (ret.getOptions().length == 1
				&& ret.hasOption(PDE_LAUNCH_OPTION)))
			throw new ParseException(Messages.CommandLineParser_Couldnotfindanyvalidoptions);
		return ret;
	}

}
