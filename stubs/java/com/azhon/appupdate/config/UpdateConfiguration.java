package com.azhon.appupdate.config;

/** Stand-in for the AppUpdate library (not served): how an update is offered. */
public class UpdateConfiguration {
    private boolean forcedUpgrade;

    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }

    public boolean isForcedUpgrade() {
        return forcedUpgrade;
    }
}
