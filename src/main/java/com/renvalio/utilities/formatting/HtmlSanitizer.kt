package com.renvalio.utilities.formatting

/**
 * Cleans HTML from the API before it is shown.
 */
interface HtmlSanitizer
