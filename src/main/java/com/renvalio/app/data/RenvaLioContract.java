/*
 * Names the provider's tables and columns and gives each table static helpers that go through
 * Mechanoid's content resolver. delete clears a table, and RecentSearch.newBuilder collects column
 * values keyed by the constants below. Every table URI is built from BASE_CONTENT_URI, so the
 * authority decides where all tables live.
 */
package com.renvalio.app.data;

import android.net.Uri;
import android.provider.BaseColumns;

import com.renvalio.app.BuildConfig;
import com.robotoworks.mechanoid.Mechanoid;
import com.robotoworks.mechanoid.db.AbstractValuesBuilder;

/**
 * The tables RenvaLioContentProvider serves under the app's content authority.
 */
public final class RenvaLioContract {

    /**
     * Comes from BuildConfig, so it is fixed per build and must match the authority the provider
     * is declared under.
     */
    public static final String CONTENT_AUTHORITY = BuildConfig.CONTENT_AUTHORITY;

    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    private RenvaLioContract() {
    }

    /**
     * Empties every table, as after an environment switch.
     */
    public static void deleteAll() {
        // Three separate resolver calls with no transaction around them. An exception part-way
        // stops before the remaining tables are emptied.
        Orders.delete();
        Restaurants.delete();
        RecentSearch.delete();
    }

    /**
     * Orders placed from this device; the home screen asks only whether there are any.
     */
    public static final class Orders implements BaseColumns {

        public static final String PATH = "orders";

        /**
         * PATH is also the SQLite table name in RenvaLioContentProvider, so renaming it changes
         * both the URI and the table.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();

        public static final String ORDER_ID = "order_id";

        private Orders() {
        }

        public static int delete() {
            // A null selection deletes every row. The return value is the number of rows removed.
            return Mechanoid.getContentResolver().delete(CONTENT_URI, null, null);
        }
    }

    public static final class Restaurants implements BaseColumns {

        public static final String PATH = "restaurants";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();

        /**
         * Created as an INTEGER column and read back as a long by RestaurantsRecord.FACTORY.
         */
        public static final String JEID = "jeid";

        public static final String DELIVERY_ZIPCODE = "delivery_zipcode";

        private Restaurants() {
        }

        public static int delete() {
            return Mechanoid.getContentResolver().delete(CONTENT_URI, null, null);
        }
    }

    public static final class RecentSearch implements BaseColumns {

        public static final String PATH = "recent_search";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();

        public static final String STREET = "street";

        public static final String STREET_NUMBER = "street_number";

        public static final String CITY = "city";

        public static final String POSTCODE = "postcode";

        public static final String ADMIN_AREA = "admin_area";

        public static final String LATITUDE = "latitude";

        public static final String LONGITUDE = "longitude";

        private RecentSearch() {
        }

        /**
         * Same null-selection delete as the other tables: it empties recent_search and returns the
         * removed row count.
         */
        public static int delete() {
            return Mechanoid.getContentResolver().delete(CONTENT_URI, null, null);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends AbstractValuesBuilder {

            /**
             * Private, so builders come only from newBuilder. Each one is bound to this table's
             * CONTENT_URI.
             */
            private Builder() {
                super(CONTENT_URI);
            }

            public Builder setStreet(String value) {
                // Each setter writes into the inherited mValues under its column constant and
                // returns this for chaining.
                mValues.put(STREET, value);
                return this;
            }

            public Builder setStreetNumber(String value) {
                mValues.put(STREET_NUMBER, value);
                return this;
            }

            public Builder setCity(String value) {
                mValues.put(CITY, value);
                return this;
            }

            public Builder setPostcode(String value) {
                mValues.put(POSTCODE, value);
                return this;
            }

            public Builder setAdminArea(String value) {
                mValues.put(ADMIN_AREA, value);
                return this;
            }

            /**
             * Latitude and longitude go in as doubles, matching the REAL columns
             * RenvaLioContentProvider creates.
             */
            public Builder setLatitude(double value) {
                mValues.put(LATITUDE, value);
                return this;
            }

            public Builder setLongitude(double value) {
                mValues.put(LONGITUDE, value);
                return this;
            }
        }
    }
}
