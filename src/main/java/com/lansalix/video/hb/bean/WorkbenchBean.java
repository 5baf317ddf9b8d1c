/*
 * Three public int counters, each zero until assigned; nothing computes them.
 */
package com.lansalix.video.hb.bean;

public class WorkbenchBean {
    public int closeCaseSum;
    public int finishSum;
    public int noFinishSum;
}
