/*
 * Source-retained int marker for story pay types, with the same values repeated in a nested
 * Companion holder. The values are plain ints compared against Story pay-type fields;
 * SUB_CAN_VIDEO is -2021, outside the 1 to 4 range of the others.
 */
package com.garrilia.story.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER,ElementType.LOCAL_VARIABLE,ElementType.FIELD,ElementType.METHOD,ElementType.TYPE_USE,ElementType.TYPE})
public @interface StoryPayType {
    public static final Companion Companion = new Companion();
    int SUB = 1;
    int INS = 2;
    int SHARE = 3;
    int VIDEO = 4;
    int SUB_CAN_VIDEO = -2021;

    static final class Companion{
        private Companion() {
        }
        public static final int SUB =1;
        public static final int INS =2;
        public static final int SHARE =3;
        public static final int VIDEO =4;
        public static final int SUB_CAN_VIDEO =-2021;
    }
}
