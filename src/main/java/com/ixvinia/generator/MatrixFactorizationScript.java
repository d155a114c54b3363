/*
 * Generates the shell commands for one MatrixFactorization run: the constructor resolves the
 * configured values, and getScript rewrites env.sh and then invokes run.sh with the experiment
 * type and number.
 */
package com.ixvinia.generator;

public class MatrixFactorizationScript extends ScriptWriter {

	private String EXECUTABLE_DIR = "mf_executable_basedir"; 

	protected String CONFIG_DIR = "mf_config_basedir";

	protected String APP = "MatrixFactorization";

	protected String MF_EXECUTOR_MEM = "MEM_MF";

	protected String MF_INPUT_SIZE = "MF_INPUT_SIZE";

	public MatrixFactorizationScript(String confFile) {
		super(confFile);

		// The base constructor has already set SPARK_BENCH_HOME, and this field still holds its
		// key name, so the config value is read and placed under that home.
		EXECUTABLE_DIR = SPARK_BENCH_HOME + "/" + conf.get(EXECUTABLE_DIR);
		CONFIG_DIR = SPARK_BENCH_HOME + "/" + conf.get(CONFIG_DIR);
		MF_EXECUTOR_MEM = conf.get(MF_EXECUTOR_MEM);
		MF_INPUT_SIZE = conf.get(MF_INPUT_SIZE);
	}

	public String getScript(String expType, int expNo) {
		String script = "";
		script += "sed -i \"/TYPE=/ c TYPE=" + MF_INPUT_SIZE + "M\" " + CONFIG_DIR + "/env.sh\n";
		script += "sed -i \"/SPARK_EXECUTOR_MEMORY=/ c SPARK_EXECUTOR_MEMORY=" + MF_EXECUTOR_MEM + "m\" "
				+ CONFIG_DIR + "/env.sh\n" + "sed -i 's/\r//g' " + CONFIG_DIR + "/env.sh\n"; 
		script += "sh " + EXECUTABLE_DIR + "/run.sh " + expType + " " + expNo;
		return script;
	}

}
