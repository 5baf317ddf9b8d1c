/*
 * Holds one response with an sts string and two lists, one of Accidentlist and one of
 * Compensationlist items. Each private field is reached only through its own setter and getter,
 * with no checks, so a getter returns null until its setter has run.
 */
package com.lansalix.video.bean;

import java.util.List;

public class AccComRootBean {

    private List<Accidentlist> accidentList;
    private String sts;
    private List<Compensationlist> compensationList;

    public void setAccidentlist(List<Accidentlist> accidentList) {
        this.accidentList = accidentList;
    }

    public List<Accidentlist> getAccidentlist() {
        return accidentList;
    }

    public void setSts(String sts) {
        this.sts = sts;
    }

    public String getSts() {
        return sts;
    }

    public void setCompensationlist(List<Compensationlist> compensationList) {
        this.compensationList = compensationList;
    }

    public List<Compensationlist> getCompensationlist() {
        return compensationList;
    }


}
