/*
 * Enumerates the script formats on offer, each with a numeric id, a factory for a new generator, a
 * display name and two checks on os.name: whether it is the default and whether it is shown.
 * Windows and Linux match by case-insensitive substring, so each is shown and default only on its
 * own system, while Ant is always shown and never default.
 */
package com.lanronia.change.common.ui.scripts.model.generators;

public enum ScriptTypes{

	WINDOWS_BAT{

		@Override
		public int getScriptTypeId() {
			// createInstanceFromId returns the first constant with a matching id, so no two
			// constants may share one.
			return 1;
		}

		@Override
		public IPlatformScriptGenerator getInstance() {
			return new WindowsBatScriptGenerator();
		}

		public String getMessage(){
			return Messages.ScriptTypes_Windows;
		}

		@Override
		public boolean isDefault(String osName) {
			// Upper-casing lets names such as "Windows 10" match.
			if(osName.toUpperCase().contains("WINDOWS")){ //$NON-NLS-1$
				return true;
			}
			return false;
		}

		@Override
		public boolean shouldShow(String osName) {
			if(osName.toUpperCase().contains("WINDOWS")){ //$NON-NLS-1$
				return true;
			}
			return false;
		}

	},
	LINUX_SH{
		@Override
		public int getScriptTypeId() {
			return 2;
		}

		@Override
		public IPlatformScriptGenerator getInstance() {
			return new LinuxShScriptGenerator();
		}
		
		@Override
		public String getMessage(){
			return Messages.ScriptTypes_Linux;
		}

		 @Override
		public boolean isDefault(String osName) {
			if(osName.toUpperCase().contains("LINUX")){ //$NON-NLS-1$
				return true;
			}
			return false;
		}

		@Override
		public boolean shouldShow(String osName) {
			if(osName.toUpperCase().contains("LINUX")){ //$NON-NLS-1$
				return true;
			}
			return false;
		}
	},
	
	ANT_SCRIPT{
		@Override
		public int getScriptTypeId() {
			return 3;
		}

		@Override
		public IPlatformScriptGenerator getInstance() {
			return new AntXmlScriptGenerator();
		}
				
		@Override
		public String getMessage(){
			return Messages.ScriptTypes_Ant;
		}

		@Override
		public boolean isDefault(String osName) {
			/*We never want the Ant task to become a default value*/
			return false;
		}

		@Override
		public boolean shouldShow(String osName) {
			return true;
		}
	};
	
	abstract public int getScriptTypeId();
	
	abstract public IPlatformScriptGenerator getInstance();
	
	abstract public String getMessage(); 
	
	abstract public boolean isDefault(String osName);

	abstract public boolean shouldShow(String osName);
}
