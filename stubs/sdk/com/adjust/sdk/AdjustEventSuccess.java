// Stand-in for the Adjust attribution SDK's tracking outcome (EventSuccess), the type its listeners take.
package com.adjust.sdk;

public class AdjustEventSuccess {
}
