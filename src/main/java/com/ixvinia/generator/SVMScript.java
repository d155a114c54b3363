/*
 * Generates the shell commands for one SVM run: it rewrites the input size and executor memory
 * lines in env.sh, then calls run.sh with the experiment type and number.
 */
package com.ixvinia.generator;

public class SVMScript extends ScriptWriter {

	private String EXECUTABLE_DIR = "svm_executable_basedir";

	protected String CONFIG_DIR = "svm_config_basedir";

	protected String APP = "SVM";

	protected String SVM_EXECUTOR_MEM = "MEM_SVM";

	protected String SVM_INPUT_SIZE = "SVM_INPUT_SIZE";

	public SVMScript(String confFile) {
		super(confFile);

		EXECUTABLE_DIR = SPARK_BENCH_HOME + "/" + conf.get(EXECUTABLE_DIR);
		CONFIG_DIR = SPARK_BENCH_HOME + "/" + conf.get(CONFIG_DIR);
		SVM_EXECUTOR_MEM = conf.get(SVM_EXECUTOR_MEM);
		SVM_INPUT_SIZE = conf.get(SVM_INPUT_SIZE);
	}

	public String getScript(String expType, int expNo) {
		String script = "";
		// An SVM_INPUT_SIZE of 200 turns the whole matching line into TYPE=200M, since sed's c
		// command replaces the line; memory gets an m suffix.
		script += "sed -i \"/TYPE=/ c TYPE=" + SVM_INPUT_SIZE + "M\" " + CONFIG_DIR + "/env.sh\n";
		script += "sed -i \"/SPARK_EXECUTOR_MEMORY=/ c SPARK_EXECUTOR_MEMORY=" + SVM_EXECUTOR_MEM + "m\" "
				+ CONFIG_DIR + "/env.sh\n" + "sed -i 's/\r//g' " + CONFIG_DIR + "/env.sh\n";  
		script += "sh " + EXECUTABLE_DIR + "/run.sh " + expType + " " + expNo;
		return script;
	}

}
