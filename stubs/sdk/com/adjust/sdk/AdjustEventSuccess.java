// Stand-in for the Adjust attribution SDK's tracking outcome (EventSuccess): the message and time stamp.
package com.adjust.sdk;

public class AdjustEventSuccess {
    public String message;
    public String timestamp;

    @Override
    public String toString() {
        return "AdjustEventSuccess message:" + message + " timestamp:" + timestamp;
    }
}
