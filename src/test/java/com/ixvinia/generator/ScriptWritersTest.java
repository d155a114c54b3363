/*
 * Runs every app on its own with ccount 1. It checks that each group's sed lines set that app's
 * own input size and executor memory in its env.sh and strip carriage returns, and that the group
 * ends with its launch line. No "null" may appear anywhere in the script.
 */
package com.ixvinia.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ScriptWritersTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void eachWriterResolvesItsOwnKeys() throws Exception {
		String[] apps = TestConfigs.APPS;
		String script = TestConfigs.run(folder.getRoot(), apps.length, 1, apps);

		assertFalse(script, script.contains("null"));
		// Splitting on the between-group sleep gives one piece per app plus the remainder after
		// the last sleep, hence apps.length + 1.
		String[] groups = script.split("\nsleep 600\n");
		assertEquals(apps.length + 1, groups.length);
		for (int i = 0; i < apps.length; i++) {
			String envSh = " /bench/" + apps[i] + "/conf/env.sh\n";
			String group = groups[i];
			assertTrue(group, group.contains("sed -i \"/TYPE=/ c TYPE=" + (100 + i) + "M\"" + envSh));
			assertTrue(group, group.contains(
					"sed -i \"/SPARK_EXECUTOR_MEMORY=/ c SPARK_EXECUTOR_MEMORY=" + (1000 + i) + "m\"" + envSh));
			assertTrue(group, group.contains("sed -i 's/\r//g'" + envSh));
			// "(?s)" lets ".*" span the earlier lines, and the closing "&\n" makes the launch the
			// group's last line. " +" allows one or more spaces before "test".
			assertTrue(group, group.matches("(?s).*\nsh /bench/" + apps[i] + "/bin/run\\.sh +test " + i + "&\n"));
		}
	}
}
