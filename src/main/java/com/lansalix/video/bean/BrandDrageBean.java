/*
 * Holds a brand list reply: sts, a count kept as text, and brand entries that each carry a
 * brandId, a rangeId and a pictureRule.
 */
package com.lansalix.video.bean;

import java.util.List;

public class BrandDrageBean {

    public String sts;
    public String count;
    public List<BrandNameListBean> brandNameList;

    public static class BrandNameListBean {
        public String brandName;
        public String brandId;
        public String rangeId;
        public String pictureRule;
    }



}
