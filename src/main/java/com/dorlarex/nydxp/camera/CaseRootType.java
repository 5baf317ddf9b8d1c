/*
 * Builds a fixed tree of photo categories for a claim case, where each category is a CaseType
 * holding an id string, a display name and a numeric limit. The constructor creates the root node,
 * then runs four private builders in a fixed order. Each builder creates its CaseType objects,
 * stores them in fields and hands them to addChild, either on the root or on an intermediate node
 * such as carType or feicarType. The getters return individual nodes so callers can reach a
 * specific slot without walking the tree. Separately, setTask records three task identifiers,
 * which stay null until it is called.
 */
package com.dorlarex.nydxp.camera;

/**
 * Extends CaseType, so the root is itself a node with id "0", name "case" and limit
 * CASE_ROOT_LIMIT, and everything built below hangs from it.
 */
public class CaseRootType extends CaseType {

	/**
	 * These three are written only by setTask, always together, and are null on a freshly
	 * constructed instance.
	 */
	private String taskId;
	private String registno;
	private String scheduleType;

	/**
	 * Display names passed as the name argument of CaseType nodes; within the car subtree these
	 * strings are what tells the nodes apart, because all of them share the id "777".
	 */
	public static final String QUICK_NAME = "快速协赔";
	public static final String SFZ_NAME = "身份证照片";
	public static final String CAR_NAME = "车险照片";
	public static final String FEI_CAR_NAME = "非车照片";
	public static final String CAR_DOCUMENT_NAME = "车险单证照片";
	public static final String CAR_OTHER_NAME = "车险其他照片";
	public static final String ACCIDENT_NAME = "事故现场照片";
	public static final String CAR_MAIN = "车险主车照片";
	public static final String FEI_CAR_DOCUMENT_NAME = "单证照片";
	public static final String CAR_THREE_NAME = "车险三者车照片";
	public static final String CAR_OTHER_CAI_NAME = "车险第三方财产照片";

	/**
	 * Names for the four children that initfeicheCase attaches under feicarType.
	 */
	public static final String FEI_CAR_LOSS_RENSHANG_NAME = "损失照片-人伤（345）";
	public static final String FEI_CAR_LOSS_WUSUNOTHER_NAME = "损失照片（物损及其他）";
	public static final String FEI_CAR_OTHER_NAME = "其他照片";

	public static final String QJ_QUICK_NAME = "上传前景前";

	/**
	 * Every node field is assigned once during construction and never reassigned, so a getter
	 * returns the same object for the life of the instance.
	 */
	private CaseType quickCarType;
	private CaseType carType;
	private CaseType feicarType;
	private CaseType sfzzmCarType;
	private CaseType sfzfmCarType;

	/**
	 * Children of feicarType; no getter returns them, so outside code reaches them only through
	 * the tree below the root.
	 */
	private CaseType feicarrebshangType;// 人伤
	private CaseType feicarwusunotherType;// 物损
	private CaseType feicardocumentType;// 单证
	private CaseType feicarotherType;// 其他
	private CaseType cardocCaseType;// 车险其他照片
	private CaseType threecartype;// 车险三者照片
	private CaseType othercaicartype;// 第三方财产
	private CaseType accidentcartype;// 事故现场
	private CaseType documentcartype;// 单证照片
	private CaseType maincartype;// 主车
	private CaseType scqjqtype;// 全景前
	private CaseType scqjhtype;// 全景后

	// *******车险照片
	private CaseType cxszccheqiantype;// 车辆45度角前
	private CaseType cxszcchehoutype;// 车辆45度角后
	private CaseType cxszcvintype;// VIN码
	private CaseType cxszcsunshitype;// 损失部位
	private CaseType cxszcxsztype;// 行驶证
	private CaseType cxszcjsztype;// 驾驶证

