package com.dorberia.galleryvault.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;
import java.util.UUID;

/**
 * A note gets a random id when created; the id keys it in the PRIVATE_NOTES map.
 */
public class PrivateNote implements Parcelable {
    private final String id;
    private String title;
    private String note;

    public PrivateNote(String title, String note) {
        this.id = UUID.randomUUID().toString();
        this.title = title;
        this.note = note;
    }

    protected PrivateNote(Parcel in) {
        id = in.readString();
        title = in.readString();
        note = in.readString();
    }

    public static final Creator<PrivateNote> CREATOR = new Creator<PrivateNote>() {
        @Override
        public PrivateNote createFromParcel(Parcel in) {
            return new PrivateNote(in);
        }

        @Override
        public PrivateNote[] newArray(int size) {
            return new PrivateNote[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, note);
    }

    @NonNull
    @Override
    public String toString() {
        return "PrivateNote{id=" + id + ", title=" + title + ", note=" + note + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(note);
    }
}
