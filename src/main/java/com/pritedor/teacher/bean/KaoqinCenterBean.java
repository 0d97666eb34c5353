/*
 * Holds a summary of five String counters plus three lists, with getters and setters and no logic
 * of its own. Both nested element classes are static and implement Parcelable, so single entries
 * can go into an Android Bundle or Intent; the outer holder does not implement Parcelable. Each
 * Parcelable class writes its fields in one fixed order and reads them back in the same order in a
 * protected constructor. Its CREATOR calls that constructor when Android rebuilds the object.
 */
package com.pritedor.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class KaoqinCenterBean {

    /**
     * Numeric-looking values are Strings, so arithmetic such as dividing ATTEND_NUM by TOTAL_NUM
     * must parse both first. With "18" and "20", double division gives 0.9 but integer division
     * gives 0. A "0" divisor yields Infinity or NaN in double math rather than an exception.
     */
    private String ATTEND_NUM;
    private String ATTEND_PRO;
    private String LEAVE_RECORD;
    private String MISS_NUM;
    private String TOTAL_NUM;
    /**
     * All three lists start as null, not empty, and DATE_LIST holds bare Strings with no format
     * checked here.
     */
    private List<LEAVELISTBean> LEAVE_LIST;
    private List<String> DATE_LIST;
    private List<MISSLISTBean> MISS_LIST;

    public String getATTEND_NUM() {
        return ATTEND_NUM;
    }

    public void setATTEND_NUM(String ATTEND_NUM) {
        this.ATTEND_NUM = ATTEND_NUM;
    }

    public String getATTEND_PRO() {
        return ATTEND_PRO;
    }

    public void setATTEND_PRO(String ATTEND_PRO) {
        this.ATTEND_PRO = ATTEND_PRO;
    }

    public List<LEAVELISTBean> getLEAVE_LIST() {
        return LEAVE_LIST;
    }

    public void setLEAVE_LIST(List<LEAVELISTBean> LEAVE_LIST) {
        this.LEAVE_LIST = LEAVE_LIST;
    }

    public String getLEAVE_RECORD() {
        return LEAVE_RECORD;
    }

    public void setLEAVE_RECORD(String LEAVE_RECORD) {
        this.LEAVE_RECORD = LEAVE_RECORD;
    }

    public String getMISS_NUM() {
        return MISS_NUM;
    }

    public void setMISS_NUM(String MISS_NUM) {
        this.MISS_NUM = MISS_NUM;
    }

    public String getTOTAL_NUM() {
        return TOTAL_NUM;
    }

    public void setTOTAL_NUM(String TOTAL_NUM) {
        this.TOTAL_NUM = TOTAL_NUM;
    }

    public List<String> getDATE_LIST() {
        return DATE_LIST;
    }

    public void setDATE_LIST(List<String> DATE_LIST) {
        this.DATE_LIST = DATE_LIST;
    }

    public List<MISSLISTBean> getMISS_LIST() {
        return MISS_LIST;
    }

    public void setMISS_LIST(List<MISSLISTBean> MISS_LIST) {
        this.MISS_LIST = MISS_LIST;
    }

    /**
     * Has a public no-arg constructor for ordinary use and a protected Parcel constructor that
     * CREATOR calls.
     */
    public static class LEAVELISTBean implements Parcelable {

        private String USER_ID;
        private String LEAVE_ID;
        private String USER_NICKNAME;
        private String LEAVE_CONTENT;

        public String getLEAVE_ID() {
            return LEAVE_ID;
        }

        public void setLEAVE_ID(String LEAVE_ID) {
            this.LEAVE_ID = LEAVE_ID;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getUSER_NICKNAME() {
            return USER_NICKNAME;
        }

        public void setUSER_NICKNAME(String USER_NICKNAME) {
            this.USER_NICKNAME = USER_NICKNAME;
        }

        public String getLEAVE_CONTENT() {
            return LEAVE_CONTENT;
        }

        public void setLEAVE_CONTENT(String LEAVE_CONTENT) {
            this.LEAVE_CONTENT = LEAVE_CONTENT;
        }


         @Override
          public void writeToParcel(Parcel dest, int flags) {
              // The write order USER_ID, LEAVE_ID, USER_NICKNAME, LEAVE_CONTENT must match the
              // reads in the Parcel constructor. Parcel values carry no names, so swapping two
              // lines on one side would silently put values into the wrong fields.
              dest.writeString(this.USER_ID);
              dest.writeString(this.LEAVE_ID);
              dest.writeString(this.USER_NICKNAME);
              dest.writeString(this.LEAVE_CONTENT);
          }

          public LEAVELISTBean() {
          }

          protected LEAVELISTBean(Parcel in) {
              this.USER_ID = in.readString();
              this.LEAVE_ID = in.readString();
              this.USER_NICKNAME = in.readString();
              this.LEAVE_CONTENT = in.readString();
          }

          @Override
          public int describeContents() {
              // Returns zero because only Strings are written and no file descriptors.
              return 0;
          }

          /**
           * Android finds this public static final field by the name CREATOR to rebuild entries.
           * newArray returns an array whose slots are all null.
           */
          public static final Parcelable.Creator<LEAVELISTBean> CREATOR = new Parcelable.Creator<LEAVELISTBean>() {
              @Override
              public LEAVELISTBean createFromParcel(Parcel source) {
                  return new LEAVELISTBean(source);
              }

              @Override
              public LEAVELISTBean[] newArray(int size) {
                  return new LEAVELISTBean[size];
              }
          };
    }

    public static class MISSLISTBean implements Parcelable {

        private String USER_NICKNAME;
        private String USER_ID;

        /**
         * Takes USER_ID first and then USER_NICKNAME, the reverse of the field declarations but
         * the same as the parcel order below.
         */
        public MISSLISTBean(String USER_ID, String USER_NICKNAME) {
            this.USER_ID = USER_ID;
            this.USER_NICKNAME = USER_NICKNAME;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getUSER_NICKNAME() {
            return USER_NICKNAME;
        }

        public void setUSER_NICKNAME(String USER_NICKNAME) {
            this.USER_NICKNAME = USER_NICKNAME;
        }

        public MISSLISTBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The parcel order is USER_ID then USER_NICKNAME, and the constructor underneath reads
            // them back the same way. Keep both sides in step when adding a field.
            dest.writeString(this.USER_ID);
            dest.writeString(this.USER_NICKNAME);
        }

        protected MISSLISTBean(Parcel in) {
            this.USER_ID = in.readString();
            this.USER_NICKNAME = in.readString();
        }

        public static final Parcelable.Creator<MISSLISTBean> CREATOR = new Parcelable.Creator<MISSLISTBean>() {
            @Override
            public MISSLISTBean createFromParcel(Parcel source) {
                return new MISSLISTBean(source);
            }

            @Override
            public MISSLISTBean[] newArray(int size) {
                return new MISSLISTBean[size];
            }
        };
    }
}