	/**
	 * Main-car slots; the last two reuse the ID-card names that initsfzCase also uses, so each of
	 * those names appears twice in the tree: once under the root with id "999" and limit 100, and
	 * once under carType with id "777" and limit 800.
	 */
	private CaseType cxzccheqiantype;// 车辆45度角前
	private CaseType cxzcchehoutype;// 车辆45度角后
	private CaseType cxzcvinmatype;// VIN码
	private CaseType cxzcsuanshitype;// 损失部位
	private CaseType cxzcxsztype;// 行驶证
	private CaseType cxzcjsztype;// 驾驶证
	private CaseType cxzcsfzzhengmiantype;// 身份证正面
	private CaseType cxzcsfzfumiantype;// 身份证反面
	// *****三者车
	private CaseType cxszccheqiantypetwo;// 车辆45度角前
	private CaseType cxszcchehoutypetwo;// 车辆45度角后
	private CaseType cxszcvintypetwo;// VIN码
	private CaseType cxszcsunshitypetwo;// 损失部位
	private CaseType cxszcxsztypetwo;// 行驶证
	private CaseType cxszcjsztypetwo;// 驾驶证

	/**
	 * Third set of third-party-car slots; the unsuffixed set and the "two" set follow the same
	 * six-field pattern, and the three sets differ only in the 二 or 三 suffix on their names.
	 */
	private CaseType cxszccheqiantypethree;// 车辆45度角前
	private CaseType cxszcchehoutypethree;// 车辆45度角后
	private CaseType cxszcvintypethree;// VIN码
	private CaseType cxszcsunshitypethree;// 损失部位
	private CaseType cxszcxsztypethree;// 行驶证
	private CaseType cxszcjsztypethree;// 驾驶证

	/**
	 * One sticker slot per third-party vehicle, named NWEJIAOQIANGXIANTIE, NWEJIAOQIANGXIANTIETWO
	 * and NWEJIAOQIANGXIANTIETHREE respectively.
	 */
	private CaseType cxszcjqxttype;// 交强险贴
	private CaseType cxszcjqxttypetwo;// 交强险贴
	private CaseType cxszcjqxttypethree;// 交强险贴
	// *****事故现场
	private CaseType chakanweifenlei;// 未分类
	private CaseType chakanrenshang;// 人伤
	private CaseType chakancaichansuanshi;// 财产损失
	/**
	 * Scene slots for the far view before and after, injury, collision and other, named from the
	 * CHAKAN* constants.
	 */
	private CaseType chakanshiguyuanjingqian;
	private CaseType chakanshiguyuanjinghou;
	private CaseType chakanshigurenshang;
	private CaseType chakanshigupengzhang;
	private CaseType chakanshiguqita;
	/**
	 * The only car child whose name is a literal instead of a constant, and whose limit is
	 * CASE_CAR_YMT_LIMIT instead of CASE_CAR_LIMIT.
	 */
	private CaseType yimatong;

	/**
	 * Names for the main-car slots; SHANGCHUANGSFZZ and SHANGCHUANGSFZF are also used by
	 * initsfzCase for nodes directly under the root.
	 */
	public static final String QUANJINGQIAN = "上传全景前";
	public static final String QUANJINGHOU = "上传全景后";
	public static final String SHANGCHUANGEN_45Q = "车辆45度角前";
	public static final String SHANGCHUANGEN_45H = "车辆45度角后";
	public static final String SHANGCHUANGENGVIN = "上传VIN码";
	public static final String SHANGCHUANG_LOSSPART = "上传损失部位";
	public static final String SHANGCHUANGXSZHENG = "上传行驶证";
	public static final String SHANGCHUANGJSZHENG = "上传驾驶证";
	public static final String SHANGCHUANGSFZZ = "被保险人身份证肖像面";
	public static final String SHANGCHUANGSFZF = "被保险人身份证国徽面";

