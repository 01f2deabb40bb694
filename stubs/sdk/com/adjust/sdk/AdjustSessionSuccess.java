// Stand-in for the Adjust attribution SDK's tracking outcome (SessionSuccess): the message and time stamp.
package com.adjust.sdk;

public class AdjustSessionSuccess {
    public String message;
    public String timestamp;

    @Override
    public String toString() {
        return "AdjustSessionSuccess message:" + message + " timestamp:" + timestamp;
    }
}
