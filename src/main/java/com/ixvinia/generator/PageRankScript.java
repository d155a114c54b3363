/*
 * Generates the shell commands for one PageRank run: it edits TYPE and SPARK_EXECUTOR_MEMORY in
 * env.sh under the config directory, removes carriage returns, then launches run.sh with the
 * experiment type and number.
 */
package com.ixvinia.generator;

public class PageRankScript extends ScriptWriter {

	private String EXECUTABLE_DIR = "pagerank_executable_basedir";

	protected String CONFIG_DIR = "pagerank_config_basedir";

	protected String APP = "PageRank";

	protected String PAGERANK_EXECUTOR_MEM = "MEM_PAGERANK";

	protected String PAGERANK_INPUT_SIZE = "PAGERANK_INPUT_SIZE";

	public PageRankScript(String confFile) {
		super(confFile);

		// Initializers ran after super(), so the field holds the key name here; the looked-up
		// directory is prefixed with the SPARK_BENCH_HOME value from the base constructor.
		EXECUTABLE_DIR = SPARK_BENCH_HOME + "/" + conf.get(EXECUTABLE_DIR);
		CONFIG_DIR = SPARK_BENCH_HOME + "/" + conf.get(CONFIG_DIR);
		PAGERANK_EXECUTOR_MEM = conf.get(PAGERANK_EXECUTOR_MEM);
		PAGERANK_INPUT_SIZE = conf.get(PAGERANK_INPUT_SIZE);
	}

	public String getScript(String expType, int expNo) {
		String script = ""; 
		script += "sed -i \"/TYPE=/ c TYPE=" + PAGERANK_INPUT_SIZE + "M\" " + CONFIG_DIR + "/env.sh\n";
		script += "sed -i \"/SPARK_EXECUTOR_MEMORY=/ c SPARK_EXECUTOR_MEMORY=" + PAGERANK_EXECUTOR_MEM + "m\" "
				+ CONFIG_DIR + "/env.sh\n" + "sed -i 's/\r//g' " + CONFIG_DIR + "/env.sh\n";
		script += "sh " + EXECUTABLE_DIR + "/run.sh " + expType + " " + expNo;
		return script;
	}
}
