/*
 * Checks the script for four workloads taken two at a time. It expects six groups in pick order,
 * with a sleep of 1 between the two launches of a group (--ingroup) and a sleep of 600 after each
 * group (--begroup).
 */
package com.ixvinia.generator;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GenWorkloadTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesOneGroupPerCombinationWithSleepsBetweenStartsAndGroups() throws Exception {
		String script = TestConfigs.run(folder.getRoot(), 4, 2, "KMeans", "PCA", "SVM", "LogisticRegression");

		String[][] groups = { { "KMeans", "PCA" }, { "KMeans", "SVM" }, { "KMeans", "LogisticRegression" },
				{ "PCA", "SVM" }, { "PCA", "LogisticRegression" }, { "SVM", "LogisticRegression" } };
		List<String> expected = new ArrayList<String>();
		// The group index g is also the number passed after the experiment type "test".
		for (int g = 0; g < groups.length; g++) {
			expected.add("sh /bench/" + groups[g][0] + "/bin/run.sh test " + g + "&");
			expected.add("sleep 1");
			expected.add("sh /bench/" + groups[g][1] + "/bin/run.sh test " + g + "&");
			expected.add("sleep 600");
		}
		assertEquals(expected, TestConfigs.launchesAndSleeps(script));
	}
}
