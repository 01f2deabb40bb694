package com.renvalio.kirk;

import java.util.HashMap;

/**
 * What each app gives Kirk: the fields every entry carries, and where entries are shipped to.
 */
public abstract class KirkConfiguration {

    /**
     * Puts the fields every entry starts with into {@code defaultFields}.
     */
    public abstract void applyDefaultFields(HashMap<String, Object> defaultFields);

    /**
     * The logging service the entries are posted to.
     */
    public abstract String getUrl();
}
