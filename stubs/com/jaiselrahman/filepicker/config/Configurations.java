// Stand-in for the jaiselrahman FilePicker library: picker settings, keeping only what FilePickerActivity uses.
package com.jaiselrahman.filepicker.config;

import android.os.Parcel;
import android.os.Parcelable;

public class Configurations implements Parcelable {
    public final String[] suffixes;
    public final boolean skipZeroSizeFiles;
    public final String rootPath;
    public final boolean ignoreHiddenFile;

    private Configurations(String[] suffixes, boolean skipZeroSizeFiles, String rootPath, boolean ignoreHiddenFile) {
        this.suffixes = suffixes;
        this.skipZeroSizeFiles = skipZeroSizeFiles;
        this.rootPath = rootPath;
        this.ignoreHiddenFile = ignoreHiddenFile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(suffixes);
        dest.writeInt(skipZeroSizeFiles ? 1 : 0);
        dest.writeString(rootPath);
        dest.writeInt(ignoreHiddenFile ? 1 : 0);
    }

    public static final Creator<Configurations> CREATOR = new Creator<Configurations>() {
        @Override
        public Configurations createFromParcel(Parcel in) {
            return new Configurations(in.createStringArray(), in.readInt() != 0, in.readString(), in.readInt() != 0);
        }

        @Override
        public Configurations[] newArray(int size) {
            return new Configurations[size];
        }
    };

    public static class Builder {
        private String[] suffixes = new String[0];
        private boolean skipZeroSizeFiles;
        private String rootPath = "/";
        private boolean ignoreHiddenFile;

        /**
         * These setters, and setIgnoreNoMedia below, store nothing in this stub, so
         * FilePickerActivity lists by suffix, root path, hidden and zero-size files only and
         * returns one file per tap; in the jaiselrahman library they choose the media shown,
         * camera capture, selection mode and limit, and grid spans.
         */
        public Builder setShowImages(boolean show) {
            return this;
        }

        public Builder setShowVideos(boolean show) {
            return this;
        }

        public Builder setShowAudios(boolean show) {
            return this;
        }

        public Builder setShowFiles(boolean show) {
            return this;
        }

        public Builder enableImageCapture(boolean enable) {
            return this;
        }

        public Builder enableVideoCapture(boolean enable) {
            return this;
        }

        public Builder setCheckPermission(boolean check) {
            return this;
        }

        public Builder setSuffixes(String... suffixes) {
            this.suffixes = suffixes;
            return this;
        }

        public Builder setSingleChoiceMode(boolean single) {
            return this;
        }

        public Builder setMaxSelection(int max) {
            return this;
        }

        public Builder setSingleClickSelection(boolean single) {
            return this;
        }

        public Builder setSkipZeroSizeFiles(boolean skip) {
            skipZeroSizeFiles = skip;
            return this;
        }

        public Builder setLandscapeSpanCount(int count) {
            return this;
        }

        public Builder setPortraitSpanCount(int count) {
            return this;
        }

        public Builder setRootPath(String path) {
            rootPath = path;
            return this;
        }

        public Builder setIgnoreNoMedia(boolean ignore) {
            return this;
        }

        public Builder setIgnoreHiddenFile(boolean ignore) {
            ignoreHiddenFile = ignore;
            return this;
        }

        public Configurations build() {
            return new Configurations(suffixes, skipZeroSizeFiles, rootPath, ignoreHiddenFile);
        }
    }
}
