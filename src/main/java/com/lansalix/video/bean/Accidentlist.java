package com.lansalix.video.bean;

/**
 * One entry of a dictionary list in AccComRootBean: the text shown and the value sent.
 */
public class Accidentlist {
    /**
     * There are no setters, so text and value cannot be changed through this class.
     */
    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
