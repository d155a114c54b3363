/*
 * Checks that a name listed twice counts as a separate entry. Four entries taken three at a time
 * give four groups, ordered by entry position. For example, entries 1, 2 and 3 give KMeans, PCA,
 * KMeans.
 */
package com.ixvinia.generator;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RepeatedWorkloadTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aRepeatedNameKeepsEachGroupInPickOrder() throws Exception {
		String script = TestConfigs.run(folder.getRoot(), 4, 3, "KMeans", "PCA", "KMeans", "SVM");

		List<String> apps = new ArrayList<String>();
		for (String line : TestConfigs.launchesAndSleeps(script)) {
			if (line.startsWith("sh /bench/")) {
				// This cuts the app name out between the bench home prefix and "/bin/".
				apps.add(line.substring("sh /bench/".length(), line.indexOf("/bin/")));
			}
		}
		assertEquals(Arrays.asList("KMeans", "PCA", "KMeans", "KMeans", "PCA", "SVM", "KMeans", "KMeans", "SVM",
				"PCA", "KMeans", "SVM"), apps);
	}
}
