package com.lansalix.video.config;

import com.lansalix.video.bean.LocationEntity;

/**
 * The last place the location helpers found, for the screens that fill in an address. Null until
 * a location arrives.
 */
public class AppConfig {
    /**
     * Created when the class loads, so getInstance never returns null. The location can still be
     * null.
     */
    private static final AppConfig INSTANCE = new AppConfig();
    private LocationEntity location;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public LocationEntity getLocation() {
        return location;
    }

    public void setLocation(LocationEntity location) {
        this.location = location;
    }
}