	public static final String SHANGCHUANGENGDUO = "点击上传更多";
	/**
	 * Names for the first third-party vehicle; the TWO and THREE groups below append 二 and 三 so
	 * each vehicle gets its own distinct name strings.
	 */
	public static final String NWESHANGCHUANGENGVIN = "三者车上传VIN码";
	public static final String NWESHANGCHUANG_LOSSPART = "三者车上传损失部位";
	public static final String NWESHANGCHUANGEN_45Q = "三者车车辆45度角前";
	public static final String NWESHANGCHUANGEN_45H = "三者车车辆45度角后";
	public static final String NWESHANGCHUANGXSZHENG = "三者车上传行驶证";
	public static final String NWESHANGCHUANGJSZHENG = "三者车上传驾驶证";
	public static final String NWEJIAOQIANGXIANTIE = "交强险贴";
	public static final String NWESHANGCHUANGENGVINTWO = "三者车上传VIN码二";
	public static final String NWESHANGCHUANG_LOSSPARTTWO = "三者车上传损失部位二";
	public static final String NWESHANGCHUANGEN_45QTWO = "三者车车辆45度角前二";
	public static final String NWESHANGCHUANGEN_45HTWO = "三者车车辆45度角后二";
	public static final String NWESHANGCHUANGXSZHENGTWO = "三者车上传行驶证二";
	public static final String NWESHANGCHUANGJSZHENGTWO = "三者车上传驾驶证二";
	public static final String NWEJIAOQIANGXIANTIETWO = "交强险贴二";

	public static final String NWESHANGCHUANGENGVINTHREE = "三者车上传VIN码三";
	public static final String NWESHANGCHUANG_LOSSPARTTHREE = "三者车上传损失部位三";
	public static final String NWESHANGCHUANGEN_45QTHREE = "三者车车辆45度角前三";
	public static final String NWESHANGCHUANGEN_45HTHREE = "三者车车辆45度角后三";
	public static final String NWESHANGCHUANGXSZHENGTHREE = "三者车上传行驶证三";
	public static final String NWESHANGCHUANGJSZHENGTHREE = "三者车上传驾驶证三";
	public static final String NWEJIAOQIANGXIANTIETHREE = "交强险贴三";

	public static final String CHAKANWEIFENLEI = "未分类";
	public static final String CHAKANCAICHANSUNSHI = "财产损失照片";
	public static final String CHAKANENSHANG = "人伤照片";
	public static final String CHAKANYUANJINGQIAN = "远景前";
	public static final String CHAKANYUANJINHOU = "远景后";
	public static final String CHAKANSHIGURENSHANG = "人伤";
	public static final String CHAKANSHIGUPENGZHUANG = "碰撞";
	public static final String CHAKANSHIGUQITA = "其它";

	/**
	 * These entries repeat the literal text of QUANJINGQIAN, QUANJINGHOU and SHANGCHUANGENGDUO
	 * instead of referring to the constants, so editing a constant does not change them and both
	 * must be kept in step; the array is final, but its elements can still be reassigned.
	 */
	public static final String[] others = new String[] { "上传全景前", "上传全景后", "点击上传更多" };
	/**
	 * Same literal text, in this order, as SHANGCHUANG_LOSSPART, SHANGCHUANGEN_45Q,
	 * SHANGCHUANGEN_45H, the two ID-card names, SHANGCHUANGENGVIN, SHANGCHUANGXSZHENG,
	 * SHANGCHUANGJSZHENG and SHANGCHUANGENGDUO; like others, these are copies of the text, not
	 * references to the constants.
	 */
	public static final String[] zuches = new String[] { "上传损失部位", "车辆45度角前", "车辆45度角后", "被保险人身份证肖像面", "被保险人身份证国徽面",
			"上传VIN码", "上传行驶证", "上传驾驶证", "点击上传更多" };

	/**
	 * Used as the third CaseType constructor argument; every node gets 800 except the quick node,
	 * the two root ID-card nodes (literal 100) and the 一码通 node, which each get 100.
	 */
	public static final int CASE_CAR_LIMIT = 800;
	public static final int CASE_FEI_CAR_LIMIT = 800;
	public static final int CASE_ROOT_LIMIT = 800;
	public static final int CASE_QUICK_LIMIT = 100;
	
	//一码通
	public static final int CASE_CAR_YMT_LIMIT = 100;

	/**
	 * Builds the whole tree eagerly, so every getter below returns a non-null node once
	 * construction finishes.
	 */
	public CaseRootType() {
		// The super call must come first, so the root's own id, name and limit are set before any
		// child is attached to it.
		super("0", "case", CASE_ROOT_LIMIT);

		// The call order fixes the order of the addChild calls on the root: quick node, then the
		// two ID-card nodes, then carType, then feicarType.
		initQuickCase();
		initsfzCase();
		initVehicleCase();
		initfeicheCase();
	}

