// Stand-in for the Adjust attribution SDK's tracking outcome (SessionFailure), the type its listeners take.
package com.adjust.sdk;

public class AdjustSessionFailure {
}
