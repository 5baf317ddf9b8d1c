/*
 * A plain bean holding a certificate type code and its display name.
 */
package com.dorlarex.nydxp.camera;

public class CarCertifyGroupVoList {

    /**
     * Both values stay null until their setters run.
     */
    private String certifyType;
    private String certifyTypeName;

    public void setCertifyType(String certifyType) {
        this.certifyType = certifyType;
    }

    public String getCertifyType() {
        return certifyType;
    }

    public void setCertifyTypeName(String certifyTypeName) {
        this.certifyTypeName = certifyTypeName;
    }

    public String getCertifyTypeName() {
        return certifyTypeName;
    }

}
