/*
 * Generates the shell commands for one ShortestPath run. It sets TYPE and SPARK_EXECUTOR_MEMORY in
 * env.sh under the config directory, then calls run.sh with the experiment type and number.
 */
package com.ixvinia.generator;

public class ShortestPathScript extends ScriptWriter {

	private String EXECUTABLE_DIR = "sp_executable_basedir";

	protected String CONFIG_DIR = "sp_config_basedir";

	protected String APP = "ShortestPath";

	protected String SP_EXECUTOR_MEM = "MEM_SP";

	protected String SP_INPUT_SIZE = "SP_INPUT_SIZE";

	public ShortestPathScript(String confFile) {
		super(confFile);

		EXECUTABLE_DIR = SPARK_BENCH_HOME + "/" + conf.get(EXECUTABLE_DIR);
		CONFIG_DIR = SPARK_BENCH_HOME + "/" + conf.get(CONFIG_DIR);
		SP_EXECUTOR_MEM = conf.get(SP_EXECUTOR_MEM);
		SP_INPUT_SIZE = conf.get(SP_INPUT_SIZE);
	}

	public String getScript(String expType, int expNo) {
		String script = "";

		script += "sed -i \"/TYPE=/ c TYPE=" + SP_INPUT_SIZE + "M\" " + CONFIG_DIR + "/env.sh\n";
		// The last sed deletes carriage returns from env.sh, so that the edited file has Unix line
		// endings when run.sh uses it.
		script += "sed -i \"/SPARK_EXECUTOR_MEMORY=/ c SPARK_EXECUTOR_MEMORY=" + SP_EXECUTOR_MEM + "m\" "
				+ CONFIG_DIR + "/env.sh\n" + "sed -i 's/\r//g' " + CONFIG_DIR + "/env.sh\n";
		script += "sh " + EXECUTABLE_DIR + "/run.sh " + expType + " " + expNo;
		return script;
	}

}
