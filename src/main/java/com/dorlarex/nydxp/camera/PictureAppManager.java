/*
 * Holds one tree of picture types, serializes picture lists to and from JSON with Gson, and
 * searches the tree for a type node. The private constructor builds a root with two children, the
 * offline type and the case type, and `initManager` must run before `getInstance` returns anything
 * but null. Every lookup walks from `root`, using a `LinkedList` as a stack: `push` and `poll`
 * both work at the head, so the walk is depth-first and visits the children of a node from last to
 * first. `setupTask` writes task data into the case node, which the five-argument lookup reads
 * back.
 */
package com.dorlarex.nydxp.camera;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlarex.nydxp.camera2.data.OfflineType;
import com.dorlarex.nydxp.camera2.data.Picture;
import com.dorlarex.nydxp.camera2.data.PictureType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Stack;

/**
 * 管理图片类型树（离线类型与案件类型），并提供在树中查找类型的方法
 */
public class PictureAppManager {
	/**
	 * Type name that both `findPictureType` overloads answer at once with the singleton's offline
	 * node, without walking the tree.
	 */
	public static final String OFFLINE_GALLERY = "离线拍照模式";

	private static final String TAG = "PictureManager";
	/**
	 * Parent of `offlineType` and `caseType`, and the start of every search; it gets no name here,
	 * so the name checks below never match it.
	 */
	private PictureType root;
	private OfflineType offlineType;
	private CaseRootType caseType;
	private Context mContext;
	private PictureType mPictureType;
	private String mCameraType;
	/**
	 * Replaced on every `initManager` call; callers that kept an older instance still hold its
	 * separate tree.
	 */
	private static PictureAppManager singleton;

	/**
	 * Adds the offline node before the case node, so `findPictureTypes` enters the offline branch
	 * first while the head-pushing searches reach the case branch first.
	 */
	private PictureAppManager(Context context) {
		mContext = context;
		root = new PictureType();
		offlineType = new OfflineType();
		caseType = new CaseRootType();

		root.addChild(offlineType);
		root.addChild(caseType);
	}

	/**
	 * Always builds a fresh manager and tree, discarding any earlier singleton and the task data
	 * set on it.
	 */
	public static PictureAppManager initManager(Context context) {
		singleton = new PictureAppManager(context);
		return singleton;
	}

	/**
	 * Returns null until `initManager` has run at least once.
	 */
	public static PictureAppManager getInstance() {
		return singleton;
	}

	/**
	 * Gson's default settings are used; the element type comes from the runtime classes of the
	 * list's items.
	 */
	public static String toJson(List<Picture> pics) {
		Gson gson = new Gson();
		return gson.toJson(pics);
	}

	/**
	 * The anonymous `TypeToken` subclass keeps the generic element type that erasure would drop,
	 * so Gson builds `Picture` objects instead of maps.
	 */
	public static List<Picture> jsonToPics(String pics) {
		Gson gson = new Gson();
		return gson.fromJson(pics, new TypeToken<List<Picture>>() {
		}.getType());
	}

	/**
	 * Gson fills a `List` target with an `ArrayList` by default, which is why the result can be
	 * returned as `ArrayList<Long>`.
	 */
	public static ArrayList<Long> jsonToPicIds(String pics) {
		Gson gson = new Gson();
		return gson.fromJson(pics, new TypeToken<List<Long>>() {
		}.getType());
	}

	public void clearTask(Context context) {
	}

	/**
	 * Only the case node is changed; the five-argument lookup later compares `carType` against the
	 * schedule type held there.
	 */
	public void setupTask(Context context, String groupId, String groupName, String groupPlace) {
		caseType.setTask(groupId, groupName, groupPlace);
	}

	public void setPictureType(PictureType pictureType) {
		mPictureType = pictureType;
	}

	public OfflineType getOfflineType() {
		return offlineType;
	}

	public String getRelativePathOfType(String typeName) {
		return "";
	}

	public PictureType findPictureType(String typeName, String carType) {

		// The root is pushed before the offline check, but that branch returns without reading the
		// list.
		LinkedList<PictureType> leafNode = new LinkedList<PictureType>();
		leafNode.push(root);
		// `typeName` must be non-null; a null name throws here.
		if (typeName.equals(OFFLINE_GALLERY)) {
			return PictureAppManager.getInstance().getOfflineType();
		} else {
			while (!leafNode.isEmpty()) {
				// Takes from the head, where `push` also adds, so the last child pushed is
				// examined first.
				PictureType pt = leafNode.poll();
				// A node matches only when its name equals `typeName` and its `photoType` is
				// "999"; a node with the right name but another code is skipped and its children
				// are still searched.
				if (pt.name != null && typeName.equals(pt.name) && pt.photoType.equals("999")) {
					return pt;
				} else {
					// Children go on the head in list order, so for children A, B, C the visit
					// order is C, B, A.
					if (!pt.isLeaf()) {
						for (PictureType childPt : pt.children) {
							leafNode.push(childPt);
						}
					}
				}
			}
			// Reached once every node has been polled without a match.
			return null;
		}

	}

