/*
 * Generates the shell commands for one ConnectedComponent run: it rewrites the TYPE and
 * SPARK_EXECUTOR_MEMORY lines of env.sh under the config directory, then calls run.sh with the
 * experiment type and number.
 */
package com.ixvinia.generator;

public class ConnectedComponentScript extends ScriptWriter {
	
	private String EXECUTABLE_DIR = "cc_executable_basedir"; 
	
	protected String CONFIG_DIR = "cc_config_basedir";
	
	protected String APP = "ConnectedComponent";
	
	protected String CC_EXECUTOR_MEM = "MEM_CC";
	
	protected String CC_INPUT_SIZE = "CC_INPUT_SIZE";
	
	public ConnectedComponentScript(String confFile) {
		super(confFile); 
		 
		// Each field still holds its key name here, because field initializers run after super()
		// returns; directories are prefixed with the SPARK_BENCH_HOME value the base constructor
		// already resolved.
		EXECUTABLE_DIR = SPARK_BENCH_HOME + "/" + conf.get(EXECUTABLE_DIR);
		CONFIG_DIR = SPARK_BENCH_HOME + "/" + conf.get(CONFIG_DIR);
		CC_EXECUTOR_MEM = conf.get(CC_EXECUTOR_MEM);
		CC_INPUT_SIZE = conf.get(CC_INPUT_SIZE); 
	}


	public String getScript(String expType, int expNo) {
		String script = "";
		script += "sed -i \"/TYPE=/ c TYPE=" + CC_INPUT_SIZE  + "M\" " + CONFIG_DIR + "/env.sh\n";
		script += "sed -i \"/SPARK_EXECUTOR_MEMORY=/ c SPARK_EXECUTOR_MEMORY=" + CC_EXECUTOR_MEM + "m\" "
				 + CONFIG_DIR + "/env.sh\n" + "sed -i 's/\r//g' " + CONFIG_DIR + "/env.sh\n";  
		script += "sh " + EXECUTABLE_DIR + "/run.sh  " + expType + " " + expNo;
		return script;
	}
	 
}
