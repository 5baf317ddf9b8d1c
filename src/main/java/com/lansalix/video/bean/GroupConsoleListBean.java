/*
 * Response holder: sts and msg describe the call, and userList carries each seat's nickname and
 * id.
 */
package com.lansalix.video.bean;

import java.util.List;

/**
 * The seats of a group (userList/findGroupSeat).
 */
public class GroupConsoleListBean {
    public String sts;
    public String msg;
    public List<UserListBean> userList;

    public static class UserListBean {
        public String userNickName;
        public String userId;
    }
}
