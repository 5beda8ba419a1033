package com.lanronia.change.common.ui.scripts.model.generators;

import java.util.LinkedList;
import java.util.List;

/**
 * Storage class that corresponds to a command line argument.
 */
public class CommandLineArgument {

	public enum OptionType { 
		DEFAULT,
		STRING
	};
	
	private String name;
	
	/**
	 * Options keep insertion order, which is the order they appear on the command line.
	 */
	private List<Option> options = new LinkedList<Option>();
	
	public String getName() {
       return name;
    }
	
	public Option[] getOptions() {
		// Returns a new array, so adding to it does not change this argument; use addOption.
		return options.toArray(new Option[0]);
	}

	public void addOption(Option option) {
		assert(option != null);
		options.add(option);		
	}

	public void addOption(String option) {
		assert(option != null);
		options.add(new Option(option));		
	}

	
	/**
	 * Each string becomes a DEFAULT option and is not quoted. Use addOption(Option) for STRING
	 * options.
	 */
	public CommandLineArgument(String name, String... options) {
	   super();
	   this.name = name;
	   for (String option : options) {
		   this.options.add(new Option(option));
	   }
	}
	
	public CommandLineArgument(String name) {
		super();
		this.name = name;
	}

	/**
	 * Gets the default representation of the list of argument list items
	 * @param arguments Argument list for which to get representations
	 * @return A string representing a list of command line arguments.
	 */
	public static String getDefaultRepresentation(CommandLineArgument[] arguments) {
		
		StringBuffer ret = new StringBuffer();
		
		for(CommandLineArgument currentArg : arguments){
			ret.append(" "+"-"+currentArg.name); //$NON-NLS-1$ //$NON-NLS-2$
			for(Option opt : currentArg.options){
				ret.append(" "); //Space separates arguments!!! //$NON-NLS-1$
				if(opt.getType()==OptionType.DEFAULT){
					ret.append(opt.getName());
				} else 	if(opt.getType()==OptionType.STRING){
					ret.append("\""+opt.getName()+"\""); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}
		
		// Every argument starts with a space, so trim drops the leading one. Example: f with
		// options a and STRING "b c", then g, gives -f a "b c" -g. An empty array gives "".
		return ret.toString().trim();
	}
	
	
	public static class Option {
		
		private String name;
		private OptionType type;
		
		public Option(String name, OptionType type) {
			super();
			this.name = name;
			this.type = type;
		}
		public Option(String name) {
			this(name,OptionType.DEFAULT);
		}
		
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public OptionType getType() {
			return type;
		}
		public void setType(OptionType type) {
			this.type = type;
		}
		
		
	}
	
}