	/**
	 * Two modes chosen by `level`: with an empty level, fixed names map to the case node's typed
	 * getters and other car nodes match on `photoPointId`; with any other level, car nodes must
	 * match name, schedule type, level and `collectId`.
	 */
	public PictureType findPictureType(String typeName, String carType, String collectId, String level,
									   String photoPointId) {

		LinkedList<PictureType> leafNode = new LinkedList<PictureType>();
		leafNode.push(root);
		if (typeName.equals(OFFLINE_GALLERY)) {
			return PictureAppManager.getInstance().getOfflineType();
		} else {
			while (!leafNode.isEmpty()) {
				PictureType pt = leafNode.poll();
				// `level` must be non-null; only the exact empty string selects the fixed-name
				// mode.
				if ("".equals(level)) {
					// Each branch needs both the polled node's name and `typeName` to equal the
					// same literal, so a fixed name returns its getter only after the walk reaches
					// a node carrying that name; if no such node exists, the search goes on and
					// ends in null.
					if ("车险其他照片".equals(pt.name) && "车险其他照片".equals(typeName)) {
						return getInstance().getCaseType().getCarDocCaseType();
					} else if ("一码通照片".equals(pt.name) && "一码通照片".equals(typeName)) {
						return getInstance().getCaseType().getCarYimatongCaseType();
					} else if ("事故现场照片".equals(pt.name) && "事故现场照片".equals(typeName)) {
						return getInstance().getCaseType().getAccidentCarType();
					} else if ("车险主车照片".equals(pt.name) && "车险主车照片".equals(typeName)) {
						return getInstance().getCaseType().getTMaincartype();
					} else if ("车险三者车照片".equals(pt.name) && "车险三者车照片".equals(typeName)) {
						return getInstance().getCaseType().getThreecarType();
					} else if ("车险第三方财产照片".equals(pt.name) && "车险第三方财产照片".equals(typeName)) {
						return getInstance().getCaseType().getOthercaicarType();
					} else if ("车险单证照片".equals(pt.name) && "车险单证照片".equals(typeName)) {
						return getInstance().getCaseType().getDocumentcartype();
					} else if ("上传全景前".equals(pt.name) && "上传全景前".equals(typeName)) {
						return getInstance().getCaseType().getScqjqtype();
					} else if ("上传全景后".equals(pt.name) && "上传全景后".equals(typeName)) {
						return getInstance().getCaseType().getScqjhtype();
					} else if ("车辆45度角前".equals(pt.name) && "车辆45度角前".equals(typeName)) {
						return getInstance().getCaseType().getCxzccheqiantype();
					} else if ("车辆45度角后".equals(pt.name) && "车辆45度角后".equals(typeName)) {
						return getInstance().getCaseType().getCxzcchehoutype();
					} else if ("上传损失部位".equals(pt.name) && "上传损失部位".equals(typeName)) {
						return getInstance().getCaseType().getCxzcsuanshitype();
					} else if ("上传VIN码".equals(pt.name) && "上传VIN码".equals(typeName)) {
						return getInstance().getCaseType().getCxzcvinmatype();
					} else if ("上传行驶证".equals(pt.name) && "上传行驶证".equals(typeName)) {
						return getInstance().getCaseType().getCxzcxsztype();
					} else if ("上传驾驶证".equals(pt.name) && "上传驾驶证".equals(typeName)) {
						return getInstance().getCaseType().getCxzcjsztype();
					} else if ("被保险人身份证肖像面".equals(pt.name) && "被保险人身份证肖像面".equals(typeName)) {
						return getInstance().getCaseType().getCxzcsfzzhengmiantype();
					} else if ("被保险人身份证国徽面".equals(pt.name) && "被保险人身份证国徽面".equals(typeName)) {
						return getInstance().getCaseType().getCxzcsfzfumiantype();
					} else if ("三者车车辆45度角前".equals(pt.name) && "三者车车辆45度角前".equals(typeName)) {
						return getInstance().getCaseType().getCxszccheqiantype();
					} else if ("三者车车辆45度角前二".equals(pt.name) && "三者车车辆45度角前二".equals(typeName)) {
						return getInstance().getCaseType().getCxszccheqiantypeTwo();
					} else if ("三者车车辆45度角前三".equals(pt.name) && "三者车车辆45度角前三".equals(typeName)) {
						return getInstance().getCaseType().getCxszccheqiantypethree();
					} else if ("三者车车辆45度角后".equals(pt.name) && "三者车车辆45度角后".equals(typeName)) {
						return getInstance().getCaseType().getCxszcchehoutype();
					} else if ("三者车车辆45度角后二".equals(pt.name) && "三者车车辆45度角后二".equals(typeName)) {
						return getInstance().getCaseType().getCxszcchehoutypetwo();
					} else if ("三者车车辆45度角后三".equals(pt.name) && "三者车车辆45度角后三".equals(typeName)) {
						return getInstance().getCaseType().getCxszcchehoutypethree();
					} else if ("三者车上传VIN码".equals(pt.name) && "三者车上传VIN码".equals(typeName)) {
						return getInstance().getCaseType().getCxszcvintype();
					} else if ("三者车上传VIN码二".equals(pt.name) && "三者车上传VIN码二".equals(typeName)) {
						return getInstance().getCaseType().getCxszcvintypetwo();
					} else if ("三者车上传VIN码三".equals(pt.name) && "三者车上传VIN码三".equals(typeName)) {
						return getInstance().getCaseType().getCxszcvintypethree();
					} else if ("三者车上传损失部位".equals(pt.name) && "三者车上传损失部位".equals(typeName)) {
						return getInstance().getCaseType().getCxszcsunshitype();
					} else if ("三者车上传损失部位二".equals(pt.name) && "三者车上传损失部位二".equals(typeName)) {
						return getInstance().getCaseType().getCxszcsunshitypetwo();
					} else if ("三者车上传损失部位三".equals(pt.name) && "三者车上传损失部位三".equals(typeName)) {
						return getInstance().getCaseType().getCxszcsunshitypethree();
					} else if ("三者车上传行驶证".equals(pt.name) && "三者车上传行驶证".equals(typeName)) {
						return getInstance().getCaseType().getCxszcxsztype();
					} else if ("三者车上传行驶证二".equals(pt.name) && "三者车上传行驶证二".equals(typeName)) {
						return getInstance().getCaseType().getCxszcxsztypetwo();
					} else if ("三者车上传行驶证三".equals(pt.name) && "三者车上传行驶证三".equals(typeName)) {
						return getInstance().getCaseType().getCxszcxsztypethree();
					} else if ("三者车上传驾驶证".equals(pt.name) && "三者车上传驾驶证".equals(typeName)) {
						return getInstance().getCaseType().getCxszcjsztype();
					} else if ("三者车上传驾驶证二".equals(pt.name) && "三者车上传驾驶证二".equals(typeName)) {
						return getInstance().getCaseType().getCxszcjsztypetwo();
					} else if ("三者车上传驾驶证三".equals(pt.name) && "三者车上传驾驶证三".equals(typeName)) {
						return getInstance().getCaseType().getCxszcjsztypethree();
					} else if ("交强险贴".equals(pt.name) && "交强险贴".equals(typeName)) {
						return getInstance().getCaseType().getCxszcjqxttype();
					} else if ("交强险贴二".equals(pt.name) && "交强险贴二".equals(typeName)) {
						return getInstance().getCaseType().getCxszcjqxttypetwo();
					} else if ("交强险贴三".equals(pt.name) && "交强险贴三".equals(typeName)) {
						return getInstance().getCaseType().getCxszcjqxttypethree();
					} else if ("未分类".equals(pt.name) && "未分类".equals(typeName)) {
						return getInstance().getCaseType().getChakanweifenlei();
					} else if ("人伤照片".equals(pt.name) && "人伤照片".equals(typeName)) {
						return getInstance().getCaseType().getChakanrenshang();
					} else if ("财产损失照片".equals(pt.name) && "财产损失照片".equals(typeName)) {
						return getInstance().getCaseType().getChakancaichansuanshi();
					} else if ("远景前".equals(pt.name) && "远景前".equals(typeName)) {
						return getInstance().getCaseType().getChakanshiguyuanjingqian();
					} else if ("远景后".equals(pt.name) && "远景后".equals(typeName)) {
						return getInstance().getCaseType().getChakanshiguyuanjinghou();
					} else if ("人伤".equals(pt.name) && "人伤".equals(typeName)) {
						return getInstance().getCaseType().getChakanshigurenshang();
					} else if ("碰撞".equals(pt.name) && "碰撞".equals(typeName)) {
						return getInstance().getCaseType().getChakanshigupengzhang();
					} else if ("其它".equals(pt.name) && "其它".equals(typeName)) {
						return getInstance().getCaseType().getChakanshiguqita();
					}
					else if(pt instanceof CarCaseType){
						CarCaseType carCaseType = (CarCaseType)pt;
						if(typeName.equals(carCaseType.typeName) && photoPointId.equals(carCaseType.collectFileType)){
							return pt;
						}
					}
				} else {
					// The name check comes before the cast, and the instance test guards the cast
					// to `CaseType`; `carType` must equal the schedule type of that node's case
					// root.
					if (pt.name != null && pt instanceof CarCaseType && typeName.equals(pt.name) && carType.equals(((CaseType) pt).getCaseRoot().getScheduleType())) {
						CarCaseType carType_ = (CarCaseType) pt;
						// Here `collectId` is compared with `photoTreeId`; for example, level "3"
						// and id 42 match only a car node whose level is "3" and whose tree id is
						// 42.
						if(level.equals(carType_.level) && collectId.equals(carType_.photoTreeId)) {
							return pt;
						}
					}
				}
				// Runs for every node that did not return, so matching continues into subtrees
				// under non-matching nodes.
				if (!pt.isLeaf()) {
					for (PictureType childPt : pt.children) {
						leafNode.push(childPt);
					}
				}
			}
			return null;
		}
	}

