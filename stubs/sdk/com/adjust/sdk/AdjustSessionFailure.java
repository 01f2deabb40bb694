// Stand-in for the Adjust attribution SDK's tracking outcome (SessionFailure): the message and time stamp.
package com.adjust.sdk;

public class AdjustSessionFailure {
    public String message;
    public String timestamp;

    @Override
    public String toString() {
        return "AdjustSessionFailure message:" + message + " timestamp:" + timestamp;
    }
}
