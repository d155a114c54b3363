/*
 * Loads a properties file of key=value lines and caches one loaded instance per path string in a
 * static map, so later getInstance calls with the same path reuse the first read. Values are read
 * one key at a time through get, or all at once through getConfigMap.
 */
package com.ixvinia.generator;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * A config file of key=value lines, loaded once per path.
 */
public class ConfigOperator {

	private static Map<String, ConfigOperator> instances = new HashMap<String, ConfigOperator>();

	private Properties props = new Properties();

	private ConfigOperator(String confFile) {
		try (InputStream in = new FileInputStream(confFile)) {
			props.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot read config " + confFile, e);
		}
	}

	public static ConfigOperator getInstance(String confFile) {
		ConfigOperator op = instances.get(confFile);
		if (op == null) {
			op = new ConfigOperator(confFile);
			// The instance is stored only after the constructor returns, so a path that fails to
			// load throws again on every call.
			instances.put(confFile, op);
		}
		return op;
	}

	/**
	 * The value, or null for a missing key.
	 */
	public String get(String key) {
		return props.getProperty(key);
	}

	public Map<String, String> getConfigMap() {
		// A new map is built on each call, so changes made to it never reach the loaded
		// properties.
		Map<String, String> map = new HashMap<String, String>();
		for (String key : props.stringPropertyNames()) {
			map.put(key, props.getProperty(key));
		}
		return map;
	}
}
