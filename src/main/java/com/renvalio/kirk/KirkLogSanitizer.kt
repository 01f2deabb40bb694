/*
 * Masks passwords, usernames, email addresses, phone numbers and address text in log strings, in
 * both query-string and JSON forms. redactPII applies six case-insensitive patterns in a fixed
 * order, each to the previous result, and a null input is returned unchanged.
 */
package com.renvalio.kirk

import java.util.regex.Pattern

internal class KirkLogSanitizer {
    companion object {
        /**
         * Matches from password= up to, but not including, the next ampersand or line end; an
         * empty value after = does not match and is left as is.
         */
        private const val passwordQueryRegex = "password=(?:(?!&).)+"
        private const val passwordQueryReplacement = "password=*redacted*"
        private const val passwordJsonRegex = "Password\":\"[^\"]*"
        private const val passwordJsonReplacement = "Password\":\"*redacted*"
        /**
         * Stops before %40, the URL-encoded @, so for username=bob%40mail.com only bob is masked
         * and %40mail.com stays.
         */
        private const val usernameQueryRegex = "username=(?:(?!%40).)+"
        private const val usernameQueryReplacement = "username=*redacted*"
        /**
         * Stops at the first @, so only the local part of the address is replaced and the domain
         * stays.
         */
        private const val emailJsonRegex = "EmailAddress\":\"[^@]*"
        private const val emailJsonReplacement = "EmailAddress\":\"*redacted*"
        private const val phoneJsonRegex = "PhoneNumber\":\"[^\"]*"
        private const val phoneJsonReplacement = "PhoneNumber\":\"*redacted*"
        private const val addressTextQueryRegex = "Text=(?:(?!&).)+"
        private const val addressTextQueryReplacement = "Text=*redacted*"

        /**
         * Compiled once in the companion and shared by every instance.
         */
        private val passwordPattern: Pattern = Pattern.compile(passwordQueryRegex, Pattern.CASE_INSENSITIVE)
        private val passwordJsonPattern: Pattern = Pattern.compile(passwordJsonRegex, Pattern.CASE_INSENSITIVE)
        private val usernamePattern: Pattern = Pattern.compile(usernameQueryRegex, Pattern.CASE_INSENSITIVE)
        private val emailPattern: Pattern = Pattern.compile(emailJsonRegex, Pattern.CASE_INSENSITIVE)
        private val phonePattern: Pattern = Pattern.compile(phoneJsonRegex, Pattern.CASE_INSENSITIVE)
        private val textPattern: Pattern = Pattern.compile(addressTextQueryRegex, Pattern.CASE_INSENSITIVE)
    }

    fun redactPII(data: String?): String? {
        if (data == null) return data
        val passwordRedacted = passwordPattern.matcher(data).replaceAll(passwordQueryReplacement)
        val jsonRedacted = passwordJsonPattern.matcher(passwordRedacted).replaceAll(passwordJsonReplacement)
        val usernameRedacted = usernamePattern.matcher(jsonRedacted).replaceAll(usernameQueryReplacement)
        val emailRedacted = emailPattern.matcher(usernameRedacted).replaceAll(emailJsonReplacement)
        val phoneRedacted = phonePattern.matcher(emailRedacted).replaceAll(phoneJsonReplacement)
        return textPattern.matcher(phoneRedacted).replaceAll(addressTextQueryReplacement)
    }
}
