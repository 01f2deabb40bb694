/*
 * Immutable settings filled in through the nested Builder, whose setters each store one value and
 * return the builder for chaining. build() copies all nine values into a new configuration through
 * the private constructor. Unset flags stay false, the character limit stays 0 and the format
 * stays null, while label and hint start as empty strings.
 */
package com.renvalio.location.widget.input.configuration;

import androidx.annotation.Nullable;

/**
 * How the location box behaves for a country: whether the text is typed in directly or picked from
 * suggestions, its casing and length, the geolocation button, and the label and hint shown.
 * addressFormat joins a street number and street ("%1$s, %2$s, ").
 */
public class LocationInputConfiguration {

    private final boolean allCaps;
    private final boolean clearButton;
    private final boolean directInput;
    private final boolean geoLocation;
    private final boolean onlyDigits;
    private final int characterLimit;
    @Nullable
    private final String addressFormat;
    private final String textLabel;
    private final String textHint;

    /**
     * The constructor is private, so Builder.build() is the only way to create one. The values are
     * copied here, so changing the builder afterwards leaves this instance as it was.
     */
    private LocationInputConfiguration(Builder builder) {
        allCaps = builder.allCaps;
        clearButton = builder.clearButton;
        directInput = builder.directInput;
        geoLocation = builder.geoLocation;
        onlyDigits = builder.onlyDigits;
        characterLimit = builder.characterLimit;
        addressFormat = builder.addressFormat;
        textLabel = builder.textLabel;
        textHint = builder.textHint;
    }

    public boolean isAllCaps() {
        return allCaps;
    }

    public boolean hasClearButton() {
        return clearButton;
    }

    public boolean hasDirectInput() {
        return directInput;
    }

    public boolean hasGeoLocation() {
        return geoLocation;
    }

    public boolean isOnlyDigits() {
        return onlyDigits;
    }

    /**
     * 0 means no limit.
     */
    public int getCharacterLimit() {
        return characterLimit;
    }

    @Nullable
    public String getAddressFormat() {
        return addressFormat;
    }

    public String getTextLabel() {
        return textLabel;
    }

    public String getTextHint() {
        return textHint;
    }

    public static class Builder {
        private boolean allCaps;
        private boolean clearButton;
        private boolean directInput;
        private boolean geoLocation;
        private boolean onlyDigits;
        /**
         * Defaults to 0, which getCharacterLimit documents as no limit; ConfigurationFactory sets
         * 4 for Denmark and Norway.
         */
        private int characterLimit;
        @Nullable
        private String addressFormat;
        /**
         * These start empty rather than null, so a builder that never sets a label or hint still
         * yields strings. Passing null to the setters replaces that default.
         */
        private String textLabel = "";
        private String textHint = "";

        /**
         * This setter is named like the getter, but it stores the flag and returns the builder.
         */
        public Builder isAllCaps(boolean allCaps) {
            this.allCaps = allCaps;
            return this;
        }

        public Builder hasClearButton(boolean clearButton) {
            this.clearButton = clearButton;
            return this;
        }

        public Builder hasDirectInput(boolean directInput) {
            this.directInput = directInput;
            return this;
        }

        public Builder hasGeoLocation(boolean geoLocation) {
            this.geoLocation = geoLocation;
            return this;
        }

        public Builder isOnlyDigits(boolean onlyDigits) {
            this.onlyDigits = onlyDigits;
            return this;
        }

        public Builder setCharacterLimit(int characterLimit) {
            this.characterLimit = characterLimit;
            return this;
        }

        public Builder setAddressFormat(@Nullable String addressFormat) {
            this.addressFormat = addressFormat;
            return this;
        }

        public Builder setTextLabel(String textLabel) {
            this.textLabel = textLabel;
            return this;
        }

        public Builder setTextHint(String textHint) {
            this.textHint = textHint;
            return this;
        }

        /**
         * Each call makes a fresh object from the builder's current values. One builder can
         * therefore be changed and built again without touching earlier results.
         */
        public LocationInputConfiguration build() {
            return new LocationInputConfiguration(this);
        }
    }
}
