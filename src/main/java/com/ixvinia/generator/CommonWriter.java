/*
 * Returns the shell text that launches one numbered run.
 */
package com.ixvinia.generator;

public interface CommonWriter {
	public String getScript(String expType, int expNo);
}
