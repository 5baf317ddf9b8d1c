/*
 * Runs AppkeySDK.reportUsage on the thread that startReportTask creates, printing any exception
 * rather than letting it end the thread.
 */
package com.pelrofen.ccrengine.bigkey;

final class ReportInfoTask implements Runnable {
    private AppkeySDK sdk;

    ReportInfoTask(AppkeySDK apiClient) {
        sdk = apiClient;
    }

    @Override
    public final void run() {
        try {
            sdk.reportUsage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