	/**
	 * The root's first child and the only node given id "1000".
	 */
	private void initQuickCase() {
		quickCarType = new CaseType("1000", QUICK_NAME, CASE_QUICK_LIMIT);
		addChild(quickCarType);
	}

	public CaseType getQuickCarType() {
		return quickCarType;
	}

	/**
	 * Returns the node built with CAR_OTHER_NAME; the node named CAR_DOCUMENT_NAME is
	 * documentcartype, returned by getDocumentcartype.
	 */
	public CaseType getCarDocCaseType() {
		return cardocCaseType;
	}
	
	public CaseType getCarYimatongCaseType() {
        return yimatong;
    }


	public CaseType getAccidentCarType() {
		return accidentcartype;
	}


	/**
	 * Despite the extra T in its name, this returns maincartype, the node named CAR_MAIN.
	 */
	public CaseType getTMaincartype() {
		return maincartype;
	}


	public CaseType getThreecarType() {
		return threecartype;
	}


	public CaseType getOthercaicarType() {
		return othercaicartype;
	}


	public CaseType getDocumentcartype() {
		return documentcartype;
	}


	public CaseType getScqjqtype() {
		return scqjqtype;
	}


	public CaseType getScqjhtype() {
		return scqjhtype;
	}


	public CaseType getCxzccheqiantype() {
		return cxzccheqiantype;
	}


	public CaseType getCxzcchehoutype() {
		return cxzcchehoutype;
	}


	public CaseType getCxzcvinmatype() {
		return cxzcvinmatype;
	}


	public CaseType getCxzcsuanshitype() {
		return cxzcsuanshitype;
	}

	public CaseType getCxzcxsztype() {
		return cxzcxsztype;
	}

	public CaseType getCxzcjsztype() {
		return cxzcjsztype;
	}


	public CaseType getCxzcsfzzhengmiantype() {
		return cxzcsfzzhengmiantype;
	}


	public CaseType getCxzcsfzfumiantype() {
		return cxzcsfzfumiantype;
	}


	public CaseType getCxszccheqiantype() {
		return cxszccheqiantype;
	}

	/**
	 * The third-party getters follow one pattern: no suffix returns the first vehicle's node, Two
	 * or two the second, and three the third.
	 */
	public CaseType getCxszccheqiantypeTwo() {
		return cxszccheqiantypetwo;
	}

	public CaseType getCxszccheqiantypethree() {
		return cxszccheqiantypethree;
	}

	public CaseType getCxszcchehoutype() {
		return cxszcchehoutype;
	}

	public CaseType getCxszcchehoutypetwo() {
		return cxszcchehoutypetwo;
	}

	public CaseType getCxszcchehoutypethree() {
		return cxszcchehoutypethree;
	}

	public CaseType getCxszcvintype() {
		return cxszcvintype;
	}

	public CaseType getCxszcvintypetwo() {
		return cxszcvintypetwo;
	}

	public CaseType getCxszcvintypethree() {
		return cxszcvintypethree;
	}


	public CaseType getCxszcsunshitype() {
		return cxszcsunshitype;
	}

	public CaseType getCxszcsunshitypetwo() {
		return cxszcsunshitypetwo;
	}

	public CaseType getCxszcsunshitypethree() {
		return cxszcsunshitypethree;
	}

	public CaseType getCxszcxsztype() {
		return cxszcxsztype;
	}

	public CaseType getCxszcxsztypetwo() {
		return cxszcxsztypetwo;
	}

	public CaseType getCxszcxsztypethree() {
		return cxszcxsztypethree;
	}

	public CaseType getCxszcjsztype() {
		return cxszcjsztype;
	}

	public CaseType getCxszcjsztypetwo() {
		return cxszcjsztypetwo;
	}

	public CaseType getCxszcjsztypethree() {
		return cxszcjsztypethree;
	}

	public CaseType getCxszcjqxttype() {
		return cxszcjqxttype;
	}

	public CaseType getCxszcjqxttypetwo() {
		return cxszcjqxttypetwo;
	}

