/*
 * Emits the shell steps for a TriangleCount experiment, setting the input size and executor memory
 * in env.sh before running run.sh with the given type and number.
 */
package com.ixvinia.generator;

public class TriangleCountScript extends ScriptWriter {

    private String EXECUTABLE_DIR = "tc_executable_basedir";
    protected String CONFIG_DIR = "tc_config_basedir";
    protected String APP = "TriangleCount";

    protected String TC_EXECUTOR_MEM = "MEM_TC";
    protected String TC_INPUT_SIZE = "TC_INPUT_SIZE";


    public TriangleCountScript(String confFile) {
        super(confFile);
        // Fields are initialised with config key names and overwritten here by their values, so
        // each key is read before it is replaced.
        EXECUTABLE_DIR = SPARK_BENCH_HOME + "/" + conf.get(EXECUTABLE_DIR);
        CONFIG_DIR = SPARK_BENCH_HOME + "/" + conf.get(CONFIG_DIR);
        TC_EXECUTOR_MEM = conf.get(TC_EXECUTOR_MEM);
        TC_INPUT_SIZE = conf.get(TC_INPUT_SIZE);
    }

    @Override
    public String getScript(String expType, int expNo) {
        String script = "";

        script += "sed -i \"/TYPE=/ c TYPE=" + TC_INPUT_SIZE +"M\" " + CONFIG_DIR + "/env.sh" + "\n";
        script += "sed -i \"/SPARK_EXECUTOR_MEMORY=/ c SPARK_EXECUTOR_MEMORY="+TC_EXECUTOR_MEM+"m\" "+CONFIG_DIR + "/env.sh"+"\n";
        // strip carriage returns from env.sh
        script += "sed -i 's/\r//g' " + CONFIG_DIR + "/env.sh" + "\n";
        // Left without a trailing newline, e.g. expNo 2 ends the text with run.sh, the expType,
        // then 2.
        script += "sh " + EXECUTABLE_DIR + "/run.sh " + expType +" "+ expNo;

        return script;
    }
}
