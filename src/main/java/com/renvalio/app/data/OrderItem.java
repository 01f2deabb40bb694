package com.renvalio.app.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The restaurant a pre-order is offered for, handed to PreOrderDialogFragment in its arguments and
 * back to its listener. Nothing in the app creates one yet, so it carries no fields.
 */
public class OrderItem implements Parcelable {

    public OrderItem() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
        @Override
        public OrderItem createFromParcel(Parcel in) {
            return new OrderItem();
        }

        @Override
        public OrderItem[] newArray(int size) {
            return new OrderItem[size];
        }
    };
}