	public CaseType getCxszcjqxttypethree() {
		return cxszcjqxttypethree;
	}

	/**
	 * These return the scene nodes created at the end of initVehicleCase, all direct children of
	 * carType.
	 */
	public CaseType getChakanweifenlei() {
		return chakanweifenlei;
	}


	public CaseType getChakanrenshang() {
		return chakanrenshang;
	}


	public CaseType getChakancaichansuanshi() {
		return chakancaichansuanshi;
	}


	public CaseType getChakanshiguyuanjingqian() {
		return chakanshiguyuanjingqian;
	}


	public CaseType getChakanshiguyuanjinghou() {
		return chakanshiguyuanjinghou;
	}


	public CaseType getChakanshigurenshang() {
		return chakanshigurenshang;
	}


	public CaseType getChakanshigupengzhang() {
		return chakanshigupengzhang;
	}


	public CaseType getChakanshiguqita() {
		return chakanshiguqita;
	}


	/**
	 * Both nodes share id "999" with the feicarType branch and are attached directly to the root,
	 * not under carType.
	 */
	private void initsfzCase() {
		sfzzmCarType = new CaseType("999", SHANGCHUANGSFZZ, 100);
		sfzfmCarType = new CaseType("999", SHANGCHUANGSFZF, 100);
		addChild(sfzzmCarType);
		addChild(sfzfmCarType);
	}

