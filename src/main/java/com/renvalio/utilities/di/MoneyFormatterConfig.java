/*
 * Pairs one number pattern shared by all countries with a per-country template that places the
 * currency symbol. Each factory method returns a new immutable instance.
 */
package com.renvalio.utilities.di;

/**
 * The money formats of each country: the number pattern and where the currency symbol goes.
 */
public class MoneyFormatterConfig {

    /**
     * As a DecimalFormat pattern this groups thousands and always shows two decimals. With English
     * symbols, 1234.5 becomes 1,234.50 and 0.5 becomes 0.50.
     */
    private static final String DECIMAL_FORMAT = "#,##0.00";

    private final String moneyFormat;
    private final String moneyFormatWithSymbol;

    private MoneyFormatterConfig(String moneyFormat, String moneyFormatWithSymbol) {
        this.moneyFormat = moneyFormat;
        this.moneyFormatWithSymbol = moneyFormatWithSymbol;
    }

    public String getMoneyFormat() {
        return moneyFormat;
    }

    public String getMoneyFormatWithSymbol() {
        return moneyFormatWithSymbol;
    }

    public static MoneyFormatterConfig getAuMoneyFormatterConfig() {
        // The amount text replaces %s, so 1,234.50 becomes $1,234.50; New Zealand uses the same
        // template.
        return new MoneyFormatterConfig(DECIMAL_FORMAT, "$%s");
    }

    public static MoneyFormatterConfig getDkMoneyFormatterConfig() {
        // Puts the symbol after the amount with a space, so 12.00 becomes 12.00 kr.; the Spain and
        // Italy templates also put € after the amount.
        return new MoneyFormatterConfig(DECIMAL_FORMAT, "%s kr.");
    }

    public static MoneyFormatterConfig getEsMoneyFormatterConfig() {
        return new MoneyFormatterConfig(DECIMAL_FORMAT, "%s €");
    }

    public static MoneyFormatterConfig getIeMoneyFormatterConfig() {
        return new MoneyFormatterConfig(DECIMAL_FORMAT, "€%s");
    }

    public static MoneyFormatterConfig getItMoneyFormatterConfig() {
        return new MoneyFormatterConfig(DECIMAL_FORMAT, "%s €");
    }

    public static MoneyFormatterConfig getNoMoneyFormatterConfig() {
        // Puts the symbol first, followed by a space, so 12.00 becomes kr 12.00.
        return new MoneyFormatterConfig(DECIMAL_FORMAT, "kr %s");
    }

    public static MoneyFormatterConfig getNzMoneyFormatterConfig() {
        return new MoneyFormatterConfig(DECIMAL_FORMAT, "$%s");
    }

    public static MoneyFormatterConfig getUkMoneyFormatterConfig() {
        return new MoneyFormatterConfig(DECIMAL_FORMAT, "£%s");
    }
}
