/*
 * Turns a numbered list of workload names into a bash script that runs every k-sized combination
 * of them as one group. main parses the options. getWorkloads loads the workload config and
 * creates one ScriptWriter subclass per name by reflection. generateWorkload enumerates the
 * combinations into workloadsSeq, and generateScript writes each group's commands to the
 * destination file. The steps share static state and must run in that order: combinations are
 * built from workloadsMap, and script text comes from scriptMap.
 */
package com.ixvinia.generator;

import com.ixvinia.generator.tools.OptionParser;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class GenWorkload {
	private final static String CLASS_PREFIX = "com.ixvinia.generator";

	private final static String CLASS_POSTFIX = "Script";

	private static int appCount = 0;

	/**
	 * Keyed by the workload name from the config values; combinations store names, so
	 * generateScript finds each writer here.
	 */
	private static Map<String, ScriptWriter> scriptMap = new HashMap<String, ScriptWriter>();

	private static String confWorkload = "";

	private static String confCommon = "";

	private static String destFileName = "";

	private static String expType = "";

	private static Boolean useHistory = false;

	private static String historyFile = "";

	private static int workloadCount = 0;

	private static int combineCount = 0;

	private static long intervalInGroup = 0;

	private static long intervalBeGroup = 0;

	/**
	 * Keys are the strings "1" to wcount, which combine looks up by number; each of those keys
	 * must be present.
	 */
	private static Map<String, String> workloadsMap = null;

	private static ArrayList<ArrayList<String>> workloadsSeq = new ArrayList<ArrayList<String>>();

	/**
	 * Partial combination shared across combine's recursion; each finished one is copied into
	 * workloadsSeq before tmp is trimmed.
	 */
	private static ArrayList<String> tmp = new ArrayList<String>();

	public static void main(String[] args) {

		// At least ten arguments are needed to go on; which options are present is checked next.
		if (args.length < 10) {
			System.out.println(
					"Please corretly input argument. "
							+ "(e.g. GenWorload --confW /path/to/confWorlods --confC /path/to/confCommon "
                            + "--dest /path/to/dest --wcount wcount --ccount ccount --expType type "
							+ "--ingroup 1(s) --begroup 600(s) --useHistory true|false --historyFile historyFile ");
			return;
		}

		OptionParser op = new OptionParser(args);

		if (!op.checkOptions("--confW", "--confC", "--dest", "--wcount", "--ccount", "--expType", "--ingroup",
				"--begroup", "--useHistory", "--historyFile")) {
			System.out.println(
					"Please corretly input argument. (e.g. GenWorload --confW /path/to/confWorlods --confC /path/to/confCommon "
							+ "--dest /path/to/dest --wcount wcount --ccount ccount --expType type "
							+ "--ingroup 1(s) --begroup 600(s) --useHistory true|false --historyFile historyFile ");
			return;
		}

		confWorkload = op.getOptionValue("--confW");

		confCommon = op.getOptionValue("--confC");

		destFileName = op.getOptionValue("--dest");

		workloadCount = Integer.parseInt(op.getOptionValue("--wcount"));

		combineCount = Integer.parseInt(op.getOptionValue("--ccount"));

        expType = op.getOptionValue("--expType");

		intervalInGroup = Long.parseLong(op.getOptionValue("--ingroup"));

		intervalBeGroup = Long.parseLong(op.getOptionValue("--begroup"));

		String uHis = op.getOptionValue("--useHistory");

		if (uHis != null && "true".equals(uHis)) {
			useHistory = true;
		}

		historyFile = op.getOptionValue("--historyFile");

		if (historyFile == null) {
			System.out.println(
					"Please corretly input argument. (e.g. GenWorload --confW /path/to/confWorlods --confC /path/to/confCommon "
							+ "--dest /path/to/dest --wcount wcount --ccount ccount " 
							+ "--ingroup 1(s) --begroup 600(s) --useHistory true|false --historyFile historyFile ");
			return;
		}

		try {

			getWorkloads();

			generateWorkload(workloadCount, combineCount);

			generateScript(destFileName, intervalInGroup, intervalBeGroup, expType);
            
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void getWorkloads() throws Exception {

		ConfigOperator opWorkload = ConfigOperator.getInstance(confWorkload);

		workloadsMap = opWorkload.getConfigMap();

		for (Iterator<Entry<String, String>> iter = workloadsMap.entrySet().iterator(); iter.hasNext();) {

			Entry<String, String> entry = iter.next();

			// The config value names the class, e.g. "KMeans" loads
			// com.ixvinia.generator.KMeansScript, which needs a public (String) constructor.
			String scriptWriterFullClassName = CLASS_PREFIX + "." + entry.getValue() + CLASS_POSTFIX;

			// A missing class or constructor throws here, and main then prints the stack trace
			// without writing any script.
			Class<ScriptWriter> swclazz = (Class<ScriptWriter>) Class.forName(scriptWriterFullClassName);

			Constructor<ScriptWriter> csw = swclazz.getConstructor(String.class);

			ScriptWriter cw = csw.newInstance(confCommon);

			scriptMap.put(entry.getValue(), cw);
		}

	}

	public static void generateScript(String destFileName, long intervalInGroup, long intervalBeGroup,String expType) {

		BufferedWriter bw = null;

		try {
			bw = new BufferedWriter(new FileWriter(destFileName));

			bw.write("#!/bin/bash \n\n");

			for (int i = 0; i < workloadsSeq.size(); i++) {

				ArrayList<String> tmpArr = workloadsSeq.get(i);

				for (int j = 0; j < tmpArr.size(); j++) {

					ScriptWriter swTmp = scriptMap.get(tmpArr.get(j));

					// The group index i is the experiment number, so the first group runs as 0.
					String sc = swTmp.getScript(expType,i);

					if (sc != null) {
						// The trailing & backgrounds each app so that a group's apps run
						// concurrently; a null script, as from the base ScriptWriter, writes
						// nothing and adds no sleep.
						bw.write(sc + "&\n");

						if (j < tmpArr.size() - 1)
							bw.write("sleep " + intervalInGroup + "\n\n");
					}
				}

				// Every group, the last included, ends with this wait; e.g. the group [KMeans,
				// SVM] with ingroup 1 and begroup 600 gives KMeans &, sleep 1, SVM &, sleep 600.
				bw.write("\nsleep " + intervalBeGroup + "\n\n\n");
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (bw != null)
					bw.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static void generateWorkload(int workloadCount, int combineCount) throws IOException {

		// Holds 1..workloadCount, the numeric keys of workloadsMap; a workloadCount of 0 leaves
		// the array empty, so no groups are made.
		int allNos[] = new int[workloadCount];

		for (int i = 0; i < workloadCount; i++) {
			allNos[i] = i + 1;
		}

		combine(0, combineCount, allNos);

	}

	private static void combine(int index, int k, int arr[]) {

		// Base case: each remaining element completes the prefix in tmp, and a copy is stored
		// because tmp keeps changing.
		if (k == 1) {
			for (int i = index; i < arr.length; i++) {

				tmp.add(workloadsMap.get(arr[i] + ""));

				workloadsSeq.add(new ArrayList<String>(tmp));

				tmp.remove(tmp.size() - 1);

			}
		} else if (k > 1) {
			// Stops at arr.length - k so that enough elements remain for the later picks; e.g. 3
			// workloads with k 2 give {1,2}, {1,3}, {2,3}, and a k above the length yields
			// nothing.
			for (int i = index; i <= arr.length - k; i++) {
				tmp.add(workloadsMap.get(arr[i] + ""));

				combine(i + 1, k - 1, arr);

				// Drops the last pick, which restores the prefix even when a name repeats.
				tmp.remove(tmp.size() - 1);
			}
		}
		return;
	}

}
