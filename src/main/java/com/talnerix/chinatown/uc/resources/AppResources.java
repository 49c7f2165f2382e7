package com.talnerix.chinatown.uc.resources;

public final class AppResources {

    public static final class StringIds {
        /**
         * This repeats R.string.app_name and must be updated with it if resource IDs change.
         */
        public static final int app_name = 2130968576;
    }
}
