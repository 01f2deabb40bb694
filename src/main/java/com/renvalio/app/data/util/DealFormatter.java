package com.renvalio.app.data.util;

/**
 * Formats a restaurant's deals for the restaurant rows.
 */
public interface DealFormatter {
}
