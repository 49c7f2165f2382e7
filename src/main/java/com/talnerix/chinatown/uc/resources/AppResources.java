/*
 * Re-exports the generated app name string id under a nested holder class.
 */
package com.talnerix.chinatown.uc.resources;

import com.talnerix.chinatown.uc.R;

public final class AppResources {

    public static final class StringIds {
        public static final int app_name = R.string.app_name;
    }
}
