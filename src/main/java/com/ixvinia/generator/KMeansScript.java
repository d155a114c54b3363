/*
 * Generates the shell commands for one KMeans run: it sets the input size and executor memory in
 * env.sh under the configured directory, strips carriage returns, then starts run.sh with the
 * experiment type and number.
 */
package com.ixvinia.generator;

public class KMeansScript extends ScriptWriter {

	private String EXECUTABLE_DIR = "kmeans_executable_basedir";

	protected String CONFIG_DIR = "kmeans_config_basedir";

	protected String APP = "KMeans";

	protected String KMEANS_EXECUTOR_MEM = "MEM_KMEANS";

	protected String KMEANS_INPUT_SIZE = "KMEANS_INPUT_SIZE";

	public KMeansScript(String confFile) {
		super(confFile);

		EXECUTABLE_DIR = SPARK_BENCH_HOME + "/" + conf.get(EXECUTABLE_DIR);
		CONFIG_DIR = SPARK_BENCH_HOME + "/" + conf.get(CONFIG_DIR);
		KMEANS_EXECUTOR_MEM = conf.get(KMEANS_EXECUTOR_MEM);
		KMEANS_INPUT_SIZE = conf.get(KMEANS_INPUT_SIZE);
	}

	public String getScript(String expType, int expNo) {
		String script = "";
		
        script += "sed -i \"/TYPE=/ c TYPE=" + KMEANS_INPUT_SIZE + "M\" " + CONFIG_DIR + "/env.sh\n";
		script += "sed -i \"/SPARK_EXECUTOR_MEMORY=/ c SPARK_EXECUTOR_MEMORY=" + KMEANS_EXECUTOR_MEM + "m\" "
				+ CONFIG_DIR + "/env.sh\n" + "sed -i 's/\r//g' " + CONFIG_DIR + "/env.sh\n"; 
		// No newline ends the run.sh line; generateScript appends & and a newline so that the run
		// goes to the background.
		script += "sh " + EXECUTABLE_DIR + "/run.sh " + expType + " " + expNo;
		return script;
	}

}
