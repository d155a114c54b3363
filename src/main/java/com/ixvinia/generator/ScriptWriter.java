/*
 * Base writer that loads the common config and replaces each path field, which starts out as its
 * own key name, with the configured value.
 */
package com.ixvinia.generator;

public class ScriptWriter implements CommonWriter {

	protected String HADOOP_HOME = "HADOOP_HOME";

	protected String SPARK_HOME = "SPARK_HOME";

	protected String SPARK_BENCH_HOME = "SPARK_BENCH_HOME";

	protected String DATA_HDFS_BASE = "DATA_HDFS_BASE";
	
	protected String LAB_CONFIG_DIR = "LAB_CONFIG_DIR";

	protected ConfigOperator conf;

	public ScriptWriter(String confFile) {
		
		conf = ConfigOperator.getInstance(confFile);

		HADOOP_HOME = conf.get(HADOOP_HOME);

		SPARK_HOME = conf.get(SPARK_HOME);

		SPARK_BENCH_HOME = conf.get(SPARK_BENCH_HOME);
		
		LAB_CONFIG_DIR = conf.get(LAB_CONFIG_DIR);

		DATA_HDFS_BASE = conf.get(DATA_HDFS_BASE);

	}

	@Override
	public String getScript(String expType, int expNo) {
		// Subclasses override this; generateScript skips the null result, so a plain ScriptWriter
		// writes nothing.
		return null;
	}

}
