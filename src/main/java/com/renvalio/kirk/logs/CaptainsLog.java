/*
 * Base log record holding a mutable field map, plus the shared key names that Kirk uses when it
 * builds a record's JSON.
 */
package com.renvalio.kirk.logs;

import java.util.HashMap;

public class CaptainsLog {
        //Common property constants
        public static final String MODULE = "Module";
        public static final String MESSAGE = "Message";
        public static final String STACKTRACE = "StackTrace";
        public static final String RESPONSE_TIME = "ResponseTime";

        private HashMap<String, Object> fields = new HashMap<>();

        /**
         * Returns the live map, not a copy, so subclasses and callers add fields by writing into
         * it directly.
         */
        public HashMap<String, Object> getFields() {
                return fields;
        }
}
