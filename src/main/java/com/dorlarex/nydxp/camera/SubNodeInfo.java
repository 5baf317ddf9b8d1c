package com.dorlarex.nydxp.camera;

/**
 * Sub-node details a CarCaseType may carry from the photo tree.
 */
public class SubNodeInfo {
}
