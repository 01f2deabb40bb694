package com.renvalio.utilities.formatting

/**
 * The app's HtmlSanitizer.
 */
class JEHtmlSanitizer : HtmlSanitizer
