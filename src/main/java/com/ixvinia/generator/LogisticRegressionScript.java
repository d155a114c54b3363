/*
 * Generates the shell commands for one LogisticRegression run. It edits TYPE and
 * SPARK_EXECUTOR_MEMORY in env.sh using values resolved by the constructor, then calls run.sh with
 * the experiment type and number.
 */
package com.ixvinia.generator;

public class LogisticRegressionScript extends ScriptWriter {

	private String EXECUTABLE_DIR = "lr_executable_basedir";

	protected String CONFIG_DIR = "lr_config_basedir";

	protected String APP = "LogisticRegression";

	protected String LR_EXECUTOR_MEM = "MEM_LR";

	protected String LR_INPUT_SIZE = "LR_INPUT_SIZE";

	public LogisticRegressionScript(String confFile) {
		super(confFile);

		EXECUTABLE_DIR = SPARK_BENCH_HOME + "/" + conf.get(EXECUTABLE_DIR);
		CONFIG_DIR = SPARK_BENCH_HOME + "/" + conf.get(CONFIG_DIR);
		LR_EXECUTOR_MEM = conf.get(LR_EXECUTOR_MEM);
		LR_INPUT_SIZE = conf.get(LR_INPUT_SIZE);

	}

	public String getScript(String expType, int expNo) {
		String script = ""; 
		script += "sed -i \"/TYPE=/ c TYPE=" + LR_INPUT_SIZE + "M\" " + CONFIG_DIR + "/env.sh\n";
		// The third sed deletes every carriage return from env.sh, so the file keeps Unix line
		// endings after the edits.
		script += "sed -i \"/SPARK_EXECUTOR_MEMORY=/ c SPARK_EXECUTOR_MEMORY=" + LR_EXECUTOR_MEM + "m\" " + CONFIG_DIR
				+ "/env.sh\n" + "sed -i 's/\r//g' " + CONFIG_DIR + "/env.sh\n"; 
		script += "sh " + EXECUTABLE_DIR + "/run.sh " + expType + " " + expNo;
		return script;
	}
}