	/**
	 * Every node created here is attached to carType, and none of them is given children of its
	 * own, so this branch is one level deep below carType.
	 */
	private void initVehicleCase() {
		// Every node in this branch, carType included, gets id "777", so the id alone does not
		// identify a slot; the name string and the field holding the node do.
		carType = new CaseType("777", CAR_NAME, CASE_CAR_LIMIT);
		cardocCaseType = new CaseType("777", CAR_OTHER_NAME, CASE_CAR_LIMIT);
		yimatong = new CaseType("777", "一码通照片", CASE_CAR_YMT_LIMIT);
		carType.addChild(cardocCaseType);
		carType.addChild(yimatong);

		threecartype = new CaseType("777", CAR_THREE_NAME, CASE_CAR_LIMIT);
		carType.addChild(threecartype);

		othercaicartype = new CaseType("777", CAR_OTHER_CAI_NAME, CASE_CAR_LIMIT);
		carType.addChild(othercaicartype);

		accidentcartype = new CaseType("777", ACCIDENT_NAME, CASE_CAR_LIMIT);
		carType.addChild(accidentcartype);

		documentcartype = new CaseType("777", CAR_DOCUMENT_NAME, CASE_CAR_LIMIT);
		carType.addChild(documentcartype);

		scqjqtype = new CaseType("777", QUANJINGQIAN, CASE_CAR_LIMIT);
		carType.addChild(scqjqtype);

		scqjhtype = new CaseType("777", QUANJINGHOU, CASE_CAR_LIMIT);
		carType.addChild(scqjhtype);

		maincartype = new CaseType("777", CAR_MAIN, CASE_CAR_LIMIT);
		carType.addChild(maincartype);
		cxzccheqiantype = new CaseType("777", SHANGCHUANGEN_45Q, CASE_CAR_LIMIT);
		carType.addChild(cxzccheqiantype);

		cxzcchehoutype = new CaseType("777", SHANGCHUANGEN_45H, CASE_CAR_LIMIT);
		carType.addChild(cxzcchehoutype);

		cxzcvinmatype = new CaseType("777", SHANGCHUANGENGVIN, CASE_CAR_LIMIT);
		carType.addChild(cxzcvinmatype);

		cxzcsuanshitype = new CaseType("777", SHANGCHUANG_LOSSPART, CASE_CAR_LIMIT);
		carType.addChild(cxzcsuanshitype);

		cxzcxsztype = new CaseType("777", SHANGCHUANGXSZHENG, CASE_CAR_LIMIT);
		carType.addChild(cxzcxsztype);

		cxzcjsztype = new CaseType("777", SHANGCHUANGJSZHENG, CASE_CAR_LIMIT);
		carType.addChild(cxzcjsztype);

		// The same two ID-card names also exist under the root through initsfzCase, there with id
		// "999" and limit 100.
		cxzcsfzzhengmiantype = new CaseType("777", SHANGCHUANGSFZZ, CASE_CAR_LIMIT);
		carType.addChild(cxzcsfzzhengmiantype);

		cxzcsfzfumiantype = new CaseType("777", SHANGCHUANGSFZF, CASE_CAR_LIMIT);
		carType.addChild(cxzcsfzfumiantype);

		cxszccheqiantype = new CaseType("777", NWESHANGCHUANGEN_45Q, CASE_CAR_LIMIT);
		carType.addChild(cxszccheqiantype);

		cxszcchehoutype = new CaseType("777", NWESHANGCHUANGEN_45H, CASE_CAR_LIMIT);
		carType.addChild(cxszcchehoutype);

		cxszcvintype = new CaseType("777", NWESHANGCHUANGENGVIN, CASE_CAR_LIMIT);
		carType.addChild(cxszcvintype);

		cxszcsunshitype = new CaseType("777", NWESHANGCHUANG_LOSSPART, CASE_CAR_LIMIT);
		carType.addChild(cxszcsunshitype);

		cxszcxsztype = new CaseType("777", NWESHANGCHUANGXSZHENG, CASE_CAR_LIMIT);
		carType.addChild(cxszcxsztype);

		cxszcjsztype = new CaseType("777", NWESHANGCHUANGJSZHENG, CASE_CAR_LIMIT);
		carType.addChild(cxszcjsztype);

		cxszcjqxttype = new CaseType("777", NWEJIAOQIANGXIANTIE, CASE_CAR_LIMIT);
		carType.addChild(cxszcjqxttype);

		// Second third-party vehicle; its names carry the 二 suffix so they differ from the first
		// set's names.
		cxszccheqiantypetwo = new CaseType("777", NWESHANGCHUANGEN_45QTWO, CASE_CAR_LIMIT);
		carType.addChild(cxszccheqiantypetwo);

		cxszcchehoutypetwo = new CaseType("777", NWESHANGCHUANGEN_45HTWO, CASE_CAR_LIMIT);
		carType.addChild(cxszcchehoutypetwo);

		cxszcvintypetwo = new CaseType("777", NWESHANGCHUANGENGVINTWO, CASE_CAR_LIMIT);
		carType.addChild(cxszcvintypetwo);

		cxszcsunshitypetwo = new CaseType("777", NWESHANGCHUANG_LOSSPARTTWO, CASE_CAR_LIMIT);
		carType.addChild(cxszcsunshitypetwo);

		cxszcxsztypetwo = new CaseType("777", NWESHANGCHUANGXSZHENGTWO, CASE_CAR_LIMIT);
		carType.addChild(cxszcxsztypetwo);

		cxszcjsztypetwo = new CaseType("777", NWESHANGCHUANGJSZHENGTWO, CASE_CAR_LIMIT);
		carType.addChild(cxszcjsztypetwo);

		cxszcjqxttypetwo = new CaseType("777", NWEJIAOQIANGXIANTIETWO, CASE_CAR_LIMIT);
		carType.addChild(cxszcjqxttypetwo);

		// Third third-party vehicle, with the 三 suffix on every name.
		cxszccheqiantypethree = new CaseType("777", NWESHANGCHUANGEN_45QTHREE, CASE_CAR_LIMIT);
		carType.addChild(cxszccheqiantypethree);

		cxszcchehoutypethree = new CaseType("777", NWESHANGCHUANGEN_45HTHREE, CASE_CAR_LIMIT);
		carType.addChild(cxszcchehoutypethree);

		cxszcvintypethree = new CaseType("777", NWESHANGCHUANGENGVINTHREE, CASE_CAR_LIMIT);
		carType.addChild(cxszcvintypethree);

		cxszcsunshitypethree = new CaseType("777", NWESHANGCHUANG_LOSSPARTTHREE, CASE_CAR_LIMIT);
		carType.addChild(cxszcsunshitypethree);

		cxszcxsztypethree = new CaseType("777", NWESHANGCHUANGXSZHENGTHREE, CASE_CAR_LIMIT);
		carType.addChild(cxszcxsztypethree);

		cxszcjsztypethree = new CaseType("777", NWESHANGCHUANGJSZHENGTHREE, CASE_CAR_LIMIT);
		carType.addChild(cxszcjsztypethree);

		cxszcjqxttypethree = new CaseType("777", NWEJIAOQIANGXIANTIETHREE, CASE_CAR_LIMIT);
		carType.addChild(cxszcjqxttypethree);

		// CHAKANENSHANG ("人伤照片") and CHAKANSHIGURENSHANG ("人伤") are different strings, so
		// chakanrenshang and chakanshigurenshang are separate nodes.
		chakanweifenlei = new CaseType("777", CHAKANWEIFENLEI, CASE_CAR_LIMIT);
		carType.addChild(chakanweifenlei);

		chakanrenshang = new CaseType("777", CHAKANENSHANG, CASE_CAR_LIMIT);
		carType.addChild(chakanrenshang);

		chakancaichansuanshi = new CaseType("777", CHAKANCAICHANSUNSHI, CASE_CAR_LIMIT);
		carType.addChild(chakancaichansuanshi);

		chakanshiguyuanjingqian = new CaseType("777", CHAKANYUANJINGQIAN, CASE_CAR_LIMIT);
		carType.addChild(chakanshiguyuanjingqian);

		chakanshiguyuanjinghou = new CaseType("777", CHAKANYUANJINHOU, CASE_CAR_LIMIT);
		carType.addChild(chakanshiguyuanjinghou);

		chakanshigurenshang = new CaseType("777", CHAKANSHIGURENSHANG, CASE_CAR_LIMIT);
		carType.addChild(chakanshigurenshang);

		chakanshigupengzhang = new CaseType("777", CHAKANSHIGUPENGZHUANG, CASE_CAR_LIMIT);
		carType.addChild(chakanshigupengzhang);

		chakanshiguqita = new CaseType("777", CHAKANSHIGUQITA, CASE_CAR_LIMIT);
		carType.addChild(chakanshiguqita);

		// carType is attached to the root only after all its children are attached; in call order
		// it follows the quick node and the two ID-card nodes and precedes feicarType.
		addChild(carType);

	}

