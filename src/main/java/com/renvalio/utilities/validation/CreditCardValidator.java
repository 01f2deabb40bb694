package com.renvalio.utilities.validation;

import com.renvalio.utilities.formatting.Strings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Card number validation methods
 */
public class CreditCardValidator {

    /**
     * 13 to 19 digits, which may be grouped by single spaces or hyphens, as people type them.
     */
    private static final Pattern CARD_NUMBER = Pattern.compile("(?<![0-9])[0-9](?:[ -]?[0-9]){12,18}(?![0-9])");

    private CreditCardValidator() {}

    /**
     * Masks every card number in the text: each digit but the last four becomes a star, grouping
     * is kept. Only digit runs that pass the Luhn check count as card numbers, so order and phone
     * numbers stay readable. "4111 1111 1111 1111" becomes "**** **** **** 1111".
     */
    public static String hideCreditCardNumber(String text) {
        if (Strings.isNullOrEmpty(text)) return text;
        Matcher matcher = CARD_NUMBER.matcher(text);
        StringBuffer hidden = new StringBuffer();
        while (matcher.find()) {
            String number = matcher.group();
            matcher.appendReplacement(hidden, isValidCardNumber(number.replaceAll("[ -]", "")) ? mask(number) : number);
        }
        matcher.appendTail(hidden);
        return hidden.toString();
    }

    private static boolean isValidCardNumber(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private static String mask(String number) {
        StringBuilder masked = new StringBuilder(number);
        int digitsLeft = 4;
        for (int i = masked.length() - 1; i >= 0; i--) {
            if (Character.isDigit(masked.charAt(i)) && digitsLeft-- <= 0) masked.setCharAt(i, '*');
        }
        return masked.toString();
    }
}
