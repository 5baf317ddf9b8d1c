package com.just.agentweb;

/** Stand-in for the AgentWeb library (not served): the dialogs the page asks for (the system's own here). */
public class AgentWebUIControllerImplBase {
}
