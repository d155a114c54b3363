/*
 * Collects command-line arguments into a map from each --flag to its value, which callers read
 * back or check for presence.
 */
package com.ixvinia.generator.tools;

import java.util.HashMap;
import java.util.Map;

public class OptionParser {

    private Map<String, String> option2Value = new HashMap<>();

    public OptionParser(String[] options) {

        int i = 0;
        while(i < options.length) {
            if (options[i].startsWith("--")) {
                // every following non-option argument is stored; the last one wins
                int j = i + 1;
                // Stops at the next flag; a flag with no following value is never stored, so
                // checkOptions reports it missing.
                while(j < options.length && !options[j].startsWith("--")) {
                    option2Value.put(options[i], options[j]);
                    j++;
                }
                i = j;
            }
            else {
                // Only arguments before the first flag reach here and are skipped.
                i++;
            }
        }

    }

    public String getOptionValue(String option) {
        return option2Value.get(option);
    }

    public boolean checkOptions(String... options) {

        for (String opToChk : options) {
            if (!option2Value.keySet().contains(opToChk) ){
                return false;
            }
        }
        return true;

    }
}
