// Stand-in for the Zopim live chat SDK's agent, the type its agents observer is handed; no agent is
// ever online.
package com.zopim.android.sdk.model;

public class Agent {
}