	/**
	 * Returns an empty list unless the given node's level is "3"; in that case it collects every
	 * car node anywhere in the tree whose parent tree id equals the given node's tree id, in
	 * head-pushed depth-first order.
	 */
	public List<PictureType> findListPictureType(CarCaseType carCaseType) {
		LinkedList<PictureType> leafNode = new LinkedList<PictureType>();
		leafNode.push(root);
		List<PictureType> pictureTypes = new ArrayList<PictureType>();
		while (!leafNode.isEmpty()) {
			PictureType pt = leafNode.poll();
			if(pt instanceof  CarCaseType){
				CarCaseType carCaseType1 = (CarCaseType)pt;
				if(carCaseType.level.equals("3") && carCaseType1.parentPhotoTreeId.equals(carCaseType.photoTreeId)){
					pictureTypes.add(pt);
				}
			}
			if (!pt.isLeaf()) {
				for (PictureType childPt : pt.children) {
					leafNode.push(childPt);
				}
			}
		}
		return pictureTypes;
	}

	/**
	 * 深度优先查找指定名称的类型，返回从根节点到该类型的路径；未找到时返回空数组
	 */
	public PictureType[] findPictureTypes(String typeName) {
		// The stack always holds the path from `root` to the node being examined, which is what
		// lets the result be a path.
		Stack<PictureType> t = new Stack<PictureType>();
		// Marks nodes already entered so that, after a child is popped, the next unvisited sibling
		// is chosen instead of the same child again.
		Set<PictureType> visited = new HashSet<PictureType>();

		t.push(root);
		while (!t.isEmpty()) {
			// Peeks rather than pops, because the current node stays on the path until all of its
			// children are done.
			PictureType curPt = t.peek();

			visited.add(curPt);
			// Stops with the matched node still on top, so the stack is exactly the root-to-match
			// path.
			if (curPt.name != null && curPt.name.equals(typeName)) {
				break;
			}
			if (curPt.isLeaf())
				t.pop();
			else {
				boolean isPushed = false;
				for (PictureType pt : curPt.children) {

					// Pushes only the first unvisited child, descending one level per loop pass.
					if (!visited.contains(pt)) {
						t.push(pt);
						isPushed = true;
						break;
					}
				}
				// All children have been visited, so this node leaves the path and the walk goes
				// back to its parent.
				if (!isPushed)
					t.pop();
			}
		}
		// With no match the stack has been emptied, giving a zero-length array.
		PictureType[] array = new PictureType[t.size()];
		int index = array.length - 1;
		while (!t.isEmpty()) {
			// Popping yields the deepest node first, so filling from the end puts the root at
			// index 0; for root, case node, X the stack size is 3 and X goes to index 2, the case
			// node to 1 and the root to 0.
			array[index--] = t.pop();
		}

		return array;
	}

	/**
	 * The node that `setupTask` writes to and that the fixed-name branches of the lookup read
	 * from.
	 */
	public CaseRootType getCaseType() {
		return caseType;
	}

	public static int getPictureSize(String schedule_no) {
		return 0;
	}

	public static int getPictureSize(String photoTreeCode, String status) {
		return 0;
	}
}
