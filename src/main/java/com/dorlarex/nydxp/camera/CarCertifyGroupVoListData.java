/*
 * Wraps a list of CarCertifyGroupVoList entries; the getter returns the stored list itself, which
 * is null until the setter runs.
 */
package com.dorlarex.nydxp.camera;

import java.util.List;

public class CarCertifyGroupVoListData {

    private List<CarCertifyGroupVoList> CarCertifyGroupVoList;

    public void setCarCertifyGroupVoList(List<CarCertifyGroupVoList> CarCertifyGroupVoList) {
        this.CarCertifyGroupVoList = CarCertifyGroupVoList;
    }

    public List<CarCertifyGroupVoList> getCarCertifyGroupVoList() {
        return CarCertifyGroupVoList;
    }

}
