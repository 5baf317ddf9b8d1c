/*
 * Callback that receives the EZS agent list result as one string.
 */
package com.dorlarex.nydxp;

public interface CallbackEZSagentList {
  void getEZSagentList( String result);
}
