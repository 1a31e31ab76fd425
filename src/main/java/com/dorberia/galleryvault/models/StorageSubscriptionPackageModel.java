package com.dorberia.galleryvault.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * One cloud-storage package: store product id, name, storage in GB, price text, discount text,
 * period text ("/ Month" or yearly) and whether the product has a trial or offer.
 */
public class StorageSubscriptionPackageModel implements Parcelable {
    private final String id;
    private final String name;
    private final int storage;
    private final String price;
    private String discount;
    private final String timePeriod;
    private final boolean hasTrialOrOffer;

    public StorageSubscriptionPackageModel(String id, String name, int storage, String price, String discount, String timePeriod, boolean hasTrialOrOffer) {
        this.id = id;
        this.name = name;
        this.storage = storage;
        this.price = price;
        this.discount = discount;
        this.timePeriod = timePeriod;
        this.hasTrialOrOffer = hasTrialOrOffer;
    }

    protected StorageSubscriptionPackageModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        storage = in.readInt();
        price = in.readString();
        discount = in.readString();
        timePeriod = in.readString();
        hasTrialOrOffer = in.readByte() != 0;
    }

    public static final Creator<StorageSubscriptionPackageModel> CREATOR = new Creator<StorageSubscriptionPackageModel>() {
        @Override
        public StorageSubscriptionPackageModel createFromParcel(Parcel in) {
            return new StorageSubscriptionPackageModel(in);
        }

        @Override
        public StorageSubscriptionPackageModel[] newArray(int size) {
            return new StorageSubscriptionPackageModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStorage() {
        return storage;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public boolean isHasTrialOrOffer() {
        return hasTrialOrOffer;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, storage, price, discount, timePeriod, hasTrialOrOffer);
    }

    @NonNull
    @Override
    public String toString() {
        return "StorageSubscriptionPackageModel{id=" + id + ", name=" + name + ", storage=" + storage + ", price=" + price + ", discount=" + discount + ", timePeriod=" + timePeriod + ", hasTrialOrOffer=" + hasTrialOrOffer + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(storage);
        dest.writeString(price);
        dest.writeString(discount);
        dest.writeString(timePeriod);
        dest.writeByte((byte) (hasTrialOrOffer ? 1 : 0));
    }
}
