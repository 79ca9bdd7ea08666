// Stand-in for the Play services Status: a result code and message (Parcelable, so a sign-in
// result Intent can carry it).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {

    public static final int SUCCESS_CODE = 0;
    public static final int INTERNAL_ERROR_CODE = 8;
    /** Code a sign-in that failed reports. */
    public static final int SIGN_IN_FAILED_CODE = 12500;

    /** Success. */
    public static final Status i = new Status(SUCCESS_CODE, null);
    /** Internal error. */
    public static final Status k = new Status(INTERNAL_ERROR_CODE, null);

    private final int code;
    private final String message;

    public Status(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** isSuccess. */
    public boolean H0() {
        return code <= SUCCESS_CODE;
    }

    public int getStatusCode() {
        return code;
    }

    public String getStatusMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(code);
        out.writeString(message);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt(), in.readString());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
