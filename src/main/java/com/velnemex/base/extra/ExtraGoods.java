/*
 * A Parcelable holder for the search settings handed to a goods screen: a title, two int choices
 * (field and sort), a keyword, an activity id and a category. writeToParcel and CREATOR must agree
 * on one fixed field order. Anything added to the constructor has to be written and read at the
 * same position in both.
 */
package com.velnemex.base.extra;

import android.os.Parcel;
import android.os.Parcelable;

public class ExtraGoods implements Parcelable {

    private String title, keyword, activityId, cate;
    private int field, sort;

    public ExtraGoods(String title, int field, int sort, String keyword, String activityId, String cate) {
        this.title = title;
        this.field = field;
        this.sort = sort;
        this.keyword = keyword;
        this.activityId = activityId;
        this.cate = cate;
    }

    public String getTitle() {
        return title;
    }

    public int getField() {
        return field;
    }

    public int getSort() {
        return sort;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getCate() {
        return cate;
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are packed into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is title, field, sort, keyword, activityId, cate. createFromParcel reads
        // back in exactly this order, so reordering either side puts values into the wrong fields.
        dest.writeString(title);
        dest.writeInt(field);
        dest.writeInt(sort);
        dest.writeString(keyword);
        dest.writeString(activityId);
        dest.writeString(cate);
    }

    public static final Creator<ExtraGoods> CREATOR = new Creator<ExtraGoods>() {
        @Override
        public ExtraGoods createFromParcel(Parcel in) {
            // Java evaluates the arguments from left to right, so the reads follow the
            // constructor's parameter order, which is also the write order.
            return new ExtraGoods(in.readString(), in.readInt(), in.readInt(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public ExtraGoods[] newArray(int size) {
            return new ExtraGoods[size];
        }
    };
}
