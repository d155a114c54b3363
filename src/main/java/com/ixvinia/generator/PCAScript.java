/*
 * Generates the shell commands for one PCA run. It rewrites the input size and executor memory in
 * env.sh under the configured directory, then calls run.sh with the experiment type and number.
 */
package com.ixvinia.generator;

public class PCAScript extends ScriptWriter {

	private String EXECUTABLE_DIR = "pca_executable_basedir";

	protected String CONFIG_DIR = "pca_config_basedir";

	protected String APP = "PCA";

	protected String PCA_EXECUTOR_MEM = "MEM_PCA";

	protected String PCA_INPUT_SIZE = "PCA_INPUT_SIZE";

	public PCAScript(String confFile) {
		super(confFile);

		EXECUTABLE_DIR = SPARK_BENCH_HOME + "/" + conf.get(EXECUTABLE_DIR);
		CONFIG_DIR = SPARK_BENCH_HOME + "/" + conf.get(CONFIG_DIR);
		PCA_EXECUTOR_MEM = conf.get(PCA_EXECUTOR_MEM);
		PCA_INPUT_SIZE = conf.get(PCA_INPUT_SIZE);
	}

	public String getScript(String expType, int expNo) {
		String script = "";
		// With a PCA_INPUT_SIZE of 50 the whole line matching TYPE= becomes TYPE=50M; memory uses
		// a lowercase m suffix instead.
		script += "sed -i \"/TYPE=/ c TYPE=" + PCA_INPUT_SIZE + "M\" " + CONFIG_DIR + "/env.sh\n";
		script += "sed -i \"/SPARK_EXECUTOR_MEMORY=/ c SPARK_EXECUTOR_MEMORY=" + PCA_EXECUTOR_MEM + "m\" "
				+ CONFIG_DIR + "/env.sh\n" + "sed -i 's/\r//g' " + CONFIG_DIR + "/env.sh\n"; 
		script += "sh " + EXECUTABLE_DIR + "/run.sh " + expType + " " + expNo;
		return script;
	}
}
