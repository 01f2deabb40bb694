// Stand-in for the Zopim live chat SDK's transcript choice.
package com.zopim.android.sdk.prechat;

public enum EmailTranscript { PROMPT }
