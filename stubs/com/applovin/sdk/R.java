// Stands for the AppLovin SDK's R: its attr and id values are the ones aapt gives the same names in the app's R.
package com.applovin.sdk;

public final class R {
    public static final class attr {
        public static final int backgroundTint = com.libre.music.tube.R.attr.backgroundTint;
        public static final int backgroundTintMode = com.libre.music.tube.R.attr.backgroundTintMode;
        public static final int buttonCompat = com.libre.music.tube.R.attr.buttonCompat;
        public static final int buttonTint = com.libre.music.tube.R.attr.buttonTint;
        public static final int colorControlActivated = com.libre.music.tube.R.attr.colorControlActivated;
        public static final int closeIcon = com.libre.music.tube.R.attr.closeIcon;
        public static final int elevation = com.libre.music.tube.R.attr.elevation;
        public static final int fontFamily = com.libre.music.tube.R.attr.fontFamily;
        public static final int fontVariationSettings = com.libre.music.tube.R.attr.fontVariationSettings;
        public static final int icon = com.libre.music.tube.R.attr.icon;
        public static final int iconTint = com.libre.music.tube.R.attr.iconTint;
        public static final int iconTintMode = com.libre.music.tube.R.attr.iconTintMode;
        public static final int lineHeight = com.libre.music.tube.R.attr.lineHeight;
        public static final int menu = com.libre.music.tube.R.attr.menu;
        public static final int radioButtonStyle = com.libre.music.tube.R.attr.radioButtonStyle;
        public static final int textAllCaps = com.libre.music.tube.R.attr.textAllCaps;
        public static final int textLocale = com.libre.music.tube.R.attr.textLocale;
    }

    public static final class id {
        public static final int action_bar = com.libre.music.tube.R.id.action_bar;
        public static final int content = com.libre.music.tube.R.id.content;
        public static final int title = com.libre.music.tube.R.id.title;
    }
}