	/**
	 * Returns the parent of every "777" node built in initVehicleCase.
	 */
	public CaseType getCarCaseType() {
		return carType;
	}

	/**
	 * Builds a second branch parallel to carType, with four children that all have id "999" and
	 * limit CASE_FEI_CAR_LIMIT.
	 */
	private void initfeicheCase() {
		feicarType = new CaseType("999", FEI_CAR_NAME, CASE_FEI_CAR_LIMIT);

		feicarrebshangType = new CaseType("999", FEI_CAR_LOSS_RENSHANG_NAME, CASE_FEI_CAR_LIMIT);
		feicarwusunotherType = new CaseType("999", FEI_CAR_LOSS_WUSUNOTHER_NAME, CASE_FEI_CAR_LIMIT);
		feicardocumentType = new CaseType("999", FEI_CAR_DOCUMENT_NAME, CASE_FEI_CAR_LIMIT);
		feicarotherType = new CaseType("999", FEI_CAR_OTHER_NAME, CASE_FEI_CAR_LIMIT);

		// The children are attached to feicarType before feicarType joins the root, the same
		// pattern initVehicleCase uses for carType.
		feicarType.addChild(feicarrebshangType);
		feicarType.addChild(feicarwusunotherType);
		feicarType.addChild(feicardocumentType);
		feicarType.addChild(feicarotherType);

		// This is the last addChild call on the root made during construction.
		addChild(feicarType);
	}

	/**
	 * Returns null until setTask has been called.
	 */
	public String getTaskId() {
		return taskId;
	}

	public String getRegistno() {
		return registno;
	}

	public String getScheduleType() {
		return scheduleType;
	}

	/**
	 * The parameter order is taskId, registno, scheduleType; calling this again overwrites all
	 * three, and passing null clears the corresponding value.
	 */
	public void setTask(final String taskId, final String registno, final String scheduleType) {
		this.taskId = taskId;
		this.scheduleType = scheduleType;
		this.registno = registno;
	}

}
