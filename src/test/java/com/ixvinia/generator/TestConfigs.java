package com.ixvinia.generator;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Writes the two config files into a folder and runs GenWorkload.main on them as a user would.
 */
final class TestConfigs {

	static final String[] APPS = { "KMeans", "PCA", "SVM", "LogisticRegression", "DecisionTree",
			"MatrixFactorization", "SVDPlusPlus", "PageRank", "ConnectedComponent", "ShortestPath", "TriangleCount",
			"Terasort" };

	private static final String[] DIR_PREFIXES = { "kmeans", "pca", "svm", "lr", "dt", "mf", "svdpp", "pagerank",
			"cc", "sp", "tc", "terasort" };

	private static final String[] KEY_NAMES = { "KMEANS", "PCA", "SVM", "LR", "DT", "MF", "SVDPP", "PAGERANK", "CC",
			"SP", "TC", "TERASORT" };

	/** App i (from 0) gets input size 100 + i and memory 1000 + i, so a writer reading another's key shows. */
	static String common(File dir) throws IOException {
		List<String> lines = new ArrayList<String>(Arrays.asList("HADOOP_HOME=/hadoop", "SPARK_HOME=/spark",
				"SPARK_BENCH_HOME=/bench", "DATA_HDFS_BASE=/data", "LAB_CONFIG_DIR=/lab"));
		for (int i = 0; i < APPS.length; i++) {
			lines.add(DIR_PREFIXES[i] + "_executable_basedir=" + APPS[i] + "/bin");
			lines.add(DIR_PREFIXES[i] + "_config_basedir=" + APPS[i] + "/conf");
			lines.add("MEM_" + KEY_NAMES[i] + "=" + (1000 + i));
			lines.add(KEY_NAMES[i] + "_INPUT_SIZE=" + (100 + i));
		}
		return write(new File(dir, "common.conf"), lines);
	}

	/** Numbers the names from 1, as the workloads config does. */
	static String workloads(File dir, String... names) throws IOException {
		List<String> lines = new ArrayList<String>();
		for (int i = 0; i < names.length; i++) {
			lines.add((i + 1) + "=" + names[i]);
		}
		return write(new File(dir, "workloads.conf"), lines);
	}

	static String[] args(String confW, String confC, String dest, int wcount, int ccount) {
		return new String[] { "--confW", confW, "--confC", confC, "--dest", dest, "--wcount", "" + wcount,
				"--ccount", "" + ccount, "--expType", "test", "--ingroup", "1", "--begroup", "600", "--useHistory",
				"false", "--historyFile", "history.txt" };
	}

	/** Runs main once and returns the script it wrote. */
	static String run(File dir, int wcount, int ccount, String... names) throws IOException {
		File dest = new File(dir, "experiment.sh");
		GenWorkload.main(args(workloads(dir, names), common(dir), dest.getPath(), wcount, ccount));
		return new String(Files.readAllBytes(dest.toPath()), StandardCharsets.UTF_8);
	}

	/** The launch and sleep lines of a script, in order. */
	static List<String> launchesAndSleeps(String script) {
		List<String> out = new ArrayList<String>();
		for (String line : script.split("\n")) {
			if (line.startsWith("sh ") || line.startsWith("sleep ")) {
				out.add(line);
			}
		}
		return out;
	}

	private static String write(File file, List<String> lines) throws IOException {
		Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
		return file.getPath();
	}
}
