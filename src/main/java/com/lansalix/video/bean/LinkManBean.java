/*
 * Holds an organisation tree under an sts string, using five nested classes, one per depth:
 * RootListBean, OrgListBeanXXX, OrgListBeanXX, OrgListBeanX and the leaf OrgListBean. The four
 * upper levels share level, orgName, type, userID and a child orgList. The leaf has no orgList and
 * adds groupID, isOnline, userCompany and userType, so the class nesting fixes the depth at five.
 */
package com.lansalix.video.bean;

import java.util.List;

public class LinkManBean {

    public String sts;
    public List<RootListBean> rootList;

    public static class RootListBean {

        public String level;
        public String orgName;
        public List<OrgListBeanXXX> orgList;
        public String type;
        public String userID;

        public static class OrgListBeanXXX {

            public String level;
            public String orgName;
            public List<OrgListBeanXX> orgList;
            public String type;
            public String userID;

            public static class OrgListBeanXX {

                public String level;
                public String orgName;
                public List<OrgListBeanX> orgList;
                public String type;
                public String userID;

                public static class OrgListBeanX {

                    public String level;
                    public String orgName;
                    public List<OrgListBean> orgList;
                    public String type;
                    public String userID;

                    /**
                     * Leaf level: it has no orgList, so nothing nests below it.
                     */
                    public static class OrgListBean {

                        public String groupID;
                        public String isOnline;
                        public String orgName;
                        public String type;
                        public String userCompany;
                        public String userID;
                        public String userType;

                    }
                }
            }
        }
    }

}
