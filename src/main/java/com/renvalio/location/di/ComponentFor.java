package com.renvalio.location.di;

/**
 * Which host a LocationComponent is built for, so the prompt launcher and permission helper work
 * through the Fragment rather than the Activity.
 */
public enum ComponentFor {
    ACTIVITY,
    FRAGMENT
}
