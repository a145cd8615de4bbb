/*
 * Abstract base for rules that test a JSON object through matches. Each rule carries enabled,
 * reportable, persistent and cached flags, and two rules are equal when their getKey values are
 * equal, so sets and maps keep one rule per key whatever its flags or subclass.
 */
package com.bytedance.bdtracker;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class FilterRule {
    public boolean enabled;
    public boolean reportable;
    public boolean persistent;
    public boolean cached;

    public abstract String getKey();

    public abstract boolean matches(JSONObject json) throws JSONException;

    /**
     * Leaves cached false. Neither constructor sets enabled, so it starts false.
     */
    public FilterRule(boolean reportable, boolean persistent) {
        this.reportable = reportable;
        this.persistent = persistent;
        this.cached = false;
    }

    public FilterRule(boolean reportable, boolean persistent, boolean cached) {
        this.reportable = reportable;
        this.persistent = persistent;
        this.cached = cached;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterRule)) {
            return false;
        }
        return Objects.equals(getKey(), ((FilterRule) obj).getKey());
    }

    @Override
    public int hashCode() {
        // getKey must not return null here, although equals accepts null keys through
        // Objects.equals.
        return getKey().hashCode();
    }
}
