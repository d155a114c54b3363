/*
 * Generates the shell commands for one Terasort run: it rewrites the input size and executor
 * memory lines in env.sh, then calls run.sh with the experiment type and number.
 */
package com.ixvinia.generator;

public class TerasortScript extends ScriptWriter {

    private String EXECUTABLE_DIR = "terasort_executable_basedir";
    protected String CONFIG_DIR = "terasort_config_basedir";
    protected String APP = "Terasort";

    protected String TERASORT_EXECUTOR_MEM = "MEM_TERASORT";
    protected String TERASORT_INPUT_SIZE = "TERASORT_INPUT_SIZE";


    public TerasortScript(String confFile) {
        super(confFile);
        // Each field first holds a config key; the key is swapped for its configured value, with
        // directories placed under SPARK_BENCH_HOME.
        EXECUTABLE_DIR = SPARK_BENCH_HOME + "/" + conf.get(EXECUTABLE_DIR);
        CONFIG_DIR = SPARK_BENCH_HOME + "/" + conf.get(CONFIG_DIR);
        TERASORT_EXECUTOR_MEM = conf.get(TERASORT_EXECUTOR_MEM);
        TERASORT_INPUT_SIZE = conf.get(TERASORT_INPUT_SIZE);
    }

    @Override
    public String getScript(String expType, int expNo) {
        String script = "";

        // The sed c command replaces every line containing TYPE= whole, e.g. size 500 becomes
        // TYPE=500M.
        script += "sed -i \"/TYPE=/ c TYPE=" + TERASORT_INPUT_SIZE +"M\" " + CONFIG_DIR + "/env.sh" + "\n";
        script += "sed -i \"/SPARK_EXECUTOR_MEMORY=/ c SPARK_EXECUTOR_MEMORY="+TERASORT_EXECUTOR_MEM+"m\" "+CONFIG_DIR + "/env.sh"+"\n";
        // strip carriage returns from env.sh
        script += "sed -i 's/\r//g' " + CONFIG_DIR + "/env.sh" + "\n";
        script += "sh " + EXECUTABLE_DIR + "/run.sh " + expType +" "+ expNo;

        return script;
    }
}
