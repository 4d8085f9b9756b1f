/*
 * Stand-in for AgentWeb's DefaultWebClient (the library is not served here): the option WebActivity names.
 */
package com.just.agentweb;

public class DefaultWebClient {

    public enum OpenOtherPageWays { ASK }
}
