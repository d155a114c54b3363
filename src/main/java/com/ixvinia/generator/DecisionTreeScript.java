/*
 * Generates shell commands for one DecisionTree run. The constructor resolves the directories,
 * memory and input size from the common config, and the script edits env.sh before it calls
 * run.sh.
 */
package com.ixvinia.generator;

public class DecisionTreeScript extends ScriptWriter {

	private String EXECUTABLE_DIR = "dt_executable_basedir";

	protected String CONFIG_DIR = "dt_config_basedir";

	protected String APP = "DecisionTree";

	protected String DT_EXECUTOR_MEM = "MEM_DT";

	protected String DT_INPUT_SIZE = "DT_INPUT_SIZE";

	public DecisionTreeScript(String confFile) {
		super(confFile);

		EXECUTABLE_DIR = SPARK_BENCH_HOME + "/" + conf.get(EXECUTABLE_DIR);
		CONFIG_DIR = SPARK_BENCH_HOME + "/" + conf.get(CONFIG_DIR);
		DT_EXECUTOR_MEM = conf.get(DT_EXECUTOR_MEM);
		DT_INPUT_SIZE = conf.get(DT_INPUT_SIZE);
	}

	public String getScript(String expType, int expNo) {
		String script = ""; 
		// With a DT_INPUT_SIZE of 100 the matching line becomes TYPE=100M, because sed's c command
		// replaces the whole line; the memory value gets an m suffix instead.
		script += "sed -i \"/TYPE=/ c TYPE=" + DT_INPUT_SIZE + "M\" " + CONFIG_DIR + "/env.sh\n";
		script += "sed -i \"/SPARK_EXECUTOR_MEMORY=/ c SPARK_EXECUTOR_MEMORY=" + DT_EXECUTOR_MEM + "m\" "
				+ CONFIG_DIR + "/env.sh\n" + "sed -i 's/\r//g' " + CONFIG_DIR + "/env.sh\n"; 
		script += "sh " + EXECUTABLE_DIR + "/run.sh " + expType + " " + expNo;
		return script;
	}
}
