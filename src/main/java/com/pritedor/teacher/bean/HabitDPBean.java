/*
 * Serializable holder of a TODAY string plus lists of student and habit records, whose equality
 * rests on their ids alone.
 */
package com.pritedor.teacher.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HabitDPBean implements Serializable {

    public String TODAY;
    public ArrayList<StudentInfoBean> USERLIST;
    public ArrayList<HabitBean> HABITLIST;


    /**
     * A non-static inner class, so serializing one instance also writes its enclosing HabitDPBean
     * through the hidden outer reference.
     */
    public class StudentInfoBean implements Serializable {
        public String USER_ID;
        public String USER_REALNAME;
        public String USER_HEADPHOTO;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            StudentInfoBean that = (StudentInfoBean) o;

            // Equal when the USER_IDs match, with names and photos ignored, and two null ids count
            // as equal. Example: two records with id 7 and different names are equal, so a HashSet
            // keeps only one.
            return USER_ID != null ? USER_ID.equals(that.USER_ID) : that.USER_ID == null;

        }

        @Override
        public int hashCode() {
            return USER_ID != null ? USER_ID.hashCode() : 0;
        }

    }

    public class HabitBean implements Serializable {
        public String HABIT_NAME;
        public String HABIT_ID;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            HabitBean habitBean = (HabitBean) o;

            // Equality uses HABIT_ID alone, with the same null rule, and hashCode gives 0 for a
            // null id to stay consistent with it.
            return HABIT_ID != null ? HABIT_ID.equals(habitBean.HABIT_ID) : habitBean.HABIT_ID == null;

        }

        @Override
        public int hashCode() {
            return HABIT_ID != null ? HABIT_ID.hashCode() : 0;
        }
    }

}
