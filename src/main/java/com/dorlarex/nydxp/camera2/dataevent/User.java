package com.dorlarex.nydxp.camera2.dataevent;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Entity 2 of MyObjectBox.buildEntityUser: an id and a name.
 */
@Entity
public class User {
    /**
     * A new User has id 0; UserCursor.put assigns the id and writes it back here.
     */
    @Id
    public long id;

    public String name;
}
