package com.just.agentweb;

/** Stand-in for the AgentWeb library (not served): may refuse a permission the page asks for. */
public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
