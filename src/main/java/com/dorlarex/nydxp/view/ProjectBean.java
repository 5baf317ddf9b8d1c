/*
 * Holds eleven String values as a plain mutable bean. The constructor fills every field from its
 * arguments in declaration order, and each field has one getter that returns it and one setter
 * that replaces it. No method validates, trims, copies or converts, so null and empty strings are
 * stored and returned exactly as passed.
 */
package com.dorlarex.nydxp.view;

public class ProjectBean {
    /**
     * All eleven fields are Strings whatever they hold, so any amount or time kept here stays
     * text, and callers must format and parse it themselves.
     */
    private String xuhao;
    private String chenbaojigou;
    private String baoanhao;
    private String jisuanshuhao;
    private String beibaoxianren;
    private String chepaihao;
    private String chejiahao;
    private String peifujinger;
    private String hepeitongguoshijian;
    private String daozhangshijian;
    private String xiulichangmingcheng;

    /**
     * Arguments are positional and all of type String, so swapping two of them still compiles and
     * silently stores each value in the other's field. Keep every call site in the same order as
     * this parameter list.
     */
    public ProjectBean(String xuhao, String chenbaojigou, String baoanhao, String jisuanshuhao, String beibaoxianren, String chepaihao, String chejiahao, String peifujinger, String hepeitongguoshijian, String daozhangshijian, String xiulichangmingcheng) {
        this.xuhao = xuhao;
        this.chenbaojigou = chenbaojigou;
        this.baoanhao = baoanhao;
        this.jisuanshuhao = jisuanshuhao;
        this.beibaoxianren = beibaoxianren;
        this.chepaihao = chepaihao;
        this.chejiahao = chejiahao;
        this.peifujinger = peifujinger;
        this.hepeitongguoshijian = hepeitongguoshijian;
        this.daozhangshijian = daozhangshijian;
        this.xiulichangmingcheng = xiulichangmingcheng;
    }

    public String getXuhao() {
        return xuhao;
    }

    /**
     * This setter, like every other one here, overwrites the value with no check, so any holder of
     * a reference can change the object after construction.
     */
    public void setXuhao(String xuhao) {
        this.xuhao = xuhao;
    }

    public String getChenbaojigou() {
        return chenbaojigou;
    }

    public void setChenbaojigou(String chenbaojigou) {
        this.chenbaojigou = chenbaojigou;
    }

    public String getBaoanhao() {
        return baoanhao;
    }

    public void setBaoanhao(String baoanhao) {
        this.baoanhao = baoanhao;
    }

    public String getJisuanshuhao() {
        return jisuanshuhao;
    }

    public void setJisuanshuhao(String jisuanshuhao) {
        this.jisuanshuhao = jisuanshuhao;
    }

    public String getBeibaoxianren() {
        return beibaoxianren;
    }

    public void setBeibaoxianren(String beibaoxianren) {
        this.beibaoxianren = beibaoxianren;
    }

    public String getChepaihao() {
        return chepaihao;
    }

    public void setChepaihao(String chepaihao) {
        this.chepaihao = chepaihao;
    }

    public String getChejiahao() {
        return chejiahao;
    }

    public void setChejiahao(String chejiahao) {
        this.chejiahao = chejiahao;
    }

    public String getPeifujinger() {
        return peifujinger;
    }

    public void setPeifujinger(String peifujinger) {
        this.peifujinger = peifujinger;
    }

    public String getHepeitongguoshijian() {
        return hepeitongguoshijian;
    }

    public void setHepeitongguoshijian(String hepeitongguoshijian) {
        this.hepeitongguoshijian = hepeitongguoshijian;
    }

    public String getDaozhangshijian() {
        return daozhangshijian;
    }

    public void setDaozhangshijian(String daozhangshijian) {
        this.daozhangshijian = daozhangshijian;
    }

    public String getXiulichangmingcheng() {
        return xiulichangmingcheng;
    }

    public void setXiulichangmingcheng(String xiulichangmingcheng) {
        this.xiulichangmingcheng = xiulichangmingcheng;
    }
}
