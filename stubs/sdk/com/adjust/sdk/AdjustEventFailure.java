// Stand-in for the Adjust attribution SDK's tracking outcome (EventFailure): the message and time stamp.
package com.adjust.sdk;

public class AdjustEventFailure {
    public String message;
    public String timestamp;

    @Override
    public String toString() {
        return "AdjustEventFailure message:" + message + " timestamp:" + timestamp;
    }
}
