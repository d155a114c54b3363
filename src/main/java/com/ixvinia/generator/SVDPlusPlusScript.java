/*
 * Generates the shell commands for one SVDPlusPlus run. The constructor resolves the directories,
 * memory and input size from the common config, and getScript edits env.sh before it calls run.sh.
 */
package com.ixvinia.generator;

public class SVDPlusPlusScript extends ScriptWriter {

	private String EXECUTABLE_DIR = "svdpp_executable_basedir";

	protected String CONFIG_DIR = "svdpp_config_basedir";

	protected String APP = "SVDPlusPlus";

	protected String SVDPP_EXECUTOR_MEM = "MEM_SVDPP";

	protected String SVDPP_INPUT_SIZE = "SVDPP_INPUT_SIZE";

	public SVDPlusPlusScript(String confFile) {
		super(confFile);

		EXECUTABLE_DIR = SPARK_BENCH_HOME + "/" + conf.get(EXECUTABLE_DIR);
		CONFIG_DIR = SPARK_BENCH_HOME + "/" + conf.get(CONFIG_DIR);
		SVDPP_EXECUTOR_MEM = conf.get(SVDPP_EXECUTOR_MEM);
		SVDPP_INPUT_SIZE = conf.get(SVDPP_INPUT_SIZE);
	}

	public String getScript(String expType, int expNo) {
		String script = "";

		script += "sed -i \"/TYPE=/ c TYPE=" + SVDPP_INPUT_SIZE + "M\" " + CONFIG_DIR + "/env.sh\n";
		script += "sed -i \"/SPARK_EXECUTOR_MEMORY=/ c SPARK_EXECUTOR_MEMORY=" + SVDPP_EXECUTOR_MEM + "m\" "
				+ CONFIG_DIR + "/env.sh\n" + "sed -i 's/\r//g' " + CONFIG_DIR + "/env.sh\n";
 
		// No newline ends this line, since generateScript appends & and a newline to run the app
		// in the background.
		script += "sh " + EXECUTABLE_DIR + "/run.sh " + expType + " " + expNo;
		return script;
	}

}
