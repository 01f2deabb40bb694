package com.renvalio.app.data.util;

/**
 * The deal formatter of the builds that show deals as the API words them.
 */
public class DefaultDealFormatter implements DealFormatter {
}
