package com.garrilia.story.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE,
        ElementType.TYPE_USE})
public abstract @interface MusicType {
    
    int TEMPLATE = 0;
    int NET_LIB = 1;
    int LOCAL_VIDEO = 2;
    
    Companion COMPANION = Companion.INSTANCE;
    
    public static final class Companion {
        
        public static final int TEMPLATE = 0;
        public static final int NET_LIB = 1;
        public static final int LOCAL_VIDEO = 2;
        static final Companion INSTANCE = new Companion();
        
        private Companion() {
            super();
        }
    }
}
