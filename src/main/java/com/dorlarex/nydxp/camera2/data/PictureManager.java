/*
 * Holds a tree of PictureType nodes, rooted at a plain PictureType with the offline type as its
 * child, and looks types up by name. initManager builds a new manager and makes it the shared
 * instance. getInstance returns whichever instance was made last, or null before any call. Static
 * helpers use Gson to turn picture lists and id lists into JSON and back.
 */
package com.dorlarex.nydxp.camera2.data;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Stack;

public class PictureManager {

    private final static String TAG = "PictureManager";
    public final static String OFFLINE_GALLERY = "离线拍照模式";

    private Context mContext;
    private String mCameraType;

    private PictureType root;

    private OfflineType offlineType;

    private PictureType mPictureType;

    private static PictureManager singleton;



    private PictureManager(Context context) {
        mContext = context;

        root = new PictureType();
        offlineType = new OfflineType();

        // Both lookups start from root, so a type must be attached somewhere under it to be found.
        root.addChild(offlineType);
    }

    public static PictureManager initManager(Context context) {
        singleton = new PictureManager(context);
        return singleton;
    }

    public static PictureManager getInstance() {
        return singleton;
    }

    public static String toJson(List<Picture> pictures) {
        Gson gson = new Gson();
        String str = gson.toJson(pictures);
        return str;
    }

    public static List<Picture> jsonToPics(String str) {
        Gson gson = new Gson();
        // TypeToken keeps the generic element type, so Gson builds Picture objects rather than
        // untyped maps.
        Type type =new TypeToken<List<Picture>>(){}.getType();
        List<Picture> pics  = gson.fromJson(str,type);
        return pics;
    }

    public static ArrayList<Long> jsonToPicIds(String str) {
        Gson gson = new Gson();
        Type type =new TypeToken<List<Long>>(){}.getType();
        ArrayList<Long> picIds  = gson.fromJson(str,type);
        return picIds;
    }

    public void setupTask(Context mContext, String str, String appId, String taskId, String schedType) {
        Log.d(TAG, "setupTask:" + str);

    }

    public void setPictureType(PictureType type) {
        mPictureType = type;
    }

    public void clearTask(final Context context) {
        Log.d(TAG, "clearTask");

    }

    public static int getPictureSize(String photoType) {
        return 0;

    }

    public static int getPictureSize(String photoType, String schedType) {
        return 0;

    }

    public OfflineType getOfflineType() {
        return offlineType;
    }

    public PictureType findPictureType(String key) {

        // push adds at the head and poll removes from the head, so the list acts as a stack and
        // the search goes depth first, visiting a node's last-pushed child first.
        LinkedList<PictureType> work = new LinkedList<>();
        work.push(root);
        while (!work.isEmpty()) {
            PictureType type = work.poll();
            // Calling equals on key lets nodes with a null name simply fail to match.
            if (key.equals(type.name)) {
                return type;
            }

            if (!type.isLeaf()) {
                for (PictureType child: type.children) {
                    work.push(child);
                }
            }
        }

        // Reached only when no node in the tree has that name.
        return null;
    }

    /**
     * Returns the path from root to the first node named key, root first; for example, a match on
     * offlineType gives [root, offlineType]. If nothing matches, every node is popped and the
     * array is empty.
     */
    public PictureType[] findPictureTypes(String key) {

        Stack<PictureType> stack = new Stack<>();
        // Marks nodes already entered, so that when the walk comes back to a parent it pushes the
        // next unvisited child instead of revisiting one.
        Set<PictureType> seen = new HashSet<>();
        stack.push(root);
        while (!stack.isEmpty()) {
            PictureType type = stack.peek();
            seen.add(type);
            if (type.name != null && type.name.equals(key)) {
                // Leaving here keeps the stack holding exactly the chain from root down to the
                // match.
                break;
            }
            if (type.isLeaf()) {
                stack.pop();
            } else {
                boolean skip = false;
                for (PictureType child: type.children) {
                    if (!seen.contains(child))  {
                        stack.push(child);
                        skip = true;
                        break;
                    }
                }

                // 遍历完所有子节点
                if (!skip) stack.pop();
            }
        }

        PictureType[] ret = new PictureType[stack.size()];
        // Popping yields the match first, so filling from the end puts root at index 0.
        int index = ret.length - 1;
        while (!stack.isEmpty()) {
            ret[index--] = stack.pop();
        }

        return ret;
    }

    public String getRelativePathOfType(String key) {
        return "";
    }
}
