/*
 * Checks that GenWorkload.main prints its usage text and writes no script when an option is
 * missing or has no value, and also writes no script when the workloads config cannot be read.
 * runCapturingOut swaps System.out for an in-memory buffer around a single main call. It restores
 * the old stream in finally, even if main throws.
 */
package com.ixvinia.generator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs main only on paths that stop before it keeps any state, so several runs share this JVM.
 */
public class GenWorkloadErrorsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String runCapturingOut(String... args) {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			GenWorkload.main(args);
		} finally {
			System.setOut(old);
		}
		return out.toString();
	}

	@Test
	public void aMissingOrEmptyOptionPrintsTheUsageAndWritesNoScript() throws Exception {
		File dir = folder.getRoot();
		File dest = new File(dir, "experiment.sh");
		String[] full = TestConfigs.args(TestConfigs.workloads(dir, "KMeans"), TestConfigs.common(dir),
				dest.getPath(), 1, 1);

		// The indices follow the order in TestConfigs.args: index 8 holds "--ccount" and index 9
		// its value. Removing 9 first leaves index 8 still on the flag for the second removal.
		List<String> args = new ArrayList<String>(Arrays.asList(full));
		args.remove(9); // the value of "--ccount", which "--expType" then follows directly
		String[] emptyCcount = args.toArray(new String[0]);
		args.remove(8); // "--ccount" itself
		String[] noCcount = args.toArray(new String[0]);

		// The empty array covers a run with no arguments at all.
		for (String[] given : new String[][] { {}, noCcount, emptyCcount }) {
			String usage = runCapturingOut(given);
			assertTrue(usage, usage.contains("--confC /path/to/confCommon --dest /path/to/dest"));
			assertTrue(usage, usage.contains("--wcount wcount --ccount ccount --expType type --ingroup"));
		}
		// This is checked once, after all three runs, so it shows that none of them created the
		// file.
		assertFalse(dest.exists());
	}

	@Test
	public void anUnreadableWorkloadsConfigWritesNoScript() throws Exception {
		File dir = folder.getRoot();
		File dest = new File(dir, "experiment.sh");

		// missing.conf is never written, so only the workloads config is unreadable, while the
		// common config and the destination stay valid.
		GenWorkload.main(TestConfigs.args(new File(dir, "missing.conf").getPath(), TestConfigs.common(dir),
				dest.getPath(), 1, 1));

		assertFalse(dest.exists());
	}
}
