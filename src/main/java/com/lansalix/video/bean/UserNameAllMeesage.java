/*
 * Groups a user's account details with a list of child users, each holding only id, contact and
 * name. These are plain public fields with no Parcelable or Serializable support.
 */
package com.lansalix.video.bean;

import java.util.List;

public class UserNameAllMeesage {

    public String sts;
    public String userType;
    public String productId;
    public String productName;
    public String userId;
    public String userName;
    public String group;
    public String groupName;
    public String userCompany;
    public String userContact;
    public String isExistChildren;
    public List<SonCmpUserListBean> sonCmpUserList;

    public static class SonCmpUserListBean {

        public String userId;
        public String userContact;
        public String userName;
    }


}
