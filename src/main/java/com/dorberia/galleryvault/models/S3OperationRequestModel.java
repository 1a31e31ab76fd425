package com.dorberia.galleryvault.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Parcel layout is key1, key2, queueToSave, error, tryNumber. The reading constructor and
 * writeToParcel must keep this same order.
 */
public class S3OperationRequestModel implements Parcelable {
    String key1;
    String key2;
    String queueToSave;
    /**
     * Starts at 0 for new requests and is restored from the parcel, so a retry count survives
     * being passed between components.
     */
    int tryNumber = 0;
    String error;

    protected S3OperationRequestModel(Parcel in) {
        key1 = in.readString();
        key2 = in.readString();
        queueToSave = in.readString();
        error = in.readString();
        tryNumber = in.readInt();
    }

    /**
     * Leaves error null and tryNumber 0.
     */
    public S3OperationRequestModel(String key1, String key2,String queueToSave) {
        this.key1 = key1;
        this.key2 = key2;
        this.queueToSave = queueToSave;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getKey1() {
        return key1;
    }

    public void setKey1(String key1) {
        this.key1 = key1;
    }

    public String getKey2() {
        return key2;
    }

    public void setKey2(String key2) {
        this.key2 = key2;
    }

    public String getQueueToSave() {
        return queueToSave;
    }

    public void setQueueToSave(String queueToSave) {
        this.queueToSave = queueToSave;
    }

    public int getTryNumber() {
        return tryNumber;
    }

    public void setTryNumber(int tryNumber) {
        this.tryNumber = tryNumber;
    }
    /**
     * Adds one per call, for example 2 becomes 3. There is no upper bound here.
     */
    public void incrementInTryNumber() {
        this.tryNumber = this.tryNumber + 1 ;
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(key1);
        parcel.writeString(key2);
        parcel.writeString(queueToSave);
        parcel.writeString(error);
        parcel.writeInt(tryNumber);
    }

    @NonNull
    @Override
    public String toString() {
        return "S3OperationRequestModel{" +
                "key1='" + key1 + '\'' +
                ", key2='" + key2 + '\'' +
                ", queueToSave='" + queueToSave + '\'' +
                ", tryNumber=" + tryNumber +
                ", error=" + error +
                '}';
    }

    /**
     * Required by Parcelable. It rebuilds the model through the protected Parcel constructor.
     */
    public static final Creator<S3OperationRequestModel> CREATOR = new Creator<S3OperationRequestModel>() {
        @Override
        public S3OperationRequestModel createFromParcel(Parcel in) {
            return new S3OperationRequestModel(in);
        }

        @Override
        public S3OperationRequestModel[] newArray(int size) {
            return new S3OperationRequestModel[size];
        }
    };
}
